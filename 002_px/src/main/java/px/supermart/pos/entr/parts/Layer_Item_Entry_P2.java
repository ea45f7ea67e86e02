/*
 * Runs a Swing panel where one item line of a POS voucher is entered or edited: quantity, unit,
 * purchase price, discount and total, plus optional batch, expiry, barcode, MRP, margin and sale
 * prices. setInventory or loadForEdit loads an inventory row first, and setItem fills the fields
 * from it; every later price calculation reads that shared inventory. Key releases run calculator,
 * onMarginChange, onSalePriceChange or setPPrice, which keep the linked fields consistent.
 * calculator also rebuilds the invVch voucher that save hands to posComponent as a new line or as
 * a replacement for the edited row. When a new batch is requested, save first inserts a price row
 * through PriceSave and reloads the inventory for that batch before adding the line. Preference
 * updates from PrefObserver re-run loadConfig, which decides which fields are enabled or editable.
 */
package px.supermart.pos.entr.parts;

import com.dordatix.desktop.utils.xtra.Calculator;
import com.dordatix.desktop.utils.xtra.DateTimes;
import com.dordatix.desktop.utils.xtra.Decimals;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.dordatix.db.db.inv.master.InventoryLoader;
import px.dordatix.db.db.inv.price.PriceSave;
import px.dordatix.db.models.data.PrefObserver;
import px.dordatix.db.models.data.PreferenceNos;
import px.dordatix.db.models.inv.InvPrice;
import px.dordatix.db.models.inv.ViewInventory;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.db.models.xtra.AppPreference;
import px.dordatix.ui.pos.entr.utils.POSObserver;
import px.dordatix.ui.pos.entr.utils.POS_Components;
import px.dordatix.ui.pos.entr.utils.POS_InvVoucher;
import px.dordatix.ui.pos.entr.utils.POS_ItemCalculator;
import px.dordatix.ui.pos.entr.utils.Pos_EntryUI;

import uiAction.focus.CBox;
import uiAction.focus.TField;
import uiAction.tfield.TFieldFocus;
import uiAction.tfield.TFieldKeys;
import uiAction.tfield.TFieldValue;
import uiAction.tfield.TextToogle;

import uistyle.cbox.StyledBox;
import uistyle.tf.DateField;
import uistyle.tf.TextField;

/**
 * Acts as the item-entry layer that posComponent drives through Pos_EntryUI, and as an RxJava
 * observer of application preferences so configuration can change while the panel is open.
 */
public class Layer_Item_Entry_P2 extends javax.swing.JPanel implements Pos_EntryUI, Observer<ArrayList<AppPreference>>, PreferenceNos {
    /**
     * Row id of the voucher line being edited, copied in loadForEdit and not read again in this
     * class.
     */
    long id;
    /**
     * Minus one means a new line is being entered, and zero or more is the index of the row in
     * posComponent's item list being edited. setPrice, seteditPrice, the batch toggles and save
     * all branch on it, and resetFields and setInventory set it back to minus one.
     */
    int editIndex=-1;
    /**
     * Supplies voucher settings, the item list, godown ids and the add and update operations that
     * save uses.
     */
    POS_Components posComponent;
    POSObserver observer;
    /**
     * Current stock and price row for the selected item and batch; almost every method reads it,
     * so it must be set before setItem, calculator or save run.
     */
    ViewInventory inventory;
    /**
     * Line built by the last calculator run; save and edit pass this object to posComponent, so it
     * reflects the fields only as of that run.
     */
    InvVoucher invVch;
    /**
     * Read only by the out-of-stock check in isSavable, and nothing in this class assigns it.
     */
    POS_ItemCalculator calculator;
    
    int windowHeight=450;
    boolean iAmAdmin=false;
    
    /**
     * Two-decimal format used when loadForEdit puts stored price, discount and amount values back
     * into the fields.
     */
    DecimalFormat df=new DecimalFormat("0.00");
    DecimalFormat dff=new DecimalFormat("0.000");
    
    /**
     * Default flags that loadConfig overwrites from posComponent. allow_negative_billing,
     * default_price_in_sale and allowPriceChange are not reassigned anywhere in this class.
     * batchChecked and batchCreated are per-line state cleared by resetFields.
     */
    boolean inclTax=true,
            discountAllowed=true,
            discountInPercentage=true,
            different_billed_and_shipped=true,
            allow_duplicate_entry=true,
            allow_negative_billing=true,
            default_price_in_sale=true,
            multipleGodowns=false,
            enableBatch=false,
            salesInAltUnit=false,
            enableItemDescr=false,
            autoBatch=false,
            allowPriceChange= true,
            batchChecked=false,
            batchCreated=false,
            modifySalePrice=false;
    
    /**
     * The components must exist before loadDefault reads and wires them, so initComponents runs
     * first. The preference subscription comes last, so an immediate onNext finds the fields ready
     * for loadConfig.
     */
    public Layer_Item_Entry_P2(POS_Components pos,POSObserver observer) {
        posComponent=pos;
        this.observer=observer;
        initComponents();
        loadDefault();
        PrefObserver.get().getPub().subscribe(this);
    }

