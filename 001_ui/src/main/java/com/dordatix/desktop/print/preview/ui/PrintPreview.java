/*
 * Shows a compiled JasperReports report from the application's info/print folder in an internal
 * frame, with a toolbar to print, reload, switch format, export, design and share it. Each
 * constructor stores its arguments, builds the widgets, schedules the first fill and binds Ctrl+P,
 * in that order. The field absoluteFileName is state shared by every action: loadDef builds it
 * from the file name, onFormatSelect replaces it, and the preview, print and exports all read it.
 * dbConnection chooses whether a fill reads from a database connection or from an empty data
 * source. A card layout switches between the viewer and a progress or error message.
 */
package com.dordatix.desktop.print.preview.ui;

import com.dordatix.desktop.db2.conn.Kanexon;
import com.dordatix.desktop.print.design.uis.Design_Report;
import com.dordatix.desktop.print.export.JpgExportUI;
import com.dordatix.desktop.print.export.JpgExporter;
import com.dordatix.desktop.print.export.PdfExportUI;
import com.dordatix.desktop.print.export.PdfExporter;
import com.dordatix.desktop.print.imports.FormatImport;
import com.dordatix.desktop.print.preview.parts.FormatChanger;
import com.dordatix.desktop.print.preview.parts.FormatSelector;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

/**
 * Implements FormatSelector so that the FormatChanger opened by CHANGE FORMAT can hand the chosen
 * file back through onFormatSelect.
 */
public class PrintPreview extends javax.swing.JInternalFrame implements FormatSelector {


    /**
     * Fields are assigned before initComponents and loadDef run, because loadDef builds the path
     * from fileName. initComponents must come before loadDef, since loadDef uses progressBar,
     * which is null until the widgets are created.
     */
    public PrintPreview(String fileGroup, String fileName, Map<String, Object> parameters, boolean dbConnection) {
        this.fileGroup = fileGroup;
        this.fileName = fileName;
        this.parameters = parameters;
        this.dbConnection = dbConnection;
        initComponents();
        loadDef();
        addShortCuts();
    }

    /**
     * Same as the four-argument form, but dbConnection is false, so every fill uses an empty data
     * source instead of the database.
     */
    public PrintPreview(String fileGroup, String fileName, Map<String, Object> parameters) {
        this.fileGroup = fileGroup;
        this.fileName = fileName;
        this.parameters = parameters;
        this.dbConnection = false;
        initComponents();
        loadDef();
        addShortCuts();
    }

    /**
     * No group is given, so fileGroup keeps its field default "". CHANGE FORMAT and SET UP then
     * receive "", and PRINTER returns without opening anything. The raw Map is assigned to the
     * typed field without a check.
     */
    public PrintPreview(String fileName, Map parameters, boolean dbConnection) {
        this.fileName = fileName;
        this.parameters = parameters;
        this.dbConnection = dbConnection;
        initComponents();
        loadDef();
        addShortCuts();
    }

    /**
     * Takes a file name only: there is no group and no database, so the report is filled from
     * parameters alone.
     */
    public PrintPreview(String fileName, Map<String, Object> parameters) {
        this.fileName = fileName;
        this.parameters = parameters;
        this.dbConnection = false;
        initComponents();
        loadDef();
        addShortCuts();
    }

