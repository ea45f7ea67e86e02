package com.dordatix.desktop.print.design.uis;

import com.dordatix.desktop.print.preview.ui.PrintView;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Stand-in for a report designer, which this program does not have: it only shows the report file,
 * where its data comes from and the parameters it is filled with. Formats are edited in a report
 * designer outside the program and brought in with DOWNLOAD FORMAT.
 */
public class Design_Report extends JInternalFrame {

    /**
     * dbConnection only changes the Data line; nothing is filled or opened here.
     */
    public Design_Report(String fileName, Map<String, Object> params, boolean dbConnection) {
        super("DESIGN :: " + fileName, true, true, true, true);
        initComponents(fileName, params, dbConnection);
    }

    private void initComponents(String fileName, Map<String, Object> params, boolean dbConnection) {
        JPanel info = new JPanel(new GridLayout(0, 1, 3, 3));
        info.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The resolved absolute path, the same one PrintView.fill opens.
        info.add(new JLabel("Report file: " + PrintView.path(fileName)));
        info.add(new JLabel("Data: " + (dbConnection ? "the report's own query on the database" : "parameters only")));
        info.add(new JLabel("Editing is done in a report designer outside the program."));

        DefaultTableModel model = new DefaultTableModel(new Object[]{"PARAMETER", "VALUE"}, 0);
        // params may be null; the table then stays empty.
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                model.addRow(new Object[]{e.getKey(), e.getValue()});
            }
        }
        JTable table = new JTable(model);
        // A null default editor makes every cell read-only.
        table.setDefaultEditor(Object.class, null);

        JButton close = new JButton("CLOSE");
        close.addActionListener(e -> doDefaultCloseAction());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(info, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }
}
