package app.http.share;

import com.dordatix.desktop.utils.files.JsonReadr;

import java.awt.BorderLayout;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.UUID;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Window that sends a document to a phone number: the subclass makes document.pdf (in the working
 * directory), uploads it with uploadDocument under the name setRemoteFile gives, and sends the
 * message. SEND runs the subclass's sendSMS.
 * <p>
 * The document store's address is DOCUMENT_STORE_URL in info/files/share.json; the upload is an
 * HTTP PUT of the file to that address followed by the remote file name.
 */
public abstract class SendDocument extends JInternalFrame {

    private static final String SETTINGS = "info/files/share.json";
    /**
     * Used when share.json has no DOCUMENT_STORE_URL.
     */
    private static final String DEFAULT_STORE_URL = "http://127.0.0.1:8790/";
    /**
     * Relative path, so it resolves against the working directory of the process.
     */
    private static final String DOCUMENT = "document.pdf";

    private final JTextField tf_PhoneNo = new JTextField(15);
    private final JProgressBar progress = new JProgressBar();
    private final JButton btnSend = new JButton("SEND");
    private String remoteFile = "";

    public SendDocument() {
        // Closable only: not resizable, maximizable or iconifiable.
        super("SEND DOCUMENT", false, true, false, false);

        JLabel label = new JLabel("Phone No.");
        label.setFont(new Font("Tahoma", Font.PLAIN, 16));
        tf_PhoneNo.setFont(new Font("Tahoma", Font.PLAIN, 16));
        // The bar stays hidden until inProgress(true) shows it.
        progress.setIndeterminate(true);
        progress.setVisible(false);

        JPanel center = new JPanel(new BorderLayout(10, 10));
        center.setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
        center.add(label, BorderLayout.WEST);
        center.add(tf_PhoneNo, BorderLayout.CENTER);
        center.add(progress, BorderLayout.SOUTH);

        JButton btnClose = new JButton("CLOSE");
        btnSend.addActionListener(e -> sendSMS());
        // Enter in the field clicks SEND; a disabled button ignores doClick, so Enter is held
        // while busy too.
        tf_PhoneNo.addActionListener(e -> btnSend.doClick());
        btnClose.addActionListener(e -> doDefaultCloseAction());
        JPanel buttons = new JPanel();
        buttons.add(btnSend);
        buttons.add(btnClose);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /** Makes, uploads and sends the document; run by SEND. */
    public abstract void sendSMS();

    public void setPhoneNo(String phoneNo) {
        tf_PhoneNo.setText(phoneNo);
    }

    /** The number as it stands in the field, so a number corrected by hand is used. */
    public String getPhoneNo() {
        return tf_PhoneNo.getText().trim();
    }

    /** Shows the work going on and holds SEND meanwhile; may be called from any thread. */
    public void inProgress(boolean busy) {
        // Swing components must change on the event dispatch thread, so worker threads can call
        // this.
        SwingUtilities.invokeLater(() -> {
            progress.setVisible(busy);
            btnSend.setEnabled(!busy);
        });
    }

    /** Gives the document a new name in the store, e.g. "docfiles/5c1f….pdf". */
    public void setRemoteFile() {
        // Each call gives a fresh name; call it before uploadDocument, or the PUT goes to the base
        // address with "" appended.
        remoteFile = "docfiles/" + UUID.randomUUID() + ".pdf";
    }

    public String getRemoteFile() {
        return remoteFile;
    }

    /**
     * Uploads document.pdf under the remote file name. Throws when the file is missing or the
     * store does not take it, so the caller's task fails and the window stays open.
     */
    public void uploadDocument() throws IOException, InterruptedException {
        // Read on every upload, so an edited share.json takes effect without a restart.
        String base = new JsonReadr(SETTINGS).getJObject().optString("DOCUMENT_STORE_URL", DEFAULT_STORE_URL);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(base + remoteFile))
                .timeout(Duration.ofSeconds(60))
                .header("Content-Type", "application/pdf")
                .PUT(HttpRequest.BodyPublishers.ofFile(new File(DOCUMENT).toPath()))
                .build();
        HttpResponse<String> response = HttpClient.newBuilder()
                .connectTimeout(Duration.ofSeconds(10))
                .build()
                .send(request, HttpResponse.BodyHandlers.ofString());
        // Integer division: any status outside 200 to 299 fails the upload.
        if (response.statusCode() / 100 != 2) {
            throw new IOException("Upload of " + remoteFile + " failed: status " + response.statusCode());
        }
    }
}
