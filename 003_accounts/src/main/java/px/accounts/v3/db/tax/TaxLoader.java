/*
 * Fetches one STATUTORY_MASTER row as a Statutory. byId or byPercentage stores a prepared DbLoader
 * and returns this, and get then runs it and returns the single model built from the result.
 */
package px.accounts.v3.db.tax;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;

import px.accounts.v3.db.query.Q_Tax;
import px.accounts.v3.models.Statutory;

public class TaxLoader implements Q_Tax {

    DbLoader loader;

    public TaxLoader byId(long id) {
        loader = new DbLoader().setQuery("SELECT * FROM STATUTORY_MASTER WHERE ID = ?").bindParam(1, id);
        return this;
    }

    public TaxLoader byPercentage(double percentage) {
        // Compares the bound double with INTEGRATED_TAX using SQL equality, so 18.0 matches only a
        // stored value equal to 18.
        loader = new DbLoader().setQuery("SELECT * FROM STATUTORY_MASTER WHERE INTEGRATED_TAX = ?").bindParam(percentage);
        return this;
    }

    public Statutory get() {

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {

                Result<Statutory> result = new Result(Statutory.class)
                        .setResult(rs)
                        .build();

                statutory = result.getModel();
            }
        });
        // Remains null unless the callback assigned statutory.
        return statutory;
    }

    Statutory statutory;
}
