/*
 * Prepares the application's database schema by handing table classes, one after another, to a
 * single DbTables instance and then running the schema upgrade step. The tables are grouped by
 * source package: shared application tables such as logs, companies, users and print settings come
 * first, then accounting, inventory, VSN and inventory voucher tables. The calls run strictly in
 * the listed order on the caller's thread, and the upgrade runs last.
 */
package px.dordatix.db.schema.check;

import com.dordatix.desktop.db2.schema.DbTables;
import com.dordatix.desktop.print.db.T__PrintFormats;
import com.dordatix.desktop.print.db.T__PrintPref;
import com.dordatix.desktop.user.tables.T__AppUsers;
import com.dordatix.desktop.user.tables.T__UserLogin;

import px.accounts.v3.schema.tables.T__AcVchRef;
import px.accounts.v3.schema.tables.T__AcVoucher;
import px.accounts.v3.schema.tables.T__AddressBook;
import px.accounts.v3.schema.tables.T__GstOnRate;
import px.accounts.v3.schema.tables.T__LedgerAccount;
import px.accounts.v3.schema.tables.T__LedgerDetail;
import px.accounts.v3.schema.tables.T__LedgerGroup;
import px.accounts.v3.schema.tables.T__LedgerMaster;
import px.accounts.v3.schema.tables.T__Statutory;
import px.accounts.v3.schema.tables.T__VchNo;
import px.dordatix.db.schema.tables.inv.T__InvBOMItems;
import px.dordatix.db.schema.tables.inv.T__InvBOMMaster;
import px.dordatix.db.schema.tables.inv.T__InventoryCategory;
import px.dordatix.db.schema.tables.inv.T__InventoryCurrency;
import px.dordatix.db.schema.tables.inv.T__InventoryGodown;
import px.dordatix.db.schema.tables.inv.T__InventoryHsn;
import px.dordatix.db.schema.tables.inv.T__InventoryMaster;
import px.dordatix.db.schema.tables.inv.T__InventoryPricing;
import px.dordatix.db.schema.tables.inv.T__InventoryScheme;
import px.dordatix.db.schema.tables.inv.T__InventoryStocks;
import px.dordatix.db.schema.tables.inv.T__InventoryUnits;
import px.dordatix.db.schema.tables.invvch.T__InvCustomers;
import px.dordatix.db.schema.tables.invvch.T__InvVoucherItem;
import px.dordatix.db.schema.tables.invvch.T__InvVoucherMaster;
import px.dordatix.db.schema.tables.invvch.T__InvVoucherSetup;
import px.dordatix.db.schema.tables.invvch.T__Point_System_Config;
import px.dordatix.db.schema.tables.invvch.T__VoucherMaster;
import px.dordatix.db.schema.tables.vsn.T__VSN_LenseDetail;
import px.dordatix.db.schema.tables.vsn.T__VSN_Masters;
import px.dordatix.db.schema.tables.xtra.T__AppCompany;
import px.dordatix.db.schema.tables.xtra.T__AppPreference;
import px.dordatix.db.schema.tables.xtra.T__CompanyInfo;
import px.dordatix.db.schema.tables.xtra.T__DbLog;
import px.dordatix.db.schema.tables.xtra.T__PlaceList;
import px.dordatix.db.schema.tables.xtra.T__SundryMaster;
import px.dordatix.db.schema.tables.xtra.T__SyncLog;
import px.dordatix.db.schema.upgr.DbUpdate;

public class DordaTixTables {

    /*
    *   INITIALIZATION OF DB TABLES
     */
    public void check() {
        // One DbTables is reused for every createTable call below rather than one per table.
        DbTables T = new DbTables();
        // Each call takes the table's class object, so adding a table means importing its class
        // and inserting a line where it belongs in this order.
        T.createTable(T__SyncLog.class);
        T.createTable(T__DbLog.class);
        T.createTable(T__AppCompany.class);
        T.createTable(T__CompanyInfo.class);
        T.createTable(T__AppPreference.class);
        T.createTable(T__AppUsers.class);
        T.createTable(T__UserLogin.class);
        T.createTable(T__PrintPref.class);
        T.createTable(T__PrintFormats.class);
        T.createTable(T__PlaceList.class);
        T.createTable(T__SundryMaster.class);

        // ------------ app tables: (from Accounting Package) ------------
        T.createTable(T__Statutory.class);
        // These classes come from the px.accounts.v3 package; ledger groups and masters are
        // requested before the voucher and ledger detail tables that follow them.
        T.createTable(T__GstOnRate.class);
        T.createTable(T__LedgerGroup.class);
        T.createTable(T__LedgerMaster.class);
        T.createTable(T__AddressBook.class);
        T.createTable(T__AcVoucher.class);
        T.createTable(T__AcVchRef.class);
        T.createTable(T__LedgerAccount.class);
        T.createTable(T__LedgerDetail.class);
        T.createTable(T__VchNo.class);
        // From here the classes come from px.dordatix inventory packages; the inventory master
        // follows its category, godown and unit tables, and BOM master precedes BOM items.
        T.createTable(T__InventoryCategory.class);
        T.createTable(T__InventoryGodown.class);
        T.createTable(T__InventoryUnits.class);
        T.createTable(T__InventoryMaster.class);
        T.createTable(T__InventoryPricing.class);
        T.createTable(T__InventoryStocks.class);
        T.createTable(T__InventoryScheme.class);
        T.createTable(T__InventoryHsn.class);
        T.createTable(T__InvBOMMaster.class);
        T.createTable(T__InvBOMItems.class);
        T.createTable(T__InventoryCurrency.class);
        // The two VSN tables close the inventory group.
        T.createTable(T__VSN_Masters.class);
        T.createTable(T__VSN_LenseDetail.class);
        /**
         * inventory voucher package
         */
        T.createTable(T__VoucherMaster.class);
        // Voucher setup is requested before the voucher master, item, point configuration and
        // customer tables of this package.
        T.createTable(T__InvVoucherSetup.class);
        T.createTable(T__InvVoucherMaster.class);
        T.createTable(T__InvVoucherItem.class);
        T.createTable(T__Point_System_Config.class);
        T.createTable(T__InvCustomers.class);

        // Runs only after every createTable call above has returned; if any of them throws, the
        // upgrade and the remaining tables are never reached.
        new DbUpdate().upgradeDb();
    }
}
