/*
 * Loads the sundry masters of one type per method, stores the list in a static ListData field, and
 * then publishes it on the matching RxSundryMaster stream.
 */
package px.dordatix.db.db.xtra.masters;

import px.dordatix.db.models.data.ListData;
import px.dordatix.db.rx.RxSundryMaster;

public class SundryMasterL {

 
    public static void loadColorList() {

        ListData.colorList = new SundryMasterLoader().getByType("FSN_COLOR");
        // The list emitted here is the same object just stored in ListData, so the field and the
        // stream hold one list.
        RxSundryMaster.get().getColorList().onNext(ListData.colorList);
    }

    public static void loadSizeList() {

        ListData.sizeList = new SundryMasterLoader().getByType("FSN_SIZE");
        RxSundryMaster.get().getSizeList().onNext(ListData.sizeList);
    }

    public static void loadDesignList() {

        ListData.designList = new SundryMasterLoader().getByType("FSN_DESIGN");
        RxSundryMaster.get().getDesignList().onNext(ListData.designList);
    }

}
