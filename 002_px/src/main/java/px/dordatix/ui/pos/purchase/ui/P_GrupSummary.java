/*
 * Builds a purchase summary grouped by item group, in the same way as P_CatSummary. A worker
 * thread fetches voucher group 3 for the period from GroupSummaryList, and done fills the items,
 * table and total on the Swing event thread. delay starts at 800 ms and done sets it to 0, so only
 * loads made before the first one completes are held back.
 */
package px.dordatix.ui.pos.purchase.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.items.GroupSummaryList;
import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.pos.grups.GroupSummary;

public class P_GrupSummary extends GroupSummary {

	@Override
	public void setHeadline() {

		setHeadlinE("PURCHASE | GROUP SUMMARY");

	}

	@Override
	public void loadData() {

		SwingWorker worker = new SwingWorker<Void,Void>(){

			@Override
			protected Void doInBackground() throws Exception {
				
				long[] period=getPeriod();
				
				sList = new GroupSummaryList().vchItemGroupSummary(3, period);

				return null;
			}

			@Override
			protected void done() {
					
					setItems(sList);
					setTableItems();
					setTotal();
					
					delay=0;
				
			}};
			
			ScheduledExecutorService ses = Executors.newSingleThreadScheduledExecutor();

			// Each call creates a new scheduler that shuts down once the scheduled task has run.
			ses.schedule(worker, delay, TimeUnit.MILLISECONDS);
			ses.shutdown();

	}

	@Override
	public void onTKeyEnter(long id) {

	}

	@Override
	public void print() {

		print("PURCHASE SUMMARY", "pos_group_summary", "pos_group_summary.jasper");

	}

	ArrayList<InvVoucher> sList = new ArrayList();
	
	/**
	 * Read each time a load is scheduled: 800 until the first load finishes, 0 after that.
	 */
	long delay=800;

}
