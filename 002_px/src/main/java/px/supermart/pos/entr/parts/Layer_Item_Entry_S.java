/*
 * Abstract Swing panel, shown as a see-through layer, where one line of a point-of-sale voucher is
 * entered: item, quantity, unit, price, discount and total. Subclasses supply setPrice and
 * loadUnits. setInventory or loadForEdit loads an item, and each key release in the numeric fields
 * runs calculator, which builds an InvVoucher through POS_InvVoucher and writes the total and the
 * other discount field back. Save runs calculator, then isSavable, then adds a row or replaces one
 * in POS_Components. editIndex is the shared mode flag: -1 means add, any other value is the row
 * being edited. Each preference list published by PrefObserver re-runs loadConfig.
 */
package px.supermart.pos.entr.parts;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.models.data.PrefObserver;
import px.dordatix.db.models.data.PreferenceNos;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.xtra.AppPreference;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_InvVoucher;
import px.dordatix.ui.pos.entr.utils.Pos_EntryUI;
import px.xrpts.inv.itemio.IO_LatestHistory;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.tfield.TFieldFocus;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.cbox.StyledBox;
import uistyle.dialog.ui.InfoLayer;
import uistyle.tf.TextField;

public abstract class Layer_Item_Entry_S extends JPanel implements Pos_EntryUI, Observer<ArrayList<AppPreference>>, PreferenceNos {

 /**
  * The order matters: components must exist before loadDefault wires keys and reads settings. The
  * subscription comes last, so a preference push reaches a fully built panel.
  */
 public Layer_Item_Entry_S(POS_Components pos, POSObserver observer) {
  this.posComponent = pos;
  this.observer = observer;
  initComponents();
  loadDefault();
  PrefObserver.get().getPub().subscribe(this);
 }

 /**
  * Id of the voucher row loaded by loadForEdit.
  */
 long id = 0;
 /**
  * -1 while adding a new line; otherwise the index of the row in the POS item list that save()
  * replaces.
  */
 int editIndex = -1;
 POS_Components posComponent;
 POSObserver observer;
 ViewInventory inventory;
 InvVoucher invVch;
 InfoLayer infoLayer;
 int windowHeight = 450;

 boolean iAmAdmin = false;

 /**
  * Two-decimal format used when an edited row's price, discount amount and total are put back into
  * the fields.
  */
 DecimalFormat df = new DecimalFormat("0.00");
 DecimalFormat dff = new DecimalFormat("0.000");

 /**
  * The flags below hold defaults only until loadConfig overwrites them from posComponent.
  */
 boolean inclTax = true;
 boolean discountAllowed = true;
 boolean discountInPercentage = true;
 boolean allowDuplicateEntry = true;
 boolean multipleGodowns = false;
 boolean salesInAltUnit = false;
 boolean enableItemDescr = false;
 boolean enable3rdUnit = false;
 boolean allowPriceChange = true;
 boolean negativeStockEntry = true;
 boolean userCanChangePrice = false;

 /**
  * Re-run on every preference push, so each flag and each field's editable/enabled state follows
  * the current settings.
  */
 public void loadConfig () {
  iAmAdmin = Application.ACCESS.equals("ADMIN");
  inclTax = posComponent.isInclusiveOfTax();
  discountAllowed = posComponent.isItemDiscAllowed();
  discountInPercentage = posComponent.isItemDiscInP();
  allowDuplicateEntry = posComponent.isDuplicateItemAllowed();
  multipleGodowns = posComponent.hasMultipleGodown();
  // These three are fixed values; enableItemDescr is then overwritten from posComponent a few
  // lines down.
  salesInAltUnit = true;
  enableItemDescr = false;
  enable3rdUnit = false;
  allowPriceChange = posComponent.isPriceChangeAllowed();
  negativeStockEntry = posComponent.isNegativeAllowed();
  enableItemDescr = posComponent.isEnableItemDescr();
  // Admins keep the general price-change setting; any other access level is limited by the
  // per-user setting instead.
  allowPriceChange = iAmAdmin ? allowPriceChange : posComponent.isUserCanChangePrice();

  TF_Price.setEditable(allowPriceChange);
  TF_BilledAmount.setEditable(allowPriceChange);

  // First all three discount widgets follow discountAllowed. The next two lines then narrow the
  // fields so only one is enabled: percent or amount, as the discount mode picks. The label keeps
  // the first setting.
  tf_DiscP.setEnabled(discountAllowed);
  tf_DiscA.setEnabled(discountAllowed);
  l_DiscAmount.setEnabled(discountAllowed);

  tf_DiscP.setEnabled(discountAllowed && discountInPercentage);
  tf_DiscA.setEnabled(discountAllowed && !discountInPercentage);
 }

