/*
 * Shows a preview of the user's custom keyboard theme and lets the user unlock it with a rewarded
 * ad, then apply it. The view model's unlockState drives the screen: in PURCHASE the ad unlock
 * views are shown, and any other state hides them. Tapping the ad area or the preview calls
 * unlockWithAd, which shows the rewarded ad if it has loaded. The ad listener's onRewarded stores
 * the theme as savedTheme and switches the state to APPLY. Applying either saves savedTheme
 * directly or first opens keyboard setup, with the result launcher saving it afterwards.
 */
package com.bralerix.themecreator

import adcallback.AdListener
import app.torrazo.NetworkErrorObserver
import ads.AdManager
import android.content.Intent
import android.graphics.Color
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import audio.SoundPlayer
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.google.gson.internal.AppShortcuts
import com.ikeyboard.theme.emojis_3d.gravity.R
import com.bralerix.event.app.AppEventLogger
import com.bralerix.plugin.manager.App
import databinding.ActivityDiyThemeSaveBinding
import diycreator.ThemeImageInfo
import torrazo.TorraZoViewModel
import torrazo.UnlockState
import factory.IntentViewModelFactory
import keyboard.KeyboardStatusChecker
import keyboardsetup.KeyboardSetupHelper
import preview.ThemePreviewHolder
import services.ServiceManager
import services.ServiceType
import settings.SettingService
import sound.SoundLoader
import themeconfig.ConfigHolder
import utils.getCategory
import utils.launchSafely

