/*
 * Starts the application. main checks the database schema and data, initialises shared settings,
 * loads vouchers and currencies, starts two sync pushers, then builds the main frame on the event
 * thread. The frame uses a desktop pane as its content and registers it with WindowOpener before
 * any window opens. Each menu item holds a supplier that builds a new internal frame on every
 * click; open runs it and hands any non-null result to WindowOpener. When no company name is
 * stored, the company setup window opens at once.
 */
package px.dordatix.ui.main;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.company.ui.App_Setup;
import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.utils.xtra.Duration;

import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import px.accounts.v3ui.account.acref.ui.Creditor_Payable;
import px.accounts.v3ui.account.acref.ui.Debtor_Receivable;
import px.accounts.v3ui.account.bsheet.ui.BSheet;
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

import px.dordatix.db.db.xtra.prefs.Preference;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.xtra.SundryMaster;
import px.dordatix.ui.extr.master.BookLanguage_Add;
import px.dordatix.ui.extr.master.BookPublisher_Add;
import px.dordatix.ui.extr.master.FSN_Brands;
import px.dordatix.ui.extr.master.FSN_Colors;
import px.dordatix.ui.extr.master.FSN_Design;
import px.dordatix.ui.extr.master.FSN_SalesP;
import px.dordatix.ui.extr.master.FSN_Sizes;
import px.dordatix.ui.extr.master.ITM_Brands;
import px.dordatix.ui.extr.prefs.PreferenceHome;
import px.dordatix.ui.extr.prefs.SavePrefs;
import px.dordatix.ui.inv.barcode.ui.BarcodeLabel;
import px.dordatix.ui.inv.category.entr.Inventory_Category_Add;
import px.dordatix.ui.inv.category.entr.Inventory_Group_Add;
import px.dordatix.ui.inv.entr.Inventory_AddOnline;
import px.dordatix.ui.inv.master.ui.Excel_Import;
import px.dordatix.ui.inv.stmts.Inv_Stmt_All_Items;
import px.dordatix.ui.inv.stmts.Inv_Stmt_By_Category0;
import px.dordatix.ui.inv.stmts.Inv_Stmt_By_Group0;
import px.dordatix.ui.inv.stock.ui.Closing_Stock_Category;
import px.dordatix.ui.inv.stock.ui.Closing_Stock_Grouped;
import px.dordatix.ui.inv.stock.ui.Stock_IO_Datewise;
import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.db.xtra.vch.VchGroupIds;
import px.dordatix.ui.pos.entr.actions.UIActions_FSN_P;
import px.dordatix.ui.pos.entr.actions.UIActions_MEDX_P;
import px.dordatix.ui.pos.entr.actions.UIActions_MEDX_S;
import px.dordatix.ui.pos.entr.actions.UIActions_VSN;
import px.dordatix.ui.pos.entr.itemui.BS09_ItemEntry_P;
import px.dordatix.ui.pos.entr.itemui.BS09_ItemEntry_S;
import px.dordatix.ui.pos.entr.itemui.ItemEntryUI_P;
import px.dordatix.ui.pos.entr.itemui.ItemEntryUI_S;
import px.dordatix.ui.pos.entr.ui.Entr_UIActions;
import px.dordatix.ui.pos.entr.ui.Purchase;
import px.dordatix.ui.pos.entr.ui.SaleR;
import px.dordatix.ui.pos.entr.ui.StockJournal;
import px.dordatix.ui.pos.entr.utils.POS_Print;
import px.dordatix.ui.pos.jrnl.ui.ItemSummary_StockIn;
import px.dordatix.ui.pos.jrnl.ui.ItemSummary_StockOut;
import px.dordatix.ui.pos.jrnl.ui.JournaDatewise;
import px.dordatix.ui.pos.purchase.ui.P_CatSummary;
import px.dordatix.ui.pos.purchase.ui.P_GrupSummary;
import px.dordatix.ui.pos.purchase.ui.P_ItemDetail;
import px.supermart.pos.entr.ui.Entr_Sale2;
import px.supermart.pos.entr.ui.RStudio_Entr_P;
import px.supermart.pos.purchase.P_Datewise;
import px.supermart.pos.sale.ui.S_SalrRcpt;
import px.supermart.pos.sale.ui.S_SalrRcptSummary;
import px.supermart.pos.sale.ui.S_SalrRcpt_ByCreator;
import px.supermart.pos.sr.SR_Datewise;
import px.xrpts.inv.expiry.ExpiryDays;
import px.xrpts.inv.filter.BrandFilter;
import px.xrpts.inv.lists.ui.ListOfItems;
import px.xrpts.inv.pnl.ui.PNLStmt_Items;
import px.xrpts.inv.pnl.ui.PNLStmt_Sales;
import px.xrpts.inv.stmts.ui.StmtAllItems;
import px.xrpts.inv.stock.ui.Stock_Summary;
import px.xrpts.inv.stockio2.ui.Movement_SupplierItems0;

