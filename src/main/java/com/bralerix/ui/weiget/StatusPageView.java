/*
 * Switches among its child views, using the show codes, to show a progress spinner, a message with
 * an optional retry button, or nothing at all.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ikeyboard.theme.emojis_3d.gravity.R;

import kotlin.jvm.functions.Function0;

/**
 * Covers a page while its data loads, when it failed (with a retry button) or when it came back empty;
 * {@link #DONE} hides it.
 */
public class StatusPageView extends FrameLayout {
    public static final int DONE = 0;
    public static final int LOADING = 1;
    public static final int FAILED = 2;
    public static final int EMPTY = 3;

    /**
     * Read at click time, so a listener set after construction still takes effect; with none set,
     * retry clicks do nothing.
     */
    private Function0<?> retryListener;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.status_page_view, this);
        findViewById(R.id.statusRetry).setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.invoke();
            }
        });
    }

    public void setRetryListener(Function0<?> retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * FAILED shows the message with failed text and the retry button. EMPTY shows the empty text
     * and no button. LOADING shows only the spinner. A code outside 0 to 3, such as 5, displays
     * like EMPTY.
     */
    public void show(int status) {
        setVisibility(status == DONE ? GONE : VISIBLE);
        findViewById(R.id.statusProgress).setVisibility(status == LOADING ? VISIBLE : GONE);
        TextView message = findViewById(R.id.statusMessage);
        message.setVisibility(status == LOADING ? GONE : VISIBLE);
        message.setText(status == FAILED ? R.string.status_failed : R.string.status_empty);
        findViewById(R.id.statusRetry).setVisibility(status == FAILED ? VISIBLE : GONE);
    }
}
