package com.ralmetia.card.common.api;

import b.h_2;

import com.ralmetia.card.MyApplication;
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
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 需要cookies的API
 */

@SuppressWarnings("all")
public class ApiClient2 {

    public static final int TIMEOUT_SECONDS = 30;

    private static ApiClient2 instance;
    private AccountApi service;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    private ApiClient2() {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.a(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        httpBuilder.b(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        httpBuilder.c(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        //添加Cookie管理器
        httpBuilder.a(CookieJarFactory.create(MyApplication.appContext));
        //添加拦截器(自定义)
        httpBuilder.a(new HeaderInterceptor());
        httpBuilder.b(new LoggingInterceptor());
        okHttpClient = httpBuilder.c();

        retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrls.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        service = retrofit.create(AccountApi.class);
    }

    public static ApiClient2 getInstance() {
        if (instance == null) {
            instance = new ApiClient2();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return okHttpClient;
    }

    public static void reset() {
        instance = null;
        instance = new ApiClient2();
    }

    //Account
    public h_2<User> login(String phone, String password) {
        return service.login(phone, password)
                .r(new ResultFunc<User>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    public h_2<RegisterBean> register(String phone, String validateKey, String password, String passwordok) {
        return service.register(phone, validateKey, password, passwordok)
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    public h_2<CommonBean> resetPasswordCommon(String phone, String validateKey, String password, String passwordok) {
        return service.resetPassword(phone, validateKey, password, passwordok)
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    public h_2<Object> updatePassword(String phone,final String originalPassword, final String password, final String passwordok) {
        return service.updatePassword(phone,originalPassword, password, passwordok)
                .r(new ResultFunc<>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }

    public h_2<String>getAboutUs(){
        return service.getAboutUs()
                .r(new ResultFunc<String>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }

    public h_2<User> getUserInfo(String phone){
        return service.getUserInfo(phone)
                .r(new ResultFunc<>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    //全部消息已读
    public h_2<Object> markAllNoticesRead(String phone){
        return service.markAllNoticesRead(phone)
                .r(new ResultFunc<>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    //更新用户昵称
    public h_2<Object> updateUserName(String phone,String name){
        return service.updateUserName(phone, name)
                .r(new ResultFunc<Object>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    //上传头像
    public h_2<String> uploadAvatar(String phone,String fileData,String fileType){
        return service.uploadAvatar(phone,fileData,fileType)
                .r(new ResultFunc<String>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }

    //检查版本更新
    public h_2<MVersion> checkForUpdates(String versionNum, String type){
        return service.checkForUpdates(versionNum,type)
                .r(new ResultFunc<>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }

    public h_2<GetParkUrlBean>getParkUrl(String parkNumber){
        return service.getParkUrl(parkNumber)
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    //获取消息列表
    public h_2<List<MessInfo>> getNotices(String phone,String pageNum,String pageSize){
        return service.getNotices(phone, pageNum,pageSize)
                .r(new ResultFunc<>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    //获取消息详情
    public h_2<MessInfoDetail>getNoticeById(String phone,String id){
    return service.getNoticeById(phone,id)
            .r(new ResultFunc<>())
            .d(b.i.c.e())
            .a(b.a.b.a_2.a());
}
    //获取验证码
    public h_2<Object>getValidateCode(String phone,String type){
        return service.getValidateCode(phone,type)
                .r(new ResultFunc<>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    //图片上传
    public h_2<String>uploadImage(String phone,String fileData,String fileType){
        return service.uploadImage(phone,fileData,fileType)
                .r(new ResultFunc<>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    //意见反馈
    public h_2<Object>addFeedback(String phone,String info,String describe,String images){
        return service.addFeedback(phone,info,describe,images)
                .r(new ResultFunc<>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    //获取意见反馈列表
    public h_2<List<MFeedback>>getFeedbackList(String phone, String pageNum, String pageSize){
        return service.getFeedbackList(phone,pageNum,pageSize)
                .r(new ResultFunc<>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }
    //获取帮助信息
    public h_2<HelpInfoBean> getHelpInfo(String phone, String pageNum, String pageSize){
        return service.getHelpInfo(phone,pageNum,pageSize)
                .r(new ResultFunc<>())
                .d(b.i.c.e())
                .a(b.a.b.a_2.a());
    }

}
