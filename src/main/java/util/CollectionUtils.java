/*
 * Collection checks that accept null.
 */
package util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * A null collection contains nothing.
     */
    public static boolean contains(Collection<?> collection, Object value) {
        // The null test comes first, so contains is never called on null.
        return collection != null && collection.contains(value);
    }
}