    /**
     * Wires the keyboard path through the form: ENTER moves focus from quantity through unit,
     * price, discount and total to the batch section and Save, and key releases recompute the
     * linked values. The handlers act on the inventory and editIndex that are current when each
     * event fires.
     */
    public void setActions(){
        // With only one unit in the combo there is nothing to choose, so ENTER skips it and
        // reprices at once. The price text is selected so the first keystroke replaces it.
        new TFieldKeys(TF_Qnty).setENTER(()-> {
            if(Box_Unit.getItemCount()>1)
                Box_Unit.grabFocus();
            else {
                tf_Price.grabFocus();
                setPrice();
                tf_Price.selectAll();
            }
        });
        
          // Leaving the unit box moves to the price field and reprices, because the cost and sale
          // prices differ per unit.
          new CBox(Box_Unit).moveTo(tf_Price, ()->{
              setPrice();
          });
               
          
          new TField(tf_SalePriceIncl).moveTo(Btn_Save);
          new TField(tf_TotalAmount).moveTo(Btn_Save);
          
          // An empty quantity on focus loss becomes 1, so later calculations and the per-unit
          // price division do not see a blank quantity.
          new TFieldFocus(TF_Qnty).onLost(()->{
              if(TF_Qnty.getText().isEmpty()) 
                  TF_Qnty.setText("1");
          });
          
          // A batch number is generated on entering the field only for a new line, with automatic
          // batches enabled and the new-batch flag set to Y. In every other case the field keeps
          // its text.
          new TFieldFocus(tf_BatchNo).onGain(()->{
              if(editIndex>=0) {
                  System.out.println("Batch number will not be created...");
                  return;
              }
              if(!autoBatch) {
                  System.out.println("Batch number will not be created...");
                  return;
              }
              System.out.println("batch number will be cheked..");
              if(!tf_newBatch.getText().equals("Y"))return;  
              System.out.println("new batch number will be created.");
              // Builds the batch number from the current time using the pattern shown, so two
              // batches created in the same minute get the same text.
              String str=new DateTimes().getStrDate(System.currentTimeMillis(), "YYDDDHHmm");
              tf_BatchNo.setText(str);   
            
          });

          // A blank barcode is filled from the item's barcode, or from its item code when the item
          // has no barcode.
          new TFieldFocus(tf_Barcode).onLost(()->{
              if(tf_Barcode.getText().isEmpty())
                  tf_Barcode.setText(inventory.getBarcode().isEmpty()?inventory.getItemCode():inventory.getBarcode());
          });
          
          // After the price, focus goes to whichever discount field loadConfig enabled: percent or
          // amount. With item discounts off it goes straight to the total.
          new TFieldKeys(tf_Price).setENTER(()-> {
             
             if(discountAllowed)
             {
                 if(discountInPercentage)
                 {tf_DiscP.grabFocus();tf_DiscP.selectAll();}
                 else
                 {tf_DiscA.grabFocus();tf_DiscA.selectAll();}
             }
             else 
                 tf_TotalAmount.grabFocus();
             
          });
          
          // Compares the upper-cased batch text with the loaded batch. The same batch clears
          // batchCreated, so save writes no new price row; any other text sets it, so save inserts
          // a price row for that batch first.
          new TFieldKeys(tf_BatchNo).setENTER(()-> {
            
              if(tf_BatchNo.getText().toUpperCase().equals(inventory.getBatchNo()))
              {
                  batchCreated=false;
                  tf_TotalAmount.grabFocus();
              }
              else
              {
                  batchCreated=true;
                  tf_ProfitMargin.grabFocus();
              }
          });
          
          // The Y action starts a new batch: it marks batchCreated, stamps a time-based batch
          // number and opens batch, barcode, MRP, margin and sale-price fields for editing.
          new TextToogle(tf_newBatch).YN(()-> {
              // An edited line cannot switch batch, so the toggle is forced back to N and nothing
              // else changes.
              if(editIndex>=0)
              {
                  tf_newBatch.setText("N");
                  return;
              }
              batchCreated=true;              
              tf_newBatch.setText("Y");
              String str=new DateTimes().getStrDate(System.currentTimeMillis(), "YYDDDHHmm");
              tf_BatchNo.setText(str);  
              tf_BatchNo.setEditable(true);
              tf_Barcode.setEditable(true);
              TF_Mrp.setEditable(true);
              tf_ProfitMargin.setEditable(true); 
              tf_SalePriceIncl.setEditable(true);
          },
                  ()-> {
              // The N action, blocked the same way while editing, returns to the loaded batch and
              // closes batch and barcode editing.
              if(editIndex>=0)
              {
                  tf_newBatch.setText("N");
                  return;
              }
                      batchCreated=false;    

                      tf_newBatch.setText("N");
                      tf_BatchNo.setText(inventory.getBatchNo());
                      tf_BatchNo.setEditable(false);
                      tf_Barcode.setEditable(false);
                      // With the batch reverted, MRP, margin and sale price stay editable only
                      // when sale-price changes are allowed.
                      TF_Mrp.setEditable(modifySalePrice);
                        tf_ProfitMargin.setEditable(modifySalePrice); 
                        tf_SalePriceIncl.setEditable(modifySalePrice);
          });
          
          
         new TFieldKeys(tf_DiscP).setENTER(()-> {
            tf_TotalAmount.grabFocus();
         });    
         
         new TFieldKeys(tf_DiscA).setENTER(()-> {
            tf_TotalAmount.grabFocus();
         });
         
          // After the total, focus goes to the new-batch toggle, which starts the optional batch
          // and price section.
          new TFieldKeys(tf_TotalAmount).setENTER(()-> {
            tf_newBatch.grabFocus();
         });    
         
          // Y leads into batch details, otherwise into MRP when sale prices may be modified,
          // otherwise straight to Save.
          new TFieldKeys(tf_newBatch).setENTER(()-> {
             if(tf_newBatch.getText().equals("Y"))
                 tf_BatchNo.grabFocus();
             else if(modifySalePrice)
                 TF_Mrp.grabFocus();
             else
                 Btn_Save.grabFocus();
                 
         });
          // A second ENTER action on the batch field moves on to the expiry date.
          new TFieldKeys(tf_BatchNo).setENTER(()-> {
            tf_Expiry.grabFocus();
         });
          
          new TFieldKeys(tf_Expiry).setENTER(()-> {
            tf_Barcode.grabFocus();
         });
               
          new TFieldKeys(tf_Barcode).setENTER(()-> {
            TF_Mrp.grabFocus();
         });
          
           new TFieldKeys(TF_Mrp).setENTER(()-> {
            tf_ProfitMargin.grabFocus();
         });
           
          new TFieldKeys(tf_ProfitMargin).setENTER(()-> {
            tf_SalePriceIncl.grabFocus();
         });
       
          new TFieldKeys(tf_SalePriceIncl).setENTER(()-> {
            Btn_Save.grabFocus();
         });
       
          // Quantity, price and discount edits recompute the whole line through calculator, which
          // rewrites the total and the opposite discount field.
          new TFieldKeys(TF_Qnty).onKeyRelease(()->{calculator();});
          new TFieldKeys(tf_Price).onKeyRelease(()->{calculator();});
          new TFieldKeys(tf_DiscP).onKeyRelease(()->{calculator();});
          new TFieldKeys(tf_DiscA).onKeyRelease(()->{calculator();});
          // Margin and sale-price edits only rewrite the other pricing fields. They do not touch
          // the line total.
          new TFieldKeys(tf_ProfitMargin).onKeyRelease(()->{onMarginChange(); });
          new TFieldKeys(tf_SalePriceIncl).onKeyRelease(()->{onSalePriceChange(true); });
          new TFieldKeys(tf_SalePriceExcl).onKeyRelease(()->{onSalePriceChange(false); });
          // Typing a total works backwards to a unit price through setPPrice, which zeroes both
          // discounts.
          new TFieldKeys(tf_TotalAmount).onKeyRelease(()->{setPPrice(); });
          
          // Lets the unit combo accept typed text that completes to one of its entries.
          AutoCompleteDecorator.decorate(Box_Unit);
    }
    
    /**
     * Runs once from the constructor after the components exist. The config is loaded before the
     * actions are wired, so handlers such as the price ENTER see the discount flags.
     */
    private void loadDefault() {
        setOpaque(false);
        // Replaces the generated headline text with the voucher type of the master voucher.
        L_Headline.setText(posComponent.getMaster().getVchType());
        loadConfig();
        setActions();
    }    
   
    /**
     * Entry point for a new item after setInventory. It fills the fields, enables Save and puts
     * the cursor in the quantity field ready for typing.
     */
    @Override
    public void loadItemDetails() {
        setItem();
        Btn_Save.setEnabled(true);
        TF_Qnty.grabFocus();
        TF_Qnty.selectAll();
    }
   
    /**
     * Fills the form from inventory. For a new line setPrice supplies cost, sale prices and
     * margin, and seteditPrice does nothing. For an edited line setPrice returns at once and
     * seteditPrice fills MRP, batch, barcode and sale prices instead.
     */
    public void setItem()
    {   
        // Re-read here as well as in loadConfig, so a tax-mode change made after the panel was
        // built is used for this item.
        inclTax=posComponent.isInclusiveOfTax();
        TF_ItemName.setText(inventory.getItemName());
        tf_BatchNo.setText(inventory.getBatchNo());
        // An expiry of zero means the item has none, and the field is left blank.
        tf_Expiry.setText(inventory.getExpDate()==0?"":new DateTimes().getStrDate(inventory.getExpDate()));
        tf_BatchNo.setEditable(false);
        tf_Barcode.setEditable(false);
        TF_Mrp.setEditable(modifySalePrice);
        tf_ProfitMargin.setEditable(modifySalePrice); 
        tf_SalePriceIncl.setEditable(modifySalePrice);
        
          // Units from the previous item are removed before the combo is refilled, so index zero
          // is always the item's own unit and index one the alternate unit.
          if(Box_Unit.getItemCount()>0) 
            Box_Unit.removeAllItems();
          
        Box_Unit.addItem(inventory.getUnit());
        
        // An alternate unit equal to the main unit is not added again, which leaves a single entry
        // and makes quantity ENTER skip the unit box.
        if(!inventory.getUnit().equals(inventory.getAltUnit()))
            Box_Unit.addItem(inventory.getAltUnit());
        
        setPrice();
        seteditPrice();
        System.out.println("Item id: "+inventory.getItemId());
    }
    
