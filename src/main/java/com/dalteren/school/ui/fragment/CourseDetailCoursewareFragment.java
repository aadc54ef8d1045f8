/*
 * Shows two lists for the current course: downloadable files fetched once from the server by
 * course ID, and recommended courses taken from the host CourseDetailActivity. Tapping a file
 * opens it in PdfActivity if its URL contains ".pdf" or ".PDF". Any other file goes to a view
 * intent aimed at the stock browser, falling back to any app that can handle it. Tapping a
 * recommended course opens another CourseDetailActivity with that course's id.
 */
package com.dalteren.school.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataFragment;
import basic.common.model.BaseBean;
import basic.common.util.net.RetrofitHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalteren.school.R;
import com.dalteren.school.adapter.CourseCourseAdapter;
import com.dalteren.school.adapter.CourseCoursewareAdapter;
import com.dalteren.school.model.api.CourseApi;
import com.dalteren.school.model.bean.course.CourseBean;
import com.dalteren.school.model.bean.course.PdfBean;
import com.dalteren.school.ui.activity.CourseDetailActivity;
import com.dalteren.school.ui.common.PdfActivity;
import com.dalteren.school.ui.course.ICourseInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseDetailCoursewareFragment extends BaseDataFragment {
  private CourseCoursewareAdapter courseCoursewareAdapter;
  private ICourseInfo iCourseInfo;
  private CourseCourseAdapter courseCourseAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The host must implement ICourseInfo or this cast throws.
    iCourseInfo = (ICourseInfo) getActivity();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The cached view makes initView and getData run only on the first view creation.
    if (rootView != null) return rootView;
    rootView =
        inflater.inflate(R.layout.fragment_course_detail_courseware, container, false);
    initView();
    getData();
    return rootView;
  }

  @Override
  protected String getCustomTitle() {
    return "课件下载";
  }

  protected void initView() {
     RecyclerView coursewareList = rootView.findViewById(R.id.rv_course_courseware_courseware);
     courseCoursewareAdapter = new CourseCoursewareAdapter();
     courseCoursewareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
       @Override
       public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
         PdfBean bean = (PdfBean) adapter.getItem(position);
         if(bean != null && bean.getUrl() != null){
           // Matches the extension anywhere in the URL, so "a.pdf?x=1" counts as a PDF while
           // "a.Pdf" does not.
           if (bean.getUrl().indexOf(".pdf") != -1 || bean.getUrl().indexOf(".PDF") != -1) {//pdf
             startActivity(new Intent(getActivity(), PdfActivity.class).putExtra("url", bean.getUrl()).putExtra("title",bean.getName()));
           } else {
             try {
               // Names the stock browser component explicitly. If that app is missing,
               // startActivity throws, and the catch below retries with a plain implicit intent.
               Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()))
                       .setClassName("com.android.browser", "com.android.browser.BrowserActivity");
               startActivity(openURL);
             } catch (Exception e) {
               e.printStackTrace();
               try {
                 Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
                 startActivity(openURL);
               }catch (Exception e1){
               }
             }
           }
         }
       }
     });
     coursewareList.setLayoutManager(new LinearLayoutManager(getActivity()));
     coursewareList.setAdapter(courseCoursewareAdapter);

    courseCourseAdapter = new CourseCourseAdapter();
    RecyclerView courseList = rootView.findViewById(R.id.rv_course_courseware_course);
    courseList.setLayoutManager(new LinearLayoutManager(getActivity()));
    courseList.setAdapter(courseCourseAdapter);
    courseCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseBean courseBean = (CourseBean) adapter.getItem(position);
        if(courseBean != null){
          startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("id",courseBean.getId()));
        }
      }
    });
    // Recommendations come only from a CourseDetailActivity host; under any other host that list
    // stays empty.
    if(getActivity() instanceof CourseDetailActivity){
      courseCourseAdapter.setNewData(((CourseDetailActivity)getActivity()).getRecommend());
    }
  }

  private void getData() {
    composite(
        RetrofitHelper.create(CourseApi.class).relationDownload(iCourseInfo.getCourseId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new BaseCallback<BaseBean<List<PdfBean>>>(null) {
              @Override
              public void onSuccess(BaseBean<List<PdfBean>> baseBean) {
                // Drops the result if the fragment is no longer attached.
                if(getActivity() == null){
                  return;
                }
                courseCoursewareAdapter.setNewData(baseBean.getData());
              }

              @Override
              public void onError(Throwable e) {
                // Errors are only logged; the file list stays empty and there is no retry.
                e.printStackTrace();
              }
            }));
  }
}
