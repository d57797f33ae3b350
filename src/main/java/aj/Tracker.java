package aj;

import app.download.DownloadState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records the packs being downloaded and those whose download failed, by package, for as long as the app
 * runs. A pack that is done leaves the record: it is then a local theme.
 */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();
    private final Map<String, DownloadState> states = new ConcurrentHashMap<>();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void markDownloading(String packageName) {
        states.put(packageName, DownloadState.DOWNLOADING);
    }

    public void markFinished(String packageName, boolean done) {
        if (done) {
            states.remove(packageName);
        } else {
            states.put(packageName, DownloadState.FAILED);
        }
    }

    /**
     * DOWNLOADING, FAILED or null when neither.
     */
    public DownloadState getState(String packageName) {
        return states.get(packageName);
    }
}
