package com.dalteren.school.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class ShapeUtil {
    /**
     * 设置圆角边框背景
     *
     * @param context
     * @param radius      圆角半径
     * @param px          边框大小
     * @param color       填充色
     * @param strokeColor 边框颜色
     */

    public static GradientDrawable commonShape(Context context, int radius, int px, int color,int strokeColor) {
        // Here color and strokeColor are resource ids; 0 or below means none, and a missing stroke
        // color becomes 0 (transparent).
        strokeColor = strokeColor > 0 ? context.getResources().getColor(strokeColor) : 0;

        GradientDrawable shape = new GradientDrawable();// 创建drawable
        if (color > 0) {
            shape.setColor(context.getResources().getColor(color));// 设置填充色
        }
        // Radius is given in dp; stroke width px is used as pixels as is.
        shape.setCornerRadius(DisplayUtil.dip2px(context, radius));// 设置圆角半径
        if (px > 0) {
            shape.setStroke(px, strokeColor);// 设置边框大小,颜色
        }

        return shape;
    }

    /**
     * 设置圆角边框背景
     *
     * @param context
     * @param radii       圆角半径
     * @param px          边框大小
     * @param color       填充色
     * @param strokeColor 边框颜色
     */

    public static GradientDrawable commonShape(Context context, float[] radii, int px, int color,int strokeColor) {
        strokeColor = strokeColor > 0 ? context.getResources().getColor(strokeColor) : 0;

        // GradientDrawable wants eight values: an (x, y) pair per corner in the order top-left,
        // top-right, bottom-right, bottom-left.
        float[] mRadii = new float[8];

        GradientDrawable shape = new GradientDrawable();// 创建drawable
        if (color > 0) {
            shape.setColor(context.getResources().getColor(color));// 设置填充色
        }
        if (radii != null) {
            // Each input entry is one corner, copied to both slots: entry i goes to 2i and 2i+1.
            // E.g. {4, 0, 0, 4} fills the left corners. More than four entries overruns the array;
            // fewer leave later corners at 0.
            // A copy is converted, so the caller's array keeps its dp values for reuse.
            radii = radii.clone();
            for (int i = 0; i < radii.length; i++) {
                radii[i] = DisplayUtil.dip2px(context, radii[i]);
                mRadii[2 * (i + 1) - 1] = radii[i];
                mRadii[2 * (i + 1) - 2] = radii[i];
            }
            shape.setCornerRadii(mRadii);// 设置圆角半径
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
     * @param radius      圆角半径
     * @param px          边框大小
     * @param color       填充色
     * @param strokeColor 边框颜色
     */

    public static GradientDrawable commonColorShape(Context context, int radius, int px, int color,int strokeColor) {

        GradientDrawable shape = new GradientDrawable();// 创建drawable
        // Here color is an ARGB value, not a resource id; -1 skips the fill, and px of -1 skips
        // the stroke.
        if (color != -1) {
            shape.setColor(color);// 设置填充色
        }

        shape.setCornerRadius(DisplayUtil.dip2px(context, radius));// 设置圆角半径
        if (px != -1) {
            shape.setStroke(px, strokeColor);// 设置边框大小,颜色
        }

        return shape;
    }

    /**
     * 设置不规则圆角背景
     *
     * @param context
     * @param radii       float组成的数组，具体参照四个角度，代表四个圆角半径
     * @param px          边框大小
     * @param color       填充色
     * @param strokeColor 边框颜色
     */

    public static GradientDrawable commonColorShape(Context context, float[] radii, int px, int color,int strokeColor) {

        float[] mRadii = new float[8];

        GradientDrawable shape = new GradientDrawable();// 创建drawable
        // 0 skips the fill and px of 0 skips the stroke.
        if (color != 0) {
            shape.setColor(color);// 设置填充色
        }

        if (radii != null) {
            radii = radii.clone();
            for (int i = 0; i < radii.length; i++) {
                radii[i] = DisplayUtil.dip2px(context, radii[i]);
                mRadii[2 * (i + 1) - 1] = radii[i];
                mRadii[2 * (i + 1) - 2] = radii[i];
            }
            shape.setCornerRadii(mRadii);// 设置圆角半径
        }
        if (px != 0) {
            shape.setStroke(px, strokeColor);// 设置边框大小,颜色
        }

        return shape;
    }

    public static GradientDrawable setHomeHeadBg(Context c, int startC, int endC) {
        float radii[] = new float[8];
        int colors[] = new int[]{startC, endC};// 分别为开始颜色，结束颜色
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);

        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);// 设置为线性渐变

        // Indices 4 to 7 are the bottom-right and bottom-left corners: both get a 100 dp radius
        // while the top corners stay square.
        radii[4] = DisplayUtil.dip2px(c, 100.0F);
        radii[5] = DisplayUtil.dip2px(c, 100.0F);
        radii[6] = DisplayUtil.dip2px(c, 100.0F);
        radii[7] = DisplayUtil.dip2px(c, 100.0F);
        shape.setCornerRadii(radii);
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
        GradientDrawable selectDrawable = new GradientDrawable();
        selectDrawable.setCornerRadius(DisplayUtil.dip2px(context, radius));
        selectDrawable.setColor(context.getResources().getColor(select));
        // Checked shows select, unchecked shows normal; both are color resource ids and share one
        // dp radius.
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selectDrawable);
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setCornerRadius(DisplayUtil.dip2px(context, radius));
        normalDrawable.setColor(context.getResources().getColor(normal));
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, normalDrawable);
        return stateListDrawable;


    }

    /**
     * 获取圆角数组，float组成的数组，具体参照四个角度，代表四个圆角半径
     */
    public static float[] getRadii(int whichPosition, float cornerRadius) {

        // 1 - 下标0、3  2 - 下标1、2  3 - 下标0、1  4 - 下标2、3  其他直角
        float[] radii = new float[4];


        for (int i = 0; i < radii.length; i++) {
            if (whichPosition == 1) {
                radii[0] = cornerRadius;
                radii[1] = 0;
                radii[2] = 0;
                radii[3] = cornerRadius;
            } else if (whichPosition == 2) {
                radii[0] = 0;
                radii[1] = cornerRadius;
                radii[2] = cornerRadius;
                radii[3] = 0;
            } else if (whichPosition == 3) {
                radii[0] = cornerRadius;
                radii[1] = cornerRadius;
                radii[2] = 0;
                radii[3] = 0;
            } else if (whichPosition == 4) {
                radii[0] = 0;
                radii[1] = 0;
                radii[2] = cornerRadius;
                radii[3] = cornerRadius;
            }
        }

        return radii;
    }


}
