/*
 * Writes one preference value into the CONFIG_VALUE column of the APP_PREFERENCE row whose ID
 * equals prefNo. The three overloads differ only in where the value comes from: a combo box's
 * selected item, a text field's text, or a string. Each builds an UPDATE statement with quote()
 * and runs it through a new DbUpdater.
 */
package px.dordatix.ui.extr.prefs;

import com.dordatix.desktop.db2.query.DbUpdater;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class SavePrefs {

	public void save(JComboBox box, int prefNo) {
		// The value is the selected item's toString(), not its index.
		String val = box.getSelectedItem().toString();
		String query = "UPDATE APP_PREFERENCE SET CONFIG_VALUE = '" + quote(val) + "' WHERE ID = " + prefNo;
		new DbUpdater().runQuery(query);

	}
	
	public void save(String val, int prefNo) {
		String query = "UPDATE APP_PREFERENCE SET CONFIG_VALUE = '" + quote(val) + "' WHERE ID = " + prefNo;
		new DbUpdater().runQuery(query);

	}

	public void save(JTextField tf, int prefNo) {
		String val = tf.getText();
		String query = "UPDATE APP_PREFERENCE SET CONFIG_VALUE = '" + quote(val) + "' WHERE ID = " + prefNo;
		new DbUpdater().runQuery(query);

	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private String quote(String val) {
		return val == null ? null : val.replace("'", "''");
	}
	
}
