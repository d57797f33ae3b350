package app.download;

import aj.Tracker;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.gson.internal.AppShortcuts;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import sm.ActivityLaunchUtils;

import theme.ConfigHolder;

import vc.Events;

/**
 * State of the theme detail page: the theme shown and where its pack stands. The state follows the
 * theme registry (a downloaded pack is a local theme) and the {@link Tracker}; a started download makes it
 * DOWNLOADING at once and a load error makes it ERROR.
 */
public final class ThemeDetailViewModel extends ViewModel {
    public String downloadUrl;
    public String themePackageName = "";
    public String source = "";
    public boolean forVip;
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Theme> themeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tipLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> downloadStarted = new MutableLiveData<>();
    public final MediatorLiveData<DownloadState> downloadStateLiveData = new MediatorLiveData<>();
    /** The download progress in percent, as the page shows it. */
    public final LiveData<Integer> downloadStatus = progressLiveData;
    /** A started download shows the download dialog. */
    public final LiveData<Boolean> dialogLiveData = downloadStarted;
    /** The label of the page's action. */
    public final LiveData<Integer> buttonLiveData = Transformations.map(downloadStateLiveData, state -> state.label);
    public final MutableLiveData<Boolean> finishLiveData = new MutableLiveData<>();

    public ThemeDetailViewModel() {
        downloadStateLiveData.addSource(downloadStarted, started -> downloadStateLiveData.setValue(DownloadState.DOWNLOADING));
        downloadStateLiveData.addSource(errorLiveData, error -> downloadStateLiveData.setValue(DownloadState.ERROR));
    }

    /**
     * Shows the theme (none in setup mode, where the page shows this app's own keyboard).
     */
    public void applyTheme(Theme theme) {
        themeLiveData.setValue(theme);
        if (theme != null) {
            downloadUrl = theme.download_url;
            refreshDownloadState();
        }
    }

    public void refreshDownloadState() {
        ConfigHolder themes = ConfigHolder.Singleton.INSTANCE;
        DownloadState state = Tracker.getInstance().getState(themePackageName);
        if (themes.isCurrentTheme(themePackageName)) {
            state = DownloadState.APPLIED;
        } else if (themes.getLocalTheme(themePackageName) != null) {
            state = DownloadState.DOWNLOADED;
        } else if (state == null) {
            state = DownloadState.NOT_DOWNLOADED;
        }
        downloadStateLiveData.setValue(state);
    }

    public void trackTryout(Context context, String source, boolean setupMode) {
        Events.Extra extra = ActivityLaunchUtils.newEventExtra(context);
        extra.put("key", themePackageName);
        extra.put("source", source);
        extra.put("setup", String.valueOf(setupMode));
        AppShortcuts.events.send("theme_detail_page", "tryout", extra);
    }
}
