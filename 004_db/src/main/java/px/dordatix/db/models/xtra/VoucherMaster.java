package px.dordatix.db.models.xtra;

import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Table;

import px.dordatix.db.schema.tables.invvch.T__VoucherMaster;

/**
 * A voucher group or voucher type row. A new instance has id 0, which callers read as "no such
 * voucher".
 */
@Table(tableName = "VOUCHER_MASTER")
public class VoucherMaster implements T__VoucherMaster {

    /**
     * Only ID is mapped here, so a loaded instance carries the id alone, and it stays 0 when
     * nothing set it.
     */
    @Identity
    @Fields(column = "ID")
    private long id = 0;

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

}
