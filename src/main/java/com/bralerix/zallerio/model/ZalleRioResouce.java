package com.bralerix.zallerio.model;

/**
 * A cool font: its preview, the sample text written in it.
 */
public class ZalleRioResouce {
    public String mPreview;
}
