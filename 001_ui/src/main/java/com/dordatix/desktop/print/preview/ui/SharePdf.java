package com.dordatix.desktop.print.preview.ui;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.net.URI;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Shares document.pdf from the working directory by hand: shows its path, copies the path, opens
 * the folder, or starts a mail in the local mail program. No outside service is used.
 */
public class SharePdf extends JInternalFrame {

    /**
     * @param recipient mail address the mail is started for; "" leaves it to the user
     */
    public SharePdf(String recipient) {
        super("SEND", true, true, false, true);
        this.recipient = recipient;
        initComponents();
    }

    String recipient;
    /**
     * Resolved when the frame is created. Nothing checks that the file exists, and the absolute
     * form always has a parent folder to open.
     */
    File file = new File("document.pdf").getAbsoluteFile();

    private void initComponents() {
        JTextField path = new JTextField(file.getPath());
        path.setEditable(false);

        JPanel center = new JPanel(new BorderLayout(5, 5));
        center.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        center.add(new JLabel("Document"), BorderLayout.NORTH);
        center.add(path, BorderLayout.CENTER);

        JButton copy = new JButton("COPY PATH");
        // The clipboard gets the full absolute path.
        copy.addActionListener(e -> Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(file.getPath()), null));
        JButton folder = new JButton("OPEN FOLDER");
        folder.addActionListener(e -> {
            try {
                Desktop.getDesktop().open(file.getParentFile());
            } catch (Exception ex) {
                System.out.println("Error : " + ex.toString());
            }
        });
        // A mailto link cannot attach files, so the mail carries the path and the user attaches
        // the file.
        JButton mail = new JButton("SEND BY MAIL");
        mail.addActionListener(e -> {
            try {
                // This URI constructor quotes characters that are illegal in a URI, such as spaces
                // in the path. An empty recipient starts a mail with no To address.
                Desktop.getDesktop().mail(new URI("mailto", recipient + "?subject=" + file.getName() + "&body=" + file.getPath(), null));
            } catch (Exception ex) {
                // Desktop throws when the platform has no mail program or no desktop support; the
                // button then does nothing visible.
                System.out.println("Error : " + ex.toString());
            }
        });
        JButton close = new JButton("CLOSE");
        close.addActionListener(e -> doDefaultCloseAction());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(copy);
        buttons.add(folder);
        buttons.add(mail);
        buttons.add(close);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }
}
