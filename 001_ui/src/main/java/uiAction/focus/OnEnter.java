package uiAction.focus;

/**
 * What Enter does before focus moves on; given to {@link TField} and {@link CBox}.
 */
@FunctionalInterface
public interface OnEnter {

    /**
     * Runs on the Swing event thread, before focus moves on.
     */
    void run();
}
