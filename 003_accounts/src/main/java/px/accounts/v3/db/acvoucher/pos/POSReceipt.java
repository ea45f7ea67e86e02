/*
 * Loads the rows of VCH_RECEIPT whose AE_ID equals the given id and maps each one to an AcVoucher
 * through DbList.
 */
package px.accounts.v3.db.acvoucher.pos;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.accounts.v3.models.AcVoucher;

public class POSReceipt {

    final String LOAD_BY_POS_ID = "SELECT * FROM VCH_RECEIPT WHERE AE_ID = ? ";

    public ArrayList<AcVoucher> getByPos(long posID) {

        DbList<AcVoucher> db = new DbList(AcVoucher.class);
        db.setQuery(LOAD_BY_POS_ID);
        // The id is bound to the placeholder instead of being joined into the SQL text.
        db.bindParam(posID);

        return db.getAll();

    }

}
