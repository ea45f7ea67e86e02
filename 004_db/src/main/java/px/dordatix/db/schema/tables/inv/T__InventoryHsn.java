package px.dordatix.db.schema.tables.inv;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

/**
 * HSN descriptions, joined to items and voucher lines on HSN_NO = HSN_CODE.
 */
@Table(tableName = "INVENTORY_HSN_MASTER")
public interface T__InventoryHsn {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    /**
     * Indexed for the HSN_NO = HSN_CODE join, which matches on this text; the column type does not
     * make it unique.
     */
    @Index
    @DataType(type = "VARCHAR(30)")
    String HSN_NO = "HSN_NO";

    @DataType(type = "VARCHAR(250)")
    String HSN_DESCRIPTION = "HSN_DESCRIPTION";

}
