package com.google.android.exoplayer2.ui;

/**
 * The home page keeps one as its result listener and never calls it; the setup result reaches the page
 * through its ActivityResultHandler.
 */
public final class ResultListener {
    public ResultListener(Object target, int which) {
    }
}
