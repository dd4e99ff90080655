/*
 * Declares the main app endpoints as a Retrofit interface: home page, door keys and door opening,
 * visitors, the discovery feed of topics, posts, comments and replies, vehicles and parking fees,
 * monthly cards, contacts, proposals and repair requests. Every method returns an RxJava 1
 * Observable whose request runs once per subscription. Results mostly arrive inside HttpResult.
 * openDoorOneTouch, unbindVehicle, the vehicle location and payment queries and getMyMonthlyCard
 * decode directly into CommonBean, CarInfoBean or CardInfoBean. The message endpoints here use
 * different paths from the notice endpoints in AccountApi but return the same MessInfo and
 * MessInfoDetail models.
 */
package com.ralmetia.card.common.api;

import rx.Observable;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Suppresses all warnings for this interface only. Paging keys are not uniform: discovery,
 * proposal and repair lists send pageNum and pageSize, while door, visitor, payment, parking and
 * renewal records send lowercase pageindex and pagesize. A new list call must therefore copy the
 * key spelling of its matching endpoint. The key calls identify a key by the serialNumber and no
 * pair. setKey sends its whole key list as one string field, so the caller serializes it first.
 * createVisitorInvitation sends eleven string fields in one form, and Retrofit omits any that are
 * null rather than sending them empty.
 */
@SuppressWarnings("all")
public interface AppApi {

    //首页
    @GET("appApi/index")
    Observable<HttpResult<HomeModel>> getHome(@Query("phone") String phone);

    //钥匙列表
    @GET("appApi/getUserKeyList")
    Observable<HttpResult<List<MKey>>> getKeyList(@Query("phone") String phone,
                                           @Query("status") String status);

    //钥匙状态更新
    @FormUrlEncoded
    @POST("appApi/setKeyStatus")
    Observable<HttpResult<Object>> setKeyStatus(@Field("phone") String phone,
                                         @Field("status") String status,
                                         @Field("serialNumber") String serialNumber,
                                         @Field("no") String no);

    //钥匙名称更新
    @FormUrlEncoded
    @POST("appApi/updateKeyName")
    Observable<HttpResult<Object>> updateKeyName(@Field("phone") String phone,
                                          @Field("name") String name,
                                          @Field("serialNumber") String serialNumber,
                                          @Field("no") String no);

    //获取二维码
    @GET("appApi/generateQRCode")
    Observable<HttpResult<String>> getQrCode(@Query("phone")String phone);
    /**
     * Opens a door in one step by posting phone, doorNo and serialNumber. Unlike the neighbouring
     * key calls, it decodes into CommonBean instead of HttpResult, so its outcome is read from
     * that bean. The Observable is cold, so each subscription sends a fresh open request, and
     * retrying or resubscribing repeats the door open.
     */
    @FormUrlEncoded
    @POST("appApi/oneTouchDoor")
    Observable<CommonBean> openDoorOneTouch(@Field("phone") String phone,
                                     @Field("doorNo") String doorNo,
                                     @Field("serialNumber") String serialNumber);

    //开门记录列表
    @FormUrlEncoded
    @POST("appApi/getOpenRecord")
    Observable<HttpResult<List<MTurnover>>> getOpenRecords(@Field("phone") String phone,
                                                    @Field("pageindex") String pageindex,
                                                    @Field("pagesize") String pagesize,
                                                    @Field("doorName") String doorName,
                                                    @Field("openTheDoor") String openTheDoor);
    //钥匙设置
    @FormUrlEncoded
    @POST("appApi/setKey")
    Observable<HttpResult<Object>> setKey(@Field("phone") String phone,
                                   @Field("keyList") String keyList);
    //钥匙修改序号
    @FormUrlEncoded
    @POST("appApi/setKeyXh")
    Observable<HttpResult<Object>> setKeySequence(@Field("phone") String phone,
                                         @Field("serialNumber") String serialNumber,
                                         @Field("no") String no,
                                         @Field("xh") String xh);
    //获取消息详情
    @FormUrlEncoded
    @POST("appApi/getAppMessageById")
    Observable<HttpResult<MessInfoDetail>> getMessageById(@Field("phone")String phone,
                                                   @Field("id")String id);

