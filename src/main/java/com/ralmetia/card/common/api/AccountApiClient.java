/*
 * Singleton Retrofit client for the account endpoints under ServerUrls.baseUrl. One OkHttp client
 * backs a generated AccountApi; it has 30-second timeouts, a cookie jar whose store outlives
 * rebuilds, an Accept-header interceptor and a network logging interceptor. Each public method
 * wraps the matching AccountApi call. Most pass the result through ResultFunc, and every method
 * subscribes on the IO scheduler and delivers on the Android main thread. Nothing is sent until
 * the returned Observable is subscribed.
 */
package com.ralmetia.card.common.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
public class AccountApiClient {

    /**
     * Applies to connect, read and write separately, so one request can exceed 30 s in total, for
     * example 30 s to connect plus 30 s to read.
     */
    public static final int TIMEOUT_SECONDS = 30;

    /**
     * Created lazily by getInstance with no locking, and replaced by reset.
     */
    private static AccountApiClient instance;
    private AccountApi service;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;

    private AccountApiClient() {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        httpBuilder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        //添加Cookie管理器
        httpBuilder.cookieJar(CookieJarFactory.create(MyApplication.appContext));
        //添加拦截器(自定义)
        httpBuilder.addInterceptor(new HeaderInterceptor());
        // Added as a network interceptor, so it sees each request actually sent, including headers
        // OkHttp adds itself.
        httpBuilder.addNetworkInterceptor(new LoggingInterceptor());
        okHttpClient = httpBuilder.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrls.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        service = retrofit.create(AccountApi.class);
    }

    public static AccountApiClient getInstance() {
        if (instance == null) {
            instance = new AccountApiClient();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return okHttpClient;
    }

    /**
     * Builds a fresh client that reads ServerUrls.baseUrl again. Callers that kept the old
     * instance or its Observables still use the old client.
     */
    public static void reset() {
        instance = null;
        instance = new AccountApiClient();
    }

    //Account
    public Observable<User> login(String phone, String password) {
        // ResultFunc maps the raw login response to the User it carries before the thread hops.
        return service.login(phone, password)
                .map(new ResultFunc<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<RegisterBean> register(String phone, String validateKey, String password, String passwordok) {
        // register, resetPassword and getParkUrl skip ResultFunc, so subscribers receive the whole
        // bean exactly as AccountApi returns it.
        return service.register(phone, validateKey, password, passwordok)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<CommonBean> resetPassword(String phone, String validateKey, String password, String passwordok) {
        return service.resetPassword(phone, validateKey, password, passwordok)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<Object> updatePassword(String phone,final String originalPassword, final String password, final String passwordok) {
        // The phone travels with the old and new passwords. The mapped result is typed Object, so
        // subscribers get completion and errors rather than a typed payload.
        return service.updatePassword(phone,originalPassword, password, passwordok)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String>getAboutUs(){
        return service.getAboutUs()
                .map(new ResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<User> getUserInfo(String phone){
        // Uses the same ResultFunc mapping as login, but for the given phone instead of
        // credentials.
        return service.getUserInfo(phone)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //全部消息已读
    public Observable<Object> markAllNoticesRead(String phone){
        return service.markAllNoticesRead(phone)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //更新用户昵称
    public Observable<Object> updateUserName(String phone,String name){
        return service.updateUserName(phone, name)
                .map(new ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //上传头像
    public Observable<String> uploadAvatar(String phone,String data,String fileType){
        // data and fileType are passed as given; no encoding or size check happens here.
        return service.uploadAvatar(phone,data,fileType)
                .map(new ResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //检查版本更新
    public Observable<MVersion> checkForUpdates(String versionNum, String type){
        // versionNum and type go to the server verbatim, and the reply is mapped to MVersion.
        return service.checkForUpdates(versionNum,type)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetParkUrlBean>getParkUrl(String parkNumber){
        return service.getParkUrl(parkNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //获取消息列表
    public Observable<List<MessInfo>> getNotices(String phone,String pageNum,String pageSize){
        // Page number and size travel as strings, passed through unchanged; this client does no
        // paging of its own.
        return service.getNotices(phone, pageNum,pageSize)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //获取消息详情
    public Observable<MessInfoDetail>getNoticeById(String phone,String id){
    return service.getNoticeById(phone,id)
            .map(new ResultFunc<>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
}
    //获取验证码
    public Observable<Object>getValidateCode(String phone,String type){
        return service.getValidateCode(phone,type)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //图片上传
    public Observable<String>uploadImage(String phone,String data,String fileType){
        // Has the same parameters and mapping as uploadAvatar, but calls AccountApi.uploadImage.
        return service.uploadImage(phone,data,fileType)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //意见反馈
    public Observable<Object>addFeedback(String phone,String contactInfo,String describe,String images){
        // images is a single string, passed on exactly as the caller built it.
        return service.addFeedback(phone,contactInfo,describe,images)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //获取意见反馈列表
    public Observable<List<MFeedback>>getFeedbackList(String phone, String pageNum, String pageSize){
        return service.getFeedbackList(phone,pageNum,pageSize)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //获取帮助信息
    public Observable<HelpInfoBean> getHelpInfo(String phone, String pageNum, String pageSize){
        return service.getHelpInfo(phone,pageNum,pageSize)
                .map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
