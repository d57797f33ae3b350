// Stand-in for a rewarded ad of the detail page (named in README.md).
package gb;

import android.app.Activity;

/**
 * Stand-in for a rewarded ad of the detail page: showing it does nothing.
 */
public final class RewardedAd {
    public void show(Activity activity) {
    }
}
