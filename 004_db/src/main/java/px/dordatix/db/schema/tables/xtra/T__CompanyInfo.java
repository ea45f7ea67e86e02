/*
 * Names the COMPANY_INFO table; ID, a BIGINT primary key, is the only column declared here.
 */
package px.dordatix.db.schema.tables.xtra;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

@Table(tableName = "COMPANY_INFO")
public interface T__CompanyInfo {

    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

}