import uiAction.win.WindowOpener;

/**
 * The start: prepares the database, then shows the desktop with the main menu. Every window of
 * the program is an internal frame on this desktop.
 */
public class MainWindow extends JFrame {

    /**
     * One desktop for the whole run. The constructor sets it as the content pane and gives it to
     * WindowOpener.
     */
    private final JDesktopPane desktop = new JDesktopPane();

    public static void main(String[] args) {
        // Tables are checked before views, since views are built on tables. The data check comes
        // after both.
        new DordaTixTables().check();
        new DordaTixViews().check();
        new DordaTixData().check();
        // Settings are set up only after the schema checks. Voucher setup and currencies are
        // loaded before invokeLater, so they are in place before any window exists.
        Application.init();
        VoucherSetup.loadAll();
        CurrLoader.loadCurrency();
        // Both sync pushers start before the window is created.
        Sync_Up.getInstance().startPush();
        new SyncDb().startPush();
        // The frame is built and shown on the event dispatch thread, as Swing requires.
        SwingUtilities.invokeLater(() -> new MainWindow().setVisible(true));
    }

    public MainWindow() {
        super(Application.APP_NAME);
        // Registered before any window opens, including the App_Setup window the constructor may
        // open below.
        WindowOpener.setDesktop(desktop);
        setContentPane(desktop);
        setJMenuBar(buildMenu());
        // Closing the main frame ends the JVM, which also stops the pushers started in main.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // 1280 by 800 is the size the frame returns to when it leaves the maximized state set
        // next.
        setSize(1280, 800);
        setExtendedState(MAXIMIZED_BOTH);
        // With no company name stored, App_Setup opens at start.
        if (CompanyData.getCompany().getCompanyName().isEmpty()) {
            open(App_Setup::new);
        }
    }

    /**
     * Builds every menu. Each item is bound to a window supplier, and nothing is created until the
     * item is chosen.
     */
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
        // The separator splits voucher entry windows from list windows.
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
        // The full name is used because the imported Excel_Import is the inventory import window.
        add(accounts, "Import Ledgers", px.accounts.v3ui.account.ledger.ui.Excel_Import::new);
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

        JMenu items = menu(bar, "Inventory");
        add(items, "Item List", ListOfItems::new);
        // Starts from an empty ViewInventory.
        add(items, "Online Item Add", () -> new Inventory_AddOnline(new ViewInventory()));
        add(items, "Import Items (Excel)", Excel_Import::new);
        add(items, "Add Item Group", Inventory_Group_Add::new);
        add(items, "Add Item Category", Inventory_Category_Add::new);
        add(items, "Barcode Labels", () -> new BarcodeLabel(0));
        // Opens an item list first, then returns a BrandFilter bound to that same list, so two
        // frames appear.
        add(items, "Brand Filter", () -> {
            ListOfItems list = new ListOfItems();
            open(() -> list);
            return new BrandFilter(list);
        });
        add(items, "Expiry Days", this::expiryDays);
        // The separator splits item setup from stock and statement reports.
        items.addSeparator();
        add(items, "Stock Summary", Stock_Summary::new);
        add(items, "Statement of Items", Inv_Stmt_All_Items::new);
        add(items, "Statement by Category", Inv_Stmt_By_Category0::new);
        add(items, "Statement by Group", Inv_Stmt_By_Group0::new);
        add(items, "Item Statement", StmtAllItems::new);
        add(items, "Item P&L Statement", PNLStmt_Items::new);
        add(items, "Sales P&L Statement", PNLStmt_Sales::new);
        add(items, "Supplier Movement", Movement_SupplierItems0::new);
        add(items, "Closing Stock by Category", Closing_Stock_Category::new);
        add(items, "Closing Stock by Group", Closing_Stock_Grouped::new);
        add(items, "Stock In/Out", Stock_IO_Datewise::new);

