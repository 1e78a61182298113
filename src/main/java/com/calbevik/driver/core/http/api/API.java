/*
 * Defines the app's HTTP client surface as one Retrofit service interface. Each method binds a
 * server path, spread over several backend services named by the first path segment, to an RxJava
 * Observable that emits the decoded BaseResponse envelope. Data goes out either as @Query
 * parameters or as a map body serialised by the Retrofit converter. Apart from page-size ints, the
 * only state is a handful of agreement-page URLs built once from ApiConstants.getBaseUrl(). Two
 * names are overloaded, getUserInfo and getCarEmpowerList, so the argument types decide which
 * endpoint a call reaches.
 */
package com.calbevik.driver.core.http.api;

import com.calbevik.driver.core.bean.AdSwitchConfigBean;
import com.calbevik.driver.core.bean.AdvertBean;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.bean.UpdateManagerBean;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.modules.driver.bean.DriverApplyEmpowerBean;
import com.calbevik.driver.modules.login.bean.LoginTypeConfigBean;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.bean.AuthAndisAddCarBean;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.main.bean.ConditionBean;
import com.calbevik.driver.modules.main.bean.FindByGroupAndCodesEntity;
import com.calbevik.driver.modules.main.bean.Member;
import com.calbevik.driver.modules.main.bean.MessageBean;
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.main.bean.ScanBean;
import com.calbevik.driver.modules.main.bean.ScanOrderBean;
import com.calbevik.driver.modules.main.bean.ThirdPartyOrderBean;
import com.calbevik.driver.modules.main.bean.UnReadMessageCountBean;
import com.calbevik.driver.modules.main.bean.WarnningBean;
import com.calbevik.driver.modules.oilgas.bean.OilAmountBean;
import com.calbevik.driver.modules.oilgas.bean.OilOrderDetailBean;
import com.calbevik.driver.modules.oilgas.bean.OilOrderListBean;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.modules.order.bean.BrevityListBean;
import com.calbevik.driver.modules.order.bean.BrevityLoadUnloadInfoBean;
import com.calbevik.driver.modules.order.bean.CarInfoBean;
import com.calbevik.driver.modules.order.bean.CauseBean;
import com.calbevik.driver.modules.order.bean.ExpenseDetailBean;
import com.calbevik.driver.modules.order.bean.FreightAgentInfo;
import com.calbevik.driver.modules.order.bean.FreightPayeeEntity;
import com.calbevik.driver.modules.order.bean.GrabSheetBean;
import com.calbevik.driver.modules.order.bean.GradResultBean;
import com.calbevik.driver.modules.order.bean.LoadingInfo;
import com.calbevik.driver.modules.order.bean.OrderHandOverHistoryBean;
import com.calbevik.driver.modules.order.bean.ReceiveOrderCarBean;
import com.calbevik.driver.modules.order.bean.TransportTrackBean;
import com.calbevik.driver.modules.order.bean.UnLoadingInfoBean;
import com.calbevik.driver.modules.self.bean.AddressBookBean;
import com.calbevik.driver.modules.self.bean.AddressBookEntity;
import com.calbevik.driver.modules.self.bean.AllAreaBean;
import com.calbevik.driver.modules.self.bean.ApplyDelStatusEntity;
import com.calbevik.driver.modules.self.bean.AuthParam;
import com.calbevik.driver.modules.self.bean.BasicInfoBean;
import com.calbevik.driver.modules.self.bean.CarEmpowerApplyHistoryBean;
import com.calbevik.driver.modules.self.bean.CarModel;
import com.calbevik.driver.modules.self.bean.CarTransferApplyListBean;
import com.calbevik.driver.modules.self.bean.CustomerServiceBean;
import com.calbevik.driver.modules.self.bean.FeedBackReplyBean;
import com.calbevik.driver.modules.self.bean.ReceivedGoodsBean;
import com.calbevik.driver.modules.self.bean.RegularRunningLineBean;
import com.calbevik.driver.modules.self.bean.SearchUserBean;
import com.calbevik.driver.modules.wallet.bean.AccountSignPaJst;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;
import com.calbevik.driver.modules.wallet.bean.BankCodeBean;
import com.calbevik.driver.modules.wallet.bean.BranchBankBean;
import com.calbevik.driver.modules.wallet.bean.CityBean;
import com.calbevik.driver.modules.wallet.bean.ConsumeDetailedBean;
import com.calbevik.driver.modules.wallet.bean.ConsumptionDetailsBean;
import com.calbevik.driver.modules.wallet.bean.DriverInfoBean;
import com.calbevik.driver.modules.wallet.bean.FrozenAmountBean;
import com.calbevik.driver.modules.wallet.bean.OilIncomeAndExpendBean;
import com.calbevik.driver.modules.wallet.bean.ProvinceBean;
import com.calbevik.driver.modules.wallet.bean.RechargeWithdrawalDetailsBean;
import com.calbevik.driver.modules.wallet.bean.SubstituteDriverCollectionBillBean;
import com.calbevik.driver.modules.wallet.bean.SubstituteDriverCollectionBillInfoBean;
import com.calbevik.driver.modules.wallet.bean.SuperBankBean;
import com.calbevik.driver.modules.wallet.bean.WalletInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime as a dynamic proxy, so every method must keep
 * exactly one HTTP-method annotation and only annotated parameters; a malformed method is rejected
 * when it is first used, not at compile time. Relative paths are joined to the Retrofit base URL.
 * A path with no leading slash is appended under the base URL's own path. A leading slash, as in
 * the pay, opensystem and frontLog paths, resolves from the host root instead. The two forms reach
 * the same place only when the base URL has no path segment.
 */
public interface API {
    /**
     * Interface fields are implicitly public static final, and these four ints are compile-time
     * constants, so callers compile the values in and must be rebuilt if one changes. Passing
     * PAGE_SIZE_TEN as pageSize to queryMyCarList, for example, puts pageSize=10 into that
     * request's query string.
     */
    int PAGE_SIZE_TEN = 10;
    /**
     * Asks for up to 10000 rows in a single page, so one call can cover any list shorter than that
     * without paging.
     */
    int PAGE_SIZE_TEN_THOUSAND = 10000;
    /**
     * Twenty rows per page; like its siblings it is inlined wherever it is used.
     */
    int PAGE_SIZE_TWENTY = 20;
    /**
     * Thirty rows per page; none of these constants is tied to a particular endpoint, so each call
     * site chooses which one to send.
     */
    int PAGE_SIZE_THIRTY = 30;

    /**
     * Not a compile-time constant because it calls ApiConstants.getBaseUrl(), so the string is
     * computed once, when the interface is first initialised. If the base URL is switched later at
     * runtime, this value keeps the old host. Plain concatenation adds no separator, so the base
     * URL must end with '/' for the result to reach argument/protocal.html. DRIVER_REGISTER
     * travels to that page as its protocolType query value.
     */
    String URL_DRIVER_REGISTER = ApiConstants.getBaseUrl() + "argument/protocal.html?protocolType=DRIVER_REGISTER";
    /**
     * Built the same way as the registration URL and differs only in protocolType=INVOICE_DRIVER.
     * All five agreement URLs share the page path, so moving that page on the server means editing
     * each of them.
     */
    String URL_INVOICE_DRIVER = ApiConstants.getBaseUrl() + "argument/protocal.html?protocolType=INVOICE_DRIVER";

    /**
     * H5页面 -> 货运合同协议
     */
    String URL_FREIGHT_DRIVER = ApiConstants.getBaseUrl() + "argument/protocal.html?protocolType=FREIGHT_DRIVER";

    /**
     * Selects the PRIVACY_POLICY_2 agreement type. Like its siblings it is frozen at interface
     * initialisation and is a complete URL with its own query string, built outside Retrofit, so
     * no Retrofit converter or call adapter is involved when it is opened.
     */
    String URL_PRIVACY_POLICY = ApiConstants.getBaseUrl() + "argument/protocal.html?protocolType=PRIVACY_POLICY_2";

