package px.dordatix.ui.pos.entr.utils;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.company.model.Company;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.db.pos.vchmaster.VchMasterLoader;
import px.dordatix.db.models.pos.InvVoucherMaster;

/**
 * The parameters of the voucher reports under info/print: MASTER_ID, which the reports' own
 * queries select the lines by, and the heading texts of the company and the voucher.
 */
public class POS_PrintMap {

    long masterId;

    public POS_PrintMap(long masterId) {
        this.masterId = masterId;
    }

    /**
     * The company and the voucher are read each time this is called, so the heading shows the last
     * saved voucher.
     */
    public Map getMap() {
        Company company = CompanyData.getCompany();
        InvVoucherMaster master = new VchMasterLoader().getById(masterId);

        Map<String, Object> map = new HashMap<>();
        // Passed as a long, since the reports' queries select the lines by it.
        map.put("MASTER_ID", masterId);
        map.put("COMPANY_NAME", company.getCompanyName());
        map.put("ADDRESS", company.getAddress());
        map.put("GSTN", company.getGstn());
        map.put("VCH_NO", master.getVchNo());
        map.put("VCH_DATE", new DateTimes().getStrDate(master.getLongDate()));
        map.put("PARTY", master.getName());
        // Amounts go in as text with two decimals, already formatted for the report.
        map.put("TAXABLE", Decimals.get2(master.getTaxableValue()));
        map.put("TAX", Decimals.get2(master.getTaxAmount()));
        map.put("GRAND_TOTAL", Decimals.get2(master.getGrandTotal()));
        return map;
    }

}
