package uiAction.table;

/**
 * What a key on a table does; given to {@link TableKeysAction}.
 */
@FunctionalInterface
public interface OnTableKey {

    /**
     * Runs on the Swing event thread when the bound key is pressed.
     */
    void run();
}
