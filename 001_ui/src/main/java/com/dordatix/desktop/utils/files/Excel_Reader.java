package com.dordatix.desktop.utils.files;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Reads one sheet of an .xls workbook into rows of text, the first row (the header) included.
 * Each row holds exactly the given number of columns; a cell shows as Excel displays it, an empty
 * cell as "". Rows with no text at all are left out.
 */
public class Excel_Reader {

    private final String path;
    private final int sheetIndex;
    private final int columns;
    private final ArrayList<Object[]> xlData = new ArrayList<>();

    public Excel_Reader(String path, int sheetIndex, int columns) {
        this.path = path;
        this.sheetIndex = sheetIndex;
        this.columns = columns;
    }

    public void read() {
        // Without the clear, a second read would append to the earlier rows.
        xlData.clear();
        try (FileInputStream in = new FileInputStream(path);
                HSSFWorkbook workbook = new HSSFWorkbook(in)) {

            Sheet sheet = workbook.getSheetAt(sheetIndex);
            DataFormatter formatter = new DataFormatter();
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();

            // Rows never created in the sheet are skipped, so list positions need not match sheet
            // row numbers.
            for (Row row : sheet) {
                Object[] cells = new Object[columns];
                boolean empty = true;
                for (int c = 0; c < columns; c++) {
                    // A missing cell comes back null and formats as "". The evaluator makes a
                    // formula show its result, not its text.
                    String text = formatter.formatCellValue(row.getCell(c), evaluator).trim();
                    cells[c] = text;
                    empty &= text.isEmpty();
                }
                if (!empty) {
                    xlData.add(cells);
                }
            }
        } catch (IOException | RuntimeException ex) {
            // A failure partway keeps the rows read up to that point.
            System.out.println("Error: Excel_Reader::read() " + ex);
        }
    }

    public ArrayList<Object[]> getXLData() {
        return xlData;
    }
}
