/*
 * Turns one accounts voucher into a map of named string values for a report. The voucher arrives
 * either ready-made or loaded by id, is kept in a field, and getMap then reads it; calling getMap
 * before either getVchMap overload leaves that field unset. Each value is turned into text with ""
 * + ..., so a null becomes "null". Tax percentage, tax amount and total go through Decimals.get2
 * first.
 */
package px.accounts.v3ui.account.voucher.utils;

import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.util.HashMap;
import java.util.Map;

import px.accounts.v3.db.acvoucher.loader.AcVoucherLoader;
import px.accounts.v3.models.AcVoucher;

public class Vch_PrintMap {

    /**
     * Stores the id and the voucher loaded for it, then builds the map from that voucher.
     */
    public Map getVchMap(long vchId) {
        this.vchId = vchId;
        vch = new AcVoucherLoader().getAccountVoucher(vchId);
        return getMap();
    }

    public Map getVchMap(AcVoucher vch) {
        this.vch = vch;
        return getMap();
    }
    
    public Map getMap() {
        Map<String, Object> map = new HashMap<>();

        // Only the log date is rendered through DateTimes.getStrDate; the other date values are
        // appended as they stand.
        map.put("LONGDATE", "" + new DateTimes().getStrDate(vch.getLogdate()));
        map.put("PREFIX", "" + vch.getPrefix());
        map.put("FYEAR", "" + vch.getFyear());
        map.put("NUM", "" + vch.getNum());
        map.put("VCH_NO", "" + vch.getVoucherNo());
        map.put("VCH_TYPE", "" + vch.getVoucherType());
        map.put("VCH_TYPE", "" + vch.getVoucherType());
        map.put("DR_LEDGER_ID", "" + vch.getDrLedgerId());
        map.put("CR_LEDGER_ID", "" + vch.getCrLedgerId());
        map.put("DR_LEDGER_NAME", "" + vch.getDrLedgerName());
        map.put("CR_LEDGER_NAME", "" + vch.getCrLedgerName());
        map.put("PARTICULARS", "" + vch.getParticulars());
        map.put("NOTES", "" + vch.getNotes());
        map.put("AMOUNT", "" + vch.getAmount());
        map.put("MODE", "" + vch.getMode());
        map.put("INST_NO", "" + vch.getInstNo());
        map.put("INST_DATE", "" + vch.getInstDate());
        map.put("BANK_NAME", "" + vch.getBankName());
        map.put("REF_TYPE", "" + vch.getRefType());
        map.put("REF_NO", "" + vch.getRefNo());
        map.put("REF_DATE", "" + vch.getRefDate());
        map.put("REF_AMOUNT", "" + vch.getRefAmount());
        map.put("REF_DUE_DATE", "" + vch.getRefDueDate());
        map.put("STATUTORY_ID", "" + vch.getStatutoryId());
        map.put("STATUTORY_LEDGER_ID", "" + vch.getStatutoryId());
        map.put("TAX_NAME", "" + vch.getTaxName());
        map.put("TAX_TYPE", "" + vch.getTaxType());
        map.put("TAX_PERCENTAGE", "" + Decimals.get2(vch.getTaxPercentage()));
        map.put("TAX_AMOUNT", "" + Decimals.get2(vch.getTaxAmount()));
        map.put("TOTAL_AMOUNT", "" + Decimals.get2(vch.getTotalAmount()));
        map.put("CREATE_ON", "" + vch.getCreateOn());
        map.put("CREATE_BY", "" + vch.getCreateBy());
        map.put("MODIFY_BY", "" + vch.getModifyBy());
        map.put("MODIFY_ON", "" + vch.getModifyOn());

        return map;
    }

    String vchType = "";
    String vchNo = "";
    /**
     * Holds the id from the last id-based call; the AcVoucher overload leaves it unchanged.
     */
    long vchId = 0;
    /**
     * This is the voucher that getMap reads, and each getVchMap call replaces it.
     */
    AcVoucher vch;

}
