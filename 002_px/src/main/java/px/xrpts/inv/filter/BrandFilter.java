/*
 * Brand picker used as a filter, whose loadData ignores its text and does nothing. In the table,
 * BACKSPACE returns focus to the search field, and ENTER hands the selected id to the filter
 * class's onBrandFilter.
 */
package px.xrpts.inv.filter;

import javax.swing.JTable;
import javax.swing.JTextField;

import uiAction.table.TableKeysAction;

public class BrandFilter extends BrandSelector {

    public BrandFilter(Filters.BrandFiltr filterClass) {
        super(filterClass);
    }

    @Override
    public void setHeadLine() {
        this.setTitlE("FILTER BRAND");
    }

    @Override
    public void loadData(String text) {
    }

    @Override
    public void tableActions(JTable table, JTextField TF_Search) {
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onBACKSPACE(() -> {
            TF_Search.grabFocus();
        });
        tKey.onENTER(() -> {
            long id = getId();
            getFilterClass().onBrandFilter(id);
        });
    }

}
