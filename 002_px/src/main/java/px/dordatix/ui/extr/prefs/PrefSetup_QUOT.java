package px.dordatix.ui.extr.prefs;

/**
 * Preferences of the quotation voucher. Its entry code reads no preference id, so the window
 * has no setting to show.
 */
public class PrefSetup_QUOT extends PrefSetup_Voucher {

    public PrefSetup_QUOT() {
        // Empty arrays give no boxes and no SAVE, only the notice.
        super("QUOTATION", new int[0], new String[0]);
    }

}
