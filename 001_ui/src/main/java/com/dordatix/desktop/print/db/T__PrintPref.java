package com.dordatix.desktop.print.db;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * The printer chosen for each file group (e.g. "invoice", "inv_barcode"), with the report file and
 * the number of copies.
 */
@Table(tableName = "PRINT_PREF")
public interface T__PrintPref {

    /**
     * Supplied by the caller: BIGINT with no identity clause.
     */
    @DataType(type = "BIGINT PRIMARY KEY")
    String ID = "ID";

    @DataType(type = "VARCHAR(100)")
    String FILE_GROUP = "FILE_GROUP";

    @DataType(type = "VARCHAR(250)")
    String FILE_NAME = "FILE_NAME";

    @DataType(type = "VARCHAR(250)")
    String PRINTER_NAME = "PRINTER_NAME";

    /**
     * INTEGER, so a model setter for it takes int and a NULL arrives as 0.
     */
    @DataType(type = "INTEGER")
    String COPIES = "COPIES";

}
