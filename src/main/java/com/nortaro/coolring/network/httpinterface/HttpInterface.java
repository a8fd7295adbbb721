/*
 * Declares the app's HTTP API as a Retrofit service interface, covering account login and
 * registration, payments, device and health data uploads, social links, cycle and nap records,
 * music and app configuration. Retrofit builds the implementation at runtime, and each method maps
 * to one request. The relative path comes from the @GET or @POST annotation, and the arguments
 * become query parameters, form fields, multipart parts or a converter-serialised body. Every
 * method returns an RxJava Observable of BaseEntity, usually typed with the expected payload. With
 * Retrofit's RxJava adapter, the request runs only when that Observable is subscribed. Apart from
 * the two string constants, the interface holds no state.
 */
package com.nortaro.coolring.network.httpinterface;

import com.nortaro.coolring.bean.AiAnalyzeReqBean;
import com.nortaro.coolring.bean.AiAnalyzeResBean;
import com.nortaro.coolring.bean.AiRemindBean;
import com.nortaro.coolring.bean.AppInfoBean;
import com.nortaro.coolring.bean.CheckBindBean;
import com.nortaro.coolring.bean.DevListImgListBean;
import com.nortaro.coolring.bean.FriendsCardBean;
import com.nortaro.coolring.bean.FunctionConfigBean;
import com.nortaro.coolring.bean.GameSMBuyStateBean;
import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.bean.MusicListBean;
import com.nortaro.coolring.bean.NapDataListBean;
import com.nortaro.coolring.bean.OrderInfoBean;
import com.nortaro.coolring.bean.OrderListBean;
import com.nortaro.coolring.bean.OtaModel;
import com.nortaro.coolring.bean.UserConfigBean;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.bean.UserTarget;
import com.nortaro.coolring.bean.VipMemberModel;
import com.nortaro.coolring.network.config.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * @describe:  接口请求管理
 */

public interface HttpInterface {

    // 域名切换标识
    String URL_new = "url_name:url_new";
    String URL_old = "url_name:url_old";

    // 游客登录 uniqueId: app机器唯一标识
    @POST("coolring-account/account/signin/touristLogin")
    Observable<BaseEntity<UserInfo>> touristLogin(@Query("uniqueId") String uniqueId);
    // 账号登录
    @FormUrlEncoded
    @POST("coolring-account/account/signin/login")
    Observable<BaseEntity<UserInfo>> appLogin(@Query("email") String name,
                                              @Field("password") String pwd);

    /**
     * The single code argument is sent as a query parameter. A POST with no body argument still
     * gets a zero-length request body from Retrofit. The reply is a UserInfo, the same payload
     * type as the password and tourist logins.
     */
    @POST("coolring-account/account/signin/wxLogin")
    Observable<BaseEntity<UserInfo>> wxLogin(@Query("code") String code);

    /**
     * Retrofit sends the path exactly as written, including the capital W, and URL paths are
     * case-sensitive. The casing here must therefore match the server route. The access token and
     * mUid both go in the query string, not the body.
     */
    @POST("coolring-account/account/signin/WeiboLogin")
    Observable<BaseEntity<UserInfo>> wbLogin(@Query("accessToken") String accessToken,
                                             @Query("mUid") String mUid);

    @POST("coolring-account/account/signin/QqLogin")
    Observable<BaseEntity<UserInfo>> qqLogin(@Query("openId") String openId,
                                             @Query("iconUrl") String iconUrl,
                                             @Query("nikeName") String nikeName,
                                             @Query("token") String token);
    /**
     * This method has the same four-parameter shape as qqLogin, except that the first key is
     * clientId instead of openId. Any of the four String arguments that is null is left out of the
     * query string.
     */
    @POST("coolring-account/account/signin/facebookLogin")
    Observable<BaseEntity<UserInfo>> fbLogin(@Query("clientId") String clientId,
                                             @Query("iconUrl") String iconUrl,
                                             @Query("nikeName") String nikeName,
                                             @Query("token") String token);

