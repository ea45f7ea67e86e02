/*
 * Loads STATUTORY_MASTER rows as Statutory models. all or byTaxName stores a prepared DbLoader and
 * returns this, and get then runs it and returns the list built from the result.
 */
package px.accounts.v3.db.tax;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.accounts.v3.db.query.Q_Tax;
import px.accounts.v3.models.Statutory;

public class TaxList implements Q_Tax {

    DbLoader loader;

    public TaxList all() {
        loader = new DbLoader().setQuery("SELECT * FROM STATUTORY_MASTER");
        return this;
    }

    public TaxList byTaxName(String taxName) {
        loader = new DbLoader().setQuery("SELECT * FROM STATUTORY_MASTER WHERE TAX_NAME = ? ").bindParam(1, taxName);
        return this;
    }

    /**
     * Call all or byTaxName first; while loader is null, load throws NullPointerException.
     */
    public ArrayList<Statutory> get() {

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {

                Result<Statutory> result = new Result(Statutory.class)
                        .setResult(rs)
                        .build();

                list = result.getList();

            }
        });
        // If the callback never assigned list, this is still the empty list from construction or
        // the previous result.
        return list;
    }

    ArrayList<Statutory> list = new ArrayList<>();

}
