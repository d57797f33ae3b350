package zk;

/**
 * The settings page's name for {@link runtime.LambdaBase}.
 */
public abstract class LambdaBase extends runtime.LambdaBase {
    public LambdaBase(int arity) {
        super(arity);
    }
}
