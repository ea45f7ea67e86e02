/*
 * Confirmation frame that deletes one voucher by id. It is built with the id, the caller's row
 * index and an OnDelete callback. DELETE calls AcVoucher__Delete with the stored id. When at least
 * one row is affected, it disables and relabels the button and hands the row index back through
 * the callback. CANCEL closes the frame without deleting. The layout is a fixed 400x200 panel of
 * nested GridBagLayouts holding a headline, a separator, two warning lines and the two buttons.
 */
package px.accounts.v3ui.account.voucher.entr;

import com.dordatix.desktop.conf.Application;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

import px.accounts.v3.db.acvoucher.loader.AcVoucherLoader;
import px.accounts.v3.db.acvoucher.sav.AcVoucher__Delete;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3ui.account.voucher.utils.EntryObserver;

public class VchDelete extends JInternalFrame {

	/**
	 * This id is fixed at construction and passed straight to AcVoucher__Delete in delete().
	 */
	long vchId = 0;
	int rowIndex = 0;
	AcVoucher voucher = new AcVoucher();
	/**
	 * Notified only after a delete that affects at least one row; it must be non-null, since
	 * delete() calls it without a check.
	 */
	EntryObserver.OnDelete onDelete;

	/**
	 * The row index is passed through to onDelete unchanged.
	 */
	public VchDelete(long id, int rowIndex, EntryObserver.OnDelete onDelete) {
		this.vchId = id;
		this.rowIndex = rowIndex;
		this.onDelete = onDelete;
		// initComponents must run first because it creates btnSave and the other widgets that
		// delete() later touches.
		initComponents();
		loadDef();
	}

	private void loadDef() {
		setBackground(Application.FRAME_TRANSPARENT);
	}

	private void loadData() {

		SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {

				voucher = new AcVoucherLoader().getAccountVoucher(vchId);

				return null;
			}

			@Override
			protected void done() {
				btnSave.setEnabled(false);

			}
		};
		task.execute();

	}

	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		l_headline = new JLabel();
		jSeparator2 = new JSeparator();
		jPanel3 = new JPanel();
		btnSave = new JButton();
		btnCancel = new JButton();
		L_Message = new JLabel();
		L_Message1 = new JLabel();

		// The content pane holds only jPanel1 with default constraints, so the fixed 400x200 panel
		// stays centred and unstretched if the frame grows.
		getContentPane().setLayout(new GridBagLayout());

		jPanel1.setBackground(new Color(0, 102, 102));
		jPanel1.setMinimumSize(new Dimension(400, 200));
		jPanel1.setPreferredSize(new Dimension(400, 200));
		jPanel1.setLayout(new GridBagLayout());

		jPanel2.setLayout(new GridBagLayout());

		l_headline.setFont(new Font("Tahoma", 0, 24)); // NOI18N
		l_headline.setForeground(new Color(0, 102, 102));
		l_headline.setHorizontalAlignment(SwingConstants.CENTER);
		l_headline.setText("DELETE");
		// In jPanel2 the headline sits on row 1, the red separator on row 2 and the bordered
		// button panel on row 3, all spanning the full width.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		jPanel2.add(l_headline, gridBagConstraints);

		jSeparator2.setForeground(new Color(255, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.ipadx = 2;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(4, 0, 0, 0);
		jPanel2.add(jSeparator2, gridBagConstraints);

		jPanel3.setBorder(BorderFactory.createEtchedBorder());
		jPanel3.setLayout(new GridBagLayout());

		btnSave.setFont(new Font("Tahoma", 0, 14)); // NOI18N
		// Alt+D triggers DELETE; CANCEL has no mnemonic.
		btnSave.setMnemonic('D');
		btnSave.setText("DELETE");
		btnSave.setBorder(BorderFactory.createLineBorder(new Color(255, 0, 0)));
		btnSave.setContentAreaFilled(false);
		btnSave.setOpaque(true);
		btnSave.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnSaveActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// In jPanel3 the two warning labels take rows 0 and 1 across both columns, and row 2 holds
		// CANCEL in column 0 and DELETE in column 1. With equal weightx they split the width
		// evenly.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.ipadx = 30;
		gridBagConstraints.ipady = 12;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(3, 3, 3, 10);
		jPanel3.add(btnSave, gridBagConstraints);

		btnCancel.setFont(new Font("Tahoma", 0, 14)); // NOI18N
		btnCancel.setText("CANCEL");
		btnCancel.setBorder(BorderFactory.createLineBorder(new Color(0, 153, 153)));
		btnCancel.setContentAreaFilled(false);
		btnCancel.setOpaque(true);
		btnCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnCancelActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.ipadx = 30;
		gridBagConstraints.ipady = 12;
		gridBagConstraints.weightx = 1.0;
		// The wider left inset here and the wider right inset on DELETE give both buttons a 10
		// pixel outer margin and 3 pixels between them.
		gridBagConstraints.insets = new Insets(3, 10, 3, 3);
		jPanel3.add(btnCancel, gridBagConstraints);

		L_Message.setFont(new Font("Tahoma", 0, 14)); // NOI18N
		L_Message.setForeground(new Color(255, 102, 0));
		L_Message.setHorizontalAlignment(SwingConstants.CENTER);
		L_Message.setText("Warning! Voucher will be removed.");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		jPanel3.add(L_Message, gridBagConstraints);

		L_Message1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
		L_Message1.setForeground(new Color(255, 102, 0));
		L_Message1.setHorizontalAlignment(SwingConstants.CENTER);
		L_Message1.setText("You will not be able to access the voucher again.");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 10, 10);
		jPanel3.add(L_Message1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		jPanel2.add(jPanel3, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(15, 15, 15, 15);
		jPanel1.add(jPanel2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		getContentPane().add(jPanel1, gridBagConstraints);

		pack();
	}// </editor-fold>

	private void btnSaveActionPerformed(ActionEvent evt) {
		delete();
	}

	private void btnCancelActionPerformed(ActionEvent evt) {
		// Closes the frame without touching the voucher or calling onDelete.
		doDefaultCloseAction();
	}

	private void delete() {

		AcVoucher__Delete del = new AcVoucher__Delete();
		// Runs synchronously on the thread handling the button click; the result is the number of
		// affected rows.
		int rows = del.delete(vchId);
		// With 0 rows nothing changes and the button stays enabled. On success the button is
		// disabled and relabelled, so this frame cannot delete the same voucher twice, and then
		// the caller is told which row went.
		if (rows > 0) {
			btnSave.setEnabled(false);
			btnSave.setText("DELETED");
			onDelete.onDel(rowIndex);
		}
	}

	// Variables declaration - do not modify
	private JLabel L_Message;
	private JLabel L_Message1;
	private JButton btnCancel;
	private JButton btnSave;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JSeparator jSeparator2;
	private JLabel l_headline;
	// End of variables declaration
}
