/*
 * Holds the fields of a tax setup form and sets the Enter-key focus order: tax name, description,
 * combo box, integrated tax, central tax, state tax, cess, then the save button. Both setupUI
 * overloads must run before AddActions, which reads every stored field. Leaving the integrated tax
 * field fills central and state tax with half of it each. setApplicableFrom presets a date picker
 * to a fixed date and the application's display format.
 */
package px.accounts.v3ui.account.taxes.utils;

import com.dordatix.desktop.conf.Application;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import px.accounts.v3ui.account.taxes.ui.TaxSetup;

import uiAction.focus.CBox;
import uiAction.focus.OnEnter;
import uiAction.focus.TField;
import uiAction.tfield.TFieldValue;

public class Statutory__Setup {

	JInternalFrame frame;

	JTextField TF_TaxName;
	JTextField TF_Description;
	JTextField TF_ITax;
	JTextField TF_STax;
	JTextField TF_CTax;
	JTextField TF_Cess;

	JComboBox Box;

	JButton BtnSave;

	public Statutory__Setup(JInternalFrame frame) {

		this.frame = frame;
		frame.setBackground(Application.FRAME_TRANSPARENT);
	

	}

	public void setupUI(JTextField TF_TaxName, JTextField TF_Description, JTextField TF_ITax, JTextField TF_STax, JTextField TF_CTax,
			JTextField TF_Cess) {

		this.TF_TaxName = TF_TaxName;
		this.TF_Description = TF_Description;
		this.TF_ITax = TF_ITax;
		this.TF_STax = TF_STax;
		this.TF_CTax = TF_CTax;
		this.TF_Cess = TF_Cess;

	}

	public void setupUI(JComboBox Box, JButton BtnSave) {

		this.Box = Box;
		this.BtnSave = BtnSave;

	}
	
	
	public void setApplicableFrom(JXDatePicker pick) {
		
		// Default applicable-from date
				
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		// The fixed date text must match the dd-MM-yyyy pattern above, or parse throws.
		String strDate = "01-07-2017";
		try {
			
			Date d= sdf.parse(strDate);
			pick.setDate(d);
			// The display format is set after the date; the date pattern used for parsing is not
			// reused for display.
			pick.setFormats(new String[] {Application.DATE_FORMAT});

		} catch (ParseException ex) {
			// On a parse failure the error is logged under TaxSetup's logger and the picker is
			// left unchanged.
			Logger.getLogger(TaxSetup.class.getName()).log(Level.SEVERE, null, ex);
		}
		
		
	}

	public void AddActions() {

		
		new TField(TF_TaxName).moveTo(TF_Description);
		new TField(TF_Description).moveTo(Box);
		// Leaving the integrated tax field fills central and state with half each; a blank or
		// non-numeric field counts as 0.
		new TField(TF_ITax).moveTo(TF_CTax, new OnEnter() {
			
			// The division keeps two places with half-even rounding: 18 gives 9.00 each, while
			// 0.05 gives 0.025, which rounds to 0.02.
			@Override
			public void run() {
				
				// Split integrated tax equally into central and state tax
				BigDecimal aadha = TFieldValue.getBigDecimal(TF_ITax).divide(new BigDecimal("2"),2,RoundingMode.HALF_EVEN);
				// The value already has two places, so df only fixes the text form, for example 9
				// to "9.00".
				TF_CTax.setText(df.format(aadha.doubleValue()));
				TF_STax.setText(df.format(aadha.doubleValue()));
				
			}
		});
		new TField(TF_CTax).moveTo(TF_STax);
		new TField(TF_STax).moveTo(TF_Cess);
		new TField(TF_Cess).moveTo(BtnSave);
		// The combo box sits between description and integrated tax in the Enter order.
		new CBox(Box).moveTo(TF_ITax);

		// Lets typing in the combo box select a matching item.
		AutoCompleteDecorator.decorate(Box);
	}
	
	DecimalFormat df = new DecimalFormat("0.00");
	
	
}
