/*
 * Caches the rows of VIEW_INV_VOUCHER_SETUP in the static SETUP_LIST and answers every lookup from
 * that cache. loadAll must run first. Until it does, getDefault and getVoucherType return an empty
 * InvVoucherType and getList returns an empty list.
 */
package px.dordatix.db.db.xtra.vch;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.db.models.pos.InvVoucherType;

public class VoucherSetup {

    public static void loadAll() {
        String query = "SELECT * FROM VIEW_INV_VOUCHER_SETUP ORDER BY ID ASC";
        DbList<InvVoucherType> db = new DbList<>(InvVoucherType.class);
        db.setQuery(query);
        // This replaces the whole list, so a reload also drops rows that left the view.
        SETUP_LIST = db.getAll();
    }

    public static InvVoucherType getDefault(int groupId) {
        vchSetup = new InvVoucherType();

        for (InvVoucherType setup : SETUP_LIST) {
            // The first row in ID order that is marked "YES" wins. A row whose getIsDefault is
            // null throws here.
            if (setup.getGroupId() == groupId && setup.getIsDefault().equals("YES")) {
                vchSetup = setup;
                break;
            }
        }

        // With no match this returns an empty InvVoucherType.
        return vchSetup;
    }

    public static InvVoucherType getVoucherType(int voucherType) {
        vchSetup = new InvVoucherType();

        for (InvVoucherType setup : SETUP_LIST) {
            // Matches on voucher id alone and takes the first row in ID order.
            if (setup.getVoucherId() == voucherType) {
                vchSetup = setup;
                break;
            }
        }

        return vchSetup;
    }

    public static ArrayList<InvVoucherType> getList(int groupId) {

        ArrayList<InvVoucherType> lst = new ArrayList<>();

        for (InvVoucherType setup : SETUP_LIST) {
            if (setup.getGroupId() == groupId) {
                lst.add(setup);
            }
        }

        return lst;
    }

    public static ArrayList<InvVoucherType> SETUP_LIST = new ArrayList<>();
    /**
     * One shared holder for getDefault and getVoucherType; each resets it, so a miss returns an
     * empty InvVoucherType.
     */
    private static InvVoucherType vchSetup = new InvVoucherType();

}
