/*
 * Holds a danmaku url; isEmpty is true when the url is null or empty.
 */
package com.fongmi.android.tv.bean;

import android.text.TextUtils;

public final class Danmaku {
    public String url;

    public boolean isEmpty() {
        return TextUtils.isEmpty(url);
    }

    public String getUrl() {
        return url;
    }
}
