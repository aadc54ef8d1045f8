// Stand-in for the hedgehog RatingBar library, written for this app: only the members it calls.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Five round stars, filled amber or empty grey; tapping star i rates i+1 and reports it. */
public class RatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setPadding(size / 8, 0, size / 8, 0);
            int count = i + 1;
            star.setOnClickListener(v -> {
                setStar(count);
                if (listener != null) listener.onRatingChange(count);
            });
            addView(star, new LayoutParams(size, size));
        }
        setStar(0);
    }

    /** Fills the first count stars (whole stars only). */
    public void setStar(float count) {
        for (int i = 0; i < 5; i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i + 1 <= count ? 0xFFFFB400 : 0xFFDDDDDD);
            ((ImageView) getChildAt(i)).setImageDrawable(d);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