    /**
     * After save inserts a price row for a new batch, this fetches the inventory row for the same
     * item, godown zero and the upper-cased batch text, so the voucher line refers to the new
     * batch.
     */
    private void reloadItem()
    {
        String batch=tf_BatchNo.getText().toUpperCase();
        inventory=new InventoryLoader().getInventory(inventory.getItemId(), posComponent.getGodownId(0),batch);
    }
    
    /**
     * Copies the voucher's entry settings from posComponent into the flags and applies them to the
     * fields. It runs at start-up and on every preference update.
     */
    private void loadConfig()
    {
        inclTax=posComponent.isInclusiveOfTax();
        discountAllowed=posComponent.isItemDiscAllowed();
        discountInPercentage=posComponent.isItemDiscInP();
        different_billed_and_shipped=posComponent.isFreeQntyAllowed();
        allow_duplicate_entry=posComponent.isDuplicateItemAllowed();
        multipleGodowns=posComponent.hasMultipleGodown();
        enableBatch=posComponent.isBatchEnabled();
        enableItemDescr=posComponent.isEnableItemDescr();
        autoBatch=posComponent.isAutoCreateBatch();
        modifySalePrice=posComponent.isModifySalePrice();
           
        // The first pair of calls is overridden by the next pair, which leaves exactly the
        // discount field of the active mode enabled. For example, with discounts allowed in amount
        // mode the percent field is disabled and the amount field enabled.
        tf_DiscP.setEnabled(discountAllowed);
        tf_DiscA.setEnabled(discountAllowed);
        l_DiscAmount1.setEnabled(discountAllowed);
        tf_DiscP.setEnabled(discountAllowed && discountInPercentage);
        tf_DiscA.setEnabled(discountAllowed && !discountInPercentage); 
        
        // Batch and barcode are editable only with automatic batches. The price fields are
        // editable with either automatic batches or sale-price modification.
        tf_BatchNo.setEditable(autoBatch);
        tf_Barcode.setEditable(autoBatch);
        TF_Mrp.setEditable(autoBatch || modifySalePrice);
        tf_ProfitMargin.setEditable(autoBatch || modifySalePrice);
        tf_SalePriceIncl.setEditable(autoBatch || modifySalePrice);
        tf_SalePriceExcl.setEditable(autoBatch || modifySalePrice);
    }
    
    /**
     * Fills cost, MRP, sale prices and margin for a new line in the selected unit. It does nothing
     * while editing, so stored voucher values are not overwritten.
     */
    private void setPrice()
    {
        if(editIndex>=0) return;
        tf_BatchNo.setText(inventory.getBatchNo());
        // A zero conversion factor makes the divisions below throw an ArithmeticException when the
        // alternate unit is selected.
        BigDecimal conv=new BigDecimal(inventory.getUnitConversion());
        // Tax and cess percentages are added into one rate for converting the cost between bases.
        BigDecimal taxP=new BigDecimal(inventory.getTaxPercentage()).add(new BigDecimal(inventory.getCessPercentage()));
        BigDecimal cost=new BigDecimal(inventory.getLastPurchasePrice());
        BigDecimal priceIncl=new BigDecimal(inventory.getPriceWithTax());
        BigDecimal priceExcl=new BigDecimal(inventory.getPriceWithoutTax());
        
        
        System.out.println("last p price: "+cost.doubleValue());
        
        // The last purchase price is preferred. When it is zero, the stored cost without tax is
        // used instead.
        if(cost.compareTo(BigDecimal.ZERO)==0)
            cost=new BigDecimal(inventory.getCostWithoutTax());
        
        // In tax-inclusive vouchers the cost is converted with Calculator.getTaxedA and the
        // combined rate, so that it is compared with the tax-inclusive sale price.
        if(posComponent.isInclusiveOfTax())
        {
            cost=Calculator.getTaxedA(taxP, cost);
            System.out.println("cost price: "+cost.doubleValue());
        }       
        
        // With the alternate unit selected, the main-unit figures are divided by the conversion
        // factor to two decimals. For example, a cost of 150 with a factor of 12 gives 12.50.
        if(Box_Unit.getSelectedIndex()>0)
        {
            cost=cost.divide(conv,2,RoundingMode.HALF_EVEN);
            priceIncl=priceIncl.divide(conv,2,RoundingMode.HALF_EVEN);
            priceExcl=priceExcl.divide(conv,2,RoundingMode.HALF_EVEN);
        }
        
        // The MRP is shown unconverted, whichever unit is selected.
        TF_Mrp.setText(Decimals.get2(inventory.getMRP()));
        tf_Price.setText(Decimals.get2(cost));
        tf_SalePriceIncl.setText(Decimals.get2(priceIncl));
        tf_SalePriceExcl.setText(Decimals.get2(priceExcl));
        // The margin is computed from the rounded field texts, not the unrounded figures, so it
        // matches what the user sees.
        BigDecimal pPrice=TFieldValue.getBigDecimal(tf_Price);
        BigDecimal sPrice=posComponent.isInclusiveOfTax()?TFieldValue.getBigDecimal(tf_SalePriceIncl):TFieldValue.getBigDecimal(tf_SalePriceExcl);
        
        BigDecimal a=sPrice.subtract(pPrice);
        
        // Margin percent is (sale - cost) / cost * 100, taken at three decimals before scaling.
        // For example, cost 80 and sale 100 give 20 / 80 = 0.250, then 25.000, shown as "25.00". A
        // zero cost price shows a margin of zero.
        BigDecimal b=pPrice.signum()==0?BigDecimal.ZERO:a.divide(pPrice,3,RoundingMode.HALF_EVEN).multiply(new BigDecimal("100"));
        
        tf_ProfitMargin.setText(Decimals.get2(b));
      
    }
    
    /**
     * Edit-mode counterpart of setPrice. It uses the stored sub-unit prices for the alternate unit
     * instead of dividing, and it leaves the cost and margin fields as they are.
     */
    private void seteditPrice()
    {
        
        if(editIndex<0) return;
        TF_Mrp.setText(Decimals.get2(inventory.getMRP()));
        tf_BatchNo.setText(inventory.getBatchNo());
        // Shows the barcode, or the item code when no barcode exists, the same fallback used on
        // focus loss.
        tf_Barcode.setText(inventory.getBarcode().isEmpty()?inventory.getItemCode():inventory.getBarcode());
        
        String priceInclTax=Decimals.get2(inventory.getPriceWithTax());
        String priceExclTax=Decimals.get2(inventory.getPriceWithoutTax());
        if(Box_Unit.getSelectedIndex()>0)
        {
            priceInclTax=Decimals.get2(inventory.getPriceWithTaxSU());
            priceExclTax=Decimals.get2(inventory.getPriceWithoutTaxSU());
        }
      
        tf_SalePriceIncl.setText(priceInclTax);
        tf_SalePriceExcl.setText(priceExclTax);
    }
  
    /**
     * Loads an existing voucher row for editing. The quantity is set before setItem, and the unit,
     * price, discount and total after it, because setItem repopulates the unit combo.
     */
    @Override
    public void loadForEdit(int index)
    {
        editIndex=index;
        // The index must be valid for the item list, otherwise get throws an
        // IndexOutOfBoundsException.
        InvVoucher vch=posComponent.getPosItems().getItemList().get(editIndex);
        id=vch.getId();
        System.out.println("Loaded id is: "+id+" "+vch.getItemId()+" "+vch.getGodownId());
        TF_Qnty.setText(""+vch.getQntyStrBilled());
        TF_Qnty.grabFocus();TF_Qnty.selectAll();     
        // The inventory is loaded by the line's stock id, so the batch and prices are those of the
        // stock the line was saved against.
        inventory=new InventoryLoader().getInventoryByStockId(vch.getStockId());
        setItem();
        // The saved unit is re-selected after setItem has reset the combo to the main unit.
        Box_Unit.setSelectedItem(vch.getUnit());
        // The stored price is shown on the same tax basis as the voucher's inclusive setting.
        tf_Price.setText(inclTax?df.format(vch.getPriceInclTax()):df.format(vch.getPriceExclTax()));
        tf_DiscA.setText(df.format(vch.getTreadDiscAmount()));
        tf_TotalAmount.setText(df.format(vch.getBilledAmount()));
        // Carries the row's additional-information flag over to posComponent while it is edited.
        posComponent.setHasAdditionalInfo(vch.getHasAdditionalInfo().equals("Y"));
      
        // Batch and the pricing fields are locked for an edited line, matching the toggle handlers
        // that refuse a new batch while editing.
        tf_BatchNo.setEditable(false);
        tf_BatchNo.setEditable(false);
        tf_ProfitMargin.setEditable(false);
        tf_SalePriceIncl.setEditable(false);
        tf_SalePriceExcl.setEditable(false);
        Btn_Save.setEnabled(true);
    }
    
