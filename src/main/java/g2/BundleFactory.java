/*
 * Two builders: an empty bundle for setup with no details, and one carrying source, name and style
 * strings, where a null argument is stored as a null value.
 */
package g2;

import android.os.Bundle;

/**
 * The bundle that keyboard setup is started with ("extra_bundle").
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static Bundle createSetupBundle() {
        return new Bundle();
    }

    public static Bundle createSetupBundle(String source, String name, String style) {
        // Sized for its three keys.
        Bundle bundle = new Bundle(3);
        bundle.putString("source", source);
        bundle.putString("name", name);
        bundle.putString("style", style);
        return bundle;
    }
}
