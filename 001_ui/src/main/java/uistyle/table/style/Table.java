package uistyle.table.style;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnExt;
import org.json.JSONObject;

/**
 * Builds a read-only JXTable from a list of TableColumnCtrl. The model has one column per entry,
 * at the entry's index. Columns the user has switched off in TableColumnController are removed
 * from the view but stay in the model. The user's choice is kept per report in the layout file
 * info/columns/&lt;colCtrlFile&gt; under the working directory; without it each column follows
 * its default "Y"/"N".
 */
public class Table {

    private final String colCtrlFile;
    private ArrayList<TableColumnCtrl> cols = new ArrayList<>();
    private DefaultTableModel model;
    private JXTable table;

    public Table(String colCtrlFile) {
        this.colCtrlFile = colCtrlFile;
    }

    public Table build(ArrayList<TableColumnCtrl> cols) {
        this.cols = cols;
        // The model gets as many columns as the highest index plus one. For entries at 0, 1 and 4
        // that is 5 columns. Columns 2 and 3 get an empty header and no width settings, and
        // resetColumns never touches them.
        int count = 0;
        for (TableColumnCtrl c : cols) {
            count = Math.max(count, c.col + 1);
        }
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            titles[i] = "";
        }
        for (TableColumnCtrl c : cols) {
            // If two entries share an index, the later title wins.
            titles[c.col] = c.title;
        }
        model = new DefaultTableModel(titles, 0);
        table = new JXTable(model);
        table.setEditable(false);
        for (TableColumnCtrl c : cols) {
            TableColumn column = getColumn(c.col);
            if (c.maxWidth > 0) {
                column.setMaxWidth(c.maxWidth);
            }
            if (c.minWidth > 0) {
                column.setMinWidth(c.minWidth);
            }
            // Swing clamps the preferred width into the min/max just set, so the bounds are
            // applied first.
            column.setPreferredWidth(c.width);
        }
        // Applies the saved or default visibility as soon as the columns exist.
        resetColumns();
        return this;
    }

    public JXTable get() {
        return table;
    }

    public DefaultTableModel getTableModel() {
        return model;
    }

    /** Right-aligns the cells of model column col. */
    public void setCellRight(int col) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
        getColumn(col).setCellRenderer(renderer);
    }

    /**
     * Columns keep their widths and fill the view; once they are wider than the view the table
     * scrolls sideways.
     */
    public void autoResize() {
        table.setHorizontalScrollEnabled(true);
    }

    /** Shows or hides each column again as the layout file (or the default) says. */
    public void resetColumns() {
        // Read once per reset. A missing file gives defaults, and an unreadable file throws
        // IllegalStateException.
        JSONObject saved = readLayout(colCtrlFile);
        for (TableColumnCtrl c : cols) {
            // setVisible(false) takes the column out of the view only, so model data and model
            // indexes stay the same.
            getColumn(c.col).setVisible(isShown(c, saved));
        }
    }

    /** Headers of the shown columns, in view order. */
    public String[] getColNames() {
        String[] names = new String[table.getColumnCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = table.getColumnName(i);
        }
        return names;
    }

    /** Model indexes of the shown columns, in view order. */
    public int[] getColNos() {
        int[] nos = new int[table.getColumnCount()];
        for (int i = 0; i < nos.length; i++) {
            // The user can reorder and hide columns, so a view position must be turned into its
            // model index before reading data.
            nos[i] = table.convertColumnIndexToModel(i);
        }
        return nos;
    }

    private TableColumnExt getColumn(int modelCol) {
        // true includes hidden columns. Without it a hidden column could not be found to show it
        // again.
        List<TableColumn> all = table.getColumns(true);
        for (TableColumn column : all) {
            if (column.getModelIndex() == modelCol) {
                return (TableColumnExt) column;
            }
        }
        throw new IllegalArgumentException("No column " + modelCol);
    }

    /** Fixed columns always follow their default; others follow the saved choice if there is one. */
    static boolean isShown(TableColumnCtrl c, JSONObject saved) {
        // Keys are model indexes as text, for example {"3":"N"}. Any value other than "Y" hides
        // the column.
        String show = c.fixed ? c.show : saved.optString(String.valueOf(c.col), c.show);
        return "Y".equals(show);
    }

    static File layoutFile(String colCtrlFile) {
        // Resolved against user.dir, so the file used depends on the directory the program was
        // started from.
        return new File(System.getProperty("user.dir") + File.separator + "info" + File.separator + "columns", colCtrlFile);
    }

    /** The saved "Y"/"N" per model column, or an empty object when nothing is saved. */
    static JSONObject readLayout(String colCtrlFile) {
        File file = layoutFile(colCtrlFile);
        if (!file.isFile()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read column layout " + file, e);
        }
    }

    static void saveLayout(String colCtrlFile, JSONObject layout) {
        File file = layoutFile(colCtrlFile);
        try {
            // On first save the info/columns folders may not exist yet.
            Files.createDirectories(file.getParentFile().toPath());
            // Replaces the whole file. The JSON is indented by 2 for reading by hand.
            Files.write(file.toPath(), layout.toString(2).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save column layout " + file, e);
        }
    }
}
