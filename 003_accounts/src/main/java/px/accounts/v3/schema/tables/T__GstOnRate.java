/*
 * Declares the GST_ON_RATE table, which pairs an item rate with IGST, SGST and CGST percentages,
 * all DECIMAL with two places, plus an IS_ACTIVE flag that defaults to 'Y'.
 */
package px.accounts.v3.schema.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "GST_ON_RATE")
public interface T__GstOnRate {

    @DataType(type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType(type = "DECIMAL(30, 2)")
    public String ITEM_RATE = "ITEM_RATE";

    @DataType(type = "DECIMAL(30, 2)")
    public String IGST_P = "IGST_P";

    @DataType(type = "DECIMAL(30, 2)")
    public String SGST_P = "SGST_P";

    @DataType(type = "DECIMAL(30, 2)")
    public String CGST_P = "CGST_P";

    @DataType(type = " VARCHAR(1) DEFAULT 'Y' ")
    public String IS_ACTIVE = "IS_ACTIVE";


}
