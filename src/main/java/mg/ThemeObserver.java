package mg;

import androidx.lifecycle.Observer;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import qf.ThemeDetailBinding;

/**
 * Shows the loaded theme: its name, and its preview as the icon and the picture. No theme (setup mode)
 * leaves the page as it is.
 */
public final class ThemeObserver implements Observer<Theme> {
    private final ThemeDetailActivity activity;

    public ThemeObserver(ThemeDetailActivity activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Theme theme) {
        if (theme == null) {
            return;
        }
        ThemeDetailBinding binding = activity.getBinding();
        binding.nameTV.setText(theme.name);
        Glide.with(activity).load(theme.preview).into(binding.iconIV);
        Glide.with(activity).load(theme.preview).into(binding.promotionIV);
    }
}