    /**
     * Unlike the QQ and Facebook logins, no token is sent. Only userId, iconUrl and nikeName go to
     * the server, all as query parameters.
     */
    @POST("coolring-account/account/signin/GoogleLogin")
    Observable<BaseEntity<UserInfo>> googleLogin(@Query("userId") String userId,
                                                 @Query("iconUrl") String iconUrl,
                                                 @Query("nikeName") String nikeName);
    //注册
    @FormUrlEncoded
    @POST("coolring-account/account/signup/registerNew")
    Observable<BaseEntity<UserInfo>> appRegister(@Query("email") String name,
                                                 @Field("password") String pwd,
                                                 @Query("code") String code,
                                                 @Query("uniqueId") String uniqueId);

    /**
     * This method uses the raw BaseEntity with no type argument, so the compile-time type of the
     * payload is unchecked. What callers get in the data part is whatever the converter builds for
     * the unparameterised class.
     */
    @POST("coolring-account/account/signup/getEmailCode")
    Observable<BaseEntity> getEmailCode(@Query("email") String name);

    /**
     * The three pwd endpoints all key on the email. The same email and code sent to verifyCode are
     * sent again to resetPwd, so a caller has to keep both values between those calls.
     */
    @POST("coolring-account/account/pwd/getVerificationCode")
    Observable<BaseEntity> findPwdEmail(@Query("email") String name);

    /**
     * Both values go in the URL query string. Because each is a String, a null email or code is
     * left out of the request rather than sent empty.
     */
    @POST("coolring-account/account/pwd/verificationCode")
    Observable<BaseEntity> verifyCode(@Query("email") String name,
                                      @Query("code") String code);

    @FormUrlEncoded
    @POST("coolring-account/account/pwd/confirmPasswordPlus")
    Observable<BaseEntity<UserInfo>> resetPwd(@Query("email") String email,
                                              @Field("password") String pwd,
                                              @Query("code") String code);

    //获取用户信息
    @POST("coolring-account/account/userinfo/getUserInfo")
    Observable<BaseEntity<UserInfo>> getUserInfo();
    //获取手机短信验证码
    @POST("coolring-account/account/userinfo/sendCode")
    Observable<BaseEntity<CheckBindBean>> sendSmsCode(@Query("phone") String phone);

    //检测是否绑定手机 userId,macAddress
    @GET("coolring-account/account/userinfo/checkBindPhone")
    Observable<BaseEntity<CheckBindBean>> checkBindPhone(@Query("userId") String userId,
                                                         @Query("macAddress") String macAddress);

    //绑定手机 ,code,phone
    @POST("coolring-account/account/userinfo/bindPhone")
    Observable<BaseEntity> bindPhone(@Query("userId") String userId,
                                     @Query("macAddress") String macAddress,
                                     @Query("code") String code,
                                     @Query("phone") String phone);

    /**
     * The target account is named only by the userId query parameter. The reply is a raw
     * BaseEntity with no typed payload.
     */
    @POST("coolring-account/account/userinfo/accountCancellation")
    Observable<BaseEntity> accountCancellation(@Query("userId") String userId);

    //填写用户信息不带头像
    @FormUrlEncoded
    @POST("coolring-account/account/userinfo/fillUserInfo")
    Observable<BaseEntity<UserInfo>> appSetUserInfo(@FieldMap Map<String, String> params);

    //填写用户信息带头像
    @Multipart
    @POST("coolring-account/account/userinfo/fillUserInfo")
    Observable<BaseEntity<UserInfo>> appSetUserInfoWithHeadImage(@PartMap Map<String, RequestBody> params);

    //用户信息不带头像
    @FormUrlEncoded
    @POST("coolring-account/account/userinfo/modifyUserInfo")
    Observable<BaseEntity<UserInfo>> modifyUserInfo(@FieldMap Map<String, String> params);

    //用户信息带头像
    @Multipart
    @POST("coolring-account/account/userinfo/modifyUserInfo")
    Observable<BaseEntity<UserInfo>> modifyUserInfoWithHeadImage(@PartMap Map<String, RequestBody> params);

