package yk;

/**
 * A callback of one argument.
 */
public interface Function1<P, R> {
    R invoke(P p);
}
