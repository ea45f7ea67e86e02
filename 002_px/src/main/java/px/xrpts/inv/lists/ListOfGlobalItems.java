/*
 * Shows inventory records as rows in a searchable table inside an internal frame, and leaves
 * column setup, loading, searching and item editing to subclasses through abstract hooks. Both
 * constructors run loadDef, which builds the table from the column settings that setColumns
 * supplies and then asks the subclass for the latest records. A subclass loads records, hands them
 * over with setList and shows them with setTableItems. That method adds model rows in list order,
 * so a model row index is also an index into list. The Enter key, deleteItem and removeRow all
 * depend on that match. The frame also prints, exports to a spreadsheet, opens a column controller
 * and shows a total item count that it fetches in the background.
 */
package px.xrpts.inv.lists;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;

import px.dordatix.db.db.inv.master.InventoryCounter;
import px.dordatix.db.db.inv.master.InventorySave;
import px.dordatix.db.models.inv.ViewInventory;
import px.xrpts.inv.filter.GroupCatFilter;

import styles.TF;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.Table;
import uistyle.table.style.TableColObserver;
import uistyle.table.style.TableColumnController;
import uistyle.table.style.TableColumnCtrl;
import uistyle.table.style.TableStyle;

public abstract class ListOfGlobalItems extends javax.swing.JInternalFrame implements GroupCatFilter,TableColObserver {

    /**
     * Set once by setupTable and null before it runs: the table builder, the table it produces,
     * that table's DefaultTableModel and the TableStyle helper used to clear rows and read cell
     * values.
     */
    Table tblGen;
    JXTable table;
    DefaultTableModel model;
    TableStyle ts;
    
