// Stand-in for Glide's entry point: a request that decodes with BitmapFactory.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestBuilder with(Context context) {
        return new RequestBuilder();
    }
}
