package af;

/**
 * Holds the shared hook that the detail page calls when a pack download is done.
 */
public final class PackDownloadManager {
    public DownloadCallback callback;

    public static final class Holder {
        public static final PackDownloadManager INSTANCE = new PackDownloadManager();

        private Holder() {
        }
    }

    private PackDownloadManager() {
    }
}
