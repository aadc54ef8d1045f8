package com.dalteren.school.model.api;

import basic.common.model.BaseBean;

import com.dalteren.school.bean.TypeBean;
import com.dalteren.school.model.bean.PageBean;
import com.dalteren.school.model.bean.course.CourseBean;
import com.dalteren.school.model.bean.course.CourseBrandBean;
import com.dalteren.school.model.bean.course.CourseCatalogBean;
import com.dalteren.school.model.bean.course.CourseComment;
import com.dalteren.school.model.bean.course.CourseIntroBean;
import com.dalteren.school.model.bean.course.PdfBean;
import com.dalteren.school.model.bean.live.LiveBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CourseApi {
    //首页列表: banner, case, discount, micro, organization, microVideo
    @GET("home/list")
    Observable<BaseBean<List<String>>> homeList(@Query("type") String type);
    //首页直播
    @GET("home/live")
    Observable<BaseBean<List<LiveBean>>> homeLive();
    //首页课程
    @GET("home/course")
    Observable<BaseBean<List<CourseBean>>> homeCourse();
    //课程列表
    @GET("course/list")
    Observable<BaseBean<PageBean<CourseBean>>> courseList(@QueryMap Map<String, Object> map);
    //课程分类
    @GET("course/type")
    Observable<BaseBean<List<TypeBean>>> courseType();
    //课程品牌
    @GET("course/brand")
    Observable<BaseBean<List<CourseBrandBean>>> courseBrand();
    //课程详情
    @GET("course")
    Observable<BaseBean<CourseIntroBean>> courseDetail(@Query("id") int id);
    //课程目录
    @GET("course/catalog")
    Observable<BaseBean<CourseCatalogBean>> courseCatalog(@Query("id") int id);
    //课时播放地址
    @GET("course/video")
    Observable<BaseBean<String>> videoAddress(@Query("vid") int vid);
    //课程评论
    @GET("course/comment")
    Observable<BaseBean<PageBean<CourseComment>>> courseComment(@Query("id") int id,
                                                                @Query("page") int page,
                                                                @Query("size") int size);
    //发表评论
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("course/remark")
    Observable<BaseBean> courseRemark(@Body RequestBody body);
    //课件下载
    @GET("course/download")
    Observable<BaseBean<List<PdfBean>>> relationDownload(@Query("id") int id);
    //下载文件
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
