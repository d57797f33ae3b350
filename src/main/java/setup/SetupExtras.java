/*
 * Gives callers a setup Bundle, built entirely by BundleFactory.
 */
package setup;

import android.os.Bundle;

import g2.BundleFactory;

public final class SetupExtras {
    private SetupExtras() {
    }

    public static Bundle createBundle() {
        return BundleFactory.createSetupBundle();
    }
}
