/*
 * Reads the references a voucher made, oldest first, from AC_VOUCHER_REFS into AcRef.
 */
package px.accounts.v3.db.acRef.sav;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.models.AcRef;

/**
 * Reads AC_VOUCHER_REFS.
 */
public class AcRefLoader {

    /**
     * Active adjustments made by voucher vchId, oldest first.
     */
    public ArrayList<AcRef> getRefs(long vchId) {
        DbList<AcRef> db = new DbList<>(AcRef.class);
        // IS_ACTIVE = 'Y' drops the rows AcRefSave.delete marked 'N'.
        db.setQuery("SELECT * FROM AC_VOUCHER_REFS WHERE ACVCH_ID = ? AND IS_ACTIVE = 'Y' ORDER BY CREATE_ON ASC ");
        db.bindParam(vchId);
        return db.getAll();
    }

}
