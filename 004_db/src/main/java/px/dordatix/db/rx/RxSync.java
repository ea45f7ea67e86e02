/*
 * Shares one PublishSubject of Integer sync status codes, created together with the singleton on
 * the first get() call; subscribers receive only values emitted after they subscribe.
 */
package px.dordatix.db.rx;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxSync {

    private static PublishSubject<Integer> syncStatus;
    public static RxSync rxSync;

    private RxSync() {

    }

    public static RxSync get() {

        if (rxSync == null) {
            rxSync = new RxSync();
            syncStatus = PublishSubject.create();
        }
        return rxSync;
    }
    
    public PublishSubject<Integer> getSyncStatus(){
        return syncStatus;
    }

}
