/*
 * Holds the settings and live state of one point-of-sale voucher edited in an internal frame, and
 * routes every item change through the in-memory item list, the voucher master, the database and
 * the screen. Each item operation follows the same path: change POS_Items, recompute the master
 * with calculateMaster, write through POS_toDb, and only when rows were written redraw the table,
 * notify the observer and start background threads for stock, bill sundry and ledger balance.
 * setMaster must be called before setLedger, setInvVoucherType, setInclusiveOfTax or any item
 * operation, since those write into the master. Within this class only autoSave, isEditMode,
 * inclusiveOfTax, roundOffGT and hasAdditionalInfo change behaviour; the other flags are only
 * stored and returned.
 */
package px.dordatix.ui.pos.entr.utils;

import com.dordatix.desktop.conf.Application;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import px.accounts.v3.db.ledger.LedgerBalance;
import px.accounts.v3.models.Ledgers;
import px.dordatix.db.db.inv.godown.Godowns;
import px.dordatix.db.db.inv.stock.Stock_Reconciler;
import px.dordatix.db.db.pos.lezer.Update_BillSundry;
import px.dordatix.db.db.pos.vchitems.VchItemLoader;
import px.dordatix.db.db.pos.vchmaster.VchMaster_Save;
import px.dordatix.db.db.xtra.vch.VchNoUtils;
import px.dordatix.db.db.xtra.vch.VoucherSetup;
import px.dordatix.db.models.inv.InvGodown;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.pos.InvVoucherMaster;
import px.dordatix.db.models.pos.InvVoucherStatus;
import px.dordatix.db.models.pos.InvVoucherType;

public class POS_Components {

    /**
     * Passed to POS_Ledger.updateLedger by each background ledger refresh after an item is added,
     * updated or deleted.
     */
    int LEDGER_VCH_TYPE = 0;

    /**
     * Gates createVchNo: with autoSave off, calculateMaster never assigns a voucher number.
     */
    boolean autoSave = true;
    /**
     * Turned on by reloadMasterUI, so once the first item write succeeds setNextVchNo stops
     * refreshing the next-number label.
     */
    boolean isEditMode = false;

    /**
     * Read by calculateAll when it reapplies the cash discount to every item, and mirrored into
     * the master as "YES" or "NO" by its setter.
     */
    boolean inclusiveOfTax = false;
    boolean loadSalePrice = false;
    boolean counterSale = false;
    /**
     * When true, calculateMaster rounds the grand total to whole units; when false, it keeps two
     * decimals and the round-off comes out as zero.
     */
    boolean roundOffGT = true;
    boolean hasAdditionalInfo = false;
    boolean isCounterSale = false;
    boolean negativeAllowed = true;
    boolean expiredItemAllowd = false;
    boolean salesPerson = false;
    boolean incentiveInItem = false;
    boolean incentiveInItemTotal = true;
    boolean incentiveDuringSale = false;

    // item disc
    boolean itemDiscAllowed = true;
    boolean itemDiscInP = true;

    // free qnty allowed
    boolean freeQntyAllowed = true;

    // allow duplicate item in list
    boolean allowDuplicateItem = false;

    // multi godown enabled
    boolean hasMultipleGodown = false;

    // batch
    boolean batchEnabled = false;
    boolean autoCreateBatch = false;
    boolean generateBatchNo = false;

    // barcode
    boolean generateBarcode = false;

    // allow changing sale price
    boolean modifySalePrice = false;

    // enable item description
    boolean enableItemDescr = false;

    // enable 3rd unit
    boolean enable3rdUnit = false;

    // allow price change (selling rate)
    boolean priceChangeAllowed = true;

    // enable item live search
    boolean enableLiveSearch = true;

    // enabel item volume/area calc.
    boolean enableVolumeCalc = true;
    boolean enableAreaCalc = true;

    // user permissions
    boolean userCanChangePrice = true;
    boolean userCanDiscountItem = true;
    boolean userCanDiscountVch = true;
    boolean userCanEditInvoice = true;
    boolean userCanCreateInvoice = true;
    boolean userCanPrintInvoice = true;
    boolean iAmAdmin = true;

