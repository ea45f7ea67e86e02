package px.dordatix.ui.extr.prefs;

/**
 * Preferences of the challan voucher. Its entry code reads no preference id, so the window
 * has no setting to show.
 */
public class PrefSetup_CLN extends PrefSetup_Voucher {

    public PrefSetup_CLN() {
        // Empty arrays give no boxes and no SAVE, only the notice.
        super("CHALLAN", new int[0], new String[0]);
    }

}
