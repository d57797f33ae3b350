package actions;

import android.content.Intent;
import android.view.View;

import com.bralerix.themecreator.TorraZoSaveActivity;

import app.keyboard.home.KeyboardPageFragment;
import diycreator.CustomTheme;
import factory.IntentViewModelFactory;

/**
 * Click handler of the home page; {@code which} picks the case.
 */
public final class FragmentClickHandler implements View.OnClickListener {
    private final KeyboardPageFragment fragment;
    private final int which;

    public FragmentClickHandler(KeyboardPageFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 7:
                // The DIY button: the DIY save page with a new draft.
                fragment.startActivity(new Intent(fragment.requireContext(), TorraZoSaveActivity.class)
                        .putExtra(IntentViewModelFactory.EXTRA_CUSTOM_THEME, new CustomTheme()));
                break;
            default:
                break;
        }
    }
}