    // 订阅接口

    @POST("coolring-app/app/watch/SensoryGameOrderPage")
    Observable<BaseEntity<List<OrderListBean>>> getOrderPageList();

    @POST("coolring-account/account/wxzf/create")
    Observable<BaseEntity<OrderInfoBean>> getOrderInfo(@Query("orderType") String orderType, @Query("gameOrderType") String gameOrderType, @Query("imgUrl") String imgUrl,
                                                       @Body Map<String, String> body);
    /**
     * The signature is the same as getOrderInfo, and only the path differs. A caller can therefore
     * switch payment channel by calling the other method with the same arguments and body map, and
     * it gets back the same OrderInfoBean type.
     */
    @POST("coolring-account/account/userinfo/ZfbCreateOrder")
    Observable<BaseEntity<OrderInfoBean>> getZfbOrderInfo(@Query("orderType") String orderType, @Query("gameOrderType") String gameOrderType, @Query("imgUrl") String imgUrl,
                                                          @Body Map<String, String> body);

    /**
     * All seven values, including price and currency, are passed as query strings and none in a
     * body. The payload is typed as Object, so callers get an untyped value and must check its
     * shape themselves.
     */
    @POST("coolring-account/account/userinfo/googleCreateOrder")
    Observable<BaseEntity<Object>> googleCreateOrder(@Query("orderId") String orderId,
                                             @Query("commodityName") String commodityName,
                                             @Query("commodityPrice") String commodityPrice,
                                             @Query("gameOrderType") String gameOrderType,
                                             @Query("imgUrl") String imgUrl,
                                             @Query("orderType") String orderType,
                                             @Query("currency") String currency);

    /**
     * The order is identified only by outTradeNo. This method returns a raw BaseEntity, while the
     * matching cancelZfbOrder below declares BaseEntity<Object>, so their payloads are typed
     * differently.
     */
    @POST("coolring-account/account/wxzf/cancelWxOrder")
    Observable<BaseEntity> cancelWxOrder(@Query("outTradeNo") String outTradeNo);

    /**
     * The parameter is the same as cancelWxOrder, but the route is under userinfo, not wxzf.
     */
    @POST("coolring-account/account/userinfo/cancelZfbOrder")
    Observable<BaseEntity<Object>> cancelZfbOrder(@Query("outTradeNo") String outTradeNo);
    /**
     * The game is chosen by the gameId query parameter. The payload deserialises into
     * GameSMBuyStateBean.
     */
    @POST("coolring-app/app/watch/sensoryGameCharge")
    Observable<BaseEntity<GameSMBuyStateBean>>sensoryGameCharge(@Query("gameId") String gameId);

    //查询是否有付费服务
    @POST("coolring-app/app/watch/motionSensingGamePage")
    Observable<BaseEntity<VipMemberModel>> motionSensingGamePage();
    //是否接受数据
    @POST("coolring-app/app/watch/uploadDataState")
    Observable<BaseEntity<Integer>> whitelist(@Query("cutomerId")String cutomerId,
                                              @Query("platformKey")String platformKey);


    //上传数据文件
    @Multipart
    @POST("coolring-app/app/watch/pushDataFileNew")
    Observable<BaseEntity> pushDataFileNew(@PartMap Map<String, RequestBody> params);


    //查询功能配置列表
    @POST("coolring-app/app/watch/selectKeyAll")
    Observable<BaseEntity<List<FunctionConfigBean>>> selectKeyAll(@Query("version")String version);

    //通过 cutomerId 查询 app功能配置标识
    @POST("coolring-app/app/watch/selectCutomerIdAndKey")
    Observable<BaseEntity<UserConfigBean>> selectCutomerld(@Query("configKey")String configKey,@Query("cutomerId")String cutomerId);
    //订阅接口

    //app注册|上报
    @POST("coolring-account/account/mobile/uploadByLogin")
    Observable<BaseEntity<UserInfo>> uploadByLogin(@Query("appVersion") String appVersion,
                                               @Query("packageName") String packageName,
                                               @Query("phoneVersion") String phoneVersion,
                                               @Query("resolutionRatio") String resolutionRatio);

