// Stand-in for the XPopup library's XPopupCallback, written for this app: only the members it calls.
package com.lxj.xpopup.interfaces;

/** Told when a popup shows and when it closes. */
public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
