package function;

import functions.NoArgFunction;

/**
 * A callback of no argument (the try-out page's name for {@link NoArgFunction}).
 */
public interface ZeroArgAction<R> extends NoArgFunction<R> {
}