    /**
     * Fifth agreement URL, with protocolType=TRANSIT_DRIVER. It is subject to the same one-time
     * evaluation and the same trailing-slash requirement on the base URL.
     */
    String URL_TRANSIT_DRIVER = ApiConstants.getBaseUrl() + "argument/protocal.html?protocolType=TRANSIT_DRIVER";

    /**
     * 上传融云Token
     */
    String UPDATA_RONGCLOUND_TOKEN = ApiConstants.getBaseUrl() + "user-center-server/user/refreshRongToken";


    /**
     * 注册
     *
     * @param params
     * @return
     */
    @POST("user-center-server/user/addUser")
    Observable<BaseResponse<UserBean>> addUser(@Body HashMap<String, Object> params);

    /**
     * 登陆
     *
     * @param params
     * @return
     */
    @POST("user-center-server/login/login")
    Observable<BaseResponse<UserBean>> login(@Body HashMap<String, Object> params);

    /**
     * 登录或者进入app时获取用户信息  即进入首页或者我的页面时调用
     *
     * @param token
     * @return
     */
    @POST("user-center-server/driver/user/getUserInfo")
    Observable<BaseResponse<BasicInfoBean>> getUserInfo(@Body HashMap<String, String> token);

    /**
     * 根据车牌号查询车辆信息
     *
     * @param params
     * @return
     */
    @GET("order-center-server/app/mycar/manager/echo/data")
    Observable<BaseResponse<Car>> getCarInfoByPlateNumber(@Query("plateNumber") String params);

    /**
     * 确定添加车辆
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/mycar/manager/add")
    Observable<BaseResponse<Object>> addCar(@Body HashMap<String, Object> params);

    /**
     * 添加常驻线路
     *
     * @param memberRoutesId 常驻线路
     * @param deliveryAreaId 发货地
     * @param receiveAreaId  收货地
     * @return
     */
    @POST("order-center-server/app/oftenRun/insert")
    Observable<BaseResponse<Object>> insertRegularRunningLine(@Query("memberRoutesId") String memberRoutesId, @Query("deliveryAreaId") String deliveryAreaId, @Query("receiveAreaId") String receiveAreaId);

    /**
     * 编辑车辆
     *
     * @param id
     * @param type 查看类型 2-编辑
     * @return
     */
    @GET("order-center-server/app/mycar/manager/authdesc")
    Observable<BaseResponse<Car>> carAuthInfo(@Query("id") long id, @Query("type") int type);

    /**
     * 获取车辆列表
     *
     * @param plateNumber
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("order-center-server/app/mycar/manager/car_list")
    Observable<BaseResponse<BaseListDto<Car>>> queryMyCarList(@Query("plateNumber") String plateNumber,
                                                              @Query("pageNumber") int pageNumber,
                                                              @Query("pageSize") int pageSize);

    /**
     * 获取车辆列表
     *
     * @param plateNumber
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("order-center-server/app/mycar/manager/car_list_zc")
    Observable<BaseResponse<BaseListDto<Car>>> getMyCarList(@Query("plateNumber") String plateNumber,
                                                            @Query("pageNumber") int pageNumber,
                                                            @Query("pageSize") int pageSize);

    @POST("order-center-server/app/mycar/manager/checkCarZrStatus")
    Observable<BaseResponse<Object>> checkCarZrStatus(@Query("carIds") String carIds);

    /**
     * 申请提现
     */
    @POST("/pay-center-server/wallet/driverWithdraw")
    Observable<BaseResponse<String>> withdraw(@Query("bindBankCardId") long bindBankCardId, @Query("password") String password, @Query("withdrawAmount") double withdrawAmount);

    /**
     * 编辑车辆查看车辆信息
     *
     * @param id
     * @return
     */
    @GET("order-center-server/app/mycar/manager/view")
    Observable<BaseResponse<Car>> getCarMangeInfo(@Query("id") long id);

    /**
     * 查看车辆
     *
     * @param id
     * @param type 查看类型 1-查看
     * @return
     */
    @GET("order-center-server/app/mycar/manager/authdesc")
    Observable<BaseResponse<CarInfoBean.DataBean>> getCarInfo(@Query("id") long id, @Query("type") int type);

    /**
     * 申请授权
     *
     * @param id
     * @param carIds
     * @return
     */
    @POST("order-center-server/app/mycar/manager/applicationCar")
    Observable<BaseResponse<Object>> applicationCar(@Query("carIds") String carIds, @Query("id") long id, @Query("images") String images, @Query("content") String content);

    /**
     * 车主通过或驳回车辆
     *
     * @param status 1-通过 2驳回
     * @return
     */
    @POST("order-center-server/app/mycar/manager/verify")
    Observable<BaseResponse<Object>> verify(@Query("id") long id, @Query("status") int status);

    /**
     * 车辆转出查看
     *
     * @param id
     * @return
     */
    @POST("order-center-server/app/mycar/manager/zc_desc")
    Observable<BaseResponse<CarTransferApplyListBean>> getCarTransferDetail(@Query("id") long id);

    /**
     * 是否认证车主或绑定身份证
     *
     * @return
     */
    @POST("user-center-server/member/auth/getUserIdcardAuthOrCarAuth")
    Observable<BaseResponse<AuthAndisAddCarBean>> getUserIdcardAuthOrCarAuth();

