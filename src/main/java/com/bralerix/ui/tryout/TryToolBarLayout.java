/*
 * Shows a horizontal toolbar with a back button, a logo and a title for one keyboard theme. The
 * constructor inflates the layout into this view, caches the three child views and attaches the
 * back button's click handler. Callers then choose the theme with bindThemePackage or
 * loadCurrentTheme. Both fill the title and then either set a logo drawable or hide the logo view.
 * Theme data comes from the shared ConfigHolder singleton, and the owning screen stores its
 * navigation callback in navigationListener.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ui.NavigationClickListener;
import com.google.gson.internal.AppShortcuts;
import com.kika.modulesystem.R;

import kotlin.jvm.functions.Function0;

import local.LocalTheme;

import kotlin.Unit;

import packaged.PackageTheme;

import theme.ConfigHolder;
import theme.KeyboardSetupInfo;

public final class TryToolBarLayout extends LinearLayout {
    public static final int DEFAULT_ORIENTATION = HORIZONTAL;
    public AppCompatImageView backButton;
    public Function0<Unit> navigationListener;
    public AppCompatImageView logoView;
    public AppCompatTextView titleView;

    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(DEFAULT_ORIENTATION);
        LayoutInflater from = LayoutInflater.from(context);
        // Passing attachToRoot true adds the inflated children directly to this LinearLayout. The
        // findViewById lookups below search inside it, so they must come after this call.
        from.inflate(com.ikeyboard.theme.emojis_3d.gravity.R.layout.tryout_toolbar_layout, this, true);
        View findViewById = findViewById(com.ikeyboard.theme.emojis_3d.gravity.R.id.ivBack);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.ivBack)");
        backButton = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(com.ikeyboard.theme.emojis_3d.gravity.R.id.ivThemeLogo);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.ivThemeLogo)");
        logoView = (AppCompatImageView) findViewById2;
        View findViewById3 = findViewById(com.ikeyboard.theme.emojis_3d.gravity.R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tvTitle)");
        titleView = (AppCompatTextView) findViewById3;
        backButton.setOnClickListener(new NavigationClickListener(this, 3));
        getResources().getDimensionPixelSize(com.ikeyboard.theme.emojis_3d.gravity.R.dimen.tryout_toolbar_logo_size);
    }

    private final void setTitle(CharSequence title) {
        AppCompatTextView titleView = this.titleView;
        // A null title becomes empty text. getThemeName then returns "" rather than a stale or
        // null value.
        if (title == null) {
            title = "";
        }

        titleView.setText(title);
    }

    /**
     * A null drawable is never set on logoView; that case goes to AppShortcuts.hide instead.
     */
    private final void setIconDrawable(Drawable iconDrawable) {
        if (iconDrawable != null) {
            logoView.setImageDrawable(iconDrawable);
        } else {
            AppShortcuts.hide(logoView);
        }
    }

    public final Function0<Unit> getNavigationListener() {
        return navigationListener;
    }

    public final void setNavigationListener(final Function0<Unit> function0) {
        navigationListener = function0;
    }

    public final String getThemeName() {
        // Returns whatever the title view currently shows, so the result reflects the last
        // setTitle call. If no bind has run yet, it is the layout's default text.
        return this.titleView.getText().toString();
    }

    public final void loadCurrentTheme() {
        // A null current theme leaves the title and logo untouched. The toolbar then keeps
        // whatever it showed before.
        KeyboardSetupInfo themeHolder = ConfigHolder.Singleton.INSTANCE.getCurrentTheme(getContext());
        if (themeHolder == null) {
            return;
        }
        String pkg = themeHolder.packageName;
        String name = themeHolder.displayName;
        Drawable logo = null;
        // When the current theme is a PackageTheme that belongs to this app's own package, the app
        // name and bundled icon replace the theme's display name and preview.
        if (themeHolder instanceof PackageTheme && getContext().getPackageName().equals(pkg)) {
            name = getContext().getString(R.string.app_name);
            logo = ContextCompat.getDrawable(getContext(), com.ikeyboard.theme.emojis_3d.gravity.R.drawable.ic_icon);
        }

        setTitle(name);
        // Logo fallback order: the app's own icon, then the "keyboard_preview" preview drawable,
        // then the theme's default icon. The logo is hidden only when all three give null.
        if (logo == null) {
            logo = themeHolder.getPreviewDrawable("keyboard_preview");
        }

        if (logo == null) {
            logo = themeHolder.getDefaultIcon();
        }

        AppCompatImageView view = logoView;
        if (logo != null) {
            view.setImageDrawable(logo);
        } else {
            AppShortcuts.hide(view);
        }
    }

    public final void bindThemePackage(String themePackageName) {
        Intrinsics.checkNotNullParameter(themePackageName, "themePackageName");
        // An empty package name means no specific theme was requested, so the toolbar shows the
        // current theme instead.
        if (themePackageName.length() == 0) {
            loadCurrentTheme();
            return;
        }
        // This app's own package is handled without any theme lookup, using the app name and the
        // bundled icon resource.
        if (getContext().getPackageName().equals(themePackageName)) {
            setTitle(getContext().getString(R.string.app_name));
            logoView.setImageResource(com.ikeyboard.theme.emojis_3d.gravity.R.drawable.ic_icon);
            return;
        }
        // Lookups run in a fixed order: package theme, local theme, findTheme, then
        // findDefaultTheme, and the first non-null result wins. The first two use their
        // "keyboard_preview" drawable and the last two use the default icon. If all four miss, the
        // title and logo keep their previous contents.
        ConfigHolder checkers = ConfigHolder.Singleton.INSTANCE;
        PackageTheme gemUnicodeTheme = checkers.getPackageTheme(themePackageName);
        if (gemUnicodeTheme != null) {
            setTitle(gemUnicodeTheme.displayName);
            setIconDrawable(gemUnicodeTheme.getPreviewDrawable("keyboard_preview"));
            return;
        }
        LocalTheme localTheme = checkers.getLocalTheme(themePackageName);
        if (localTheme != null) {
            setTitle(localTheme.displayName);
            setIconDrawable(localTheme.loadPreviewDrawable("keyboard_preview"));
            return;
        }
        KeyboardSetupInfo gingerTheme = checkers.findTheme(themePackageName);
        if (gingerTheme != null) {
            setTitle(gingerTheme.displayName);
            setIconDrawable(gingerTheme.getDefaultIcon());
            return;
        }
        KeyboardSetupInfo gingerPlugin = checkers.findDefaultTheme(themePackageName);
        if (gingerPlugin != null) {
            setTitle(gingerPlugin.displayName);
            setIconDrawable(gingerPlugin.getDefaultIcon());
        }
    }
}