    /**
     * The abstract hooks run from inside this constructor, so they run before any subclass field
     * initializer or constructor body.
     */
    public ListOfGlobalItems() {
        initComponents();
        loadDef();
    }
    public ListOfGlobalItems(String param) {
        // Assigned before initComponents and loadDef so that hooks run during construction can
        // already read it through getStrParam.
        this.param = param;
        initComponents();
        loadDef();
    }
    /**
     * The order matters: the table must exist before the key actions are bound to it and before
     * loadLatest fills it, and the count label is filled last.
     */
    private void loadDef(){
        setHeadLine();
        setupTable();
        setWinActions();
        setTableAction();
        loadLatest();
        setItemCount();
    }
    private void setupTable() {
    
        // Runs first so a subclass can supply colSettrFileName and colCtl, for example through
        // setTColumns, before the Table is built from them; anything set after this point is not
        // used by the build.
        setColumns();
        tblGen = new Table(colSettrFileName).build(colCtl);
        table = tblGen.get();
        
        // Right-aligns these numeric columns by model constant; the other columns keep the default
        // alignment.
        tblGen.setCellRight(MRP);
        tblGen.setCellRight(TAXP);
        tblGen.setCellRight(COST);
        tblGen.setCellRight(PRICE);
        tblGen.setCellRight(P_PRICE);
        tblGen.setCellRight(S_PRICE);
        
        tblGen.setCellRight(MARGIN);
        tblGen.setCellRight(STOCK);
    
        scrollPane.setViewportView(table);
        // Rows are later added to and removed from this model, so its row order stays in step with
        // list.
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.autoResize();
    }
    private void setWinActions() {
        WinKeysAction act = new uiAction.win.WinKeysAction(this);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_Search);
        // F5 reloads everything through the subclass hook, which matches the "F5 = LOAD ALL" hint
        // in the footer.
        act.setF5(() -> {
            loadAll();
        });
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onENTER(() -> {
            // The selected view row is converted to a model index because sorting or filtering can
            // change view order. The model index then picks the matching record from list, which
            // works only while list and the model rows are in the same order.
            ViewInventory inventory = list.get(table.convertRowIndexToModel(table.getSelectedRow()));
            addItem(inventory);
        });
    }
    private void print() {
        // maps each visible column name to its report field
        Map<String,String> hm = new HashMap<>();
        hm.put("PAGE_TITLE", "ITEM LIST");
        for(int col = 0; col < table.getColumnCount(); col++)
        {
            hm.put(table.getColumnName(col), "COLUMN_"+col);
        }

        String fileName = "info/print/inv_list_of_batch.jasper"; 
        // The report template path, title, column map and live table go to the print preview,
        // which opens below this frame.
        Print_JTable PT = new Print_JTable("ITEM LIST",fileName,hm,table);
        new WindowOpener(this).OpenDown(PT);
    }
    private void exportToXL() {
        // headers and columns are parallel arrays of 16 entries each: header i labels the model
        // column columns[i], so both must change together. The column constants are model indices,
        // the same positions setTableItems fills.
        String [] headers = {
            "SL NO",
            "ITEM CODE",
            "BARCODE",
            "ITEM NAME",
            "HSN CODE",
            "BRAND NAME",
            "GROUP NAME",
            "CATEGORY",
            "SIZE",
            "COLOR",
            "DESIGN",
            "MRP",
            "TAX",
            "COST",
            "PRICE",
            "STOCK"
        };
        
        int [] columns = {
            SL_NO,
            ITEM_CODE,
            BARCODE,
            ITEM_NAME,
            HSN_CODE,
            BRAND_NAME,
            GROUP_NAME,
            CATS_NAME,
            SIZE_NAME,
            COLOR_NAME,
            DESIGN_NAME,
            MRP,
            TAXP,
            COST,
            PRICE,
            STOCK
        };
        
        new WindowOpener(this).Open(new Table_XLSExport(table,headers, columns));
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds the layout: a headline block with a close label, a search box and a total-count
        // box, an action row, then the table's scroll pane with a footer of key hints and the
        // print, export and column-control buttons.
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        L_Headline = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        jLabel13 = new JLabel();
        tf_Search = new TF().TF2();
        jLabel40 = new JLabel();
        jPanel5 = new JPanel();
        jLabel41 = new JLabel();
        l_TotalItems = new JLabel();
        jPanel7 = new JPanel();
        BtnViewAll = new JButton();
        BtnViewAll1 = new JButton();
        jPanel3 = new JPanel();
        scrollPane = new JScrollPane();
        jPanel6 = new JPanel();
        jLabel7 = new JLabel();
        L_ViewCategories = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        BtnPrint = new JButton();
        jButton1 = new JButton();
        jButton2 = new JButton();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking the "[x]" label closes the frame through its default close action.
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        L_Headline.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        L_Headline.setForeground(new Color(0, 102, 102));
        L_Headline.setText("LIST OF ITEMS");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel1.add(L_Headline, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator1, gridBagConstraints);

        jPanel2.setLayout(new GridBagLayout());

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new GridBagLayout());

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" Search Item [F3]");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 10, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        tf_Search.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // The search runs on key release, so the box already holds the new character when the text
        // is read.
        tf_Search.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tf_SearchKeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 10, 10);
        jPanel4.add(tf_Search, gridBagConstraints);

        jLabel40.setBackground(new Color(204, 204, 204));
        jLabel40.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel40.setForeground(new Color(0, 102, 102));
        jLabel40.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel40.setText("Search Item");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 10);
        jPanel4.add(jLabel40, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 5);
        jPanel2.add(jPanel4, gridBagConstraints);

        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        jPanel5.setMinimumSize(new java.awt.Dimension(180, 59));
        jPanel5.setPreferredSize(new java.awt.Dimension(180, 59));
        jPanel5.setLayout(new GridBagLayout());

        jLabel41.setBackground(new Color(204, 204, 204));
        jLabel41.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel41.setForeground(new Color(0, 102, 102));
        jLabel41.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel41.setText("TOTAL ITEMS");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        jPanel5.add(jLabel41, gridBagConstraints);

        l_TotalItems.setBackground(new Color(204, 204, 204));
        l_TotalItems.setFont(new Font("Tahoma", 0, 20)); // NOI18N
        l_TotalItems.setForeground(new Color(0, 102, 102));
        l_TotalItems.setHorizontalAlignment(SwingConstants.CENTER);
        l_TotalItems.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        jPanel5.add(l_TotalItems, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        jPanel2.add(jPanel5, gridBagConstraints);

        jPanel7.setBorder(BorderFactory.createEtchedBorder());
        jPanel7.setLayout(new GridBagLayout());

        BtnViewAll.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        BtnViewAll.setText("VIEW ALL ITEMS");
        BtnViewAll.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        BtnViewAll.setContentAreaFilled(false);
        BtnViewAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnViewAllActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 1, 5, 5);
        jPanel7.add(BtnViewAll, gridBagConstraints);

        BtnViewAll1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        BtnViewAll1.setText("ADD NEW ITEM");
        BtnViewAll1.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        BtnViewAll1.setContentAreaFilled(false);
        BtnViewAll1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnViewAll1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 1, 5, 5);
        jPanel7.add(BtnViewAll1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel2.add(jPanel7, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel2, gridBagConstraints);

        jPanel3.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        jPanel3.add(scrollPane, gridBagConstraints);

        jPanel6.setLayout(new GridBagLayout());

        jLabel7.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel7.setForeground(new Color(204, 51, 0));
        jLabel7.setText("ENTER =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 10, 3, 0);
        jPanel6.add(jLabel7, gridBagConstraints);

        L_ViewCategories.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        L_ViewCategories.setForeground(new Color(0, 102, 102));
        L_ViewCategories.setText("VIEW DETAIL");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 10, 3, 0);
        jPanel6.add(L_ViewCategories, gridBagConstraints);

        jLabel9.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel9.setForeground(new Color(204, 51, 0));
        jLabel9.setText("F5 =");
        gridBagConstraints = new GridBagConstraints();
        // Footer grid columns 2 to 5 hold no component, so GridBagLayout gives them no width and
        // this hint sits directly after the Enter hint.
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 10, 3, 0);
        jPanel6.add(jLabel9, gridBagConstraints);

        jLabel10.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel10.setForeground(new Color(0, 102, 102));
        jLabel10.setText("LOAD ALL");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 10, 3, 0);
        jPanel6.add(jLabel10, gridBagConstraints);

        BtnPrint.setBackground(new Color(255, 255, 255));
        BtnPrint.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        BtnPrint.setForeground(new Color(0, 51, 51));
        BtnPrint.setText("PRINT");
        BtnPrint.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        BtnPrint.setContentAreaFilled(false);
        BtnPrint.setOpaque(true);
        BtnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnPrintActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel6.add(BtnPrint, gridBagConstraints);

        jButton1.setBackground(new Color(255, 255, 255));
        jButton1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton1.setForeground(new Color(0, 51, 51));
        jButton1.setText("EXPORT");
        jButton1.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton1.setContentAreaFilled(false);
        jButton1.setOpaque(true);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel6.add(jButton1, gridBagConstraints);

        jButton2.setBackground(new Color(255, 255, 255));
        jButton2.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton2.setForeground(new Color(0, 51, 51));
        jButton2.setText("COLUMN CONTROL");
        jButton2.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton2.setContentAreaFilled(false);
        jButton2.setOpaque(true);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(5, 5, 5, 10);
        jPanel6.add(jButton2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel6, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }

    /**
     * Closing this way follows the frame's configured default close operation.
     */
    private void jLabel1MouseClicked(MouseEvent evt) {
        doDefaultCloseAction();
    }

    /**
     * Every key release with a non-empty box reruns the search, including keys that do not change
     * the text. The text is upper-cased first, so "abc" is searched as "ABC". Clearing the box
     * returns early and does not reload, so the last results stay in the table.
     */
    private void tf_SearchKeyReleased(KeyEvent evt) {
        if (tf_Search.getText().isEmpty()) {
            return;
        }
        loadSearch(tf_Search.getText().toUpperCase());
    }

    private void BtnViewAllActionPerformed(ActionEvent evt) {
        loadAll();
    }

    private void BtnPrintActionPerformed(ActionEvent evt) {
        // The button is disabled while print builds and opens the preview on a separate thread,
        // and is enabled again once print returns.
        Runnable r = ()->{
            BtnPrint.setEnabled(false);
            print();
            BtnPrint.setEnabled(true);
        };
        new Thread(r).start();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
       exportToXL();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // This frame is passed in as the observer, so a column change made in the controller calls
        // back into onColChange.
        new WindowOpener(this).OpenDown(new TableColumnController(colCtl, colSettrFileName, this));
    }

    private void BtnViewAll1ActionPerformed(ActionEvent evt) {
       // A new empty ViewInventory is passed here, while the Enter key passes the record for the
       // selected row.
       addItem(new ViewInventory());
    }
    
    private JButton BtnPrint;
    private JButton BtnViewAll;
    private JButton BtnViewAll1;
    private JLabel L_Headline;
    private JLabel L_ViewCategories;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel13;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel7;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JSeparator jSeparator1;
    private JLabel l_TotalItems;
    private JScrollPane scrollPane;
    private JTextField tf_Search;

    public abstract void setHeadLine();
    public abstract void setColumns();
    public abstract void loadAll();
    public abstract void loadLatest();
    public abstract void loadByCategory(long idCat);
    public abstract void loadByGroup(long idGrp);
    public abstract void loadSearch(String strSearch);
    public abstract void setTableAction();
    public abstract void addItem(ViewInventory entItem);
    
    /**
     * The count query runs on a worker thread, and done() updates the label on the event thread
     * after it finishes, so get() returns at once there. On failure the error is logged and the
     * label keeps its previous text, which is "0" until the first successful count.
     */
    private void setItemCount(){
        SwingWorker<Integer, Integer> task = new SwingWorker<Integer, Integer>() {
            @Override
            protected Integer doInBackground() throws Exception {
                return new InventoryCounter().getItemCount();
            }

            @Override
            protected void done() {
                try {
                    l_TotalItems.setText(String.valueOf(get()));
                } catch (InterruptedException | ExecutionException ex) {
                    Logger.getLogger(ListOfGlobalItems.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        };
        task.execute();
    }
    /**
     * Keeps the caller's list object itself, so later removeRow calls also remove entries from the
     * caller's list. Nothing is shown until setTableItems runs.
     */
    public void setList(ArrayList<ViewInventory> mList) {
        this.list = mList;
    }

    /**
     * Clears the existing rows and then adds one row per record in list order, so model row i
     * always describes list.get(i). Each array holds 26 values placed at the positions of the
     * column constants INV_ID through STOCK. The three ID values are stored as strings, and the
     * serial number starts at 1.
     */
    public void setTableItems() {
        ts.clearRows();
        int slno = 0;
        for (ViewInventory item : list) {
            slno++;
            // The BARCODE cell falls back to the item code when the barcode is empty; for example,
            // barcode "" with code "A100" shows "A100". The DESIGN_NAME cell is always empty, and
            // the money and percentage cells are formatted with Decimals.get2.
            model.addRow(new Object[]{
                    String.valueOf(item.getItemId()),
                    String.valueOf(item.getPricingId()),
                    String.valueOf(item.getId()),
                    String.valueOf(slno),
                    item.getItemCode(),
                    item.getBarcode().isEmpty()?item.getItemCode():item.getBarcode(),
                    item.getItemName(),
                    item.getHsnCode(),
                    item.getBrandName(),
                    item.getGroupName(),
                    item.getCategoryName(),
                    item.getSupplierName(),
                    item.getBatchNo(),
                    dTimes.getStrDate(item.getExpDate()),
                    item.getSizeName(),
                    item.getColorName(),
                    "",
                    Decimals.get2(item.getMRP()),
                    Decimals.get2(item.getTaxPercentage()),
                    Decimals.get2(item.getPtr()),
                    Decimals.get2(item.getCostWithoutTax()),
                    Decimals.get2(item.getPriceWithoutTax()),
                    Decimals.get2(item.getCostWithTax()),
                    Decimals.get2(item.getPriceWithTax()),
                    Decimals.get2(item.getMinMarginP()),
                    item.getStrStock()
            });
        }
        model.fireTableDataChanged();
    }
    /**
     * Removes the same index from list and from the model so that the two stay aligned. The
     * argument must be a model index, not a view index.
     */
    public void removeRow(int row) {
        list.remove(row);
        model.removeRow(row);
    }
    public void deleteItem() {
        // Converts the selection to a model index, which is also the list index, so the record
        // read from list is the one shown in the selected row.
        int row = table.convertRowIndexToModel(table.getSelectedRow());
        long itemId = list.get(row).getItemId();
        int choice = JOptionPane.showConfirmDialog(null, "Item will be deleted. Proceed?");
        // Only a Yes answer goes ahead; No, Cancel or closing the dialog leaves everything
        // unchanged.
        if (choice == JOptionPane.YES_OPTION) {
            int rows = new InventorySave().deleteItem(itemId);
            // The row is removed and the total recounted only when the delete reports at least one
            // affected row; otherwise the table stays as it was and no message is shown.
            if (rows > 0) {
                removeRow(row);
                setItemCount();
            }
        }
    }
    /**
     * Replaces the headline text that was set in initComponents.
     */
    public void setTitlE(String str) {
        L_Headline.setText(str);
    }
    /**
     * Must be called before setupTable runs, that is, during setColumns, to have any effect,
     * because the Table is built only once. A fixed suffix is added to the given name before it is
     * stored, and the column list is kept as the same object the caller passed in.
     */
    public void setTColumns(String strFileName, ArrayList<TableColumnCtrl> colList) {
        colSettrFileName = strFileName + "-v2025-09-05";
        colCtl = colList;
    }
 
    /**
     * Filter callbacks from GroupCatFilter: a selected category or group id goes straight to the
     * matching subclass loader.
     */
    @Override
    public void loadByCat(long idCat) {
        loadByCategory(idCat);
    }

    @Override
    public void loadByGrp(long idGrp) {
        loadByGroup(idGrp);
    }

    /**
     * Called by the column controller opened from the COLUMN CONTROL button once column settings
     * change, so the built table rebuilds its columns.
     */
    @Override
    public void onColChange() {
        tblGen.resetColumns();
    }
    
    
    /**
     * Model column indices. The values 0 to 25 must match the order of the row array in
     * setTableItems and the entries of getTColumns; the first three hold the record IDs.
     */
    public static final int INV_ID = 0;
    public static final int PRICE_ID = 1;
    public static final int STOCK_ID = 2;
    public static final int SL_NO = 3;
    public static final int ITEM_CODE = 4;
    public static final int BARCODE = 5;
    public static final int ITEM_NAME = 6;
    public static final int HSN_CODE = 7;
    public static final int BRAND_NAME = 8;
    public static final int GROUP_NAME = 9;
    public static final int CATS_NAME = 10;
    public static final int SUPPLIER = 11;
    public static final int BATCH_NO = 12;
    public static final int EXPIRY_DT = 13;
    public static final int SIZE_NAME = 14;
    public static final int COLOR_NAME = 15;
    public static final int DESIGN_NAME = 16;
    public static final int MRP = 17;
    public static final int TAXP = 18;
    public static final int PTR = 19;
    public static final int COST = 20;
    public static final int PRICE = 21;
    public static final int P_PRICE = 22;
    public static final int S_PRICE = 23;
    public static final int MARGIN = 24;
    public static final int STOCK = 25;
    
    /**
     * Builds the default column definitions, one entry for each of the 26 column constants in
     * index order; a subclass can pass this list to setTColumns. The three ID entries have zero
     * sizes.
     */
    public ArrayList<TableColumnCtrl> getTColumns() {
        ArrayList<TableColumnCtrl> cols = new ArrayList<TableColumnCtrl>();
        cols.add(new TableColumnCtrl(INV_ID, "ID", "N", true, 0, 0, 0));
        cols.add(new TableColumnCtrl(PRICE_ID, "ID", "N", true, 0, 0, 0));
        cols.add(new TableColumnCtrl(STOCK_ID, "ID", "N", true, 0, 0, 0));
        cols.add(new TableColumnCtrl(SL_NO, "SL NO", "Y", true, 50, 50, 0));
        cols.add(new TableColumnCtrl(ITEM_CODE, "ITEM CODE", "Y", false, 120, 120, 120));
        cols.add(new TableColumnCtrl(BARCODE, "BARCODE CODE", "N", false, 120, 120, 120));
        cols.add(new TableColumnCtrl(ITEM_NAME, "ITEM NAME", "Y", true, 200, -1, -1));
        cols.add(new TableColumnCtrl(HSN_CODE, "HSN/SAC", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(BRAND_NAME, "BRAND NAME", "N", false, 180, -1, -1));
        cols.add(new TableColumnCtrl(GROUP_NAME, "GROUP NAME", "N", false, 180, -1, -1));
        cols.add(new TableColumnCtrl(CATS_NAME, "CATEGORY", "N", false, 180, -1, -1));
        cols.add(new TableColumnCtrl(SUPPLIER, "SUPPLIER", "N", false, 180, -1, -1));
        cols.add(new TableColumnCtrl(BATCH_NO, "BATCH NO", "N", false, 180, 180, 180));
        cols.add(new TableColumnCtrl(EXPIRY_DT, "EXPIRY", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(SIZE_NAME, "SIZE", "N", false, 180, 180, 180));
        cols.add(new TableColumnCtrl(COLOR_NAME, "COLOR", "N", false, 180, 180, 180));
        cols.add(new TableColumnCtrl(DESIGN_NAME, "DESIGN", "N", false, 180, 180, 180));
        cols.add(new TableColumnCtrl(MRP, "MRP", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(TAXP, "TAX%", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(PTR, "PRR", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(COST, "COST", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(PRICE, "PRICE", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(P_PRICE, "P PRICE", "Y", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(S_PRICE, "S PRICE", "Y", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(MARGIN, "MARGIN", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(STOCK, "STOCK", "Y", false, 120, 120, 120));
       
        return cols;
    }
    /**
     * Gives subclasses and callers direct access to the built table; it is null until setupTable
     * has run.
     */
    public JTable getTable(){
        return table;
    }
    /**
     * Reads the hidden INV_ID column through TableStyle. setTableItems stores the record's item id
     * there as a string, which is read back here as a long.
     */
    public long getItemId(){
        return ts.getLong(INV_ID);
    }
    /**
     * Reads the hidden PRICE_ID column, which setTableItems fills from the record's pricing id.
     */
    public long getPriceId(){
        return ts.getLong(PRICE_ID);
    }
    /**
     * Reads the hidden STOCK_ID column, which setTableItems fills from the record's id.
     */
    public long getStockId(){
        return ts.getLong(STOCK_ID);
    }
    /**
     * Returns the value given to the String constructor, or "" when the no-argument constructor
     * was used.
     */
    public String getStrParam(){
        return param;
    }
    
    
    /**
     * These initializers run before either constructor body, so the defaults below already exist
     * when loadDef starts. This settings name is used when no subclass replaces it through
     * setTColumns.
     */
    String colSettrFileName = "inv-list-all-batch";
    /**
     * Starts empty and is replaced by setList. It stays index-aligned with the model rows through
     * setTableItems and removeRow.
     */
    ArrayList<ViewInventory> list = new ArrayList<ViewInventory>();
    ArrayList<TableColumnCtrl> colCtl = new ArrayList<TableColumnCtrl>();
    /**
     * Formats each record's expiry date for the EXPIRY_DT cell in setTableItems.
     */
    DateTimes dTimes = new DateTimes();
         
    String param = "";
}