 /**
  * Runs loadConfig first, because the ENTER routing below reads allowPriceChange and the discount
  * flags when each key is pressed.
  */
 public void setActions() {
  loadConfig();

  WinKeysAction wKey = new WinKeysAction(posComponent.getFrame());
  // Ctrl+F9 opens the latest in/out history for the item currently loaded and the voucher's
  // ledger, so it needs inventory to be set.
  wKey.setCTRL_F9(()-> {
   new WindowOpener(posComponent.getFrame()).Open(new IO_LatestHistory(inventory.getItemId(), posComponent.getMaster().getLedgerId()));
  });

  // ENTER on quantity goes to the unit box only when there is a choice of unit. Otherwise it goes
  // to the price if price may be changed, or to Save if the price is already above zero. With a
  // fixed price of 0, focus stays on quantity.
  new TFieldKeys(TF_Qnty).setENTER(()-> {
   if (Box_Unit.getItemCount() > 1) {
    Box_Unit.grabFocus();
   } else if (allowPriceChange) {
    TF_Price.grabFocus();
    TF_Price.selectAll();
   } else if (TFieldValue.getDouble(TF_Price) > 0) {
    Btn_Save.grabFocus();
   }
  });
  new TField(TF_ItemName).moveTo(TF_Qnty);
  new TFieldKeys(TF_Qnty).setUP(()-> TF_ItemName.grabFocus());

  // Leaving the unit box for the price also runs setPrice, so the price can be refreshed for the
  // unit just chosen.
  new CBox(Box_Unit).moveTo(TF_Price, ()-> setPrice());
  new TField(tf_DiscP).moveTo(Btn_Save);
  new TField(tf_DiscA).moveTo(Btn_Save);
  new TField(TF_BilledAmount).moveTo(Btn_Save);

  new TFieldFocus(TF_Price).onGain(()-> setPrice());

  // A quantity left empty becomes 1 when focus leaves the field.
  new TFieldFocus(TF_Qnty).onLost(()-> {
   if (TF_Qnty.getText().isEmpty()) {
    TF_Qnty.setText("1");
   }
  });

  new TFieldKeys(TF_Price).setENTER(()-> {
   if (discountAllowed) {
    if (discountInPercentage) {
     tf_DiscP.grabFocus();
     tf_DiscP.selectAll();
    } else {
     tf_DiscA.grabFocus();
     tf_DiscA.selectAll();
    }
   } else {
    Btn_Save.grabFocus();
   }
  });

  // Each key release in quantity, price or either discount field recomputes the line, so the total
  // and the other discount field track every keystroke.
  new TFieldKeys(TF_Qnty).onKeyRelease(()-> calculator());
  new TFieldKeys(TF_Price).onKeyRelease(()-> calculator());
  new TFieldKeys(tf_DiscP).onKeyRelease(()-> calculator());
  new TFieldKeys(tf_DiscA).onKeyRelease(()-> calculator());

  // Typing a total works the other way round: the unit price is derived from it in setSPricing,
  // and calculator is not run.
  new TFieldKeys(TF_BilledAmount).onKeyRelease(()-> setSPricing());
  AutoCompleteDecorator.decorate(Box_Unit);
 }

 private void initInfoLayer () {
  infoLayer = new InfoLayer(posComponent.getFrame(), true).build("");
 }

 /**
  * Called once from the constructor, after initComponents.
  */
 private void loadDefault () {
  // GlassPane Layer-1
  setOpaque(false);

  // The heading shows the voucher type in place of the designer's default text.
  L_Headline.setText(posComponent.getMaster().getVchType());
  loadGodowns();
  setActions();
  initInfoLayer();
 }

