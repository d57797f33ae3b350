package adcallback;

/**
 * Callbacks of one ad slot; a page overrides those it needs.
 */
public class AdListener {
    public void onRewarded(String oid) {
    }

    public void onAdLoaded(String oid) {
    }
}