    double creditLimit = 0;
    /**
     * Set by showBalance and passed to the observer again by every reloadMasterUI.
     */
    double ledgerBalance = 0;

    int schemeId = 0;

    /**
     * Default godown used until setInvVoucherType replaces it with the voucher type's default.
     */
    long godownId = 1;

    POS_UI posUI;
    POS_Items posItems;
    InvVoucherType invVchType;
    POSObserver observer;

    BigDecimal ONE_HUNDRED = new BigDecimal("100");

    /**
     * Empty until setGodowns loads it, and getGodownId(int) indexes into it.
     */
    ArrayList<InvGodown> godowns = new ArrayList<>();

    JInternalFrame frame;
    JTable item_table;
    InvVoucherMaster master;
    /**
     * Starts as an empty Ledgers so reloadMasterUI can read a credit limit before any party is
     * chosen.
     */
    Ledgers ledger = new Ledgers();

    public Ledgers getLedger() {
        return ledger;
    }

    /**
     * Copies the party's name, address, phone and GSTN into the master and derives its two GST
     * flags. Calling this after setInvVoucherType is what puts the chosen party's id on the
     * master, because setInvVoucherType writes the type's default party ledger id.
     */
    public void setLedger(Ledgers ledger) {
        this.ledger = ledger;
        master.setLedgerId(ledger.getId());
        master.setLedgerName(ledger.getLedgerName());
        master.setName(ledger.getLedgerName());
        master.setAddress(ledger.getAddress());
        master.setPhoneNo(ledger.getPhoneNo());
        master.setBuyerGSTN(ledger.getGstn());

        // load if interstate or local, and if registered or not
        String isInterState = Application.getCompany().getState().toLowerCase().equals(ledger.getState().toLowerCase())
                ? "N"
                : "Y";
        // An empty GSTN marks the buyer unregistered ("N"); any non-empty text counts as
        // registered.
        String isRegistered = ledger.getGstn().isEmpty() ? "N" : "Y";

        master.setIsInterstate(isInterState);
        master.setIsGSTRegistered(isRegistered);
    }

    /**
     * POS_UI receives this component, so it can call back into it; the master is still null here
     * and must be supplied through setMaster.
     */
    public POS_Components(JInternalFrame frame, POSObserver observer) {
        this.frame = frame;
        this.observer = observer;
        this.posUI = new POS_UI(frame, this);
        this.posItems = new POS_Items();
    }

    public void setMaster(InvVoucherMaster master) {
        this.master = master;
    }

    public InvVoucherMaster getMaster() {
        return this.master;
    }

    public POS_UI getPosUI() {
        return posUI;
    }

    public void setLedgerVchType(int type) {
        this.LEDGER_VCH_TYPE = type;
    }

    public int getLedgerVchType() {
        return this.LEDGER_VCH_TYPE;
    }

    public POSObserver getObserver() {
        return observer;
    }

    public JInternalFrame getFrame() {
        return frame;
    }

    public void setGodowns() {
        this.godowns = Godowns.getList();
    }

    public ArrayList<InvGodown> getGodowns() {
        return this.godowns;
    }

    /**
     * A negative row is clamped to 0, so -1 returns the first godown's id; an empty list or a row
     * past the end throws IndexOutOfBoundsException.
     */
    public long getGodownId(int row) {
        return godowns.get(row < 0 ? 0 : row).getId();
    }

    public void setGodownId(long id) {
        godownId = id;
    }

    public long getGodownId() {
        return godownId;
    }

    /**
     * Takes the first voucher type configured for the group.
     */
    public void setInvVoucherType(int vchGroup) {
        this.setInvVoucherType(vchGroup, 0);
    }

    /**
     * The index must lie within the list VoucherSetup returns for the group, or get throws
     * IndexOutOfBoundsException.
     */
    public void setInvVoucherType(int vchGroup, int index) {
        // copy voucher type
        ArrayList<InvVoucherType> tList = VoucherSetup.getList(vchGroup);
        setInvVoucherType(tList.get(index));
    }

