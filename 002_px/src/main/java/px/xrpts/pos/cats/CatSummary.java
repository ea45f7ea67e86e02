package px.xrpts.pos.cats;

import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.pos.cmn.VchItemSummary;

/**
 * Voucher items of a period summed per item category (rows of CatSummaryList). Enter on a row
 * calls onTKeyEnter with the category id; the PRINT button calls print().
 */
public abstract class CatSummary extends VchItemSummary {

    public CatSummary() {
        super("CATEGORY", "CATEGORIES");
    }

    @Override
    protected long keyId(InvVoucher item) {
        // Voucher items are grouped by category id, and the row name comes from the same item.
        return item.getItemCategoryId();
    }

    @Override
    protected String keyName(InvVoucher item) {
        return item.getItemCategoryName();
    }
}
