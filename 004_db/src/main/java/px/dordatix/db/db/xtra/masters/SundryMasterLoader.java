/*
 * Reads rows of SUNDRY_MASTER, which groups named masters by MASTER_TYPE, as one model or as
 * lists. getById does its work in a DbLoader callback that writes into the instance field sm. The
 * other methods bind parameters to DbModel or DbList and return the result directly.
 */
package px.dordatix.db.db.xtra.masters;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.DbModel;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.dordatix.db.models.xtra.SundryMaster;

public class SundryMasterLoader {

    public SundryMaster getById(long id) {

        String query = "SELECT * FROM SUNDRY_MASTER WHERE ID = ?";

        DbLoader db = new DbLoader();
        db.setQuery(query);
        db.bindParam(id);
        db.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {

                Result<SundryMaster> result = new Result<SundryMaster>(SundryMaster.class)
                        .setResult(rs)
                        .build();

                // The callback assigns the field sm because code inside an anonymous class cannot
                // assign a local variable of the method; getById then returns sm.
                sm = result.getModel();
            }
        });
        return sm;
    }

    public SundryMaster getByName(String type, String name) {

        String query = "SELECT * FROM SUNDRY_MASTER WHERE MASTER_TYPE = ? AND MASTER_NAME = ? ";
        DbModel<SundryMaster> db = new DbModel<>(SundryMaster.class);
        db.setQuery(query);
        db.bindParam(type);
        // Only the name is upper-cased, which matches how createIfNotExists stores names; the type
        // is bound as given.
        db.bindParam(name.toUpperCase());
        return db.get();
    }

    public ArrayList<SundryMaster> getAll() {

        String query = "SELECT * FROM SUNDRY_MASTER ORDER BY ID ASC";
        DbList<SundryMaster> db = new DbList<>(SundryMaster.class);
        db.setQuery(query);
        return db.getAll();

    }

    public ArrayList<SundryMaster> getByType(String masterType) {

        String query = "SELECT * FROM SUNDRY_MASTER WHERE MASTER_TYPE = ? ORDER BY ID ASC";
        DbList<SundryMaster> db = new DbList<>(SundryMaster.class);
        db.setQuery(query);
        db.bindParam(masterType);
        return db.getAll();
    }

    public ArrayList<SundryMaster> search(String masterType, String masterName) {

        String query = "SELECT * FROM SUNDRY_MASTER WHERE MASTER_TYPE = ? AND MASTER_NAME LIKE ? ORDER BY MASTER_NAME ASC";
        DbList<SundryMaster> db = new DbList<>(SundryMaster.class);
        db.setQuery(query);
        db.bindParam(masterType);
        // Wrapping the name in % makes this a substring match, so "RED" also finds "DARK RED". The
        // name is not upper-cased here, unlike getByName.
        db.bindParam("%" + masterName + "%");
        return db.getAll();
    }

    SundryMaster sm = new SundryMaster();

}
