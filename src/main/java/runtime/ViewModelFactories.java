package runtime;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static <T> KClass<T> kotlinClass(Class<T> cls) {
        return JvmClassMappingKt.getKotlinClass(cls);
    }
}
