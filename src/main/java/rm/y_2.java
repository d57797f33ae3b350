package rm;

/**
 * A response of the API: {@code b} is its body (null when the server failed).
 */
public final class y_2<T> {
    public final T b;

    public y_2(T body) {
        b = body;
    }
}
