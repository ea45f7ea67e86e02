/*
 * Loads single inventory records and name checks from VIEW_INVENTORY and INVENTORY_MASTER. Most
 * lookups store a new DbLoader in the shared loader field and call loadModel. The loadModel
 * callback builds one ViewInventory from the result set into the inventory field, which the caller
 * then returns. getInvMaster uses a local DbModel, and getNameList uses a local DbLoader. Because
 * inventory is an instance field, each lookup returns whatever loadModel last assigned, and all
 * calls on one instance share it.
 */
package px.dordatix.db.db.inv.master;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbModel;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import px.dordatix.db.db.inv.q.Q_Inventory;
import px.dordatix.db.models.inv.InvMaster;
import px.dordatix.db.models.inv.ViewInventory;

public class InventoryLoader implements Q_Inventory {

    /**
     * Reads the master table row rather than the view and returns the InvMaster that DbModel.get
     * produces.
     */
    public InvMaster getInvMaster(long id) {
        String query = "SELECT * FROM INVENTORY_MASTER WHERE ID = ? ";
        DbModel<InvMaster> db = new DbModel<>(InvMaster.class);
        db.setQuery(query).bindParam(id);
        return db.get();

    }

    /**
     * An item can have several pricing rows. The ORDER BY puts the highest PRICING_ID first, and
     * Result.getModel reduces the rows to the single model returned.
     */
    public ViewInventory getInventory(long invId) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? ORDER BY PRICING_ID DESC ")
                .bindParam(1, invId);
        loadModel();
        return inventory;

    } 
     
    public ViewInventory getInventoryByStockId(long stockId) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE ID = ?")
                .bindParam(1, stockId);
        loadModel();
        return inventory;

    } 
  
    public ViewInventory getInventoryByPriceId(long priceId) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE PRICING_ID = ?")
                .bindParam(1, priceId);
        loadModel();
        return inventory;

    }

    /**
     * Narrows the match to one item in one godown and batch, binding invId, godownId and batchNo
     * to positions 1 to 3.
     */
    public ViewInventory getInventory(long invId, long godownId, String batchNo) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ")
                .bindParam(1, invId)
                .bindParam(2, godownId)
                .bindParam(3, batchNo);
        loadModel();
        return inventory;

    }

    public ViewInventory getInventory(String itemCode, long godownId, String batchNo) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE ITEM_CODE = ? AND GODOWN_ID = ? AND BATCH_NO = ? ")
                .bindParam(1, itemCode)
                .bindParam(2, godownId)
                .bindParam(3, batchNo);
        loadModel();
        return inventory;

    }

    /**
     * Without a batch number, any batch of the item in that godown can match.
     */
    public ViewInventory getInventory(String itemCode, long godownId) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE ITEM_CODE = ? AND GODOWN_ID = ? ")
                .bindParam(1, itemCode)
                .bindParam(2, godownId);
        loadModel();
        return inventory;

    }

    /**
     * Selects only ID and treats an ID above zero as a match. A model whose ID is zero or below
     * reads as not found.
     */
    public boolean itemNameExists(String itemName) {

        String QUERY = "SELECT ID FROM VIEW_INVENTORY WHERE ITEM_NAME = ? ";

        loader = new DbLoader().setQuery(QUERY).bindParam(1, itemName);

        loadModel();

        if (inventory.getId() > 0) {
            return true;
        }
        return false;
    }

    public boolean itemCodeExists(String itemCode) {

        String QUERY = "SELECT ID FROM VIEW_INVENTORY WHERE ITEM_CODE = ? ";

        loader = new DbLoader().setQuery(QUERY).bindParam(1, itemCode);

        loadModel();

        if (inventory.getId() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Matches names that start with the prefix. Each call collects its names into a new list
     * held in the shared field.
     */
    public List<String> getNameList(String prefix) {
        String query = "SELECT ITEM_NAME FROM VIEW_INVENTORY WHERE ITEM_NAME LIKE ? ";
        nameList = new ArrayList<>();

        DbLoader db = new DbLoader();

        db.setQuery(query);
        // Appending % makes the pattern a prefix match: prefix "PA" binds PA%, which matches PAPER
        // and PASTE.
        db.bindParam(prefix + "%");

        db.load(rs -> {
            try {
                while (rs.next()) {
                    nameList.add(rs.getString("ITEM_NAME"));
                }
            } catch (SQLException ex) {
                System.out.println("Error in loading item names :: " + ex.toString());
            }
        });

        return nameList;

    }

    /**
     * Runs the query held in loader, turns the result set into one ViewInventory through
     * Result.getModel, and overwrites the shared inventory field.
     */
    private void loadModel() {

        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {

                Result<ViewInventory> result = new Result<ViewInventory>(ViewInventory.class).setResult(rs).build();
                inventory = result.getModel();
            }

        });

    }

    /**
     * Follows the same pattern as loadModel, but builds the full list with getList and assigns it
     * to invList.
     */
    private void getList() {

        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {

                Result<ViewInventory> result = new Result<ViewInventory>(ViewInventory.class).setResult(rs).build();
                invList = result.getList();
            }

        });

    }

    /**
     * Starts as an empty ViewInventory, so a lookup before any load returns this object rather
     * than null.
     */
    ViewInventory inventory = new ViewInventory();
    ArrayList<ViewInventory> invList = new ArrayList<>();
    List<String> nameList = new ArrayList<>();

    DbLoader loader;
}
