package px.dordatix.ui.pos.jrnl.ui;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.SwingWorker;

import px.dordatix.db.db.inv.stock.StkIOSummaryList;
import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.pos.cmn.Item_SummaryJRNL;

public class ItemSummary_StockIn extends Item_SummaryJRNL {
	
	public ItemSummary_StockIn() {
		
		super(14,"STOCK IN");
		
	}

	@Override
	public void setHeadline() {
		
		setHeadLinE("ITEM SUMMARY | STOCK IN | PRODUCTION");
		
	}

	@Override
	public void loadData() {

		SwingWorker w = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {

				long[] period = getDuration();

				// Group 14 is stock in, which the loadTable comment in Utils__JournaDatewise calls
				// production.
				sList = new StkIOSummaryList().getItemSummary(14, period[0], period[1]);

				return null;

			}

			@Override
			protected void done() {

				// done() runs on the event dispatch thread, so the table is filled there and never
				// from doInBackground.
				setList(sList);
				setTableItems();

			}
		};

		// A new executor is made per load and shut down once the task is queued, so its thread
		// ends when the load finishes.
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
