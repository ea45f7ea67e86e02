/*
 * Hands out increasing barcode numbers from one process-wide counter seeded from the clock.
 */
package px.dordatix.db.db.inv.master;

import java.util.concurrent.atomic.AtomicLong;

public class InventoryBarcode {

    private static InventoryBarcode invBarcode;
    private static AtomicLong barcode;

    /**
     * Creates the instance and seeds the counter on first use; later calls reuse both.
     */
    public static InventoryBarcode get() {
        if (invBarcode == null) {
            invBarcode = new InventoryBarcode();
            initNumber();
        }
        return invBarcode;
    }

    // Seeds the counter from the current time in ten-second units
    private static void initNumber() {
        String num = String.valueOf(System.currentTimeMillis() / 10000L);
        barcode = new AtomicLong(Long.parseLong(num));
    }

    /**
     * Returns the current value, then adds one, so two calls give n and n+1. A clock reading of
     * 123,450,000 ms seeds 12,345, so that is the first barcode.
     */
    public long getBarcode() {

        return barcode.getAndAdd(1L);
    }
}
