package px.dordatix.db.models.data;

import java.util.ArrayList;

import px.dordatix.db.models.inv.InvCurrency;
import px.dordatix.db.models.xtra.SundryMaster;

/**
 * Shared lists filled by the loaders (CurrLoader, SundryMasterL) and read from anywhere. Each list
 * is empty until its loader has run; a loader replaces the list rather than adding to it.
 */
public class ListData {

    /**
     * These are public and can be reassigned. Code that kept a reference to an earlier list goes
     * on seeing the old list after a loader replaces it.
     */
    public static ArrayList<InvCurrency> currList = new ArrayList<>();

    public static ArrayList<SundryMaster> colorList = new ArrayList<>();
    public static ArrayList<SundryMaster> sizeList = new ArrayList<>();
    public static ArrayList<SundryMaster> designList = new ArrayList<>();

}
