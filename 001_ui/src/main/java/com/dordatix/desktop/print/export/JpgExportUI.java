package com.dordatix.desktop.print.export;

/**
 * Says where the exported document.jpg went, with a button to open its folder.
 */
public class JpgExportUI extends PdfExportUI {

    public JpgExportUI() {
        // Reuses the folder window; only the title and the file name differ.
        super("EXPORT AS IMAGE", JpgExporter.FILE_NAME);
    }
}
