/*
 * Builds a purchase category summary. loadData asks CatSummaryList for voucher group 3 over the
 * base report's period on a worker thread, then fills the items, table and total on the Swing
 * event thread. The delay field makes only the first load wait; done sets it to 0, so later
 * refreshes start at once.
 */
package px.dordatix.ui.pos.purchase.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.items.CatSummaryList;
import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.pos.cats.CatSummary;

public class P_CatSummary extends CatSummary{

	@Override
	public void setHeadline() {

		setHeadlinE("PURCHASE | CATEGORY SUMMARY");

	}

	@Override
	public void loadData() {

		SwingWorker worker = new SwingWorker<Void, Void>() {

			@Override
			protected Void doInBackground() throws Exception {

				long[] period = getPeriod();

				// Group 3 is the same value that P_GrupSummary and P_ItemDetail pass for purchase
				// vouchers.
				sList = new CatSummaryList().vchItemCatSummary(3, period);

				return null;

			}

			@Override
			protected void done() {

					setItems(sList);
					setTableItems();
					setTotal();
      
					delay=0;

			}
		};

		ScheduledExecutorService ses = Executors.newSingleThreadScheduledExecutor();

		// The first load waits 800 ms; the executor is shut down after the task is scheduled.
		ses.schedule(worker, delay, TimeUnit.MILLISECONDS);
		ses.shutdown();

	}

	@Override
	public void onTKeyEnter(long id) {
		
	}

	@Override
	public void print() {
		
		print("PURCHASE SUMMARY", "pos_cat_summary", "pos_cat_summary.jasper");
		
	}

	ArrayList<InvVoucher> sList = new ArrayList();

	long delay=800;

}
