package uistyle.glass.util;

/**
 * Told the number of days the user has set in a DaySetter.
 */
public interface OnDaySet {

    /**
     * Gets 0 when the field was left empty. Typed input holds digits only.
     */
    void run(int days);
}