    /**
     * Copies prefix, group, type name, posting ledgers and print name from the type into the
     * master. A type with default godown 0 leaves godownId at 1.
     */
    public void setInvVoucherType(InvVoucherType invVchType) {
        this.invVchType = invVchType;
        this.godownId = invVchType.getDefaultGodown() == 0 ? 1 : invVchType.getDefaultGodown();

        // set voucher info
        master.setPrefix(invVchType.getVchPrefix());
        master.setVchGroup(invVchType.getGroupId());
        master.setVchType(invVchType.getVoucherName());
        // set ledgers
        master.setLedgerId(invVchType.getPartyLedgerId());
        master.setAcLedger(invVchType.getAcLedgerId());
        master.setTaxLedger(invVchType.getTaxLedgerId());
        master.setExtraChargeLedger(invVchType.getExtChargeLedgerId());
        master.setAdjustmentLedger(invVchType.getAdjustmentLedgerId());
        master.setRoundOffLedger(invVchType.getRoundOffLedgerId());
        // set printer info
        master.setPrintName(invVchType.getPrintName());
    }

    public InvVoucherType getInvVoucherType() {
        return this.invVchType;
    }

    public POS_Items getPosItems() {
        return posItems;
    }

    /**
     * The table is configured before the actions that operate on it are installed.
     */
    public void setupUI(JTable table) {
        this.item_table = table;
        this.posUI.setupTable(item_table);
        this.posUI.initActions();
    }

    /**
     * Passes the list posItems already holds through the full add path below.
     */
    public void addAll() {
        addAll(posItems.getItemList());
    }

    /**
     * Unlike addItem, this performs the stock update on the calling thread, neither calls
     * observer.onItemIO nor refreshes bill sundry or ledger balance, and the master is recomputed
     * before the database write.
     */
    public void addAll(ArrayList<InvVoucher> list) {
        posItems.addItems(list);
        posUI.updateTable(posItems);
        calculateMaster();

        // Only a write that touched rows leads to a master reload and stock change; the items stay
        // in memory either way.
        int rows = new POS_toDb(this, observer).addItems(list);
        if (rows > 0) {
            reloadMasterUI();
            new POS_Stock(list).onAddAll();
        }
    }

    /**
     * Rewrites every stored item through POS_toDb.
     */
    public void updateAllItems() {
        new POS_toDb(this, observer).updateAllItems();
    }

    public void updateStock(ArrayList<InvVoucher> list) {
    }

    /**
     * The item enters the list and the master is recomputed, which can assign the voucher number
     * on the first item, before the database write. If no row is written the item stays in memory
     * but is not added to the table.
     */
    public void addItem(InvVoucher vch) {
        long start = System.currentTimeMillis();

        posItems.addItem(vch);
        calculateMaster();

        int rows = new POS_toDb(this, observer).addItem(vch);
        if (rows > 0) {
            posUI.AddToTable(vch);
            observer.onItemIO();
            reloadMasterUI();

            // compute stock and sundry
            new Thread(() -> new POS_Stock(vch).onAdd()).start();
            new Thread(() -> new Update_BillSundry(master).onItemAdd(vch)).start();

            // compute ledger balance
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
        }

        // Elapsed milliseconds for the whole add, printed to standard output.
        long end = System.currentTimeMillis();
        System.out.println("Item added. Time taken: " + (end - start));
    }

    /**
     * The replacement takes the stored item's id so the database update hits the same row, and the
     * old item is kept so the stock thread can be given both versions.
     */
    public void updateItem(InvVoucher vch, int index) {
        long start = System.currentTimeMillis();
        InvVoucher oldVch = posItems.getVoucher(index);

        // set previous id to replace
        vch.setId(oldVch.getId());

        posItems.updateItem(vch, index);
        calculateMaster();

        // Both versions go to the writer; on zero rows the in-memory list and master already hold
        // the new values, but the table is not redrawn.
        int rows = new POS_toDb(this, observer).updateItem(vch, oldVch);
        if (rows > 0) {
            posUI.updateTable(posItems);
            observer.onItemIO();
            reloadMasterUI();

            // compute stock and sundry
            new Thread(() -> new POS_Stock(vch).onUpdate(oldVch)).start();
            new Thread(() -> new Update_BillSundry(master).onItemUpdate(vch)).start();

            // compute ledger balance
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
        }
        long end = System.currentTimeMillis();
        System.out.println("Item updated. Time taken: " + (end - start));
    }

