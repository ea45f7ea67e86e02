/*
 * Day-entry dialog for expiry days. It passes the callback up to DaySetter and fills the field
 * with the stored value of preference 1019.
 */
package px.xrpts.inv.expiry;

import px.dordatix.db.db.xtra.prefs.Preference;

import uistyle.glass.ui.DaySetter;
import uistyle.glass.util.OnDaySet;

public class ExpiryDays extends DaySetter {

    public ExpiryDays(OnDaySet onSelect) {
        super(onSelect);
    }

    public void setTitlE() {
        this.setHeadlinE("SET EXPIRY DAYS");
    }

    public void setDefValue() {
        String val = Preference.getValue(1019);
        this.setTfieldVal(val);
    }

}
