package uistyle.table.style;

/**
 * Told by TableColumnController after it has saved a new column layout.
 */
public interface TableColObserver {

    /**
     * Called after the layout file is written and before the controller window closes.
     */
    void onColChange();
}
