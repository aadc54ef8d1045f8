package com.dalteren.school.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class ShapeUtil {
    /**
     * 设置圆角边框背景
     *
     * @param context
     * @param radio       圆角半径
     * @param px          边框大小
     * @param color       填充色
     * @param strokeColor 边框颜色
     */

    public static GradientDrawable commonShape(Context context, int radio, int px, int color,int strokeColor) {
        // Here color and strokeColor are resource ids; 0 or below means none, and a missing stroke
        // color becomes 0 (transparent).
        strokeColor = strokeColor > 0 ? context.getResources().getColor(strokeColor) : 0;

        GradientDrawable shape = new GradientDrawable();// 创建drawable
        if (color > 0) {
            shape.setColor(context.getResources().getColor(color));// 设置填充色
        }
        // Radius is given in dp; stroke width px is used as pixels as is.
        shape.setCornerRadius(DisplayUtil.dip2px(context, radio));// 设置圆角半径
        if (px > 0) {
            shape.setStroke(px, strokeColor);// 设置边框大小,颜色
        }

        return shape;
    }

    /**
     * 设置圆角边框背景
     *
     * @param context
     * @param radios      圆角半径
     * @param px          边框大小
     * @param color       填充色
     * @param strokeColor 边框颜色
     */

    public static GradientDrawable commonShape(Context context, float[] radios, int px, int color,int strokeColor) {
        strokeColor = strokeColor > 0 ? context.getResources().getColor(strokeColor) : 0;

        // GradientDrawable wants eight values: an (x, y) pair per corner in the order top-left,
        // top-right, bottom-right, bottom-left.
        float[] mRadios = new float[8];

        GradientDrawable shape = new GradientDrawable();// 创建drawable
        if (color > 0) {
            shape.setColor(context.getResources().getColor(color));// 设置填充色
        }
        if (radios != null) {
            // Each input entry is one corner, copied to both slots: entry i goes to 2i and 2i+1.
            // E.g. {4, 0, 0, 4} fills the left corners. More than four entries overruns the array;
            // fewer leave later corners at 0.
            // A copy is converted, so the caller's array keeps its dp values for reuse.
            radios = radios.clone();
            for (int i = 0; i < radios.length; i++) {
                radios[i] = DisplayUtil.dip2px(context, radios[i]);
                mRadios[2 * (i + 1) - 1] = radios[i];
                mRadios[2 * (i + 1) - 2] = radios[i];
            }
            shape.setCornerRadii(mRadios);// 设置圆角半径
        }

        if (px > 0) {
            shape.setStroke(px, strokeColor);// 设置边框大小,颜色
        }

        return shape;
    }


    /**
     * 设置圆角边框背景
     *
     * @param context
     * @param radio      圆角半径
     * @param px         边框大小
     * @param color      填充色
     * @param srokeColor 边框颜色
     */

    public static GradientDrawable commonColorShape(Context context, int radio, int px, int color,int srokeColor) {

        GradientDrawable shape = new GradientDrawable();// 创建drawable
        // Here color is an ARGB value, not a resource id; -1 skips the fill, and px of -1 skips
        // the stroke.
        if (color != -1) {
            shape.setColor(color);// 设置填充色
        }

        shape.setCornerRadius(DisplayUtil.dip2px(context, radio));// 设置圆角半径
        if (px != -1) {
            shape.setStroke(px, srokeColor);// 设置边框大小,颜色
        }

        return shape;
    }

    /**
     * 设置不规则圆角背景
     *
     * @param context
     * @param radios      float组成的数组，具体参照四个角度，代表四个圆角半径
     * @param px          边框大小
     * @param color       填充色
     * @param strokeColor 边框颜色
     */

    public static GradientDrawable commonColorShape(Context context, float[] radios, int px, int color,int strokeColor) {

        float[] mRadios = new float[8];

        GradientDrawable shape = new GradientDrawable();// 创建drawable
        // 0 skips the fill and px of 0 skips the stroke.
        if (color != 0) {
            shape.setColor(color);// 设置填充色
        }

        if (radios != null) {
            radios = radios.clone();
            for (int i = 0; i < radios.length; i++) {
                radios[i] = DisplayUtil.dip2px(context, radios[i]);
                mRadios[2 * (i + 1) - 1] = radios[i];
                mRadios[2 * (i + 1) - 2] = radios[i];
            }
            shape.setCornerRadii(mRadios);// 设置圆角半径
        }
        if (px != 0) {
            shape.setStroke(px, strokeColor);// 设置边框大小,颜色
        }

        return shape;
    }

    public static GradientDrawable setHomeHeadBg(Context c, int startC, int endC) {
        float radios[] = new float[8];
        int colors[] = new int[]{startC, endC};// 分别为开始颜色，结束颜色
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);

        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);// 设置为线性渐变

        // Indices 4 to 7 are the bottom-right and bottom-left corners: both get a 100 dp radius
        // while the top corners stay square.
        radios[4] = DisplayUtil.dip2px(c, 100.0F);
        radios[5] = DisplayUtil.dip2px(c, 100.0F);
        radios[6] = DisplayUtil.dip2px(c, 100.0F);
        radios[7] = DisplayUtil.dip2px(c, 100.0F);
        shape.setCornerRadii(radios);
        return shape;
    }

    public static GradientDrawable setHomeHeadBg(int startC, int endC) {
        int colors[] = new int[]{startC, endC};// 分别为开始颜色，结束颜色
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);// 设置为线性渐变
        return shape;
    }

    /**
     * shape类型 圆角+所点击不同的两种颜色
     *
     * @param context
     * @param radius
     * @param select
     * @param normal
     */

    public static StateListDrawable commonSelector(Context context, int radius, int select, int normal) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtil.dip2px(context, radius));
        drawable.setColor(context.getResources().getColor(select));
        // Checked shows select, unchecked shows normal; both are color resource ids and share one
        // dp radius.
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, drawable);
        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setCornerRadius(DisplayUtil.dip2px(context, radius));
        drawable2.setColor(context.getResources().getColor(normal));
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, drawable2);
        return stateListDrawable;


    }

    /**
     * 获取圆角数组，float组成的数组，具体参照四个角度，代表四个圆角半径
     */
    public static float[] getRadios(int whichPosition, float cornerRadius) {

        // 1 - 下标0、3  2 - 下标1、2  3 - 下标0、1  4 - 下标2、3  其他直角
        float[] radios2 = new float[4];


        for (int i = 0; i < radios2.length; i++) {
            if (whichPosition == 1) {
                radios2[0] = cornerRadius;
                radios2[1] = 0;
                radios2[2] = 0;
                radios2[3] = cornerRadius;
            } else if (whichPosition == 2) {
                radios2[0] = 0;
                radios2[1] = cornerRadius;
                radios2[2] = cornerRadius;
                radios2[3] = 0;
            } else if (whichPosition == 3) {
                radios2[0] = cornerRadius;
                radios2[1] = cornerRadius;
                radios2[2] = 0;
                radios2[3] = 0;
            } else if (whichPosition == 4) {
                radios2[0] = 0;
                radios2[1] = 0;
                radios2[2] = cornerRadius;
                radios2[3] = cornerRadius;
            }
        }

        return radios2;
    }


}
