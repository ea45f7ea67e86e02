package com.dordatix.desktop.print.db;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * The report formats known for each file group: the .jasper file and a name to show.
 */
@Table(tableName = "PRINT_FORMATS")
public interface T__PrintFormats {

    /**
     * Supplied by the caller: BIGINT with no identity clause.
     */
    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    @DataType(type = "VARCHAR(100)")
    String FILE_GROUP = "FILE_GROUP";

    @DataType(type = "VARCHAR(250)")
    String FILE_NAME = "FILE_NAME";

    @DataType(type = "VARCHAR(100)")
    String FORMAT_NAME = "FORMAT_NAME";

}
