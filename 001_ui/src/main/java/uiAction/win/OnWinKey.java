package uiAction.win;

/**
 * What a frame-wide key does; given to the setters of {@link WinKeysAction}.
 */
@FunctionalInterface
public interface OnWinKey {

    /**
     * Runs on the Swing event thread when the frame-wide key is pressed.
     */
    void run();
}
