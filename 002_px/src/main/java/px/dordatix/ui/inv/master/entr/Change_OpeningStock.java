/*
 * Lists every stock row of one item from VIEW_STOCK in a read-only table and rewrites the opening
 * stock of the selected row. The stocks list and the table rows are filled together in the same
 * order, so a row's model index is also its index in stocks, and save relies on that pairing.
 * After a successful save the rows are reloaded from the database and the same row is selected
 * again. The table therefore shows the stored figures, not the edited object.
 */
package px.dordatix.ui.inv.master.entr;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.utils.xtra.Decimals;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.dordatix.db.db.inv.save.Stock_Save;
import px.dordatix.db.models.inv.InvStock;
import px.dordatix.db.models.inv.StockFactory;
import px.dordatix.ui.extr.uistyle.FramedWin;

import uiAction.focus.TField;
import uiAction.table.TableKeysAction;

import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

/**
 * Changes the opening stock of an item's stock rows (one per batch/godown). The new opening is
 * typed in the main unit and stored in the alternate unit (x unit conversion); its value is at the
 * cost without tax. Closing stock and value are recomputed from it before Stock_Save.updateOpStock
 * writes the row.
 */
public class Change_OpeningStock extends JInternalFrame {

    public Change_OpeningStock(long itemId) {
        this.itemId = itemId;
        initComponents();
        setActions();
        loadStocks();
    }

    long itemId;
    /**
     * Row i of the table model is stocks.get(i); loadStocks replaces both together.
     */
    ArrayList<InvStock> stocks = new ArrayList<>();

    private void loadStocks() {
        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery("SELECT * FROM VIEW_STOCK WHERE INV_ID = ? ORDER BY ID ASC");
        db.bindParam(itemId);
        stocks = db.getAll();

        ts.clearRows();
        for (InvStock stk : stocks) {
            model.addRow(new Object[]{
                stk.getBatchNO(), stk.getGodownName(),
                StockFactory.getOpeningStock(stk), Decimals.get2(stk.getOpeningValue()),
                StockFactory.getClosingStock(stk), Decimals.get2(stk.getClosingValue())});
        }
        // With no stock rows, the item and unit labels keep their placeholders and no row is
        // selected, so save stops at the selection check.
        if (!stocks.isEmpty()) {
            InvStock first = stocks.get(0);
            L_Item.setText(first.getItemCode() + " | " + first.getItemName());
            L_Unit.setText(" New opening stock (" + first.getItemUnit() + ")");
            // Preselecting the first row lets the user type and save without clicking the table.
            table.setRowSelectionInterval(0, 0);
        }
    }

    private void setActions() {
        setBackground(Application.FRAME_TRANSPARENT);
        // Enter on the table moves focus to the opening field for the selected row.
        new TableKeysAction(table).onENTER(() -> tf_Opening.grabFocus());
        new TField(tf_Opening).moveTo(btn_Save);
    }

    private void save() {
        int row = table.getSelectedRow();
        L_Message.setForeground(Color.RED);
        if (row < 0) {
            L_Message.setText("Select a stock row.");
            return;
        }
        if (tf_Opening.getText().trim().isEmpty()) {
            L_Message.setText("Opening stock is empty.");
            return;
        }

        InvStock stk = stocks.get(table.convertRowIndexToModel(row));
        // A conversion of 0 or less is treated as 1, so the typed amount is stored unchanged.
        BigDecimal conv = stk.getItemUnitConversion() > 0 ? new BigDecimal(stk.getItemUnitConversion()) : BigDecimal.ONE;
        BigDecimal units = new BigDecimal(tf_Opening.getText().trim());
        // For example, typing 2 in the main unit with a conversion of 12 stores 24 in the
        // alternate unit. At a cost without tax of 5.00 per alternate unit, the opening value is
        // 120.00.
        BigDecimal opening = units.multiply(conv);
        // VIEW_STOCK gives the cost per alternate unit (cost / conversion).
        BigDecimal value = new BigDecimal(stk.getCostWithoutTax()).multiply(opening);

        stk.setOpeningStock(opening.doubleValue());
        stk.setOpeningValue(value.doubleValue());
        // Closing is computed after the opening fields are set, from the same row object, and
        // valued at StockFactory's product value per unit.
        BigDecimal closing = StockFactory.getClosingStk(stk);
        stk.setClosingStock(closing.doubleValue());
        stk.setClosingValue(StockFactory.getProductValue(stk).multiply(closing).doubleValue());

        if (new Stock_Save().updateOpStock(stk) > 0) {
            L_Message.setForeground(new Color(0, 102, 102));
            L_Message.setText("Opening stock saved.");
            tf_Opening.setText("");
            loadStocks();
            // The reload returns the same rows in the same order, so the old view index still
            // points at the saved row.
            table.setRowSelectionInterval(row, row);
            table.grabFocus();
        }
    }

