// Stand-in for Glide's entry point: a request that decodes with BitmapFactory.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    public static k_2 d(Context context) {
        return new k_2();
    }
}
