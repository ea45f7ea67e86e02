package px.dordatix.ui.extr.prefs;

/**
 * Preferences of the sale voucher. Its entry code reads no preference id, so the window
 * has no setting to show.
 */
public class PrefSetup_Sale extends PrefSetup_Voucher {

    public PrefSetup_Sale() {
        // Empty arrays give no boxes and no SAVE, only the notice.
        super("SALE", new int[0], new String[0]);
    }

}
