/*
 * Builds and shows the app's dialogs on a shared base. showCommonDialog puts a layout into a
 * styled Dialog, stretches it to the display width, places it by the given gravity and shows it.
 * The three specific builders call it first, then look up views in the shown dialog, give them
 * ShapeUtil backgrounds and attach click or check listeners. Every method returns a dialog that is
 * already on screen, so callers keep it only to read its views or close it later.
 */
package com.dalteren.school.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteren.school.R;
import com.dalteren.school.adapter.AnswerAskCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * description： Dialog
 */
public class DialogUtil {


    /**
     * 显示页面基础Dialog
     *
     * @param activity        activity
     * @param layoutId        布局资源id
     * @param gravityPosition 显示位置
     */
    public static Dialog showCommonDialog(Activity activity, int layoutId, int gravityPosition) {
        //定义Dialog布局和参数
        Dialog commDialog = new Dialog(activity, R.style.common_dialog_style);
        commDialog.setContentView(layoutId);

        // The default display's width is used as the dialog width, in pixels.
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = manager.getDefaultDisplay();
        Window window = commDialog.getWindow();
        // Only the width is changed; the height is left to the style and the layout.
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
        // Gravity places the full-width window. In this class, prompts pass CENTER and the ask
        // sheet passes BOTTOM.
        window.setGravity(gravityPosition);
        window.setWindowAnimations(R.style.common_animation_style);

        // Back presses and outside taps cancel the dialog, and the cancel listener then dismisses
        // it. The close buttons below go through the same path by calling cancel().
        commDialog.setCancelable(true);
        commDialog.setCanceledOnTouchOutside(true);
        commDialog.setOnCancelListener(dialog -> commDialog.dismiss());
        commDialog.show();
        return commDialog;
    }


    /**
     * 回答联系老师提示Dialog
     *
     * @param activity activity
     */
    public static Dialog showAnswerTeacherTipDialog(Activity activity) {
        // A centred prompt whose only behaviour is the close icon. The content block gets a
        // ShapeUtil background built from 5 and the white color resource.
        Dialog tipDialog = showCommonDialog(activity, R.layout.dialog_answer_teacher_tip, Gravity.CENTER);

        LinearLayout mContentLl = tipDialog.findViewById(R.id.ll_answer_teacher_tip_content);
        ImageView mCancelIv = tipDialog.findViewById(R.id.iv_answer_teacher_tip_cancel);
        mContentLl.setBackground(ShapeUtil.commonShape(activity, 5, -1, R.color.base_white, -1));
        //关闭按钮
        mCancelIv.setOnClickListener(v -> tipDialog.cancel());

        return tipDialog;
    }

