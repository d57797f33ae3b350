package runtime;

/**
 * Base of the pages' local callback classes: it records how many arguments the callback takes.
 */
public abstract class LambdaBase {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
