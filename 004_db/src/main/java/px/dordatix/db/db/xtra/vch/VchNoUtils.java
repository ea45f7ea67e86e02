package px.dordatix.db.db.xtra.vch;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;

import java.sql.ResultSet;

/**
 * Numbers inventory vouchers: the next SL_NO of INV_VOUCHER_MASTER per fiscal year and voucher
 * type. Same use as the accounts VchNoUtils, which numbers AC_VOUCHER.
 */
public class VchNoUtils {

    public VchNoUtils() {

    }

    /**
     * Looks up the highest active SL_NO for the current fiscal year and voucher type. The result
     * is stored in slNo, not returned; with no voucher yet it stays 0, so numbering starts at 1.
     */
    public void loadMaxNum(String vchTyp) {

        // Only active vouchers count, so if the highest one is made inactive, its number is handed
        // out again.
        String lastNumber = "SELECT MAX(SL_NO) AS SL_NO FROM INV_VOUCHER_MASTER "
                + " WHERE FYEAR = ? AND VCH_TYPE = ? AND IS_ACTIVE = 'Y'";

        DbLoader loader = new DbLoader().setQuery(lastNumber)
                .bindParam(1, Application.FISCAL_YEAR)
                .bindParam(2, vchTyp);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                setNum(rs);
            }
        });

    }

    private void setNum(ResultSet rs) {
        try {
            // MAX over no rows gives NULL, which getInt reads as 0.
            if (rs.next()) {
                // If no row came back, slNo keeps its earlier value.
                slNo = rs.getInt("SL_NO");
            }

        } catch (Exception ex) {
            // On an error slNo keeps its earlier value, so the next number may come from a
            // previous lookup.
            System.out.println("Error: VchNoUtils::setNum() ." + ex.toString());
        }
    }

    /**
     * Only meaningful after loadMaxNum. It reads without reserving, so two callers can be given
     * the same number.
     */
    public int getNextNum() {
        return slNo + 1;
    }

    /**
     * The fiscal year, a slash, and the next number, e.g. a max of 41 gives FISCAL_YEAR + "/42".
     */
    public String getVchNo() {
        // Uses the same slNo + 1 as getNextNum, so both give the same number.
        return Application.FISCAL_YEAR + "/" + (slNo + 1);
    }

    /**
     * Starts at 0, so with no active voucher the first number is 1.
     */
    int slNo = 0;

}
