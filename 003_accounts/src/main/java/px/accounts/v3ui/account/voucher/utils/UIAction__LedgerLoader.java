/*
 * Drives a two-field ledger lookup. Typing in either field queries matching ledgers and lists them
 * in one shared table, and picking a row reports the chosen ledger back through UIChange.
 * setSearchFields must come before setTFActions and setTableAction, whose listeners use those
 * fields. The ledgers list points at the results of whichever field is active, and loadTable draws
 * it. The UIChange object records which field is active: focus sets it, and Backspace and Enter in
 * the table read it.
 */
package px.accounts.v3ui.account.voucher.utils;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.ledger.LedgerList__AcVoucher;
import px.accounts.v3.models.Ledgers;

import uiAction.table.OnTableKey;
import uiAction.table.TableKeysAction;

import uistyle.table.style.TableStyle;

public class UIAction__LedgerLoader {

    /**
     * Search modes for setLedgers; any other value falls back to the same search as
     * SEARCH_TYPE_ANY.
     */
    public static final int SEARCH_TYPE_ANY = 0;
    public static final int SEARCH_TYPE_CASH_BANK_EXCL = 1;
    public static final int SEARCH_TYPE_CASH_BANK = 2;

    /**
     * Both start at 0, SEARCH_TYPE_ANY, until setLedgers is called.
     */
    int ledgerListType1, ledgerListType2 = 0;

    EntryObserver.UIChange uiChange;
    EntryObserver.VoucherModel vchMdl;

    /**
     * Refers to ledger1 or ledger2 after the first focus or search, whichever field's results are
     * on show; loadTable renders it.
     */
    ArrayList<Ledgers> ledgers = new ArrayList<>();
    ArrayList<Ledgers> ledger1 = new ArrayList<>();
    ArrayList<Ledgers> ledger2 = new ArrayList<>();

    JTextField tf_ledger1, tf_ledger2;

    TableStyle ts;
    JTable table;
    DefaultTableModel tModel;

    public UIAction__LedgerLoader(EntryObserver.UIChange uiChange, JTable table) {
        this.uiChange = uiChange;
        this.table = table;
        initTable();
    }

    private void initTable() {
        ts = new TableStyle(table);
        tModel = (DefaultTableModel) table.getModel();
        ts.changeHeader();
        // Column 0 holds the ledger id; it is hidden but read back when Enter picks a row.
        ts.HideColumn(0);
        ts.ClearRows();
    }

    public void setSearchFields(JTextField tf_ledger1, JTextField tf_ledger2) {

        this.tf_ledger1 = tf_ledger1;
        this.tf_ledger2 = tf_ledger2;

    }

    public void setLedgers(int ledger1, int ledger2) {

        this.ledgerListType1 = ledger1;
        this.ledgerListType2 = ledger2;
    }