    /**
     * Counter-sale variant: the new item is inserted at position 0 so the latest entry shows
     * first, and the whole table is redrawn rather than appended to.
     */
    public void addItemCS(InvVoucher vch) {
        posItems.addItem(0, vch);
        calculateMaster();

        int rows = new POS_toDb(this, observer).addItem(vch);
        if (rows > 0) {
            posUI.updateTable(posItems);
            observer.onItemIO();
            reloadMasterUI();

            // compute stock and sundry
            new Thread(() -> new POS_Stock(vch).onAdd()).start();
            new Thread(() -> new Update_BillSundry(master).onItemAdd(vch)).start();

            // compute ledger balance
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
        }
    }

    /**
     * Counter-sale edit moves the row to the top before replacing it; editing index 3 first shifts
     * that item to index 0, then overwrites index 0 with the new voucher.
     */
    public void updateItemCS(InvVoucher vch, int index) {
        InvVoucher oldVch = posItems.getVoucher(index);

        // set previous id to replace
        vch.setId(oldVch.getId());

        posItems.shiftItemToTop(index);
        posItems.updateItem(vch, 0);
        calculateMaster();

        int rows = new POS_toDb(this, observer).updateItem(vch, oldVch);
        if (rows > 0) {
            posUI.updateTable(posItems);
            observer.onItemIO();
            reloadMasterUI();

            // compute stock and sundry
            new Thread(() -> new POS_Stock(vch).onUpdate(oldVch)).start();
            new Thread(() -> new Update_BillSundry(master).onItemUpdate(vch)).start();

            // compute ledger balance
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
        }
    }

    /**
     * The item is captured before removal because the stock and bill sundry threads need it after
     * it has left the list.
     */
    public void deleteItem(int index) {
        long start = System.currentTimeMillis();

        InvVoucher oldVch = posItems.getVoucher(index);
        posItems.removeItem(index);
        calculateMaster();

        int rows = new POS_toDb(this, observer).deleteItem(oldVch);
        if (rows > 0) {
            posUI.updateTable(posItems);
            observer.onItemIO();
            reloadMasterUI();

            // compute stock, ledger and sundry
            new Thread(() -> new POS_Stock(oldVch).onDelete()).start();
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
            // Bill sundry is refreshed with the removed item through the same onItemUpdate call
            // used for edits.
            new Thread(() -> new Update_BillSundry(master).onItemUpdate(oldVch)).start();
        }
        long end = System.currentTimeMillis();
        System.out.println("Item deleted. Time taken: " + (end - start));
    }

    /**
     * Clears every item. The database delete and the synchronous stock and sundry updates run
     * while posItems still holds the items, because removeItems below empties the list they read.
     */
    public void deleteItems() {

        int rows = new POS_toDb(this, observer).deleteAllItems();
        if (rows > 0) {
            new POS_Stock(posItems.getItemList()).onDeleteAll();
            new Update_BillSundry(master).delete(posItems.getItemList());
            new Thread(() -> new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE)).start();
        }

