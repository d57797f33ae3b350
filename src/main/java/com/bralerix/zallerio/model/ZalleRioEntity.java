package com.bralerix.zallerio.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer with cool fonts.
 */
public class ZalleRioEntity {
    private final List<ZalleRioResouce> list = new ArrayList<>();

    public List<ZalleRioResouce> getList() {
        return list;
    }
}
