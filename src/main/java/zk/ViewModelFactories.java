package zk;

import kotlin.reflect.KClass;

public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static <T> KClass<T> kotlinClass(Class<T> cls) {
        return runtime.ViewModelFactories.kotlinClass(cls);
    }
}
