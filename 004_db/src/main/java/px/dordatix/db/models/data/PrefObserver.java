package px.dordatix.db.models.data;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

import px.dordatix.db.models.xtra.AppPreference;

/**
 * Carries the preference list to subscribers each time Preference.loadList() reloads it.
 */
public class PrefObserver {

    private static PublishSubject<ArrayList<AppPreference>> pub;
    private static PrefObserver observer;

    private PrefObserver() {

    }

    /**
     * Lazy and not synchronized; the subject exists only after the first call. PublishSubject does
     * not replay, so a subscriber only gets lists published after it subscribes.
     */
    public static PrefObserver get() {

        if (observer == null) {
            observer = new PrefObserver();
            // Created together with observer, so getPub() returns non-null once get() has been
            // called.
            pub = PublishSubject.create();
        }

        return observer;
    }

    public PublishSubject<ArrayList<AppPreference>> getPub() {
        // PublishSubject delivers onNext on the calling thread, so subscribers run inside
        // Preference.loadList().
        return pub;
    }

}
