/*
 * Saves one voucher type's setup across two tables. Ledger ids and the default godown go to
 * INV_VOUCHER_SETUP, keyed by VOUCHER_ID. Numbering settings go to VOUCHER_MASTER, keyed by ID.
 * Both keys take the voucher id.
 */
package px.dordatix.db.db.xtra.vch;

import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.pos.InvVoucherType;

public class VoucherSetup_S {

    public int update(InvVoucherType vtype) {

        Map cols0 = new HashMap();
        Map parm0 = new HashMap();

        Map cols1 = new HashMap();
        Map parm1 = new HashMap();

        cols0.put("PARTY_LEDGER_ID", vtype.getPartyLedgerId());
        cols0.put("AC_LEDGER_ID", vtype.getAcLedgerId());
        cols0.put("TAX_LEDGER_ID", vtype.getTaxLedgerId());
        cols0.put("EXTRA_CHARGE_LEDGER_ID", vtype.getExtChargeLedgerId());
        cols0.put("ADJUSTMENT_LEDGER_ID", vtype.getAdjustmentLedgerId());
        cols0.put("ROUND_OFF_LEDGER_ID", vtype.getRoundOffLedgerId());
        cols0.put("DEFAULT_GODOWN", vtype.getDefaultGodown());

        cols1.put("AUTO_NUM", vtype.getAutoNum());
        cols1.put("START_NUM", vtype.getStartNum());
        cols1.put("VCH_PREFIX", vtype.getVchPrefix());

        parm0.put("VOUCHER_ID", vtype.getVoucherId());
        parm1.put("ID", vtype.getVoucherId());

        int rows = new DbUpdater().update("INV_VOUCHER_SETUP", cols0, parm0);
        // The return value adds up the rows changed in both tables, so 2 means one row in each,
        // and 1 does not show which table missed.
        rows += new DbUpdater().update("VOUCHER_MASTER", cols1, parm1);

        return rows;
    }

}
