/*
 * Shows the absolute path of an exported file and whether it existed when the window was built,
 * with buttons to open its folder or close. The public constructor points at document.pdf;
 * subclasses pass their own title and file name, as the image export does.
 */
package com.dordatix.desktop.print.export;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Says where the exported document.pdf went, with a button to open its folder.
 */
public class PdfExportUI extends JInternalFrame {

    public PdfExportUI() {
        this("EXPORT TO PDF", "document.pdf");
    }

    PdfExportUI(String title, String fileName) {
        super(title, true, true, false, true);
        // The absolute form resolves a bare name like "document.pdf" against the working
        // directory, so getParentFile in openFolder has a folder to open instead of null.
        file = new File(fileName).getAbsoluteFile();
        initComponents();
    }

    File file;

    private void initComponents() {
        JPanel center = new JPanel(new BorderLayout(5, 5));
        center.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Existence is checked once here, so the export must finish before this window is built
        // for it to read "Saved to".
        center.add(new JLabel(file.exists() ? "Saved to" : "Not saved. Expected at"), BorderLayout.NORTH);
        center.add(new JLabel(file.getPath()), BorderLayout.CENTER);

        JButton open = new JButton("OPEN FOLDER");
        open.addActionListener(e -> openFolder());
        JButton close = new JButton("CLOSE");
        close.addActionListener(e -> doDefaultCloseAction());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(open);
        buttons.add(close);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    private void openFolder() {
        try {
            Desktop.getDesktop().open(file.getParentFile());
        } catch (Exception e) {
            System.out.println("Error : " + e.toString());
        }
    }
}