        // update ui
        posItems.removeItems();
        posUI.updateTable(posItems);
        calculateMaster();
        updateMaster(true, true);
    }

    /**
     * Saves the master, together with its ledger postings when updateLedgers is true, and then
     * refreshes the master display if asked.
     */
    public void updateMaster(boolean reloadUI, boolean updateLedgers) {
        if (updateLedgers) {
            new POS_toDb(this, observer).updateMasterNLedger();
        } else {
            new POS_toDb(this, observer).updateMaster();
        }

        if (reloadUI) {
            reloadMasterUI();
        }
    }

    /**
     * Reapplies the master's cash discount percentage to every item, then rebuilds totals, master
     * and table in that order. new BigDecimal(double) keeps the exact binary value of the
     * percentage, so 2.1 becomes a long fraction, not 2.10.
     */
    public void calculateAll() {
        System.out.println("tax is inclusive: " + inclusiveOfTax);

        // Results are collected into a fresh list and swapped in whole, so posItems is not
        // modified while it is being read.
        ArrayList<InvVoucher> tempList = new ArrayList<>();

        for (int i = 0; i < posItems.getItemCount(); i++) {
            InvVoucher invVch = posItems.getVoucher(i);
            invVch = new POS_InvVoucher().calculateCashDisc(
                    new BigDecimal(master.getCashDiscPercentage()),
                    inclusiveOfTax, invVch);

            tempList.add(invVch);
        }

        posItems.setItemList(tempList);
        posItems.calculateTotal();
        calculateMaster();
        reloadMasterUI();
        posUI.updateTable(posItems);
    }

    /**
     * Assigns the number once per voucher: it returns early when auto-save is off or the serial
     * number is already above zero, otherwise it takes the next number for the voucher type and
     * stamps the current fiscal year.
     */
    private void createVchNo() {
        if (!isAutoSave()) {
            return;
        }

        if (master.getSlNo() > 0) {
            return;
        }

        // set props
        VchNoUtils vchNoUtils = new VchNoUtils();
        vchNoUtils.loadMaxNum(master.getVchType());
        master.setfYear(Application.FISCAL_YEAR);
        master.setSlNo(vchNoUtils.getNextNum());
        master.setVchNo(vchNoUtils.getVchNo());
    }

    /**
     * Copies item counts and amounts from posItems into the master as doubles, then derives
     * round-off and grand total; every item operation calls this before touching the database.
     */
    public void calculateMaster() {
        createVchNo();

        // set pos items values
        master.setItemCount(posItems.getItemCount());
        master.setTotalQnty(posItems.getQntyBilled());

        master.setSumMRP(posItems.getMrpTotal().doubleValue());
        master.setSumBilledAmount(posItems.getBilledAmount().doubleValue());
        master.setSumBilledAmountInclTax(posItems.getBilledAmountInclTax().doubleValue());
        master.setSumTreadDiscount(posItems.getTreadDiscA().doubleValue());
        master.setCashDiscAmount(posItems.getCashDiscA().doubleValue());
        master.setTotalDiscAmount(posItems.getDiscA().doubleValue());
        master.setSumTreadDiscountInclTax(posItems.getTreadDiscAInTax().doubleValue());
        master.setCashDiscAmountInclTax(posItems.getCashDiscAInTax().doubleValue());
        master.setTotalDiscAmountInclTax(posItems.getDiscAInTax().doubleValue());
        master.setSumItemTotal(posItems.getItemTotal().doubleValue());
        master.setSumBillSundry(posItems.getBillSundryTotal().doubleValue());
        master.setTaxableValue(posItems.getTaxableAmount().doubleValue());
        master.setTaxAmount(posItems.getTaxAmount().doubleValue());
        master.setTotalAmount(posItems.getTotalAmountInclTax().doubleValue());

        // round off grand total
        BigDecimal totalAm = new BigDecimal(master.getTotalAmount()).setScale(2, RoundingMode.HALF_UP);
        BigDecimal adjst = new BigDecimal(master.getAdjustment()).setScale(2, RoundingMode.HALF_UP);
        BigDecimal extChrg = new BigDecimal(master.getExtraCharge()).setScale(2, RoundingMode.HALF_UP);

        BigDecimal tempTotal = totalAm.add(extChrg).subtract(adjst).setScale(2, RoundingMode.HALF_UP);

        BigDecimal grandTotal = tempTotal.setScale(roundOffGT ? 0 : 2, RoundingMode.HALF_UP);
        // The round-off is stored as the absolute difference, so 1239.40 rounding down to 1239
        // also records 0.40.
        BigDecimal roundOff = grandTotal.compareTo(tempTotal) > 0 ? grandTotal.subtract(tempTotal)
                : tempTotal.subtract(grandTotal);

        master.setRoundOff(roundOff.setScale(2, RoundingMode.HALF_UP).doubleValue());
        master.setGrandTotal(grandTotal.doubleValue());
    }

    /**
     * Replaces the in-memory items with those stored under the master's id and redraws; the master
     * totals are not recomputed here.
     */
    public void reloadItems() {
        ArrayList<InvVoucher> list = new VchItemLoader()
                .byMasterId(master.getId()).getList();
        posItems.setItemList(list);
        posUI.setMaster(master);
        posUI.updateTable(posItems);
        observer.updateUI(posUI);
    }

    /**
     * Soft delete: items are deleted and their stock and sundry reversed, then the master is kept,
     * marked inactive ("N") and recomputed from an empty list so its totals fall to zero. Ledger
     * entries and the receipt are removed only when that master save writes rows.
     */
    public void deleteInvoice() {
        // soft remove

        int rows = new POS_toDb(this, observer).deleteAllItems();
        if (rows > 0) {
            new POS_Stock(posItems.getItemList()).onDeleteAll();
            new Update_BillSundry(master).delete(posItems.getItemList());
        }

        posItems.removeItems();

        master.setIsActive("N");
        calculateMaster();

        rows = new POS_toDb(this, observer).updateMaster();
        if (rows > 0) {
            new POS_Ledger(master).onInvoiceDelete();
            new POS_Receipt(this).delete();
        }
    }

    /**
     * Hands the current items to Stock_Reconciler.
     */
    public void reconcileStock() {
        new Stock_Reconciler().reconcileVoucherItems(posItems.getItemList());
    }

    /**
     * Entering edit mode here is what makes setNextVchNo stop updating its label.
     */
    public void reloadMasterUI() {
        setIsEditMode(true);
        posUI.setMaster(master);
        observer.updateUI(posUI);
        observer.onLedgerBalanceChange(ledgerBalance, ledger.getCreditLimit());
    }

    /**
     * Only a voucher not yet in edit mode shows a predicted number; the master is pushed to the UI
     * first so the label is built from the current voucher type.
     */
    public void setNextVchNo(JLabel l) {
        if (!isEditMode) {
            posUI.setMaster(master);
            posUI.setNextVchNo(l);
        }
    }

    /**
     * Nothing is shown unless additional info was enabled through setHasAdditionalInfo.
     */
    public void showAdditionalInfo(InvVoucher voucher) {
        if (hasAdditionalInfo) {
            System.out.println("Additional Information Exists.." + voucher);
            observer.showAdditional(voucher);
        }
    }

    /**
     * Shows what the party's balance will be after this bill: a stored balance of 5000 with a
     * grand total of 1240 reports 3760.
     */
    public void showBalance() {
        // fetch ledger balance
        ledgerBalance = new LedgerBalance().getBalance(master.getLedgerId());
        ledgerBalance = ledgerBalance - master.getGrandTotal();
        System.out.println("Ledger Balance: " + ledgerBalance);
        observer.onLedgerBalanceChange(ledgerBalance, ledger.getCreditLimit());
    }

    /**
     * Holding marks the master "ON-HOLD" with the hold status code; releasing clears the text and
     * restores the active code. Only the status is saved.
     */
    public void holdVoucher(boolean hold) {
        master.setVchStatus(hold ? "ON-HOLD" : "");
        master.setVchStatusCode(hold ? InvVoucherStatus.STATUS_HOLD : InvVoucherStatus.STATUS_ACTIVE);
        new VchMaster_Save(master).changeStatus();
    }

    public void resetVoucher() {
        observer.resetVoucher();
    }

    /**
     * Re-enables auto-save and closes the frame, which is now disposed rather than hidden.
     */
    public void resetVoucher(long id) {
        setAutoSave(true);
        frame.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        frame.doDefaultCloseAction();
    }

    /*-----------------------------------------------------------------------*/
    public boolean isEditMode() {
        return isEditMode;
    }

    public void setIsEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    /*-----------------------------------------------------------------------*/
    public boolean isAutoSave() {
        return autoSave;
    }

    /**
     * Only switching auto-save on changes the close behaviour; switching it off leaves whatever
     * close operation was already set.
     */
    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
        if (autoSave) {
            frame.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        }
    }

    /*-----------------------------------------------------------------------*/
    public boolean isInclusiveOfTax() {
        return inclusiveOfTax;
    }

    /**
     * The master stores the flag as "YES" or "NO" text.
     */
    public void setInclusiveOfTax(boolean inclusiveOfTax) {
        this.inclusiveOfTax = inclusiveOfTax;
        master.setIsInclusiveOfTax(inclusiveOfTax ? "YES" : "NO");
    }

    /*-----------------------------------------------------------------------*/
    public boolean isLoadSalePrice() {
        return loadSalePrice;
    }

    public void setLoadSalePrice(boolean loadSalePrice) {
        this.loadSalePrice = loadSalePrice;
    }

    /*-----------------------------------------------------------------------*/
    public boolean isCounterSale() {
        return counterSale;
    }

    public void setCounterSale(boolean counterSale) {
        this.counterSale = counterSale;
    }

    /*-----------------------------------------------------------------------*/
    public void setHasAdditionalInfo(boolean hasAdditionalInfo) {
        this.hasAdditionalInfo = hasAdditionalInfo;
    }

    public boolean hasAdditionalInfo() {
        return hasAdditionalInfo;
    }

    /*-----------------------------------------------------------------------*/
    public boolean isRoundOffGT() {
        return roundOffGT;
    }

    public void setRoundOffGT(boolean roundOffGT) {
        this.roundOffGT = roundOffGT;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public int getSchemeId() {
        return this.schemeId;
    }

    /**
     * Writes the same counterSale field as setCounterSale, which isCounterSale reads.
     */
    public void setIsCounterSale(boolean isCounterSale) {
        this.counterSale = isCounterSale;
    }

    public void setNegativeAllowed(boolean negativeAllowed) {
        this.negativeAllowed = negativeAllowed;
    }

    public boolean isNegativeAllowed() {
        return this.negativeAllowed;
    }

    public void setItemDiscAllowed(boolean itemDiscAllowed) {
        this.itemDiscAllowed = itemDiscAllowed;
    }

    public void setItemDiscInP(boolean itemDiscInP) {
        this.itemDiscInP = itemDiscInP;
    }

    public void setFreeQntyAllowed(boolean freeQntyAllowed) {
        this.freeQntyAllowed = freeQntyAllowed;
    }

    public boolean isItemDiscAllowed() {
        return this.itemDiscAllowed;
    }

    public boolean isItemDiscInP() {
        return this.itemDiscInP;
    }

    public boolean isFreeQntyAllowed() {
        return this.freeQntyAllowed;
    }

    public void setAllowDuplicateItem(boolean allowDuplicateItem) {
        this.allowDuplicateItem = allowDuplicateItem;
    }

    public void setHasMultipleGodown(boolean hasMultipleGodown) {
        this.hasMultipleGodown = hasMultipleGodown;
    }

    public void setBatchEnabled(boolean batchEnabled) {
        this.batchEnabled = batchEnabled;
    }

    public void setEnableItemDescr(boolean enableItemDescr) {
        this.enableItemDescr = enableItemDescr;
    }

    public void setEnable3rdUnit(boolean enable3rdUnit) {
        this.enable3rdUnit = enable3rdUnit;
    }

    public void setiAmAdmin(boolean iAmAdmin) {
        this.iAmAdmin = iAmAdmin;
    }

    public boolean isDuplicateItemAllowed() {
        return this.allowDuplicateItem;
    }

    public boolean hasMultipleGodown() {
        return hasMultipleGodown;
    }

    public boolean isBatchEnabled() {
        return batchEnabled;
    }

    public boolean isEnableItemDescr() {
        return enableItemDescr;
    }

    public boolean isEnable3rdUnit() {
        return enable3rdUnit;
    }

    public boolean iAmAdmin() {
        return iAmAdmin;
    }

    public void setExpiredItemAllowd(boolean expiredItemAllowd) {
        this.expiredItemAllowd = expiredItemAllowd;
    }

    public boolean isExpiredItemAllowd() {
        return this.expiredItemAllowd;
    }

    public void setUserCanChangePrice(boolean userCanChangePrice) {
        this.userCanChangePrice = userCanChangePrice;
    }

    public void setUserCanDiscountItem(boolean userCanDiscountItem) {
        this.userCanDiscountItem = userCanDiscountItem;
    }

    public void setUserCanDiscountVch(boolean userCanDiscountVch) {
        this.userCanDiscountVch = userCanDiscountVch;
    }

    public boolean isUserCanChangePrice() {
        return userCanChangePrice;
    }

    public boolean isUserCanDiscountItem() {
        return userCanDiscountItem;
    }

    public boolean isUserCanDiscountVch() {
        return userCanDiscountVch;
    }

    public void setUserCanEditInvoice(boolean userCanEditInvoice) {
        this.userCanEditInvoice = userCanEditInvoice;
    }

    public boolean isUserCanEditInvoice() {
        return userCanEditInvoice;
    }

    public void setUserCanCreateInvoice(boolean userCanCreateInvoice) {
        this.userCanCreateInvoice = userCanCreateInvoice;
    }

    public boolean isUserCanCreateInvoice() {
        return userCanCreateInvoice;
    }

    public boolean isAutoCreateBatch() {
        return autoCreateBatch;
    }

    public void setAutoCreateBatch(boolean autoCreateBatch) {
        this.autoCreateBatch = autoCreateBatch;
    }

    public boolean isPriceChangeAllowed() {
        return priceChangeAllowed;
    }

    public void setPriceChangeAllowed(boolean priceChangeAllowed) {
        this.priceChangeAllowed = priceChangeAllowed;
    }

    public void setEnableLiveSearch(boolean enableLiveSearch) {
        this.enableLiveSearch = enableLiveSearch;
    }

    public boolean isEnableLiveSearch() {
        return this.enableLiveSearch;
    }

    public boolean isEnableAreaCalc() {
        return enableAreaCalc;
    }

    public boolean isEnableVolumeCalc() {
        return enableVolumeCalc;
    }

    public void setEnableVolumeCalc(boolean enableVolumeCalc) {
        this.enableVolumeCalc = enableVolumeCalc;
    }

    public void setEnableAreaCalc(boolean enableAreaCalc) {
        this.enableAreaCalc = enableAreaCalc;
    }

    public void setGenerateBatchNo(boolean generateBatchNo) {
        this.generateBatchNo = generateBatchNo;
    }

    public void setGenerateBarcode(boolean generateBarcode) {
        this.generateBarcode = generateBarcode;
    }

    public boolean isGenerateBatchNo() {
        return this.generateBatchNo;
    }

    public boolean isGenerateBarcode() {
        return this.generateBarcode;
    }

    public boolean isSalesPerson() {
        return salesPerson;
    }

    public void setSalesPerson(boolean salesPerson) {
        this.salesPerson = salesPerson;
    }

    public boolean isIncentiveInItem() {
        return incentiveInItem;
    }

    public void setIncentiveInItem(boolean incentiveInItem) {
        this.incentiveInItem = incentiveInItem;
    }

    public void setIncentiveInItemTotal(boolean incentiveInItemTotal) {
        this.incentiveInItemTotal = incentiveInItemTotal;
    }

    public boolean isIncentiveInItemTotal() {
        return this.incentiveInItemTotal;
    }

    public void setIncentiveDuringSale(boolean incentiveDuringSale) {
        this.incentiveDuringSale = incentiveDuringSale;
    }

    public boolean isIncentiveDuringSale() {
        return this.incentiveDuringSale;
    }

    public boolean isUserCanPrintInvoice() {
        return this.userCanPrintInvoice;
    }

    public void setUserCanPrintInvoice(boolean userCanPrintInvoice) {
        this.userCanPrintInvoice = userCanPrintInvoice;
    }

    public void setModifySalePrice(boolean modifySalePrice) {
        this.modifySalePrice = modifySalePrice;
    }

    /**
     * Each call also prints the current value to standard output.
     */
    public boolean isModifySalePrice() {
        System.out.println("modify sale price: " + this.modifySalePrice);
        return this.modifySalePrice;
    }
}
