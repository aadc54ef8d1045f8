/*
 * Shows a paged list of comments for the course named by the host activity, and lets a logged-in
 * user who may study the course post a rated comment through a dialog. Pull-to-refresh resets
 * nextPage to 1, and the adapter's load-more callback requests the following page. Both go through
 * load, which moves nextPage forward only when a full page comes back. A successful submit closes
 * the dialog and reloads from page one. The host must implement ICourseInfo, and the publish
 * button also casts it to CourseDetailActivity.
 */
package com.dalteren.school.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataFragment;
import basic.common.model.BaseBean;
import basic.common.util.UiUtil;
import basic.common.util.net.RetrofitHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hedgehog.ratingbar.RatingBar;
import com.dalteren.school.R;
import com.dalteren.school.adapter.CourseCommentAdapter;
import com.dalteren.school.model.api.CourseApi;
import com.dalteren.school.model.bean.PageBean;
import com.dalteren.school.model.bean.course.CourseComment;
import com.dalteren.school.model.manager.UserModel;
import com.dalteren.school.ui.activity.CourseDetailActivity;
import com.dalteren.school.ui.course.ICourseInfo;
import com.dalteren.school.util.DialogUtil;
import com.dalteren.school.util.ShapeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailCommentFragment extends BaseDataFragment implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
  private ICourseInfo iCourseInfo;
  private CourseCommentAdapter courseCommentAdapter;
  protected SwipeRefreshLayout mSwipeRefreshLayout;
  /**
   * Set to 1 by onRefresh and raised only after a full page succeeds, so a short page leaves it
   * unchanged.
   */
  private int nextPage;//下一次加载的页数
  /**
   * Also the end-of-list threshold: any page with fewer items than this stops further load-more
   * requests.
   */
  private final int PAGE_SIZE = 20;
  private Dialog mDialog;
  /**
   * Last value reported by the dialog's rating bar; showDialog resets it to 0, and 0 means no
   * rating chosen yet.
   */
  private float ratingNum;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Throws ClassCastException if the host activity does not implement ICourseInfo.
    iCourseInfo = (ICourseInfo) getActivity();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Returning the cached view means initView, and with it the first load, runs only once per
    // fragment instance.
    if (rootView != null) return rootView;
    rootView =
        inflater.inflate(R.layout.fragment_course_detail_comment, container, false);
    initView();
    return rootView;
  }

  @Override
  protected String getCustomTitle() {
    return null;
  }

  protected void initView() {

    rootView.findViewById(R.id.tv_course_detail_comment_publish).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(!UserModel.isLogin()){
          UiUtil.toast("请先登录");
          return;
        }
        // Assumes the host is a CourseDetailActivity.
        if(((CourseDetailActivity)getActivity()).needBuy()){
          UiUtil.toast("尚未学习此课程!");
          return;
        }
        showDialog();
      }
    });


    RecyclerView mRecyclerView = rootView.findViewById(R.id.rv_course_detail_comment);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    courseCommentAdapter = new CourseCommentAdapter();
    courseCommentAdapter.setOnLoadMoreListener(this, mRecyclerView);
    mRecyclerView.setAdapter(courseCommentAdapter);
    mSwipeRefreshLayout = rootView.findViewById(R.id.mSwipeRefreshLayout);
    UiUtil.setSwipeColor(mSwipeRefreshLayout);
    mSwipeRefreshLayout.setOnRefreshListener(this);
    // First load of page one; it also sets nextPage, which starts at 0 otherwise.
    onRefresh();
  }

  @Override
  public void onRefresh() {
    nextPage = 1;
    load();
  }

  @Override
  public void onLoadMoreRequested() {
    load();
  }

  protected void load() {
    // Remembers which page this request asked for, so a reply can be checked against nextPage
    // after a refresh has reset it.
    final int page = nextPage;
    composite(
        RetrofitHelper.create(CourseApi.class).courseComment(iCourseInfo.getCourseId(), nextPage, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new BaseCallback<BaseBean<PageBean<CourseComment>>>(null) {
          @Override
          public void onSuccess(BaseBean<PageBean<CourseComment>> baseBean) {
            // A page answered after a refresh asked for another one is stale.
            if (page != nextPage) return;
            // Page one replaces the adapter's data and stops the refresh spinner; later pages
            // append.
            if (nextPage == 1) {
              // An empty or missing first page installs the "no comments" empty view, which
              // setNewData then shows.
              if (baseBean.getData() == null || baseBean.getData().getList() == null || baseBean.getData().getList().size() == 0) {
                setEmptyView(false);
              }
              courseCommentAdapter.setNewData(baseBean.getData() == null ? null : baseBean.getData().getList());
              mSwipeRefreshLayout.setRefreshing(false);
            } else if (baseBean.getData() != null && baseBean.getData().getList() != null) {
              courseCommentAdapter.addData(baseBean.getData().getList());
            }

            // Example with PAGE_SIZE 20: page 1 returns 20 items, so nextPage becomes 2 and more
            // may load; page 2 returns 7, so loading ends and nextPage stays 2.
            if (baseBean.getData() == null || baseBean.getData().getList() == null
                || baseBean.getData().getList().size() < PAGE_SIZE) {
              courseCommentAdapter.loadMoreEnd();
            } else {
              nextPage++;
              courseCommentAdapter.loadMoreComplete();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Both the first page and later pages set the network-error text, but it is only
            // visible while the list is empty.
            setEmptyView(true);
            if (nextPage == 1) {
              mSwipeRefreshLayout.setRefreshing(false);
            } else {
              // Ends load-more so the adapter stops requesting pages until the next refresh.
              courseCommentAdapter.loadMoreEnd();
            }
          }
        }));
  }

  private void setEmptyView(boolean isNetErr) {
    // A fresh view is inflated on every call and replaces the previous empty view.
    View emptyView = View.inflate(getActivity(), R.layout.empty_view, null);
    ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(isNetErr ? "网络错误，下拉刷新重试" : "暂无评论");
    courseCommentAdapter.setEmptyView(emptyView);
  }

  private void submit(String comment, float ratingNum){
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("type","2");
      jsonObject.put("micId", String.valueOf(iCourseInfo.getCourseId()));
      jsonObject.put("comment",comment);
      // Casting truncates the rating, so 3.5 is sent as "3".
      jsonObject.put("score",String.valueOf((int)ratingNum));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    showLoading();
    composite(RetrofitHelper.create(CourseApi.class)
            .courseRemark(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString()))
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribeWith(new BaseCallback<BaseBean>(this) {

             @Override
             public void onSuccess(BaseBean baseBean) {
               // Closes the dialog and reloads the list from the first page.
               mDialog.cancel();
               onRefresh();
             }

           }));
  }

  private void showDialog() {
    // Each opening creates a new dialog and overwrites mDialog, which cancel and submit then use.
    mDialog = DialogUtil.showCommonDialog(getActivity(), R.layout.dialog_course_comment, Gravity.CENTER);
    final EditText et = mDialog.findViewById(R.id.et_dialog_input);
    LinearLayout dialogContent = mDialog.findViewById(R.id.ll_dialog_content);
    final TextView mDialogCancel = mDialog.findViewById(R.id.tv_dialog_cancel);
    final TextView mPublishCourse = mDialog.findViewById(R.id.tv_dialog_publish);

    RatingBar ratingBar = mDialog.findViewById(R.id.rb_course_detail_comment);
    ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
      @Override
      public void onRatingChange(float ratingCount) {
         ratingNum = ratingCount;
      }
    });
    // Reset on every opening, so a rating from an earlier dialog cannot carry over.
    ratingNum = 0;

    et.setBackground(ShapeUtil.commonShape(getActivity(), 5, 1, -1, R.color.course_comment_input_line_color));
    dialogContent.setBackground(ShapeUtil.commonShape(getActivity(), 5, -1, R.color.base_white, -1));

    mDialogCancel.setOnClickListener( (v) -> {
            mDialog.cancel();
          }
    );
    mPublishCourse.setOnClickListener( (v) -> {
          String content = et.getText().toString().trim();
          if (content.length() == 0) {
            UiUtil.toast("请输入评论内容");
            return;
          }
          // A rating left at 0 blocks submission.
          if(ratingNum == 0){
            UiUtil.toast("请选择评分");
            return;
          }
          submit(content, ratingNum);
        }
    );
  }
}
