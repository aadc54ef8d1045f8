/*
 * Static helpers for Android text widgets: reading and colouring TextView text, toggling password
 * masking, focusability and strike-through on views, showing the soft keyboard after a delay, and
 * reading the clipboard and manifest meta-data. The methods share no state and can be called in
 * any order. Most act directly on the view passed in and expect it to be non-null; getText,
 * showKeyboard and setMidLine are the exceptions, since they check for null.
 */
package com.dalteren.school.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class TextTools {

    private static final String TAG = "TextUtil";

    /**
     * Removes every space character, including ones inside the text, then trims other leading and
     * trailing whitespace; for example "  a b \n" becomes "ab". A null view gives null.
     */
    public static String getText(TextView textView) {
        if (textView != null) {
            return textView.getText().toString().replace(" ", "").trim();
        }
        return null;
    }

    /**
     * 显示软键盘
     * @param context
     * @param editText
     */
    public static void showKeyboard(final Context context, final EditText editText) {
        // The focus and keyboard request run 300 ms later on a Handler bound to the calling
        // thread's Looper, so this must be called from a thread with a Looper, normally the main
        // thread; a null EditText does nothing.
        if (editText != null) {
            //设置可获得焦点
            new Handler().postDelayed(() -> {
                // Focusability is restored first because requestFocus has no effect on a view that
                // cannot take focus, for instance after editTextable(false).
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                //请求获得焦点
                editText.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }, 300);
        }
    }

    /**
     * 显示密码
     */
    public static void showPassword(EditText editText, boolean bShow) {
        // HideReturnsTransformationMethod shows the characters as typed, while
        // PasswordTransformationMethod masks them.
        if (bShow) {
            // 显示密码
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 获取粘贴板的内容
     *
     * @param context
     * @return
     */
    public static String getClipContent(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item is read, as text; an empty clipboard or an item without text
        // gives "".
        ClipData clip = clipboard.getPrimaryClip();
        CharSequence text = clip == null ? null : clip.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    public static void editTextable(EditText editText, boolean editable) {
        // All three flags are switched together, so a disabled field can neither be focused by
        // keyboard or touch nor respond to clicks.
        if (!editable) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);
        } else {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setClickable(true);
        }
    }

    public static void setTextColor(Context con, TextView tv, int color) {
        // color is a colour resource id, resolved through the context's resources, not an ARGB
        // value.
        tv.setTextColor(con.getResources().getColor(color));
    }

    /**
     * 设置中划线
     *
     * @param tv
     */
    public static void setMidLine(TextView tv) {
        if (tv == null) {
            return;
        }

        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }


    public static String getApplicationMetaValue(Context context, String key) {
        ApplicationInfo applicationInfo = null;
        try {
            // GET_META_DATA is needed, otherwise metaData on the returned ApplicationInfo is not
            // filled in.
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Gives null when the key is not in the application's meta-data, or it has none.
        return applicationInfo.metaData == null ? null : applicationInfo.metaData.getString(key);
    }

    /**
     * 设置部分字等颜色值
     * @param textView
     * @param text1 //第一部分
     * @param text2 //第2部分
     * @param color1
     * @param color2
     */
    public static void setTextMutilColor(Context context,TextView textView, String text1, String text2, int color1, int color2){
        // color1 and color2 are resource ids. The first span covers [0, text1.length()) and the
        // second [text1.length(), text1.length()+text2.length()); for example "ab" and "cde" give
        // 0 to 2 and 2 to 5. Exclusive spans do not grow if text is inserted at their edges.
        SpannableString span = new SpannableString(text1+text2);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color1)), 0,
                text1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color2)), text1.length(),
                text1.length()+text2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
