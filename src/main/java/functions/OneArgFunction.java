package functions;

import yk.Function1;

/**
 * A callback of one argument; it is a {@link Function1}, so it fits wherever one is read.
 */
public interface OneArgFunction<P, R> extends Function1<P, R> {
}
