/*
 * Loads STATUTORY_MASTER rows as Statutory models in two steps. First all, byTaxName or search
 * stores a prepared DbLoader in loader and returns this for chaining. Then get runs that loader
 * and returns the list built from its ResultSet.
 */
package px.accounts.v3.db.tax;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.accounts.v3.db.query.Q_Tax;
import px.accounts.v3.models.Statutory;

public class StatutoryList implements Q_Tax {

    DbLoader loader;

    public StatutoryList all() {
        loader = new DbLoader().setQuery("SELECT * FROM STATUTORY_MASTER");
        return this;
    }

    public StatutoryList byTaxName(String taxName) {
        loader = new DbLoader().setQuery("SELECT * FROM STATUTORY_MASTER WHERE TAX_NAME = ? ").bindParam(1, taxName);
        return this;
    }

    /**
     * Wraps the text in % on both sides, so search("GST") matches any TAX_NAME that contains GST.
     */
    public StatutoryList search(String taxName) {
        loader = new DbLoader().setQuery("SELECT * FROM STATUTORY_MASTER WHERE TAX_NAME LIKE ? ").bindParam(1, "%" + taxName + "%");
        return this;
    }

    /**
     * Call a selector first: while loader is still null, load throws NullPointerException.
     */
    public ArrayList<Statutory> get() {

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {

                Result<Statutory> result = new Result(Statutory.class)
                        .setResult(rs)
                        .build();

                // Replaces list instead of appending to it, so a reused instance returns only the
                // latest result.
                list = result.getList();

            }
        });
        return list;
    }

    ArrayList<Statutory> list = new ArrayList<>();

}
