/*
 * Inflates activity_diy_theme_save and resolves each view by id once, in the private constructor,
 * so callers reach them as final fields. The only way in is inflate. A field is null when the
 * layout lacks its id. The included preview is kept as a RootBinding over its root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * Binding of activity_diy_theme_save. Close and Apply are named after the page, not after their ids.
 */
public final class ActivityDiyThemeSaveBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivTorraZoSaveClose;
    public final View bgAdView;
    public final TextView tvAdUnlock;
    public final ImageView loadingIV;
    public final RelativeLayout themePreviewLayout;
    public final RootBinding themePreview;
    public final View fabKeyboardPreviewSwitch;
    public final TextView tvTorraZoSaveApply;
    public final FrameLayout adContainer;

    private ActivityDiyThemeSaveBinding(View root) {
        rootView = root;
        ivTorraZoSaveClose = root.findViewById(R.id.iv_diy_theme_save_close);
        bgAdView = root.findViewById(R.id.bgAdView);
        tvAdUnlock = root.findViewById(R.id.tvAdUnlock);
        loadingIV = root.findViewById(R.id.loadingIV);
        themePreviewLayout = root.findViewById(R.id.theme_preview_layout);
        themePreview = new RootBinding(root.findViewById(R.id.themePreview));
        fabKeyboardPreviewSwitch = root.findViewById(R.id.fabKeyboardPreviewSwitch);
        tvTorraZoSaveApply = root.findViewById(R.id.tv_diy_theme_save_apply);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static ActivityDiyThemeSaveBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's XML layout params aren't applied
        // against any parent. The caller must attach the root itself, as through setContentView.
        return new ActivityDiyThemeSaveBinding(inflater.inflate(R.layout.activity_diy_theme_save, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
