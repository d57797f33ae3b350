package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Where the keyboard's keys lie in a preview. The keyboard itself is drawn by the keyboard on the device;
 * in the app, the preview's image shows them, so this view draws nothing.
 */
public class KeyboardView extends View {
    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
