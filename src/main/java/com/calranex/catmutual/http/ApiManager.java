package com.calranex.catmutual.http;

import com.calranex.catmutual.entity.AppVersionInfo;
import com.calranex.catmutual.entity.DoSignResult;
import com.calranex.catmutual.entity.IndexInfo;
import com.calranex.catmutual.entity.IndexPlatformListInfo;
import com.calranex.catmutual.entity.IndexTaskCountInfo;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.entity.MsgListInfo;
import com.calranex.catmutual.entity.MyJoinTaskInfo;
import com.calranex.catmutual.entity.MyOrderTaskDetailInfo;
import com.calranex.catmutual.entity.MyTaskInfo;
import com.calranex.catmutual.entity.MyWalletInfo;
import com.calranex.catmutual.entity.NewMsgCountInfo;
import com.calranex.catmutual.entity.PlatTypeInfo;
import com.calranex.catmutual.entity.ReFreshTaskInfo;
import com.calranex.catmutual.entity.ReceiveTaskInfo;
import com.calranex.catmutual.entity.RechargeItemInfo;
import com.calranex.catmutual.entity.RecommandMyTaskResult;
import com.calranex.catmutual.entity.ReleaseTaskResult;
import com.calranex.catmutual.entity.ShowPaltformResult;
import com.calranex.catmutual.entity.SignListInfo;
import com.calranex.catmutual.entity.SignTaskListInfo;
import com.calranex.catmutual.entity.SubTaskListInfo;
import com.calranex.catmutual.entity.SubmitTaskResult;
import com.calranex.catmutual.entity.TaskInfo;
import com.calranex.catmutual.entity.UploadFileInfo;
import com.calranex.catmutual.entity.WxPayInfo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiManager {
    /**
     * Retrofit requires the base URL to end with "/". The endpoint paths have no leading slash, so
     * they resolve under it: "api/task/index" is appended after the final slash. A leading slash
     * on a path would drop any path segment of the base. The system property catmutual.base_url
     * points it at another server.
     */
    String BASE_URL = System.getProperty("catmutual.base_url", "https://app-server.example/");

    /**
     * 获取验证码
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/sendPhoneCode")
    Observable<BaseResponse<List<String>>> sendPhoneCode(@Field("phone") String phone);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("api/user/phoneLogin")
    Observable<BaseResponse<LoginInfo>> phoneLogin(@Field("phone") String phoneNum, @Field("code") String code, @Field("token") String token);

    /**
     * 微信登录
     * @param openid
     * @param unionid
     * @param sex
     * @param nickname
     * @param avatar
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/wxLogin")
    Observable<BaseResponse<LoginInfo>> wxLogin(@Field("openid") String openid, @Field("unionid") String unionid, @Field("sex") int sex, @Field("nickname") String nickname, @Field("avatar") String avatar, @Field("token") String token);

    /**
     * 上传文件
     * @param file
     * @param type
     * @return
     */
    @Multipart
    @POST("api/upload/upload")
    Observable<BaseResponse<UploadFileInfo>> uploadFile(@Part MultipartBody.Part file, @Query("type") int type);

    /**
     * 获取版本信息
     * @param version
     * @param channel
     * @return
     */
    @FormUrlEncoded
    @POST("api/system/check_version")
    Observable<BaseResponse<AppVersionInfo>> getAppVersion(@Field("version") String version, @Field("channel") int channel);


    /**
     * 首页数据
     * @param rcmd
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/index")
    Observable<BaseResponse<IndexInfo>> getIndexInfo(@Field("platform") String platform, @Field("rcmd") String rcmd);

    /**
     * 首页获取平台列表
     */
    @POST("api/task/getPlatList")
    Observable<BaseResponse<IndexPlatformListInfo>> getIndexPaltForm();

    /**
     * 首页任务状态数量
     */
    @POST("api/task/getTaskStatusCount")
    Observable<BaseResponse<IndexTaskCountInfo>> getInexTaskCount();

    /**
     * 获取消息列表
     * @param type
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/message/index")
    Observable<BaseResponse<MsgListInfo>> getMessageList(@Field("type") int type, @Field("page") int page);

    /**
     * 是否存在最新消息
     * @return
     */
    @POST("api/message/newCount")
    Observable<BaseResponse<NewMsgCountInfo>> getNewMsgCount();

    /**
     * 获取我的钱包信息
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/money/myBank")
    Observable<BaseResponse<MyWalletInfo>> getWalletInfo(@Field("page") int page);

    /**
     * 获取充值金额项
     * @return
     */
    @POST("api/pay/payItems")
    Observable<BaseResponse<RechargeItemInfo>> getRechargeItemList();

    /**
     * 生成微信支付订单
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/pay/wxpay")
    Observable<BaseResponse<WxPayInfo>> getWxPayInfo(@Field("id") int id);

    /**
     * 获取我的互赞任务
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/myTask")
    Observable<BaseResponse<MyTaskInfo>> getMyTask(@Field("page") int page);

    /**
     * 获取我的任务具体任务信息
     * @param id
     * @param status
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/subList")
    Observable<BaseResponse<SubTaskListInfo>> getMyTaskDetailList(@Field("id") long id, @Field("status") int status, @Field("page") int page);

    /**
     * 获取某个任务的详情
     * @param id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/info")
    Observable<BaseResponse<TaskInfo>> getTaskInfo(@Field("id") long id, @Field("page") int page);

    /**
     * 提交任务
     * @param id
     * @param fid
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/submit")
    Observable<BaseResponse<List<String>>> submitTask(@Field("id") long id, @Field("fid") String fid);

    /**
     * 任务举报
     * @param type
     * @param id
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/report")
    Observable<BaseResponse<List<String>>> reportTask(@Field("type") int type, @Field("id") long id, @Field("reason") String reason);

    /**
     * 获取任务平台列表
     * @return
     */
    @POST("api/task/platforms")
    Observable<BaseResponse<ShowPaltformResult>> getShowPaltforms();

    /**
     * 获取平台任务类型
     * @param platform
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/platTypes")
    Observable<BaseResponse<PlatTypeInfo>> getPlatTypes(@Field("platform") Integer platform);

    /**
     * 发布任务
     * @param requestBody
     * @return
     */
    @POST("api/task/publish")
    Observable<BaseResponse<ReleaseTaskResult>> releaseTask(@Body RequestBody requestBody);

    /**
     * 接单任务
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/receive")
    Observable<BaseResponse<ReceiveTaskInfo>> receiveTask(@Field("id") long id);

    /**
     * 关闭我的任务
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/close")
    Observable<BaseResponse<List<String>>> closeMyTask(@Field("id") long id);

    /**
     * 推荐我的任务
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/rcmd")
    Observable<BaseResponse<RecommandMyTaskResult>> recommandMyTask(@Field("id") long id);

    /**
     * 放弃接单任务
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/giveUp")
    Observable<BaseResponse<List<String>>> abortJoinTask(@Field("id") long id);

    /**
     * 刷新任务
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/freshOneTask")
    Observable<BaseResponse<ReFreshTaskInfo>> refreshTask(@Field("id") long id);

    /**
     * 我的接单列表
     * @param status
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/myJoinTask")
    Observable<BaseResponse<MyJoinTaskInfo>> getMyJoinTask(@Field("status") int status, @Field("page") int page);

    /**
     * 获取互赞任务（详细）
     * @param id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/tgtInfo")
    Observable<BaseResponse<MyOrderTaskDetailInfo>> getMyOrderTaskDetails(@Field("id") long id, @Field("page") int page);

    /**
     * 提交申诉
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/appeal/submit")
    Observable<BaseResponse<List<String>>> appealSubmit(@Field("id") long id);

    /**
     * 审核
     * @return
     */
    @FormUrlEncoded
    @POST("api/task/check")
    Observable<BaseResponse<List<String>>> checkSubTask(@Field("id") long id, @Field("type") int type, @Field("check_failed_reason") String reason);

    // ------------- 签到相关 -------------
    /**
     * 获取系统签到信息
     * @return
     */
    @POST("api/user/loadSignInfo")
    Observable<BaseResponse<SignListInfo>> getSignListInfo();

    /**
     * 获取签到任务信息
     * @return
     */
    @POST("api/systask/index")
    Observable<BaseResponse<SignTaskListInfo>> getSignTaskList();

    /**
     * 提交签到任务
     * @param id
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("api/systask/opSystask")
    Observable<BaseResponse<SubmitTaskResult>> submitSignTask(@Field("id") Long id, @Field("code") String code);

    /**
     * 查看签到任务奖励
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/systask/getTaskGiven")
    Observable<BaseResponse<List<String>>> getTaskAward(@Field("id") long id);

    /**
     * 用户签到
     * @return
     */
    @POST("api/user/doSign")
    Observable<BaseResponse<DoSignResult>> doSign();
}
