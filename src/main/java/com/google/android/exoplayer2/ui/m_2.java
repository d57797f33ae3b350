package com.google.android.exoplayer2.ui;

/**
 * The home page keeps one as its result listener and never calls it; the setup result reaches the page
 * through its ActivityResultHandler.
 */
public final class m_2 {
    public m_2(Object target, int which) {
    }
}
