/*
 * Looks up INVENTORY_PRICING rows as InvPrice models and answers whether a batch number or barcode
 * is already in use. Lookups bind values and return a single model. The duplicate checks run
 * COUNT(*) queries and report whether the count is above zero.
 */
package px.dordatix.db.db.inv.price;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbModel;
import com.dordatix.desktop.db2.query.DbObjects;

import java.util.ArrayList;

import px.dordatix.db.models.inv.InvPrice;

public class PriceLoader {

    /**
     * Binds named column values instead of setting a query string. The result is also kept in the
     * price field.
     */
    public InvPrice getPrice(long invId, String batchNo) {

        DbObjects<InvPrice> db = new DbObjects<>(InvPrice.class)
                .bindParam("INV_ID", invId)
                .bindParam("BATCH_NO", batchNo);

        price = db.getModel();

        return price;

    }

    public InvPrice getPrice(long id) {

        String query = "SELECT * FROM INVENTORY_PRICING WHERE ID = ? ";

        DbModel<InvPrice> db = new DbModel<>(InvPrice.class);
        db.setQuery(query);
        db.bindParam(id);

        return db.get();

    }

    public InvPrice getPriceByInvId(long invId) {

        // There is no ORDER BY, so if several rows share this INV_ID, this code does not fix which
        // one is returned.
        String query = "SELECT * FROM INVENTORY_PRICING WHERE INV_ID = ? ";

        DbModel<InvPrice> db = new DbModel<>(InvPrice.class);
        db.setQuery(query);
        db.bindParam(invId);

        return db.get();

    }

    /**
     * The second argument is bound to BATCH_NO. The result is true when the item already has a row
     * with that batch number.
     */
    public boolean isDuplicateBatch(long invid, String barcode) {
        String Q = "SELECT COUNT(*) AS TOTAL FROM INVENTORY_PRICING WHERE INV_ID = ? AND BATCH_NO = ? ";

        DbLoader db = new DbLoader();
        db.setQuery(Q);
        db.bindParam(invid);
        db.bindParam(barcode);

        int count = db.getCount();

        return (count > 0);

    }

    /**
     * True when any pricing row already carries this barcode.
     */
    public boolean isDuplicateBarcode(String barcode) {
        String Q = "SELECT COUNT(*) AS TOTAL FROM INVENTORY_PRICING WHERE P_BARCODE = ? ";

        DbLoader db = new DbLoader();
        db.setQuery(Q);
        db.bindParam(barcode);
        int count = db.getCount();

        return (count > 0);

    }

    InvPrice price;
    ArrayList<InvPrice> prices = new ArrayList<>();

}
