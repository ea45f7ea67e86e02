package px.dordatix.ui.extr.prefs;

/**
 * Counter-sale preferences: the two ids the counter-sale item picker (Glass_ItemPicker_CS) reads.
 */
public class PrefSetup_CSale extends PrefSetup_Voucher {

    public PrefSetup_CSale() {
        // The ids pair with the two labels by index: 2014 with the first, 2015 with the second.
        super("COUNTER-SALE",
                new int[]{2014, 2015},
                new String[]{" Search items by code only", " Add picked item to counter automatically"});
    }

}
