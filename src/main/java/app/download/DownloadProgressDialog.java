/*
 * Shows a pack's download progress in a dialog whose content is driven by a lazily created
 * PackViewModel. A binding is built first from the inflated layout, and the initial-state and
 * listener methods both read that binding field, so they must run after it exists. The initial
 * state shows a spinner and a 0% progress bar and text, with the completion icon and action button
 * hidden. The listener setup subscribes helper observers to the view model's progress, status and
 * result data on the view lifecycle. It also wires the action button to post a fragment result and
 * close, and shows and loads a native ad in the ad container.
 */
package app.download;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;

import base.BaseBindingDialogFragment;

import com.google.gson.internal.AppShortcuts;
import com.ikeyboard.theme.emojis_3d.gravity.R;

import common.ObserverCallbacks;
import common.ObserverHandlers;
import common.ObserverLambdas;

import databinding.DownloadProgressBinding;

import events.ClickLambdas;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import listener.FunctionClickListener;

public final class DownloadProgressDialog extends BaseBindingDialogFragment<DownloadProgressBinding> {
    /**
     * Resolved only on the first getValue call in getViewModel, using the given store and factory
     * producers for this fragment.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PackViewModel.class), new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this));
    public static final Companion Companion = new Companion();

    @Override
    public DownloadProgressBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Uses the fragment's own inflater rather than the inflater parameter, and passes
        // attachToRoot false so the container only supplies layout parameters.
        View view = getLayoutInflater().inflate(R.layout.download_progress_dialog_fragment, container, false);
        // Holds the ID currently being looked up, so the exception below names the first absent
        // view; for example, if adContainer is found but ivDownloadComplete is not, the message
        // names ivDownloadComplete.
        int missingId = R.id.adContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (frameLayout != null) {
            missingId = R.id.ivDownloadComplete;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDownloadComplete);
            if (appCompatImageView != null) {
                missingId = R.id.loadingBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingBar);
                if (progressBar != null) {
                    missingId = R.id.pbDownloadPercent;
                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbDownloadPercent);
                    if (progressBar2 != null) {
                        missingId = R.id.tvAction;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAction);
                        if (appCompatTextView != null) {
                            missingId = R.id.tvDownloadPercent;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDownloadPercent);
                            if (appCompatTextView2 != null) {
                                missingId = R.id.viewBlocking;
                                View viewBlocking = ViewBindings.findChildViewById(view, R.id.viewBlocking);
                                if (viewBlocking != null) {
                                    // The root is cast to LinearLayout, so a layout whose root is
                                    // any other view type fails here with a ClassCastException.
                                    return new DownloadProgressBinding((LinearLayout) view, frameLayout, appCompatImageView, progressBar, progressBar2, appCompatTextView, appCompatTextView2, viewBlocking);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void bindInitialState() {
        DownloadProgressBinding binding = this.binding;
        AppCompatImageView ivDownloadComplete = binding.ivDownloadComplete;
        // Hides the completion icon and the action button and shows the spinner, so a reused
        // dialog starts in the loading state.
        AppShortcuts.hide(ivDownloadComplete);
        ProgressBar loadingBar = binding.loadingBar;
        AppShortcuts.show(loadingBar);
        AppCompatTextView tvAction = binding.tvAction;
        AppShortcuts.hide(tvAction);
        // Progress is reset to 0 and the text to "0%" before both are shown, so no value from an
        // earlier download is visible.
        binding.pbDownloadPercent.setProgress(0);
        binding.tvDownloadPercent.setText("0%");
        ProgressBar pbDownloadPercent = binding.pbDownloadPercent;
        AppShortcuts.show(pbDownloadPercent);
        AppCompatTextView tvDownloadPercent = binding.tvDownloadPercent;
        AppShortcuts.show(tvDownloadPercent);
        // The full-screen blocking view gets its own click handler, built from this fragment and
        // the tag 7.
        binding.viewBlocking.setOnClickListener(new ClickLambdas(this, 7));
    }

    public final PackViewModel getViewModel() {
        return (PackViewModel) this.viewModel.getValue();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setupListeners() {
        // Each observer is bound to the view lifecycle owner, so it stops receiving updates once
        // the view is destroyed and never touches a binding that no longer has a view. Each helper
        // is built from this fragment and a numeric tag.
        getViewModel().downloadProgress.observe(getViewLifecycleOwner(), new ObserverLambdas(this, 8));
        getViewModel().downloadStatus.observe(getViewLifecycleOwner(), new ObserverCallbacks(this, 7));
        getViewModel().downloadResult.observe(getViewLifecycleOwner(), new ObserverHandlers(this, 8));
        DownloadProgressBinding binding = this.binding;
        AppCompatTextView tvAction = binding.tvAction;
        // The action button reports "apply_theme" back to the caller and closes the dialog.
        tvAction.setOnClickListener(new FunctionClickListener(it -> {
            // A listener must register for the "request_code_download" key and read
            // "result_code_result" to receive this value. The result is set before dismiss runs.
            FragmentKt.setFragmentResult(this, "request_code_download",
                    BundleKt.bundleOf(new Pair<>("result_code_result", "apply_theme")));
            dismiss();
            return Unit.INSTANCE;
        }));
        FrameLayout adContainer = binding.adContainer;
        FragmentActivity activity = requireActivity();
        AdManager adManager = AdManager.INSTANCE;
        // Shows an ad for the "native5" key into the container, then requests a load for the same
        // key with the same activity.
        adManager.showAd(adContainer, "native5", null, activity);
        adManager.loadAd(activity, "native5", null);
    }

    /**
     * Has no members.
     */
    public static final class Companion {
    }
}
