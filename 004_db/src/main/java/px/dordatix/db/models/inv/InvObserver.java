/*
 * Gathers callback interfaces that other classes implement to be told about inventory events such
 * as group, category and item changes, batch and price additions, scheme changes and a valuation
 * method switch. Most of them pass an id or nothing at all; OnInventoryAdd and OnBatchAdd pass a
 * ViewInventory from this package.
 */
package px.dordatix.db.models.inv;

public class InvObserver {
	/**
	 * Interfaces nested in a class are implicitly static, so the static modifier on some of them
	 * changes nothing.
	 */
	public interface OnGroupCreate {
		public void setGroup(long groupId);
	}
	public static interface OnCategoryCreate {
		public void setCategory(long categoryId);
	}

	public interface OnGroupUpdate {
		public void onGroupUpdate(long groupId);
	}

	public static interface OnCategoryUpdate {
		public void onCategoryUpdate(long categoryId);
	}
	
	
	public static interface OnInventoryUpdate {
		public void onInvCreate(long inventoryId);
		public void onInvUpdate(long inventoryId);
		public void onInvDelete(long inventoryId);
	}
	
	public static interface OnInventoryAdd {
	    public void onInvCreate(ViewInventory invMaster);
	}
	
	public interface OnBatchAdd {
	    public void onBatchAdd(ViewInventory invMaster);
	}

	public static interface OnInvSchemeUpdate {
	    public void onCreateOrUpdate();
	}

	public static interface OnSchemeItemUpdate {
	    public void onSchemeItemChange();
	}

	public  interface OnValuationMothod {
	    public void onMethodChange( int method);
	}

	public interface OnGodownSelect {
	}
    
	public interface OnPriceUpdate {
	    public void onPriceUpdate();
	}
 
	public interface OnPriceCreate {
	    public void onPriceCreate();
	}
    
}