    //获取消息列表
    @FormUrlEncoded
    @POST("appApi/getAppMessage")
    Observable<HttpResult<List<MessInfo>>> getMessages(@Field("phone")String phone,
                                                @Field("pageNum")String pageNum,
                                                 @Field("pageSize")String pageSize);

    //全部消息已读
    @FormUrlEncoded
    @POST("appApi/appOneKeyReadMessage")
    Observable<HttpResult<Object>> markAllMessagesRead(@Field("phone")String phone);

    //新增访客
    @FormUrlEncoded
    @POST("appApi/visitorInvitation")
    Observable<HttpResult<VisitorInvitation>> createVisitorInvitation(@Field("phone")String phone,
                                                               @Field("empNo")String empNo,
                                                               @Field("visitorEmpName")String visitorEmpName,
                                                               @Field("visitorPhone")String visitorPhone,
                                                               @Field("plateNumber")String plateNumber,
                                                               @Field("ltd")String ltd,
                                                               @Field("remark")String remark,
                                                               @Field("validPeriodStart")String validPeriodStart,
                                                               @Field("validPeriodEnd")String validPeriodEnd,
                                                               @Field("validTimes")String validTimes,
                                                               @Field("operatType")String operatType);
    //访客记录
    @FormUrlEncoded
    @POST("appApi/getVisitorRecord")
    Observable<HttpResult<List<MVisitRec>>> getVisitorRecords(@Field("phone")String phone,
                                                       @Field("pageindex")String pageindex,
                                                       @Field("pagesize")String pagesize,
                                                       @Field("isVisiting")String isVisiting,
                                                       @Field("visitorInput")String visitorInput);
    //删除访客
    @FormUrlEncoded
    @POST("appApi/deleteVisitor")
    Observable<HttpResult<Object>> deleteVisitor(@Field("phone")String phone,
                                          @Field("empNo")String empNo,
                                          @Field("empName")String empName);



    //获取用户公司
    @GET("appApi/getUserCompany")
    Observable<HttpResult<String>> getUserCompany(@Query("phone")String phone);

    //帖子置为已点赞
    @FormUrlEncoded
    @POST("appApi/appLikePost")
    Observable<HttpResult<Object>> likePost(@Field("phone")String phone,
                                     @Field("postId")String postId);

    //新增用户评论
    @FormUrlEncoded
    @POST("appApi/addAppComment")
    Observable<HttpResult<Object>> addComment(@Field("phone")String phone,
                                       @Field("postId")String postId,
                                       @Field("content")String content);

    //获取评论回复
    @FormUrlEncoded
    @POST("appApi/getAppCommentReply")
    Observable<HttpResult<List<ReplyInfo>>> getCommentReplies(@Field("phone")String phone,
                                                       @Field("commentId")String commentId);

    //新增评论回复
    @FormUrlEncoded
    @POST("appApi/addAppReply")
    Observable<HttpResult<Object>> addReply(@Field("phone")String phone,
                                     @Field("commentId")String commentId,
                                     @Field("content")String content);

    //获取发现首页信息
    @FormUrlEncoded
    @POST("appApi/getAppFindIndex")
    Observable<HttpResult<FindIndexModel>> getFindIndex(@Field("phone")String phone,
                                                 @Field("pageNum")String pageNum,
                                                 @Field("pageSize")String pageSize);
    //获取话题帖子
    @FormUrlEncoded
    @POST("appApi/getAppTopicPost")
    Observable<HttpResult<TopicDetail>> getTopicPosts(@Field("phone")String phone,
                                               @Field("topicId")String topicId,
                                               @Field("pageNum")String pageNum,
                                               @Field("pageSize")String pageSize);

    //获取所有话题
    @FormUrlEncoded
    @POST("appApi/getAppAllTopic")
    Observable<HttpResult<List<Topic>>> getAllTopics(@Field("phone")String phone,
                                              @Field("pageNum")String pageNum,
                                              @Field("pageSize")String pageSize);

    //新增帖子
    @FormUrlEncoded
    @POST("appApi/addAppFindPost")
    Observable<HttpResult<Object>> addFindPost(@Field("phone") String phone,
                                        @Field("topicId") String topicId,
                                        @Field("postName") String postName,
                                        @Field("content") String content,
                                        @Field("imgPath") String imgPath);

