// Stand-in for the XPopup library's XPopup builder, written for this app: only the members it calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Entry point of the popups. */
public class XPopup {
    /** Collects the anchor and callback and hands them to a custom popup. */
    public static class Builder {
        private View atView;
        private XPopupCallback callback;

        public Builder(Context context) {
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** The popup is always full width, so this changes nothing. */
        public Builder isCenterHorizontal(boolean center) {
            return this;
        }

        /** Accepted and ignored: the popups have no text input. */
        public Builder autoOpenSoftInput(boolean open) {
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.atView = atView;
            popupView.callback = callback;
            return popupView;
        }
    }
}
