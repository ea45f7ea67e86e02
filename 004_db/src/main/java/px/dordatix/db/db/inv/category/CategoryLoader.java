package px.dordatix.db.db.inv.category;

import com.dordatix.desktop.db2.query.DbList;
import com.dordatix.desktop.db2.query.DbModel;

import java.util.ArrayList;

import px.dordatix.db.models.inv.InvCategory;

/**
 * Builder over VIEW_INV_CATEGORY (active rows only): a query method sets the query and its value,
 * then get() reads one row or getList() all of them.
 */
public class CategoryLoader implements Q_Category {

    /**
     * Each query method overwrites both fields, so only the last one called counts.
     */
    String query;
    Object param;

    public CategoryLoader getById(long id) {
        query = LOAD_BY_ID;
        param = id;
        return this;
    }

    public CategoryLoader getByName(String name) {
        query = LOAD_BY_NAME;
        param = name;
        return this;
    }

    /**
     * Groups whose name contains the text, e.g. "ab" is bound as "%ab%".
     */
    public CategoryLoader searchGroup(String text) {
        query = SEARCH_GROUPS;
        param = "%" + text + "%";
        return this;
    }

    public CategoryLoader searchCategory(String text) {
        query = SEARCH_CATEGORY;
        // Same pattern as searchGroup: "ab" is bound as "%ab%".
        param = "%" + text + "%";
        return this;
    }

    /**
     * The first matching row, or an empty InvCategory with id 0 when nothing matches.
     */
    public InvCategory get() {
        DbModel<InvCategory> db = new DbModel<>(InvCategory.class);
        db.setQuery(query);
        // Every query takes exactly one bound value.
        db.bindParam(param);
        return db.get();
    }

    public ArrayList<InvCategory> getList() {
        DbList<InvCategory> db = new DbList<>(InvCategory.class);
        db.setQuery(query);
        db.bindParam(param);
        return db.getAll();
    }

}
