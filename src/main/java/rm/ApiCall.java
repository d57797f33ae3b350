package rm;

import com.bralerix.request.RequestManager;

import java.util.concurrent.Future;

/**
 * One request of the API: {@link #enqueue} runs it in the background, and its result reaches the callback on
 * the main thread unless {@link #cancel} came first.
 */
public final class ApiCall<T> {
    /** The request's path, resolved against the base URL (a full URL stays as it is). */
    public final String path;
    /** Reads the envelope's {@code data} into the body; null when the body is the file's bytes. */
    public final RequestManager.DataReader reader;
    public volatile boolean canceled;
    private Future<?> future;

    public ApiCall(String path, RequestManager.DataReader reader) {
        this.path = path;
        this.reader = reader;
    }

    public void enqueue(RequestManager.Callback<T> callback) {
        future = RequestManager.getInstance().enqueue(this, callback);
    }

    public void cancel() {
        canceled = true;
        if (future != null) {
            future.cancel(true);
        }
    }
}
