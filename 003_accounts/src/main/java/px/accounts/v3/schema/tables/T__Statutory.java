/*
 * Declares the STATUTORY_MASTER table of tax definitions: type, name, description, nature,
 * taxability, a reverse-charge flag, and separate integrated, state, central, cess and VAT rates,
 * each kept to two decimal places. TOTAL_TAX is stored beside the component rates instead of being
 * computed by the schema.
 */
package px.accounts.v3.schema.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "STATUTORY_MASTER")
public interface T__Statutory {

    @DataType(type = "BIGINT PRIMARY KEY")
    public String ID = "ID";

    @DataType(type = "VARCHAR(50)")
    public String TAX_TYPE = "TAX_TYPE";

    @DataType(type = "VARCHAR(200)")
    public String TAX_NAME = "TAX_NAME";

    @DataType(type = "VARCHAR(200)")
    public String TAX_DESCRIPTION = "TAX_DESCRIPTION";

    @DataType(type = "VARCHAR(100)")
    public String TAX_NATURE = "TAX_NATURE";

    @DataType(type = "VARCHAR(30)")
    public String TAXABILITY = "TAXABILITY";

    /**
     * VARCHAR(1) with no default, so an insert that omits it leaves NULL.
     */
    @DataType(type = "VARCHAR(1)")
    public String IS_REVERSE_CHARGE = "IS_REVERSE_CHARGE";

    /**
     * INTEGRATED_TAX through VAT are DECIMAL(30, 2), so a rate such as 18.00 keeps two decimal
     * places.
     */
    @DataType(type = "DECIMAL(30, 2)")
    public String INTEGRATED_TAX = "INTEGRATED_TAX";

    @DataType(type = "DECIMAL(30, 2)")
    public String STATE_TAX = "STATE_TAX";

    @DataType(type = "DECIMAL(30, 2)")
    public String CENTRAL_TAX = "CENTRAL_TAX";

    @DataType(type = "DECIMAL(30, 2)")
    public String CESS = "CESS";

    @DataType(type = "DECIMAL(30, 2)")
    public String VAT = "VAT";

    /**
     * Stored, not computed; writers must keep it equal to the sum, e.g. 18 + 0 + 0 gives 18 (state
     * and central tax are the halves of the integrated tax, not added to it).
     */
    @DataType(type = "DECIMAL(30, 2)")
    public String TOTAL_TAX = "TOTAL_TAX"; // INTEGRATED_TAX+CESS+VAT

    @DataType(type = "BIGINT")
    public String CREATE_ON = "CREATE_ON";

    @DataType(type = "BIGINT")
    public String CREATE_BY = "CREATE_BY";

    @DataType(type = "BIGINT")
    public String MODIFY_ON = "MODIFY_ON";

    @DataType(type = "BIGINT")
    public String MODIFY_BY = "MODIFY_BY";

    /**
     * An insert that omits IS_ACTIVE gets 'Y'.
     */
    @DataType(type = " VARCHAR(1) DEFAULT 'Y' ")
    public String IS_ACTIVE = "IS_ACTIVE";

}
