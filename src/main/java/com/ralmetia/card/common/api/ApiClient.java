/*
 * Builds one shared OkHttp client and Retrofit service, then wraps each server endpoint in a
 * method that returns an RxJava Observable. A call goes from the caller's method here to the
 * matching AppApi method, passes through ResultFunc for most typed results, runs on the I/O
 * scheduler and is delivered on the Android main thread. The static instance, the client, the
 * Retrofit object and the service are shared by every caller until resetInstance replaces them all
 * together. MyApplication.appContext is read once, when the client is built, to create the cookie
 * jar.
 */
package com.ralmetia.card.common.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.ralmetia.card.MyApplication;
import com.ralmetia.card.center.bean.CardInfoBean;
import com.ralmetia.card.center.bean.CommonBean;
import com.ralmetia.card.center.model.RenewInfo;
import com.ralmetia.card.center.model.RenewRec;
import com.ralmetia.card.center.model.VehicleInfo;
import com.ralmetia.card.find.model.CommentInfo;
import com.ralmetia.card.find.model.FindIndexModel;
import com.ralmetia.card.find.model.ImageModel;
import com.ralmetia.card.find.model.PostDetail;
import com.ralmetia.card.find.model.PostInfo;
import com.ralmetia.card.find.model.ReplyInfo;
import com.ralmetia.card.find.model.Topic;
import com.ralmetia.card.find.model.TopicDetail;
import com.ralmetia.card.home.bean.CarInfoBean;
import com.ralmetia.card.home.model.HomeModel;
import com.ralmetia.card.home.model.MTurnover;
import com.ralmetia.card.home.model.MVisitRec;
import com.ralmetia.card.home.model.MessInfo;
import com.ralmetia.card.home.model.MessInfoDetail;
import com.ralmetia.card.home.model.OrderFee;
import com.ralmetia.card.home.model.Runoff;
import com.ralmetia.card.home.model.VisitorInvitation;
import com.ralmetia.card.mkey.model.MKey;
import com.ralmetia.card.mkey.model.OpenType;
import com.ralmetia.card.mservice.model.ContactInfo;
import com.ralmetia.card.mservice.model.ContactType;
import com.ralmetia.card.mservice.model.Merchant;
import com.ralmetia.card.mservice.model.Recommend;
import com.ralmetia.card.mservice.model.RecommendDetail;
import com.ralmetia.card.mservice.model.RepairDetail;
import com.ralmetia.card.mservice.model.RepairRec;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * APiClient 是进行网络请求管理的类
 */
public class ApiClient {
    /**
     * Single shared object, created by getInstance on first use and replaced by resetInstance.
     */
    private static ApiClient instance;
    /**
     * Carries the timeouts, cookie jar and interceptors; getClient hands out this same object so
     * other requests can share them.
     */
    private OkHttpClient client;
    private Retrofit retrofit;
    /**
     * Generated implementation of AppApi; every public call method below goes through it.
     */
    private AppApi service;
    /**
     * Applied separately to connect, read and write, so a slow request can take longer than 30
     * seconds in total before it fails.
     */
    public static final int TIMEOUT_SECONDS = 30;   //超时时间


    /*单例 retrofit */
    private ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // The context is read here, at build time, so a later change to MyApplication.appContext
        // only takes effect after resetInstance builds a new client.
        builder.cookieJar(CookieJarFactory.create(MyApplication.appContext));

