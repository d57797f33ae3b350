package torrazo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import catalog.CatalogTheme;

import diycreator.CustomTheme;

/**
 * State of the DIY save page: the draft, locked until a rewarded ad unlocks it, the theme it was saved as,
 * and the preview's looks and events that the DIY creator's pages share.
 */
public class TorraZoViewModel extends ViewModel {
    public CustomTheme customTheme;
    public CatalogTheme savedTheme;
    public final MutableLiveData<Boolean> themeApplied = new MutableLiveData<>();
    public final MutableLiveData<UnlockState> mutableUnlockState = new MutableLiveData<>(UnlockState.PURCHASE);
    public final LiveData<UnlockState> unlockState = mutableUnlockState;
    public final MutableLiveData<Boolean> networkError = new MutableLiveData<>();
    public final MutableLiveData<Object> adEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> systemCallState = new MutableLiveData<>();
    public final MutableLiveData<Integer> previewPage = new MutableLiveData<>();
    public final MutableLiveData<Integer> blur = new MutableLiveData<>();
    public final MutableLiveData<Float> opacity = new MutableLiveData<>();
    public final MutableLiveData<Float> textOpacity = new MutableLiveData<>();
    public final MutableLiveData<Object> openFunction3 = new MutableLiveData<>();
    public final MutableLiveData<Object> openFunction4 = new MutableLiveData<>();
    public final MutableLiveData<Object> openFunction5 = new MutableLiveData<>();
    public final MutableLiveData<Object> openFunction6 = new MutableLiveData<>();
    public final MutableLiveData<Object> closePanelEvent = new MutableLiveData<>();

    public TorraZoViewModel(CustomTheme customTheme) {
        this.customTheme = customTheme;
        if (customTheme != null) {
            blur.setValue(customTheme.blur);
            opacity.setValue(customTheme.opacity);
            textOpacity.setValue(customTheme.textOpacity);
        }
    }

    /**
     * Drops the draft; a theme already saved from it stays saved.
     */
    public void discard() {
        customTheme = null;
    }
}
