package zk;

import kotlin.reflect.KClass;

public final class ClassReflection {
    private ClassReflection() {
    }

    public static <T> KClass<T> getOrCreateKotlinClass(Class<T> cls) {
        return runtime.ViewModelFactories.kotlinClass(cls);
    }
}
