package zk;

import kotlin.reflect.KClass;

public final class n_2 {
    private n_2() {
    }

    public static <T> KClass<T> a(Class<T> cls) {
        return runtime.ViewModelFactories.kotlinClass(cls);
    }
}