        // As an application interceptor it runs once per call, before OkHttp's own retry and
        // redirect handling.
        builder.addInterceptor(new HeaderInterceptor());
        // As a network interceptor it runs for each request that goes out on the wire, after
        // HeaderInterceptor, so it sees the headers that interceptor added.
        builder.addNetworkInterceptor(new LoggingInterceptor());
        client = builder.build();
        // Gson turns JSON response bodies into the AppApi return types, and the RxJava adapter
        // lets those methods return Observables.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrls.yuanquBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Built last because it needs the finished Retrofit object, which in turn needs the
        // finished client.
        service = retrofit.create(AppApi.class);
    }

    /**
     * Lazy: the first call builds the whole stack, and later calls return that same object until
     * resetInstance runs.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Always builds a fresh client, cookie jar and service, even if none existed. Callers that
     * kept the old ApiClient or the object from getClient still use the old stack; only later
     * getInstance calls see the new one.
     */
    public static void resetInstance() {
        instance = new ApiClient();
    }

    /**
     * Nothing is sent until a subscriber arrives; subscribeOn moves the request onto the I/O pool,
     * and observeOn delivers results and errors on the main thread, so subscribers must not block.
     */
    public Observable<HomeModel> getHomeData(String phone) {
        // Every call here has the same shape: the service method, then ResultFunc for the typed
        // calls, then the same .subscribeOn(...) and .observeOn(...) pair. A new call should copy
        // this chain in the same order so it behaves like the rest.
        return service.getHome(phone).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All eleven arguments are Strings passed by position in this exact order, so swapping two of
     * them still compiles but sends wrong data.
     */
    public Observable<VisitorInvitation> createVisitorInvitation(String phone, String empNo, String visitorEmpName, String visitorPhone, String plateNumber, String ltd,
                                                          String remark, String validPeriodStart, String validPeriodEnd, String validTimes, String operatType) {
        return service.createVisitorInvitation(phone, empNo, visitorEmpName, visitorPhone, plateNumber, ltd, remark, validPeriodStart, validPeriodEnd, validTimes, operatType
                ).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Declared as Object, so callers get no typed payload and usually act only on completion or
     * error; the other Object-returning calls work the same way.
     */
    public Observable<Object> deleteVisitor(String phone, String empNo, String empName) {
        return service.deleteVisitor(phone, empNo, empName).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<MVisitRec>> getVisitRecords(String phone, String pageIndex, String pageSize, String isVisiting, String visitorInput) {
        // pageIndex is forwarded as a String without parsing, so the caller decides its format. The
        // same holds for every paged call below.
        return service.getVisitorRecords(phone, pageIndex, pageSize, isVisiting, visitorInput).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by service.getOpenRecords; doorName and openTheDoor are passed on unchanged.
     */
    public Observable<List<MTurnover>> getTurnovers(String phone, String pageIndex, String pageSize, String doorName, String openTheDoor) {
        return service.getOpenRecords(phone, pageIndex, pageSize, doorName, openTheDoor).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Skips ResultFunc, so the caller receives the raw CommonBean and must read its fields itself.
     */
    public Observable<CommonBean> openDoorOneTouch(String phone, String doorNo, String serialNumber) {
        return service.openDoorOneTouch(phone, doorNo, serialNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same chain as the typed calls, with ResultFunc's output delivered as a String.
     */
    public Observable<String> getQrCode(String phone) {
        return service.getQrCode(phone).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The status string is passed to getKeyList unchanged; no value is checked here.
     */
    public Observable<List<MKey>> getMKeys(String phone, String status) {
        return service.getKeyList(phone, status).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> setKeyStatus(String phone, String status, String serialNumber, String no) {
        return service.setKeyStatus(phone, status, serialNumber, no).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> updateKeyName(String phone, String name, String serialNumber, String no) {
        return service.updateKeyName(phone, name, serialNumber, no).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends one key's new position as xh, together with serialNumber and no to identify the key.
     */
    public Observable<Object> setKeySequence(String phone, String serialNumber, String no, String xh) {
        return service.setKeySequence(phone, serialNumber, no, xh).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the whole key list as one String, so any encoding of the list is the caller's job.
     */
    public Observable<Object> setKey(String phone, String keyList) {
        return service.setKey(phone, keyList).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getUserCompany(String phone) {
        return service.getUserCompany(phone).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paged with pageNum rather than pageIndex, but both are passed on unchanged.
     */
    public Observable<List<MessInfo>> getMessages(String phone, String pageNum, String pageSize) {
        return service.getMessages(phone, pageNum, pageSize).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by service.getMessageById, with id passed as a String.
     */
    public Observable<MessInfoDetail> getMessageDetail(String phone, String id) {
        return service.getMessageById(phone, id).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> markAllMessagesRead(String phone) {
        return service.markAllMessagesRead(phone).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FindIndexModel> getFindIndex(String phone, String pageNum, String pageSize) {
        return service.getFindIndex(phone, pageNum, pageSize).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<Topic>> getTopics(String phone, String pageNum,String pageSize) {
        return service.getAllTopics(phone, pageNum, pageSize).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by getTopicPosts and paged, so each page yields a whole TopicDetail rather than a
     * list.
     */
    public Observable<TopicDetail> getTopicDetail(String phone, String topicId, String pageNum, String pageSize) {
        return service.getTopicPosts(phone, topicId, pageNum, pageSize).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PostDetail> getPostDetail(String phone, String postId) {
        return service.getPostDetail(phone, postId).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Not paged: all replies for one comment come in one emission.
     */
    public Observable<List<ReplyInfo>> getReplies(String phone, String commentId) {
        return service.getCommentReplies(phone, commentId).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> addComment(String phone, String postId, String content) {
        return service.addComment(phone, postId, content).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> addReply(String phone, String commentId, String content) {
        return service.addReply(phone, commentId, content).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> likePost(String phone, String postId) {
        return service.likePost(phone, postId).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The image goes up as a String in data together with fileType, and the server's answer comes
     * back as an ImageModel.
     */
    public Observable<ImageModel> uploadDiscoveryImage(String phone, String data,String fileType) {
        return service.uploadDiscoveryImage(phone, data, fileType).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * imgPath is a plain String argument, passed on with the other post fields.
     */
    public Observable<Object> addFindPost(String phone, String topicId,String postName,String content,String imgPath) {
        return service.addFindPost(phone, topicId,postName, content,imgPath).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * images is a single String, passed on unchanged to addRepairRequest.
     */
    public Observable<Object> addRepairRequest(String phone, String contactPhone, String contactName, String describe, String images) {
        return service.addRepairRequest(phone, contactPhone,contactName, describe,images).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<RepairRec>> getRepairRecords(String phone, String status, String pageNum, String pageSize) {
        return service.getRepairRecords(phone, status, pageNum, pageSize).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> closeRepairRequest(String phone, String id) {
        return service.closeRepairRequest(phone, id).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RepairDetail> getRepairDetail(String phone, String id) {
        return service.getRepairDetail(phone, id).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> addParkProposal(String phone, String contactPhone, String describe, String images) {
        return service.addParkProposal(phone, contactPhone, describe, images).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by getParkProposals, so the Recommend items are the listed park proposals.
     */
    public Observable<List<Recommend>> getRecommends(String phone, String pageNum, String pageSize) {
        return service.getParkProposals(phone, pageNum, pageSize).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RecommendDetail> getRecommendDetail(String phone, String id) {
        return service.getParkProposalDetail(phone, id).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by getUserPosts, paged with pageNum and pageSize.
     */
    public Observable<List<PostInfo>> getPosts(String phone, String pageNum, String pageSize) {
        return service.getUserPosts(phone, pageNum, pageSize).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> deleteUserPost(String phone, String id) {
        return service.deleteUserPost(phone, id).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> unlikePost(String phone, String postId) {
        return service.unlikePost(phone, postId).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by getUserComments, paged like getPosts.
     */
    public Observable<List<CommentInfo>> getComments(String phone, String pageNum, String pageSize) {
        return service.getUserComments(phone, pageNum, pageSize).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    //绑定车辆
    public Observable<Object> bindVehicle(String phone, String vehicleNumber, String brands, String colour, String colourCode) {
        // All five vehicle fields go to bindVehicle in this order, unchecked.
        return service.bindVehicle(phone, vehicleNumber, brands, colour, colourCode).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //获取用户车辆信息
    public Observable<VehicleInfo> getVehicleInfo(String phone) {
        // Backed by service.getMyVehicle, with only the phone needed.
        return service.getMyVehicle(phone).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //解绑车辆
    public Observable<CommonBean> unbindVehicle(String phone) {
        // Like openDoorOneTouch, this skips ResultFunc, so the caller gets the whole CommonBean.
        return service.unbindVehicle(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //获取用户流水账单
    public Observable<List<Runoff>> getRunoffs(String phone, String pageIndex, String pageSize) {
        // Backed by getVehicleParkingRecords, paged with pageIndex and pageSize.
        return service.getVehicleParkingRecords(phone, pageIndex, pageSize).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The charge rules come back as a single String; type is passed on unchanged.
     */
    public Observable<String> getVehicleChargeRules(String phone, String type) {
        return service.getVehicleChargeRules(phone, type).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by getDeptMailList; the same ContactType model is also used by getLifeServiceTypes.
     */
    public Observable<List<ContactType>> getContactTypes(String phone) {
        return service.getDeptMailList(phone).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * deptId selects which group's entries getMailList returns.
     */
    public Observable<List<ContactInfo>> getContactInfos(String phone, String deptId) {
        return service.getMailList(phone, deptId).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns List<ContactType> like getContactTypes, though the list comes from
     * getLifeServiceTypes.
     */
    public Observable<List<ContactType>> getLifeServiceTypes(String phone) {
        return service.getLifeServiceTypes(phone).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * typeId is passed to getLifeServices unchanged.
     */
    public Observable<List<Merchant>> getMerchants(String phone, String typeId) {
        return service.getLifeServices(phone, typeId).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Skips ResultFunc, so subscribers get the whole CarInfoBean and must read its fields
     * themselves.
     */
    public Observable<CarInfoBean> getMyVehicleLocation(String phone) {
        return service.getMyVehicleLocation(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CarInfoBean> getOtherVehicleLocation(String phone, String plateNumber) {
        // Skips ResultFunc, the same as getMyVehicleLocation.
        return service.getOtherVehicleLocation(phone, plateNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by getMyMonthlyCard and skips ResultFunc, so the caller receives the whole
     * CardInfoBean.
     */
    public Observable<CardInfoBean> getCardInfo(String phone) {
        return service.getMyMonthlyCard(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * month is passed as a String, so its format is set by the caller.
     */
    public Observable<RenewInfo> getRenewInfo(String phone, String month) {
        return service.getRenewalFeeInfo(phone, month).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by getVehiclePaymentRecords, paged like getRunoffs.
     */
    public Observable<List<OrderFee>> getOrderFees(String phone, String pageIndex, String pageSize) {
        return service.getVehiclePaymentRecords(phone, pageIndex, pageSize).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Skips ResultFunc like getMyVehicleLocation, returning the whole CarInfoBean.
     */
    public Observable<CarInfoBean> getMyVehiclePayment(String phone) {
        return service.getMyVehiclePayment(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CarInfoBean> getOtherVehiclePayment(String phone, String plateNumber) {
        // Skips ResultFunc, the same as getMyVehiclePayment.
        return service.getOtherVehiclePayment(phone, plateNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by getRenewalPaymentRecords, with the same paging arguments as getOrderFees.
     */
    public Observable<List<RenewRec>> getRenewRecords(String phone, String pageIndex, String pageSize) {
        return service.getRenewalPaymentRecords(phone, pageIndex, pageSize).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //获得用户门卡卡号
    public Observable<String> getUserCardNumber(String phone) {
        // Uses the usual ResultFunc chain, so the card number comes back as a String.
        return service.getUserCardNumber(phone).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<OpenType>> getOpenTypes(String phone) {
        // Backed by getDoorOpenTypes and mapped through ResultFunc into a list of OpenType.
        return service.getDoorOpenTypes(phone).map(new ResultFunc()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
