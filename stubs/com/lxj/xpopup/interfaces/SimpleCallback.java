// Stand-in for the XPopup library's SimpleCallback, written for this app: only the members it calls.
package com.lxj.xpopup.interfaces;

/** XPopupCallback with empty bodies. */
public class SimpleCallback implements XPopupCallback {
    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
