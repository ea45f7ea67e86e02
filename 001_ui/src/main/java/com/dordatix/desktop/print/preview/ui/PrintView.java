package com.dordatix.desktop.print.preview.ui;

import com.dordatix.desktop.db2.conn.Kanexon;

import java.io.File;
import java.sql.Connection;
import java.util.Map;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Fills a compiled report and shows it in a viewer window of its own. The fill runs on the
 * calling thread; the viewer is opened on the event thread.
 */
public class PrintView {

    public void view(String file, Map params, boolean dbConnection) {
        JasperPrint print = fill(file, params, dbConnection);
        if (print == null) {
            return;
        }
        // The viewer opens on the event thread; false keeps closing it from ending the program.
        SwingUtilities.invokeLater(() -> JasperViewer.viewReport(print, false));
    }

    /**
     * Fills from the parameters only (one empty record), as the voucher prints do.
     */
    public void view(String file, Map params) {
        view(file, params, false);
    }

    /**
     * Resolves a report path: a bare name such as "bill.jasper" is looked up in
     * <working dir>/info/print/, a path such as "info/print/bill.jasper" is taken against the working
     * directory, and an absolute path is kept.
     */
    public static String path(String file) {
        // Either separator counts, so Windows-style paths are not prefixed.
        if (!file.contains("/") && !file.contains("\\")) {
            file = "info/print/" + file;
        }
        File f = new File(file);
        if (!f.isAbsolute()) {
            // e.g. "info/print/bill.jasper" becomes <user.dir>/info/print/bill.jasper.
            f = new File(System.getProperty("user.dir"), file);
        }
        return f.getAbsolutePath();
    }

    /**
     * Fills the report with the database connection when dbConnection is true (the report runs its
     * own SQL), else with one empty record so only the parameters render. Returns null when the
     * fill fails; the error is printed.
     */
    public static JasperPrint fill(String file, Map params, boolean dbConnection) {
        String path = path(file);
        try {
            if (dbConnection) {
                // Closed right after the fill; the filled print no longer needs the connection.
                try (Connection conn = new Kanexon().db()) {
                    return JasperFillManager.fillReport(path, params, conn);
                }
            }
            // A single empty record, so the detail band renders once with parameters only.
            return JasperFillManager.fillReport(path, params, new JREmptyDataSource());
        } catch (Exception e) {
            System.out.println("Error in filling report " + path + " : " + e.toString());
            return null;
        }
    }
}
