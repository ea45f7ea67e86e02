/*
 * Sets up a fixed Enter-key order through a ledger's address and tax fields. Each text field gets
 * an action listener built from itself and the next field, and the last field points at the save
 * button.
 */
package px.accounts.v3ui.account.ledger.util;

import globals.MoveFocus;

import javax.swing.JButton;
import javax.swing.JTextField;

public class Ledger__Address {


	/**
	 * JTextField fires its action listeners on Enter, so the chain runs address, city, state,
	 * state code, pin, phone, email, contact, GSTN, PAN, sales tax, CST and then save. Every
	 * text-field argument must be non-null.
	 */
	public void MoveFocus(JTextField TF_address, JTextField TF_city, JTextField TF_state, JTextField TF_stateCode, JTextField TF_pin, JTextField TF_phone, JTextField TF_email,
				 JTextField TF_contact, JTextField TF_gstn, JTextField TF_pan_it_no, JTextField TF_sales_tax,	JTextField TF_cst, JButton BtnSave) {

		TF_address.addActionListener(new MoveFocus(TF_address, TF_city));
		TF_city.addActionListener(new MoveFocus(TF_city, TF_state));
		TF_state.addActionListener(new MoveFocus(TF_state,TF_stateCode));
		TF_stateCode.addActionListener(new MoveFocus(TF_stateCode,TF_pin));
		TF_pin.addActionListener(new MoveFocus(TF_pin,TF_phone));
		TF_phone.addActionListener(new MoveFocus(TF_phone, TF_email));
		TF_email.addActionListener(new MoveFocus(TF_email, TF_contact));
		TF_contact.addActionListener(new MoveFocus(TF_contact, TF_gstn));
		TF_gstn.addActionListener(new MoveFocus(TF_gstn, TF_pan_it_no));
		TF_pan_it_no.addActionListener(new MoveFocus(TF_pan_it_no, TF_sales_tax));
		TF_sales_tax.addActionListener(new MoveFocus(TF_sales_tax, TF_cst));
		TF_cst.addActionListener(new MoveFocus(TF_cst, BtnSave));
		
	}
	
}
