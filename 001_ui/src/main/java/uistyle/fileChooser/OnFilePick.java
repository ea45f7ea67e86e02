package uistyle.fileChooser;

import java.io.File;

/**
 * Told the file the user picked in a FilePicker.
 */
public interface OnFilePick {

    /**
     * Called only for an approved selection, never on cancel or close.
     */
    void run(File file);
}