    /**
     * Builds the fixed 1000 by 320 form: a teal holder with a title strip and the entry grid. Row
     * zero holds the item name. Row one holds quantity, unit, price, discount and total. An orange
     * separator follows, then the batch and pricing sub-panel, then a message and Save row.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pnl_Holder = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();
        L_Headline = new javax.swing.JLabel();
        L_Close = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        // The TextField and DateField helpers produce the fields pre-configured for text, decimal
        // or date input.
        TF_Qnty = new TextField().text();
        Box_Unit = new StyledBox();
        tf_DiscA = new TextField().decimal();
        TF_ItemName = new TextField().text();
        jLabel16 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        L_Message = new javax.swing.JLabel();
        Btn_Save = new javax.swing.JButton();
        tf_Price = new TextField().decimal();
        l_DiscAmount1 = new javax.swing.JLabel();
        tf_DiscP = new TextField().decimal();
        jPanel4 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        tf_BatchNo = new TextField().text();
        l_Profit = new javax.swing.JLabel();
        tf_ProfitMargin = new TextField().decimal();
        l_SalePrice = new javax.swing.JLabel();
        tf_SalePriceIncl = new TextField().decimal();
        jLabel15 = new javax.swing.JLabel();
        TF_Mrp = new TextField().decimal();
        jLabel17 = new javax.swing.JLabel();
        tf_newBatch = new TextField().text();
        tf_Barcode = new TextField().text();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        tf_Expiry = new DateField().dateField();
        l_SalePrice1 = new javax.swing.JLabel();
        tf_SalePriceExcl = new TextField().decimal();
        tf_TotalAmount = new TextField().decimal();
        jLabel19 = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();

        // Focus goes to the quantity field each time the panel is added to a visible hierarchy.
        addAncestorListener(new javax.swing.event.AncestorListener() {
            public void ancestorMoved(javax.swing.event.AncestorEvent evt) {
            }
            public void ancestorAdded(javax.swing.event.AncestorEvent evt) {
                formAncestorAdded(evt);
            }
            public void ancestorRemoved(javax.swing.event.AncestorEvent evt) {
            }
        });
        setLayout(new java.awt.GridBagLayout());

        pnl_Holder.setBackground(new java.awt.Color(0, 102, 102));
        pnl_Holder.setMinimumSize(new java.awt.Dimension(1000, 320));
        pnl_Holder.setPreferredSize(new java.awt.Dimension(1000, 320));
        pnl_Holder.setLayout(new java.awt.GridBagLayout());

        jPanel2.setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel2.add(jSeparator1, gridBagConstraints);

        L_Headline.setFont(new java.awt.Font("Tahoma", 1, 20));
        L_Headline.setForeground(new java.awt.Color(0, 102, 102));
        // A placeholder title that loadDefault replaces with the voucher type.
        L_Headline.setText("PURCHASE");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 3, 10);
        jPanel2.add(L_Headline, gridBagConstraints);

        L_Close.setFont(new java.awt.Font("Tahoma", 0, 14));
        L_Close.setText("[x]");
        L_Close.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 10);
        jPanel2.add(L_Close, gridBagConstraints);

        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new java.awt.GridBagLayout());

        jLabel13.setBackground(new java.awt.Color(204, 204, 204));
        jLabel13.setFont(new java.awt.Font("Tahoma", 0, 16));
        jLabel13.setText(" Price");
        jLabel13.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jLabel13, gridBagConstraints);

        jLabel14.setBackground(new java.awt.Color(204, 204, 204));
        jLabel14.setFont(new java.awt.Font("Tahoma", 0, 16));
        jLabel14.setText(" Qnty.");
        jLabel14.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 10, 1, 1);
        jPanel3.add(jLabel14, gridBagConstraints);

        TF_Qnty.setFont(new java.awt.Font("Tahoma", 0, 16));
        TF_Qnty.setMinimumSize(new java.awt.Dimension(80, 26));
        TF_Qnty.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(TF_Qnty, gridBagConstraints);

        Box_Unit.setFont(new java.awt.Font("Tahoma", 0, 16));
        Box_Unit.setMinimumSize(new java.awt.Dimension(80, 26));
        Box_Unit.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(Box_Unit, gridBagConstraints);

        tf_DiscA.setFont(new java.awt.Font("Tahoma", 0, 16));
        tf_DiscA.setText("0");
        tf_DiscA.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_DiscA.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(tf_DiscA, gridBagConstraints);

        TF_ItemName.setFont(new java.awt.Font("Tahoma", 0, 16));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 9;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 10);
        jPanel3.add(TF_ItemName, gridBagConstraints);

        jLabel16.setBackground(new java.awt.Color(204, 204, 204));
        jLabel16.setFont(new java.awt.Font("Tahoma", 0, 16));
        jLabel16.setText(" Item Name");
        jLabel16.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 10, 1, 1);
        jPanel3.add(jLabel16, gridBagConstraints);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        L_Message.setBackground(new java.awt.Color(204, 204, 204));
        L_Message.setFont(new java.awt.Font("Tahoma", 0, 14));
        L_Message.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // L_Message starts with a hint, and isSavable later reuses it, turned red, for rejection
        // messages.
        L_Message.setText("Always use ENTER to move from field to field.");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(L_Message, gridBagConstraints);

        Btn_Save.setFont(new java.awt.Font("Tahoma", 1, 12));
        Btn_Save.setText("SAVE");
        Btn_Save.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 102, 102)));
        Btn_Save.setContentAreaFilled(false);
        // The single Save button serves both adding and updating, and save chooses by editIndex.
        Btn_Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Btn_SaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 12;
        gridBagConstraints.insets = new java.awt.Insets(10, 1, 1, 10);
        jPanel1.add(Btn_Save, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 10;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel1, gridBagConstraints);

        tf_Price.setFont(new java.awt.Font("Tahoma", 0, 16));
        tf_Price.setText("0");
        tf_Price.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_Price.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(tf_Price, gridBagConstraints);

        l_DiscAmount1.setBackground(new java.awt.Color(204, 204, 204));
        l_DiscAmount1.setFont(new java.awt.Font("Tahoma", 0, 16));
        l_DiscAmount1.setText(" Disc (%)");
        l_DiscAmount1.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(l_DiscAmount1, gridBagConstraints);

        tf_DiscP.setFont(new java.awt.Font("Tahoma", 0, 16));
        tf_DiscP.setText("0");
        tf_DiscP.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_DiscP.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(tf_DiscP, gridBagConstraints);

        // Sub-panel for batch and pricing. Row zero holds new batch, batch number, expiry and
        // barcode. Row one holds MRP, profit percent and the sale prices excluding and including
        // tax.
        jPanel4.setLayout(new java.awt.GridBagLayout());

        jLabel18.setBackground(new java.awt.Color(204, 204, 204));
        jLabel18.setFont(new java.awt.Font("Tahoma", 0, 16));
        jLabel18.setText(" Batch No");
        jLabel18.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(5, 1, 1, 1);
        jPanel4.add(jLabel18, gridBagConstraints);

        tf_BatchNo.setFont(new java.awt.Font("Tahoma", 0, 16));
        tf_BatchNo.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_BatchNo.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 1, 1, 1);
        jPanel4.add(tf_BatchNo, gridBagConstraints);

        l_Profit.setBackground(new java.awt.Color(204, 204, 204));
        l_Profit.setFont(new java.awt.Font("Tahoma", 0, 16));
        l_Profit.setText(" Profit %");
        l_Profit.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 5, 1);
        jPanel4.add(l_Profit, gridBagConstraints);

        tf_ProfitMargin.setFont(new java.awt.Font("Tahoma", 0, 16));
        tf_ProfitMargin.setText("0");
        tf_ProfitMargin.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_ProfitMargin.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 5, 1);
        jPanel4.add(tf_ProfitMargin, gridBagConstraints);

        l_SalePrice.setBackground(new java.awt.Color(204, 204, 204));
        l_SalePrice.setFont(new java.awt.Font("Tahoma", 0, 16));
        l_SalePrice.setText(" Price [Incl Tax]");
        l_SalePrice.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 5, 1);
        jPanel4.add(l_SalePrice, gridBagConstraints);

        tf_SalePriceIncl.setFont(new java.awt.Font("Tahoma", 0, 16));
        tf_SalePriceIncl.setText("0");
        tf_SalePriceIncl.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_SalePriceIncl.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 5, 10);
        jPanel4.add(tf_SalePriceIncl, gridBagConstraints);

        jLabel15.setBackground(new java.awt.Color(204, 204, 204));
        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 16));
        jLabel15.setText(" MRP");
        jLabel15.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 10, 5, 1);
        jPanel4.add(jLabel15, gridBagConstraints);

        TF_Mrp.setFont(new java.awt.Font("Tahoma", 0, 16));
        TF_Mrp.setText("0");
        TF_Mrp.setMinimumSize(new java.awt.Dimension(80, 26));
        TF_Mrp.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 5, 1);
        jPanel4.add(TF_Mrp, gridBagConstraints);

        jLabel17.setBackground(new java.awt.Color(204, 204, 204));
        jLabel17.setFont(new java.awt.Font("Tahoma", 0, 16));
        jLabel17.setText(" New Batch ?");
        jLabel17.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 1, 1);
        jPanel4.add(jLabel17, gridBagConstraints);

        tf_newBatch.setFont(new java.awt.Font("Tahoma", 0, 16));
        // The new-batch toggle starts at N, so a line uses its loaded batch unless the user
        // switches it to Y.
        tf_newBatch.setText("N");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(5, 1, 1, 1);
        jPanel4.add(tf_newBatch, gridBagConstraints);

        tf_Barcode.setFont(new java.awt.Font("Tahoma", 0, 16));
        tf_Barcode.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_Barcode.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 1, 1, 10);
        jPanel4.add(tf_Barcode, gridBagConstraints);

        jLabel20.setBackground(new java.awt.Color(204, 204, 204));
        jLabel20.setFont(new java.awt.Font("Tahoma", 0, 16));
        jLabel20.setText(" Barcode");
        jLabel20.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(5, 1, 1, 1);
        jPanel4.add(jLabel20, gridBagConstraints);

        jLabel21.setBackground(new java.awt.Color(204, 204, 204));
        jLabel21.setFont(new java.awt.Font("Tahoma", 0, 16));
        jLabel21.setText(" Exp. Date");
        jLabel21.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(5, 1, 1, 1);
        jPanel4.add(jLabel21, gridBagConstraints);

        tf_Expiry.setFont(new java.awt.Font("Tahoma", 0, 16));
        tf_Expiry.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_Expiry.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 1, 1, 1);
        jPanel4.add(tf_Expiry, gridBagConstraints);

        l_SalePrice1.setBackground(new java.awt.Color(204, 204, 204));
        l_SalePrice1.setFont(new java.awt.Font("Tahoma", 0, 16));
        l_SalePrice1.setText(" Price [Excl Tax]");
        l_SalePrice1.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 5, 1);
        jPanel4.add(l_SalePrice1, gridBagConstraints);

        tf_SalePriceExcl.setFont(new java.awt.Font("Tahoma", 0, 16));
        tf_SalePriceExcl.setText("0");
        tf_SalePriceExcl.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_SalePriceExcl.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 5, 1);
        jPanel4.add(tf_SalePriceExcl, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 10;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel3.add(jPanel4, gridBagConstraints);

        tf_TotalAmount.setFont(new java.awt.Font("Tahoma", 0, 16));
        tf_TotalAmount.setText("0");
        tf_TotalAmount.setMinimumSize(new java.awt.Dimension(80, 26));
        tf_TotalAmount.setPreferredSize(new java.awt.Dimension(80, 26));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 10);
        jPanel3.add(tf_TotalAmount, gridBagConstraints);

        jLabel19.setBackground(new java.awt.Color(204, 204, 204));
        jLabel19.setFont(new java.awt.Font("Tahoma", 0, 16));
        jLabel19.setText(" Total Amount");
        jLabel19.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 6;
        gridBagConstraints.ipady = 6;
        gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
        jPanel3.add(jLabel19, gridBagConstraints);

        jSeparator2.setForeground(new java.awt.Color(255, 153, 0));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 10;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
        jPanel3.add(jSeparator2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 5, 10);
        jPanel2.add(jPanel3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(15, 15, 15, 15);
        pnl_Holder.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(pnl_Holder, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Putting focus in the quantity field when the panel appears lets entry start without a mouse
     * click.
     */
    private void formAncestorAdded(javax.swing.event.AncestorEvent evt) {//GEN-FIRST:event_formAncestorAdded
        TF_Qnty.grabFocus();
    }//GEN-LAST:event_formAncestorAdded

