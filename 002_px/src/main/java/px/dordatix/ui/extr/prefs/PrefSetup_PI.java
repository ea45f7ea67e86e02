package px.dordatix.ui.extr.prefs;

/**
 * Preferences of the proforma voucher. Its entry code reads no preference id, so the window
 * has no setting to show.
 */
public class PrefSetup_PI extends PrefSetup_Voucher {

    public PrefSetup_PI() {
        // Empty arrays give no boxes and no SAVE, only the notice.
        super("PROFORMA", new int[0], new String[0]);
    }

}