        JMenu masters = menu(bar, "Masters");
        // Each master window gets a callback that ignores the value it receives.
        add(masters, "Sizes", () -> new FSN_Sizes(m -> { }));
        add(masters, "Designs", () -> new FSN_Design(m -> { }));
        add(masters, "Colours", () -> new FSN_Colors(m -> { }));
        add(masters, "Brands", () -> new FSN_Brands(m -> { }));
        add(masters, "Item Brands", () -> new ITM_Brands(m -> { }));
        add(masters, "Book Publishers", () -> new BookPublisher_Add(SundryMaster.MasterTypes.BOOK_PUBLISHER, m -> { }));
        add(masters, "Book Languages", () -> new BookLanguage_Add(SundryMaster.MasterTypes.BOOK_LANGUAGE, m -> { }));
        add(masters, "Sales Persons", () -> new FSN_SalesP(SundryMaster.MasterTypes.SALES_PERSON, m -> { }));
        // Added to the Company menu after Company Setup, even though the call sits among the
        // master items.
        add(company, "Preferences", PreferenceHome::new);

        JMenu sales = menu(bar, "Sales & Purchases");
        add(sales, "Counter Sale", () -> new Entr_Sale2(0));
        add(sales, "Sale Return", () -> new SaleR(0));
        add(sales, "Purchase", () -> new Purchase(0));
        add(sales, "Purchase (Batch, Margin)", () -> new RStudio_Entr_P(0));
        add(sales, "Stock Journal", () -> new StockJournal(0));
        sales.addSeparator();
        // These entries reuse SaleR and Purchase with a title, a voucher group, two of the strings
        // "O", "I" or "N/A", a print layout and 0, so one window class serves several voucher
        // kinds.
        add(sales, "Sale", () -> new SaleR("SALE", VchGroupIds.SALE, "O", "O", POS_Print.TAX_INVOICE, 0));
        add(sales, "Sales Order", () -> new SaleR("SALES ORDER", VchGroupIds.SALES_ORDER, "N/A", "N/A", POS_Print.SALE_ORDER, 0));
        add(sales, "Quotation", () -> new SaleR("QUOTATION", VchGroupIds.QUOTATION, "N/A", "N/A", POS_Print.QUOTATION, 0));
        add(sales, "Proforma Invoice", () -> new SaleR("PROFORMA INVOICE", VchGroupIds.PROFORMA, "N/A", "N/A", POS_Print.PROFORMA, 0));
        add(sales, "Delivery Challan", () -> new SaleR("DELIVERY CHALLAN", VchGroupIds.CHALLAN, "O", "N/A", POS_Print.CHALLAN, 0));
        add(sales, "Job Order", () -> new SaleR("JOB ORDER", VchGroupIds.JOB_ORDER, "N/A", "N/A", POS_Print.JOB_ORDER, 0));
        add(sales, "Credit Note", () -> new SaleR("CREDIT NOTE", VchGroupIds.CR_NOTE, "N/A", "I", POS_Print.CR_NOTES, 0));
        add(sales, "Purchase Return", () -> new Purchase("PURCHASE RETURN", VchGroupIds.PURCHASE_RETURN, "O", "O", POS_Print.PURCHASE_RETURN, 0));
        add(sales, "Purchase Order", () -> new Purchase("PURCHASE ORDER", VchGroupIds.PURCHASE_ORDER, "N/A", "N/A", POS_Print.PURCHASE_ORDER, 0));
        add(sales, "Goods Receipt Note", () -> new Purchase("GOODS RECEIPT NOTE", VchGroupIds.GRN, "I", "N/A", POS_Print.GRN, 0));
        add(sales, "Debit Note", () -> new Purchase("DEBIT NOTE", VchGroupIds.DR_NOTE, "N/A", "O", POS_Print.DR_NOTES, 0));
        // Below this separator are the trade-specific entry windows.
        sales.addSeparator();
        add(sales, "Clothing: Counter Sale", () -> new Entr_Sale2("CLOTHING COUNTER SALE", true, 0));
        // Entr_UIActions takes an actions factory and an item entry factory. Each entry lambda
        // ignores its second argument and builds from the first.
        add(sales, "Clothing: Purchase", () -> new Entr_UIActions("CLOTHING PURCHASE", VchGroupIds.PURCHASE, "I", "I",
                POS_Print.PURCHASE_INVOICE, UIActions_FSN_P::new, (p, o) -> new ItemEntryUI_P(p), 0));
        add(sales, "Medical: Sale", () -> new Entr_UIActions("MEDICAL SALE", VchGroupIds.SALE, "O", "O",
                POS_Print.TAX_INVOICE, UIActions_MEDX_S::new, (p, o) -> new ItemEntryUI_S(p), 0));
        add(sales, "Medical: Purchase", () -> new Entr_UIActions("MEDICAL PURCHASE", VchGroupIds.PURCHASE, "I", "I",
                POS_Print.PURCHASE_INVOICE, UIActions_MEDX_P::new, (p, o) -> new ItemEntryUI_P(p), 0));
        add(sales, "Optical: Sale", () -> new Entr_UIActions("OPTICAL SALE", VchGroupIds.SALE, "O", "O",
                POS_Print.TAX_INVOICE, UIActions_VSN::new, (p, o) -> new ItemEntryUI_S(p), 0));
        add(sales, "Books: Sale", () -> new Entr_UIActions("BOOKS SALE", VchGroupIds.SALE, "O", "O",
                POS_Print.TAX_INVOICE, UIActions_MEDX_S::new, (p, o) -> new BS09_ItemEntry_S(p), 0));
        add(sales, "Books: Purchase", () -> new Entr_UIActions("BOOKS PURCHASE", VchGroupIds.PURCHASE, "I", "I",
                POS_Print.PURCHASE_INVOICE, UIActions_MEDX_P::new, (p, o) -> new BS09_ItemEntry_P(p), 0));
        sales.addSeparator();
        add(sales, "Purchases by Date", P_Datewise::new);
        add(sales, "Sale Returns by Date", SR_Datewise::new);
        add(sales, "Receipts Against Sales", S_SalrRcpt::new);
        add(sales, "Receipts Against My Sales", S_SalrRcpt_ByCreator::new);
        add(sales, "Receipts Against Sales: Summary", S_SalrRcptSummary::new);
        add(sales, "Purchase: Category Summary", P_CatSummary::new);
        add(sales, "Purchase: Group Summary", P_GrupSummary::new);
        // Goes through purchaseItemDetail, which may return null, instead of a constructor
        // reference.
        add(sales, "Purchase: Item Detail", this::purchaseItemDetail);
        add(sales, "Stock Journal: Items In", ItemSummary_StockIn::new);
        add(sales, "Stock Journal: Items Out", ItemSummary_StockOut::new);
        add(sales, "Stock Journals by Date", JournaDatewise::new);