    /**
     * 回答提问选项弹窗
     *
     * @param activity activity
     */
    public static Dialog showAnswerAskDialog(Activity activity) {
        // A bottom sheet with two independent radio groups. One switches between the category
        // panel and the square panel; the other switches between the coin and cash amount panels.
        Dialog askDialog = showCommonDialog(activity, R.layout.dialog_answer_ask, Gravity.BOTTOM);
        RadioButton mCategoryRb = askDialog.findViewById(R.id.rb_answer_ask_category);
        RadioButton mSquareRb = askDialog.findViewById(R.id.rb_answer_ask_square);
        RadioButton mCoinRb = askDialog.findViewById(R.id.rb_answer_ask_coin);
        RadioButton mCashRb = askDialog.findViewById(R.id.rb_answer_ask_cash);

        RadioGroup mAnswerAskRg = askDialog.findViewById(R.id.rg_answer_ask);
        RadioGroup mPayWayRg = askDialog.findViewById(R.id.rg_answer_ask_payway);

        TextView mCloseTv = askDialog.findViewById(R.id.tv_answer_ask_close);

        EditText mCoinNumberEt = askDialog.findViewById(R.id.et_answer_ask_coin_number);

        EditText mCashNumberEt = askDialog.findViewById(R.id.et_answer_ask_cash_number);

        RecyclerView mCategoryRv = askDialog.findViewById(R.id.rv_answer_ask_category);

        LinearLayout mCategoryLl = askDialog.findViewById(R.id.ll_answer_ask_category);
        LinearLayout mSquareLl = askDialog.findViewById(R.id.ll_answer_ask_square);

        LinearLayout mCoinLl = askDialog.findViewById(R.id.ll_answer_ask_coin);
        LinearLayout mCashLl = askDialog.findViewById(R.id.ll_answer_ask_cash);

        // Both amount inputs get the same ShapeUtil background, built from 1 and the line color
        // resource.
        mCoinNumberEt.setBackground(ShapeUtil.commonShape(activity, -1, 1, -1, R.color.answer_inform_line_color));
        mCashNumberEt.setBackground(ShapeUtil.commonShape(activity, -1, 1, -1, R.color.answer_inform_line_color));

        mCloseTv.setBackground(ShapeUtil.commonShape(activity, 20, -1, R.color.answer_ask_btn_bg_color, -1));

        // Each radio button gets a normal and a selected drawable. The two payment buttons pass
        // DIRECTION.LEFT, while the two tab buttons use the overload without a direction.
        SelectorUtils.setSelectorDrawable(mCategoryRb, activity.getResources().getDrawable(R.mipmap.answer_ask_category_nor), activity.getDrawable(R.mipmap.answer_ask_category_sel));
        SelectorUtils.setSelectorDrawable(mSquareRb, activity.getResources().getDrawable(R.mipmap.answer_ask_square_nor), activity.getDrawable(R.mipmap.answer_ask_square_sel));
        SelectorUtils.setSelectorDrawable(mCoinRb, SelectorUtils.DIRECTION.LEFT, activity.getResources().getDrawable(R.mipmap.answer_ask_payway_nor), activity.getDrawable(R.mipmap.answer_ask_payway_sel));
        SelectorUtils.setSelectorDrawable(mCashRb, SelectorUtils.DIRECTION.LEFT, activity.getResources().getDrawable(R.mipmap.answer_ask_payway_nor), activity.getDrawable(R.mipmap.answer_ask_payway_sel));

        mCloseTv.setOnClickListener(v -> askDialog.cancel());
        // Fixed labels for the category grid, shown four per row by the layout manager below.
        List<String> categoryList = new ArrayList<>();
        categoryList.add("全部");
        categoryList.add("西门子");
        categoryList.add("戴姆勒");
        categoryList.add("宝马");
        categoryList.add("宝马");

        AnswerAskCategoryAdapter askCategoryAdapter = new AnswerAskCategoryAdapter(categoryList);
        mCategoryRv.setLayoutManager(new GridLayoutManager(activity, 4));
        mCategoryRv.setAdapter(askCategoryAdapter);

        // Checking one tab shows its panel and hides the other. Any other id leaves both as they
        // are, so before the first check, visibility is whatever the layout sets.
        mAnswerAskRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_answer_ask_category:
                    mCategoryLl.setVisibility(View.VISIBLE);
                    mSquareLl.setVisibility(View.GONE);
                    break;
                case R.id.rb_answer_ask_square:
                    mCategoryLl.setVisibility(View.GONE);
                    mSquareLl.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }
        });

        // Works the same way for payment: the coin and cash panels are never both made visible by
        // this listener.
        mPayWayRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_answer_ask_coin:
                    mCoinLl.setVisibility(View.VISIBLE);
                    mCashLl.setVisibility(View.GONE);
                    break;
                case R.id.rb_answer_ask_cash:
                    mCoinLl.setVisibility(View.GONE);
                    mCashLl.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }
        });

        return askDialog;
    }

    /**
     * 显示课程评论输入Dialog
     */
    public static Dialog showCourseCommentDialog(Activity activity) {
        // A centred comment prompt. The input gets a ShapeUtil background built from 5, 1 and a
        // line color, and the content block one built from 5 and white.
        Dialog courseCommentDialog = showCommonDialog(activity, R.layout.dialog_course_comment, Gravity.CENTER);
        EditText mInputEt = courseCommentDialog.findViewById(R.id.et_dialog_input);
        LinearLayout mContentLl = courseCommentDialog.findViewById(R.id.ll_dialog_content);

        TextView mCancelTv = courseCommentDialog.findViewById(R.id.tv_dialog_cancel);
        TextView mPublishTv = courseCommentDialog.findViewById(R.id.tv_dialog_publish);

        mInputEt.setBackground(ShapeUtil.commonShape(activity, 5, 1, -1, R.color.course_comment_input_line_color));
        mContentLl.setBackground(ShapeUtil.commonShape(activity, 5, -1, R.color.base_white, -1));
        // Cancelling also runs the dismissing cancel listener set in showCommonDialog.
        mCancelTv.setOnClickListener(v -> courseCommentDialog.cancel());
        mPublishTv.setOnClickListener(v -> courseCommentDialog.cancel());
        return courseCommentDialog;
    }
}
