package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/**
 * A theme as the server describes it.
 */
public class Theme implements Serializable {
    public String name;
    public String key;
    public String pkg_name;
    public String preview;
    public String previewCompress;
    public String download_url;
}
