// Stand-in for the ConvenientBanner library's CBViewHolderCreator, written for this app: only the members it calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Gives the page layout and a holder for each inflated page. */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
