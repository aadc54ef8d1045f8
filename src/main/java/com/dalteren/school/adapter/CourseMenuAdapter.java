/*
 * Renders a course menu as an expandable list of chapter rows (TYPE_PARENT) with lesson rows
 * (TYPE_CHILD) beneath them. Each lesson row shows its live status, whether it is highlighted at
 * adapter position pos, and its download state, which comes from a map filled from
 * VideoDownloadBean records stored through LiteOrm. setProgress refreshes only the lesson rows
 * whose vid appears in a progress key. The first time the lesson with the requested vid is bound,
 * it becomes selected and the fragment is asked to load its address. getNext steps from pos to the
 * following lesson, skipping at most one chapter row.
 */
package com.dalteren.school.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalteren.school.R;
import com.dalteren.school.app.App;
import com.dalteren.school.bean.CourseMenuChildBean;
import com.dalteren.school.bean.CourseMenuParentBean;
import com.dalteren.school.model.bean.VideoDownloadBean;
import com.dalteren.school.ui.activity.CourseDetailActivity;
import com.dalteren.school.ui.fragment.CourseDetailMenuFragment;
import com.dalteren.school.util.ShapeUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseMenuAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_PARENT = 1;
    public static final int TYPE_CHILD = 2;
    /**
     * Adapter position of the highlighted lesson. It counts chapter rows too, because it is
     * compared with getAdapterPosition.
     */
    private int pos = 1;
    /**
     * Maps a lesson vid to its stored download status. Status 1 is shown as finished, any other
     * stored value as in progress, and a missing key as not downloaded.
     */
    private final Map<Integer, Integer> map = new HashMap<>();
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The vid to select on first bind. It is set to -1 once matched, so the selection happens only
     * once.
     */
    private int vid ;
    private final CourseDetailMenuFragment fragment;

    public CourseMenuAdapter(CourseDetailMenuFragment c, List<MultiItemEntity> data, int vid) {
        super(data);
        addItemType(TYPE_PARENT, R.layout.fragment_course_detail_menu_parent_item);
        addItemType(TYPE_CHILD, R.layout.fragment_course_detail_menu_child_item);
        this.vid = vid;
        this.fragment = c;
        getDownload();
    }

    public int getPos() {
        return pos;
    }

    /**
     * Every row is redrawn, because both the old and the new highlighted row change colour and
     * weight.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * A single percentage string shared by every in-progress lesson row; it is not stored per
     * video.
     */
    private String progressInfo ;
    /**
     * Set during binding once any lesson with a stored download record is bound. setProgress does
     * nothing until then.
     */
    private boolean hasDowning ;

    /**
     * Takes the numeric id after "?vid=" from the key. For example, "...?vid=42" with progress
     * 0.375 gives id 42 and progressInfo "37%", since the int cast truncates 37.5. It then redraws
     * every lesson row whose vid is 42 and whose status is non-null.
     */
    public void setProgress(String vid, float progress) {
        if(hasDowning && vid!=null){
            if(vid.indexOf("?vid=")==-1)
                return;
            String[] split = vid.split("\\?vid=");
            int id = -1;
            if(split!=null && split.length>1){
                try{
                    id = Integer.parseInt(split[1]);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A missing, non-numeric, zero or negative id leaves the list untouched.
            if(id<=0)
                return;
            progressInfo = ((int)(progress*100)) + "%";
            for(int i = 0;i<getData().size();i++){
                MultiItemEntity bean = getData().get(i);
                if (bean instanceof CourseMenuChildBean) {
                    CourseMenuChildBean child = (CourseMenuChildBean) bean;
                    if (child != null && child.getVid()>0 && child.getStatus()!=null &&  id == child.getVid()) {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the map from scratch. If several records share a vid, the one returned later
     * overwrites the earlier one.
     */
    public void getDownload(){
        map.clear();
        List<VideoDownloadBean> query = App.getLiteOrm().query(VideoDownloadBean.class);
        for (VideoDownloadBean bean : query) {
            map.put(bean.getVid(), bean.getStatus());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_PARENT:
                final CourseMenuParentBean parentBean = (CourseMenuParentBean) item;
                helper.setText(R.id.tv_course_detail_menu_name, parentBean.getChapter()).
                        setImageResource(R.id.iv_course_detail_menu_operation, parentBean.isExpanded() ? R.mipmap.answer_square_up : R.mipmap.answer_square_down)
                        .setGone(R.id.bottom, parentBean.isExpanded());
                // The position is read at click time rather than bind time, because expanding or
                // collapsing an earlier chapter shifts the rows below it.
                helper.itemView.setOnClickListener(v -> {
                    int i = helper.getAdapterPosition();
                    if (parentBean.isExpanded()) {
                        // The false argument expands or collapses without animation.
                        collapse(i, false);
                    } else expand(i, false);
                });
                break;
            case TYPE_CHILD:
                final CourseMenuChildBean childBean = (CourseMenuChildBean) item;
                TextView tag = helper.getView(R.id.tv_course_detail_menu_tag);
                // The free tag shows if the lesson's own free flag is 1, or if the static
                // CourseDetailActivity.isFree is set.
                tag.setVisibility(childBean.getFree() == 1 || CourseDetailActivity.isFree ? View.VISIBLE : View.GONE);
                tag.setBackground(ShapeUtil.commonShape(mContext, 2, 1, -1, R.color.home_course_free_color));
                // Status codes used here: "0" shows no live line, "1" means not started and shows
                // the start time, "2" means live now, and "3" means ended with replay. Any other
                // non-"0" value, null included, falls through to the live-now text.
                helper.setGone(R.id.liveInfo,!"0".equals(childBean.getStatus()));
                TextView title = helper.getView(R.id.tv_course_detail_menu_title);
                title.setText(childBean.getIndex()+"、"+childBean.getBar());
                // The row at pos is drawn in blue and bold, and every other row in dark grey and
                // regular weight.
                title.setTextColor(Color.parseColor(helper.getAdapterPosition() == pos ? "#1882FF" : "#252525"));
                title.setTypeface(helper.getAdapterPosition() == pos ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                if(!"0".equals(childBean.getStatus())){
                    helper.setText(R.id.liveInfo,
                            "3".equals(childBean.getStatus()) ? "已结束，点击回放" : ("1".equals(childBean.getStatus()) ? "未开始:直播"+format.format(childBean.getStartTime()) :"直播中"));
                    }
                if("2".equals(childBean.getStatus())){
                    ImageView liveImg = helper.getView(R.id.liveImg);
                    liveImg.setVisibility(View.VISIBLE);
                    // Glide loads the live drawable so an animated image can play.
                    Glide.with(liveImg).load(R.drawable.live).into(liveImg);
                }else{
                    helper.getView(R.id.liveImg).setVisibility(View.GONE);
                }
                helper.setBackgroundColor(R.id.root, helper.getAdapterPosition() == pos ? Color.parseColor("#f8f8f8") : Color.WHITE);
                ImageView ivDownload = helper.getView(R.id.download);
                // tvProgress is hidden first so a recycled view never shows progress from another
                // lesson.
                helper.setGone(R.id.tvProgress,false);
                // Lessons that have not started or are live now get no download button and no
                // click registration.
                if("1".equals(childBean.getStatus()) || "2".equals(childBean.getStatus())){
                    ivDownload.setVisibility(View.GONE);
                }else{
                    ivDownload.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.download);
                    Integer downloadStatus = map.get(childBean.getVid());
                    // Status 1 shows the finished icon, a missing record shows the download icon,
                    // and any other stored status shows the downloading icon.
                    ivDownload.setImageResource(downloadStatus!=null && downloadStatus == 1 ? R.mipmap.download_ok : (downloadStatus==null ? R.mipmap.download :R.mipmap.downloading));
                   if(downloadStatus!=null && downloadStatus!=1){
                       helper.setGone(R.id.tvProgress,true);
                       helper.setText(R.id.tvProgress,progressInfo == null ? "":progressInfo);
                   }
                   // Any stored record, finished or not, turns on setProgress.
                   if(downloadStatus!=null)
                   hasDowning = true;
                }

                // select the requested video once and load its address
                if(vid>0 && vid == childBean.getVid()){
                    // Clearing vid keeps later rebinds of the same row from calling getAddress
                    // again.
                    vid = -1;
                    pos = helper.getAdapterPosition();
                    // Posting defers the address load and full refresh until after the current
                    // bind. Calling notifyDataSetChanged from inside convert would run while
                    // RecyclerView is still laying out rows.
                    tag.post(() -> {
                            fragment.getAddress(childBean,false);
                            notifyDataSetChanged();
                    });
                }
                break;

        }
    }

    /**
     * Returns the position after pos, or the one after that if pos + 1 is a chapter row. With 10
     * rows and pos 3, it returns 5 when row 4 is a chapter and 4 otherwise. When pos is at or past
     * the item count it returns -1.
     */
    public int getNext(){
        if(pos<getItemCount()){
            if(pos + 1 < getItemCount() && getItem(pos+1).getItemType() == TYPE_PARENT){
                   return pos + 2;
            }else{
               return pos + 1;
            }
        }else{
            return -1;
        }
    }

}