    //退出登录自动登出
    @POST("coolring-account/account/mobile/uploadByLogout")
    Observable<BaseEntity<UserInfo>> uploadByLogout(@Query("userId") String userId,
                                               @Query("appVersion") String appVersion,
                                               @Query("packageName") String packageName,
                                               @Query("phoneVersion") String phoneVersion,
                                               @Query("resolutionRatio") String resolutionRatio);



    //app检测新版本
    @POST("coolring-app/app/config/findAppOtaData")
    Observable<BaseEntity<AppInfoBean>> getAppVersionData(@Query("os") String os,
                                                          @Query("packageName") String packageName,
                                                          @Query("version") String version);


//app检测新版本
    @POST("coolring-app/app/config/findAppOtaDataPlus")
    Observable<BaseEntity<AppInfoBean>> getAppVersionData(@Query("os") String os,
                                                          @Query("packageName") String packageName,
                                                          @Query("version") String version,
                                                          @Query("PlatformValue") int PlatformValue);

    //app反馈意见 appVersion,contactInformation,packageName,problemMsg,problemType,systemVersion
    @POST("coolring-app/app/feedback/userFeedback")
    Observable<BaseEntity> feedback(@Body Map<String, String> params);

    //app反馈意见  contactInformation,problemMsg,problemType, appVersion,packageName,systemVersion,firmwareName,firmwareVersion
    @POST("coolring-app/app/feedback/userFeedbackGame")
    Observable<BaseEntity> feedback_new(@Query("contactInformation") String contactInformation,
                                        @Query("problemMsg") String problemMsg,
                                        @Query("problemType") String problemType,
                                        @Query("appVersion") String appVersion,
                                        @Query("packageName") String packageName,
                                        @Query("systemVersion") String systemVersion,
                                        @Query("firmwareName") String firmwareName,
                                        @Query("firmwareVersion") String firmwareVersion);

    //app反馈意见  带图上传
    @Multipart
    @POST("app/feedback/userFeedbackGame")
    Observable<BaseEntity> feedback_new(@Query("contactInformation") String contactInformation,
                                        @Query("problemMsg") String problemMsg,
                                        @Query("problemType") String problemType,
                                        @Query("appVersion") String appVersion,
                                        @Query("packageName") String packageName,
                                        @Query("systemVersion") String systemVersion,
                                        @Query("firmwareName") String firmwareName,
                                        @Query("firmwareVersion") String firmwareVersion,
                                        @PartMap Map<String, RequestBody> params);

    //获取目标信息
    @POST("coolring-account/account/userinfo/getUserTagetInfo")
    Observable<BaseEntity<UserTarget>> getGoalData();

    //设置目标信息
    @FormUrlEncoded
    @POST("coolring-account/account/userinfo/modifyDailyGoal")
    Observable<BaseEntity<UserTarget>> setGoalData(@FieldMap Map<String, String> params);

    //desc ：获取音乐标签列表
    @POST("coolring-app/app/dial/getMusicTagTypeList")
    Observable<BaseEntity<List<MusicListBean>>> getMusicTagTypeList();

    //desc ：通过标签id获取音乐列表
    @POST("coolring-app/app/dial/getMusicInfoList")
    Observable<BaseEntity<List<MusicBean>>> getMusicInfoByTypeList(@Query("page") int page,@Query("type") int type, @Query("rows") int rows);

    //desc ：获取音乐列表
    @POST("coolring-app/app/dial/findTimeMusicList")
    Observable<BaseEntity<List<MusicBean>>> findTagMusicList();

