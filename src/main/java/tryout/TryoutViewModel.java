package tryout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import java.util.List;

/**
 * The try-out page's state: its list rows and whether the page's theme was applied. The page's state and
 * its events both follow that result; its message tells the user the result.
 */
public final class TryoutViewModel extends ViewModel {
    public final MutableLiveData<List<Multiple>> items = new MutableLiveData<>();
    public final MutableLiveData<Boolean> themeApplied = new MutableLiveData<>();
    public final LiveData<Boolean> state = themeApplied;
    public final LiveData<Boolean> events = themeApplied;
    public final LiveData<Integer> messages = Transformations.map(themeApplied,
            applied -> applied ? R.string.tryout_theme_applied : R.string.tryout_theme_not_found);
}
