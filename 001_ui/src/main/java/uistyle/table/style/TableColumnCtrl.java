package uistyle.table.style;

/**
 * One column of a Table: its model index, header text, whether it is shown by default ("Y" or
 * "N"), whether it is fixed (the user cannot show or hide it in TableColumnController) and its
 * preferred, minimum and maximum widths. A minimum or maximum of 0 or less leaves that bound open.
 */
public class TableColumnCtrl {

    /**
     * Model index. The highest index among all entries sets how many model columns the table gets.
     */
    final int col;
    final String title;
    /**
     * Only "Y" shows the column. Any other value, including null, hides it.
     */
    final String show;
    final boolean fixed;
    /**
     * Swing clamps this between the min and max bounds when they are set.
     */
    final int width;
    final int minWidth;
    final int maxWidth;

    public TableColumnCtrl(int col, String title, String show, boolean fixed, int width, int minWidth, int maxWidth) {
        this.col = col;
        this.title = title;
        this.show = show;
        this.fixed = fixed;
        this.width = width;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }
}