    public void setTFActions() {

        tf_ledger1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                uiChange.setFocusedLedger(1);
                // Focus shows this field's last search results again without running a new query.
                ledgers = ledger1;
                loadTable();
            }

        });

        tf_ledger2.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                uiChange.setFocusedLedger(2);
                ledgers = ledger2;
                loadTable();
            }

        });

        tf_ledger1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Down moves focus into the table and selects the first row, if there is one, so
                // Enter can pick it at once. Every other key release runs a new search on the
                // upper-cased text, even one that leaves the text unchanged; typing ca searches
                // CA.
                if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    table.requestFocus();
                    table.setRowSelectionAllowed(true);
                    if (table.getRowCount() > 0) {
                        table.setRowSelectionInterval(0, 0);
                    }
                } else {

                    searchLedger1(tf_ledger1.getText().toUpperCase());
                    loadTable();
                }
            }
        });

        tf_ledger2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {

                if (e.getKeyCode() == KeyEvent.VK_DOWN) {

                    table.requestFocus();
                    table.setRowSelectionAllowed(true);
                    if (table.getRowCount() > 0) {
                        table.setRowSelectionInterval(0, 0);
                    }

                } else {

                    searchLedger2(tf_ledger2.getText().toUpperCase());
                    loadTable();
                }
            }
        });

    }

    public void setTableAction() {

        TableKeysAction tkey = new TableKeysAction(table);

        tkey.runOnKey(KeyEvent.VK_BACK_SPACE, new OnTableKey() {
            @Override
            public void run() {

                // Backspace in the table returns focus to the field that was active.
                if (uiChange.getFocusedLedger() == 1) {
                    tf_ledger1.grabFocus();
                }
                if (uiChange.getFocusedLedger() == 2) {
                    tf_ledger2.grabFocus();
                }
            }
        });

        tkey.runOnKey(KeyEvent.VK_ENTER, new OnTableKey() {
            @Override
            public void run() {

                // The id comes from hidden column 0 of the selected row and is looked up in the
                // active field's list, so the Ledgers object passed on is the one the search
                // returned.
                long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());

                if (uiChange.getFocusedLedger() == 1) {
                    Ledgers ledger = getSelectedLedger(id, 1);
                    uiChange.onLedger1Selected(ledger);
                }
                if (uiChange.getFocusedLedger() == 2) {
                    Ledgers ledger = getSelectedLedger(id, 2);
                    uiChange.onLedger2Selected(ledger);

                }
            }
        });
    }

    // returns an empty Ledgers when the id is not in the list
    private Ledgers getSelectedLedger(long id, int type) {

        Ledgers ledger = new Ledgers();

        // Any type other than 1 searches ledger2, and the first match by id wins.
        if (type == 1) {

            for (Ledgers l : ledger1) {
                if (id == l.getId()) {
                    ledger = l;
                    break;
                }
            }
        } else {
            for (Ledgers l : ledger2) {
                if (id == l.getId()) {
                    ledger = l;
                    break;
                }
            }
        }

        return ledger;
    }

    private void loadTable() {

        // Rows are cleared first, so an empty list leaves an empty table.
        ts.ClearRows();
        for (Ledgers ledger : ledgers) {
            tModel.addRow(new Object[]{
                ledger.getId(),
                ledger.getLedgerName()
            });
        }
    }

    /**
     * Replaces ledger1 with the new results and makes it the shown list. The mode set for field 1
     * in setLedgers chooses the query; SEARCH_TYPE_CASH_BANK, for example, calls searchCashNBank.
     */
    private void searchLedger1(String str) {

        LedgerList__AcVoucher src = new LedgerList__AcVoucher();

        switch (ledgerListType1) {
            case SEARCH_TYPE_ANY:
                ledger1 = src.searchAny(str).get();
                ledgers = ledger1;
                break;
            case SEARCH_TYPE_CASH_BANK_EXCL:
                ledger1 = src.searchCashNBankExcluded(str).get();
                ledgers = ledger1;
                break;
            case SEARCH_TYPE_CASH_BANK:
                ledger1 = src.searchCashNBank(str).get();
                ledgers = ledger1;
                break;
            default:
                ledger1 = src.searchAny(str).get();
                ledgers = ledger1;
                break;
        }
    }

    /**
     * Works like searchLedger1 but for field 2, using ledgerListType2 and filling ledger2.
     */
    private void searchLedger2(String str) {

        LedgerList__AcVoucher src = new LedgerList__AcVoucher();

        switch (ledgerListType2) {
            case SEARCH_TYPE_ANY:
                ledger2 = src.searchAny(str).get();
                ledgers = ledger2;
                break;
            case SEARCH_TYPE_CASH_BANK_EXCL:
                ledger2 = src.searchCashNBankExcluded(str).get();
                ledgers = ledger2;
                break;
            case SEARCH_TYPE_CASH_BANK:
                ledger2 = src.searchCashNBank(str).get();
                ledgers = ledger2;
                break;
            default:
                ledger2 = src.searchAny(str).get();
                ledgers = ledger2;
                break;
        }
    }

}
