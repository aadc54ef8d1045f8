/*
 * Shows home-page course cards, with a caller-supplied toggle view that folds a long list down to
 * four cards. The constructor and setNewData set up that toggle in the same way. Lists of more
 * than four courses start folded and show the expand label; null or shorter lists hide the toggle.
 * getItemCount reads the toggle's visibility and tag to decide how many rows exist.
 */
package com.dalteren.school.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import basic.common.util.UiUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;
import com.dalteren.school.model.bean.course.CourseBean;
import com.dalteren.school.util.GlideUtil;
import com.dalteren.school.util.TextTools;

import java.util.List;

public class HomeCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    /**
     * The caller's toggle view must contain R.id.tv for the label and R.id.ic for the icon. Its
     * tag doubles as the folded flag.
     */
    View wrap;
    /**
     * Kept beside the base adapter's list so getItemCount can size against it.
     */
    List<CourseBean> data;

    public HomeCourseAdapter(List<CourseBean> data, View wrap) {
        super(R.layout.fragment_home_course_item, data);
        this.wrap = wrap;
        this.data = data;
        // For example, six courses give the expand label "点击展开", tag "1", and four visible cards.
        // Three courses hide the toggle and show all three.
        if (data != null && data.size() > 4) {
            ((TextView) wrap.findViewById(R.id.tv)).setText("点击展开");
            ((ImageView) wrap.findViewById(R.id.ic)).setImageResource(R.drawable.zhankai);
            wrap.setTag("1");
            // The label is chosen from the tag before the tag is flipped. A tap while folded shows
            // the collapse label, clears the tag and shows every card; the next tap restores the
            // expand label, the tag and four cards.
            wrap.setOnClickListener(v -> {
                ((TextView) wrap.findViewById(R.id.tv)).setText(wrap.getTag() == null ? "点击展开" : "点击收起");
                ((ImageView) wrap.findViewById(R.id.ic)).setImageResource(wrap.getTag() == null ? R.drawable.zhankai : R.drawable.shouqi);
                if (wrap.getTag() == null) {
                    wrap.setTag("1");
                } else {
                    wrap.setTag(null);
                }
                notifyDataSetChanged();
            });
        } else {
            // The constructor never sets the toggle visible. Only setNewData brings it back after
            // a short list hid it.
            wrap.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewData(List<CourseBean> data) {
        super.setNewData(data);
        // The new list replaces the field so getItemCount counts the new data and not the old
        // list.
        this.data = data;
        if (data != null && data.size() > 4) {
            ((TextView) wrap.findViewById(R.id.tv)).setText("点击展开");
            ((ImageView) wrap.findViewById(R.id.ic)).setImageResource(R.drawable.zhankai);
            wrap.setTag("1");
            // Needed because an earlier short or null list may have hidden the toggle.
            wrap.setVisibility(View.VISIBLE);
            wrap.setOnClickListener(v -> {
                ((TextView) wrap.findViewById(R.id.tv)).setText(wrap.getTag() == null ? "点击展开" : "点击收起");
                ((ImageView) wrap.findViewById(R.id.ic)).setImageResource(wrap.getTag() == null ? R.drawable.zhankai : R.drawable.shouqi);
                if (wrap.getTag() == null) {
                    wrap.setTag("1");
                } else {
                    wrap.setTag(null);
                }
                notifyDataSetChanged();
            });
        } else {
            wrap.setVisibility(View.GONE);
        }
    }

    // a non-null tag on the toggle view means the list is collapsed to four items
    @Override
    public int getItemCount() {
        // The toggle is visible only when the list has more than four items, so the folded count
        // of 4 never exceeds the data size.
        if (wrap.getVisibility() == View.GONE)return data!=null ? data.size():0;
       else return wrap.getTag() != null ? 4 : data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        ImageView h = helper.getView(R.id.iv_course_image);
        // The cover falls back to courseAddress when pic is null.
        GlideUtil.loadRoundImage(mContext, item.getPic() != null ? item.getPic() : item.getCourseAddress(), 5, h);
        // Money "1" shows the free badge and hides the price block; any other value does the
        // opposite.
        helper.setText(R.id.tv_course_name, item.getName())
                .setText(R.id.teacher, UiUtil.getUnNullVal(item.getTeacherName()))
                .setText(R.id.orgName, UiUtil.getUnNullVal(item.getOrgName()))
                .setGone(R.id.priceWrap,!"1".equals(item.getMoney()))
                .setGone(R.id.free,"1".equals(item.getMoney()));
        if (!"1".equals(item.getMoney())) {
            TextView tv = helper.getView(R.id.tv_course_oldprice);
            TextTools.setMidLine(tv);
            // Prices get a yuan sign in front; the original price is struck through above via
            // TextTools.setMidLine.
            helper.setText(R.id.tv_course_newprice, "¥" + item.getPrice());
            helper.setText(R.id.tv_course_oldprice, "¥" +  item.getCoursePrice());
        }
    }
}
