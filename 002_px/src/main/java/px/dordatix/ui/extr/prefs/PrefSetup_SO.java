package px.dordatix.ui.extr.prefs;

/**
 * Preferences of the sale order voucher. Its entry code reads no preference id, so the window
 * has no setting to show.
 */
public class PrefSetup_SO extends PrefSetup_Voucher {

    public PrefSetup_SO() {
        // Empty arrays give no boxes and no SAVE, only the notice.
        super("SALE ORDER", new int[0], new String[0]);
    }

}
