/*
 * Values stock at the start and the end of a period, using an average rate per item. loadStock
 * fetches, page by page, every stock-maintained movement row dated before the period end. It
 * splits those rows at the period start into opening rows and in-period rows. It then values the
 * opening rows, and then adds the in-period valuation on top. The steps share the list fields and
 * must run in that order, because closingValue starts from openingValue. The results are kept as
 * BigDecimal and are rounded to two decimals only when read.
 */
package px.accounts.v3.db.placc;

import com.dordatix.desktop.db2.query.DbList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PLAccount_Stock {

    /**
     * The array holds {start, end}. Rows are fetched only when dated before end, and start decides
     * whether a row counts as opening or in-period.
     */
    long[] period;

    public PLAccount_Stock(long[] period) {
        this.period = period;
    }

    /**
     * The lists ending in All keep one id per row, duplicates included. opItemIds and ioItemIds
     * hold the distinct ids taken from them, and the valuation loops iterate over those.
     */
    ArrayList<Long> opItemIdsAll = new ArrayList<Long>();
    ArrayList<Long> ioItemIdsAll = new ArrayList<Long>();
    ArrayList<Long> opItemIds = new ArrayList<Long>();
    ArrayList<Long> ioItemIds = new ArrayList<Long>();

    /**
     * stock holds every row fetched. opStock and ioStock split it by date.
     */
    ArrayList<PLStock> opStock = new ArrayList<PLStock>();
    ArrayList<PLStock> ioStock = new ArrayList<PLStock>();
    ArrayList<PLStock> stock = new ArrayList<PLStock>();

    BigDecimal openingValue = BigDecimal.ZERO;
    BigDecimal closingValue = BigDecimal.ZERO;

    public void loadStock() {
        stock = new ArrayList<PLStock>();
        loadList();
        loadOpList();
        System.out.println("Total Item Size is : " + stock.size());
        System.out.println("OpList Size is : " + opStock.size());
        openingValue();
        closingValue();
    }

    /**
     * Page number for the offset, which is page times 5000. For example, page 2 starts at row
     * 10000. loadList advances it.
     */
    int page = 0;

    // Loads pages of 5000 rows, calling itself until an empty page is returned
    private void loadList() {
        System.out.println("loading page " + page);
        int offset = page * 5000;
        // The fixed ORDER BY is what lets successive OFFSET windows follow one another across
        // separate queries.
        String query = "SELECT * FROM V_PNLAC_STOCK_IO "
                + " WHERE LONGDATE < " + period[1]
                + " AND MAINTAIN_STOCK = 'YES' "
                + " ORDER BY STOCK_ID ASC "
                + "OFFSET " + offset + " ROWS "
                + "FETCH NEXT 5000 ROWS ONLY ";
        DbList<PLStock> db = new DbList<>(PLStock.class);
        db.setQuery(query);
        ArrayList<PLStock> tempList = db.getAll();
        // A non-empty page is appended and the next page is fetched. The first empty page ends the
        // recursion.
        if (!tempList.isEmpty()) {
            System.out.println("templist found in " + page + " size: " + tempList.size());
            stock.addAll(tempList);
            page++;
            loadList();
            System.out.println("will reload more items... ");
        }
    }

    private void loadOpList() {
        opStock = new ArrayList<PLStock>();
        ioStock = new ArrayList<PLStock>();
        opItemIdsAll = new ArrayList<Long>();
        ioItemIdsAll = new ArrayList<Long>();
        opItemIds = new ArrayList<Long>();
        ioItemIds = new ArrayList<Long>();

        for (PLStock stk : stock) {
            // Rows dated strictly before the period start are opening stock. Rows on or after it
            // are in-period, and they are already bounded above by the query.
            if (stk.getLongDate() < period[0]) {
                opStock.add(stk);
                opItemIdsAll.add(stk.getItemId());
            } else {
                ioStock.add(stk);
                ioItemIdsAll.add(stk.getItemId());
            }
        }

        // The sets remove duplicate ids, so the resulting list order is unspecified. The totals do
        // not depend on that order, because BigDecimal addition is exact.
        Set<Long> ids_1 = new HashSet<Long>(opItemIdsAll);
        Set<Long> ids_2 = new HashSet<Long>(ioItemIdsAll);
        opItemIds = new ArrayList<Long>(ids_1);
        ioItemIds = new ArrayList<Long>(ids_2);
    }

    /**
     * For each distinct item, the rate is the summed value divided by the summed quantity of its
     * voucher-group 0 and 3 rows, to 6 decimals using HALF_EVEN. That rate multiplies the total
     * quantity of all the item's opening rows. For example, group 0 with quantity 10 and value
     * 100, group 3 with quantity 5 and value 60, and another row with quantity -4 give a rate of
     * 160/15 = 10.666667. The total quantity is 11, which adds 117.333337.
     */
    private void openingValue() {
        openingValue = BigDecimal.ZERO;
        for (Long l : opItemIds) {
            BigDecimal opQnty = BigDecimal.ZERO;
            BigDecimal inQnty = BigDecimal.ZERO;
            BigDecimal opValue = BigDecimal.ZERO;
            BigDecimal inValue = BigDecimal.ZERO;

            BigDecimal tQnty = BigDecimal.ZERO;

            for (PLStock plStock : opStock) {
                if (plStock.getItemId() == l) {
                    // Rows with any other group value add to tQnty only, not to the rate.
                    if (plStock.getVchGroup() == 0) {
                        opQnty = opQnty.add(new BigDecimal(plStock.getQnty()));
                        opValue = opValue.add(new BigDecimal(plStock.getValue()));
                    }
                    if (plStock.getVchGroup() == 3) {
                        inQnty = inQnty.add(new BigDecimal(plStock.getQnty()));
                        inValue = inValue.add(new BigDecimal(plStock.getValue()));
                    }
                    tQnty = tQnty.add(new BigDecimal(plStock.getQnty()));
                }
            }
            BigDecimal totalQntyForRate = opQnty.add(inQnty).setScale(6, RoundingMode.HALF_EVEN);
            BigDecimal totalValuForRate = opValue.add(inValue).setScale(6, RoundingMode.HALF_EVEN);
            BigDecimal rate = BigDecimal.ZERO;
            // When the rate quantity is zero the rate stays 0, so the item adds nothing and the
            // division never runs on a zero divisor.
            if (totalQntyForRate.compareTo(BigDecimal.ZERO) != 0) {
                rate = totalValuForRate.divide(totalQntyForRate, 6, RoundingMode.HALF_EVEN);
            }
            openingValue = openingValue.add(rate.multiply(tQnty));

        }

    }

    private void closingValue() {

        // The closing value is the opening value plus the in-period rows, valued at a rate built
        // only from in-period rows. The opening rows do not affect that rate.
        closingValue = openingValue;
        for (Long l : ioItemIds) {
            BigDecimal opQnty = BigDecimal.ZERO;
            BigDecimal inQnty = BigDecimal.ZERO;
            BigDecimal opValue = BigDecimal.ZERO;
            BigDecimal inValue = BigDecimal.ZERO;

            BigDecimal tQnty = BigDecimal.ZERO;

            for (PLStock plStock : ioStock) {
                if (plStock.getItemId() == l) {
                    if (plStock.getVchGroup() == 0) {
                        opQnty = opQnty.add(new BigDecimal(plStock.getQnty()));
                        opValue = opValue.add(new BigDecimal(plStock.getValue()));
                    }
                    if (plStock.getVchGroup() == 3) {
                        inQnty = inQnty.add(new BigDecimal(plStock.getQnty()));
                        inValue = inValue.add(new BigDecimal(plStock.getValue()));
                    }
                    tQnty = tQnty.add(new BigDecimal(plStock.getQnty()));

                }
            }
            BigDecimal totalQntyForRate = opQnty.add(inQnty).setScale(6, RoundingMode.HALF_EVEN);
            BigDecimal totalValuForRate = opValue.add(inValue).setScale(6, RoundingMode.HALF_EVEN);
            BigDecimal rate = BigDecimal.ZERO;
            if (totalQntyForRate.compareTo(BigDecimal.ZERO) != 0) {
                rate = totalValuForRate.divide(totalQntyForRate, 6, RoundingMode.HALF_EVEN);
            }

            System.out.println("Closing Qnty: " + tQnty);

            closingValue = closingValue.add(rate.multiply(tQnty));
        }

    }

    public double getOpeningValue() {
        // Rounds to 2 places using HALF_EVEN before converting to double. For example, 117.333337
        // becomes 117.33.
        return openingValue.setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getClosingValue() {
        return closingValue.setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

}