    /**
     * 发货方二级联动（邮政编码）
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/area/areajs")
    Observable<BaseResponse<List<AllAreaBean>>> getAreaJs(@Body HashMap<String, Object> params);

    /**
     * 获取司机授权车辆列表
     *
     * @param driverId
     * @param status
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @POST("order-center-server/myDriver/driver/car/manager")
    Observable<BaseResponse<BaseListDto<Car>>> getCarEmpowerList(@Query("driverId") long driverId, @Query("status") int status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Lists driver authorisation applications filtered by an int status, paged by pageNumber and
     * pageSize and wrapped in BaseListDto. Being primitive, status is always sent. Unlike
     * getDriverApplyEmpowerHistoryList, it filters by status, and unlike both getCarEmpowerList
     * overloads, its items are DriverApplyEmpowerBean rather than Car.
     */
    @POST("order-center-server/myDriver/driver/authlist")
    Observable<BaseResponse<BaseListDto<DriverApplyEmpowerBean>>> getDriverApplyEmpowerList(@Query("status") int status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * GET with carAuthType as a String query value. Retrofit drops a null query argument from the
     * URL, so with null the server receives only the paging parameters. Items come back as Car
     * inside the same BaseListDto page wrapper used by the other car lists.
     */
    @GET("order-center-server/app/mycar/manager/carAuthType")
    Observable<BaseResponse<BaseListDto<Car>>> getCarAuthList(@Query("carAuthType") String carAuthType, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 获取订单列表
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/orderSource/getOrderPageList")
    Observable<BaseResponse<BaseListDto<Order>>> getOrderPageList(@Body HashMap<String, Object> params);

    /**
     * 订单搜索
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/orderSource/getSearchOrderPageList")
    Observable<BaseResponse<BaseListDto<Order>>> getSearchOrderPageList(@Body HashMap<String, Object> params);

    /**
     * 获取订单列表
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/orderSource/getOrderPageListNotLoggedIn")
    Observable<BaseResponse<BaseListDto<Order>>> getOrderPageListNotLoggedIn(@Body HashMap<String, Object> params);

    /**
     * 获取订单列表
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/orderSource/getOrderPageListByBusinessQrcode")
    Observable<BaseResponse<BaseListDto<Order>>> getOrderPageListByBusinessQrcode(@Body HashMap<String, Object> params);


    /**
     * 订单搜索
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/orderSource/getSearchOrderPageListNotLoggedIn")
    Observable<BaseResponse<BaseListDto<Order>>> getSearchOrderPageListNotLoggedIn(@Body HashMap<String, Object> params);

    /**
     * 查询客户订单列表
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/clientOrder/queryClientOrderListApp")
    Observable<BaseResponse<BaseListDto<Order>>> queryOrders(@Body HashMap<String, Object> params);

    /**
     * 车主指派给经纪人的订单详情(未登录)
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/orderSource/getBrokerOrderInfo")
    Observable<BaseResponse<Order>> getBrokerOrderInfo(@Query("id") long params);

    /**
     * 货主指派给经纪人的订单详情(未登录)
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/orderSource/getConsignorOrderInfo")
    Observable<BaseResponse<Order>> getConsignorOrderInfo(@Query("id") long params);

    /**
     * 上传经纬度
     *
     * @param latitude
     * @return
     */
    @POST("order-center-server/app/orderSource/uploadLatitudeAndLongitude")
    Observable<BaseResponse<Object>> uploadLatitudeAndLongitude(@Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * 广播劫单，抢单
     */
    @POST("order-center-server/app/orderSource/getBroadcastOrderInfo")
    Observable<BaseResponse<Order>> getBroadcastOrderInfo(@Query("id") long id);

    /**
     * 获取车辆信息
     *
     * @param id
     * @return
     */
    @GET("order-center-server/myDriver/driver/echo/data")
    Observable<BaseResponse<Car>> getDriverApplyEmpowerInfo(@Query("id") String id);


    /**
     * 获取车型
     *
     * @return
     */
    @GET("order-center-server/app/mycar/manager/getListCarModels")
    Observable<BaseResponse<List<CarModel>>> getListCarModels();

    /**
     * 审核授权
     *
     * @param isAgree
     * @param orderItemTransFerApplyId
     * @return
     */
    @GET("order-center-server/app/order_item_transfer_apply/accept")
    Observable<BaseResponse<Object>> accept(@Query("orderItemTransFerApplyId") long orderItemTransFerApplyId, @Query("accept") boolean isAgree);

    /**
     * 车主被使用授权的车辆
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("order-center-server/app/driving/findHistoryByMemBerId")
    Observable<BaseResponse<BaseListDto<CarEmpowerApplyHistoryBean>>> getCarEmpowerApplyHistoryList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 司机-车主-贷款车信息列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("order-center-server/myDriver/driver/findHistoryByLoginOwner")
    Observable<BaseResponse<BaseListDto<DriverApplyEmpowerBean>>> getDriverApplyEmpowerHistoryList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 授权使用此车
     *
     * @return
     */
    @GET("order-center-server/app/driving/addCarBossCheck")
    Observable<BaseResponse<Boolean>> addCarBossCheck();

    /**
     * 关联车辆
     *
     * @param params
     * @return
     */
    @POST("order-center-server/myDriver/driver/jurisdiction")
    Observable<BaseResponse<Object>> jurisdictionDrivingPower(@Body HashMap<String, Object> params);

    /**
     * 解除授权
     *
     * @param id
     * @return
     */
    @POST("order-center-server/app/driving/relieve")
    Observable<BaseResponse<Object>> relieveDriving(@Query("id") long id);

    /**
     * 重新申请授权
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/driving/restart_apply")
    Observable<BaseResponse<Object>> resetApply(@Body HashMap<String, Object> params);

    /**
     * 审核司机授权
     *
     * @param params
     * @return
     */
    @POST("order-center-server/myDriver/driver/review")
    Observable<BaseResponse<Object>> examineDrivingPower(@Body HashMap<String, Object> params);

    /**
     * 车辆转出申请列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @POST("order-center-server/app/mycar/manager/zcCarList")
    Observable<BaseResponse<BaseListDto<CarTransferApplyListBean>>> zcCarList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 停用或启用车辆
     */
    @POST("order-center-server/app/mycar/manager/stop")
    Observable<BaseResponse<Object>> stopOrEnableCar(@Query("id") long id, @Query("stopStatus") int stopStatus);

    /**
     * 获取省份列表
     *
     * @return
     */
    @GET("order-center-server/app/area/getProvinces")
    Observable<BaseResponse<List<ConditionBean>>> getProvinces();


    /**
     * 推送保存的位置信息
     */
    @POST("order-center-server/position/savePosition")
    Observable<BaseResponse<String>> savePosition(@Body Map<String, String> params);

    /**
     * 根据电话查找会员信息 - 扫一扫时使用
     *
     * @param mobilePhone
     * @return
     */
    @POST("user-center-server/user/getDriverByMobile")
    Observable<BaseResponse<ScanBean>> getDriverByMobile(@Query("mobile") String mobilePhone);

    /**
     * 扫码下单前校验订单
     *
     * @param orderId
     * @return
     */
    @POST("order-center-server/app/driverOrderItem/scanQrcodeOrderCheck")
    Observable<BaseResponse<ScanOrderBean>> scanQrcodeOrderCheck(@Query("orderId") String orderId);

    /**
     * 更改个人信息
     *
     * @param params
     * @return
     */
    @POST("user-center-server/driver/user/updateUserInfo")
    Observable<BaseResponse<Object>> updateUserInfo(@Body HashMap<String, Object> params);

    /**
     * 创建订单(干线单和经纪人单)
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/driverOrderItem/insertOrderItem")
    Observable<BaseResponse<Long>> insertOrderItem(@Body HashMap<String, Object> params);

    /**
     * 删除订单
     *
     * @param params
     * @return
     */
    @POST("order-center-server/app/driverOrderItem/deleteOrderItem")
    Observable<BaseResponse<Object>> deleteOrderItem(@Body HashMap<String, Object> params);

    /**
     * 司机获取订单详情（老版）
     */
    @POST("order-center-server/app/driverOrderItem/getOrderItemDetailsByIdApp")
    Observable<BaseResponse<OrderItemBean>> getOrderItemDetailsByIdApp(@Query("id") long orderItemId);

    /**
     * 司机获取订单详情
     */
    @POST("/opensystem-center-server/api/open/app-pull/order/detail")
    Observable<BaseResponse<OrderItemBean>> getOrderItemDetailsByOpen(@Query("id") long orderItemId);

    /**
     * 统计待交接的各种变更
     */
    @GET("order-center-server/app/order_item_transfer_apply/list")
    Observable<BaseResponse<BaseListDto<OrderItemBean>>> getOrderItemHandoverList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("apply") boolean apply, @Query("status") int status);

    /**
     * 劫单，抢单时查询车辆
     *
     * @param orderId
     * @return
     */
    @POST("order-center-server/app/grabOrder/queryCarInfoStatusIsOverIsFree")
    Observable<BaseResponse<List<ReceiveOrderCarBean>>> queryCarInfoStatusIsOverIsFree(@Query("licensePlateNumber") String licensePlateNumber, @Query("orderCommonId") long orderId);

    /**
     * 抢单,劫单(新版)
     */
    @POST("order-center-server/app/grabOrder/queryCarInfoStatusIsOverIsFreeByDriverId")
    Observable<BaseResponse<List<ReceiveOrderCarBean>>> queryCarInfoStatusIsOverIsFreeByDriverId(@Query("driverId") long driverId, @Query("licensePlateNumber") String licensePlateNumber, @Query("orderCommonId") long orderId);

    /**
     * 发布货源时手机号下拉框查询
     */
    @GET("order-center-server/app/contacter/list")
    Observable<BaseResponse<AddressBookEntity>> contacterList(@Query("defriend") long defriend);

    /**
     * 获取资金动态变化
     */
    @POST("pay-center-server/wallet/home/page/driver")
    Observable<BaseResponse<WalletInfoBean>> getWalletInfo();

    /**
     * 查询交易明细
     */
    @POST("pay-center-server/transaction/queryTransactionDetailApp")
    Observable<BaseResponse<ConsumptionDetailsBean>> queryTransactionDetailApp(@Query("transactionSn") String businessTransactionSn, @Query("type") int type);

    /**
     * 查询新版日常收支明细
     */
    @POST("pay-center-server/transaction/queryTransactionDetailListApp")
    Observable<BaseResponse<ConsumeDetailedBean>> queryTransactionDetailListApp(@Body HashMap<String, Object> params);

    /**
     * 查询充值提现明细
     */
    @POST("pay-center-server/transaction/queryPaymentDetailListApp")
    Observable<BaseResponse<BaseListDto<RechargeWithdrawalDetailsBean>>> queryPaymentDetailListApp(@Body HashMap<String, Object> params);

    /**
     * 查询已结算账单
     */
    @POST("order-center-server/app/driverOrderItem/queryDriverOrderItemSettlementListApp")
    Observable<BaseResponse<BaseListDto<ReceivedGoodsBean>>> queryDriverOrderItemSettlementListApp(@Query("invoiceStatus") String invoiceStatus, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 根据车辆查询订单列表
     */
    @POST("order-center-server/app/driverOrderItem/queryOrderItemListByCarIdApp")
    Observable<BaseResponse<BaseListDto<OrderItemBean>>> queryOrderItemListByCarIdApp(@Query("carId") long carId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 代收账单列表
     */
    @POST("order-center-server/app/driverOrderItem/queryOrderItemMoneyListByOwnerIdApp")
    Observable<BaseResponse<BaseListDto<SubstituteDriverCollectionBillBean>>> queryOrderItemMoneyListByOwnerIdApp(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 代收账单详情
     */
    @GET("order-center-server/app/driverOrderItem/queryOrderItemtransactionDetail")
    Observable<BaseResponse<SubstituteDriverCollectionBillInfoBean>> queryOrderItemtransactionDetail(@Query("orderItemId") long orderItemId);

    /**
     * 根据选中的短倒订单id获取对应的多订单信息
     */
    @POST("order-center-server/app/driverOrderItem/getDuanDaoOrderItemApp")
    Observable<BaseResponse<BrevityListBean>> getDuanDaoOrderItemApp(@Query("id") long id);

    /**
     * 查询待接单状态
     */
    @POST("order-center-server/app/driverOrderItem/queryOrderItemIsWaitAcceptListApp")
    Observable<BaseResponse<BaseListDto<OrderItemBean>>> queryOrderItemIsWaitAcceptListApp(@Body HashMap<String, Object> params);

    /**
     * 查询订单列表
     */
    @POST("order-center-server/app/driverOrderItem/queryOrderItemListApp")
    Observable<BaseResponse<BaseListDto<OrderItemBean>>> queryOrderItemListApp(@Body HashMap<String, Object> params);

    /**
     * 获取下拉列表
     */
    @POST("base-center-server/settings/findByGroupAndCodes")
    Observable<BaseResponse<List<FindByGroupAndCodesEntity>>> findByGroupAndCodes(@Query("codes") String codes, @Query("group") String group);

    /**
     * Returns the settings entries of one group. findByGroupAndCodes above narrows the same
     * settings service by an extra codes string. Both decode into a List of
     * FindByGroupAndCodesEntity, so code that reads one result can read the other.
     */
    @POST("base-center-server/settings/findByGroups")
    Observable<BaseResponse<List<FindByGroupAndCodesEntity>>> findByGroups(@Query("group") String group);

    /**
     * 提交计费信息
     */
    @POST("order-center-server/app/driverOrderItem/updateLoadingAndUnLoadingInfo")
    Observable<BaseResponse<Object>> updateLoadingAndUnLoadingInfo(@Body HashMap<String, Object> params);

    /**
     * 更新图片
     */
    @POST("support-order-server/order/short/updateImage")
    Observable<BaseResponse<Object>> updateImage(@Body HashMap<String, Object> params);

    /**
     * 放弃本单，重新抢单
     */
    @POST("order-center-server/app/driverOrderItem/continueToGrabOrders")
    Observable<BaseResponse<GrabSheetBean>> continueToGrabOrders(@Query("id") long id);

    /**
     * 确认装货
     */
    @POST("order-center-server/app/driverOrderItem/confirmLoading")
    Observable<BaseResponse<Object>> confirmLoading(@Query("id") long id, @Query("originalTon") double originalTon, @Query("originalTonImageUrl") String originalTonImageUrl, @Query("locationName") String locationName, @Query("gpsStartLonlat") String gpsStartLonlat);

    /**
     * 修改装货信息
     */
    @POST("order-center-server/app/driverOrderItem/updateConfirmLoading")
    Observable<BaseResponse<Object>> updateConfirmLoading(@Query("id") long id, @Query("originalTon") double originalTon, @Query("originalTonImageUrl") String originalTonImageUrl);

    /**
     * 确认卸货
     */
    @POST("order-center-server/app/driverOrderItem/confirmUnloading")
    Observable<BaseResponse<GrabSheetBean>> confirmUnloading(@Query("id") long id, @Query("currentTon") double currentTon, @Query("image") String image, @Query("locationName") String locationName, @Query("gpsEndLonlat") String gpsEndLonlat);

    /**
     * Adds the user with this id as a contact, sending only userId. addContacterNew posts to a
     * different path and also sends an int type, so the two calls are not interchangeable. The
     * response data is a plain String.
     */
    @POST("order-center-server/app/contacter/add")
    Observable<BaseResponse<String>> addContacter(@Query("userId") long userId);

    /**
     * 拉黑或取消拉黑联系人
     */
    @POST("order-center-server/app/contacter/defriend")
    Observable<BaseResponse<String>> defriend(@Query("contacterId") long contacterId, @Query("defriend") long defriend);

    /**
     * 删除联系人
     */
    @POST("order-center-server/app/contacter/delete")
    Observable<BaseResponse<String>> deleteContacterFriend(@Query("contacterId") long contacterId);

    /**
     * 绑定微信
     */
    @POST("user-center-server/wechat/bindWeChat")
    Observable<BaseResponse<Boolean>> bindWeChat(@Body HashMap<String, Object> params);

    /**
     * 根据类型查询原因
     */
    @POST("order-center-server/app/reason/queryReasonByType")
    Observable<BaseResponse<List<CauseBean>>> queryReasonByType(@Query("type") int type);

    /**
     * 获取卸货信息
     */
    @POST("order-center-server/app/driverOrderItem/getUnLoadingInfo")
    Observable<BaseResponse<UnLoadingInfoBean>> getUnLoadingInfo(@Query("id") long id);

    /**
     * 获取装货信息
     */
    @POST("order-center-server/app/driverOrderItem/getLoadingInfo")
    Observable<BaseResponse<LoadingInfo>> getLoadingInfo(@Query("id") long id);

    /**
     * 根据车辆id获取普通详情
     */
    @POST("order-center-server/app/driverOrderItem/listOrderItemApp")
    Observable<BaseResponse<List<BrevityListBean>>> listOrderItemApp(@Query("id") long id);

    /**
     * 获取多订单卸货地址操作Or编辑
     */
    @POST("order-center-server/app/driverOrderItem/getOrderItemInfo")
    Observable<BaseResponse<BrevityLoadUnloadInfoBean>> getOrderItemInfo(@Query("orderCommonId") long orderCommonId);

    /**
     * 扫码创建订单
     */
    @POST("order-center-server/app/driverOrderItem/insertOrderItemByQRCodeFlag")
    Observable<BaseResponse<Long>> insertOrderItemByQRCodeFlag(@Query("carId") long carId, @Query("driverId") long driverId, @Query("id") long id, @Query("type") int type);

    /**
     * 校验APP版本
     *
     * @param group
     * @return
     */
    @POST("base-center-server/settings/getAppVersionControl")
    Observable<BaseResponse<UpdateManagerBean>> getAppVersionControl(@Query("group") String group);

    /**
     * 根据用户id获取用户信息
     */
    @GET("/user-center-server/user/getUserInfoByContacter")
    Observable<BaseResponse<ScanBean>> getUserInfo(@Query("userId") long userId);

    /**
     * 获取费用明细
     */
    @POST("order-center-server/app/driverOrderItem/getExpenseDetails")
    Observable<BaseResponse<ExpenseDetailBean>> getExpenseDetails(@Query("id") long id);

    /**
     * 切换交接类型
     */
    @POST("order-center-server/app/contacter/getContacterUserTypeList")
    Observable<BaseResponse<List<AddressBookBean>>> contacterTypeList(@Query("type") int type);
    /**
     * 司机发起二维码扫描
     */
    @POST("order-center-server/app/order_item_transfer_apply/apply_qrcode")
    Observable<BaseResponse<Object>> deliveryReceiptOrderScanQrcode(@Query("orderItemId") long orderItemId);

    /**
     * 【发起交接】
     */
    @POST("order-center-server/app/order_item_transfer_apply/apply_mobile")
    Observable<BaseResponse<Object>> sponsorDeliveryReceiptOrder(@Query("orderItemId") long orderItemId, @Query("mobile") String mobile);

    /**
     * 获取订单司机信息
     */
    @POST("order-center-server/app/orderItem/getOrderItemDriverInfo")
    Observable<BaseResponse<DriverInfoBean>> getOrderItemDriverInfo(@Query("orderItemSn") String orderItemSn);

    /**
     * 根据订单获取运费代理人信息
     */
    @GET("order-center-server/app/freightAgent/getFreightAgentByOrderCommonId")
    Observable<BaseResponse<FreightAgentInfo>> getFreightAgentByOrderCommonId(@Query("orderCommonId") long orderCommonId);

    /**
     * 获取订单交接历史记录
     *
     * @param orderItemId
     * @param pageSize
     * @param pageNumber
     * @return
     */
    @GET("order-center-server/app/order_item_transfer_apply/transfer_list")
    Observable<BaseResponse<BaseListDto<OrderHandOverHistoryBean>>> getOrderHandOverHistoryList(@Query("orderItemId") long orderItemId, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    /**
     * 获取待接单订单详情
     *
     * @param orderItemId
     * @return
     */
    @POST("order-center-server/app/driverOrderItem/getOrderItemIsWaitAcceptDetailsByIdApp")
    Observable<BaseResponse<OrderItemBean>> getOrderItemIsWaitAcceptDetailsByIdApp(@Query("id") long orderItemId);

    /**
     * 获取订单确认交接列表信息
     *
     * @param orderItemId TransFerApplyId
     * @return
     */
    @POST("order-center-server/app/order_item_transfer_apply/getOrderItemDetailsByIdApp")
    Observable<BaseResponse<OrderItemBean>> getTransferApplyOrderItemDetails(@Query("id") long orderItemId);

    /**
     * 获取待交接订单详情
     *
     * @param orderItemId
     * @return
     */
    @POST("order-center-server/app/order_item_transfer_apply/getWaitHandoverOrderItemDetailsByIdApp")
    Observable<BaseResponse<OrderItemBean>> getWaitHandoverOrderItemDetailsByIdApp(@Query("id") long orderItemId);

    /**
     * 获取单位信息
     */
    @POST("order-center-server/app/contacter/getContacterUserBossTypeList")
    Observable<BaseResponse<List<AddressBookBean>>> getContacterUserBossTypeList(@Query("type") int type);

    /**
     * 按状态获取车辆授权列表
     *
     * @param status
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("order-center-server/app/driving/findListByStatus")
    Observable<BaseResponse<BaseListDto<Car>>> getCarEmpowerList(@Query("status") String status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 代驾用户发送短信至代驾车辆所属用户
     */
    @POST("order-center-server/myDriver/sendMyDriverMessage")
    Observable<BaseResponse<Object>> sendMyDriverMessage(@Body HashMap<String, Object> params);

    /**
     * 查询用户列表(关键字查询)
     *
     * @param params
     * @return
     */
    @POST("user-center-server/user/getUserListByContacter")
    Observable<BaseResponse<List<SearchUserBean>>> getUserListByLike(@Body HashMap<String, String> params);

    /**
     * 授权删除车辆
     */
    @POST("order-center-server/myDriver/deleteDriverById")
    Observable<BaseResponse<Object>> deleteDriverById(@Query("driverId") long driverId);

    /**
     * 查询冻结金额
     *
     * @return
     */
    @POST("order-center-server/app/frozen/getQuarterFrozeInfo")
    Observable<BaseResponse<List<FrozenAmountBean>>> frozenAmountDetail();

    /**
     * 获取未读消息数量
     *
     * @return
     */
    @GET("message-center-server/message/getUnReadMessage")
    Observable<BaseResponse<UnReadMessageCountBean>> getUnReadMessage();

    @POST("base-center-server/settings/get?group=OPEN_SYSTEM&code=adEnable")
    Observable<BaseResponse<AdSwitchConfigBean>> getSplashAdSwitchConfig();

    /**
     * 查询消息列表（反馈）
     *
     * @param pageSize   每页条数
     * @param pageNumber 当前页
     * @param status     回复状态
     * @return
     */
    @POST("base-center-server/feedback/list")
    Observable<BaseResponse<BaseListDto<FeedBackReplyBean>>> FeedbackReplyList(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber, @Query("replyStatus") int status);

    /**
     * 获取企业车主认证信息
     *
     * @param params
     * @return
     */
    @POST("user-center-server/member/auth/getCompanyCarOwnerAuth")
    Observable<BaseResponse<AuthParam>> getCompanyCarOwnerAuthParam(@Body HashMap<String, String> params);

    /**
     * 获取个人车主认证信息
     *
     * @param params
     * @return
     */
    @POST("user-center-server/member/auth/getPersonCarOwnerAuth")
    Observable<BaseResponse<AuthParam>> getPersonCarOwnerAuthParam(@Body HashMap<String, String> params);

    /**
     * 获取司机认证信息
     *
     * @return
     */
    @POST("user-center-server/member/auth/getAuth")
    Observable<BaseResponse<AuthParam>> getDriverAuthParam();

    /**
     * 企业车主认证
     * @param params 请求参数
     * @return
     */
    @POST("user-center-server/member/auth/updateCompanyCarOwnerAuth")
    Observable<BaseResponse<Object>> updateCompanyCarOwnerAuth(@Body HashMap<String, Object> params);

    /**
     * 个人车主认证
     * @param params 请求参数
     */
    @POST("user-center-server/member/auth/updatePersonCarOwnerAuth")
    Observable<BaseResponse<Object>> updatePersonCarOwnerAuth(@Body HashMap<String, Object> params);

    /**
     * 获取车辆历史轨迹
     *
     * @param orderItemId
     * @return
     */
    @POST("order-center-server/app/orderItemLog/queryOrderItemLog")
    Observable<BaseResponse<TransportTrackBean>> queryTransportTrackList(@Query("id") long orderItemId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 手机号身份验证状态校验（修改绑定手机号）
     *
     * @param code
     * @param userId
     * @return
     */
    @GET("user-center-server/business/user/mobileValidate")
    Observable<BaseResponse<Object>> mobileValidate(@Query("code") String code, @Query("userId") String userId);


    /**
     * 手机号身份验证获取code（修改绑定手机号）
     *
     * @param userId
     * @return
     */
    @GET("user-center-server/business/user/mobileValidateGetCode")
    Observable<BaseResponse<Object>> mobileValidateGetCode(@Query("userId") String userId);

    /**
     * 新版客户下单校验、修改客户手机号时使用
     */
    @POST("user-center-server/user/checkResetUserOldMobileSmsCode")
    Observable<BaseResponse<Object>> checkResetUserOldMobileSmsCode(@Query("code") String code);

    /**
     * 获取关联司机列表
     */
    @POST("order-center-server/myDriver/getMyDriverPageList")
    Observable<BaseResponse<BaseListDto<Member>>> getMyDriverPageList(@Query("searchCondition") String searchCondition, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 根据关联司机的id获取订单列表
     */
    @POST("order-center-server/myDriver/getMyDriverOrderItemPageList")
    Observable<BaseResponse<BaseListDto<OrderItemBean>>> getMyDriverOrderItemPageList(@Query("driverId") long driverId, @Query("pageSize") int pageSize, @Query("pageNumber") long pageNumber);

    /**
     * 查询已授权司机
     */
    @POST("order-center-server/myDriver/getMyDriverList")
    Observable<BaseResponse<List<Member>>> getMyDriverList(@Body HashMap<String, Object> params);

    /**
     * 根据关联司机的id获取司机信息
     */
    @POST("order-center-server/myDriver/getMyDriverInfo")
    Observable<BaseResponse<Member>> getMyDriverInfo(@Query("driverId") long driverId);

    /**
     * 授权关联司机功能
     */
    @POST("order-center-server/myDriver/addMyDriver")
    Observable<BaseResponse<Object>> agreeAddDriver(@Query("userId") long driverId);

    @POST("/opensystem-center-server/api/open/app-pull/fingerprint/match")
    Observable<BaseResponse<ThirdPartyOrderBean>> fingerprintMatch(@Body Map<String, Object> body);

    /**
     * Query counterpart of fingerprintMatch, with the same service prefix and the same
     * ThirdPartyOrderBean response. The body map holds only Strings, so a numeric value must be
     * converted, for example String.valueOf(42L) gives "42", before it is put in.
     */
    @POST("/opensystem-center-server/api/open/app-pull/fingerprint/query")
    Observable<BaseResponse<ThirdPartyOrderBean>> fingerprintQuery(@Body Map<String, String> body);

    /**
     * 用户重置密码-获取安全验证码
     *
     * @param phone 手机号
     * @param type  传0
     */
    @GET("user-center-server/sms/sendResetPwdSms")
    Observable<BaseResponse<Object>> sendResetPwdSms(@Query("mobile") String phone, @Query("dType") Integer type);

    /**
     * 新版客户下单时获取安全验证吗
     */
    @GET("user-center-server/sms/sendResetOldMobileSms")
    Observable<BaseResponse<Object>> sendResetOldMobileSms();

    /**
     * 新版客户下单时获取安全验证码
     */
    @GET("user-center-server/sms/sendResetNewMobileSms")
    Observable<BaseResponse<Object>> sendResetNewMobileSms(@Query("mobile") String mobile);

    /**
     * 获取绑定微信短信验证码
     */
    @GET("user-center-server/sms/sendBindWechatMsg")
    Observable<BaseResponse<Object>> sendBindWechatMsg(@Query("mobile") String mobile, @Query("dType") Integer type);

    /**
     * 获取登录短信验证码
     */
    @GET("user-center-server/sms/sendLoginMsg")
    Observable<BaseResponse<Object>> sendLoginMsg(@Query("mobile") String mobile, @Query("dType") Integer type);

    /**
     * 获取注册短信验证码
     */
    @GET("user-center-server/sms/sendRegisterMsg")
    Observable<BaseResponse<Object>> sendRegisterMsg(@Query("mobile") String mobile, @Query("dType") Integer type);

    /**
     * 新版客户下单时校验安全验证码
     */
    @GET("/user-center-server/sms/checkResetNewMobileSms")
    Observable<BaseResponse<Object>> checkResetNewMobileSms(@Query("mobile") String mobile, @Query("smsCode") String smsCode);

    /**
     * 新版客户下单时修改手机号
     */
    @POST("user-center-server/user/resetUserMobile")
    Observable<BaseResponse<Object>> resetUserMobile(@Query("mobile") String mobile, @Query("code") String smsCode);

    /**
     * 校验验证码
     *
     * @param params
     * @return
     */
    @POST("user-center-server/user/checkSmsCode")
    Observable<BaseResponse<Object>> checkSmsCode(@Body HashMap<String, Object> params);

    /**
     * 通过登陆密码重置密码
     *
     * @return
     */
    @POST("user-center-server/user/resetUserPwdByOldPwd")
    Observable<BaseResponse<Object>> resetUserPwdByOldPwd(@Body HashMap<String, String> params);

    /**
     * 通过短信验证码重置密码
     *
     * @return
     */
    @POST("user-center-server/user/resetUserPwdBySmsCode")
    Observable<BaseResponse<Object>> resetUserPwdBySmsCode(@Body HashMap<String, String> params);

    /**
     * 通过短信验证码重置密码（登陆之前）
     *
     * @return
     */
    @POST("user-center-server/user/resetUserPwd")
    Observable<BaseResponse<Object>> resetUserPwd(@Body HashMap<String, Object> params);

    /**
     * 新版客户下单申请更改手机号
     */
    @POST("user-center-server/driver/user/applyToModifyPhoneNumber")
    Observable<BaseResponse<Object>> applyToModifyPhoneNumber(@Body HashMap<String, Object> params);

    /**
     * 商城加单详情保存联系人
     */
    @POST("order-center-server/app/contacter/addContacterNew")
    Observable<BaseResponse<String>> addContacterNew(@Query("userId") long userId, @Query("type") int type);

    /**
     * 统计卡片数量（反馈）
     *
     * @return
     */
    @POST("base-center-server/feedback/count")
    Observable<BaseResponse<Integer>> messageFeedbackCount();

    /**
     * 查询消息列表
     *
     * @param pageSize   每页条数
     * @param pageNumber 当前页
     * @return
     */
    @POST("message-center-server/message/getMessageTypeList")
    Observable<BaseResponse<BaseListDto<MessageBean>>> getMessageList(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber, @Query("messageType") int type);


    /**
     * @param rticleListId 1-运输规则; 2-装货注意事项; 3-常用术语; 4-商品介绍
     * @return
     */
    @GET("base-center-server/cus/articel/selectArticleDetailList")
    Observable<BaseResponse<List<CustomerServiceBean>>> selectArticleDetailList(@Query("rticleListId") int rticleListId);

    /**
     * 商务签约列表
     */
    @GET("base-center-server/cus/articel/selectBusinessConsulting")
    Observable<BaseResponse<List<CustomerServiceBean>>> selectBusinessConsulting(@Query("locationClassification") int locationClassification);

    /**
     * 撤销订单
     */
    @POST("order-center-server/app/clientBrokerReceiptOrder/cancelOrderItem")
    Observable<BaseResponse<Object>> cancelOrderItem(@Query("id") long id, @Query("reasonId") int cause, @Query("reasonMemo") String reasonMemo);

    /**
     * 经纪人放弃订单
     */
    @POST("order-center-server/app/brokerOrder/cancelDispatch")
    Observable<BaseResponse<Object>> cancelDispatch(@Query("id") long orderItemId);

    /**
     * Sends a map of string fields to the front-end log endpoint, resolved from the host root
     * because of the leading slash. An RxJava Observable returned by Retrofit does nothing until
     * subscribed, so building this call without subscribing sends no log entry.
     */
    @POST("/base-center-server/frontLog/addLog")
    Observable<BaseResponse<String>> addLog(@Body Map<String, String> params);

    /**
     * Reports entry into a GPS fence using string-valued fields and receives a boxed Boolean as
     * data. Unboxing that value into a primitive boolean without a null check throws
     * NullPointerException whenever the decoded data is null.
     */
    @POST("order-center-server/gps/fence/enterFenceInform")
    Observable<BaseResponse<Boolean>> enterFenceInform(@Body Map<String, String> params);

    /**
     * Records a check-in attributed to the driver. punchingCardRecordAdd below takes the same
     * String-map body and returns the same Integer result, so only the path decides which kind of
     * record is created.
     */
    @POST("order-center-server/gps/punchingCardRecord/addByDriver")
    Observable<BaseResponse<Integer>> punchingCardRecordAddByDriver(@Body Map<String, String> params);

    /**
     * Has the same signature as punchingCardRecordAddByDriver, so swapping a call between the two
     * still compiles. Any change here must keep the path on the method that callers expect.
     */
    @POST("order-center-server/gps/punchingCardRecord/add")
    Observable<BaseResponse<Integer>> punchingCardRecordAdd(@Body Map<String, String> params);

    /**
     * Both values go out as Strings, including orderItemId, which most endpoints here take as a
     * long. A caller holding a long must convert it, for example String.valueOf(1234L) gives
     * "1234". A null for either argument leaves that parameter out of the URL instead of failing.
     */
    @POST("order-center-server/gps/punchingCardRecord/queryStatus")
    Observable<BaseResponse<Integer>> queryStatus(@Query("checkInType") String checkInType, @Query("orderItemId") String orderItemId);

    /**
     * Posts the signing request to userProtocol/sign with an Object-valued map. Its data is
     * untyped, so the resulting sign state can be read only through getAccountSignPaJst, which
     * queries the same userProtocol area.
     */
    @POST("user-center-server/userProtocol/sign")
    Observable<BaseResponse<Object>> pingAnSign(@Body HashMap<String, Object> params);

    /**
     * 发送绑卡短信验证码
     */
    @POST("pay-center-server/bindBankCard/sendVerificationCode")
    Observable<BaseResponse<Object>> sendVerificationCode(@Body HashMap<String, Object> params);

    /**
     * 绑定银行卡
     */
    @POST("pay-center-server/bindBankCard/insert")
    Observable<BaseResponse<Object>> bindBankCard(@Body HashMap<String, Object> params);

    /**
     * 删除银行卡
     */
    @POST("pay-center-server/bindBankCard/delete")
    Observable<BaseResponse<Object>> deleteBankCard(@Query("id") long id);

    /**
     * 标记默认
     */
    @POST("pay-center-server/bindBankCard/mark")
    Observable<BaseResponse<Object>> markBankCard(@Query("id") long id);

    /**
     * 查询银行卡列表
     */
    @POST("pay-center-server/bindBankCard/list")
    Observable<BaseResponse<List<BankCardBean>>> getBankCardList();

    /**
     * 发送短信验证码到手机
     */
    @POST("pay-center-server/wallet/sendWalletPasswordMsg")
    Observable<BaseResponse<Object>> sendWalletPasswordMsg();

    /**
     * 设置钱包密码
     */
    @POST("pay-center-server/wallet/settingWalletPasswordApp")
    Observable<BaseResponse<Object>> settingWalletPasswordApp(@Body HashMap<String, Object> params);

    /**
     * 校验钱包密码
     */
    @POST("pay-center-server/wallet/chenkWalletPassword")
    Observable<BaseResponse<Boolean>> chenkWalletPassword(@Query("passWord") String password, @Query("userSn") String userSn);

    /**
     * 校验钱包密码短信验证码
     */
    @POST("pay-center-server/wallet/chenkWalletPasswordSmsCodeApp")
    Observable<BaseResponse<Object>> chenkWalletPasswordSmsCodeApp(@Query("smsCode") String smsCode);

    /**
     * 司机-检测是否设置钱包密码
     */
    @POST("pay-center-server/wallet/chekDiverWalletPassword")
    Observable<BaseResponse<Boolean>> chekUserWalletPassword();

    /**
     * Posts a String-valued map and receives a single String as data. The path sits directly under
     * order-center-server, not under the app or myDriver prefixes used by most order calls.
     */
    @POST("order-center-server/getWebSendSuperviseInfo")
    Observable<BaseResponse<String>> getWebSendSuperviseInfo(@Body Map<String, String> params);

    /**
     * 查询登录方式配置
     */
    @POST("base-center-server/settings/get?group=Login&code=loginType")
    Observable<BaseResponse<LoginTypeConfigBean>> getLoginTypeConfig();

    /**
     * 查询平安签约状态
     */
    @POST("user-center-server/userProtocol/ifAccountSignPaJst")
    Observable<BaseResponse<AccountSignPaJst>> getAccountSignPaJst();

    /**
     * 根据用户id获取用户信息，有身份证号
     * 用户可见
     */
    @POST("user-center-server/driver/user/getUserInfoById")
    Observable<BaseResponse<UserBean>> getUserInfoById(@Body HashMap<String, Object> params);

    /**
     * 提交账户变更申请
     */
    @POST("pay-center-server/acctChangeApi/addAcctChangeRequesApp")
    Observable<BaseResponse<Object>> addAcctChangeRequesApp(@Body HashMap<String, Object> params);

    /**
     * Signs out through the login service with an Object-valued map body. The response data is
     * untyped, so a caller can rely only on the BaseResponse status, and any local session
     * clearing happens apart from this request.
     */
    @POST("user-center-server/login/signOut")
    Observable<BaseResponse<Object>> logout(@Body HashMap<String, Object> params);

    /**
     * Returns the same UserBean type as login and addUser, so one post-login path can handle all
     * three results. Its body accepts String values only.
     */
    @POST("user-center-server/wechat/weChatLogin")
    Observable<BaseResponse<UserBean>> weChatLogin(@Body HashMap<String, String> params);

    /**
     * Sets a password within the WeChat flow and, like weChatLogin, returns a UserBean, with a
     * String-only body.
     */
    @POST("user-center-server/wechat/weChatSetPwd")
    Observable<BaseResponse<UserBean>> weChatSetPwd(@Body HashMap<String, String> params);

    /**
     * Fetches the province list from the pay service's pubPayNode path with no filter and yields
     * ProvinceBean items. It is separate from getProvinces, which calls the order service's area
     * path and returns ConditionBean items.
     */
    @GET("pay-center-server/pubPayNode/find")
    Observable<BaseResponse<List<ProvinceBean>>> getProvinceList();

    /**
     * Filters cities by bankClscode and cityNodecode. Retrofit omits either one when it is null,
     * so the request then carries only the other filter. getBranchBankList sends a query parameter
     * of the same name, bankClscode.
     */
    @GET("pay-center-server/pubPayCity/find")
    Observable<BaseResponse<List<CityBean>>> getCityList(@Query("bankClscode") String bankClscode, @Query("cityNodecode") String cityNodecode);

    /**
     * Filters branch banks by city code, bank class code and a name. The Java parameter bankName
     * is sent on the wire as bankLname, so the annotation value, not the parameter name, is what
     * the server receives.
     */
    @GET("pay-center-server/pubPayBanka/find")
    Observable<BaseResponse<List<BranchBankBean>>> getBranchBankList(@Query("bankCitycode") String bankCitycode, @Query("bankClscode") String bankClscode, @Query("bankLname") String bankName);

    /**
     * The Java parameters code and showMsg are sent as aprCode and aprShowmsg. Retrofit
     * percent-encodes query values by default, so the raw strings can be passed without escaping.
     */
    @GET("pay-center-server/pubApppar/find")
    Observable<BaseResponse<List<BankCodeBean>>> getBankCodeList(@Query("aprCode") String code, @Query("aprShowmsg") String showMsg);

    /**
     * Resolves one bank code, returned as a single String, from three identifiers.
     * getSuperbankcodeByName below searches by name alone and returns a list of SuperBankBean, so
     * the two results are handled differently.
     */
    @GET("pay-center-server/pubPayBanka/getSuperbankcode")
    Observable<BaseResponse<String>> getSuperbankcode(@Query("bankDreccode") String bankDreccode, @Query("bankLname") String bankLname, @Query("bankBnkcode") String bankBnkcode);

    /**
     * Takes only bankName and yields a list, so when several entries match, the caller must choose
     * among them. Unlike getSuperbankcode, it does not return a single value.
     */
    @GET("pay-center-server/pubPayBanka/getSuperbankcodeByName")
    Observable<BaseResponse<List<SuperBankBean>>> getSuperbankcodeByName(@Query("bankName") String bankName);

    /**
     * 银行开户行
     */
    @POST("pay-center-server/bankCardOpeningBank/list")
    Observable<BaseResponse<List<BankCardBean>>> getBankList();

    /**
     * 查询油气钱包交易明细
     */
    @GET("pay-center-server/transaction/queryOilIncomeAndExpenditureDetails")
    Observable<BaseResponse<List<OilIncomeAndExpendBean>>> queryOilIncomeAndExpenditureDetails(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    /**
     * Reads named codes of one codeType from the oil service into ConditionBean, the same item
     * type getProvinces returns, so code that consumes ConditionBean lists can take either. A null
     * codeType is omitted from the URL.
     */
    @GET("oil-center-server/oil/getCodeName")
    Observable<BaseResponse<List<ConditionBean>>> getCodeName(
            @Query("codeType") String codeType
    );


    /**
     * 附近油站查询
     *
     * @return
     */
    @GET("oil-center-server/oil/oil_station")
    Observable<BaseResponse<BaseListDto<OilStationBean>>> getOilStation(
            @Query("distince") int distince,      //搜索范围
            @Query("driverLatitude") double driverLatitude,  //司机纬度
            @Query("driverLongitude") double driverLongitude,   //司机经度
            @Query("provinceCode") int provinceCode,       //省code
            @Query("oilNo") int oilNo,                 //油品 标号
            @Query("sort") int sort,               //排序方式
            @Query("gasNameAndGasAddress") String gasNameAndGasAddress,    //油站名称或地址
            @Query("gasTypes") ArrayList<Integer> gasTypes,                  //油站类型
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );

    /**
     * Unpaged station search. It sends only the driver's position and a double distince, with no
     * province, fuel grade, sort, name filter or station types, and returns a plain List instead
     * of a BaseListDto page. getOilStation above, by contrast, expands its gasTypes ArrayList into
     * one repeated gasTypes query parameter per element. The wire name distince is used as
     * spelled, and changing that string changes the parameter the server receives.
     */
    @GET("oil-center-server/oil/findOilStation")
    Observable<BaseResponse<List<OilStationBean>>> findOilStation(
            @Query("driverLatitude") double driverLatitude,  //司机纬度
            @Query("driverLongitude") double driverLongitude,   //司机经度
            @Query("distince") double distince      // 距离
    );


    /**
     * 获取加油站信息
     *
     * @return
     */
    @GET("oil-center-server/oil/getStationInfo")
    Observable<BaseResponse<OilStationBean>> getStationInfo(
            @Query("gasId") String gasId,
            @Query("oilNo") int oilNo,
            @Query("thirdType") int thirdType
    );

    /**
     * 计算加油金额
     *
     * @param params
     * @return
     */
    @POST("oil-center-server/oil/calculate")
    Observable<BaseResponse<OilAmountBean>> calculate(@Body HashMap<String, Object> params);

    /**
     * 提交油气订单
     *
     * @param params
     * @return
     */
    @POST("oil-center-server/oil/commitOilOrder")
    Observable<BaseResponse<Object>> commitOilOrder(@Body HashMap<String, Object> params);

    /**
     * 获取加油订单
     *
     * @return
     */
    @GET("oil-center-server/oil/getOilOrder")
    Observable<BaseResponse<BaseListDto<OilOrderListBean>>> getOilOrder(
            @Query("payType") int payType,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取订单详情
     *
     * @param outerOrderId
     * @return
     */
    @POST("oil-center-server/oil/getOilOrderInfo")
    Observable<BaseResponse<OilOrderDetailBean>> getOilOrderInfo(@Query("outerOrderId") String outerOrderId
    );

    /**
     * 查询提现结果
     *
     * @param transactionSn
     * @return
     */
    @POST("/pay-center-server/wallet/viewWithdrawResult")
    Observable<BaseResponse<Integer>> viewWithdrawResult(@Query(value = "transactionSn") String transactionSn);

    /**
     * 查询订单支付结果
     *
     * @param orderItemId
     * @return
     */
    @POST("/order-center-server/app/driverOrderItem/viewGradOrderItemResult")
    Observable<BaseResponse<Integer>> viewGradOrderItemResult(@Query(value = "id") long orderItemId);

    /**
     * 获取短拉快捷单订单结果
     *
     * @param orderItemId
     * @return
     */
    @POST("/order-center-server/app/driverOrderItem/getGradOrderItemResult")
    Observable<BaseResponse<GradResultBean>> getGradOrderItemResult(@Query(value = "id") long orderItemId);


    /**
     * 获取收益提醒
     *
     * @return
     */
    @GET("order-center-server/app/earningsWarning/getUserRemind")
    Observable<BaseResponse<WarnningBean>> getUserRemind();


    /**
     * 删除收益提醒
     *
     * @return
     */
    @POST("order-center-server/app/earningsWarning/deleteRemind")
    Observable<BaseResponse<Object>> deleteRemind(@Query(value = "id") long id);

    /**
     * 提交意见反馈
     *
     * @return
     */
    @POST("base-center-server/feedback/insert")
    Observable<BaseResponse<Object>> submitMessageFeedback(@Body HashMap<String, Object> params);

    /**
     * 查询广告
     */
    @POST("base-center-server/ad/queryAllAd")
    Observable<BaseResponse<List<AdvertBean>>> queryAllAd(@Body HashMap<String, String> params);

    /**
     * Takes no arguments and posts with an empty body, so the request carries no data of its own
     * beyond the path. Success shows only in the BaseResponse status, since the data is typed
     * Object.
     */
    @POST("message-center-server/message/updateAdviceMessage")
    Observable<BaseResponse<Object>> updateAdviceMessage();

    /**
     * 删除常驻线路
     *
     * @param id
     * @return
     */
    @POST("order-center-server/app/oftenRun/delete")
    Observable<BaseResponse<Object>> deleteRegularRunningLine(@Query("id") String id);

    /**
     * 查询常驻线路列表
     *
     * @return
     */
    @POST("order-center-server/app/oftenRun/list")
    Observable<BaseResponse<List<RegularRunningLineBean>>> getRegularRunningLine();

    @POST("order-center-server/app/contacter/orderItemPayee")
    Observable<BaseResponse<List<FreightPayeeEntity>>> orderItemPayee(@Body Map<String, String> params);

    /**
     * 更新车辆收款代理人
     *
     * @param carId 车辆id
     * @return
     */
    @POST("order-center-server/app/mycar/manager/updateReceivables")
    Observable<BaseResponse<Object>> updateReceivables(@Query("carId") long carId, @Query("payeeAgent") int payeeAgent);

    /**
     * 更新司机认证
     *
     * @param params
     * @return
     */
    @POST("user-center-server/member/auth/updateAuth")
    Observable<BaseResponse<Object>> updateDriverAuth(@Body HashMap<String, Object> params);

    /**
     * 查询账号注销申请状态
     *
     * @return
     */
    @GET("user-center-server/user/getApplyDelStatus")
    Observable<BaseResponse<ApplyDelStatusEntity>> getApplyDelStatus();

    /**
     * 申请注销账号
     *
     * @return
     */
    @GET("user-center-server/user/applyDel")
    Observable<BaseResponse<String>> applyDel();
}
