/*
 * Reads the ratio once from XML and applies it each time the view is measured.
 */
package com.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.emojis_3d.gravity.R;

/**
 * An image whose height is its width times {@code app:ratio}.
 */
public class RatioImageView extends AppCompatImageView {
    private final float ratio;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Without app:ratio the factor is 1, so the image is square.
        ratio = array.getFloat(R.styleable.RatioImageView_ratio, 1f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Super runs first so the width is known; for example, width 300 with ratio 1.5 gives
        // height 450, whatever height the parent asked for.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredWidth() * ratio));
    }
}
