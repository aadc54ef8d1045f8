package com.dalteren.school.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadRoundImage(Context context, String url, int dp, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().transform(new GlideRoundTransform(dp))).into(imageView);
    }
}