    private void loadDef() {
        // The path is taken from the working directory, so it depends on where the JVM was
        // started. For example, user.dir "/opt/app" and fileName "inv.jasper" give
        // "/opt/app/info/print/inv.jasper".
        String app_dir = System.getProperty("user.dir");

        // Overwrites the relative field default "info/print/" with an absolute folder.
        directory = app_dir + "/info/print/";
        absoluteFileName = directory + fileName;

        progressBar.setVisible(true);
        progressBar.setIndeterminate(true);

        // Defers the first fill by 500 ms so the frame can be shown with its progress card before
        // the report is filled. The fill itself is handed back to the event thread because it
        // touches Swing components. This scheduler is created per window and is shut down right
        // after scheduling, which still lets the delayed task run.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(() -> {
            SwingUtilities.invokeLater(showPreview);
        }, 500, TimeUnit.MILLISECONDS);
        scheduler.shutdown();

    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        Preview_Holder = new JPanel();
        Preview_Panel = new JPanel();
        Progress_Panel = new JPanel();
        progressBar = new JProgressBar();
        L_ProgressMessage = new JLabel();
        jPanel7 = new JPanel();
        jButton1 = new JButton();
        jButton3 = new JButton();
        btnSetup = new JButton();
        jButton2 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton7 = new JButton();
        btnSetup1 = new JButton();
        jButton8 = new JButton();

        getContentPane().setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        // The holder is a CardLayout with two cards. Their names must match the strings used in
        // showCard, or layout.show silently does nothing.
        Preview_Holder.setBorder(BorderFactory.createEtchedBorder());
        Preview_Holder.setLayout(new CardLayout());

        Preview_Panel.setLayout(new GridBagLayout());
        // CardLayout shows the first card added, so the empty preview card is visible until
        // showCard first switches cards.
        Preview_Holder.add(Preview_Panel, "Card_Preview");

        Progress_Panel.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        Progress_Panel.add(progressBar, gridBagConstraints);

        // Style 0 is Font.PLAIN; the buttons below use 1, Font.BOLD.
        L_ProgressMessage.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        L_ProgressMessage.setHorizontalAlignment(SwingConstants.CENTER);
        L_ProgressMessage.setText("Please wait...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        Progress_Panel.add(L_ProgressMessage, gridBagConstraints);

        Preview_Holder.add(Progress_Panel, "Card_Progress");

        // Only weighty 1.0 lets the preview row take the extra height when the frame grows.
        // GridBagLayout skips the empty rows 0 and 2, so the gaps in gridy change nothing.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(Preview_Holder, gridBagConstraints);

        jPanel7.setLayout(new GridBagLayout());

        jButton1.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton1.setText("PRINT");
        jButton1.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton1.setContentAreaFilled(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // ipadx and ipady add internal padding: each button gets 60 px more width and 14 px more
        // height than its text alone needs.
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel7.add(jButton1, gridBagConstraints);

        jButton3.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton3.setText("EXPORT TO PDF");
        jButton3.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton3.setContentAreaFilled(false);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // The gridx values, not the order of the code, set the toolbar order. From left to right:
        // PRINT 0, RELOAD 1, CHANGE FORMAT 2, SET UP 3, PRINTER 4, EXPORT TO PDF 5, EXPORT AS
        // IMAGE 6, DOWNLOAD FORMAT 7, DESIGN 8, SEND 9.
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel7.add(jButton3, gridBagConstraints);

        btnSetup.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        btnSetup.setText("SET UP");
        btnSetup.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnSetup.setContentAreaFilled(false);
        btnSetup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSetupActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel7.add(btnSetup, gridBagConstraints);

        jButton2.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton2.setText("CHANGE FORMAT");
        jButton2.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton2.setContentAreaFilled(false);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel7.add(jButton2, gridBagConstraints);

        jButton4.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton4.setText("RELOAD");
        jButton4.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton4.setContentAreaFilled(false);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel7.add(jButton4, gridBagConstraints);

        jButton5.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton5.setText("SEND");
        jButton5.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton5.setContentAreaFilled(false);
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel7.add(jButton5, gridBagConstraints);

        jButton6.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton6.setText("DOWNLOAD FORMAT");
        jButton6.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton6.setContentAreaFilled(false);
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel7.add(jButton6, gridBagConstraints);

        jButton7.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton7.setText("EXPORT AS IMAGE");
        jButton7.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton7.setContentAreaFilled(false);
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel7.add(jButton7, gridBagConstraints);

        btnSetup1.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        btnSetup1.setText("PRINTER");
        btnSetup1.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        btnSetup1.setContentAreaFilled(false);
        btnSetup1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSetup1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel7.add(btnSetup1, gridBagConstraints);

        jButton8.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jButton8.setText("DESIGN");
        jButton8.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102)));
        jButton8.setContentAreaFilled(false);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 60;
        gridBagConstraints.ipady = 14;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel7.add(jButton8, gridBagConstraints);

        // The toolbar has weightx only, so it stretches in width but keeps its preferred height
        // under the preview.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel7, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);

        // pack sizes the frame to the preferred sizes. At this point the preview card is still
        // empty, so the starting size comes mostly from the toolbar.
        pack();
    }

    /**
     * Passes this frame as the FormatSelector, so a chosen format comes back through
     * onFormatSelect and refills the preview.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        new WindowOpener(this).OpenDown(new FormatChanger(fileGroup, this));
    }

    private void btnSetupActionPerformed(ActionEvent evt) {
        new WindowOpener(this).OpenDown(new Print_Setup(fileGroup));
    }

    /**
     * The handler already runs on the event thread. invokeLater only delays the export until the
     * current click event has finished; it still runs on that thread.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        SwingUtilities.invokeLater(() -> {
            savePdf();
        });

    }

    /**
     * Prints whatever absoluteFileName holds now, so after a format change it prints the selected
     * format rather than the one from loadDef.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        printSilent();

    }

    /**
     * Reuses the showPreview Runnable. Each reload fills the report again from absoluteFileName
     * and rebuilds the viewer.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        SwingUtilities.invokeLater(showPreview);
    }

    /**
     * The export runs first and blocks, so the share window opens only after "document.pdf" has
     * been written.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        saveDocument();
        new WindowOpener(this).Open(new SharePdf(""));
    }

    private void jButton6ActionPerformed(ActionEvent evt) {

        new WindowOpener(this).OpenDown(new FormatImport(fileName, () -> {
        }));
    }

    /**
     * Deferred the same way as the PDF export, and so it still runs on the event thread.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
        SwingUtilities.invokeLater(() -> {
            saveJpg();
        });
    }

    /**
     * Both checks are needed: the four-argument constructors may receive a null group, and the
     * others leave it at "".
     */
    private void btnSetup1ActionPerformed(ActionEvent evt) {
        if (fileGroup == null) {
            return;
        }

        if (fileGroup.isEmpty()) {
            return;
        }
        new WindowOpener(this).OpenDown(new PrinterSetup(fileGroup));
    }

    /**
     * Passes the original fileName, not absoluteFileName, so the designer ignores any format
     * chosen through CHANGE FORMAT.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
        new WindowOpener(this).OpenDown(new Design_Report(fileName, parameters, dbConnection));
    }

    // Variables Declaration
    private JLabel L_ProgressMessage;
    private JPanel Preview_Holder;
    private JPanel Preview_Panel;
    private JPanel Progress_Panel;
    private JButton btnSetup;
    private JButton btnSetup1;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JPanel jPanel1;
    private JPanel jPanel7;
    private JProgressBar progressBar;

    // End of variables declaration
    private void addShortCuts() {
        // Ctrl+P follows the same path as the PRINT button, so both use the current
        // absoluteFileName.
        WinKeysAction act = new WinKeysAction(this);
        act.setCTRL_P(() -> printSilent());

    }

    /**
     * Fills and writes the report as "document.pdf", then opens the export window. Both steps run
     * on the event thread, so the frame is unresponsive while the export runs.
     */
    private void savePdf() {

        PdfExporter exporter = new PdfExporter(absoluteFileName, "document.pdf");
        exporter.export(parameters, dbConnection);
        new WindowOpener(this).Open(new PdfExportUI());

    }

    private void saveJpg() {
        JpgExporter exporter = new JpgExporter(absoluteFileName);
        exporter.export(parameters, dbConnection);
        new WindowOpener(this).Open(new JpgExportUI());
    }

    /**
     * Same PDF export as savePdf, but it opens no window and only logs the path. SEND uses it
     * before opening its share window.
     */
    private void saveDocument() {
        PdfExporter exporter = new PdfExporter(absoluteFileName, "document.pdf");
        exporter.export(parameters, dbConnection);
        System.out.println(absoluteFileName);
    }

    // Options:
    boolean dbConnection = true;
    /**
     * These initializers run before any constructor body, even though they appear below the
     * methods. Every constructor overwrites dbConnection, and only the constructors without a
     * group leave fileGroup at "".
     */
    String fileName = "";
    String fileGroup = "";
    String directory = "info/print/";
    String absoluteFileName = "";
    Map<String, Object> parameters;
    /**
     * Reassigned with a new connection on each fill, whether or not dbConnection is set. It is
     * passed to the fill only when dbConnection is true.
     */
    Connection conn;
    CardLayout layout;
    Thread loaderThread;

    @Override
    public void onFormatSelect(String file) {
        // The selector supplies a full path that replaces the one built in loadDef. Printing and
        // exports use it from now on, not just the preview.
        absoluteFileName = file;
        progressBar.setVisible(true);
        progressBar.setIndeterminate(true);
        SwingUtilities.invokeLater(() -> {
            showPreview();
        });
    }

    /**
     * Reads the layout from the holder each time and caches it in the field. "Card_Progress"
     * serves for both the wait state and the error state.
     */
    private void showCard(boolean inProgress) {
        layout = (CardLayout) Preview_Holder.getLayout();
        if (inProgress) {
            layout.show(Preview_Holder, "Card_Progress");
        } else {
            layout.show(Preview_Holder, "Card_Preview");
        }

    }

    private void showProgress() {
        showCard(true);

        progressBar.setIndeterminate(true);
        progressBar.setVisible(true);
        L_ProgressMessage.setForeground(Color.BLACK);
        L_ProgressMessage.setText("Please wait..");
    }

    /**
     * Stays on the progress card but hides the bar and shows red text. showPreview has already
     * emptied Preview_Panel, so an error also discards any earlier viewer.
     */
    private void errorLoading() {
        showCard(true);

        progressBar.setIndeterminate(false);
        progressBar.setVisible(false);
        L_ProgressMessage.setForeground(Color.red);
        L_ProgressMessage.setText("Error in loading preview.");
    }

    /**
     * This field is initialized before the constructor body runs, so it is already non-null when
     * loadDef schedules it. It delegates to the public method so that the method can be queued
     * with invokeLater.
     */
    Runnable showPreview = new Runnable() {
        @Override
        public void run() {
            showPreview();
        }
    };

    /**
     * A new PrintSilent is created for each call, and it receives the same three inputs as a
     * preview fill.
     */
    private void printSilent() {
        PrintSilent print = new PrintSilent();
        print.print(absoluteFileName, parameters, dbConnection);
    }

    /**
     * Runs on whatever thread calls it: the event thread when reached through loadDef,
     * onFormatSelect, RELOAD or a queued showPreview Runnable.
     * It switches to the progress card first, then swaps in a freshly filled viewer, and
     * falls back to the error card on any exception.
     */
    public void showPreview() {
        long start = System.currentTimeMillis();
        showProgress();
        try {
            // The old viewer is removed before the fill starts, so if the fill fails there is no
            // stale preview to fall back to.
            Preview_Panel.removeAll();

            conn = new Kanexon().db();
            // fillReport with a String loads the compiled report file at that path. With no
            // database, JREmptyDataSource supplies a single empty record, so the report's values
            // come from parameters alone.
            JasperPrint jasperPrint = (dbConnection) ? JasperFillManager.fillReport(absoluteFileName, parameters, conn)
                    : JasperFillManager.fillReport(absoluteFileName, parameters, new JREmptyDataSource());

            JRViewer jRV = new JRViewer(jasperPrint);
            // The preferred size is only logged. The viewer's actual size comes from the BOTH fill
            // and the weights below.
            int height = jRV.getPreferredSize().height;
            int width = jRV.getPreferredSize().width;
            System.out.println("Height: " + height + " Width: " + width);

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.anchor = GridBagConstraints.CENTER;

            Preview_Panel.repaint();
            Preview_Panel.add(jRV, gbc);
            Preview_Panel.repaint();
            // revalidate is what lays out the newly added viewer. Without it, the panel keeps its
            // old, empty layout until something else triggers one.
            Preview_Panel.revalidate();
            showCard(false);
            // The logged time covers the connection, the fill and the viewer setup. For example,
            // start 1000 and end 1850 log 850 ms.
            long end = System.currentTimeMillis();
            System.out.println("Time taken in loading preview: " + (end - start));
        } catch (JRException e) {
            System.out.println("Error: " + e.toString());
            errorLoading();
        } catch (Exception e) {
            System.out.println("Error: " + e.toString());
            errorLoading();
        }

    }

}