 @Override
 public void loadItemDetails() {
  // setItem loads units and price before quantity gets focus. The focus and select-all let the
  // cashier type over the quantity at once.
  setItem();
  Btn_Save.setEnabled(true);
  TF_Qnty.grabFocus();
  TF_Qnty.selectAll();
 }

 public void setItem () {
  posComponent.isLoadSalePrice();
  // inclTax is read again for each item because the tax-inclusive setting can differ from what
  // loadConfig last saw.
  inclTax = posComponent.isInclusiveOfTax();
  TF_ItemName.setText(inventory.getItemName());
  loadUnits();
  setPrice();
  // The re-order alert is only raised for voucher group 1. It fires when stock is below a re-order
  // level greater than zero: stock 3 with level 5 warns, and level 0 never does.
  if (posComponent.getMaster().getVchGroup() == 1) {
   if ((inventory.getCurrentStock() < inventory.getRolQnty()) && (inventory.getRolQnty() > 0)) {
    infoLayer.setMessage(inventory.getItemName() + " REQUIRES RE-ORDER. "+inventory.getCurrentStock()+" LEFT");
   }
  }
 }
 /**
  * Subclass hooks: setPrice fills the price for the current item and unit, and loadUnits fills
  * Box_Unit. setItem and focus changes call both.
  */
 public abstract   void setPrice();
 public abstract  void loadUnits();
 
 private void loadGodowns () {
 }

 @Override
 public void loadForEdit(int index) {
  editIndex = index;
  // An index outside the list throws before any field is changed.
  InvVoucher vch = posComponent.getPosItems().getItemList().get(editIndex);
  // Quantity is written before the item is reloaded, and setItem does not touch TF_Qnty, so the
  // edited quantity survives.
  id = vch.getId();
  System.out.println("Loaded id is: " + id + " " + vch.getItemId() + " " + vch.getGodownId());
  TF_Qnty.setText("" + vch.getQntyStrBilled());
  TF_Qnty.grabFocus();
  TF_Qnty.selectAll();

  // The item is reloaded for the row's exact item, godown and batch, so stock and price rules in
  // isSavable use that batch.
  inventory = new InventoryLoader().getInventory(vch.getItemId(), vch.getGodownId(), vch.getBatchNo());
  setItem();
  // The row's unit and price are set after setItem, so they replace what loadUnits and setPrice
  // just filled in. The unit must already be in the list that loadUnits built.
  Box_Unit.setSelectedItem(vch.getUnit());
  TF_Price.setText(inclTax ? df.format(vch.getPriceInclTax()) : df.format(vch.getPrice()));
  tf_DiscP.setText("" + vch.getTreadDiscPercent());
  tf_DiscA.setText(df.format(vch.getTreadDiscAmount()));
  TF_BilledAmount.setText(df.format(vch.getBilledAmount()));
  // The row's own additional-info flag, "Y" or not, is handed back to posComponent for this edit.
  posComponent.setHasAdditionalInfo(vch.getHasAdditionalInfo().equals("Y"));
  Btn_Save.setEnabled(true);

 }

 @SuppressWarnings("unchecked")

 // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
 private void initComponents() {

  pnl_Holder = new JPanel();
  jPanel2 = new JPanel();
  jSeparator1 = new JSeparator();
  L_Headline = new JLabel();
  L_Close = new JLabel();
  jPanel3 = new JPanel();
  jLabel13 = new JLabel();
  TF_Price = new TextField().decimal();
  jLabel14 = new JLabel();
  TF_Qnty = new TextField().text();
  Box_Unit = new StyledBox();
  tf_DiscP = new TextField().decimal();
  l_DiscAmount = new JLabel();
  tf_DiscA = new TextField().decimal();
  jLabel17 = new JLabel();
  TF_BilledAmount = new TextField().decimal();
  TF_ItemName = new TextField().text();
  jLabel16 = new JLabel();
  jPanel1 = new JPanel();
  L_Message = new JLabel();
  Btn_Save = new JButton();
  jLabel18 = new JLabel();
  tf_MRP = new TextField().decimal();

  // Each time the panel is added to a showing hierarchy, quantity takes focus.
  addAncestorListener(new AncestorListener() {
   public void ancestorMoved(AncestorEvent evt) {
   }
   public void ancestorAdded(AncestorEvent evt) {
    formAncestorAdded(evt);
   }
   public void ancestorRemoved(AncestorEvent evt) {
   }
  });
  setLayout(new GridBagLayout());

  pnl_Holder.setBackground(new Color(0, 102, 102));
  pnl_Holder.setMinimumSize(new Dimension(950, 230));
  pnl_Holder.setPreferredSize(new Dimension(950, 230));
  pnl_Holder.setLayout(new GridBagLayout());

  jPanel2.setLayout(new GridBagLayout());

  GridBagConstraints gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 0;
  gridBagConstraints.gridy = 2;
  gridBagConstraints.gridwidth = 2;
  gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
  jPanel2.add(jSeparator1, gridBagConstraints);

  L_Headline.setFont(new Font("Tahoma", 1, 20));
  L_Headline.setForeground(new Color(0, 102, 102));
  L_Headline.setText("SALE");
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 0;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.gridwidth = 2;
  gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.insets = new Insets(0, 10, 3, 10);
  jPanel2.add(L_Headline, gridBagConstraints);

  L_Close.setFont(new Font("Tahoma", 0, 14));
  L_Close.setText("[x]");
  L_Close.setCursor(new Cursor(Cursor.HAND_CURSOR));
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 1;
  gridBagConstraints.gridy = 0;
  gridBagConstraints.anchor = GridBagConstraints.EAST;
  gridBagConstraints.insets = new Insets(10, 10, 0, 10);
  jPanel2.add(L_Close, gridBagConstraints);

  jPanel3.setBorder(BorderFactory.createEtchedBorder());
  jPanel3.setLayout(new GridBagLayout());

  jLabel13.setBackground(new Color(204, 204, 204));
  jLabel13.setFont(new Font("Tahoma", 0, 16));
  jLabel13.setText(" Price");
  jLabel13.setOpaque(true);
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 3;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.insets = new Insets(1, 1, 1, 1);
  jPanel3.add(jLabel13, gridBagConstraints);

  TF_Price.setFont(new Font("Tahoma", 0, 16));
  TF_Price.setText("0");
  TF_Price.setMinimumSize(new Dimension(80, 26));
  TF_Price.setPreferredSize(new Dimension(80, 26));
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 4;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.insets = new Insets(1, 1, 1, 1);
  jPanel3.add(TF_Price, gridBagConstraints);

  jLabel14.setBackground(new Color(204, 204, 204));
  jLabel14.setFont(new Font("Tahoma", 0, 16));
  jLabel14.setText(" Qnty.");
  jLabel14.setOpaque(true);
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 0;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.insets = new Insets(1, 10, 1, 1);
  jPanel3.add(jLabel14, gridBagConstraints);

  TF_Qnty.setFont(new Font("Tahoma", 0, 16));
  TF_Qnty.setMinimumSize(new Dimension(80, 26));
  TF_Qnty.setPreferredSize(new Dimension(80, 26));
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 1;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.insets = new Insets(1, 1, 1, 1);
  jPanel3.add(TF_Qnty, gridBagConstraints);

  Box_Unit.setFont(new Font("Tahoma", 0, 16));
  Box_Unit.setMinimumSize(new Dimension(80, 26));
  Box_Unit.setPreferredSize(new Dimension(80, 26));
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 2;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.insets = new Insets(1, 1, 1, 1);
  jPanel3.add(Box_Unit, gridBagConstraints);

  tf_DiscP.setFont(new Font("Tahoma", 0, 16));
  tf_DiscP.setText("0");
  tf_DiscP.setMinimumSize(new Dimension(80, 26));
  tf_DiscP.setPreferredSize(new Dimension(80, 26));
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 6;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.insets = new Insets(1, 1, 1, 1);
  jPanel3.add(tf_DiscP, gridBagConstraints);

  l_DiscAmount.setBackground(new Color(204, 204, 204));
  l_DiscAmount.setFont(new Font("Tahoma", 0, 16));
  l_DiscAmount.setText(" Disc (%)");
  l_DiscAmount.setOpaque(true);
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 5;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.insets = new Insets(1, 1, 1, 1);
  jPanel3.add(l_DiscAmount, gridBagConstraints);

  tf_DiscA.setFont(new Font("Tahoma", 0, 16));
  tf_DiscA.setText("0");
  tf_DiscA.setMinimumSize(new Dimension(80, 26));
  tf_DiscA.setPreferredSize(new Dimension(80, 26));
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 7;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.insets = new Insets(1, 1, 1, 1);
  jPanel3.add(tf_DiscA, gridBagConstraints);

  jLabel17.setBackground(new Color(204, 204, 204));
  jLabel17.setFont(new Font("Tahoma", 0, 16));
  jLabel17.setText(" Total");
  jLabel17.setOpaque(true);
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 8;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.insets = new Insets(1, 1, 1, 1);
  jPanel3.add(jLabel17, gridBagConstraints);

  TF_BilledAmount.setFont(new Font("Tahoma", 0, 16));
  TF_BilledAmount.setText("0");
  TF_BilledAmount.setMinimumSize(new Dimension(80, 26));
  TF_BilledAmount.setPreferredSize(new Dimension(80, 26));
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 9;
  gridBagConstraints.gridy = 1;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.insets = new Insets(1, 1, 1, 10);
  jPanel3.add(TF_BilledAmount, gridBagConstraints);

  TF_ItemName.setFont(new Font("Tahoma", 0, 16));
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 1;
  gridBagConstraints.gridy = 0;
  gridBagConstraints.gridwidth = 7;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.insets = new Insets(1, 1, 1, 1);
  jPanel3.add(TF_ItemName, gridBagConstraints);

  jLabel16.setBackground(new Color(204, 204, 204));
  jLabel16.setFont(new Font("Tahoma", 0, 16));
  jLabel16.setText(" Item Name");
  jLabel16.setOpaque(true);
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 0;
  gridBagConstraints.gridy = 0;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.insets = new Insets(1, 10, 1, 1);
  jPanel3.add(jLabel16, gridBagConstraints);

  jPanel1.setLayout(new GridBagLayout());

  L_Message.setBackground(new Color(204, 204, 204));
  L_Message.setFont(new Font("Tahoma", 0, 14));
  L_Message.setHorizontalAlignment(SwingConstants.LEFT);
  L_Message.setText("Always use ENTER to move from field to field.");
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 0;
  gridBagConstraints.gridy = 10;
  gridBagConstraints.gridwidth = 3;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 5;
  gridBagConstraints.ipady = 5;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.insets = new Insets(10, 10, 10, 10);
  jPanel1.add(L_Message, gridBagConstraints);

  Btn_Save.setFont(new Font("Tahoma", 0, 14));
  Btn_Save.setText("SAVE");
  Btn_Save.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
  Btn_Save.setContentAreaFilled(false);
  Btn_Save.addFocusListener(new FocusAdapter() {
   public void focusGained(FocusEvent evt) {
    Btn_SaveFocusGained(evt);
   }
  });
  Btn_Save.addActionListener(new ActionListener() {
   public void actionPerformed(ActionEvent evt) {
    Btn_SaveActionPerformed(evt);
   }
  });
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 3;
  gridBagConstraints.gridy = 10;
  gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
  gridBagConstraints.ipadx = 60;
  gridBagConstraints.ipady = 12;
  gridBagConstraints.insets = new Insets(10, 1, 1, 10);
  jPanel1.add(Btn_Save, gridBagConstraints);

  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 0;
  gridBagConstraints.gridy = 4;
  gridBagConstraints.gridwidth = 10;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.weightx = 1.0;
  jPanel3.add(jPanel1, gridBagConstraints);

  jLabel18.setBackground(new Color(204, 204, 204));
  jLabel18.setFont(new Font("Tahoma", 0, 16));
  jLabel18.setText(" MRP");
  jLabel18.setOpaque(true);
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 8;
  gridBagConstraints.gridy = 0;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.insets = new Insets(1, 1, 1, 1);
  jPanel3.add(jLabel18, gridBagConstraints);

  tf_MRP.setFont(new Font("Tahoma", 0, 16));
  tf_MRP.setText("0");
  tf_MRP.setMinimumSize(new Dimension(80, 26));
  tf_MRP.setPreferredSize(new Dimension(80, 26));
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 9;
  gridBagConstraints.gridy = 0;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.ipadx = 6;
  gridBagConstraints.ipady = 6;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.insets = new Insets(1, 1, 1, 10);
  jPanel3.add(tf_MRP, gridBagConstraints);

  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 0;
  gridBagConstraints.gridy = 3;
  gridBagConstraints.gridwidth = 2;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.weighty = 1.0;
  gridBagConstraints.insets = new Insets(5, 10, 5, 10);
  jPanel2.add(jPanel3, gridBagConstraints);

  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 0;
  gridBagConstraints.gridy = 0;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.weighty = 1.0;
  gridBagConstraints.insets = new Insets(15, 15, 15, 15);
  pnl_Holder.add(jPanel2, gridBagConstraints);

  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.gridx = 0;
  gridBagConstraints.gridy = 0;
  add(pnl_Holder, gridBagConstraints);

 }// </editor-fold>//GEN-END:initComponents

