/*
 * Binds course comments into list rows built from one item layout. For each comment it loads the
 * avatar as a circular image, gives the reply box a rounded background, and fills in the star
 * rating, nickname, comment text and the creation day. The date formatter is a field, so every row
 * bound by this adapter reuses the same instance.
 */
package com.dalteren.school.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import basic.common.util.UiUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.dalteren.school.R;
import com.dalteren.school.model.bean.course.CourseComment;
import com.dalteren.school.util.ShapeUtil;
import com.dalteren.school.util.TextTools;

import java.text.SimpleDateFormat;

public class CourseCommentAdapter extends BaseQuickAdapter<CourseComment, BaseViewHolder> {
    /**
     * Renders createTime as four-digit year, month and day separated by dashes, with no time of
     * day.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public CourseCommentAdapter() {
        super(R.layout.fragment_course_detail_comment_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseComment item) {
        ImageView iv = helper.getView(R.id.iv_course_detail_comment_user_pic);
        TextView textView = helper.getView(R.id.tv_course_detail_comment_teacher_reply);
        RatingBar ratingBar = helper.getView(R.id.rb_course_detail_comment);
        if(item.getAvatar()==null){
            Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().circleCrop()).into(iv);
        }else{
            Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().circleCrop()).into(iv);
        }
        // The reply box gets a rounded background with corner value 5, filled from the reply
        // background colour resource.
        textView.setBackground(ShapeUtil.commonShape(mContext, 5, -1, R.color.course_comment_reply_bg_color, -1));
        // The reply line is the comment text behind a fixed bracketed prefix, with two colour
        // resources handed to TextTools for styling.
        TextTools.setTextMutilColor(mContext, textView, "李老师", "【回复】" + item.getComment(), R.color.main_bottom_sel_color, R.color.pop_item_text_color);
        ratingBar.setStar(item.getScore());
        // Nickname and comment pass through UiUtil.getUnNullVal before reaching setText.
        // createTime is handed straight to DateFormat.format, which rejects null, so every comment
        // must carry a time.
        helper.setText(R.id.name, UiUtil.getUnNullVal(item.getNickName()))
                .setText(R.id.content, UiUtil.getUnNullVal(item.getComment()))
                .setText(R.id.time, format.format(item.getCreateTime()));
    }

}
