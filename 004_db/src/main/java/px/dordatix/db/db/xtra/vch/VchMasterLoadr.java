/*
 * Queries VOUCHER_MASTER for top-level groups, the next voucher id and whether a voucher name is
 * taken.
 */
package px.dordatix.db.db.xtra.vch;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbObjects;

import java.util.ArrayList;

import px.dordatix.db.models.xtra.VoucherMaster;

public class VchMasterLoadr {

    public ArrayList<VoucherMaster> getVchGroups() {

        String Q = "SELECT * FROM VOUCHER_MASTER WHERE PARENT_ID = 0 ORDER BY ID ASC";
        DbList<VoucherMaster> db = new DbList<>(VoucherMaster.class);
        db.setQuery(Q);
        return db.getAll();

    }

    public int getMaxVchId() {

        String Q = "SELECT ID FROM VOUCHER_MASTER ORDER BY ID DESC";

        // Rows are sorted by ID descending, so the first row holds the highest id, and adding 1
        // turns 30 into 31.
        int number = new DbLoader()
                .setQuery(Q)
                .getIntValue(1);

        return number + 1;

    }

    public boolean getVchNameExists(String name) {

        // The name is upper-cased before the lookup, and the name counts as taken when the loaded
        // model's id is above zero.
        VoucherMaster vchCheck = (VoucherMaster) new DbObjects(VoucherMaster.class)
                .bindParam("VOUCHER_NAME", name.toUpperCase())
                .getModel();

        return vchCheck.getId() > 0;
    }

}
