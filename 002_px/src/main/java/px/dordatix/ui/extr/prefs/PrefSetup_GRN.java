package px.dordatix.ui.extr.prefs;

/**
 * Preferences of the gr note voucher. Its entry code reads no preference id, so the window
 * has no setting to show.
 */
public class PrefSetup_GRN extends PrefSetup_Voucher {

    public PrefSetup_GRN() {
        // Empty arrays give no boxes and no SAVE, only the notice.
        super("GR NOTE", new int[0], new String[0]);
    }

}
