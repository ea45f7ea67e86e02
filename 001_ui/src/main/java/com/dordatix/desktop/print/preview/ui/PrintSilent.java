/*
 * Prints a report with no page or print dialog. The public print fills the report through
 * PrintView.fill and stops if that returns null; the package-level print takes a filled report and
 * a file group, so Print_JTable can reuse it. PrinterSetup's saved printer and copies for the
 * group are used when that printer is installed.
 */
package com.dordatix.desktop.print.preview.ui;

import java.io.File;
import java.util.Map;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimplePrintServiceExporterConfiguration;

/**
 * Fills a report and prints it without a dialog: to the printer saved for its file group with
 * PrinterSetup, else to the default printer.
 */
public class PrintSilent {

    /**
     * The file group is the report's file name without ".jasper", e.g. "invoice" for
     * info/print/invoice.jasper.
     */
    public void print(String file, Map params, boolean dbConnection) {
        JasperPrint jasperPrint = PrintView.fill(file, params, dbConnection);
        if (jasperPrint == null) {
            return;
        }
        // E.g. "info/print/invoice.jasper" gives the group "invoice".
        print(jasperPrint, new File(file).getName().replace(".jasper", ""));
    }

    void print(JasperPrint jasperPrint, String fileGroup) {
        PrintService service = PrintServiceLookup.lookupDefaultPrintService();
        int copies = 1;

        // saved[0] is compared to a printer name and saved[1] is cast to Integer as the copy
        // count.
        Object[] saved = PrinterSetup.savedPrinter(fileGroup);
        if (saved != null) {
            // Matched by exact name among the installed printers; when none matches, the default
            // printer and one copy stay in place.
            for (PrintService ps : PrintServiceLookup.lookupPrintServices(null, null)) {
                if (ps.getName().equals(saved[0])) {
                    service = ps;
                    copies = (Integer) saved[1];
                }
            }
        }

        try {
            PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
            attributes.add(new Copies(copies));

            SimplePrintServiceExporterConfiguration conf = new SimplePrintServiceExporterConfiguration();
            conf.setPrintService(service);
            conf.setPrintRequestAttributeSet(attributes);
            // With both dialogs off the job goes straight to the chosen service.
            conf.setDisplayPageDialog(false);
            conf.setDisplayPrintDialog(false);

            JRPrintServiceExporter exporter = new JRPrintServiceExporter();
            exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
            exporter.setConfiguration(conf);
            exporter.exportReport();
        } catch (Exception e) {
            System.out.println("Error in printing : " + e.toString());
        }
    }
}