 private void formAncestorAdded(AncestorEvent evt) {//GEN-FIRST:event_formAncestorAdded
  TF_Qnty.grabFocus();
 }//GEN-LAST:event_formAncestorAdded

 /**
  * calculator runs first so invVch matches the fields on screen. isSavable reads its shipped
  * quantity, and save() stores that voucher.
  */
 private void Btn_SaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_Btn_SaveActionPerformed
  calculator();
  save();
 }//GEN-LAST:event_Btn_SaveActionPerformed

 private void Btn_SaveFocusGained(FocusEvent evt) {//GEN-FIRST:event_Btn_SaveFocusGained
 }//GEN-LAST:event_Btn_SaveFocusGained

 private void save() {
  // An edit replaces the row at editIndex. Both paths run isSavable(), which leaves out the
  // duplicate check for an edit because the row being edited is already in the list.
  if (!isSavable()) {
   return;
  }
  if (editIndex >= 0) {
   edit();
  } else {
   // A new line is appended, and the fields are cleared for the next item.
   posComponent.addItemCS(getInvVoucher());
   resetFields();

  }
 }

 /**
  * resetFields sets editIndex back to -1, so the next save adds a new row instead of replacing
  * this one again.
  */
 private void edit() {
  posComponent.updateItem(getInvVoucher(), editIndex);
  resetFields();
 }

 /**
  * Builds the line voucher from the item's MRP, tax and cess percentages, the price and both
  * discounts on screen, and the master's cash-discount percentage. The fourth discount is zero.
  * Box_Unit must have a selected item, because its text is passed as the unit.
  */
 private void calculator() {

  BigDecimal mrp = new BigDecimal(inventory.getMRP());
  BigDecimal price = TFieldValue.getBigDecimal(TF_Price);
  BigDecimal igst = new BigDecimal(inventory.getTaxPercentage());
  BigDecimal cess = new BigDecimal(inventory.getCessPercentage());
  BigDecimal discP = TFieldValue.getBigDecimal(tf_DiscP);
  BigDecimal discA = TFieldValue.getBigDecimal(tf_DiscA);

  BigDecimal cashDisc = new BigDecimal(posComponent.getMaster().getCashDiscPercentage());

  if (inventory.getIsGSTOnPrice().equals("Y")) {

  }

  POS_InvVoucher posInv = new POS_InvVoucher()
   .setPOS(posComponent)
   .setInv(inventory)
   .setQnty(TF_Qnty.getText(), "", Box_Unit.getSelectedItem().toString())
   .setPrice(mrp, price, inclTax)
   .setDiscPolicy(discountInPercentage, true)
   .setDiscounts(discP, discA, cashDisc, BigDecimal.ZERO)
   .setTaxes(igst, cess);

  // After calculate, invVch is replaced on every run. The fields set below are the same for every
  // line entered here.
  posInv.calculate();
  invVch = posInv.getInvVoucher();
  // The godown is always the one at index 0 of posComponent, whatever the item was loaded with.
  invVch.setGodownId(posComponent.getGodownId(0));
  invVch.setDescription(enableItemDescr ? TF_ItemName.getText().toUpperCase() : "");
  invVch.setPkgingQnty(0);
  invVch.setPkgingStrQnty("");
  invVch.setHasAdditionalInfo("N");

  // The total shown matches the price mode: the tax-inclusive total when prices include tax, the
  // exclusive total otherwise.
  if (inclTax) {
   TF_BilledAmount.setText(Decimals.get2(invVch.getTotalAmountInclTax()));
  } else {
   TF_BilledAmount.setText(Decimals.get2(invVch.getTotalAmountExclTax()));
  }

  // Only the field the user does not type into is written back. In percent mode the amount is
  // filled in, and in amount mode the percent is, so the cashier's own entry is never overwritten.
  if (discountInPercentage) {
   tf_DiscA.setText(Decimals.get2(invVch.getTreadDiscAmount()));

  } else {
   tf_DiscP.setText(Decimals.get2(invVch.getTreadDiscPercent()));
  }

 }

 /**
  * Holds the result of the last calculator run, or null before the first one.
  */
 public InvVoucher getInvVoucher() {
  return invVch;
 }

 // Derives the unit price from the billed total entered by the user
 private void setSPricing() {
  // Both discounts are zeroed because the price is worked back from the total as entered, with no
  // discount in it.
  tf_DiscA.setText("0");
  tf_DiscP.setText("0");
  BigDecimal tAmount = TFieldValue.getBigDecimal(TF_BilledAmount);
  BigDecimal tQnty = TFieldValue.getBigDecimal(TF_Qnty);
  // The price is computed to six places with banker's rounding before display. For example, 150
  // over 4 gives 37.500000 and 100 over 3 gives 33.333333.
  BigDecimal tPrice = tAmount.divide(tQnty, 6, RoundingMode.HALF_EVEN);
  TF_Price.setText(Decimals.get2(tPrice));
 }

 public boolean isEditable() {
  return true;
 }

 /**
  * Checks run in this order, and the first failure puts its text in L_Message, shown in red, and
  * returns false: empty item, stock, duplicate, expiry, then price floor.
  */
 public boolean isSavable() {
  L_Message.setForeground(Color.RED);
  if (inventory.getItemId() == 0) {
   L_Message.setText("Item cannot be empty");
   return false;
  }
  if (!negativeStockEntry) {
   System.out.println("CUrrentStock: " + inventory.getCurrentStock());
   System.out.println("EnteredStock: " + invVch.getQntyShipped());
   // Needs invVch from an earlier calculator() run. The save button runs calculator() right before
   // save(), so the quantity checked here is the one on screen.
   // An edited row has already taken its own quantity out of stock, so that quantity counts as
   // available again.
   InvVoucher edited = editIndex >= 0 ? posComponent.getPosItems().getVoucher(editIndex) : null;
   // Example: stock 5, editing an outgoing ("O") row of 3, so 8 is available; entering 9 fails.
   // For a new line or a non-outgoing row, only the current stock counts.
   double available = inventory.getCurrentStock() + (edited != null && edited.getInventoryIO().equals("O") ? edited.getQntyShipped() : 0);
   if (invVch.getQntyShipped() > available) {
    L_Message.setText("Item out of stock!");
    return false;
   }
  }

  // alreadyAdded gives the matching row, or -1. On a match, that row is highlighted so the cashier
  // can edit it instead.
  if (!allowDuplicateEntry && editIndex < 0) {
   int row = posComponent.getPosItems().alreadyAdded(inventory.getId());
   if (row > -1) {
    L_Message.setText("Item already added");
    posComponent.getPosUI().showRowSelected(row);
    return false;
   }
  }

  // An expiry date of 0 or less skips this check. An expired item is only refused when
  // posComponent.isLoadSalePrice() is true.
  if (inventory.getExpDate() > 0) {
   if (inventory.getExpDate() < System.currentTimeMillis() && posComponent.isLoadSalePrice()) {
    L_Message.setText("Item expired on : " + new DateTimes().getStrDate(inventory.getExpDate()) + ". Not allowed");
    return false;
   }
  }


  // Access is read here at save time rather than from iAmAdmin. Only non-admins are held to the
  // item's stored price as a minimum.
  if (!Application.ACCESS.equals("ADMIN")) {
   double priceWTax = inventory.getPriceWithTax();
   double priceWOTax = inventory.getPriceWithoutTax();
   double price = TFieldValue.getDouble(TF_Price);
   // A unit other than the first has the stored price divided by the unit conversion. Example:
   // price with tax 120 and conversion 12 give a floor of 10, so entering 9.5 fails and focus
   // returns to the price.
   if (Box_Unit.getSelectedIndex() > 0) {
    priceWTax = priceWTax / inventory.getUnitConversion();
    priceWOTax = priceWOTax / inventory.getUnitConversion();
   }

   // Which stored price is the floor depends on whether prices are entered inclusive of tax.
   if (posComponent.isInclusiveOfTax() && price < priceWTax) {
    L_Message.setText("Decreasing the price is not allowed.");
    TF_Price.grabFocus();
    return false;
   }
   if (!posComponent.isInclusiveOfTax() && price < priceWOTax) {
    L_Message.setText("Decreasing the price is not allowed.");
    TF_Price.grabFocus();
    return false;
   }
  }
  return true;
 }

 /**
  * Clears name, quantity, price and both discounts. The total, MRP and unit selection keep their
  * last values until the next item loads.
  */
 public void resetFields() {
  TF_ItemName.setText("");
  TF_Qnty.setText("");
  TF_Price.setText("0");
  tf_DiscP.setText("0");
  tf_DiscA.setText("0");
  Btn_Save.setEnabled(true);
  if (posComponent.hasAdditionalInfo()) {
   System.out.println("Additional information found.");
  }
  // Back to add mode, so the next save appends a row.
  editIndex = -1;
 }

 /**
  * Accessors hand the fields to other code that fills or reads them; they return the live
  * components.
  */
 public JTextField gettf_ItemName() {
  return TF_ItemName;
 }

 public JTextField gettf_MRP() {
  return tf_MRP;
 }

 public JTextField gettf_Qnty() {
  return TF_Qnty;
 }

 public JTextField gettf_Price() {
  return TF_Price;
 }

 public JTextField gettf_DiscP() {
  return tf_DiscP;
 }

 public JTextField gettf_DiscA() {
  return tf_DiscA;
 }

 public JTextField gettf_BilledAmount() {
  return TF_BilledAmount;
 }

 public JComboBox getcbox_Unit() {
  return Box_Unit;
 }

 public JLabel getl_DiscAmount() {
  return l_DiscAmount;
 }

 public JPanel getHolder() {
  return pnl_Holder;
 }

 @Override
 public JPanel getGlassPanel() {
  return this;
 }

 @Override
 public JButton getSaveButton() {
  return Btn_Save;
 }

 @Override
 public JTextField getTF_Qnty() {
  return TF_Qnty;
 }

 @Override
 public JLabel getL_LayerCloser() {
  return L_Close;
 }
 
 public JLabel getL_Message() {return L_Message;}

 @Override
 public void setInventory(ViewInventory inv) {
  // A newly chosen item always starts in add mode, even if an edit was in progress.
  this.inventory = inv;
  editIndex = -1;
 }

 @Override
 public void resetConfig() {
  // Unlike loadConfig, this refreshes only the tax-inclusive flag and leaves field states alone.
  inclTax = posComponent.isInclusiveOfTax();
 }

 @Override
 public void onSubscribe(Disposable disposable) {}

 @Override
 public void onNext(ArrayList<AppPreference> preferences) {
  System.out.println("Preference reloaded.. in Layer Item Entry...");
  loadConfig();
 }

 @Override
 public void onError(Throwable throwable) {}

 @Override
 public void onComplete() {}

 // Variables declaration - do not modify//GEN-BEGIN:variables
 private JComboBox Box_Unit;
 /**
  * Public, unlike the other components, and also returned by getSaveButton.
  */
 public JButton Btn_Save;
 private JLabel L_Close;
 private JLabel L_Headline;
 private JLabel L_Message;
 private JTextField TF_BilledAmount;
 private JTextField TF_ItemName;
 private JTextField TF_Price;
 private JTextField TF_Qnty;
 private JLabel jLabel13;
 private JLabel jLabel14;
 private JLabel jLabel16;
 private JLabel jLabel17;
 private JLabel jLabel18;
 private JPanel jPanel1;
 private JPanel jPanel2;
 private JPanel jPanel3;

 private JSeparator jSeparator1;
 private JLabel l_DiscAmount;
 private JPanel pnl_Holder;
 private JTextField tf_DiscA;
 private JTextField tf_DiscP;

 private JTextField tf_MRP;
 // End of variables declaration//GEN-END:variables

}
