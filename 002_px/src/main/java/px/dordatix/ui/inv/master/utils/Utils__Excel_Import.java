/*
 * Imports inventory items from a spreadsheet into the database. The import button picks an Excel
 * file, and loadFile copies its data rows into the shared table model. prepareItem then turns each
 * table row into a ViewInventory, finding or creating the group, category and brand records, and
 * it requires a tax record that matches the row's percentage. Save is enabled only when every row
 * was prepared; it runs insert on a new thread, which writes a master, price and stock record for
 * each item. Both setupUI methods must be called before setAction and before any load, because the
 * listeners use the table, model, style, label and bar.
 */
package px.dordatix.ui.inv.master.utils;

import com.dordatix.desktop.db2.query.AutoIncrement;
import com.dordatix.desktop.utils.files.Excel_Reader;
import com.dordatix.desktop.utils.files.Table_XLSExport;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.accounts.v3.db.tax.TaxLoader;
import px.accounts.v3.models.Statutory;
import px.dordatix.db.db.inv.category.CategoryLoader;
import px.dordatix.db.db.inv.category.CategorySave;
import px.dordatix.db.db.inv.master.InventoryList;
import px.dordatix.db.db.inv.master.InventorySave;
import px.dordatix.db.db.inv.price.InvPriceFactory;
import px.dordatix.db.db.inv.units.UnitLoader;
import px.dordatix.db.db.xtra.masters.SundryMasterLoader;
import px.dordatix.db.db.xtra.masters.SundryMasterSave;
import px.dordatix.db.models.inv.InvCategory;
import px.dordatix.db.models.inv.InvMaster;
import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.xtra.SundryMaster;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.FilePicker;
import uistyle.table.style.TableStyle;

/**
 * @abstract To import inventory
 */
public class Utils__Excel_Import {

    /**
     * Rows read from the spreadsheet with the header row dropped; each one becomes one table row.
     */
    ArrayList<Object[]> csvList;
    /**
     * Items built by prepareItem, one per table row in the same order; insert saves from this
     * list, so it is rebuilt after every change to the table. generateSample also overwrites it
     * with the existing inventory.
     */
    ArrayList<ViewInventory> viewInv;
    JInternalFrame frame;
    JTable table;
    DefaultTableModel tModel;
    JProgressBar pBar;
    JLabel lMessage;
    TableStyle ts;
    JButton btnSave;

    // column
    private static final int COL_CODE = 0;
    /**
     * Column indexes used to read rows in prepareItem and to lay out and export rows in
     * generateSample, so import and export share one column order.
     */
    private static final int COL_NAME = 1;
    private static final int COL_HSN = 2;
    private static final int COL_TAX = 3;
    private static final int COL_GROUP = 4;
    private static final int COL_CATEGORY = 5;
    private static final int COL_BRAND = 6;
    private static final int COL_MRP = 7;
    private static final int COL_PPRICE = 8;
    private static final int COL_SPRICE = 9;
    private static final int COL_UNIT = 10;
    private static final int COL_ALT_UNIT = 11;
    private static final int COL_CONVERSION = 12;
    private static final int COL_STOCK = 13;

