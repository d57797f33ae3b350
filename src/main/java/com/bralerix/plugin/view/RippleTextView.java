/*
 * A text view that, when it is built, wraps whatever background its layout gave it in a ripple.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button whose background ripples when it is touched.
 */
public class RippleTextView extends AppCompatTextView {
    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The old background becomes the ripple's content layer, so it still draws beneath the
        // ripple.
        setBackground(new RippleDrawable(ColorStateList.valueOf(0x40FFFFFF), getBackground(), null));
    }
}
