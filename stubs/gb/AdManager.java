// Stand-in for the detail page's ad service (named in README.md).
package gb;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the detail page's ad service, which can't be had: nothing loads or shows.
 */
public final class AdManager {
    public static final AdManager instance = new AdManager();

    private AdManager() {
    }

    public void showBanner(FrameLayout container, String slot, Object options, Activity activity) {
    }

    public void load(Activity activity, String slot, Object options) {
    }

    public RewardedAd getRewardedAd(String slot) {
        return new RewardedAd();
    }
}