    private void Btn_SaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_SaveActionPerformed
       save();
    }//GEN-LAST:event_Btn_SaveActionPerformed

    /**
     * Commits the current line. calculator runs first so invVch reflects the latest field values
     * even when no key release followed the last change.
     */
    private void save()
    {
        calculator();
        // Edited lines bypass the save checks and any batch creation and only replace their row.
        if(editIndex>=0)
        {
            edit();
            return;
        }
            if (!isSavable()) return;
            
            // For a new batch the price row must exist before the line is added. After reloading
            // the inventory for that batch, calculator runs again so invVch carries the reloaded
            // inventory.
            if(batchCreated)
            {
                savePrice();
                reloadItem();
                calculator();
            }
            
            posComponent.addItem(getInvVoucher());
            // With sale-price modification on, the entered MRP, sale prices and cost are written
            // back to the item's current price row after the line is added.
            if(modifySalePrice)
                updatePrice();
            // Clears the form and returns to add mode, which also ends any edit.
            resetFields();
       
    }
    
    /**
     * Replaces the row at editIndex with the freshly calculated voucher and resets, which sets
     * editIndex back to minus one.
     */
    private void edit()
    {
        posComponent.updateItem(getInvVoucher(), editIndex);
        resetFields();
    }
    
    /**
     * Keeps the two sale-price fields and the margin consistent after one sale price is typed.
     * incl says which one was edited, and that field is left as typed. Example: cost including tax
     * 80 and sale price 100 give 20 / 80 = 0.250000, shown as a margin of 25.00.
     */
    private void onSalePriceChange(boolean incl)
    {
        
        // Tax and cess are summed as doubles before becoming one BigDecimal rate.
        BigDecimal inputTax=new BigDecimal(inventory.getTaxPercentage()+inventory.getCessPercentage());
        BigDecimal costIncl=BigDecimal.ZERO;
        BigDecimal costExcl=BigDecimal.ZERO;
        
        BigDecimal inputCost=TFieldValue.getBigDecimal(tf_Price);
       
        // The entered cost is on the voucher's tax basis, and the other basis is derived from the
        // combined rate with Calculator, so both costs are available whichever sale price was
        // edited.
        if(posComponent.isInclusiveOfTax())
        {
            costIncl=inputCost;
            costExcl=Calculator.getTaxableA(inputTax, inputCost);
        }
        else
        {
            costIncl=Calculator.getTaxedA(inputTax, inputCost);
            costExcl=inputCost;
        }
            
        
        if(incl)
        { 
             BigDecimal sPriceIncl=TFieldValue.getBigDecimal(tf_SalePriceIncl);
             BigDecimal sPriceExcl=Calculator.getTaxableA(inputTax, sPriceIncl);
             BigDecimal a=sPriceIncl.subtract(costIncl);
             // The same margin formula as setPrice, but at six decimals before multiplying by 100.
             // The two paths can therefore differ in the last shown digit. A zero cost shows a
             // margin of zero here too.
             BigDecimal b=costIncl.signum()==0?BigDecimal.ZERO:a.divide(costIncl,6,RoundingMode.HALF_EVEN).multiply(new BigDecimal("100"));
        
             tf_SalePriceExcl.setText(Decimals.get2(sPriceExcl));
             tf_ProfitMargin.setText(Decimals.get2(b));
        }
        else
        {
             // Editing the price without tax measures the margin against the cost without tax, so
             // both bases give a margin on like-for-like figures.
             BigDecimal sPriceExcl=TFieldValue.getBigDecimal(tf_SalePriceExcl);
             BigDecimal sPriceIncl=Calculator.getTaxedA(inputTax, sPriceExcl);
             BigDecimal a=sPriceExcl.subtract(costExcl);
             BigDecimal b=costExcl.signum()==0?BigDecimal.ZERO:a.divide(costExcl,6,RoundingMode.HALF_EVEN).multiply(new BigDecimal("100"));
        
             tf_ProfitMargin.setText(Decimals.get2(b));
             tf_SalePriceIncl.setText(Decimals.get2(sPriceIncl));
        }
    }
    
    /**
     * Recomputes both sale prices from a typed margin percent: sale = cost + margin × 0.01 × cost
     * on each tax basis. Example: margin 25 on a cost of 80 gives 20 + 80 = 100.00. Unlike
     * onSalePriceChange, this needs no zero check because it only multiplies.
     */
    private void onMarginChange()
    {
        BigDecimal inputCost=TFieldValue.getBigDecimal(tf_Price);
       
        BigDecimal inputTax=new BigDecimal(inventory.getTaxPercentage()+inventory.getCessPercentage());
        
        BigDecimal costIncl=BigDecimal.ZERO;
        BigDecimal costExcl=BigDecimal.ZERO;
        
        if(posComponent.isInclusiveOfTax())
        {
            costIncl=inputCost;
            costExcl=Calculator.getTaxableA(inputTax, inputCost);
        }
        else
        {
            costIncl=Calculator.getTaxedA(inputTax, inputCost);
            costExcl=inputCost;
        }
        // The margin field is read as typed, so a partly typed number such as "2" updates the
        // prices on every keystroke.
        BigDecimal marginP=TFieldValue.getBigDecimal(tf_ProfitMargin);
        BigDecimal marginIncl=marginP.multiply(new BigDecimal("0.01")).multiply(costIncl);
        BigDecimal marginExcl=marginP.multiply(new BigDecimal("0.01")).multiply(costExcl);
        
        BigDecimal sPriceIncl=marginIncl.add(costIncl);
        BigDecimal sPriceExcl=marginExcl.add(costExcl);
        
        tf_SalePriceExcl.setText(Decimals.get2(sPriceExcl));
        tf_SalePriceIncl.setText(Decimals.get2(sPriceIncl));
      
    }
   
    /**
     * Rebuilds the voucher line from the fields through POS_InvVoucher and shows the results. It
     * needs a loaded inventory and a selected unit, since toString is called on the selection.
     */
    private void calculator()
    {
        BigDecimal mrp=TFieldValue.getBigDecimal(TF_Mrp);
        BigDecimal price=TFieldValue.getBigDecimal(tf_Price);
        BigDecimal igst=new BigDecimal(inventory.getTaxPercentage());
        BigDecimal cess=new BigDecimal(inventory.getCessPercentage());
        BigDecimal discP=TFieldValue.getBigDecimal(tf_DiscP);
        BigDecimal discA=TFieldValue.getBigDecimal(tf_DiscA);
          
        // The master voucher's cash discount percentage is applied to every line on top of the
        // item discount.
        BigDecimal cashDisc=new BigDecimal(posComponent.getMaster().getCashDiscPercentage());
       
        POS_InvVoucher posInv=new POS_InvVoucher()
                .setPOS(posComponent)
                .setInv(inventory)
                .setQnty(TF_Qnty.getText(),"",Box_Unit.getSelectedItem().toString())
                .setPrice(mrp, price, inclTax)
                .setDiscPolicy(discountInPercentage, true)
                .setDiscounts(discP, discA, cashDisc, BigDecimal.ZERO)
                .setTaxes(igst,cess); 
         
        // calculate must run before getInvVoucher, so the returned line carries computed amounts.
        posInv.calculate();       
        invVch=posInv.getInvVoucher();   
        // The line is always booked to godown index zero of posComponent, and its description,
        // packaging and additional-info flag are reset on each run.
        invVch.setGodownId(posComponent.getGodownId(0));    
        invVch.setDescription("");
        invVch.setPkgingQnty(0.0);
        invVch.setPkgingStrQnty("");
        invVch.setHasAdditionalInfo("N");
        
        // The total shown follows the voucher's tax mode.
        if(inclTax)
            tf_TotalAmount.setText(Decimals.get2(invVch.getTotalAmountInclTax()));
        else
            tf_TotalAmount.setText(Decimals.get2(invVch.getTotalAmountExclTax()));
            
         // Only the discount field that was not typed is overwritten: in percent mode the amount
         // is shown, otherwise the percent. This stops the two inputs from overwriting each other.
         if(discountInPercentage)
             tf_DiscA.setText(Decimals.get2(invVch.getTreadDiscAmount())); 
         else
             tf_DiscP.setText(Decimals.get2(invVch.getTreadDiscPercent()));
         
    }
    
    
    /**
     * Returns the line from the last calculator run, or null if calculator has not run yet.
     */
    public InvVoucher getInvVoucher(){
        return invVch;
        }

    /**
     * Checks a new line before it is added and returns false after writing the reason to L_Message
     * in red. The checks run in order: missing item, stock, duplicate, expiry. The first failure
     * ends the check.
     */
    public boolean isSavable()
    {
        L_Message.setForeground(Color.RED);
        
        // An item id of zero stands for no item chosen.
        if(inventory.getItemId()==0)
        {
            L_Message.setText("Item cannot be empty");return false;
        }
        
        // The stock check applies only when negative billing is off and the voucher issues stock
        // ("O"). Nothing in this class clears allow_negative_billing, so the check is skipped
        // while it keeps its initial value.
        if(!allow_negative_billing && posComponent.getMaster().getInventoryIO().equals("O"))
        {
            // Converts the quantity to sub-units: main-unit quantities are multiplied by the
            // conversion factor, and sub-unit quantities are used as they are. Example: 2 at a
            // factor of 12 gives 24. intValue drops any fraction first, so 2.5 counts as 2.
            double ioQnty_SubUnit=Box_Unit.getSelectedIndex()==0?calculator.getQntyS().intValue()*inventory.getUnitConversion():calculator.getQntyS().intValue();
            if(ioQnty_SubUnit>inventory.getCurrentStock())
            {L_Message.setText("Item out of stock!");return false;}
        }
         
        if(!allow_duplicate_entry){
            // alreadyAdded returns the existing row for this stock id or minus one. A hit selects
            // that row in the list so the user can see it.
            int row=posComponent.getPosItems().alreadyAdded(inventory.getId());
            if(row>-1){
                L_Message.setText("Item already added"); 
                posComponent.getPosUI().showRowSelected(row);
                return false;
                }}
        
        // Expired stock is rejected only when it has an expiry date in the past and the voucher
        // loads sale prices.
        if(inventory.getExpDate()>0 && inventory.getExpDate()<System.currentTimeMillis() && posComponent.isLoadSalePrice())
        {
           L_Message.setText("Item expired on : "+ new DateTimes().getStrDate(inventory.getExpDate())+". Not allowed" );
           return false;  
        }
       
        return true;
    } 
    
    /**
     * Inserts a new price row for the typed batch, holding cost and sale price on both tax bases
     * and for both main and sub unit. The tax rate here is the tax percentage without cess, unlike
     * setPrice.
     */
    private void savePrice()
    {
        BigDecimal conv=new BigDecimal(inventory.getUnitConversion());
        BigDecimal taxP=new BigDecimal(inventory.getTaxPercentage());
        InvPrice price=new InvPrice();
        price.setInvId(inventory.getItemId());
        // Batch and barcode are stored upper-cased, matching the upper-cased batch text that
        // reloadItem looks up afterwards.
        price.setBatchNO(tf_BatchNo.getText().toUpperCase());
        price.setBarcode(tf_Barcode.getText().toUpperCase());
        price.setTaxClass(inventory.getTaxClass());
        price.setTaxPercentage(inventory.getTaxPercentage());
        price.setCessPercentage(inventory.getCessPercentage());
        price.setTaxType(inventory.getTaxType());
        price.setIsGSTRcm(inventory.getIsGSTRcm());
        // The single MRP field is stored for both the main unit and the sub-unit.
        price.setMrp(TFieldValue.getDouble(TF_Mrp));
        price.setMrpSu(TFieldValue.getDouble(TF_Mrp));
        // The expiry is stored as the last millisecond of the entered date.
        price.setExpDate(TFieldValue.getLastMillis(tf_Expiry));
        
        BigDecimal inputC=TFieldValue.getBigDecimal(tf_Price);
        BigDecimal inputC0=BigDecimal.ZERO;
        BigDecimal inputC1=BigDecimal.ZERO;
        // The sale price entered on the voucher's tax basis is the one saved as typed, and the
        // other basis is derived.
        BigDecimal inputP=posComponent.isInclusiveOfTax()?TFieldValue.getBigDecimal(tf_SalePriceIncl):TFieldValue.getBigDecimal(tf_SalePriceExcl);
        BigDecimal inputP0=BigDecimal.ZERO;
        BigDecimal inputP1=BigDecimal.ZERO;
        
        BigDecimal costincl=BigDecimal.ZERO;
        BigDecimal costinclsu=BigDecimal.ZERO;
        BigDecimal costexcl=BigDecimal.ZERO;
        BigDecimal costexclsu=BigDecimal.ZERO;
        BigDecimal priceincl=BigDecimal.ZERO;
        BigDecimal priceinclsu=BigDecimal.ZERO;
        BigDecimal priceexcl=BigDecimal.ZERO;
        BigDecimal priceexclsu=BigDecimal.ZERO;
        
         // Suffix 0 holds main-unit values and suffix 1 sub-unit values. Example: a price of 120
         // entered in the main unit with a factor of 12 gives a sub-unit price of 10.000000. A
         // price of 10 entered in the alternate unit gives a main-unit price of 120.
         if(Box_Unit.getSelectedIndex()==0)
         {
             inputC0=inputC;
             inputC1=inputC.divide(conv,6,RoundingMode.HALF_EVEN);
             inputP0=inputP;
             inputP1=inputP.divide(conv,6,RoundingMode.HALF_EVEN);
         }
         else
         {
             inputC0=inputC.multiply(conv);
             inputC1=inputC;
             inputP0=inputP.multiply(conv);
             inputP1=inputP;  
         }
        
        // The typed side keeps its precision, and only the derived side is rounded to two
        // decimals.
        if(posComponent.isInclusiveOfTax())
        {
            costincl=inputC0;
            costinclsu=inputC1;
            priceincl=inputP0;
            priceinclsu=inputP1;
            
            costexcl=Calculator.getTaxableA(taxP, costincl).setScale(2,RoundingMode.HALF_EVEN);
            costexclsu=Calculator.getTaxableA(taxP, costinclsu).setScale(2,RoundingMode.HALF_EVEN);
            priceexcl=Calculator.getTaxableA(taxP, priceincl).setScale(2,RoundingMode.HALF_EVEN);
            priceexclsu=Calculator.getTaxableA(taxP, priceinclsu).setScale(2,RoundingMode.HALF_EVEN);
            
        }
        else
        {
            costincl=Calculator.getTaxedA(taxP, inputC0).setScale(2,RoundingMode.HALF_EVEN);
            costinclsu=Calculator.getTaxedA(taxP, inputC1).setScale(2,RoundingMode.HALF_EVEN);
            priceincl=Calculator.getTaxedA(taxP, inputP0).setScale(2,RoundingMode.HALF_EVEN);
            priceinclsu=Calculator.getTaxedA(taxP, inputP1).setScale(2,RoundingMode.HALF_EVEN);
            
            costexcl=inputC0;
            costexclsu=inputC1;
            priceexcl=inputP0;
            priceexclsu=inputP1;
        }
        
        // Values are stored as doubles, so the BigDecimal scale is not kept.
        price.setCostWithTax(costincl.doubleValue());
        price.setCostWithTaxSu(costinclsu.doubleValue());
        price.setCostWithoutTax(costexcl.doubleValue());
        price.setCostWithoutTaxSu(costexclsu.doubleValue());
        price.setPriceWithTax(priceincl.doubleValue());
        price.setPriceWithTaxSu(priceinclsu.doubleValue());
        price.setPriceWithoutTax(priceexcl.doubleValue());
        price.setPriceWithoutTaxSu(priceexclsu.doubleValue());
        
        new PriceSave(price).insert();
    }
    
