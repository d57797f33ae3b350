package rm;

/**
 * A response of the API: {@code body} is its body (null when the server failed).
 */
public final class ApiResponse<T> {
    public final T body;

    public ApiResponse(T body) {
        this.body = body;
    }
}
