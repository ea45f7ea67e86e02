/*
 * Loads and prints an item-level summary of stock-out vouchers for the period the base report
 * supplies. loadData fetches the rows into sList on a worker thread, then hands them to the base
 * table on the Swing event thread; print reuses the shared item journal report layout.
 */
package px.dordatix.ui.pos.jrnl.ui;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.SwingWorker;

import px.dordatix.db.db.inv.stock.StkIOSummaryList;
import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.pos.cmn.Item_SummaryJRNL;

public class ItemSummary_StockOut extends Item_SummaryJRNL {
	
	public ItemSummary_StockOut() {
		
		super(13,"STOCK OUT");
		
	}

	@Override
	public void setHeadline() {
		
		setHeadLinE("ITEM SUMMARY | STOCK OUT | CONSUMPTION");
		
	}

	@Override
	public void loadData() {

		SwingWorker w = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {

				long[] period = getDuration();

				// Group 13 is the same voucher group that Utils__JournaDatewise counts as
				// consumption; period[0] and period[1] are the start and end of the range.
				sList = new StkIOSummaryList().getItemSummary(13, period[0], period[1]);

				return null;

			}

			@Override
			protected void done() {

				setList(sList);
				setTableItems();

			}
		};

		ExecutorService ses = Executors.newSingleThreadExecutor();

		ses.execute(w);

		ses.shutdown();

	}

	@Override
	public void print() {
		
		print(getTitle(), "pos_jrnl_items", "pos_jrnl_items.jasper");
		
	}

	ArrayList<InvVoucher> sList = new ArrayList();

}