/**
 * Writes the entered MRP, sale prices and purchase cost onto the item's existing price row
 * identified by its pricing id, using the same unit split as savePrice but rounding derived values
 * to three decimals.
 */
private void updatePrice()
{
        BigDecimal conv=new BigDecimal(inventory.getUnitConversion());
        BigDecimal taxP=new BigDecimal(inventory.getTaxPercentage());
   
        BigDecimal inputC=TFieldValue.getBigDecimal(tf_Price);
        BigDecimal inputC0=BigDecimal.ZERO;
        BigDecimal inputC1=BigDecimal.ZERO;
        // As in savePrice, the typed sale price is on the voucher's tax basis.
        BigDecimal inputP=posComponent.isInclusiveOfTax()?TFieldValue.getBigDecimal(tf_SalePriceIncl):TFieldValue.getBigDecimal(tf_SalePriceExcl);
        BigDecimal inputP0=BigDecimal.ZERO;
        BigDecimal inputP1=BigDecimal.ZERO;
        
        BigDecimal costincl=BigDecimal.ZERO;
        BigDecimal costinclsu=BigDecimal.ZERO;
        BigDecimal costexcl=BigDecimal.ZERO;
        BigDecimal priceincl=BigDecimal.ZERO;
        BigDecimal priceinclsu=BigDecimal.ZERO;
        BigDecimal priceexcl=BigDecimal.ZERO;
        BigDecimal priceexclsu=BigDecimal.ZERO;
        
         if(Box_Unit.getSelectedIndex()==0)
         {
             inputC0=inputC;
             inputC1=inputC.divide(conv,6,RoundingMode.HALF_EVEN);
             inputP0=inputP;
             inputP1=inputP.divide(conv,6,RoundingMode.HALF_EVEN);
         }
         else
         {
             inputC0=inputC.multiply(conv);
             inputC1=inputC;
             inputP0=inputP.multiply(conv);
             inputP1=inputP;  
         }
        
        // Only the figures sent in the update below are needed: sale prices on both bases and
        // units, and the main-unit cost without tax.
        if(posComponent.isInclusiveOfTax())
        {
            costincl=inputC0;
            costinclsu=inputC1;
            priceincl=inputP0;
            priceinclsu=inputP1;
            
            costexcl=Calculator.getTaxableA(taxP, costincl).setScale(3,RoundingMode.HALF_EVEN);
            priceexcl=Calculator.getTaxableA(taxP, priceincl).setScale(3,RoundingMode.HALF_EVEN);
            priceexclsu=Calculator.getTaxableA(taxP, priceinclsu).setScale(3,RoundingMode.HALF_EVEN);
            
        }
        else
        {
            costinclsu=Calculator.getTaxedA(taxP, inputC1).setScale(3,RoundingMode.HALF_EVEN);
            priceincl=Calculator.getTaxedA(taxP, inputP0).setScale(3,RoundingMode.HALF_EVEN);
            priceinclsu=Calculator.getTaxedA(taxP, inputP1).setScale(3,RoundingMode.HALF_EVEN);
            
            costexcl=inputC0;
            priceexcl=inputP0;
            priceexclsu=inputP1;
        }
        
        InvPrice price=new InvPrice();
        // The row is matched by the pricing id of the loaded inventory, so this changes the price
        // row the line was entered against and creates no new one.
        price.setId(inventory.getPricingId());
        price.setMrp(TFieldValue.getDouble(TF_Mrp));
        price.setMrpSu(TFieldValue.getDouble(TF_Mrp));
        price.setPriceWithTax(priceincl.doubleValue());
        price.setPriceWithTaxSu(priceinclsu.doubleValue());
        price.setPriceWithoutTax(priceexcl.doubleValue());
        price.setPriceWithoutTaxSu(priceexclsu.doubleValue());
        // The last purchase price is stored as the main-unit cost without tax.
        price.setLastPurchasePrice(costexcl.doubleValue());
        
        new PriceSave(price).updateSalePriceWhenPurchase();
        
}

