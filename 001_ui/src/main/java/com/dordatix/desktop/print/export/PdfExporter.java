package com.dordatix.desktop.print.export;

import com.dordatix.desktop.print.preview.ui.PrintView;

import java.util.Map;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Fills a report and writes it as a PDF file. A relative output name such as "document.pdf" lands
 * in the working directory.
 */
public class PdfExporter {

    public PdfExporter(String file, String outFile) {
        this.file = file;
        this.outFile = outFile;
    }

    String file;
    String outFile;

    public void export(Map params, boolean dbConnection) {
        JasperPrint jasperPrint = PrintView.fill(file, params, dbConnection);
        // Fill errors were logged by fill; nothing is written then.
        if (jasperPrint == null) {
            return;
        }
        try {
            // A file already at outFile is overwritten.
            JasperExportManager.exportReportToPdfFile(jasperPrint, outFile);
        } catch (Exception e) {
            System.out.println("Error in writing " + outFile + " : " + e.toString());
        }
    }
}
