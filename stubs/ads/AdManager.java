// Stand-in for the ad service (named in README.md).
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad service, which can't be had: no ad ever loads or shows. Each slot keeps one
 * {@link RewardedAd} so that the listeners a page adds stay with it.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    private static final Map<String, RewardedAd> ADS = new HashMap<>();

    private AdManager() {
    }

    public static RewardedAd getAd(String slot) {
        RewardedAd ad = ADS.get(slot);
        if (ad == null) {
            ad = new RewardedAd();
            ADS.put(slot, ad);
        }
        return ad;
    }

    public static void load(Activity activity, String slot, Object options) {
    }

    public static void loadAd(Activity activity, String slot, Object options) {
    }

    public static void showAd(FrameLayout container, String slot, Object options, Activity activity) {
    }

    public static void showBanner(FrameLayout container, String slot, Object options, Activity activity) {
    }

    public static void showNativeAd(ViewGroup container, String slot, Object options, Activity activity) {
    }
}
