/*
 * Loads one account voucher by id from VIEW_AC_VOUCHER. getAccountVoucher prepares the query in
 * the shared loader, and get runs it and returns the model stored by the callback.
 */
package px.accounts.v3.db.acvoucher.loader;

import com.dordatix.desktop.db2.query.DbLoader;
import com.dordatix.desktop.db2.query.OnLoad;
import com.dordatix.desktop.db2.query.Result;

import java.sql.ResultSet;

import px.accounts.v3.db.query.Q_AcVoucher;
import px.accounts.v3.models.AcVoucher;

public class AcVoucherLoader implements Q_AcVoucher {

    public AcVoucherLoader() {

    }

    public AcVoucher getAccountVoucher(long id) {
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_AC_VOUCHER WHERE ID = ? ").bindParam(1, id);
        return get();

    }

    /**
     * Needs loader to be set first; it is only assigned by getAccountVoucher.
     */
    private AcVoucher get() {

        
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {              
                Result<AcVoucher> result = new Result(AcVoucher.class).setResult(rs).build();
                voucher = result.getModel();
            }
        });

        return voucher;
    }

    /**
     * Starts as an empty AcVoucher, which is what get returns if the callback never assigns a
     * model.
     */
    AcVoucher voucher = new AcVoucher();
    DbLoader loader;

}
