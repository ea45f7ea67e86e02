/*
 * Finds the highest active voucher number for a voucher type in the current fiscal year, and
 * derives the next number and a voucher-number string from it. loadMaxNum must run before the
 * getters. Until then, or when no row matches, slNo stays 0 and the next number is 1.
 */
package px.accounts.v3.db.acvoucher.loader;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;

import java.sql.ResultSet;

public class VchNoUtils {

    public VchNoUtils() {

    }

    public void loadMaxNum(String vchTyp) {

        String table = "AC_VOUCHER";
        // The subquery picks the highest NUM among active vouchers of this type and year; the
        // outer select matches on NUM alone, and setNum reads only the first row.
        String lastNumber = "SELECT NUM FROM " + table + " "
                + " WHERE NUM = (SELECT MAX(NUM) FROM " + table + " "
                + " WHERE FYEAR = ? AND VCH_TYPE = ? AND IS_ACTIVE = 'Y')";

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
            if (rs.next()) {
                slNo = rs.getInt("NUM");
            }

        } catch (Exception ex) {
            System.out.println("Error: VchNoUtils::setNum() ." + ex.toString());
        }
    }

    public int getMaxNum() {
        return slNo;
    }
    
    public int getNextNum(){
        return slNo+1;
    }

    /**
     * Appends the next number to the fiscal year: when slNo is 41 the string ends in "/42".
     */
    public String getVchNo() {
        return Application.FISCAL_YEAR + "/" + (slNo + 1);
    }

    int slNo = 0;
    String vchType = "";
    String vchNo = "";

}