    /**
     * musicId is a primitive int, so it is never null and is always sent. Retrofit writes it into
     * the query string as its decimal text. cancelMusicCollection takes the same parameter at a
     * sibling path, and both return a String payload.
     */
    @POST("coolring-app/app/dial/musicCollection")
    Observable<BaseEntity<String>> musicCollection(@Query("musicId") int musicId);
    //取消音乐收藏
    @POST("coolring-app/app/dial/cancelMusicCollection")
    Observable<BaseEntity<String>> cancelMusicCollection(@Query("musicId") int musicId);
    //desc ：获取用户收藏的音乐列表
    @POST("coolring-app/app/dial/getCollectionMusicList")
    Observable<BaseEntity<List<MusicBean>>> getCollectionMusicList(@Query("page") int page, @Query("type") int type, @Query("rows") int rows);

    //desc ：是否收藏当前音乐
    @POST("coolring-app/app/dial/getWhetherCollectionMusic")
    Observable<BaseEntity<MusicBean>> getWhetherCollectionMusic(@Query("musicId") int musicId);

    /**
     * There is no leading slash and no coolring- prefix. Retrofit resolves such a relative path
     * against the base URL and keeps the base URL's own path segments. For example, a base ending
     * in /api/ gives /api/ring/userDataPush.
     */
    @POST("ring/userDataPush")
    Observable<BaseEntity> userDataPush(@Body Map<String,String> params);

    /**
     * The body map allows Object values, so the converter can serialise nested maps, lists or
     * numbers, not only strings. The whole map becomes the request body, and nothing is sent in
     * the query string.
     */
    @POST("dev-api/ring/data")
    Observable<BaseEntity> syncDataTo_hgsz(@Body Map<String,Object> params);



    //查询设备数据标识
    @POST("app/watch/selectGetDataKey")
    Observable<BaseEntity<Integer>> selectGetDataKey(@Query("cutomerId")String cutomerId,
                                                     @Query("macAddress")String macAddress);


    //通过 cutomerId 查询
    @POST("coolring-app/app/watch/selectCutomerIdNew")
    Observable<BaseEntity<Integer>> selectCutomerIdNew(@Query("cutomerId") String cutomerId);

    //获取用户配置信息
    @POST("coolring-app/app/userWatch/bindUserConfigStatus")
    Observable<BaseEntity<UserConfigBean>> getUserConfig();

    //关联账号
    @POST("coolring-app/app/userWatch/addUserApplication")
    Observable<BaseEntity<UserInfo>> addUserApplication(@Query("requestedId") String requestedId);
    //            解除关联
    @POST("coolring-app/app/userWatch/disassociateUsers")
    Observable<BaseEntity> disassociateUsers(@Query("requestedId") String requestedId);
    //                审核
    @POST("coolring-app/app/userWatch/applicationReviewUsers")
    Observable<BaseEntity> applicationReviewUsers(@Query("requestedId") String requestedId,
                                                  @Query("status") String status);

    /**
     * This call takes no arguments and returns a list of UserInfo. findUserApplication, at a
     * sibling path, returns the same list type.
     */
    @POST("coolring-app/app/userWatch/findAssociatedList")
    Observable<BaseEntity<List<UserInfo>>> findAssociatedList();

    /**
     * The method has the same shape as findAssociatedList, with no parameters and a List of
     * UserInfo, and only the route differs.
     */
    @POST("coolring-app/app/userWatch/findUserApplication")
    Observable<BaseEntity<List<UserInfo>>> findUserApplication();


    /**
     * The method name differs from the route, which ends in findUserInfoOne. The requested account
     * is named by the userId query parameter, and a single UserInfo is returned.
     */
    @POST("coolring-app/app/userWatch/findUserInfoOne")
    Observable<BaseEntity<UserInfo>> findUser(@Query("userId") String userId);

    //查询关联用户数据
    @POST("coolring-app/app/userWatch/findCorrelationUserData")
    Observable<BaseEntity<List<FriendsCardBean>>> findCorrelationUserData(@Query("correlationId") String correlationId);

//修改备注信息
    @POST("coolring-app/app/userWatch/updUserNotes")
    Observable<BaseEntity> updUserNotes(@Query("requestedId") String requestedId,@Query("notes") String note);
    //更新关联状态
    @POST("coolring-app/app/userWatch/updCorrelationStatus")
    Observable<BaseEntity> updCorrelationStatus();

