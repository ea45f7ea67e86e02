/*
 * Gives the program four shared RxJava PublishSubjects that carry whole lists of SundryMaster
 * rows: all masters, colors, sizes and designs. get() creates the singleton and all four subjects
 * together on its first call, and since the constructor is private the getters are reached only
 * through that instance. A PublishSubject passes on only lists emitted after a subscriber joins,
 * so a late subscriber misses earlier lists.
 */
package px.dordatix.db.rx;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

import px.dordatix.db.models.xtra.SundryMaster;

public class RxSundryMaster {

    private static PublishSubject<ArrayList<SundryMaster>> sizeList;
    private static PublishSubject<ArrayList<SundryMaster>> colorList;
    private static PublishSubject<ArrayList<SundryMaster>> designList;
    private static PublishSubject<ArrayList<SundryMaster>> sMasters;
    private static RxSundryMaster observer;

    private RxSundryMaster() {

    }

    public static RxSundryMaster get() {

        if (observer == null) {
            observer = new RxSundryMaster();
            sMasters = PublishSubject.create();
            colorList = PublishSubject.create();
            sizeList = PublishSubject.create();
            designList = PublishSubject.create();
        }

        return observer;
    }

    public PublishSubject<ArrayList<SundryMaster>> getSundryMasters() {
        return sMasters;
    }

    public PublishSubject<ArrayList<SundryMaster>> getColorList() {
        return colorList;
    }

    public PublishSubject<ArrayList<SundryMaster>> getSizeList() {
        return sizeList;
    }

    public PublishSubject<ArrayList<SundryMaster>> getDesignList() {
        return designList;
    }

}
