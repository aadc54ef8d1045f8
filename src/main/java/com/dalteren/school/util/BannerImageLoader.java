/*
 * Binds one banner page to a URL string: the constructor looks up the image view once, and each
 * updateUI call loads the given URL into that view through GlideUtil.
 */
package com.dalteren.school.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dalteren.school.R;

public class BannerImageLoader extends Holder<String> {

    private final Context context;
    private final ImageView imageView;

    public BannerImageLoader(Context context, View itemView) {
        super(itemView);
        // Looked up once here so every later updateUI call reuses the same view.
        imageView = itemView.findViewById(R.id.banner_content_iv);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void updateUI(String url) {
        // Each page update loads the URL again, passing 5 as given to GlideUtil.loadRoundImage.
        GlideUtil.loadRoundImage(context, url, 5, imageView);
    }
}