    //desc: 查询关联状态
    @POST("coolring-app/app/userWatch/findCorrelationStatus")
    Observable<BaseEntity> findCorrelationStatus();

    //生理周期新增方法
    @POST("coolring-app/app/watch/operateWomanCycleData")
    Observable<BaseEntity> operateWomanCycleData(@Query("startTime") long startTime,
                                                 @Query("timezoneOffset") String timezoneOffset);

    //开启生理周期
    @POST("coolring-app/app/watch/istWomanCycleData")
    Observable<BaseEntity> istWomanCycleData(@Query("startTime") long startTime);
    //编辑单个生理周期
    @POST("coolring-app/app/watch/updWomanCycleData")
    Observable<BaseEntity> updWomanCycleData(@Query("id") int id,@Query("startTime") long startTime,@Query("endTime") long endTime);
    //删除单个生理周期
    @POST("coolring-app/app/watch/delWomanCycleData")
    Observable<BaseEntity> delWomanCycleData(@Query("id") int id);
    //根据参考时间查询生理周期
    @POST("coolring-app/app/watch/findCycleIdealDataNew")
    Observable<BaseEntity<List<MenstrualCycleBean>>> findCycleIdealData(@Query("referenceDate") long referenceDate);

    //desc：查询首次开启状态
    @POST("coolring-app/app/watch/selFirstState")
    Observable<BaseEntity<MenstrualCycleBean>> selFirstState();

    /**
     * This call takes no parameters and returns one MenstrualCycleBean. selFirstState above
     * returns the same type from a different route.
     */
    @POST("coolring-app/app/watch/selCycleDataOne")
    Observable<BaseEntity<MenstrualCycleBean>> selCycleDataOne();

    /**
     * The method name ends in a digit zero, while its route ends in One. date is a long and
     * sustain and cycle are ints. As primitives they are never null, so all three keys are always
     * sent.
     */
    @POST("coolring-app/app/watch/istCycleDataOne")
    Observable<BaseEntity<String>> istCycleData0ne(@Query("date") long date,
                                           @Query("sustain") int sustain,
                                           @Query("cycle") int cycle);

    /**
     * The record to change is chosen by id. All seven ints are primitives, so every key is sent on
     * each call, even when a caller means to change only some of them. A caller must therefore
     * pass the current value for any field it keeps.
     */
    @POST("coolring-app/app/watch/updCycleDataOne")
    Observable<BaseEntity<String>> updCycleDataOne(@Query("id") int id,
                                           @Query("sustain") int sustain,
                                           @Query("cycle") int cycle,
                                           @Query("statusPeriodStart") int statusPeriodStart,
                                           @Query("statusPeriodEnd") int statusPeriodEnd,
                                           @Query("statusEppStart") int statusEppStart,
                                           @Query("statusEppEnd") int statusEppEnd);

    //上传心率
    @POST("coolring-app/app/userWatch/uploadHrDataBody")
    Observable<BaseEntity> uploadHrData(@Body Map<String,String> params);

    //上传SPO2
    @POST("coolring-app/app/userWatch/uploadSpoDataBody")
    Observable<BaseEntity> uploadSpoData(@Body Map<String,String> params);
    //上传训练活动
    @POST("coolring-app/app/userWatch/uploadActivityData")
    Observable<BaseEntity> uploadActivityData(@Query("steps") String steps,
                                              @Query("distance") String distance,
                                              @Query("consume") String consume);

    //上传睡眠
    @POST("coolring-app/app/userWatch/uploadSleepData")
    Observable<BaseEntity> uploadSleepData(@Query("sleepTotal") String sleepTotal,
                                              @Query("sleepScore") String sleepScore,
                                              @Query("sleepData") String sleepData);
    //上传睡眠
    @POST("coolring-app/app/userWatch/uploadSleepDataBody")
    Observable<BaseEntity> uploadSleepData(@Body Map<String,String> params);

    //上传恢复分数
    @POST("coolring-app/app/userWatch/uploadRestoreData")
    Observable<BaseEntity> uploadRestoreData(@Query("score") String score);

