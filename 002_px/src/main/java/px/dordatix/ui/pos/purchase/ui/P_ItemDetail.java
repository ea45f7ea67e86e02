/*
 * Lists purchase voucher lines (group 3) for one inventory item between two dates, which the
 * constructor passes to the base report. loadData fetches the lines on a worker thread, then fills
 * the list, table and item details on the Swing event thread. Enter on a row opens the Purchase
 * voucher for getMasterId.
 */
package px.dordatix.ui.pos.purchase.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.dordatix.db.db.pos.vchitems.VchItemList;
import px.dordatix.db.models.pos.InvVoucher;
import px.dordatix.ui.pos.entr.ui.Purchase;
import px.dordatix.ui.pos.reports.items.Item_Detail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class P_ItemDetail extends Item_Detail {

	public P_ItemDetail(long inventoryId, long dateFrom, long dateTo) {
		
		super(inventoryId, dateFrom, dateTo);
		
	}
	
	@Override
	public void setHeadline() {
		
		setTitlE("PURCHASE | ");
		
	}
	
	
	@Override
	public  void setTableKeys() {
		
		
		TableKeysAction tKey= new TableKeysAction(getTable());
		
		
		tKey.onENTER(()->{
			
			new WindowOpener(this).OpenDown(new Purchase( getMasterId()));
		});
		
	}

	@Override
	public void loadData() {
		
		SwingWorker worker= new SwingWorker <Void,Void> () {

			@Override
			protected Void doInBackground() throws Exception {
				
				vchItems = new VchItemList().getItems(getItemId(), 3, getDateFrom(), getDateTo());
				return null;
			}

			@Override
			protected void done() {
				
				
				setList(vchItems);
				setTableItem();
				setItem();
				
				// Counting finished loads drives the schedule below. The first call sees 0 and
				// waits 800 ms; once it finishes the count is 1 and later calls run at once. A
				// second call made before the first finishes still sees 0, so it also waits 800
				// ms.
				loadTime++;
				
			}};
			
			ScheduledExecutorService ses = Executors.newSingleThreadScheduledExecutor();
			
			// delay only the first load
			ses.schedule(worker, loadTime==0? 800: 0, TimeUnit.MILLISECONDS);
			ses.shutdown();
		
	}
	
	@Override
	public void exportToXL() {
		
	}

	@Override
	public void printReport() {
		
		print(getTitle(), "pos_item_detail", "pos_item_detail.jasper");
		
	}
	
	int loadTime=0;

	ArrayList<InvVoucher> vchItems = new ArrayList();
}
