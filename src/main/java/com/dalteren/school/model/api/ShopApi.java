/*
 * Declares the product and cart HTTP calls for Retrofit, each returning an RxJava Observable of a
 * BaseBean wrapper: a paged listing, one item by id, its comments, and adding, removing or
 * checking a cart entry.
 */
package com.dalteren.school.model.api;

import basic.common.model.BaseBean;

import com.dalteren.school.model.bean.PageBean;
import com.dalteren.school.model.bean.course.CourseComment;
import com.dalteren.school.model.bean.shop.ShopBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The two shopping overloads share one path and differ by verb: POST sends a JSON body, while
 * DELETE sends an id query. getComment keeps type=2 fixed in its path and appends id, offset and
 * limit.
 */
public interface ShopApi {

    //商品列表
    @GET("commodity/list")
    Observable<BaseBean<PageBean<ShopBean>>> getShopData(@QueryMap Map<String, Object> map);
    //商品详情
    @GET("commodity")
    Observable<BaseBean<ShopBean>> getShopDetail(@Query("id") int id);
    //商品评论
    @GET("coment/list?type=2")
    Observable<BaseBean<PageBean<CourseComment>>> getComment(@Query("id")int id ,
                                                             @Query("offset") int offset ,
                                                             @Query("limit") int limit);
    //购物车
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("shopping")
    Observable<BaseBean> shopping(@Body RequestBody requestBody);
    //删除购物车商品
    @DELETE("shopping")
    Observable<BaseBean> shopping(@Query("id")int id);

    //判断购物车是否存在此商品
    @GET("shopping/isExistence")
    Observable<BaseBean<Integer>> isExistence(@Query("id")int id);
}
