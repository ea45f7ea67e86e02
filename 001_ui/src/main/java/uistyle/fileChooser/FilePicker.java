package uistyle.fileChooser;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Open-file dialog over a window. pickFile calls back only when the user approves a file.
 */
public class FilePicker {

    private final JInternalFrame frame;
    /**
     * One chooser is kept for the life of the picker, so every pickFile call reuses the same
     * filter and title.
     */
    private final JFileChooser chooser = new JFileChooser();

    public FilePicker(JInternalFrame frame) {
        this.frame = frame;
    }

    /** Lists Excel 97-2003 workbooks (.xls), the kind the import reads. */
    public FilePicker buildXLFileChooser() {
        chooser.setDialogTitle("SELECT EXCEL FILE");
        // Without this the dialog also offers "All Files", and any file type could be picked.
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileFilter(new FileNameExtensionFilter("Excel 97-2003 Workbook (*.xls)", "xls"));
        return this;
    }

    public void pickFile(OnFilePick onPick) {
        // Cancel, Esc or closing the dialog returns without calling onPick.
        if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
            onPick.run(chooser.getSelectedFile());
        }
    }
}