        return bar;
    }

    /** The purchase lines of the item whose code is asked for, in the application's period. */
    private JInternalFrame purchaseItemDetail() {
        // showInputDialog returns null on cancel. Both that case and a blank entry return null,
        // which open skips.
        String code = JOptionPane.showInputDialog(this, "Item code");
        if (code == null || code.isBlank()) {
            return null;
        }
        // The first two values of the application duration are passed as the range.
        long[] period = Duration.getAppDuration();
        // The code is trimmed before the lookup, and only the item id of the found item is used.
        return new P_ItemDetail(new InventoryLoader().getInventory(code.trim(), 1L).getItemId(), period[0], period[1]);
    }

    /** The expiry report's day count, kept in preference 1019. */
    private JInternalFrame expiryDays() {
        // The two flags make the frame resizable and closable.
        JInternalFrame frame = new JInternalFrame("EXPIRY DAYS", true, true);
        // ExpiryDays gets a callback that receives the chosen day count.
        frame.add(new ExpiryDays(days -> {
            // The count is saved as text, then preferences are reloaded so that later reads see
            // it. Only after that does the frame close.
            new SavePrefs().save(String.valueOf(days), 1019);
            Preference.loadList();
            frame.doDefaultCloseAction();
        }));
        // pack sizes the frame to ExpiryDays, since no size is set.
        frame.pack();
        return frame;
    }

    private JMenu menu(JMenuBar bar, String label) {
        // Appended to the bar, so the order of menus on the bar follows the order of calls.
        JMenu menu = new JMenu(label);
        bar.add(menu);
        return menu;
    }

    private void add(JMenu menu, String label, Supplier<JInternalFrame> window) {
        // Items are appended, so their order within a menu follows the order of calls.
        JMenuItem item = new JMenuItem(label);
        // The supplier runs on each click, not when the menu is built, so every click makes a new
        // frame.
        item.addActionListener(e -> open(window));
        menu.add(item);
    }

    private void open(Supplier<JInternalFrame> window) {
        // The supplier runs here, when an item is chosen or when the constructor calls open.
        JInternalFrame frame = window.get();
        // A null frame, as from a cancelled prompt, means nothing is opened.
        if (frame != null) {
            new WindowOpener(null).Open(frame);
        }
    }
}
