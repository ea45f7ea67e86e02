/*
 * Links an old voucher master row to the new master it was converted into, by updating that row in
 * INV_VOUCHER_MASTER through DbUpdater.
 */
package px.dordatix.ui.pos.entr.utils;

import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.pos.InvVoucherMaster;

public class POS_ConvertMarker
{

    public POS_ConvertMarker( long oldMasterId, InvVoucherMaster newMaster )
    {
        this.oldMasterId = oldMasterId;
        this.newMaster = newMaster;
    }

    public int mark()
    {
        Map<String, Object> mPrm = new HashMap<>();
        mPrm.put( "ID", oldMasterId );

        Map<String, Object> mCol = new HashMap<>();
        // INVENTORY_IO is set to N/A alongside the child id, type and number; the update is keyed
        // on ID only, and mark returns the updater's result.
        mCol.put( "INVENTORY_IO", "N/A" );
        mCol.put( "CHILD_ID", newMaster.getId() );
        mCol.put( "CHILD_TYPE", newMaster.getVchType() );
        mCol.put( "CHILD_VCH_NO", newMaster.getVchNo() );

        DbUpdater masterUpdater = new DbUpdater();
        return masterUpdater.update( "INV_VOUCHER_MASTER", mCol, mPrm );
    }

    long oldMasterId = 0L;
    InvVoucherMaster newMaster = new InvVoucherMaster();

}
