package px.dordatix.ui.extr.prefs;

/**
 * Preferences of the purchase order voucher. Its entry code reads no preference id, so the window
 * has no setting to show.
 */
public class PrefSetup_PO extends PrefSetup_Voucher {

    public PrefSetup_PO() {
        // Empty arrays give no boxes and no SAVE, only the notice.
        super("PURCHASE ORDER", new int[0], new String[0]);
    }

}