    //获取个人帖子
    @FormUrlEncoded
    @POST("appApi/getAppUserPost")
    Observable<HttpResult<List<PostInfo>>> getUserPosts(@Field("phone")String phone,
                                                 @Field("pageNum")String pageNum,
                                                 @Field("pageSize")String pageSize);
    //删除个人帖子
    @FormUrlEncoded
    @POST("appApi/deleteAppUserPost")
    Observable<HttpResult<Object>> deleteUserPost(@Field("phone")String phone,
                                           @Field("id")String id);
    //获取个人评论
    @FormUrlEncoded
    @POST("appApi/getAppUserComment")
    Observable<HttpResult<List<CommentInfo>>> getUserComments(@Field("phone")String phone,
                                               @Field("pageNum")String pageNum,
                                               @Field("pageSize")String pageSize);

    //获取帖子详情
    @FormUrlEncoded
    @POST("appApi/getAppPostDetails")
    Observable<HttpResult<PostDetail>> getPostDetail(@Field("phone") String phone,
                                              @Field("postId") String postId);

    //获取我的车辆
    @FormUrlEncoded
    @POST("appApi/getMyVehicle")
    Observable<HttpResult<VehicleInfo>> getMyVehicle(@Field("phone") String phone);

    //车辆所在车位查询
    @FormUrlEncoded
    @POST("appApi/myVehicleLocation")
    Observable<CarInfoBean> getMyVehicleLocation(@Field("phone") String phone);

    //车位查询
    @FormUrlEncoded
    @POST("appApi/otherVehicleLocation")
    Observable<CarInfoBean> getOtherVehicleLocation(@Field("phone") String phone, @Field("plateNumber") String plateNumber);

    //我的月卡信息
    @FormUrlEncoded
    @POST("appApi/getMyMonthlyCard")
    Observable<CardInfoBean> getMyMonthlyCard(@Field("phone") String phone);

    //我的车辆缴费
    @FormUrlEncoded
    @POST("appApi/getMyVehiclePayment")
    Observable<CarInfoBean> getMyVehiclePayment(@Field("phone") String phone);

    //车辆缴费
    @FormUrlEncoded
    @POST("appApi/getOtherVehiclePayment")
    Observable<CarInfoBean> getOtherVehiclePayment(@Field("phone") String phone, @Field("plateNumber") String plateNumber);


    //绑定/更改车辆
    @FormUrlEncoded
    @POST("appApi/bindingVehicle")
    Observable<HttpResult<Object>> bindVehicle(@Field("phone") String phone,
                                        @Field("vehicle_number") String vehicle_number,
                                        @Field("brands") String brands,
                                        @Field("colour") String colour,
                                        @Field("colour_code") String colour_code);
    //解绑车辆
    @FormUrlEncoded
    @POST("appApi/untiedVehicle")
    Observable<CommonBean> unbindVehicle(@Field("phone") String phone);

    //取消点赞
    @FormUrlEncoded
    @POST("appApi/appUserNotLikePost")
    Observable<HttpResult<Object>> unlikePost(@Field("phone") String phone,
                                       @Field("postId") String postId);

    //图片上传
    @FormUrlEncoded
    @POST("appApi/uploadDiscoveryImage")
    Observable<HttpResult<ImageModel>> uploadDiscoveryImage(@Field("phone")String phone,
                                                     @Field("data")String data,
                                                     @Field("filetype")String filetype);

    //获取生活服务联系人类型
    @FormUrlEncoded
    @POST("appApi/getLifeServiceType")
    Observable<HttpResult<List<ContactType>>> getLifeServiceTypes(@Field("phone")String phone);

    //获取生活服务联系人
    @FormUrlEncoded
    @POST("appApi/getLifeService")
    Observable<HttpResult<List<Merchant>>> getLifeServices(@Field("phone")String phone,
                                                    @Field("type_id")String typeId);

