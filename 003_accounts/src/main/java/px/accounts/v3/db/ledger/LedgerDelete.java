/*
 * Deactivates a ledger by setting IS_ACTIVE to N on its LEDGER_MASTER row and on every
 * LEDGER_ACCOUNT row with that ledger id. Both updates run as one transaction on a connection from
 * Kanexon. The connection and the two statements are kept in instance fields and closed in the
 * finally block. delete returns true only when both updates ran and the commit returned.
 */
package px.accounts.v3.db.ledger;

import com.dordatix.desktop.db2.conn.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class LedgerDelete {

    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt_1 = null;
    PreparedStatement stmt_2 = null;

    String DELETE_TBL_LEDGER = "UPDATE LEDGER_MASTER SET IS_ACTIVE = ? WHERE ID = ? ";
    String DELETE_TBL_LEDGER_AC = "UPDATE LEDGER_ACCOUNT SET IS_ACTIVE = ? WHERE LEDGER_ID = ? ";

    public boolean delete(long ledgerId) {

        boolean succ = false;

        try {

            conn = new Kanexon().db();
            // With auto-commit off, the two updates are committed together by commit or undone
            // together by rollback.
            conn.setAutoCommit(false);
            stmt_1 = conn.prepareStatement(DELETE_TBL_LEDGER);
            stmt_2 = conn.prepareStatement(DELETE_TBL_LEDGER_AC);

            //tbl master VALUES
            stmt_1.setString(1, "N");
            stmt_1.setLong(2, ledgerId);

            //tbl account values
            stmt_2.setString(1, "N");
            stmt_2.setLong(2, ledgerId);

            // The row counts are only printed, so an id that matches no rows still returns true.
            int i1 = stmt_1.executeUpdate();
            int i2 = stmt_2.executeUpdate();

            conn.commit();

            succ = true;

            System.out.println((i1 + i2) + " Rows updated");

        } catch (SQLException ex) {

            System.out.println("Error in Class : " + getClass().getName() + " : Function : delete(long ledgerId) ");
            System.out.println("Cannot Load from ledger master." + ex);
            // On an SQLException the transaction is rolled back and false is returned. Any error
            // from the rollback itself is swallowed.
            try {
                if (conn != null) {
                    conn.rollback();
                }
            } catch (SQLException e) {

            }

        } finally {

            // Auto-commit is switched back on before the statements and connection are closed, and
            // any SQLException during cleanup is ignored.
            try {
                conn.setAutoCommit(true);
                stmt_1.close();
                stmt_2.close();
                conn.close();
            } catch (SQLException e) {

            }

        }

        return succ;
    }

}
