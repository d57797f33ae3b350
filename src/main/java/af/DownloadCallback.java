package af;

/**
 * Told when a pack download is done.
 */
public interface DownloadCallback {
    void onComplete(Object result);
}
