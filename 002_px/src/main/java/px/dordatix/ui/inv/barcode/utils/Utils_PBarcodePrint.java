/*
 * Turns a list of item barcode records into pages of fixed-size labels and either sends them to a
 * printer or shows them in a preview frame. setBarcodeList must come first: it expands each record
 * into repeated entries of labels. The Printable callback print(Graphics, PageFormat, int) then
 * lays those entries out in a grid sized from the page's imageable area. print(boolean) reads the
 * saved printer and copy count from PRINT_PREF before choosing silent printing or the Preview.
 * Preview paints each page by calling that same drawing method at 1.5x zoom.
 */
package px.dordatix.ui.inv.barcode.utils;

import com.dordatix.desktop.db2.conn.Kanexon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.krysalis.barcode4j.HumanReadablePlacement;
import org.krysalis.barcode4j.impl.code128.Code128Bean;
import org.krysalis.barcode4j.output.java2d.Java2DCanvasProvider;

import px.dordatix.db.models.inv.InvBarcode;

import uiAction.win.WindowOpener;

/**
 * Prints item labels of 50 x 25 mm: name, a Code128 barcode of the item code, MRP, price,
 * packing, MNF/EXP dates and the description (param3). Each InvBarcode gives qnty labels, laid out
 * across and down the page. print(true) prints at once on the printer saved for "inv_barcode"
 * (PrinterSetup), else the default printer; print(false) shows the pages in a preview window with
 * a PRINT button that asks for the printer.
 */
public class Utils_PBarcodePrint implements Printable {

    static final String FILE_GROUP = "inv_barcode";
    /**
     * Points per millimetre: Java2D printing works in 1/72-inch points, so 72 / 25.4 ≈ 2.835,
     * making a label about 141.7 x 70.9 points.
     */
    static final double MM = 72 / 25.4;
    static final double LABEL_W = 50 * MM;
    static final double LABEL_H = 25 * MM;
    static final double ZOOM = 1.5;

    JInternalFrame frame;
    /**
     * One entry per printed label, in list order; a record wanted three times appears three times
     * in a row.
     */
    ArrayList<InvBarcode> labels = new ArrayList<>();