    /**
     * The frame is the parent for the file chooser and the export window, and it is closed after a
     * complete import.
     */
    public Utils__Excel_Import(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Binds the table and its model; the cast needs the table to use a DefaultTableModel.
     */
    public void setupUI(JTable table) {
        this.table = table;
        this.tModel = (DefaultTableModel) table.getModel();

        ts = new TableStyle(table);
        ts.changeHeader();
        ts.autoResize();
    }

    /**
     * The bar starts hidden; each long step shows it while it runs.
     */
    public void setupUI(JLabel lMessage, JProgressBar pBar) {
        this.pBar = pBar;
        this.lMessage = lMessage;
        pBar.setVisible(false);
    }

    public void setAction(JButton btnImport, JTextField tf_fileName, JButton btnSave) {
        this.btnSave = btnSave;
        // Save stays disabled until prepareItem has built an item for every row.
        this.btnSave.setEnabled(false);

        btnImport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                FilePicker picker = new FilePicker(frame).buildXLFileChooser();
                picker.pickFile(file -> {
                    String fileName = file.getAbsolutePath();
                    tf_fileName.setText(fileName);
                    loadFile(fileName);
                });
            }
        });

        // Save is disabled on the event thread before insert starts on a new thread, and import is
        // disabled from that thread; neither is re-enabled here.
        btnSave.addActionListener(e -> {
            btnSave.setEnabled(false);
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    btnImport.setEnabled(false);
                    insert();
                }
            };

            new Thread(r).start();
        });

        TableKeysAction tKeys = new TableKeysAction(table);
        // Deleting the selected row rebuilds every item, so viewInv stays one-to-one with the
        // remaining table rows.
        tKeys.runOnKey(KeyEvent.VK_DELETE, () -> {
            pBar.setVisible(true);
            pBar.setIndeterminate(true);

            tModel.removeRow(table.getSelectedRow());
            tModel.fireTableDataChanged();

            prepareItem();
            pBar.setVisible(false);
        });
    }

    /**
     * The first row read is taken as the header and removed, so the reader must return at least
     * one row; the remaining rows replace the table contents and are then checked by prepareItem.
     */
    private void loadFile(String fileName) {
        pBar.setVisible(true);
        pBar.setIndeterminate(true);

        Excel_Reader reader = new Excel_Reader(fileName, 0, 14);
        reader.read();

        csvList = reader.getXLData();
        csvList.remove(0); // remove header
        ts.clearRows();
        for (Object[] str : csvList) {
            tModel.addRow(str);
        }

        tModel.fireTableDataChanged();
        prepareItem();

        pBar.setVisible(false);

    }

    /**
     * Rows are read from the table and not from csvList, so rows deleted with the Delete key are
     * left out.
     */
    private void prepareItem() {
        lMessage.setText("Checking items");
        pBar.setVisible(true);
        pBar.setIndeterminate(true);

        viewInv = new ArrayList<>();
        long groupId = 0, catId = 0, brandId = 0;
        double conv = 1;

        for (int i = 0; i < table.getRowCount(); i++) {
            try {

                lMessage.setText("Checking item  " + (i + 1));

                ViewInventory vi = new ViewInventory();

                // Each cell goes through toString, so an empty cell must hold an empty string and
                // not null; text is upper-cased so that lookups and saved names share one case.
                String code = table.getValueAt(i, COL_CODE).toString().toUpperCase();
                String name = table.getValueAt(i, COL_NAME).toString().toUpperCase();
                String hsn = table.getValueAt(i, COL_HSN).toString().toUpperCase();
                // Only the percent sign is removed from the tax, so "18%" parses as 18.0.
                String tax = table.getValueAt(i, COL_TAX).toString().replace("%", "");
                String group = table.getValueAt(i, COL_GROUP).toString().toUpperCase();
                String category = table.getValueAt(i, COL_CATEGORY).toString().toUpperCase();
                String brand = table.getValueAt(i, COL_BRAND).toString().toUpperCase();

                // Thousands separators are removed before parsing, so "1,250.50" becomes 1250.50.
                String mrp = table.getValueAt(i, COL_MRP).toString().toUpperCase().replace(",", "");
                String cost = table.getValueAt(i, COL_PPRICE).toString().toUpperCase().replace(",", "");
                String price = table.getValueAt(i, COL_SPRICE).toString().toUpperCase().replace(",", "");

                String unit = table.getValueAt(i, COL_UNIT).toString().toUpperCase();
                String altUnit = table.getValueAt(i, COL_ALT_UNIT).toString().toUpperCase();
                String convrsn = table.getValueAt(i, COL_CONVERSION).toString().toUpperCase();
                String stock = table.getValueAt(i, COL_STOCK).toString().toUpperCase();

                // A blank group or category defaults to id 2 or 3, and a blank brand gives 0. A
                // named lookup that returns id 0 leads to a new record being created below.
                groupId = group.isEmpty() ? 2 : new CategoryLoader().getByName(group).get().getId();
                catId = category.isEmpty() ? 3 : new CategoryLoader().getByName(category).get().getId();
                brandId = brand.isEmpty() ? 0 : new SundryMasterLoader().getByName("ITEM_BRAND", brand).getId();

                System.out.println("Tax " + tax);
                // Tax text that is not a number, or a percentage with no tax record (id 0), fails
                // the row.
                double taxP = Double.parseDouble(tax);
                Statutory stat = new TaxLoader().byPercentage(taxP).get();
                if (stat.getId() == 0) {
                    throw new IllegalArgumentException("No tax of " + tax + "%");
                }

                // The group is resolved before the category because a new category is placed under
                // groupId.
                if (groupId == 0) {
                    groupId = addGroupIfNotExist(group);
                }

                if (catId == 0) {
                    catId = addCatIfNotExist(category, groupId);
                }

                // A blank brand keeps id 0; only a named brand that was not found is added.
                if (brandId == 0 && !brand.isEmpty()) {
                    brandId = addBrandIfNotExist(brand);
                }

                vi.setItemCode(code);
                vi.setItemName(name);
                vi.setGroupId(groupId);
                vi.setGroupName(group);
                vi.setCategoryId(catId);
                vi.setCategoryName(category);
                vi.setBrandId(brandId);
                vi.setBrandName(brand.isEmpty() ? "N/A" : brand);
                vi.setHsnCode(hsn);
                vi.setUnit(unit);
                vi.setAltUnit(altUnit);
                // A blank conversion means one sub-unit per unit.
                vi.setUnitConversion(convrsn.isEmpty() ? 1 : Double.parseDouble(convrsn));
                // The decimal scale comes from the unit record found by the row's unit name.
                vi.setUnitDecimalScale(UnitLoader.getUnit(unit).getUnitScale());
                vi.setTaxClass(stat.getId());
                vi.setTaxName(stat.getTaxName());
                vi.setTaxPercentage(stat.getIntegratedTax());
                vi.setCessPercentage(stat.getIntegratedTax());

                // Blank amounts and stock become 0; any other text that does not parse as a number
                // fails the row.
                double __mrp = mrp.isEmpty() ? 0 : Double.parseDouble(mrp);
                double __cost = cost.isEmpty() ? 0 : Double.parseDouble(cost);
                double __price = price.isEmpty() ? 0 : Double.parseDouble(price);
                double __stock = stock.isEmpty() ? 0 : Double.parseDouble(stock);

                vi.setMRP(__mrp);
                vi.setCostWithTax(__cost);
                vi.setPriceWithTax(__price);
                vi.setCurrentStock(__stock);

                viewInv.add(vi);
            } catch (Exception e) {
                // Processing stops at the first failing row and selects it. The message counts
                // rows from 0 while the progress text counts from 1, so a failure on the third row
                // shows "Row: 2".
                System.out.println("Error: " + e.toString());
                lMessage.setText("Error in preparing item: Row: " + i);
                table.setRowSelectionAllowed(true);
                table.setRowSelectionInterval(i, i);
                break;
            }
        }

        // An early stop leaves viewInv shorter than the table, so save stays disabled. An empty
        // table gives 0 equal to 0, and save is enabled.
        if (viewInv.size() != table.getRowCount()) {
            btnSave.setEnabled(false);
            return;
        }

        lMessage.setForeground(Color.black);
        lMessage.setText("Items are ready to import");
        pBar.setVisible(true);
        btnSave.setEnabled(true);
    }

    /**
     * Each item takes three new ids from AutoIncrement, for the item, its pricing and its stock,
     * and the price and stock records point back to the item id.
     */
    public void insert() {

        int row = 0;
        System.gc();
        for (ViewInventory inv : viewInv) {
            // The table row with the same index is selected to show progress, which relies on the
            // table rows still matching the order of viewInv.
            table.setRowSelectionInterval(row, row);
            lMessage.setText("Saving.. " + (row + 1) + " of " + viewInv.size());

            InvMaster master = new InvMaster();
            InvStock stock = new InvStock();
            InvPrice price = new InvPrice();

            long invId = AutoIncrement.get().getId();
            long pricingId = AutoIncrement.get().getId();
            long stockId = AutoIncrement.get().getId();

            master.setId(invId);
            master.setItemCode(inv.getItemCode());
            master.setItemName(inv.getItemName());
            master.setGroupId(inv.getGroupId());
            master.setGroupName(inv.getGroupName());
            master.setCategoryId(inv.getCategoryId());
            master.setCategoryName(inv.getCategoryName());
            master.setBrandId(inv.getBrandId());
            master.setBrandName(inv.getBrandName());
            master.setHsnCode(inv.getHsnCode());
            master.setUnit(inv.getUnit());
            master.setAltUnit(inv.getAltUnit());
            master.setUnitConversion(inv.getUnitConversion());
            master.setUnitDecimalScale(inv.getUnitDecimalScale());

            price.setId(pricingId);
            price.setInvId(invId);
            price.setMrp(inv.getMRP());
            price.setPriceWithTax(inv.getPriceWithTax());
            price.setCostWithTax(inv.getCostWithTax());
            price.setTaxClass(inv.getTaxClass());
            price.setTaxPercentage(inv.getTaxPercentage());
            price.setCessPercentage(0.0);

            // The price record is recomputed from the tax-inclusive cost and sale price, and the
            // stock value below reads getCostWithoutTax from the record this returns.
            InvPriceFactory pf = new InvPriceFactory(1.0, true).setPrice(price);
            pf.calculateCost(new BigDecimal(inv.getCostWithTax()));
            pf.calculatePrice(new BigDecimal(inv.getPriceWithTax()));
            price = pf.getPrice();

            double unitStock = inv.getCurrentStock();
            double unitValue = inv.getUnitConversion();

            // Stock quantities are stored in sub-units, so 5 units with a conversion of 12 give
            // opening and closing stock of 60.
            double subUnitStock = unitStock * unitValue;

            stock.setId(stockId);
            stock.setInvId(invId);
            stock.setPricingId(pricingId);
            stock.setOpeningStock(subUnitStock);
            stock.setClosingStock(subUnitStock);

            // Value uses the unit count and not the sub-unit count: a cost without tax of 10 for 5
            // units gives an opening value of 50.
            double opValue = price.getCostWithoutTax();

            stock.setOpeningValue(opValue * unitStock);
            stock.setClosingValue(opValue * unitStock);

            // The master, price and stock records of one item are saved in a single call.
            new InventorySave().createNew(master, price, stock);
            row++;
        }

        // The frame closes only when the number saved equals the table's current row count.
        if (row == table.getRowCount()) {
            frame.doDefaultCloseAction();
        }

    }

    /**
     * Replaces both the table rows and viewInv with all existing inventory, then opens an export
     * window with the same headers and column order that loadFile expects.
     */
    public void generateSample() {
        viewInv = new InventoryList().all();
        ts.clearRows();
        for (ViewInventory inv : viewInv) {
            // Appending "" to the conversion stores it in the table as text.
            tModel.addRow(new Object[]{
                inv.getItemCode(), inv.getItemName(), inv.getHsnCode(),
                inv.getTaxPercentage(), inv.getGroupName(), inv.getCategoryName(),
                inv.getBrandName(), inv.getMRP(), inv.getCostWithTax(),
                inv.getPriceWithTax(), inv.getUnit(), inv.getAltUnit(),
                inv.getUnitConversion() + "", inv.getCurrentStock(),});
        }
        String[] header = {"CODE", "ITEM NAME", "HSN CODE", "TAX%", "GROUP", "CATEGORY", "BRAND", "MRP", "PURCHASE PRICE", "SALE PRICE", "UNIT", "ALT-UNIT", "UNIT CONVERSION", "STOCK"};
        int[] columns = {COL_CODE, COL_NAME, COL_HSN, COL_TAX, COL_GROUP, COL_CATEGORY, COL_BRAND,
            COL_MRP, COL_PPRICE, COL_SPRICE, COL_UNIT, COL_ALT_UNIT, COL_CONVERSION, COL_STOCK};

        new WindowOpener(frame).OpenDown(new Table_XLSExport(table, header, columns));

    }

    /**
     * A new group is stored as a category record with parent id 1, marked as stock-keeping goods;
     * its id is the value returned by insert.
     */
    private long addGroupIfNotExist(String groupName) {
        InvCategory category = new InvCategory();
        category.setPid(1);
        category.setCategoryName(groupName);
        category.setMaintainStock("YES");
        category.setSupplyType("GOODS");
        CategorySave save = new CategorySave(category);
        return save.insert();
    }

    /**
     * New categories are placed under the row's group, as stock-keeping goods.
     */
    private long addCatIfNotExist(String groupName, long groupId) {
        // The first parameter carries the row's category name, and the new id is the value
        // returned by insert.
        InvCategory category = new InvCategory();
        category.setPid(groupId);
        category.setCategoryName(groupName);
        category.setMaintainStock("YES");
        category.setSupplyType("GOODS");
        CategorySave save = new CategorySave(category);
        return save.insert();
    }

    /**
     * A brand is a sundry master record of type ITEM_BRAND. Its id comes from AutoIncrement before
     * the insert, whereas groups and categories take their id from the insert.
     */
    private long addBrandIfNotExist(String brandName) {
        SundryMaster master = new SundryMaster();
        master.setId(AutoIncrement.get().getId());
        master.setMasterType("ITEM_BRAND");
        master.setMasterName(brandName.toUpperCase());
        master.setDescription(brandName.toUpperCase());

        new SundryMasterSave(master).insert();

        return master.getId();
    }

}
