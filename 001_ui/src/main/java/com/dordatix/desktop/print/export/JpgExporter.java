package com.dordatix.desktop.print.export;

import com.dordatix.desktop.print.preview.ui.PrintView;

import java.awt.image.RenderedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

/**
 * Fills a report and writes its first page as document.jpg in the working directory.
 */
public class JpgExporter {

    /**
     * Relative, so it lands in the working directory and each export overwrites it.
     */
    static final String FILE_NAME = "document.jpg";

    public JpgExporter(String file) {
        this.file = file;
    }

    String file;

    public void export(Map params, boolean dbConnection) {
        // A null print means the fill failed and was already logged.
        JasperPrint jasperPrint = PrintView.fill(file, params, dbConnection);
        if (jasperPrint == null) {
            return;
        }
        try {
            // Zoom 2 gives twice the page's size in points, enough to read when shared.
            RenderedImage image = (RenderedImage) JasperPrintManager.printPageToImage(jasperPrint, 0, 2f);
            // Only page 0 is written; later pages are dropped.
            ImageIO.write(image, "jpg", new File(FILE_NAME));
        } catch (Exception e) {
            System.out.println("Error in writing " + FILE_NAME + " : " + e.toString());
        }
    }
}
