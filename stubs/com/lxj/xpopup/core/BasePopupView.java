// Stand-in for the XPopup library's BasePopupView, written for this app: only the members it calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Popup content: on first show it inflates getImplLayoutId() into itself and calls onCreate, then
 * it shows in a full-width PopupWindow under the anchor.
 */
public abstract class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder. */
    public View atView;
    public XPopupCallback callback;
    private PopupWindow window;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public void show() {
        if (window == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            window = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setOutsideTouchable(true);
            window.setOnDismissListener(() -> {
                if (callback != null) callback.onDismiss();
            });
            onCreate();
        }
        if (window.isShowing()) return;
        window.showAsDropDown(atView);
        if (callback != null) callback.onShow();
    }

    public void dismiss() {
        if (window != null) window.dismiss();
    }
}
