/*
 * Writes voucher items to INV_VOUCHER_ITEM through DbUpdater. insert, update and delete act on the
 * InvVoucher given to the constructor, so they need the one-argument constructor. deleteByMaster
 * and both updateSalesPersons take their data as arguments and work with the no-argument one.
 * Deletion sets IS_ACTIVE to "N" through an update instead of removing rows.
 */
package px.dordatix.db.db.pos.vchitems;

import com.dordatix.desktop.conf.Application;
import com.dordatix.desktop.db2.query.DbUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import px.dordatix.db.models.pos.InvVoucher;

public class VchItem_Save {

    InvVoucher vch;

    public VchItem_Save() {

    }

    public VchItem_Save(InvVoucher vch) {
        this.vch = vch;
    }

    public int insert() {
        return new DbUpdater()
                .insert(vch);
    }

    /**
     * Stamps the current user id and time on the voucher before it is written.
     */
    public int update() {
        vch.setModifyBy(Application.DORDATIX_USER_ID);
        vch.setModifyOn(System.currentTimeMillis());

        return new DbUpdater()
                .update(vch);
    }

    public int delete() {
        vch.setIsActive("N");
        return new DbUpdater()
                .update(vch);
    }

    /**
     * Marks every item whose MASTER_ID matches as inactive in one update, stamping time and user;
     * cols holds the columns to set and parm the MASTER_ID condition.
     */
    public int deleteByMaster(long masterId) {

        Map cols = new HashMap<>();
        cols.put("MODIFY_ON", System.currentTimeMillis());
        cols.put("MODIFY_BY", Application.DORDATIX_USER_ID);
        cols.put("IS_ACTIVE", "N");

        Map parm = new HashMap<>();
        parm.put("MASTER_ID", masterId);

        DbUpdater updater = new DbUpdater();
        return updater.update("INV_VOUCHER_ITEM", cols, parm);

    }

    /**
     * Runs one update per item keyed by its ID and adds up the returned counts; an empty list
     * returns 0, and three items each matching one row return 3.
     */
    public int updateSalesPersons(ArrayList<InvVoucher> vchlist) {

        int rows = 0;
        for (InvVoucher item : vchlist) {

            Map cols = new HashMap<>();
            cols.put("SALES_PERSON_ID", item.getSalesPId());
            cols.put("SALES_PERSON_NAME", item.getSalesPName());
            cols.put("SALES_PERSON_INCENTIVE_BASE", item.getSalesPIncentiveBase());
            cols.put("SALES_PERSON_INCENTIVE_P", item.getSalesPIncentiveP());
            cols.put("SALES_PERSON_INCENTIVE_A", item.getSalesPIncentiveA());
            cols.put("MODIFY_ON", System.currentTimeMillis());
            cols.put("MODIFY_BY", Application.DORDATIX_USER_ID);

            Map parm = new HashMap<>();
            parm.put("ID", item.getId());

            DbUpdater updater = new DbUpdater();
            rows += updater.update("INV_VOUCHER_ITEM", cols, parm);
        }

        return rows;
    }

    /**
     * Sets only the five sales-person columns, without MODIFY_ON or MODIFY_BY.
     */
    public int updateSalesPersons(InvVoucher item) {

        int rows = 0;
       

            Map cols = new HashMap<>();
            cols.put("SALES_PERSON_ID", item.getSalesPId());
            cols.put("SALES_PERSON_NAME", item.getSalesPName());
            cols.put("SALES_PERSON_INCENTIVE_BASE", item.getSalesPIncentiveBase());
            cols.put("SALES_PERSON_INCENTIVE_P", item.getSalesPIncentiveP());
            cols.put("SALES_PERSON_INCENTIVE_A", item.getSalesPIncentiveA());

            Map parm = new HashMap<>();
            parm.put("ID", item.getId());

            DbUpdater updater = new DbUpdater();
            rows += updater.update("INV_VOUCHER_ITEM", cols, parm);
        return rows;
    }

}
