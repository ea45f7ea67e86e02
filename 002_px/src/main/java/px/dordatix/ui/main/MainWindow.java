package px.dordatix.ui.main;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.company.ui.App_Setup;
import com.dordatix.desktop.conf.Application;

import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import px.accounts.v3ui.account.acref.ui.Creditor_Payable;
import px.accounts.v3ui.account.acref.ui.Debtor_Receivable;
import px.accounts.v3ui.account.bsheet.ui.BSheet;
import px.accounts.v3ui.account.ledger.ui.Excel_Import;
import px.accounts.v3ui.account.ledger.ui.Ledger_New;
import px.accounts.v3ui.account.ledger.ui.Ledger_View_All;
import px.accounts.v3ui.account.ledger.ui.Trial_Balance;
import px.accounts.v3ui.account.lgroup.ui.Ledger_Group_List;
import px.accounts.v3ui.account.pnl.ui.PL_Account;
import px.accounts.v3ui.account.taxes.ui.Statutory_List;
import px.accounts.v3ui.account.voucher.contra.ui.Contra_ViewAll;
import px.accounts.v3ui.account.voucher.crnote.ui.CrNote_ViewAll;
import px.accounts.v3ui.account.voucher.drnote.ui.DrNote_ViewAll;
import px.accounts.v3ui.account.voucher.entr.Ac_Contra;
import px.accounts.v3ui.account.voucher.entr.Ac_CreditNote;
import px.accounts.v3ui.account.voucher.entr.Ac_DebitNote;
import px.accounts.v3ui.account.voucher.entr.Ac_Journal;
import px.accounts.v3ui.account.voucher.entr.Ac_Payment;
import px.accounts.v3ui.account.voucher.entr.Ac_Receipt;
import px.accounts.v3ui.account.voucher.payment.ui.PaymentMonthly;
import px.accounts.v3ui.account.voucher.payment.ui.Payment_ViewAll;
import px.accounts.v3ui.account.voucher.receipts.ui.Receipts_ViewAll;
import px.dordatix.db.db.inv.currncy.CurrLoader;
import px.dordatix.db.db.xtra.sync.SyncDb;
import px.dordatix.db.db.xtra.vch.VoucherSetup;
import px.dordatix.db.schema.check.DordaTixData;
import px.dordatix.db.schema.check.DordaTixTables;
import px.dordatix.db.schema.check.DordaTixViews;
import px.dordatix.db.schema.sync.push.Sync_Up;
import px.dordatix.ui.acc.groups.LedgerGroup_Summary;
import px.dordatix.ui.acc.ledger.CashFlow_Monthly;
import px.dordatix.ui.acc.ledger.LedgerStatement0;
import px.dordatix.ui.acc.ledger.Ledger_CreditLimit;
import px.dordatix.ui.acc.ledger.Ledger_DebtorNCreditor;

import uiAction.win.WindowOpener;

/**
 * The start: prepares the database, then shows the desktop with the main menu. Every window of
 * the program is an internal frame on this desktop.
 */
public class MainWindow extends JFrame {

    private final JDesktopPane desktop = new JDesktopPane();

    public static void main(String[] args) {
        new DordaTixTables().check();
        new DordaTixViews().check();
        new DordaTixData().check();
        Application.init();
        VoucherSetup.loadAll();
        CurrLoader.loadCurrency();
        Sync_Up.getInstance().startPush();
        new SyncDb().startPush();
        SwingUtilities.invokeLater(() -> new MainWindow().setVisible(true));
    }

    public MainWindow() {
        super(Application.APP_NAME);
        WindowOpener.setDesktop(desktop);
        setContentPane(desktop);
        setJMenuBar(buildMenu());
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(1280, 800);
        setExtendedState(MAXIMIZED_BOTH);
        if (CompanyData.getCompany().getCompanyName().isEmpty()) {
            open(App_Setup::new);
        }
    }

    private JMenuBar buildMenu() {
        JMenuBar bar = new JMenuBar();

        JMenu company = menu(bar, "Company");
        add(company, "Company Setup", App_Setup::new);

        JMenu vouchers = menu(bar, "Vouchers");
        add(vouchers, "Payment", Ac_Payment::new);
        add(vouchers, "Receipt", Ac_Receipt::new);
        add(vouchers, "Journal", Ac_Journal::new);
        add(vouchers, "Contra", Ac_Contra::new);
        add(vouchers, "Credit Note", Ac_CreditNote::new);
        add(vouchers, "Debit Note", Ac_DebitNote::new);
        vouchers.addSeparator();
        add(vouchers, "Payment List", Payment_ViewAll::new);
        add(vouchers, "Payments Monthly", PaymentMonthly::new);
        add(vouchers, "Receipt List", Receipts_ViewAll::new);
        add(vouchers, "Contra List", Contra_ViewAll::new);
        add(vouchers, "Credit Note List", CrNote_ViewAll::new);
        add(vouchers, "Debit Note List", DrNote_ViewAll::new);

        JMenu accounts = menu(bar, "Accounts");
        add(accounts, "New Ledger", () -> new Ledger_New(0));
        add(accounts, "All Ledgers", Ledger_View_All::new);
        add(accounts, "Import Ledgers", Excel_Import::new);
        add(accounts, "Ledger Groups", Ledger_Group_List::new);
        add(accounts, "Ledger Group Summary", LedgerGroup_Summary::new);
        add(accounts, "Ledger Statement", LedgerStatement0::new);
        add(accounts, "Cash Flow (Monthly)", CashFlow_Monthly::new);
        add(accounts, "Debtors & Creditors", Ledger_DebtorNCreditor::new);
        add(accounts, "Debtors Receivable", Debtor_Receivable::new);
        add(accounts, "Creditors Payable", Creditor_Payable::new);
        add(accounts, "Credit Limits", Ledger_CreditLimit::new);
        accounts.addSeparator();
        add(accounts, "Trial Balance", Trial_Balance::new);
        add(accounts, "Balance Sheet", BSheet::new);
        add(accounts, "Profit & Loss", PL_Account::new);
        add(accounts, "Taxes", Statutory_List::new);

        return bar;
    }

    private JMenu menu(JMenuBar bar, String label) {
        JMenu menu = new JMenu(label);
        bar.add(menu);
        return menu;
    }

    private void add(JMenu menu, String label, Supplier<JInternalFrame> window) {
        JMenuItem item = new JMenuItem(label);
        item.addActionListener(e -> open(window));
        menu.add(item);
    }

    private void open(Supplier<JInternalFrame> window) {
        new WindowOpener(null).Open(window.get());
    }
}
