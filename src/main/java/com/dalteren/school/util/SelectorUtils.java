/*
 * Builds color and drawable selectors keyed on the checked state and installs them on a
 * CompoundButton, so its text or icon changes when the button is checked.
 */
package com.dalteren.school.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CompoundButton;

public class SelectorUtils {

    public static void setSelectorColor(CompoundButton textView, int unSelectColor, int selectColor) {
        // ColorStateList uses the first state set that matches, so the empty set placed last acts
        // as the fallback and gets the unchecked color.
        int[] colors = new int[]{unSelectColor, selectColor, unSelectColor};
        int[][] states = new int[3][];
        // 未选中状态
        states[0] = new int[]{-android.R.attr.state_checked};
        // 选中状态
        states[1] = new int[]{android.R.attr.state_checked};
        // 空状态
        states[2] = new int[]{};

        ColorStateList colorStateList = new ColorStateList(states, colors);
        textView.setTextColor(colorStateList);
    }

    public static void setSelectorDrawable(CompoundButton textView, Drawable unSelectDrawable, Drawable selectDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selectDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, unSelectDrawable);

        // The relative setter's slots are start, top, end, bottom, so this puts the icon above the
        // text at its intrinsic size.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, stateListDrawable, null, null);
    }



    public static void setSelectorDrawable(CompoundButton compoundButton, DIRECTION direction, Drawable unSelectDrawable, Drawable selectDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selectDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, unSelectDrawable);

        // LEFT and RIGHT fill the start and end slots, which swap sides in a right-to-left layout.
        switch (direction) {
            case TOP:
                compoundButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, stateListDrawable, null, null);
                break;
            case BOTTOM:
                compoundButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, stateListDrawable);
                break;
            case LEFT:
                compoundButton.setCompoundDrawablesRelativeWithIntrinsicBounds(stateListDrawable, null, null, null);
                break;
            case RIGHT:
                compoundButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, stateListDrawable, null);
                break;
            default://do nothing
                break;
        }

    }

    /**
     * Package-private, so only callers in this package can choose a side.
     */
    enum DIRECTION {
        LEFT, RIGHT, TOP, BOTTOM
    }
}
