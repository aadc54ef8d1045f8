/*
 * Declares the account-side HTTP calls for Retrofit. They cover login by one key, by SMS code or
 * by WeChat, code requests, profile edits, binding and rebinding a phone, delivery addresses,
 * favorites, VIP data, image upload, sign-in, playback history and the version check. Every method
 * returns an RxJava Observable of BaseBean. The calls that carry a body take a prebuilt okhttp
 * RequestBody sent with a JSON content type, so the caller serializes the payload before calling.
 * The login calls, bindPhone and queryUserBaseMessage decode into BaseBean<UserInfo>, while most
 * writes use a raw BaseBean and carry only the response status.
 */
package com.dalteren.school.model.api;

import basic.common.model.BaseBean;

import com.dalteren.school.model.bean.Page2Bean;
import com.dalteren.school.model.bean.PageBean;
import com.dalteren.school.model.bean.UserDetailBean;
import com.dalteren.school.model.bean.UserInfo;
import com.dalteren.school.model.bean.UserVipBean;
import com.dalteren.school.model.bean.VersionBean;
import com.dalteren.school.model.bean.user.AddressBean;
import com.dalteren.school.model.bean.user.LivePlaybackBean;
import com.dalteren.school.model.bean.user.MyFavorBean;
import com.dalteren.school.model.bean.user.VipInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {
    //一键登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("login/oneKeyLogin")
    Observable<BaseBean<UserInfo>> oneKeyLogin(@Body RequestBody body);
    //获取验证码
    @GET("login/sendCode")
    Observable<BaseBean> sendCode(@Query("phone") String phone, @Query("code") String code);
    //修改用户信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("personal/change")
    Observable<BaseBean> changeInfo(@Body RequestBody body);
    //卡包兑换
    @GET("cardBag/exchange")
    Observable<BaseBean> exchange(@Query("key") String key);
    //图形验证码
    @GET("login/code")
    Observable<BaseBean> getImageCode(@Query("username") String username);
    //注销登录
    @GET("login/cancellation")
    Observable<BaseBean> cancellation();
    //地址列表
    @GET("harvestAddress/list")
    Observable<BaseBean<Page2Bean<AddressBean>>> addressList(@QueryMap Map<String, String> map);
    //默认地址修改
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("harvestAddress")
    Observable<BaseBean> addressSetDefault(@Body RequestBody body);
    //个人获取验证码
    @GET("personal/sendCode")
    Observable<BaseBean> personalSendCode(@Query("phone") String phone, @Query("code") String code);
    //绑定手机号
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("personal")
    Observable<BaseBean<UserInfo>> bindPhone(@Body RequestBody body);
    //获取vip信息
    @GET("all/isVip")
    Observable<BaseBean<UserVipBean>> isVip();
    //个人信息查询
    @GET("personal/queryUserBaseMessage")
    Observable<BaseBean<UserInfo>> queryUserBaseMessage();
    //地址接口
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("harvestAddress")
    Observable<BaseBean> harvestAddress(@Body RequestBody body);

    //用户详情
    @GET("user/detail")
    Observable<BaseBean<UserDetailBean>> userDetail();


    //用户修改资料
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/edit")
    Observable<BaseBean> userEdit(@Body RequestBody body);

    //上传图片
    @Multipart
    @POST("upload/pic")
    Observable<BaseBean<String>> uploadImage(@Query("type") String type, @Part MultipartBody.Part file);

    //获取版本号
    @GET("api/version/checkVersion?type=126&channel=Android")
    Observable<BaseBean<VersionBean>> version(@Query("versionCode") int versionCode,
                                              @Query("d") String userId,
                                              @Query("info") String info);
    //收藏 、 取消 收藏
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("collect")
    Observable<BaseBean> setcollect(@Body RequestBody body);

    //获取收藏列表
    @GET("collect/list")
    Observable<BaseBean<MyFavorBean>> collectList(@QueryMap Map<String, String> map);

    //vip列表
    @GET("vipUser/list")
    Observable<BaseBean<List<VipInfoBean>>> vipList();

    //删除 某个地址
    @DELETE("harvestAddress")
    Observable<BaseBean> delAddress(@Query("harvestAddressId") int id);

    // 签到
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("home/sign/in")
    Observable<BaseBean> signIn(@Body RequestBody requestBody);
    // 我的回放
    @GET("tbOrder/course")
    Observable<BaseBean<PageBean<LivePlaybackBean>>> myLiveList(@QueryMap Map<String, String> map);

    //换绑手机号
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/editPhone")
    Observable<BaseBean> editPhone(@Body RequestBody body);

    // 验证码登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("login/phoneLogin")
    Observable<BaseBean<UserInfo>> loginByMsg(@Body RequestBody body);

    // 微信登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("login/wechat")
    Observable<BaseBean<UserInfo>> loginByWexin(@Body RequestBody body);

}
