// Stand-in for one ad slot (named in README.md).
package ads;

import android.app.Activity;

import adcallback.AdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for one ad slot: it is never loaded or loading, and showing it does nothing. Only a test's own
 * call to {@link #reward} delivers a reward to the listeners that pages added.
 */
public final class RewardedAd {
    private final List<AdListener> listeners = new ArrayList<>();

    public void addListener(AdListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AdListener listener) {
        listeners.remove(listener);
    }

    public boolean isLoaded(Object options) {
        return false;
    }

    public boolean isLoading(Object options) {
        return false;
    }

    public void show(Activity activity) {
    }

    public void reward(String oid) {
        for (AdListener listener : new ArrayList<>(listeners)) {
            listener.onRewarded(oid);
        }
    }
}
