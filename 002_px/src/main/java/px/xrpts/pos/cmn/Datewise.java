/*
 * Shows sale vouchers for a chosen date range in a table inside an internal frame, along with a
 * total amount, an invoice count, quick period buttons, a ledger-name search box, printing,
 * spreadsheet export and column setup. Construction builds the widgets and then runs a fixed
 * chain: the subclass headline, the subclass column setup and table build, the default period in
 * both pickers, the subclass data load, and the key bindings. Voucher rows reach the table only
 * through setItems followed by setTableItems. setTotal then shows the sums that setTableItems
 * leaves in totalAmount and invoiceCount; these methods are public so subclass code such as
 * loadData can call them. Cells are placed by position, so the index constants, the addRow order
 * in setTableItems and the order in getTColumns must all agree.
 */
package px.xrpts.pos.cmn;

import com.dordatix.desktop.print.preview.ui.Print_JTable;
import com.dordatix.desktop.utils.files.Table_XLSExport;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;
import com.dordatix.desktop.utils.xtra.Duration;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTable;
import org.json.JSONObject;

import px.dordatix.db.models.pos.InvVoucherMaster;

import uiAction.table.TableKeysAction;
import uiAction.table.TableRowFilter;
import uiAction.table.TablexRowFilter;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.dtPiker.DatePicker;
import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.Table;
import uistyle.table.style.TableColumnController;
import uistyle.table.style.TableColumnCtrl;
import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

/**
 * Abstract frame whose subclass supplies the headline, columns, data loading, search, printing and
 * the Enter, Delete and T key actions; three of these hooks run from inside this constructor.
 */
public abstract class Datewise extends JInternalFrame {

    /**
     * Creates new form Datewise
     */
    public Datewise() {
        // Widgets must exist before loadDefault, because setupTable puts the built table into
        // scrollPane and setupDate writes into both pickers.
        initComponents();
        // Calls the subclass hooks setHeadLine, setColumns and loadData before the subclass
        // constructor body and field initializers have run. At that point subclass instance fields
        // still hold Java defaults (null, 0, false), not their declared values.
        loadDefault();

    }

    public Datewise(long filterId) {
        // Assigned before loadDefault so loadData, which loadDefault calls, can already read it
        // through getFilterId; the no-argument constructor leaves it at 0.
        this.filterId = filterId;
        initComponents();
        loadDefault();

    }

    private void loadDefault() {
        // Order matters. setupTable calls setColumns before building the table, loadData needs the
        // built table and model to fill, and setWinActions hands the table to TableKeysAction, so
        // running it before setupTable would pass a null table.
        setHeadLine();
        setupTable();
        // Runs before loadData, so on first load both pickers and period already hold the
        // application's default range.
        setupDate();
        loadData();
        setWinActions();
    }

    private void setupTable() {
        // setColumns runs first, so any colCtl and colCtrlFile it sets, for example through
        // setTColumns, are the ones the Table builder reads. Afterwards table, model and ts all
        // refer to that one built table.
        setColumns();
        tblGen = new Table(colCtrlFile).build(colCtl);
        table = tblGen.get();
        model = tblGen.getTableModel();
        ts = new TableStyle(table);
        // Right-aligns every numeric column from ITEM_COUNT (41) through TOTAL_BALANCE (56),
        // sixteen calls in all; text columns, including the empty CITY and STATE columns, keep the
        // default alignment.
        tblGen.setCellRight(ITEM_COUNT);
        tblGen.setCellRight(TOTAL_QNTY);
        tblGen.setCellRight(MRP_TOTAL);
        tblGen.setCellRight(ITEM_TOTAL);
        tblGen.setCellRight(ITEM_DISC);
        tblGen.setCellRight(INV_DISC);
        tblGen.setCellRight(DISCOUNT);
        tblGen.setCellRight(TAXABLE);
        tblGen.setCellRight(TAX_AMOUNT);
        tblGen.setCellRight(ADJUSTMENT);
        tblGen.setCellRight(EXT_CHARGE);
        tblGen.setCellRight(GRAND_TOTAL);
        tblGen.setCellRight(CASH_RCPT);
        tblGen.setCellRight(BANK_RCPT);
        tblGen.setCellRight(TOTAL_RCPT);
        tblGen.setCellRight(TOTAL_BALANCE);
        // scrollPane is created in initComponents, which is why the constructors call that before
        // setupTable.
        scrollPane.setViewportView(table);
        tblGen.autoResize();
    }

