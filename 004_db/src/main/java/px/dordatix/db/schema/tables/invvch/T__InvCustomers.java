package px.dordatix.db.schema.tables.invvch;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * Customers a voucher refers to through INV_VOUCHER_MASTER.CUSTOMER_ID.
 */
@Table(tableName = "INV_CUSTOMERS")
public interface T__InvCustomers {

    /**
     * Only the key is declared here, and inserts supply it.
     */
    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

}
