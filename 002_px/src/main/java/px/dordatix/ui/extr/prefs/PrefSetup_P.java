package px.dordatix.ui.extr.prefs;

/**
 * Preferences of the purchase voucher. Its entry code reads no preference id, so the window
 * has no setting to show.
 */
public class PrefSetup_P extends PrefSetup_Voucher {

    public PrefSetup_P() {
        // Empty arrays give no boxes and no SAVE, only the notice.
        super("PURCHASE", new int[0], new String[0]);
    }

}
