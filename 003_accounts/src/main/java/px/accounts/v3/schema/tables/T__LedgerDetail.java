/*
 * Declares LEDGER_DETAIL: each constant names a column, and its annotation gives the column's SQL
 * type.
 */
package px.accounts.v3.schema.tables;

import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.Table;

/**
 * Debit and credit totals per ledger, the table Q_Account.UPDATE_BALANCE writes.
 */
@Table(tableName = "LEDGER_DETAIL")
public interface T__LedgerDetail {

    /**
     * As primary key, a ledger has at most one totals row.
     */
    @DataType(type = "BIGINT PRIMARY KEY")
    public String LEDGER_ID = "LEDGER_ID";

    @DataType(type = "DECIMAL(30, 2)")
    public String TOTAL_DEBIT = "TOTAL_DEBIT";

    @DataType(type = "DECIMAL(30, 2)")
    public String TOTAL_CREDIT = "TOTAL_CREDIT";

}
