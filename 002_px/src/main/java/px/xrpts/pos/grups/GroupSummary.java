package px.xrpts.pos.grups;

import px.dordatix.db.models.pos.InvVoucher;
import px.xrpts.pos.cmn.VchItemSummary;

/**
 * Voucher items of a period summed per item group (rows of GroupSummaryList). Enter on a row
 * calls onTKeyEnter with the group id; the PRINT button calls print().
 */
public abstract class GroupSummary extends VchItemSummary {

    public GroupSummary() {
        // "GROUP" heads the name column and "GROUPS" labels the row count.
        super("GROUP", "GROUPS");
    }

    @Override
    protected long keyId(InvVoucher item) {
        return item.getItemGroupId();
    }

    @Override
    protected String keyName(InvVoucher item) {
        return item.getItemGroupName();
    }
}
