/*
 * Declares the driver-side HTTP endpoints as a Retrofit interface, so callers get typed results
 * without building requests by hand. Every method is a suspend function that Retrofit turns into a
 * POST against a path relative to the configured base URL. Every reply is decoded by the shared
 * converter into BaseResponse, with paged lists nested as ListResponse. Most methods send
 * form-encoded fields, and a few send a whole model as a body serialized by that converter. The
 * list calls put page and size in the URL query while their filters travel in the form body. No
 * state is held here, so every call stands alone.
 */
package com.valroren.network.api

import com.google.gson.JsonElement
import com.valroren.common.model.AMapPointInfo
import com.valroren.common.model.AssignDriverInfo
import com.valroren.common.model.AuthInfo
import com.valroren.common.model.BrandInfo
import com.valroren.common.model.CityList
import com.valroren.common.model.CopyOrderInfo
import com.valroren.common.model.DispatchConflictInfo
import com.valroren.common.model.DriverInfo
import com.valroren.common.model.DriverInviteInfo
import com.valroren.common.model.OptionInfo
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OssInfo
import com.valroren.common.model.ReportQrCodeInfo
import com.valroren.common.model.SurplusFeeInfo
import com.valroren.common.model.TracePointInfo
import com.valroren.common.model.UserInfo
import com.valroren.common.model.WalletInfo
import com.valroren.common.model.WithDrawInfo
import com.valroren.network.response.BaseResponse
import com.valroren.network.response.ListResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface {

    /**
     * Fetches one order by id. Here order_id is typed String, while uploadRecording and
     * copyOrderInfo take Int, but Retrofit writes each field value with toString, so order 42
     * reaches the server as order_id=42 either way. Because the method is suspend, it must run
     * inside a coroutine. For a non-2xx HTTP status Retrofit throws HttpException instead of
     * returning, so callers that only inspect BaseResponse still need to catch it. The same
     * OrderDetail model also comes back from orderRefresh, checkPhone and dispatchOrderDetail, and
     * it fills the paged order lists.
     */
    @FormUrlEncoded
    @POST("api/driver/logic/orderBase/detail")
    suspend fun getOrderDetail(@Field("order_id") order_id: String): BaseResponse<OrderDetail>

    //TODO: 上传行车记录
    @FormUrlEncoded
    @POST("api/driver/logic/order/recordingUpload")
    suspend fun uploadRecording(
        @Field("order_id") orderId: Int,      //订单id
        @Field("file_url") file_url: String,  //路由		file_url
        @Field("start_time") start_time: Long,  //路由		start_time
        @Field("end_time") end_time: Long,    //路由		end_time
        @Field("upload_id") upload_id: Int    //路由		upload_id
    ): BaseResponse<Any>

    //TODO： 配置爆单时段
    @FormUrlEncoded
    @POST("api/driver/logic/orderSnatch/optionSnatch")
    suspend fun getOptionSnatch(
        @Field("city_id") cityId: Int
    ): BaseResponse<OptionInfo>

    /**
     * 复制订单信息
     */
    @FormUrlEncoded
    @POST("api/driver/logic/order/copyInfo")
    suspend fun copyOrderInfo(
        @Field("order_id") orderId: Int,
        @Field("copy_type") copyType: Int
    ): BaseResponse<CopyOrderInfo>

    /**
     * 获取当前订单里程、金额
     */
    @FormUrlEncoded
    @POST("api/driver/logic/order/calcSurplusFee")
    suspend fun calcSurplusFee(
        @Field("order_id") orderId: String,
        @Field("overtime_minutes") overtime_minutes: Long,
        @Field("overdistance_km") overdistance_km: String
    ): BaseResponse<SurplusFeeInfo>

    /**
     * 订单抢单
     */
    @FormUrlEncoded
    @POST("api/driver/logic/orderSnatch/snatchDriver")
    suspend fun snatch(@Field("order_number") orderNumber: String?): BaseResponse<Any>

    /**
     * TODO:修改当前驾驶状态
     */
    @POST("api/driver/logic/driverStatus/on")
    suspend fun driverStatusOn(): BaseResponse<Any>

    /**
     * TODO:修改当前驾驶状态
     */
    @FormUrlEncoded
    @POST("api/driver/logic/driverStatus/off")
    suspend fun driverStatusOff(@Field("silent") silent:String): BaseResponse<Any?>?

    /**
     * TODO: 修改订单状态
     */
    @FormUrlEncoded
    @POST("api/driver/logic/order/refresh")
    suspend fun orderRefresh(
        @Field("order_id") orderId: String,
        @Field("order_status") orderStatus: String,
        @Field("order_sub_status") orderSubStatus: String,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("is_driver_off") isDriverOff: Int,
        @Field("toll_charge") tollCharge: String,
        @Field("parking_fee") parkingFee: String,
        @Field("overtime_minutes") overtimeMinutes: Int,
        @Field("overdistance_km") overdistanceKm: String
    ): BaseResponse<OrderDetail>

    /**
     * 获取订单已抢列表
     */
    @POST("api/driver/logic/orderBase/received")
    suspend fun getOrderRecordList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): BaseResponse<ListResponse<OrderDetail>>

    /**
     * TODO: 获取订单待接列表
     */
    @POST("api/driver/logic/orderBase/waiting")
    suspend fun getOrderWaitList(@Query("page") page: Int, @Query("pageSize") pageSize: Int,@Query("scene") scene: String): BaseResponse<ListResponse<OrderDetail>>

    /**
     * TODO: 获取爆单列表
     */
    @FormUrlEncoded
    @POST("api/driver/logic/orderSnatch/snatchList")
    suspend fun getSnatchList(
        @Query("page") page: Int, @Query("pageSize") pageSize: Int,
        @Field("city_id") city_id: Int,
        @Field("fixed_code") fixedCode: String?,
        @Field("category_code") fixedCodeType: String?,
        @Field("sort_type") sort_type: String?,
        @Field("scene") scene: String?
    ): BaseResponse<ListResponse<OrderDetail>>

    /**
     * TODO: 获取实际轨迹点集合
     */
    @FormUrlEncoded
    @POST("api/driver/logic/orderBase/getTrace")
    suspend fun getTrace(@Field("order_id") order_id: String): BaseResponse<List<AMapPointInfo>>

    /**
     * TODO: 获取实际轨迹点集合
     */
    @FormUrlEncoded
    @POST("api/driver/logic/orderBase/getAllTrace")
    suspend fun getAllTrace(@Field("order_id") order_id: String): BaseResponse<List<TracePointInfo>>

    /**
     * TODO: 获取订单状态轨迹点集合
     */
    @FormUrlEncoded
    @POST("api/driver/logic/orderBase/getOrderStatusLocation")
    suspend fun getOrderStatusLocation(@Field("order_id") order_id: String): BaseResponse<List<TracePointInfo>>

    /**
     * TODO: 创建轨迹
     */
    @FormUrlEncoded
    @POST("api/driver/logic/lieying/createTrace")
    suspend fun createTrace(@Field("order_id") order_id: String): BaseResponse<Any>

    /**
     * TODO: 上传司机位置
     */
    @POST("api/driver/logic/driverLocation/up")
    suspend fun driverLocationUp(@Body aMapPointInfo: AMapPointInfo): BaseResponse<Any>

    /**
     * TODO: 订单转派{车型车牌库查询}
     */
    @FormUrlEncoded
    @POST("api/driver/logic/vehicle/availableForDispatch")
    suspend fun availableForDispatch(
        @Field("order_id") order_id: Int,
        @Field("plate_no_keyword") plate_no: String?,
        @Field("vehicle_id") vehicle_id: Int?
    ): BaseResponse<JsonElement>

    /***
     * 订单转派 {车型车牌可用查询}
     */
    @FormUrlEncoded
    @POST("api/driver/logic/vehicle/checkDispatchConflict")
    suspend fun checkDispatchConflict(
        @Field("order_id") order_id: String,
        @Field("driver_id") driver_id: String,
        @Field("vehicle_id") vehicle_id: String
    ): BaseResponse<DispatchConflictInfo>

    /***
     * 订单转派 {确认转派}
     */
    @FormUrlEncoded
    @POST("api/driver/logic/order/assignDriver")
    suspend fun assignDriver(
        @Field("order_id") order_id: String,
        @Field("driver_id") driver_id: String,
        @Field("vehicle_id") vehicle_id: String
    ): BaseResponse<Any>

    /**
     * 订单转派 {确认改派}
     */
    @FormUrlEncoded
    @POST("api/driver/logic/order/changeDriver")
    suspend fun changeDriver(
        @Field("order_id") order_id: String,
        @Field("driver_id") driver_id: String,
        @Field("vehicle_id") vehicle_id: String
    ): BaseResponse<Any>

    /**
     * TODO: 今日订单(已抢订单)
     */
    @FormUrlEncoded
    @POST("api/driver/logic/order/assignList")
    suspend fun assignList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Field("search") search: String,
        @Field("type") type: Int
    ): BaseResponse<ListResponse<OrderDetail>>

    /**
     * TODO: 被转派人员列表
     */
    @FormUrlEncoded
    @POST("api/driver/logic/order/assignDriverListNew")
    suspend fun assignDriverList(
        @Field("order_id") orderId: String,
        @Field("phone") phone: String,
        @Field("all") all: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("driver_type") driver_type: String,
    ): BaseResponse<ListResponse<AssignDriverInfo>>

    /**
     * TODO: 录入转派人员手机号
     */
    @FormUrlEncoded
    @POST("api/driver/logic/order/checkPhone")
    suspend fun checkPhone(@Field("order_id") orderId: String, @Field("phone") phone: String): BaseResponse<OrderDetail>

    /**
     * TODO: 设置订单结算金额
     */
    @FormUrlEncoded
    @POST("api/driver/logic/order/setSettlementMoney")
    suspend fun setSettlementMoney(
        @Field("order_id") orderId: String,
        @Field("driver_money") driver_money: String,
        @Field("company_money") company_money: String,
        @Field("platform_money") platform_money: String
    ): BaseResponse<Any>

    // 设置日租订单结算金额
    @FormUrlEncoded
    @POST("api/driver/logic/dayRentOrder/setSettlementMoney")
    suspend fun dayRentOrderSetSettlementMoney(
        @Field("order_id") orderId: String,
        @Field("driver_money") driver_money: String,
        @Field("company_money") company_money: String,
        @Field("platform_money") platform_money: String
    ): BaseResponse<Any>

    /**
     * TODO: 获取司机C端订单详情
     */
    @FormUrlEncoded
    @POST("api/driver/logic/order/orderDetail")
    suspend fun dispatchOrderDetail(@Field("order_id") orderId: String): BaseResponse<OrderDetail>

    /**
     * TODO: 上传地图信息
     */
    @FormUrlEncoded
    @POST("api/driver/logic/driverLocation/upMapInfo")
    suspend fun upMapInfo(
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("order_id") order_id: String,
        @Field("oss_url") oss_url: String,
        @Field("way") way: Int,
        @Field("order_destination_id") order_destination_id: Int,
        @Field("modifySessionId") modifySessionId: String?
    ): BaseResponse<Any>

    /**
     * TODO: 绕路通知
     */
    @FormUrlEncoded
    @POST("api/driver/logic/driverLocation/upDeviationRoute")
    suspend fun upDeviationRoute(
        @Field("order_id") order_id: String,
        @Field("oss_url") oss_url: String,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("way") way: Int
    ): BaseResponse<Any>

    /**
     * TODO: 上传订单剩余里程与剩余时间
     */
    @FormUrlEncoded
    @POST("api/driver/logic/driverLocation/upOrderSurplusDistance")
    suspend fun upOrderSurplusDistance(
        @Field("order_id") order_id: String,
        @Field("remaining_distance") remaining_distance: Int,
        @Field("remaining_time") remaining_time: Int
    ): BaseResponse<Any>

    /**
     * TODO: 登录
     */
    @FormUrlEncoded
    @POST("api/driver/common/driverLogin/login")
    suspend fun login(
        @Field("phone") phone: String,
        @Field("sms_code") sms_code: String
    ): BaseResponse<DriverInfo>

    /**
     * TODO: 司机上传日志
     */
    @FormUrlEncoded
    @POST("api/driver/logic/driverLog/up")
    suspend fun driverLogUp(
        @Field("type") type: String
    ): BaseResponse<Any>

    /**
     * TODO: 注销登录
     */
    @POST("api/driver/logic/driver/logOut")
    suspend fun logOut(): BaseResponse<Any>

    /**
     * 注销账号
     */
    @POST("api/driver/logic/driver/logOff")
    suspend fun logOff(): BaseResponse<Any>

    /**
     * TODO: 验证码发送
     */
    @FormUrlEncoded
    @POST("api/driver/common/tool/SmsSend")
    suspend fun smsSend(
        @Field("phone") phone: String,
        @Field("type") type: String
    ): BaseResponse<String>

    /**
     * TODO: 角色认证信息保存
     */
    @POST("api/driver/logic/driver/saveAuth")
    suspend fun saveAuth(@Body authInfo: AuthInfo): BaseResponse<Any>

    /**
     * TODO: 获取角色当前信息
     */
    @POST("api/driver/logic/driver/showAuthInfo")
    suspend fun showAuthInfo(): BaseResponse<AuthInfo>

    /**
     * TODO: 获取用户信息
     */
    @POST("api/driver/logic/driver/homepage")
    suspend fun userInfo(): BaseResponse<UserInfo>

    /**
     * TODO: 地区选择
     */
    @FormUrlEncoded
    @POST("api/driver/common/region/list")
    suspend fun cityList(@Field("deep") deep: String): BaseResponse<CityList>

    /**
     * TODO: 品牌选择
     */
    @FormUrlEncoded
    @POST("api/driver/logic/driver/getVehicleConfig")
    suspend fun getVehicleBrand(
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
        @Field("type") type: String,
        @Field("name") name: String
    ): BaseResponse<ListResponse<BrandInfo>>

    /**
     * TODO: 阿里云oss通用上传获取签名
     */
    @FormUrlEncoded
    @POST("api/driver/logic/tool/assignUploadSign")
    suspend fun signUploadSign(
        @Field("scene") scene: String, @Field("extension") extension: String, @Field("file_name") file_name: String
    ): BaseResponse<OssInfo>

    /**
     * TODO: 钱包状态
     */
    @POST("api/driver/logic/driverWallet/show")
    suspend fun walletDetail(): BaseResponse<WalletInfo>

    /**
     * TODO: 钱包绑定
     */
    @FormUrlEncoded
    @POST("api/driver/logic/driverWallet/binding")
    suspend fun binding(
        @Field("id_card_no") id_card_no: String,
        @Field("name") name: String,
        @Field("alipay_account") alipay_account: String
    ): BaseResponse<String>

    /**
     * TODO: 绑定手机号
     */
    @FormUrlEncoded
    @POST("api/driver/logic/driver/savePhone")
    suspend fun savePhone(
        @Field("phone") phone: String, @Field("new_phone") new_phone: String, @Field("sms_code") sms_code: String
    ): BaseResponse<String>

    /**
     * TODO: 钱包提现
     */
    @FormUrlEncoded
    @POST("api/driver/logic/driverWalletRecord/withdraw")
    suspend fun withdraw(@Field("withdraw_money") withdraw_money: String): BaseResponse<Any>

    /**
     * TODO: 收益报表
     */
    @FormUrlEncoded
    @POST("api/driver/logic/driverWalletRecord/query")
    suspend fun getWalletRecordList(
        @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Field("date") date: String
    ): BaseResponse<ListResponse<WithDrawInfo>>

    /**
     * TODO: 获取邀请码
     */
    @POST("api/driver/logic/driver/driverInviteCode")
    suspend fun driverInviteCode(): BaseResponse<DriverInviteInfo>

    /**
     * TODO: 生成举报二维码
     */
    @FormUrlEncoded
    @POST("api/driver/logic/driver/generateReportQrCode")
    suspend fun generateReportQrCode(@Field("qrcode_type") type: Int): BaseResponse<ReportQrCodeInfo>
}
