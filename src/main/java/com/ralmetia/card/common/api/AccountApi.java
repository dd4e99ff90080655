/*
 * Declares account, help, feedback, version, notice and profile endpoints as a Retrofit interface,
 * whose implementation Retrofit builds at runtime from the annotations. Each method returns an
 * RxJava 1 Observable that sends its request only when subscribed, and sends it again on each new
 * subscription. Most calls decode into the shared HttpResult envelope. register, resetPassword and
 * getParkUrl decode straight into their own bean types, so handling written for HttpResult does
 * not cover them. The @Field and @Query keys are the server's contract and may differ from the
 * Java parameter names, as with contact_information and version_num.
 */
package com.ralmetia.card.common.api;

import rx.Observable;

import com.ralmetia.card.center.bean.CommonBean;
import com.ralmetia.card.center.bean.GetParkUrlBean;
import com.ralmetia.card.center.bean.HelpInfoBean;
import com.ralmetia.card.center.bean.RegisterBean;
import com.ralmetia.card.center.model.MFeedback;
import com.ralmetia.card.center.model.MVersion;
import com.ralmetia.card.center.model.User;
import com.ralmetia.card.home.model.MessInfo;
import com.ralmetia.card.home.model.MessInfoDetail;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@SuppressWarnings("all")
public interface AccountApi {

    //获取帮助信息
    @FormUrlEncoded
    @POST("appApi/getHelp")
    Observable<HttpResult<HelpInfoBean>> getHelpInfo(@Field("phone") String phone,
                                              @Field("pageNum") String pageNum,
                                              @Field("pageSize") String pageSize);

    //获取意见反馈列表
    @FormUrlEncoded
    @POST("appApi/getFeedback")
    Observable<HttpResult<List<MFeedback>>> getFeedbackList(@Field("phone") String phone,
                                                     @Field("pageNum") String pageNum,
                                                     @Field("pageSize") String pageSize);

    //意见反馈
    @FormUrlEncoded
    @POST("appApi/addFeedback")
    Observable<HttpResult<Object>> addFeedback(@Field("phone") String phone,
                                       @Field("contact_information") String contactInfo,
                                    @Field("describe")String describe,
                                @Field("images")String images);
    //登录
    @FormUrlEncoded
    @POST("appApi/appLogin")
    Observable<HttpResult<User>> login(@Field("phone") String phone,
                                @Field("password") String password);
    //注册
    @FormUrlEncoded
    @POST("appApi/mobileRegisiter")
    Observable<RegisterBean> register(@Field("phone") String phone,
                               @Field("validateKey") String validateKey,
                               @Field("password") String password,
                               @Field("passwordok") String passwordok);

    //忘记密码
    @FormUrlEncoded
    @POST("appApi/forgetPassword")
    Observable<CommonBean> resetPassword(@Field("phone") String phone,
                                  @Field("validateKey") String validateKey,
                                  @Field("password") String password,
                                  @Field("passwordok") String passwordok);
    //更改密码
    @FormUrlEncoded
    @POST("appApi/appUpdatePassword")
    Observable<HttpResult<Object>> updatePassword(@Field("phone") String phone,
                                  @Field("originalPassword") String originalPassword,
                                  @Field("password") String password,
                                  @Field("passwordok") String passwordok);

    //获取关于我们信息
    @GET("appApi/getAboutUs")
    Observable<HttpResult<String>> getAboutUs();

    //检查版本更新
    @FormUrlEncoded
    @POST("appApi/checkForUpdates")
    Observable<HttpResult<MVersion>> checkForUpdates(@Field("version_num") String versionNum,
                                     @Field("type")String type);

    //获取用户信息
    @GET("appApi/getUserInfo")
    Observable<HttpResult<User>> getUserInfo(@Query("phone") String phone);

    //全部消息已读
    @FormUrlEncoded
    @POST("appApi/appOneKeyReadNotice")
    Observable<HttpResult<Object>> markAllNoticesRead(@Field("phone")String phone);

    //获取停车场链接
    @FormUrlEncoded
    @POST("appApi/getParkUrl")
    Observable<GetParkUrlBean> getParkUrl(@Field("park_number")String parkNumber);

    //获取消息列表
    @FormUrlEncoded
    @POST("appApi/getAppNotice")
    Observable<HttpResult<List<MessInfo>>> getNotices(@Field("phone")String phone,
                                               @Field("pageNum")String pageNum,
                                               @Field("pageSize")String pageSize);

    //获取消息详情
    @FormUrlEncoded
    @POST("appApi/getAppNoticeById")
    Observable<HttpResult<MessInfoDetail>> getNoticeById(@Field("phone")String phone, @Field("id")String id);
    //修改昵称
    @FormUrlEncoded
    @POST("appApi/updateUserName")
    Observable<HttpResult<Object>> updateUserName(@Field("phone")String phone,
                                           @Field("name")String name);
    //图片上传
    @FormUrlEncoded
    @POST("appApi/appUploadImage")
    Observable<HttpResult<String>> uploadImage(@Field("phone")String phone,
                                        @Field("data")String data,
                                        @Field("filetype")String fileType);
    //上传头像
    @FormUrlEncoded
    @POST("appApi/uploadAvatar")
    Observable<HttpResult<String>> uploadAvatar(@Field("phone")String phone,
                                        @Field("data")String data,
                                        @Field("filetype")String fileType);

    //获取验证码
    @FormUrlEncoded
    @POST("appApi/getReceiveValidateCode")
    Observable<HttpResult<Object>> getValidateCode(@Field("phone")String phone,
                                            @Field("type")String type);
}
