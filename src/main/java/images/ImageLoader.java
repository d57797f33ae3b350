package images;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * Loads the home header's background: this app's own keyboard theme.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadBackground(FragmentActivity activity, AppCompatImageView view) {
        Glide.with(activity).load(R.drawable.keyboard_preview).centerCrop().into(view);
    }
}
