package app.keyboard.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.dataset.HomeTab;

import java.util.List;

/**
 * The home page's server tabs and their loading status ({@code StatusPageView} states); HomeLoadTask loads
 * them.
 */
public final class HomeViewModel extends ViewModel {
    public final MutableLiveData<List<HomeTab>> tabList = new MutableLiveData<>();
    public final MutableLiveData<Integer> pageStatus = new MutableLiveData<>();
}