    /**
     * The nap is chosen by its int napId, and editNapData takes the same id plus new start and end
     * times. getNapData sends its key as Date while getNapDataPlus2 sends date, and query keys are
     * case-sensitive. getCommentScore and getCommentScoreNew send a List as the body, which the
     * converter writes as an array.
     */
    @POST("coolring-app/app/watch/delNapData")
    Observable<BaseEntity> delNapData(@Query("napId") int napId);

    //编辑小憩
    @POST("coolring-app/app/watch/updOneNapData")
    Observable<BaseEntity> editNapData(@Query("napId") int napId,
                                       @Query("startTime") long startTime,
                                       @Query("endTime") long endTime);
//添加小憩
    @POST("coolring-app/app/watch/addNapData")
    Observable<BaseEntity> addNapData(@Query("startTime") long startTime,
                                      @Query("endTime") long endTime);
    //查询小憩
    @POST("coolring-app/app/watch/getNapData")
    Observable<BaseEntity<NapDataListBean>> getNapData(@Query("Date") long Date);

    //查询小憩 附带睡眠参数
    @POST("coolring-app/app/watch/getNapDataPlus2")
    Observable<BaseEntity<NapDataListBean>> getNapDataPlus2(@Query("date") long Date, @Query("adValue") int adValue, @Query("hrvAverage") int hrvAverage, @Query("hrvBaseline") int hrvBaseline, @Query("sleepDuration") int sleepDuration);

    //    获取手表列表图片ID
    @POST("coolring-app/app/watch/getWatchListImg")
    Observable<BaseEntity<DevListImgListBean>> getWatchListImg(@Query("maxId") int maxId);

    //    添加或修改记录
    @POST("coolring-app/app/watch/addPsychologyData")
    Observable<BaseEntity<String>> addPsychologyData(@Query("date") long date,
                                             @Query("recordType") int recordType,
                                             @Query("userEmotions") int userEmotions,
                                             @Query("mood") String mood,
                                             @Query("effect") String effect);

    //    查询某天记录
    @POST("coolring-app/app/watch/findPsychologyData")
    Observable<BaseEntity<MentalHealthBean>> findPsychologyData(@Query("date") long date);

    //    测量提醒
    @POST("coolring-app/app/watch/getCommentScoreWarn")
    Observable<BaseEntity<AiRemindBean>> getCommentScoreWarn(@Body Map<String,Object> params);


    // 绑定手表状态
    @POST("coolring-app/app/userWatch/bindWatchStatus")
    Observable<BaseEntity> bindWatch(@Query("customerId") int customerId,
                                     @Query("macAddress") String macAddress,
                                     @Query("softVersion") String softVersion,
                                     @Query("hardwareInfo") String hardwareInfo,
                                     @Query("state") int state,
                                     @Query("userType") int userType);

    // 批量上传数据
    @POST("app/watch/pushDataFile")
    Observable<BaseEntity> pushDataFile(@Body Map<String, String> params);

    // 上传用户配置信息
    @Multipart
    @POST("coolring-app/app/userWatch/uploadUserConfigData")
    Observable<BaseEntity<UserInfo>> uploadUserConfigData(@PartMap Map<String, RequestBody> params);

    // 获取当前ota信息
    @POST("coolring-app/app/userWatch/findCoolRingOta")
    Observable<BaseEntity<OtaModel>> getOtaInfo(@Query("macAddress") String macAddress,
                                                @Query("cutomerId") int customerId,
                                                @Query("userId") String userId,
                                                @Query("version") String version);


    //  手机端计算分数的接口
    @POST("coolring-app/app/watch/getCommentScore")
    Observable<BaseEntity<List<AiAnalyzeReqBean>>> getCommentScore(@Body List<AiAnalyzeReqBean> params);

    // 发送新的计算需求参数
    @POST("coolring-app/app/watch/commentScoreNew")
    Observable<BaseEntity<AiAnalyzeResBean>> getCommentScoreNew(@Body List<AiAnalyzeReqBean> params);

}
