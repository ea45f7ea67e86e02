/*
 * Keeps a static ArrayList of ViewInventory items, itemList, shared by every caller, beside a
 * lazily created RxItemss instance handed back by get().
 */
package px.dordatix.db.rx;

import java.util.ArrayList;

import px.dordatix.db.models.inv.ViewInventory;

public class RxItemss {
    
    
    private  RxItemss(){
        
    }
    
    public RxItemss get(){
        
        if(rxItems == null){
            rxItems = new RxItemss();
        }
        
        return rxItems;
    }
    
    
    public static ArrayList<ViewInventory> itemList = new ArrayList<>();
    public static RxItemss rxItems;
    
}
