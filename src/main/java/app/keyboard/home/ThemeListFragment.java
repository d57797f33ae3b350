/*
 * Shows one tab of themes as a two-column grid. setupViews reads the tab name and request key from
 * the arguments, using an empty string for either when absent, passes the key to the
 * ThemeViewModel, starts the load, and then configures the RecyclerView. setupObservers observes
 * the theme list, status and load-more state against the view lifecycle and installs the
 * card-click and retry actions. A card tap opens the theme detail screen and reports a click event
 * tagged with the tab; each resume reports a tab-shown event.
 */
package app.keyboard.home;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import analytics.EventReporter;

import base.BindingFragment;

import com.ikeyboard.theme.emojis_3d.gravity.R;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import databinding.FragmentThemeHomeBinding;

import extensions.AppExtensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Lazy;

import listobservers.ThemeFooterObserver;
import listobservers.ThemeListObserver;
import listobservers.ThemeStatusObserver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tracking.EventTracker;

import ui.ThemeListAdapter;

public final class ThemeListFragment extends BindingFragment {

    public static final Companion Companion = new Companion();

    public final Lazy viewModel$delegate;

    /**
     * Empty until setupViews reads the "tab_name" argument; it tags every event and is passed to
     * the detail screen.
     */
    public String tabName;

    /**
     * Created once per fragment instance, so it outlives view re-creation and is installed again
     * on each new RecyclerView.
     */
    public final ThemeListAdapter themeAdapter;

    public ThemeListFragment() {
        ThemeListOwnerProvider provider = new ThemeListOwnerProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeViewModel.class), new ThemeListStoreProvider(provider), null);
        this.tabName = "";
        this.themeAdapter = new ThemeListAdapter();
    }

    public final ThemeViewModel getViewModel() {
        return (ThemeViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // As in the other fragment, id records the view being looked up, so a missing child is
        // named in the exception.
        View view = inflater.inflate(R.layout.fragment_theme_home, container, false);
        int id = R.id.recyclerList;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerList);
        if (recyclerList != null) {
            id = R.id.statusPage;
            StatusPageView statusPage = (StatusPageView) ViewBindings.findChildViewById(view, R.id.statusPage);
            if (statusPage != null) {
                return new FragmentThemeHomeBinding((FrameLayout) view, recyclerList, statusPage);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        String themesExt = "";

        BaseBundle arguments = getArguments();
        String requestKey;
        // A missing arguments bundle or a missing "request_api_key" both give an empty key; for
        // example, arguments holding only tab_name "Hot" give requestKey "" and tabName "Hot".
        if (arguments == null || (requestKey = arguments.getString("request_api_key")) == null) {
            requestKey = themesExt;
        }

        if (arguments != null) {
            // getString may return null here, which the next check turns into "".
            themesExt = arguments.getString("tab_name");
        }
        if (themesExt == null) {
            themesExt = "";
        }
        tabName = themesExt;
        ThemeViewModel viewModel = getViewModel();
        // The key is stored on the view model before loadData is called.
        viewModel.requestKey = requestKey;
        viewModel.loadData();

        RecyclerView recyView = ((FragmentThemeHomeBinding) this.binding).recyclerList;
        // Vertical grid with two columns, not reversed.
        recyView.setLayoutManager(new GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false));
        recyView.setAdapter(themeAdapter);

        RecyclerView rv = ((FragmentThemeHomeBinding) this.binding).recyclerList;
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        // Reads the manager back from the view; the instanceof check skips the span setup if
        // another manager type were installed.
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(2);
            // SpanSizeLookup gets this fragment so it can choose a span per position; spans are
            // counted out of the two columns set above.
            gridLayoutManager.setSpanSizeLookup(new SpanSizeLookup(this));
        }

        ((FragmentThemeHomeBinding) this.binding).recyclerList.addOnScrollListener(new ScrollListener(this));
    }

    @Override
    public final void setupObservers() {
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and are not stacked when it is recreated.
        getViewModel().themeList.observe(getViewLifecycleOwner(), new ThemeListObserver(this, 5));
        getViewModel().listStatus.observe(getViewLifecycleOwner(), new ThemeStatusObserver(this, 5));
        getViewModel().loadMoreState.observe(getViewLifecycleOwner(), new ThemeFooterObserver(this, 6));

        final class ThemeItemClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                ThemePageItem themePageItem = (ThemePageItem) o;

                PageItem pageItem = themePageItem.getPageItem();
                ThemeDetailActivity.IntentBuilder builder = ThemeDetailActivity.intents;
                FragmentActivity startFrom = requireActivity();

                // The detail intent carries the item, the current tab name and fixed values for
                // the remaining arguments.
                Intent intent = builder.createIntent(startFrom, pageItem.toItem(), tabName, "more_apps", 0, "");
                // FLAG_ACTIVITY_CLEAR_TOP means that if the detail activity is already in the
                // task, the activities above it are closed and that instance is reused.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                requireActivity().startActivity(intent);

                Context requireContext = requireContext();
                EventTracker.Params dataMap = AppExtensions.baseEventParams(requireContext);
                String title = pageItem.getTitle();
                // A null title is reported as "" so the event map never holds null.
                dataMap.put("name", title == null ? "" : title);
                dataMap.put("key", "");
                dataMap.put("tab", tabName);
                EventReporter.report(requireActivity(), "keyboard_page", "card_click", dataMap);

                return Unit.INSTANCE;
            }

            public ThemeItemClickAction() {
                super(1);
            }
        }
        themeAdapter.themePageClickListener = new ThemeItemClickAction();

        // Clears the flag and requests the list again when the status page's retry is tapped.
        final class ReloadAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ThemeViewModel viewModel = getViewModel();
                // The error flag is reset before the reload, so the error state is cleared while
                // the new request runs.
                viewModel.errorVisible.setValue(Boolean.FALSE);
                viewModel.loadData();
                return Unit.INSTANCE;
            }

            public ReloadAction() {
                super(0);
            }
        }
        ((FragmentThemeHomeBinding) this.binding).statusPage.setRetryListener(new ReloadAction());
    }

    @Override
    public final void onResume() {
        // Runs on every resume, including a return from the detail screen, so "tab_show" can be
        // reported more than once per fragment.
        super.onResume();
        Context requireContext = requireContext();
        EventTracker.Params dataMap = AppExtensions.baseEventParams(requireContext);
        dataMap.put("tab", tabName);
        EventReporter.report(requireActivity(), "keyboard_page", "tab_show", dataMap);
    }

    public static final class Companion {
    }
}