class TorraZoSaveActivity : BindingActivity<ActivityDiyThemeSaveBinding>(), View.OnClickListener,
    ThemePreviewHolder.Listener {

    /**
     * Built lazily from the launching Intent through IntentViewModelFactory; its LiveData fields
     * feed every observer registered in onCreate.
     */
    private val viewModel by viewModels<TorraZoViewModel> { IntentViewModelFactory(intent, 1) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. The result code is ignored; the callback re-checks the
     * keyboard setup status instead.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!KeyboardStatusChecker.isSetupRequired(this)) {
                // savedTheme stays null until onRewarded has stored the custom theme, so returning
                // from setup before unlocking saves nothing.
                val b = viewModel.savedTheme
                if (b != null) {
                    ConfigHolder.Holder.INSTANCE.saveThemeInfo(b)
                    viewModel.themeApplied.value = true
                }
            }
        }

    /**
     * Assigned in onCreate; the unlockState, previewPage and panel observers all use it, so it
     * must be set before they are registered.
     */
    lateinit var mPreviewHolder: ThemePreviewHolder

    override val logTag: String
        get() = "TorraZoSaveActivity"

    override fun inflateBinding(): ActivityDiyThemeSaveBinding {
        return ActivityDiyThemeSaveBinding.inflate(layoutInflater)
    }

    /**
     * Kept in a field so the same instance can be added in onCreate and removed in onDestroy.
     */
    private val adListener = object : AdListener() {

        // Runs when the rewarded ad grants its reward. It applies the theme's key sound, stores
        // the theme through ConfigHolder and logs the save, then moves the state to APPLY.
        override fun onRewarded(oid: String) {
            super.onRewarded(oid)
            val defaultThemeInfo = viewModel.customTheme
            viewModel.run {
                if (defaultThemeInfo != null) {
                    // The sound settings are only touched when the theme has a sound. If
                    // SoundLoader.load returns null, the key sound is cleared and sound is turned
                    // off rather than left on the previous sound.
                    if (defaultThemeInfo.sound != null) {
                        val downloadedSound = SoundLoader.load(defaultThemeInfo.sound)
                        val soundSettings =
                            ServiceManager.getService(ServiceType.SERVICE_SETTING) as SettingService
                        if (downloadedSound != null) {
                            downloadedSound.setVolume(soundSettings.getSoundVolume())
                            SoundPlayer.getInstance().setKeySound(downloadedSound)
                            soundSettings.setSoundEnabled(true)
                        } else {
                            SoundPlayer.getInstance().setKeySound(null)
                            soundSettings.setSoundEnabled(false)
                        }
                    }
                    val configHolder = ConfigHolder.Holder.INSTANCE
                    // The value returned by addCustomTheme becomes savedTheme. Both apply paths
                    // later pass it to saveThemeInfo.
                    savedTheme = configHolder.addCustomTheme(defaultThemeInfo)
                    configHolder.notifyThemesChanged()
                    configHolder.themeStore.refresh()

                    defaultThemeInfo.isSaved = true
                    App.getInstance()
                    val extra = AppEventLogger.Extra()
                    // Falls back to "own_pic" when ThemeImageInfo has no image URL.
                    extra.bundle.putString("url", ThemeImageInfo.imageUrl ?: "own_pic")
                    AppEventLogger.reportEvent("theme_customized_save", "success", "item", extra)
                    val buttonEffect = defaultThemeInfo.buttonEffect
                    if (buttonEffect != null && buttonEffect.type != 0) {
                        val id = buttonEffect.id
                        val eventCategory = AppEventLogger.category
                        val bundle: BaseBundle = Bundle()
                        bundle.putString("pkgName", App.getContext().packageName)
                        bundle.putString("themeVersion", "20180126")
                        bundle.putString("button_effect_id", id.toString())
                    }
                }
                // This sits outside the null check on customTheme, so the state becomes APPLY even
                // when there was no theme to save. The unlockState observer then selects the apply
                // button and hides the ad views.
                this.mutableUnlockState.value = UnlockState.APPLY
            }
        }

        // Refreshes the unlock views so the loading indicator gives way to the unlock label.
        override fun onAdLoaded(oid: String) {
            updateAdVisibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivTorraZoSaveClose.setOnClickListener(this)
        binding.bgAdView.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.themePreviewLayout.setOnClickListener(this)
        binding.tvTorraZoSaveApply.setOnClickListener(this)

        // The last argument is the callback the preview uses to request an unlock. It routes to
        // the same unlockWithAd that the ad views call.
        mPreviewHolder = ThemePreviewHolder(
            binding.themePreview.root as ViewGroup,
            binding.fabKeyboardPreviewSwitch,
            this,
            { unlockWithAd() },
        ).apply {
            item.root.visibility = View.GONE
        }
        // The opacity and text colour panels are hidden and the blur and sound panels disabled, so
        // the preview here is display-only apart from unlocking.
        mPreviewHolder.opacityPanel.hide()
        mPreviewHolder.textColorPanel.hide()
        mPreviewHolder.blurPanel.disable()
        mPreviewHolder.soundPanel.disable()
        // Keys, function keys and space get this margin on both sides. The outer left, right and
        // bottom keys get double on their outer edge. For example, a 4 px dimen gives letter keys
        // 4 px on each side and left keys an 8 px left margin.
        val hPadding = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        mPreviewHolder.run {
            keys.forEach {
                val layoutParams = it.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = hPadding
                    layoutParams.rightMargin = hPadding
                }
                // Reassigning layoutParams is what makes the view request a new layout; mutating
                // the object alone would not.
                it.layoutParams = layoutParams
            }
            functionKeys.forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
                val layoutParams = it.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = hPadding
                    layoutParams.rightMargin = hPadding
                }
                it.layoutParams = layoutParams
            }
            val spaceView = space
            val layoutParams = spaceView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = hPadding
                layoutParams.rightMargin = hPadding
            }
            spaceView.layoutParams = layoutParams
            leftKeys.forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
                val layoutParams = it.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = hPadding * 2
                }
                it.layoutParams = layoutParams
            }
            rightKeys.forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
                val layoutParams = it.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.rightMargin = hPadding * 2
                }
                it.layoutParams = layoutParams
            }
            bottomKeys.forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
                val layoutParams = it.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.bottomMargin = hPadding * 2
                }
                it.layoutParams = layoutParams
            }
        }
        viewModel.networkError.observe(this, NetworkErrorObserver.INSTANCE)
        // Only PURCHASE shows the ad unlock views. APPLY also marks the apply button as selected.
        viewModel.unlockState.observe(this) {
            binding.tvTorraZoSaveApply.isSelected = it == UnlockState.APPLY
            if (it == UnlockState.PURCHASE) {
                updateAdVisibility()
            } else {
                AppShortcuts.hide(binding.bgAdView)
                AppShortcuts.hide(binding.tvAdUnlock)
                AppShortcuts.hide(binding.loadingIV)
            }
        }
        // Any ad event re-evaluates whether the spinner or the unlock label is shown.
        viewModel.adEvent.observe(this) {
            updateAdVisibility()
        }
        viewModel.systemCallState.observe(this) {
            mPreviewHolder.updateSystemCallState(it)
        }
        viewModel.previewPage.observe(this) {
            mPreviewHolder.showPage(it)
        }
        viewModel.blur.observe(this) {
            mPreviewHolder.setPreviewBlur(it)
        }
        viewModel.opacity.observe(this) {
            mPreviewHolder.setPreviewOpacity(it)
        }
        viewModel.textOpacity.observe(this) {
            mPreviewHolder.setPreviewTextOpacity(it)
        }
        viewModel.openFunction3.observe(this) {
            mPreviewHolder.openFunctionPanel(R.id.function3)
        }
        viewModel.openFunction4.observe(this) {
            mPreviewHolder.openFunctionPanel(R.id.function4)
        }
        viewModel.openFunction5.observe(this) {
            mPreviewHolder.openFunctionPanel(R.id.function5)
        }
        viewModel.openFunction6.observe(this) {
            mPreviewHolder.openFunctionPanel(R.id.function6)
        }
        viewModel.closePanelEvent.observe(this) {
            mPreviewHolder.closeFunctionPanel()
        }

        // The native ad is shown in its container and then loaded again. Any splash ad already
        // held is shown on top.
        val adContainer = binding.adContainer
        AdManager.showNativeAd(adContainer, "native3", null, this)
        AdManager.loadAd(this, "native3", null)
        val splashAd = AdManager.getAd("splash")
        splashAd?.show(this)
        // The listener is attached before the rewarded ad is requested, so onAdLoaded and
        // onRewarded reach this screen.
        AdManager.getAd("general_rewarded")?.addListener(adListener)
        AdManager.loadAd(this, "general_rewarded", null)
        AppShortcuts.events.send("diy_finish_page", "show", App.getContext().getCategory())
    }

    /**
     * Intentionally empty: this screen does not react to preview load, page, opacity or blur
     * callbacks.
     */
    override fun onPreviewLoaded() {

    }

    override fun onPreviewPageChanged(position: Int) {

    }

    override fun onOpacityChanged(progress: Float, fromUser: Boolean) {

    }

    override fun onBlurChanged(progress: Int) {

    }

    /**
     * Called by ThemePreviewHolder; opens the keyboard setup guide over this activity.
     */
    override fun checkKeyboardSetup() {
        KeyboardSetupHelper.showSetupGuide(this)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the held ad no longer calls back into this finished
        // activity.
        AdManager.getAd("general_rewarded")?.removeListener(adListener)
        super.onDestroy()
    }

    /**
     * Does nothing if unlockState has no value yet or is anything other than PURCHASE.
     */
    private fun unlockWithAd() {
        val state = viewModel.unlockState.value ?: return
        when (state) {
            UnlockState.PURCHASE -> {
                val lastAd = AdManager.getAd("general_rewarded")
                // If the rewarded ad is not loaded yet, it requests a load and switches the views
                // to the loading state instead of showing anything. The unlock_click event is sent
                // in both cases.
                if (lastAd?.isLoaded(null) == true) {
                    val showAd = AdManager.getAd("general_rewarded")
                    showAd?.show(this)
                } else {
                    AdManager.loadAd(this, "general_rewarded", null)
                    updateAdVisibility()
                }
                AppShortcuts.events.send("diy_finish_page", "unlock_click", App.getContext().getCategory())
            }

            else -> {

            }
        }
    }

    /**
     * Back behaves like the close button: the view model discards the work before the activity
     * finishes.
     */
    override fun onBackPressed() {
        viewModel.discard()
        finish()
    }

    fun updateAdVisibility() {
        // Skipped while finishing, so late ad callbacks do not touch the views of a closing
        // activity.
        if (isFinishing) {
            return
        }
        val ad = AdManager.getAd("general_rewarded")
        // A null ad counts as not loading, so the unlock label is shown and tapping it triggers a
        // new load request.
        if (ad?.isLoading(null) == true) {
            AppShortcuts.hide(binding.tvAdUnlock)
            AppShortcuts.show(binding.bgAdView)
            AppShortcuts.show(binding.loadingIV)
        } else {
            AppShortcuts.hide(binding.loadingIV)
            AppShortcuts.show(binding.bgAdView)
            AppShortcuts.show(binding.tvAdUnlock)
        }
    }

    /**
     * Close discards the theme and finishes. The ad views and the preview all lead to
     * unlockWithAd. Apply either saves the theme or goes through keyboard setup first.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_diy_theme_save_close -> {
                viewModel.discard()
                finish()
            }

            R.id.bgAdView, R.id.tvAdUnlock, R.id.theme_preview_layout -> {
                unlockWithAd()
            }

            R.id.tv_diy_theme_save_apply -> {
                // When the keyboard still needs setup, SetupKeyboardActivity is started with a
                // three-entry bundle marking the source as "diy". activityResultLauncher performs
                // the save once setup returns.
                if (KeyboardStatusChecker.isSetupRequired(this)) {
                    val bundle = Bundle(3).apply {
                        putString("name", "diy")
                        putString("key", "diy")
                        putString("source", "diy")
                    }
                    val intent = Intent(this@TorraZoSaveActivity, SetupKeyboardActivity::class.java)
                    intent.putExtra("extra_bundle", bundle)
                    activityResultLauncher.launchSafely(intent)
                } else {
                    // Same save as the launcher callback; when nothing has been unlocked yet, only
                    // the apply_click event is sent.
                    val b = viewModel.savedTheme
                    if (b != null) {
                        ConfigHolder.Holder.INSTANCE.saveThemeInfo(b)
                        viewModel.themeApplied.value = true
                    }
                    AppShortcuts.events.send(
                        "diy_finish_page",
                        "apply_click",
                        App.getContext().getCategory()
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 1
    }
}
