/*
 * Runs the outward HSN summary query from Q_HSN over an inclusive date range, binding the start
 * before the end, and returns the grouped rows as GSTHsn objects.
 */
package px.dordatix.gst.db;

import com.dordatix.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.dordatix.gst.model.GSTHsn;

public class HSN_Db implements Q_HSN{

    public ArrayList<GSTHsn> getSale(long f, long t) {
        
        DbList<GSTHsn> posList = new DbList<>(GSTHsn.class);
        posList.setQuery(OUTWARD_HSN);
        posList.bindParam(f);
        posList.bindParam(t);

        return posList.getAll();
    }
    
}