    private void initComponents() {
        model = new DefaultTableModel(new Object[][]{}, new String[]{
            "BATCH NO", "GODOWN", "OPENING STOCK", "OPENING VALUE", "CLOSING STOCK", "CLOSING VALUE"}) {
            // Cells are read-only; the only way to edit is the opening field and Save.
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.setRowHeight(26);
        table.setFont(new Font("Tahoma", 0, 14));
        ts = new TableStyle(table);
        ts.changeHeader();
        // Right-aligns the two value columns, 3 and 5.
        ts.cellAlignRight(3);
        ts.cellAlignRight(5);

        L_Item = new JLabel(" ");
        L_Item.setFont(new Font("Tahoma", 1, 14));
        L_Unit = new JLabel(" New opening stock");
        L_Unit.setBackground(new Color(204, 204, 204));
        L_Unit.setFont(new Font("Tahoma", 0, 16));
        L_Unit.setOpaque(true);
        tf_Opening = new TextField().decimal();
        tf_Opening.setFont(new Font("Tahoma", 0, 16));
        btn_Save = new JButton("SAVE");
        btn_Save.setFont(new Font("Tahoma", 0, 14));
        btn_Save.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 51)));
        btn_Save.setContentAreaFilled(false);
        btn_Save.addActionListener(e -> save());
        L_Message = new JLabel(" ");
        L_Message.setFont(new Font("Tahoma", 0, 14));

        JPanel inner = new JPanel(new GridBagLayout());
        FramedWin.addHeader(this, inner, "INVENTORY | CHANGE OPENING STOCK", 4);

        // Rows 3 to 5 sit below the header: the item label, then the table, which takes all spare
        // space through its weights, then the input row.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 3;
        c.gridwidth = 4;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(10, 10, 5, 10);
        inner.add(L_Item, c);

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 4;
        c.gridwidth = 4;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(5, 10, 5, 10);
        inner.add(new JScrollPane(table), c);

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 5;
        c.fill = GridBagConstraints.BOTH;
        c.ipadx = 6;
        c.ipady = 6;
        c.insets = new Insets(5, 10, 10, 1);
        inner.add(L_Unit, c);
        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 5;
        c.fill = GridBagConstraints.BOTH;
        c.ipadx = 80;
        c.ipady = 6;
        c.insets = new Insets(5, 1, 10, 10);
        inner.add(tf_Opening, c);
        c = new GridBagConstraints();
        c.gridx = 2;
        c.gridy = 5;
        c.fill = GridBagConstraints.HORIZONTAL;
        // The message column takes all extra width, so the field and button keep their padded
        // sizes.
        c.weightx = 1.0;
        c.insets = new Insets(5, 10, 10, 10);
        inner.add(L_Message, c);
        c = new GridBagConstraints();
        c.gridx = 3;
        c.gridy = 5;
        c.ipadx = 40;
        c.ipady = 12;
        c.insets = new Insets(5, 10, 10, 10);
        inner.add(btn_Save, c);

        FramedWin.frame(this, inner, 900, 450);
    }

    private JTable table;
    private DefaultTableModel model;
    private TableStyle ts;
    private JLabel L_Item;
    private JLabel L_Unit;
    private JTextField tf_Opening;
    private JButton btn_Save;
    private JLabel L_Message;
}