    private void setupDate() {
        // period[0] is the range start and period[1] the end, both in milliseconds as passed to
        // setDateInMillis; the Duration helpers used by the quick buttons return the same
        // two-element shape.
        period = Duration.getAppDuration();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);
    }

    /**
     * Replaces only the large heading label set in initComponents; the title bar of the internal
     * frame is left as it is.
     */
    public void setTitlE(String title) {
        l_Title.setText(title);
    }

    private void setWinActions() {

        // Frame-wide bindings register the start picker, the table and the search box as focus
        // targets. F5 reloads with the current period field and does not re-read the pickers
        // first.
        WinKeysAction wKey = new WinKeysAction(this);
        TableKeysAction tKey = new TableKeysAction(table);
        wKey.setFocusDuration(pkrFrom);
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(TF_Search);
        wKey.setF5(() -> {
            loadData();
        });

        // Enter and Ctrl+Enter call onEnter with identical arguments. The second argument is true
        // only when the CUST_ID cell reads 100, which is the same test isCounterSale makes.
        tKey.onENTER(() -> {
            onEnter(getId(), (getCustId() == 100));
        });

        tKey.onCtrlEnter(() -> {
            onEnter(getId(), (getCustId() == 100));
        });

        // Delete and T pass only the value of the ID column; the footer hint shows the T binding
        // as CTRL+T.
        tKey.onDELETE(() -> {
            onDel(getId());
        });
        tKey.onT(() -> {
            onCtrlT(getId());
        });

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        l_Title = new JLabel();
        jLabel1 = new JLabel();
        jSeparator1 = new JSeparator();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        pkrFrom = new DatePicker(this);
        jLabel40 = new JLabel();
        pkrTo = new DatePicker(this);
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jSeparator2 = new JSeparator();
        jPanel6 = new JPanel();
        jButton8 = new JButton();
        jPanel8 = new JPanel();
        jLabel43 = new JLabel();
        TF_Search = new TextField().text();
        jLabel25 = new JLabel();
        jPanel10 = new JPanel();
        jLabel49 = new JLabel();
        L_GrandTotal = new JLabel();
        jPanel5 = new JPanel();
        jLabel41 = new JLabel();
        L_Invoice = new JLabel();
        jButton9 = new JButton();
        jButton10 = new JButton();
        jButton11 = new JButton();
        jPanel3 = new JPanel();
        scrollPane = new JScrollPane();
        jPanel7 = new JPanel();
        jPanel11 = new JPanel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        L_ViewCategories = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        BtnPrint = new JButton();
        jButton1 = new JButton();
        jButton2 = new JButton();

        // The content pane has two occupied rows: jPanel1, which holds everything above the
        // footer, at gridy 0 with all spare space, and the footer jPanel11 at gridy 4.
        // GridBagLayout gives the empty rows between them no height.
        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        // Default heading text, which setTitlE can replace, for example from setHeadLine.
        l_Title.setFont(new Font("Tahoma", 1, 22)); // NOI18N
        l_Title.setForeground(new Color(0, 102, 102));
        l_Title.setText("SALE | BY DATE");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        jPanel1.add(l_Title, gridBagConstraints);

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("[x]");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // The "[x]" label works as a close control; clicks go to jLabel1MouseClicked.
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator1, gridBagConstraints);

        // jPanel2 is the filter band. The date box sits on the left across two rows, the search
        // and total boxes fill the first row, and the invoice count with the quick-period buttons
        // fills the second.
        jPanel2.setMinimumSize(new Dimension(662, 170));
        jPanel2.setPreferredSize(new Dimension(662, 170));
        jPanel2.setLayout(new GridBagLayout());

        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setMinimumSize(new Dimension(232, 148));
        jPanel4.setPreferredSize(new Dimension(232, 150));
        jPanel4.setLayout(new GridBagLayout());

        pkrFrom.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(pkrFrom, gridBagConstraints);

        jLabel40.setBackground(new Color(204, 204, 204));
        jLabel40.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel40.setForeground(new Color(0, 102, 102));
        jLabel40.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel40.setText("Duration [CTRL + D]");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 1);
        jPanel4.add(jLabel40, gridBagConstraints);

        pkrTo.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel4.add(pkrTo, gridBagConstraints);

        jLabel13.setBackground(new Color(204, 204, 204));
        jLabel13.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel13.setText(" From");
        jLabel13.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel13, gridBagConstraints);

        jLabel14.setBackground(new Color(204, 204, 204));
        jLabel14.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel14.setText(" To");
        jLabel14.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel4.add(jLabel14, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        jPanel4.add(jSeparator2, gridBagConstraints);

        jPanel6.setLayout(new GridBagLayout());

        jButton8.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // LOAD BY DATE copies both pickers into period and then reloads; TODAY, THIS MONTH and
        // LAST MONTH work the other way, writing a computed period into the pickers.
        jButton8.setText("LOAD BY DATE");
        jButton8.setBorder(BorderFactory.createLineBorder(new Color(255, 153, 0)));
        jButton8.setContentAreaFilled(false);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 8;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel6.add(jButton8, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel6, gridBagConstraints);

        // gridheight 2 lets the date box run down beside both the search/total row and the
        // invoice/quick-button row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        jPanel2.add(jPanel4, gridBagConstraints);

        jPanel8.setBorder(BorderFactory.createEtchedBorder());
        jPanel8.setLayout(new GridBagLayout());

        jLabel43.setBackground(new Color(204, 204, 204));
        jLabel43.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel43.setForeground(new Color(0, 102, 102));
        jLabel43.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel43.setText("Search By Ledger / Invoice No");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 1, 10);
        jPanel8.add(jLabel43, gridBagConstraints);

        TF_Search.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        // Filtering runs on key release, when the typed character is already part of the field
        // text, so every keystroke re-filters with the full current text.
        TF_Search.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                TF_SearchKeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        jPanel8.add(TF_Search, gridBagConstraints);

        jLabel25.setBackground(new Color(204, 204, 204));
        jLabel25.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel25.setText(" Search");
        jLabel25.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(1, 10, 1, 1);
        jPanel8.add(jLabel25, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jPanel8, gridBagConstraints);

        jPanel10.setBorder(BorderFactory.createEtchedBorder());
        jPanel10.setMinimumSize(new Dimension(200, 63));
        jPanel10.setPreferredSize(new Dimension(200, 63));
        jPanel10.setLayout(new GridBagLayout());

        jLabel49.setBackground(new Color(204, 204, 204));
        jLabel49.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel49.setForeground(new Color(0, 102, 102));
        jLabel49.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel49.setText("TOTAL AMOUNT");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        jPanel10.add(jLabel49, gridBagConstraints);

        // Shows "0" until setTotal writes the formatted totalAmount.
        L_GrandTotal.setBackground(new Color(204, 204, 204));
        L_GrandTotal.setFont(new Font("Tahoma", 0, 20)); // NOI18N
        L_GrandTotal.setForeground(new Color(0, 102, 102));
        L_GrandTotal.setHorizontalAlignment(SwingConstants.CENTER);
        L_GrandTotal.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        jPanel10.add(L_GrandTotal, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jPanel10, gridBagConstraints);

        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        jPanel5.setLayout(new GridBagLayout());

        jLabel41.setBackground(new Color(204, 204, 204));
        jLabel41.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel41.setForeground(new Color(0, 102, 102));
        jLabel41.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel41.setText("Invoice: ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel5.add(jLabel41, gridBagConstraints);

        // Shows "0" until setTotal writes invoiceCount.
        L_Invoice.setBackground(new Color(204, 204, 204));
        L_Invoice.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        L_Invoice.setForeground(new Color(0, 102, 102));
        L_Invoice.setHorizontalAlignment(SwingConstants.LEFT);
        L_Invoice.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel5.add(L_Invoice, gridBagConstraints);

        jButton9.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton9.setText("TODAY");
        jButton9.setBorder(BorderFactory.createLineBorder(new Color(255, 153, 0)));
        jButton9.setContentAreaFilled(false);
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel5.add(jButton9, gridBagConstraints);

        jButton10.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton10.setText("THIS MONTH");
        jButton10.setBorder(BorderFactory.createLineBorder(new Color(255, 153, 0)));
        jButton10.setContentAreaFilled(false);
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel5.add(jButton10, gridBagConstraints);

        jButton11.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton11.setText("LAST MONTH");
        jButton11.setBorder(BorderFactory.createLineBorder(new Color(255, 153, 0)));
        jButton11.setContentAreaFilled(false);
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 8;
        gridBagConstraints.insets = new Insets(5, 5, 5, 10);
        jPanel5.add(jButton11, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        jPanel2.add(jPanel5, gridBagConstraints);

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

        // Inside jPanel1 only this table panel has a vertical weight, so when the frame is resized
        // all extra height goes to the table while the heading and filter band keep their size.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel3, gridBagConstraints);

        jPanel7.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 1;
        jPanel1.add(jPanel7, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);

        jPanel11.setBackground(new Color(204, 204, 204));
        jPanel11.setLayout(new GridBagLayout());

        // Footer key hints sit at gridx 0-1, 6-7 and 8-9, and the three action buttons at 10-12;
        // grid columns with no component take no width.
        jLabel5.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel5.setForeground(new Color(204, 51, 0));
        jLabel5.setText("F3 =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel5, gridBagConstraints);

        jLabel6.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel6.setForeground(new Color(0, 102, 102));
        jLabel6.setText("SEARCH");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel6, gridBagConstraints);

        jLabel7.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel7.setForeground(new Color(204, 51, 0));
        jLabel7.setText("ENTER =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel7, gridBagConstraints);

        L_ViewCategories.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        L_ViewCategories.setForeground(new Color(0, 102, 102));
        L_ViewCategories.setText("EDIT");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(L_ViewCategories, gridBagConstraints);

        jLabel8.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel8.setForeground(new Color(204, 51, 0));
        jLabel8.setText("CTRL+T =");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel8, gridBagConstraints);

        jLabel9.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        jLabel9.setForeground(new Color(0, 102, 102));
        jLabel9.setText("TAX DETAILS");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        jPanel11.add(jLabel9, gridBagConstraints);

        // The PRINT button's handler runs printReport on a separate thread.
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
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(5, 5, 3, 3);
        jPanel11.add(BtnPrint, gridBagConstraints);

        jButton1.setBackground(new Color(255, 255, 255));
        jButton1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButton1.setForeground(new Color(0, 51, 51));
        jButton1.setText("EXPORT XLS");
        jButton1.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton1.setContentAreaFilled(false);
        jButton1.setOpaque(true);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 11;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(5, 3, 3, 3);
        jPanel11.add(jButton1, gridBagConstraints);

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
        gridBagConstraints.gridx = 12;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 30;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new Insets(5, 3, 3, 10);
        jPanel11.add(jButton2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        getContentPane().add(jPanel11, gridBagConstraints);

        // pack sizes the frame from the preferred sizes set above, such as 662 by 170 for jPanel2
        // and 232 by 150 for the date box.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jLabel1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        // doDefaultCloseAction follows the frame's configured default close operation, the same
        // path as the title-bar close icon.
        doDefaultCloseAction();
    }//GEN-LAST:event_jLabel1MouseClicked

    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        // The range comes from the pickers here, so a manual picker edit takes effect only through
        // this button or getPeriod; F5 alone reloads the old period.
        period = DatePkrs.getPeriod(pkrFrom, pkrTo);
        loadData();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void TF_SearchKeyReleased(KeyEvent evt) {//GEN-FIRST:event_TF_SearchKeyReleased
        // A new filter object is built on every key release and matches on the LEDGER_NAME column
        // (index 5). setTableItems fills that column with the voucher name, or with the ledger
        // name when the voucher name is empty, so a search can hit either value.
        new TablexRowFilter(table, model).filterOnKeyPress(TF_Search, LEDGER_NAME);
    }//GEN-LAST:event_TF_SearchKeyReleased

    private void jButton9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        // TODAY, THIS MONTH and LAST MONTH share one pattern: take a range from Duration, show it
        // in both pickers so the pickers and period agree, then reload with it.
        period = Duration.today();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);
        loadData();
    }//GEN-LAST:event_jButton9ActionPerformed

    private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        period = Duration.thisMonth();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);
        loadData();
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        period = Duration.lastMonth();
        pkrFrom.setDateInMillis(period[0]);
        pkrTo.setDateInMillis(period[1]);
        loadData();
    }//GEN-LAST:event_jButton11ActionPerformed

    private void BtnPrintActionPerformed(ActionEvent evt) {//GEN-FIRST:event_BtnPrintActionPerformed
        // Runs on a separate thread so the click handler returns at once. The button is disabled
        // and relabeled while printReport runs, so a second click cannot start another print until
        // it returns.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                BtnPrint.setEnabled(false);
                BtnPrint.setText("PLEASE WAIT");
                printReport();
                BtnPrint.setEnabled(true);
                BtnPrint.setText("PRINT");

            }
        };
        new Thread(r).start();
    }//GEN-LAST:event_BtnPrintActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Export columns and headers come from tblGen, as shown in exportToXL.
        exportToXL();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed

       // Opens the column controller on the same colCtl list and colCtrlFile the table was built
       // from; its callback makes tblGen reset the table's columns.
       new WindowOpener(this).OpenDown(new TableColumnController(colCtl,  colCtrlFile, () -> {
           tblGen.resetColumns();
       }));
    }//GEN-LAST:event_jButton2ActionPerformed

    public void setItems(ArrayList<InvVoucherMaster> list) {
        // Stores the reference only; nothing appears until setTableItems runs. A null list makes
        // setTableItems throw a NullPointerException at list.size().
        this.list = list;
    }

    public void setTableItems() {
        // Rebuilds from scratch by clearing rows and resetting totalAmount, so calling it twice
        // with the same list neither duplicates rows nor doubles the total.
        ts.clearRows();
        totalAmount = BigDecimal.ZERO;
        invoiceCount = list.size();
        // Calls removeFilter on a fresh TableRowFilter over the table before rows are added; the
        // text typed in the search box is not cleared.
        new TableRowFilter(table).removeFilter();
        for (InvVoucherMaster item : list) {
            // The total covers every voucher in list, whatever the search box later hides. For
            // example, grand totals of 250.5 and 100 give 350.5 here and an invoiceCount of 2.
            totalAmount = totalAmount.add(new BigDecimal(item.getGrandTotal()));
            // Values go in index order 0 to 60 to match the constants, with empty strings for CITY
            // and STATE (9, 10); SHIPPING_NAME always shows getName as is. ITEM_COUNT reads "1
            // ITEM" for 1, "3 ITEMS" for 3 and "0 ITEM" for 0, and CREDIT_TERM 30 becomes "30
            // DAYS". TOTAL_BALANCE is grand total minus receipt total, so 500 and 300 give 200
            // before Decimals.get2 formatting. ID and CUST_ID are stored as strings, which getId
            // and getCustId read back through ts.
            model.addRow(new Object[]{String.valueOf(item.getId()), String.valueOf(item.getCustomerId()), 
                dTimes.getStrDate(item.getLongDate()), item.getVchType(),
                item.getVchNo(), 
                item.getName().isEmpty() ? item.getLedgerName() : item.getName(),
                item.getAddress(), item.getPhoneNo(), item.getBuyerGSTN(), "", "",
                item.getBillNo(), item.getBillDate(), item.getOrderNo(), item.getOrderDate(),
                item.getChallanNo1(), item.getChallanDate1(), item.getRefBy(), item.getRefNo(),
                item.getRefDate(), item.getMdxDoctorName(), item.getMdxDoctorPhone(),
                item.getMdxPatientName(), item.getMdxPatientPhone(), item.getMdxPrescriptionNo(),
                item.getMdxPrescriptionDt(), item.getName(), item.getPhoneNo(), item.getDeliveryAddr(),
                item.getEwayBillNo(), item.getEwayBillDate(), item.getVehicleNo(), item.getTransporter(),
                item.getDeliveryMode(), item.getOtherNote(), item.getVchStatus(), item.getParentVchNo(),
                item.getChildVchNo(), item.getSalesPersonName(), item.getCreditTerm()+" DAYS",
                dTimes.getStrDate(item.getDueDate()), String.valueOf(item.getItemCount() > 1 ? (item.getItemCount() + " ITEMS") : (item.getItemCount() + " ITEM")),
                String.valueOf(item.getTotalQnty()), Decimals.get2(item.getSumMRP()), Decimals.get2(item.getSumItemTotal()),
                Decimals.get2(item.getSumTreadDiscount()), Decimals.get2(item.getCashDiscAmount()), Decimals.get2(item.getTotalDiscAmount()),
                Decimals.get2(item.getTaxableValue()), Decimals.get2(item.getTaxAmount()), Decimals.get2(item.getAdjustment()),
                Decimals.get2(item.getExtraCharge()), Decimals.get2(item.getGrandTotal()), Decimals.get2(item.getRcptCash()),
                Decimals.get2(item.getRcptBank()), Decimals.get2(item.getRcptTotal()), Decimals.get2((item.getGrandTotal() - item.getRcptTotal())),
            dTimes.getStrDateTime(item.getCreateOn()), dTimes.getStrDateTime(item.getModifyOn()),
                    String.valueOf(item.getCreateBy()), String.valueOf(item.getModifyBy())});
        }
        // Tells the table's listeners that the whole data set changed once every row is in.
        model.fireTableDataChanged();

    }

    public void setTotal() {
        // Kept separate from setTableItems, so these labels keep their old values until this runs;
        // after an empty list both show zero.
        L_GrandTotal.setText(Decimals.get2(totalAmount));
        L_Invoice.setText("" + invoiceCount);
    }

    public void exportToXL() {
        // Headers and column numbers come from the built table's setup in tblGen rather than from
        // the index constants, so the export follows the current column configuration.
        String[] headers = tblGen.getColNames();
        int[] columns = tblGen.getColNos();
        new WindowOpener(this).Open(new Table_XLSExport(table, headers, columns));
    }

    public void print(String title, String fileGroup, String fileName) {
        // TITLE is put after the dates and column names, so a column headed "TITLE" would lose its
        // map entry to this value.
        Map params = getPrintMap();
        params.put("TITLE", title);

        Print_JTable PT = new Print_JTable(fileGroup, fileName, params, table);
        new WindowOpener(this).Open(PT);
    }

    public Map getPrintMap() {
        // Example: with DATE and VCH NO at view positions 0 and 1, the map holds DATE_FROM,
        // DATE_TO, "DATE" to "COLUMN_0" and "VCH NO" to "COLUMN_1". JTable's getColumnCount and
        // getColumnName work in view order, so hidden or moved columns change these numbers, and a
        // repeated column name keeps the last index.
        Map<String, String> parms = new HashMap<>();
        parms.put("DATE_FROM", DatePkrs.getStrDate(pkrFrom));
        parms.put("DATE_TO", DatePkrs.getStrDate(pkrTo));
        for (int col = 0; col < table.getColumnCount(); col++) {
            parms.put(table.getColumnName(col), "COLUMN_" + col);
        }
        return parms;
    }

    /**
     * Runs first in loadDefault, before setupTable, while table, model and ts are still null.
     */
    public abstract void setHeadLine();

    /**
     * Runs at the start of setupTable; whatever colCtl and colCtrlFile hold when it returns define
     * the table that is built.
     */
    public abstract void setColumns();

    /**
     * Runs once during construction after setupDate, and again on F5, LOAD BY DATE and each
     * quick-period button; period holds the range every time it is called.
     */
    public abstract void loadData();

    public abstract void search(String text);

    /**
     * Called on a separate thread from the PRINT button, not on the Swing event thread.
     */
    public abstract void printReport();

    /**
     * id comes from the ID column, and counterSale is true when the CUST_ID column reads 100.
     */
    public abstract void onEnter(long id, boolean counterSale);

    /**
     * Bound to the Delete key in setWinActions, receiving the ID column value.
     */
    public abstract void onDel(long id);

    /**
     * Bound to T in setWinActions; the footer shows this binding as CTRL+T, TAX DETAILS.
     */
    public abstract void onCtrlT(long id);

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton BtnPrint;
    private JLabel L_GrandTotal;
    private JLabel L_Invoice;
    private JLabel L_ViewCategories;
    private JTextField TF_Search;
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton2;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel25;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel43;
    private JLabel jLabel49;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JLabel l_Title;
    private JXDatePicker pkrFrom;
    private JXDatePicker pkrTo;
    private JScrollPane scrollPane;
    // End of variables declaration//GEN-END:variables

    BigDecimal totalAmount = BigDecimal.ZERO;
    /**
     * totalAmount and invoiceCount are written only by setTableItems and read only by setTotal;
     * the count is list.size() at the last rebuild.
     */
    int invoiceCount = 0;
    /**
     * Formats the DATE, DUE_DATE, CREATED ON and MODIFIED ON cells.
     */
    DateTimes dTimes = new DateTimes();
    /**
     * Holds whatever setItems last stored; it starts empty, so setTableItems before any setItems
     * adds no rows and totals zero.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    /**
     * Column definitions read by the Table builder in setupTable and by the column controller;
     * setTColumns replaces the list.
     */
    ArrayList<TableColumnCtrl> colCtl = new ArrayList<>();
    /**
     * Name handed to the Table builder and the column controller; setTColumns replaces it with a
     * name derived from its argument.
     */
    String colCtrlFile = "datewise.json";

    /**
     * Holds {from, to} in milliseconds; {0, 0} applies only until setupDate runs during
     * construction.
     */
    long period[] = {0, 0};
    long filterId = 0;
    /**
     * tblGen, table, model and ts are all assigned together in setupTable and refer to the same
     * table; each is null before that.
     */
    Table tblGen;
    JXTable table;
    DefaultTableModel model;
    TableStyle ts;
    JSONObject tblStruct;

    /**
     * Column indexes shared by the addRow order, getTColumns, right alignment, the search column
     * and the id getters; changing one position means changing all of them together.
     */
    public static final int ID = 0;
    public static final int CUST_ID = 1;
    public static final int DATE = 2;
    public static final int VCH_TYPE = 3;
    public static final int VCH_NO = 4;
    public static final int LEDGER_NAME = 5;
    public static final int LEDGER_ADDR = 6;
    public static final int LEDGER_PHONE = 7;
    public static final int GST_NO = 8;
    public static final int CITY = 9;
    public static final int STATE = 10;
    public static final int BILL_NO = 11;
    public static final int BILL_DT = 12;
    public static final int ORDER_NO = 13;
    public static final int ORDER_DT = 14;
    public static final int CHALLAN_NO = 15;
    public static final int CHALLAN_DT = 16;
    public static final int REF_BY = 17;
    public static final int REF_NO = 18;
    public static final int REF_DT = 19;
    public static final int MDX_DOC_NAME = 20;
    public static final int MDX_DOC_PHONE = 21;
    public static final int MDX_PATIENT_NAME = 22;
    public static final int MDX_PATIENT_PHONE = 23;
    public static final int MDX_PRESCRIPTION_NO = 24;
    public static final int MDX_PRESCRIPTION_DT = 25;
    public static final int SHIPPING_NAME = 26;
    public static final int SHIPPING_PHONE = 27;
    public static final int SHIPPING_ADDR = 28;
    public static final int EWAY_BILL_NO = 29;
    public static final int EWAY_BILL_DT = 30;
    public static final int VEHICLE_NO = 31;
    public static final int TRANSPORTER = 32;
    public static final int DISPATCH_MODE = 33;
    public static final int NOTE = 34;
    public static final int VCH_STATUS = 35;
    public static final int PARENT_VCH_NO = 36;
    public static final int CHILD_VCH_NO = 37;
    public static final int SALES_PERSON = 38;
    public static final int CREDIT_TERM = 39;
    public static final int DUE_DATE = 40;
    public static final int ITEM_COUNT = 41;
    public static final int TOTAL_QNTY = 42;
    public static final int MRP_TOTAL = 43;
    public static final int ITEM_TOTAL = 44;
    public static final int ITEM_DISC = 45;
    public static final int INV_DISC = 46;
    public static final int DISCOUNT = 47;
    public static final int TAXABLE = 48;
    public static final int TAX_AMOUNT = 49;
    public static final int ADJUSTMENT = 50;
    public static final int EXT_CHARGE = 51;
    public static final int GRAND_TOTAL = 52;
    public static final int CASH_RCPT = 53;
    public static final int BANK_RCPT = 54;
    public static final int TOTAL_RCPT = 55;
    public static final int TOTAL_BALANCE = 56;
    public static final int CREATE_ON = 57;
    public static final int MODIFY_ON = 58;
    public static final int CREATE_BY = 59;
    public static final int MODIFY_BY = 60;

    public long getId() {
        // Reads the ID column through ts; the Enter, Delete and T handlers pass this value on.
        return ts.getLong(ID);
    }

    public long getCustId() {
        return ts.getLong(CUST_ID);
    }

    public long getFilterId() {
        return filterId;
    }

    public boolean isCounterSale() {
        // Same test as the one the Enter and Ctrl+Enter handlers pass to onEnter.
        return ts.getLong(CUST_ID) == 100;
    }

    public long[] getPeriod() {
        // Reads both pickers fresh on each call, so the result can differ from the period field if
        // the pickers were edited without pressing LOAD BY DATE.
        return DatePkrs.getPeriod(pkrFrom, pkrTo);
    }

    public void setTColumns(String fileName, ArrayList<TableColumnCtrl> cols) {
        // Appends a fixed suffix to the given name, which only affects colCtrlFile, not the column
        // list. To shape the built table, this must run before the Table builder reads these
        // fields in setupTable, for example from inside setColumns.
        colCtrlFile = fileName + "-2025-05-10";
        colCtl = cols;
    }

    public ArrayList<TableColumnCtrl> getTColumns() {
        // Returns a new list on each call, with one entry per index constant from 0 to 60 in
        // order. Headers sometimes differ from the constant names, such as "BUYER NAME" for
        // SHIPPING_NAME and "RECEIPT" for TOTAL_RCPT. ID and CUSTID are the only entries with true
        // and three zeros.
        ArrayList<TableColumnCtrl> cols = new ArrayList<>();
        cols.add(new TableColumnCtrl(ID, "ID", "N", true, 0, 0, 0));
        cols.add(new TableColumnCtrl(CUST_ID, "CUSTID", "N", true, 0, 0, 0));
        cols.add(new TableColumnCtrl(DATE, "DATE", "Y", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(VCH_TYPE, "VCH TYPE", "N", false, 120, 120, 120));
        cols.add(new TableColumnCtrl(VCH_NO, "VCH NO", "Y", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(LEDGER_NAME, "LEDGER NAME", "Y", false, 250, -1, -1));
        cols.add(new TableColumnCtrl(LEDGER_ADDR, "ADDRESS", "N", false, 250, -1, -1));
        cols.add(new TableColumnCtrl(LEDGER_PHONE, "PH NO.", "N", false, 150, 150, 150));
        cols.add(new TableColumnCtrl(GST_NO, "GSTIN", "N", false, 150, 150, 150));
        cols.add(new TableColumnCtrl(CITY, "CITY", "N", false, 150, 150, 150));
        cols.add(new TableColumnCtrl(STATE, "STATE", "N", false, 150, 150, 150));
        cols.add(new TableColumnCtrl(BILL_NO, "BILL NO", "N", false, 150, 150, 150));
        cols.add(new TableColumnCtrl(BILL_DT, "BILL DT", "N", false, 150, 150, 150));
        cols.add(new TableColumnCtrl(ORDER_NO, "ORDER NO", "N", false, 180, 180, 180));
        cols.add(new TableColumnCtrl(ORDER_DT, "ORDER DT", "N", false, 120, 120, 120));
        cols.add(new TableColumnCtrl(CHALLAN_NO, "CHALLAN NO", "N", false, 200, -1, -1));
        cols.add(new TableColumnCtrl(CHALLAN_DT, "CHALLAN DT", "N", false, 120, 120, 120));
        cols.add(new TableColumnCtrl(REF_BY, "REF BY", "N", false, 150, -1, -1));
        cols.add(new TableColumnCtrl(REF_NO, "REF NO", "N", false, 120, 120, 120));
        cols.add(new TableColumnCtrl(REF_DT, "REF DT", "N", false, 120, 120, 120));
        cols.add(new TableColumnCtrl(MDX_DOC_NAME, "DOCTOR", "N", false, 200, -1, -1));
        cols.add(new TableColumnCtrl(MDX_DOC_PHONE, "DOCTOR PH", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(MDX_PATIENT_NAME, "PATIENT NAME", "N", false, 200, -1, -1));
        cols.add(new TableColumnCtrl(MDX_PATIENT_PHONE, "PATIENT PHONE", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(MDX_PRESCRIPTION_NO, "PRESCRIPTION NO", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(MDX_PRESCRIPTION_DT, "PRESCRIPTION DT", "N", false, 120, 120, 120));
        cols.add(new TableColumnCtrl(SHIPPING_NAME, "BUYER NAME", "N", false, 250, -1, -1));
        cols.add(new TableColumnCtrl(SHIPPING_PHONE, "BUYER PHONE", "N", false, 120, 120, 120));
        cols.add(new TableColumnCtrl(SHIPPING_ADDR, "SHIPPING ADDR", "N", false, 250, -1, -1));
        cols.add(new TableColumnCtrl(EWAY_BILL_NO, "EWAY NO", "N", false, 150, 150, 150));
        cols.add(new TableColumnCtrl(EWAY_BILL_DT, "EWAY DT", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(VEHICLE_NO, "VEHICLE NO", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(TRANSPORTER, "TRANSPORTER", "N", false, 200, -1, -1));
        cols.add(new TableColumnCtrl(DISPATCH_MODE, "DISPATCH MODE", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(NOTE, "NOTE", "N", false, 250, -1, -1));
        cols.add(new TableColumnCtrl(VCH_STATUS, "STATUS", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(PARENT_VCH_NO, "PARENT", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(CHILD_VCH_NO, "CHILD VCH", "N", false, 130, 130, 130));
        cols.add(new TableColumnCtrl(SALES_PERSON, "SALES PERSON", "N", false, 200, -1, -1));
        cols.add(new TableColumnCtrl(CREDIT_TERM, "CREDIT TERM", "N", false, 80, 80, 80));
        cols.add(new TableColumnCtrl(DUE_DATE, "DUE DATE", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(ITEM_COUNT, "ITEM COUNT", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(TOTAL_QNTY, "TOTAL QNTY", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(MRP_TOTAL, "MRP TOTAL", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(ITEM_TOTAL, "ITEM TOTAL", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(ITEM_DISC, "ITEM DISC", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(INV_DISC, "INV. DISC", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(DISCOUNT, "DISCOUNT", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(TAXABLE, "TAXABLE", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(TAX_AMOUNT, "TAX AMOUNT", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(ADJUSTMENT, "ADJUSTMENT", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(EXT_CHARGE, "EXT_CHARGE", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(GRAND_TOTAL, "GRAND TOTAL", "Y", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(CASH_RCPT, "CASH RCPT", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(BANK_RCPT, "BANK RCPT", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(TOTAL_RCPT, "RECEIPT", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(TOTAL_BALANCE, "BALANCE", "N", false, 100, 100, 100));
        cols.add(new TableColumnCtrl(CREATE_ON, "CREATED ON", "N", false, 150, 150, 150));
        cols.add(new TableColumnCtrl(MODIFY_ON, "MODIFIED ON", "N", false, 150, 150, 150));
        cols.add(new TableColumnCtrl(CREATE_BY, "CREATED BY", "N", false, 80, 80, 80));
        cols.add(new TableColumnCtrl(MODIFY_BY, "MODIFIED BY", "N", false, 80, 80, 80));
        return cols;
    }
    
    public JTable getTable(){
        // Returns the same JXTable that setTableItems fills and that printing and export read.
        return this.table;
    }

}
