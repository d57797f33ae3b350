package functions;

/**
 * A callback of no argument.
 */
public interface NoArgFunction<R> {
    R invoke();
}