    public Utils_PBarcodePrint(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Repeats each record qnty times; a blank quantity counts as one label.
     */
    public Utils_PBarcodePrint setBarcodeList(ArrayList<InvBarcode> list) {
        labels.clear();
        for (InvBarcode bc : list) {
            String qnty = bc.getQnty() == null ? "" : bc.getQnty().trim();
            // qnty must be blank or a whole number, since other text makes parseInt throw; zero or
            // a negative count adds no label for that record.
            int copies = qnty.isEmpty() ? 1 : Integer.parseInt(qnty);
            for (int i = 0; i < copies; i++) {
                labels.add(bc);
            }
        }
        return this;
    }

    public void print(boolean silent) {
        if (labels.isEmpty()) {
            return;
        }

        PrinterJob job = PrinterJob.getPrinterJob();
        int copies = 1;
        try {
            try (Connection conn = new Kanexon().db();
                    PreparedStatement ps = conn.prepareStatement("SELECT PRINTER_NAME, COPIES FROM PRINT_PREF WHERE FILE_GROUP = ?")) {
                ps.setString(1, FILE_GROUP);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next() && rs.getString(1) != null) {
                        // The saved name must match an installed print service exactly; with no
                        // match, or no PRINT_PREF row, the job keeps the default printer and one
                        // copy.
                        for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null)) {
                            if (service.getName().equals(rs.getString(1))) {
                                job.setPrintService(service);
                                // A stored copy count of 0 or less still prints once.
                                copies = Math.max(1, rs.getInt(2));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any database or lookup failure is only logged, and printing goes on with the default
            // printer.
            System.out.println("Error : " + e.toString());
        }

        job.setJobName("Barcode labels");
        job.setCopies(copies);
        job.setPrintable(this);

        if (silent) {
            runJob(job);
        } else {
            // The preview keeps the prepared job, so its PRINT button can still change the printer
            // before anything is sent.
            new WindowOpener(frame).Open(new Preview(job));
        }
    }

    private void runJob(PrinterJob job) {
        try {
            job.print();
        } catch (PrinterException e) {
            JOptionPane.showMessageDialog(frame, "Printing failed: " + e.getMessage());
        }
    }

    private int columns(PageFormat pf) {
        // Counts whole labels across: 451 points of imageable width gives 451 / 141.7 = 3.18, so 3
        // columns. A page narrower than one label still gets 1.
        return Math.max(1, (int) (pf.getImageableWidth() / LABEL_W));
    }

    private int perPage(PageFormat pf) {
        // Rows come from the height the same way, so 697 points gives 697 / 70.9 = 9.8. That means
        // 9 rows, and 27 labels per page with 3 columns.
        return columns(pf) * Math.max(1, (int) (pf.getImageableHeight() / LABEL_H));
    }

    @Override
    public int print(Graphics graphics, PageFormat pf, int pageIndex) {
        int cols = columns(pf);
        int perPage = perPage(pf);
        // The printer asks for pages until NO_SUCH_PAGE. With 30 labels and 27 per page, page 0
        // holds 27, page 1 holds 3, and page 2 ends the job.
        if (pageIndex * perPage >= labels.size()) {
            return NO_SUCH_PAGE;
        }

        Graphics2D g2 = (Graphics2D) graphics;
        for (int i = 0; i < perPage; i++) {
            int n = pageIndex * perPage + i;
            if (n >= labels.size()) {
                break;
            }
            // Labels fill a row left to right before moving down: slot i sits at column i % cols
            // and row i / cols.
            double x = pf.getImageableX() + (i % cols) * LABEL_W;
            double y = pf.getImageableY() + (i / cols) * LABEL_H;
            // Each label draws on its own graphics copy, so its translate and clip do not carry
            // over to the next label.
            Graphics2D g = (Graphics2D) g2.create();
            g.translate(x, y);
            drawLabel(g, labels.get(n));
            g.dispose();
        }
        return PAGE_EXISTS;
    }

    /**
     * Draws one label with its top-left corner at 0,0, in points.
     */
    private void drawLabel(Graphics2D g, InvBarcode bc) {
        g.setColor(Color.BLACK);
        // The clip keeps a long name or description from spilling onto the neighbouring label.
        g.clipRect(0, 0, (int) LABEL_W, (int) LABEL_H);

        g.setFont(new Font("SansSerif", Font.BOLD, 7));
        g.drawString(text(bc.getItemName()), 4, 8);

        String code = text(bc.getItemCode());
        if (!code.isEmpty()) {
            Code128Bean bean = new Code128Bean();
            // Barcode4J sizes are in millimetres: 0.3 mm modules and 8 mm bars. The quiet zone and
            // human-readable text are turned off because the code text is drawn separately below.
            bean.setModuleWidth(0.3);
            bean.setBarHeight(8);
            bean.setMsgPosition(HumanReadablePlacement.HRP_NONE);
            bean.doQuietZone(false);
            // Narrows the bars until the code fits the label width less 3 mm on each side.
            double width = bean.calcDimensions(code).getWidthPlusQuiet();
            if (width > 44) {
                // With no quiet zone, Code128 width is proportional to module width, so scaling by
                // 44 / width lands on 44 mm. For example, a 55 mm code gets 0.3 * 44 / 55 = 0.24
                // mm modules.
                bean.setModuleWidth(0.3 * 44 / width);
                width = 44;
            }
            Graphics2D gb = (Graphics2D) g.create();
            // Centres the barcode across the label, converting its mm width to points, and puts
            // its top 10 points down, below the name line.
            gb.translate((LABEL_W - width * MM) / 2, 10);
            // After this scale one unit is one millimetre, the unit the bean draws in. The 8 mm
            // bars end near 10 + 22.7 = 32.7 points, above the code text at 40.
            gb.scale(MM, MM);
            bean.generateBarcode(new Java2DCanvasProvider(gb, 0), code);
            gb.dispose();

            g.setFont(new Font("SansSerif", Font.PLAIN, 6));
            int w = g.getFontMetrics().stringWidth(code);
            g.drawString(code, (int) (LABEL_W - w) / 2, 40);
        }

        g.setFont(new Font("SansSerif", Font.BOLD, 6));
        g.drawString("MRP: " + text(bc.getMrp()) + "   PRICE: " + text(bc.getPrice()), 4, 48);
        g.setFont(new Font("SansSerif", Font.PLAIN, 6));
        g.drawString("MNF: " + text(bc.getMnf()) + "   EXP: " + text(bc.getExp()), 4, 56);
        g.drawString("PKG: " + text(bc.getPacking()) + "   " + text(bc.getParam3()), 4, 64);
    }

    private String text(String s) {
        // Maps null fields to empty text, so labels never show the word null and drawString never
        // gets a null string.
        return s == null ? "" : s;
    }

    /**
     * Shows the pages as they will be printed.
     */
    class Preview extends JInternalFrame {

        Preview(PrinterJob job) {
            super("BARCODE LABELS :: PREVIEW", true, true, true, true);
            PageFormat pf = job.defaultPage();
            // Ceiling division: 30 labels at 27 per page gives (30 + 26) / 27 = 2 pages.
            int count = (labels.size() + perPage(pf) - 1) / perPage(pf);
            int pageW = (int) (pf.getWidth() * ZOOM);
            int pageH = (int) (pf.getHeight() * ZOOM);

            JPanel sheet = new JPanel() {
                @Override
                protected void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    for (int p = 0; p < count; p++) {
                        Graphics2D g2 = (Graphics2D) g.create();
                        // Pages stack downward with a 10-pixel margin and gap. The white sheet is
                        // filled before scaling, so its pixel size covers the zoomed page.
                        g2.translate(10, 10 + p * (pageH + 10));
                        g2.setColor(Color.WHITE);
                        g2.fillRect(0, 0, pageW, pageH);
                        g2.scale(ZOOM, ZOOM);
                        Utils_PBarcodePrint.this.print(g2, pf, p);
                        g2.dispose();
                    }
                }
            };
            sheet.setBackground(Color.GRAY);
            sheet.setPreferredSize(new Dimension(pageW + 20, count * (pageH + 10) + 10));

            JButton btnPrint = new JButton("PRINT");
            btnPrint.addActionListener(e -> {
                // Cancelling the printer dialog leaves the preview open; confirming prints on the
                // chosen printer and closes the preview.
                if (job.printDialog()) {
                    runJob(job);
                    doDefaultCloseAction();
                }
            });
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttons.add(btnPrint);

            getContentPane().setLayout(new BorderLayout());
            JScrollPane scroll = new JScrollPane(sheet);
            scroll.setPreferredSize(new Dimension(pageW + 40, Math.min(600, count * (pageH + 10) + 30)));
            getContentPane().add(scroll, BorderLayout.CENTER);
            getContentPane().add(buttons, BorderLayout.SOUTH);
            pack();
        }
    }

}
