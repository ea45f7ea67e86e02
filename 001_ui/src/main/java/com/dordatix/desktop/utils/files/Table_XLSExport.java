/*
 * Embeds a save file chooser in an internal frame and, once a file is approved, writes the table
 * to an .xls workbook with Apache POI. Row 0 gets the headings, and each later row is one visible
 * table row read from the model through the columns array. The sheet therefore follows the table's
 * current sort and filter. A failed write keeps the frame open for another try, while success or
 * cancel closes it.
 */
package com.dordatix.desktop.utils.files;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.TableModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Asks for a file name and saves a table as an .xls sheet: a header row, then the table's rows in
 * the order shown. Each heading pairs by position with the model column at the same index, so
 * hidden columns can be exported or left out.
 */
public class Table_XLSExport extends JInternalFrame {

    private final JTable table;
    private final String[] headers;
    private final int[] columns;

    public Table_XLSExport(JTable table, String[] headers, int[] columns) {
        super("EXPORT TO EXCEL", true, true);
        this.table = table;
        this.headers = headers;
        this.columns = columns;

        JFileChooser chooser = new JFileChooser();
        chooser.setDialogType(JFileChooser.SAVE_DIALOG);
        chooser.setFileFilter(new FileNameExtensionFilter("Excel 97-2003 (*.xls)", "xls"));
        chooser.setSelectedFile(new File("export.xls"));
        // Approve saves; any other chooser command, such as cancel, closes the frame without
        // writing.
        chooser.addActionListener(e -> {
            if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
                save(chooser.getSelectedFile());
            } else {
                dispose();
            }
        });

        getContentPane().add(chooser, BorderLayout.CENTER);
        pack();
    }

    private void save(File file) {
        // The check ignores case, so "a.XLS" is kept as it is and "report" becomes "report.xls".
        if (!file.getName().toLowerCase().endsWith(".xls")) {
            file = new File(file.getParentFile(), file.getName() + ".xls");
        }
        try (HSSFWorkbook workbook = new HSSFWorkbook();
                FileOutputStream out = new FileOutputStream(file)) {

            Sheet sheet = workbook.createSheet("Sheet1");
            Row head = sheet.createRow(0);
            for (int c = 0; c < headers.length; c++) {
                head.createCell(c).setCellValue(headers[c]);
            }

            TableModel model = table.getModel();
            for (int r = 0; r < table.getRowCount(); r++) {
                // View row r is turned into its model row, so rows hidden by a filter are skipped
                // and the sorted order is kept.
                int modelRow = table.convertRowIndexToModel(r);
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < columns.length; c++) {
                    Object value = model.getValueAt(modelRow, columns[c]);
                    Cell cell = row.createCell(c);
                    // Numbers become numeric cells, stored as doubles. Anything else becomes text,
                    // and null becomes an empty text cell.
                    if (value instanceof Number) {
                        cell.setCellValue(((Number) value).doubleValue());
                    } else {
                        cell.setCellValue(value == null ? "" : value.toString());
                    }
                }
            }
            workbook.write(out);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(this, "Could not save " + file + ": " + ex.getMessage());
            // Returning before dispose leaves the chooser open so the user can pick another file.
            return;
        }
        JOptionPane.showMessageDialog(this, "Saved " + file);
        dispose();
    }
}