/**
 * Derives the unit price from a typed total: price = total / quantity to six decimals, then
 * formatted. Example: total 250 and quantity 4 give 62.500000, shown as 62.50. Both discounts are
 * zeroed first, so the total is taken as undiscounted. A quantity that reads as zero makes divide
 * throw an ArithmeticException.
 */
private void setPPrice()
{
    tf_DiscA.setText("0");
    tf_DiscP.setText("0");
    
    BigDecimal tAmount=TFieldValue.getBigDecimal(tf_TotalAmount);
    BigDecimal tQnty=TFieldValue.getBigDecimal(TF_Qnty);
    
    BigDecimal tPrice=tAmount.divide(tQnty,6,RoundingMode.HALF_EVEN);
    
    tf_Price.setText(Decimals.get2(tPrice));
}
    /**
     * Prepares the form for the next line and returns to add mode. Fields not set here, such as
     * MRP, price, total, percent discount and the price without tax, keep their text until the
     * next item's setItem or setPrice overwrites them.
     */
    public void resetFields(){
        TF_ItemName.setText("");
        TF_Qnty.setText("");
        tf_ProfitMargin.setText("0");
        tf_SalePriceIncl.setText("0");
        tf_DiscA.setText("0");
        tf_newBatch.setText("N");
        
        Btn_Save.setEnabled(true);
       
        if(posComponent.hasAdditionalInfo()) System.out.println("Additional information found.");
        
        // Batch and barcode editing is closed again after a new-batch entry.
        tf_BatchNo.setEditable(false);
        tf_Barcode.setEditable(false);
       
        
        // Clearing batchCreated stops the next line from inserting a price row unless the user
        // chooses a new batch again.
        batchChecked=false;
        batchCreated=false;                        
        editIndex=-1;
    }
   
    
    public JTextField gettf_ItemName() {
        return TF_ItemName;
    }

    public JTextField gettf_BatchNo() {
        return tf_BatchNo;
    }

    public JTextField gettf_MRP() {
        return TF_Mrp;
    }

    public JTextField gettf_Qnty() {
        return TF_Qnty;
    }

    public JTextField gettf_Price() {
        return tf_Price;
    }

    /**
     * Returns the sale-price-including-tax field, the same component as gettf_sPrice.
     */
    public JTextField gettf_DiscP() {
        return tf_SalePriceIncl;
    }

    public JTextField gettf_DiscA() {
        return tf_DiscA;
    }

    public JTextField gettf_pMargin() {
        return tf_ProfitMargin;
    }

    public JTextField gettf_sPrice() {
        return tf_SalePriceIncl;
    }

    public JTextField gettf_BilledAmount() {
        return tf_TotalAmount;
    }
    
    public JComboBox getcbox_Unit() {
        return Box_Unit;
    }

    /**
     * Returns the label of the price-including-tax field.
     */
    public JLabel getl_DiscAmount() {
        return l_SalePrice;
    }

    /**
     * Exposes the teal holder panel, which carries the whole visible form.
     */
    public JPanel getHolder() {
        return pnl_Holder;
    }
    
    /**
     * The panel itself serves as the glass layer that hosts this form.
     */
    @Override
    public JPanel getGlassPanel()
    {
        return this;
    }
    /**
     * Save and update share one button, and save decides which action runs from editIndex.
     */
    @Override
    public JButton getSaveButton() {
      return Btn_Save;
    }

    @Override
    public JButton getUpdateButton()
    {
        return Btn_Save;
    }
    
    @Override
    public JTextField getTF_Qnty()
    {
        return TF_Qnty;
    }
    
    @Override
    public JLabel getL_LayerCloser()
    {
        return L_Close;
    }
    
    public JLabel getL_Message()
    {
        return L_Message;
    }
    
    /**
     * Loads the stock row by the id of the passed view, not the passed object itself, and switches
     * to add mode so setPrice fills in defaults.
     */
    @Override
    public void setInventory(ViewInventory inv)
    {
        this.inventory=new InventoryLoader().getInventoryByStockId(inv.getId());
        editIndex=-1;
        
    }
   
    /**
     * Refreshes only the tax-inclusive flag. The other flags change through loadConfig.
     */
    @Override
    public void resetConfig()
    {
        inclTax=posComponent.isInclusiveOfTax();
    }
    
    @Override
    public void onSubscribe(Disposable d) {        
    }
    
    /**
     * Each published preference list re-applies the voucher configuration to the fields. The list
     * contents are not read.
     */
    @Override
    public void onNext(ArrayList<AppPreference> t) {
        loadConfig();
    }
    
    @Override
    public void onError(Throwable e) {
    }
    
    @Override
    public void onComplete() {
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox Box_Unit;
    /**
     * Public, so other classes can reach the Save button directly as well as through
     * getSaveButton.
     */
    public javax.swing.JButton Btn_Save;
    private javax.swing.JLabel L_Close;
    private javax.swing.JLabel L_Headline;
    private javax.swing.JLabel L_Message;
    private javax.swing.JTextField TF_ItemName;
    private javax.swing.JTextField TF_Mrp;
    private javax.swing.JTextField TF_Qnty;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JLabel l_DiscAmount1;
    private javax.swing.JLabel l_Profit;
    private javax.swing.JLabel l_SalePrice;
    private javax.swing.JLabel l_SalePrice1;
    private javax.swing.JPanel pnl_Holder;
    private javax.swing.JTextField tf_Barcode;
    private javax.swing.JTextField tf_BatchNo;
    private javax.swing.JTextField tf_DiscA;
    private javax.swing.JTextField tf_DiscP;
    private javax.swing.JTextField tf_Expiry;
    private javax.swing.JTextField tf_Price;
    private javax.swing.JTextField tf_ProfitMargin;
    private javax.swing.JTextField tf_SalePriceExcl;
    private javax.swing.JTextField tf_SalePriceIncl;
    private javax.swing.JTextField tf_TotalAmount;
    private javax.swing.JTextField tf_newBatch;
    // End of variables declaration//GEN-END:variables
}