    //建议提交
    @FormUrlEncoded
    @POST("appApi/addAppParkProposal")
    Observable<HttpResult<Object>> addParkProposal(@Field("phone")String phone,
                                            @Field("contactPhone")String contactPhone,
                                            @Field("describe")String describe,
                                            @Field("images")String images);
    //查询建议
    @FormUrlEncoded
    @POST("appApi/selectAppParkProposal")
    Observable<HttpResult<List<Recommend>>> getParkProposals(@Field("phone")String phone,
                                                      @Field("pageNum")String pageNum,
                                                      @Field("pageSize")String pageSize);
    //建议详情
    @FormUrlEncoded
    @POST("appApi/AppParkProposalDetail")
    Observable<HttpResult<RecommendDetail>> getParkProposalDetail(@Field("phone")String phone,
                                                           @Field("id")String id);

    //获取通讯录部门
    @FormUrlEncoded
    @POST("appApi/getMailListDept")
    Observable<HttpResult<List<ContactType>>> getDeptMailList(@Field("phone")String phone);

    //获取通讯录联系人
    @FormUrlEncoded
    @POST("appApi/getMailList")
    Observable<HttpResult<List<ContactInfo>>> getMailList(@Field("phone")String phone,
                                                   @Field("dept_id")String deptId);
    //提交报修
    @FormUrlEncoded
    @POST("appApi/addAppRepairsServe")
    Observable<HttpResult<Object>> addRepairRequest(@Field("phone")String phone,
                                            @Field("contactPhone")String contactPhone,
                                            @Field("contactName")String contactName,
                                            @Field("describe")String describe,
                                            @Field("images")String images);

    //按状态查询报修单
    @FormUrlEncoded
    @POST("appApi/selectAppRepairsServeList")
    Observable<HttpResult<List<RepairRec>>> getRepairRecords(@Field("phone")String phone,
                                                      @Field("status")String status,
                                                      @Field("pageNum")String pageNum,
                                                      @Field("pageSize")String pageSize);
    //取消报修
    @FormUrlEncoded
    @POST("appApi/closeAppRepairsServe")
    Observable<HttpResult<Object>> closeRepairRequest(@Field("phone")String phone,
                                               @Field("id")String id);
    //报修详情
    @FormUrlEncoded
    @POST("appApi/AppRepairsServeDetail")
    Observable<HttpResult<RepairDetail>> getRepairDetail(@Field("phone")String phone,
                                                  @Field("id")String id);
    //获取开门类型列表
    @FormUrlEncoded
    @POST("appApi/getDoorOpen")
    Observable<HttpResult<List<OpenType>>> getDoorOpenTypes(@Field("phone") String phone);

    //获取车辆收费标准
    @FormUrlEncoded
    @POST("appApi/getVehicleChargeRules")
    Observable<HttpResult<String>> getVehicleChargeRules(@Field("phone") String phone,
                                           @Field("type")String type);
    //获取车辆缴费记录
    @FormUrlEncoded
    @POST("appApi/getVehiclePaymentRecord")
    Observable<HttpResult<List<OrderFee>>> getVehiclePaymentRecords(@Field("phone") String phone,
                                                             @Field("pageindex")String pageindex,
                                                             @Field("pagesize")String pagesize);

    //获取车辆停车记录
    @FormUrlEncoded
    @POST("appApi/getVehicleParkingRecord")
    Observable<HttpResult<List<Runoff>>> getVehicleParkingRecords(@Field("phone") String phone,
                                                             @Field("pageindex")String pageindex,
                                                             @Field("pagesize")String pagesize);

    //获取用户卡号
    @FormUrlEncoded
    @POST("appApi/getUserCardNumber")
    Observable<HttpResult<String>> getUserCardNumber(@Field("phone") String phone);

    //获取月卡续费缴费记录
    @FormUrlEncoded
    @POST("appApi/getMonthlyCardRenewalFeePaymentRecord")
    Observable<HttpResult<List<RenewRec>>> getRenewalPaymentRecords(@Field("phone") String phone,
                                                             @Field("pageindex")String pageindex,
                                                             @Field("pagesize")String pagesize);
    //获取月卡续费信息
    @FormUrlEncoded
    @POST("appApi/getMonthlyCardRenewalFeeInfo")
    Observable<HttpResult<RenewInfo>> getRenewalFeeInfo(@Field("phone") String phone,
                                                 @Field("month")String month);
}
