/*
 * Holds two integer status codes, 1 for active and 9 for hold.
 */
package px.dordatix.db.models.pos;

public class InvVoucherStatus {

    public static int STATUS_ACTIVE = 1;

    public static int STATUS_HOLD = 9;

}
