/*
 * Routes the app's server calls through one shared object. Nearly every public method forwards its
 * arguments to the method of the same name on a Retrofit-generated API proxy and returns that
 * Observable. Callers subscribe, pick threads and unwrap BaseResponse themselves. The proxy is
 * built once, when the lazily created singleton is constructed. Two methods do more than forward:
 * getWebSendSuperviseInfo builds a location report when subscribed and posts it, and
 * punchingCardIfNeed chains a status query, a device location fix, a fence check and a check-in
 * record into one Observable<Boolean> that fails at the first step that does not pass.
 */
package com.calbevik.driver.core.manage;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.core.bean.AdSwitchConfigBean;
import com.calbevik.driver.core.bean.AdvertBean;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.bean.UpdateManagerBean;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.http.api.API;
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
import com.calbevik.driver.modules.order.bean.RealSuperviseVO;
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
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Query;

/**
 * The methods share only mApi, which is written once in the constructor and never reassigned. No
 * other state is kept between calls, so each wrapper's result depends only on its arguments and
 * the proxy.
 */
public class DataManager {

    /**
     * This is the Retrofit proxy for the API interface. Each wrapper delegates to it, so a
     * request's path, HTTP verb and body or query encoding come from API's declarations, not from
     * this class.
     */
    private API mApi;

    /**
     * The constructor is private, so the only instance is the holder's. providerAPI runs here,
     * which makes mApi non-null before any wrapper can be reached through getInstance.
     */
    private DataManager() {
        providerAPI();
    }

    /**
     * The first call reads the holder's field, which makes the JVM initialize DataManagerHolder
     * and run the constructor exactly once, even when threads race on that first call. Every later
     * call returns the same instance.
     */
    public static DataManager getInstance() {
        return DataManagerHolder.dataManager;
    }

    /**
     * Initialization-on-demand holder: this nested class is not initialized until getInstance
     * touches it, so NetWorkManager is not consulted until first use. If the constructor throws,
     * the first call fails with ExceptionInInitializerError and later calls fail with
     * NoClassDefFoundError.
     */
    private static final class DataManagerHolder {
        static final DataManager dataManager = new DataManager();
    }

    /**
     * Asks NetWorkManager for its Retrofit instance and creates the API proxy from it. Because
     * this runs only from the constructor, a different Retrofit returned by NetWorkManager later
     * is never picked up by this instance.
     */
    private void providerAPI() {
        mApi = NetWorkManager.getInstance().getRetrofit().create(API.class);
    }


    /**
     * The map goes to the proxy unchanged. The caller decides every key and value, and nothing is
     * validated or added here.
     */
    public Observable<BaseResponse<UserBean>> login(HashMap<String, Object> map) {
        return mApi.login(map);
    }

    /**
     * Takes no arguments. The generic type LoginTypeConfigBean tells Retrofit's converter how to
     * read the response body.
     */
    public Observable<BaseResponse<LoginTypeConfigBean>> getLoginTypeConfig() {
        return mApi.getLoginTypeConfig();
    }

    public Observable<BaseResponse<AdSwitchConfigBean>> getSplashAdSwitchConfig() {
        return mApi.getSplashAdSwitchConfig();
    }

    /**
     * Adds Constants.APP_DTYPE as the second argument, so callers supply only the phone number.
     * sendLoginMsg and sendResetPwdSms follow the same pairing.
     */
    public Observable<BaseResponse<Object>> sendRegisterMsg(String phone) {
        return mApi.sendRegisterMsg(phone, Constants.APP_DTYPE);
    }

    public Observable<BaseResponse<Object>> sendLoginMsg(String phone) {
        return mApi.sendLoginMsg(phone, Constants.APP_DTYPE);
    }

    public Observable<BaseResponse<Object>> sendResetPwdSms(String mobile) {
        return mApi.sendResetPwdSms(mobile, Constants.APP_DTYPE);
    }

    /**
     * Returns a UserBean payload, the same type login returns, from a caller-built parameter map.
     */
    public Observable<BaseResponse<UserBean>> addUser(HashMap<String, Object> params) {
        return mApi.addUser(params);
    }

    public Observable<BaseResponse<Object>> checkSmsCode(HashMap<String, Object> params) {
        return mApi.checkSmsCode(params);
    }

    public Observable<BaseResponse<Object>> resetUserPwd(HashMap<String, Object> params) {
        return mApi.resetUserPwd(params);
    }

    /**
     * The phone number travels as a long. Any leading zero or plus sign in the caller's text
     * cannot survive that conversion, and the parsing is left to the caller.
     */
    public Observable<BaseResponse<String>> addContacter(long phone) {
        return mApi.addContacter(phone);
    }

    /**
     * Same as addContacter, plus an int relationshipType forwarded as the second argument.
     */
    public Observable<BaseResponse<String>> addContacterNew(long phone, int relationshipType) {
        return mApi.addContacterNew(phone, relationshipType);
    }

    /**
     * contacterList takes a long type while contacterTypeList and getContacterUserBossTypeList
     * take an int. Each forwards its own value to API unchanged.
     */
    public Observable<BaseResponse<AddressBookEntity>> contacterList(long type) {
        return mApi.contacterList(type);
    }

    public Observable<BaseResponse<List<AddressBookBean>>> contacterTypeList(int type) {
        return mApi.contacterTypeList(type);
    }

    public Observable<BaseResponse<List<AddressBookBean>>> getContacterUserBossTypeList(int type) {
        return mApi.getContacterUserBossTypeList(type);
    }


    /**
     * Only String values fit this map. Numbers must be turned into text by the caller before the
     * call.
     */
    public Observable<BaseResponse<List<SearchUserBean>>> getUserListByLike(HashMap<String, String> params) {
        return mApi.getUserListByLike(params);
    }


    public Observable<BaseResponse<String>> deleteContacterFriend(long friendId) {
        return mApi.deleteContacterFriend(friendId);
    }

    /**
     * Both ids are longs and are forwarded in the same order, friendId then ownerId. Swapping them
     * at a call site still compiles.
     */
    public Observable<BaseResponse<String>> defriend(long friendId, long ownerId) {
        return mApi.defriend(friendId, ownerId);
    }

    /**
     * Overload chosen by argument type: a long id yields a ScanBean. The map overload further down
     * yields a BasicInfoBean instead.
     */
    public Observable<BaseResponse<ScanBean>> getUserInfo(long id) {
        return mApi.getUserInfo(id);
    }

    /**
     * The auth methods come in get/update pairs. The get variants take no map or a String-valued
     * map, and the update variants take an Object-valued map so values of any type pass through.
     */
    public Observable<BaseResponse<AuthParam>> getDriverAuthParam() {
        return mApi.getDriverAuthParam();
    }

    public Observable<BaseResponse<Object>> updateDriverAuth(HashMap<String, Object> params) {
        return mApi.updateDriverAuth(params);
    }

    public Observable<BaseResponse<AuthParam>> getPersonCarOwnerAuthParam(HashMap<String, String> params) {
        return mApi.getPersonCarOwnerAuthParam(params);
    }

    public Observable<BaseResponse<Object>> updatePersonCarOwnerAuth(HashMap<String, Object> params) {
        return mApi.updatePersonCarOwnerAuth(params);
    }

    public Observable<BaseResponse<AuthParam>> getCompanyCarOwnerAuthParam(HashMap<String, String> params) {
        return mApi.getCompanyCarOwnerAuthParam(params);
    }

    public Observable<BaseResponse<Object>> updateCompanyCarOwnerAuth(HashMap<String, Object> params) {
        return mApi.updateCompanyCarOwnerAuth(params);
    }

    /**
     * Only forwards the request. No local session or cached state is cleared here, so any such
     * cleanup belongs to the caller.
     */
    public Observable<BaseResponse<Object>> logout(HashMap<String, Object> params) {
        return mApi.logout(params);
    }


    /**
     * Returns one page of orders wrapped in BaseListDto. Paging keys, if any, travel inside the
     * caller's map.
     */
    public Observable<BaseResponse<BaseListDto<Order>>> queryOrders(HashMap<String, Object> params) {
        return mApi.queryOrders(params);
    }

    public Observable<BaseResponse<UserBean>> getUserInfoById(HashMap<String, Object> params) {
        return mApi.getUserInfoById(params);
    }

    /**
     * This wrapper's name differs from the proxy method it calls, queryTransportTrackList. The
     * three values are forwarded in order: orderId, appType, status.
     */
    public Observable<BaseResponse<TransportTrackBean>> getransportTrackList(long orderId, int appType, int status) {
        return mApi.queryTransportTrackList(orderId, appType, status);
    }

    /**
     * There are two password-reset routes with the same String-valued map shape. The caller picks
     * the old-password or the SMS-code variant.
     */
    public Observable<BaseResponse<Object>> resetUserPwdByOldPwd(HashMap<String, String> params) {
        return mApi.resetUserPwdByOldPwd(params);
    }
    public Observable<BaseResponse<Object>> resetUserPwdBySmsCode(HashMap<String, String> params) {
        return mApi.resetUserPwdBySmsCode(params);
    }

    public Observable<BaseResponse<List<AdvertBean>>> queryAllAd(HashMap<String, String> params) {
        return mApi.queryAllAd(params);
    }

    /**
     * The WeChat methods mix map types: login and set-password take String-valued maps, and
     * bindWeChat takes an Object-valued map and returns a Boolean payload.
     */
    public Observable<BaseResponse<UserBean>> weChatLogin(HashMap<String, String> params) {
        return mApi.weChatLogin(params);
    }

    public Observable<BaseResponse<Boolean>> bindWeChat(HashMap<String, Object> params) {
        return mApi.bindWeChat(params);
    }

    public Observable<BaseResponse<UserBean>> weChatSetPwd(HashMap<String, String> params) {
        return mApi.weChatSetPwd(params);
    }

    /**
     * Pairs the phone with Constants.APP_DTYPE, like the other SMS senders above.
     */
    public Observable<BaseResponse<Object>> sendBindWechatMsg(String phone) {
        return mApi.sendBindWechatMsg(phone, Constants.APP_DTYPE);
    }

    public Observable<BaseResponse<List<RegularRunningLineBean>>> getRegularRunningLine() {
        return mApi.getRegularRunningLine();
    }

    /**
     * Returns a list of AllAreaBean from an Object-valued map, unchanged by this wrapper.
     */
    public Observable<BaseResponse<List<AllAreaBean>>> getAreaJs(HashMap<String, Object> params) {
        return mApi.getAreaJs(params);
    }

    /**
     * All three arguments are Strings and are forwarded positionally: consignorMemberCompanyId,
     * endMemberCompanyId, type. Reordering them at a call site would not be caught by the
     * compiler.
     */
    public Observable<BaseResponse<Object>> insertRegularRunningLine(String consignorMemberCompanyId, String endMemberCompanyId,String type) {
        return mApi.insertRegularRunningLine(consignorMemberCompanyId, endMemberCompanyId, type);
    }

    public Observable<BaseResponse<Object>> deleteRegularRunningLine(String id) {
        return mApi.deleteRegularRunningLine(id);
    }

    public Observable<BaseResponse<BasicInfoBean>> getUserInfo(@Body HashMap<String, String> params) {
        return mApi.getUserInfo(params);
    }

    public Observable<BaseResponse<Object>> updateUserInfo(@Body HashMap<String, Object> params) {
        return mApi.updateUserInfo(params);
    }

    /**
     * The mobile-change methods are independent calls. Nothing in this class enforces an order
     * among the old-number SMS, its check, the new-number SMS, its check and resetUserMobile.
     */
    public Observable<BaseResponse<Object>> sendResetOldMobileSms() {
        return mApi.sendResetOldMobileSms();
    }

    public Observable<BaseResponse<Object>> sendResetNewMobileSms(String mobile) {
        return mApi.sendResetNewMobileSms(mobile);
    }

    /**
     * mobile and smsCode are both Strings, forwarded in that order.
     */
    public Observable<BaseResponse<Object>> checkResetNewMobileSms(String mobile,String smsCode) {
        return mApi.checkResetNewMobileSms(mobile,smsCode);
    }

    public Observable<BaseResponse<Object>> applyToModifyPhoneNumber(HashMap<String, Object> params) {
        return mApi.applyToModifyPhoneNumber(params);
    }

    public Observable<BaseResponse<Object>> checkResetUserOldMobileSmsCode(String smsCode) {
        return mApi.checkResetUserOldMobileSmsCode(smsCode);
    }

    public Observable<BaseResponse<Object>> resetUserMobile(String mobile,String smsCode) {
        return mApi.resetUserMobile(mobile,smsCode);
    }

    /**
     * Latitude comes first, then longitude, both as doubles. Swapped values compile but describe a
     * different point.
     */
    public Observable<BaseResponse<Object>> uploadLatitudeAndLongitude(double latitude,double longitude) {
        return mApi.uploadLatitudeAndLongitude(latitude,longitude);
    }

    /**
     * The logged-in and not-logged-in variants share the same parameter type and result type.
     * Choosing between them is the caller's job, since this class keeps no login state.
     */
    public Observable<BaseResponse<BaseListDto<Order>>> getOrderPageList(HashMap<String, Object> params) {
        return mApi.getOrderPageList(params);
    }

    public Observable<BaseResponse<BaseListDto<Order>>> getOrderPageListNotLoggedIn(HashMap<String, Object> params) {
        return mApi.getOrderPageListNotLoggedIn(params);
    }

    /**
     * Search follows the same logged-in or not-logged-in split as the page list above.
     */
    public Observable<BaseResponse<BaseListDto<Order>>> getSearchOrderPageList(HashMap<String, Object> params) {
        return mApi.getSearchOrderPageList(params);
    }

    public Observable<BaseResponse<BaseListDto<Order>>> getSearchOrderPageListNotLoggedIn(HashMap<String, Object> params) {
        return mApi.getSearchOrderPageListNotLoggedIn(params);
    }

    /**
     * The ByDriverId variant puts driverId before keyword and ownerId. Otherwise both forward
     * their values unchanged.
     */
    public Observable<BaseResponse<List<ReceiveOrderCarBean>>> queryCarInfoStatusIsOverIsFree(String keyword, long ownerId) {
        return mApi.queryCarInfoStatusIsOverIsFree(keyword, ownerId);
    }

    public Observable<BaseResponse<List<ReceiveOrderCarBean>>> queryCarInfoStatusIsOverIsFreeByDriverId(long driverId, String keyword, long ownerId) {
        return mApi.queryCarInfoStatusIsOverIsFreeByDriverId(driverId, keyword, ownerId);
    }

    /**
     * The result payload is a Long inside BaseResponse. The order item fields come entirely from
     * the caller's map.
     */
    public Observable<BaseResponse<Long>> insertOrderItem(HashMap<String, Object> params) {
        return mApi.insertOrderItem(params);
    }

    /**
     * The three ids are longs in the order orderId, ownerId, carId, followed by the int
     * scanQrcodeFlag.
     */
    public Observable<BaseResponse<Long>> insertOrderItemByQRCodeFlag(long orderId, long ownerId, long carId,int scanQrcodeFlag) {
        return mApi.insertOrderItemByQRCodeFlag(orderId, ownerId, carId,scanQrcodeFlag);
    }


    public Observable<BaseResponse<FreightAgentInfo>> getFreightAgentByOrderCommonId(long orderCommonId) {
        return mApi.getFreightAgentByOrderCommonId(orderCommonId);
    }

    /**
     * Returns a BaseListDto page of OrderItemBean, the same page type several order-item list
     * methods below return.
     */
    public Observable<BaseResponse<BaseListDto<OrderItemBean>>> queryOrderItemListApp(HashMap<String, Object> params) {
        return mApi.queryOrderItemListApp(params);
    }

    public Observable<BaseResponse<BaseListDto<Order>>> getOrderPageListByBusinessQrcode(HashMap<String, Object> params) {
        return mApi.getOrderPageListByBusinessQrcode(params);
    }

    /**
     * Forwards ownerId, status and scanQrcodeFlag in that order.
     */
    public Observable<BaseResponse<BaseListDto<OrderItemBean>>> queryOrderItemListByCarIdApp(long ownerId, int status, int scanQrcodeFlag) {
        return mApi.queryOrderItemListByCarIdApp(ownerId, status, scanQrcodeFlag);
    }

    public Observable<BaseResponse<BaseListDto<OrderItemBean>>> queryOrderItemIsWaitAcceptListApp(HashMap<String, Object> params) {
        return mApi.queryOrderItemIsWaitAcceptListApp(params);
    }

    /**
     * Forwards plateNmuber, status and ownerIdFin. Unlike most other owner ids in this class,
     * ownerIdFin is an int.
     */
    public Observable<BaseResponse<BaseListDto<Car>>> queryMyCarList(String plateNmuber, int status, int ownerIdFin) {
        return mApi.queryMyCarList(plateNmuber, status, ownerIdFin);
    }

    /**
     * pageNum and pageSize are forwarded without checks, so zero or negative values reach the
     * request unchanged. The other paged wrappers behave the same way.
     */
    public Observable<BaseResponse<BaseListDto<Car>>> getMyCarList(String keyword, int pageNum, int pageSize) {
        return mApi.getMyCarList(keyword, pageNum, pageSize);
    }

    public Observable<BaseResponse<BaseListDto<CarTransferApplyListBean>>> zcCarList(int pageNum, int pageSize) {
        return mApi.zcCarList(pageNum, pageSize);
    }

    /**
     * getCarTransferDetail and verify both key on a long id. verify adds an int status.
     */
    public Observable<BaseResponse<CarTransferApplyListBean>> getCarTransferDetail(long id) {
        return mApi.getCarTransferDetail(id);
    }

    public Observable<BaseResponse<Object>> verify(long id, int status) {
        return mApi.verify(id, status);
    }
    public Observable<BaseResponse<Object>> checkCarZrStatus(String licenseNumber) {
        return mApi.checkCarZrStatus(licenseNumber);
    }


    /**
     * id is a String while ownerId is a long, and both are forwarded with plateNmuber and
     * carActionType in the declared order.
     */
    public Observable<BaseResponse<Object>> applicationCar(String id, long ownerId, String plateNmuber, String carActionType) {
        return mApi.applicationCar(id, ownerId, plateNmuber, carActionType);
    }

    /**
     * Here carActionType is an int, whereas applicationCar takes it as a String.
     */
    public Observable<BaseResponse<Car>> carAuthInfo(long id, int carActionType) {
        return mApi.carAuthInfo(id, carActionType);
    }

    public Observable<BaseResponse<Car>> getCarInfoByPlateNumber(@Query("plateNumber") String licenseNumber) {
        return mApi.getCarInfoByPlateNumber(licenseNumber);
    }

    public Observable<BaseResponse<List<CarModel>>> getListCarModels() {
        return mApi.getListCarModels();
    }

    public Observable<BaseResponse<Object>> resetApply(HashMap<String, Object> params) {
        return mApi.resetApply(params);
    }


    public Observable<BaseResponse<Object>> addCar(@Body HashMap<String, Object> params) {
        return mApi.addCar(params);
    }

    public Observable<BaseResponse<BaseListDto<Car>>> getCarAuthList(String keyword, int pageNum, int pageSize) {
        return mApi.getCarAuthList(keyword,pageNum,pageSize);
    }

    /**
     * This overload takes a keyword and two ints. The four-argument overload further down takes
     * driverId, relationStatus and paging, and the argument list decides which one is called.
     */
    public Observable<BaseResponse<BaseListDto<Car>>> getCarEmpowerList(String keyword, int pageNum, int pageSize) {
        return mApi.getCarEmpowerList(keyword,pageNum,pageSize);
    }

    public Observable<BaseResponse<BaseListDto<CarEmpowerApplyHistoryBean>>> getCarEmpowerApplyHistoryList(int pageNum, int pageSize) {
        return mApi.getCarEmpowerApplyHistoryList(pageNum,pageSize);
    }

    public Observable<BaseResponse<Car>> getCarMangeInfo(long id) {
        return mApi.getCarMangeInfo(id);
    }

    public Observable<BaseResponse<Object>> relieveDriving(long carId) {
        return mApi.relieveDriving(carId);
    }

    /**
     * carId and status are forwarded as given. The meaning of each status value is left to the
     * caller and API.
     */
    public Observable<BaseResponse<Object>> stopOrEnableCar(long carId,int status) {
        return mApi.stopOrEnableCar(carId,status);
    }


    /**
     * Forwards a long id and an int flag unchanged.
     */
    public Observable<BaseResponse<Object>> updateReceivables(long id, int flag) {
        return mApi.updateReceivables(id, flag);
    }

    public Observable<BaseResponse<OrderItemBean>> getOrderItemDetailsByIdApp(long id) {
        return mApi.getOrderItemDetailsByIdApp(id);
    }

    public Observable<BaseResponse<Object>> deleteOrderItem(@Body HashMap<String, Object> params) {
        return mApi.deleteOrderItem(params);
    }

    /**
     * Each of these detail lookups takes a long id and returns an OrderItemBean. They differ only
     * in which proxy method is called.
     */
    public Observable<BaseResponse<OrderItemBean>> getWaitHandoverOrderItemDetailsByIdApp(long id) {
        return mApi.getWaitHandoverOrderItemDetailsByIdApp(id);
    }

    public Observable<BaseResponse<OrderItemBean>> getTransferApplyOrderItemDetails(long id) {
        return mApi.getTransferApplyOrderItemDetails(id);
    }

    /**
     * The boolean realAccept is forwarded alongside the id with no local interpretation.
     */
    public Observable<BaseResponse<Object>> accept(long id, boolean realAccept) {
        return mApi.accept(id, realAccept);
    }

    public Observable<BaseResponse<OrderItemBean>> getOrderItemIsWaitAcceptDetailsByIdApp(long id) {
        return mApi.getOrderItemIsWaitAcceptDetailsByIdApp(id);
    }

    public Observable<BaseResponse<List<CauseBean>>> queryReasonByType(int type) {
        return mApi.queryReasonByType(type);
    }

    public Observable<BaseResponse<Object>> cancelDispatch(long orderItemId) {
        return mApi.cancelDispatch(orderItemId);
    }

    /**
     * reasonId is an int while orderItemId is a long. remark is passed as given and may be
     * whatever String the caller holds.
     */
    public Observable<BaseResponse<Object>> cancelOrderItem(long orderItemId,int reasonId,String remark) {
        return mApi.cancelOrderItem(orderItemId,reasonId,remark);
    }

    /**
     * The argument order is orderItemId, loadNetWeight, imgUrl, signImgUrl, remark. Three adjacent
     * Strings mean a swapped image URL compiles silently. confirmUnloading takes the same list.
     */
    public Observable<BaseResponse<Object>> confirmLoading(long orderItemId,double loadNetWeight,String imgUrl,String signImgUrl,String remark) {
        return mApi.confirmLoading(orderItemId,loadNetWeight,imgUrl,signImgUrl,remark);
    }

    /**
     * Same parameter list as confirmLoading, but the payload is a GrabSheetBean, the type
     * continueToGrabOrders also returns.
     */
    public Observable<BaseResponse<GrabSheetBean>> confirmUnloading(long orderItemId,double loadNetWeight,String imgUrl,String signImgUrl,String remark) {
        return mApi.confirmUnloading(orderItemId,loadNetWeight,imgUrl,signImgUrl,remark);
    }

    public Observable<BaseResponse<GrabSheetBean>> continueToGrabOrders(long memberDriverId) {
        return mApi.continueToGrabOrders(memberDriverId);
    }

    /**
     * Loading info and unloading info are read with the same long id but parsed into different
     * beans.
     */
    public Observable<BaseResponse<LoadingInfo>> getLoadingInfo(long id) {
        return mApi.getLoadingInfo(id);
    }

    public Observable<BaseResponse<UnLoadingInfoBean>> getUnLoadingInfo(long id) {
        return mApi.getUnLoadingInfo(id);
    }

    public Observable<BaseResponse<Object>> updateImage(HashMap<String, Object> params) {
        return mApi.updateImage(params);
    }

    /**
     * The map is passed through unchanged. Which of the loading or unloading fields it carries is
     * up to the caller.
     */
    public Observable<BaseResponse<Object>> updateLoadingAndUnLoadingInfo(HashMap<String, Object> params) {
        return mApi.updateLoadingAndUnLoadingInfo(params);
    }

    /**
     * There are three order-info lookups by long id: broadcast, broker and consignor. All return
     * Order and differ only in the proxy method called.
     */
    public Observable<BaseResponse<Order>> getBroadcastOrderInfo(long id) {
        return mApi.getBroadcastOrderInfo(id);
    }

    public Observable<BaseResponse<Order>> getBrokerOrderInfo(long id) {
        return mApi.getBrokerOrderInfo(id);
    }

    public Observable<BaseResponse<Order>> getConsignorOrderInfo(long id) {
        return mApi.getConsignorOrderInfo(id);
    }

    /**
     * Two driver-list shapes: a plain List from a map, or, in getMyDriverPageList, a BaseListDto
     * page from keyword, page and pagesize.
     */
    public Observable<BaseResponse<List<Member>>> getMyDriverList(HashMap<String,Object> params) {
        return mApi.getMyDriverList(params);
    }

    /**
     * The weight parameter is spelled loadNetWeigh here and is forwarded in second position, like
     * loadNetWeight in confirmLoading.
     */
    public Observable<BaseResponse<Object>> updateConfirmLoading(long id, double loadNetWeigh, String imgUrl) {
        return mApi.updateConfirmLoading(id, loadNetWeigh, imgUrl);
    }

    public Observable<BaseResponse<BaseListDto<Member>>> getMyDriverPageList(String keyword, int page, int pagesize) {
        return mApi.getMyDriverPageList(keyword, page, pagesize);
    }

    public Observable<BaseResponse<Object>> sendMyDriverMessage(HashMap<String, Object> params) {
        return mApi.sendMyDriverMessage(params);
    }

    public Observable<BaseResponse<ScanBean>> getDriverByMobile(String mobile) {
        return mApi.getDriverByMobile(mobile);
    }

    /**
     * status comes before pageNo and pageSize. The history variant drops status.
     */
    public Observable<BaseResponse<BaseListDto<DriverApplyEmpowerBean>>> getDriverApplyEmpowerList(int status, int pageNo, int pageSize) {
        return mApi.getDriverApplyEmpowerList(status,pageNo,pageSize);
    }

    public Observable<BaseResponse<BaseListDto<DriverApplyEmpowerBean>>> getDriverApplyEmpowerHistoryList(int pageNo, int pageSize) {
        return mApi.getDriverApplyEmpowerHistoryList(pageNo,pageSize);
    }

    /**
     * applyId is a String, unlike the long ids used by most lookups here.
     */
    public Observable<BaseResponse<Car>> getDriverApplyEmpowerInfo(String applyId) {
        return mApi.getDriverApplyEmpowerInfo(applyId);
    }

    public Observable<BaseResponse<Object>> examineDrivingPower(HashMap<String, Object> params) {
        return mApi.examineDrivingPower(params);
    }

    public Observable<BaseResponse<Object>> jurisdictionDrivingPower(HashMap<String, Object> params) {
        return mApi.jurisdictionDrivingPower(params);
    }

    /**
     * This is the four-argument getCarEmpowerList overload: driverId, relationStatus, pageNum,
     * pageSize, forwarded in that order.
     */
    public Observable<BaseResponse<BaseListDto<Car>>> getCarEmpowerList(long driverId, int relationStatus, int pageNum, int pageSize) {
        return mApi.getCarEmpowerList(driverId,relationStatus,pageNum,pageSize);
    }

    public Observable<BaseResponse<Member>> getMyDriverInfo(long id) {
        return mApi.getMyDriverInfo(id);
    }

    public Observable<BaseResponse<Object>> deleteDriverById(long id) {
        return mApi.deleteDriverById(id);
    }

    /**
     * Forwards driverId, page and ownerId. page is an int between two long ids, so passing a long
     * in the middle does not compile without a cast.
     */
    public Observable<BaseResponse<BaseListDto<OrderItemBean>>>getMyDriverOrderItemPageList(long driverId, int page, long ownerId) {
        return mApi.getMyDriverOrderItemPageList(driverId,page,ownerId);
    }

    /**
     * These wallet reads take no arguments. Whose wallet is returned depends entirely on the
     * request API builds.
     */
    public Observable<BaseResponse<WalletInfoBean>> getWalletInfo() {
        return mApi.getWalletInfo();
    }

    public Observable<BaseResponse<AccountSignPaJst>> getAccountSignPaJst() {
        return mApi.getAccountSignPaJst();
    }

    /**
     * The map goes straight through. Every required key is the caller's responsibility.
     */
    public Observable<BaseResponse<Object>> pingAnSign(HashMap<String,Object> params) {
        return mApi.pingAnSign(params);
    }

    public Observable<BaseResponse<Object>> addAcctChangeRequesApp(HashMap<String,Object> params) {
        return mApi.addAcctChangeRequesApp(params);
    }

    public Observable<BaseResponse<Boolean>> chekUserWalletPassword() {
        return mApi.chekUserWalletPassword();
    }

    public Observable<BaseResponse<List<BankCardBean>>> getBankCardList() {
        return mApi.getBankCardList();
    }

    public Observable<BaseResponse<List<ProvinceBean>>> getProvinceList() {
        return mApi.getProvinceList();
    }

    /**
     * The bank lookup chain passes plain Strings: province code and name for cities, card and city
     * names for bank codes, and bank code, city code and branch name for branches.
     */
    public Observable<BaseResponse<List<CityBean>>> getCityList(String provinceCode,String name) {
        return mApi.getCityList(provinceCode,name);
    }


    public Observable<BaseResponse<List<BankCodeBean>>> getBankCodeList(String cardName,String cityName) {
        return mApi.getBankCodeList(cardName,cityName);
    }

    public Observable<BaseResponse<List<SuperBankBean>>> getSuperbankcodeByName(String cardName) {
        return mApi.getSuperbankcodeByName(cardName);
    }

    public Observable<BaseResponse<List<BranchBankBean>>> getBranchBankList(String bankCode2,String cityCode,String branchBankName) {
        return mApi.getBranchBankList(bankCode2,cityCode,branchBankName);
    }

    /**
     * The token is an explicit argument here and in chenkWalletPassword. It is forwarded as given
     * alongside the other values.
     */
    public Observable<BaseResponse<String>> getSuperbankcode(String bankName,String bankAddress,String token) {
        return mApi.getSuperbankcode(bankName,bankAddress,token);
    }

    public Observable<BaseResponse<Boolean>> chenkWalletPassword(String password,String token) {
        return mApi.chenkWalletPassword(password,token);
    }

    /**
     * price travels as a double, so amounts with no exact binary form, such as 0.1, are sent as
     * the nearest double.
     */
    public Observable<BaseResponse<String>> withdraw(long id,String drawingUnit,double price) {
        return mApi.withdraw(id,drawingUnit,price);
    }

    /**
     * Returns an Integer payload for the given orderNo. How each value is interpreted is left to
     * the caller.
     */
    public Observable<BaseResponse<Integer>> viewWithdrawResult(String orderNo) {
        return mApi.viewWithdrawResult(orderNo);
    }

    public Observable<BaseResponse<List<FrozenAmountBean>>> frozenAmountDetail() {
        return mApi.frozenAmountDetail();
    }

    /**
     * Both card operations take only the card's long id.
     */
    public Observable<BaseResponse<Object>> deleteBankCard(long id) {
        return mApi.deleteBankCard(id);
    }

    public Observable<BaseResponse<Object>> markBankCard(long id) {
        return mApi.markBankCard(id);
    }

    public Observable<BaseResponse<List<BankCardBean>>> getBankList() {
        return mApi.getBankList();
    }

    /**
     * Recharge and withdrawal details come back paged, while transaction details come back as one
     * ConsumeDetailedBean. Both are built from caller maps.
     */
    public Observable<BaseResponse<BaseListDto<RechargeWithdrawalDetailsBean>>> queryPaymentDetailListApp(HashMap<String,Object> params) {
        return mApi.queryPaymentDetailListApp(params);
    }

    public Observable<BaseResponse<ConsumeDetailedBean>> queryTransactionDetailListApp(HashMap<String,Object> params) {
        return mApi.queryTransactionDetailListApp(params);
    }

    /**
     * Paging here is two ints, and the payload is a plain List rather than a BaseListDto.
     */
    public Observable<BaseResponse<List<OilIncomeAndExpendBean>>> queryOilIncomeAndExpenditureDetails(int pageNum, int pageSize) {
        return mApi.queryOilIncomeAndExpenditureDetails(pageNum, pageSize);
    }

    public Observable<BaseResponse<ConsumptionDetailsBean>> queryTransactionDetailApp(String orderNo,int paymentType) {
        return mApi.queryTransactionDetailApp(orderNo,paymentType);
    }

    /**
     * The order item id is a String here, although most other order item lookups take a long.
     */
    public Observable<BaseResponse<DriverInfoBean>> getOrderItemDriverInfo(String id) {
        return mApi.getOrderItemDriverInfo(id);
    }

    public Observable<BaseResponse<BaseListDto<SubstituteDriverCollectionBillBean>>>queryOrderItemMoneyListByOwnerIdApp(int pageNum, int pageSize) {
        return mApi.queryOrderItemMoneyListByOwnerIdApp(pageNum, pageSize);
    }

    public Observable<BaseResponse<SubstituteDriverCollectionBillInfoBean>>queryOrderItemtransactionDetail(long orderItemId) {
        return mApi.queryOrderItemtransactionDetail(orderItemId);
    }

    /**
     * These wallet and bank-card steps are separate calls. The code code, bind, SMS check and
     * password setting are not tied together here.
     */
    public Observable<BaseResponse<Object>>sendVerificationCode(HashMap<String,Object> params) {
        return mApi.sendVerificationCode(params);
    }


    public Observable<BaseResponse<Object>>bindBankCard(HashMap<String,Object> params) {
        return mApi.bindBankCard(params);
    }

    public Observable<BaseResponse<Object>>sendWalletPasswordMsg() {
        return mApi.sendWalletPasswordMsg();
    }

    public Observable<BaseResponse<Object>>chenkWalletPasswordSmsCodeApp(String smsCode) {
        return mApi.chenkWalletPasswordSmsCodeApp(smsCode);
    }

    public Observable<BaseResponse<Object>>settingWalletPasswordApp(HashMap<String, Object> params) {
        return mApi.settingWalletPasswordApp(params);
    }

    /**
     * plate filters the settlement list and is forwarded before pageNum and pageSize.
     */
    public Observable<BaseResponse<BaseListDto<ReceivedGoodsBean>>>queryDriverOrderItemSettlementListApp(String plate, int pageNum, int pageSize) {
        return mApi.queryDriverOrderItemSettlementListApp(plate, pageNum, pageSize);
    }

    public Observable<BaseResponse<Object>>deliveryReceiptOrderScanQrcode(long orderItemId) {
        return mApi.deliveryReceiptOrderScanQrcode(orderItemId);
    }

    /**
     * qrCodeId is a String forwarded after the long orderItemId.
     */
    public Observable<BaseResponse<Object>>sponsorDeliveryReceiptOrder(long orderItemId, String qrCodeId) {
        return mApi.sponsorDeliveryReceiptOrder(orderItemId,qrCodeId);
    }

    /**
     * realPage is forwarded as given, next to the usual paging ints and scanQrcodeFlag.
     */
    public Observable<BaseResponse<BaseListDto<OrderItemBean>>> getOrderItemHandoverList(int pageNum, int pageSize, boolean realPage, int scanQrcodeFlag) {
        return mApi.getOrderItemHandoverList(pageNum, pageSize, realPage, scanQrcodeFlag);
    }

    /**
     * The payload type is the nested CarInfoBean.DataBean, not CarInfoBean itself.
     */
    public Observable<BaseResponse<CarInfoBean.DataBean>> getCarInfo(long id, int status) {
        return mApi.getCarInfo(id, status);
    }

    /**
     * viewGradOrderItemResult returns only an Integer. getGradOrderItemResult returns the full
     * GradResultBean for the same orderItemId.
     */
    public Observable<BaseResponse<Integer>> viewGradOrderItemResult(long orderItemId) {
        return mApi.viewGradOrderItemResult(orderItemId);
    }

    public Observable<BaseResponse<GradResultBean>>  getGradOrderItemResult(long orderItemId) {
        return mApi.getGradOrderItemResult(orderItemId);
    }

    /**
     * messageType comes first, then type, then pageNum. All three are ints, so order mistakes
     * compile.
     */
    public Observable<BaseResponse<BaseListDto<MessageBean>>>  getMessageList(int messageType, int type, int pageNum) {
        return mApi.getMessageList(messageType, type, pageNum);
    }

    public Observable<BaseResponse<UnReadMessageCountBean>> getUnReadMessage() {
        return mApi.getUnReadMessage();
    }

    public Observable<BaseResponse<Object>> updateAdviceMessage() {
        return mApi.updateAdviceMessage();
    }

    /**
     * The version String is forwarded unchanged, and the reply is parsed as UpdateManagerBean.
     */
    public Observable<BaseResponse<UpdateManagerBean>> getAppVersionControl(String version) {
        return mApi.getAppVersionControl(version);
    }

    public Observable<BaseResponse<ExpenseDetailBean>> getExpenseDetails(long id) {
        return mApi.getExpenseDetails(id);
    }

    public Observable<BaseResponse<Object>> agreeAddDriver(long id) {
        return mApi.agreeAddDriver(id);
    }

    /**
     * Both help-content lists return CustomerServiceBean lists, keyed by showType or messageType
     * respectively.
     */
    public Observable<BaseResponse<List<CustomerServiceBean>>> selectBusinessConsulting(int showType) {
        return mApi.selectBusinessConsulting(showType);
    }

    public Observable<BaseResponse<List<CustomerServiceBean>>> selectArticleDetailList(int messageType) {
        return mApi.selectArticleDetailList(messageType);
    }

    public Observable<BaseResponse<Integer>> messageFeedbackCount() {
        return mApi.messageFeedbackCount();
    }

    public Observable<BaseResponse<Object>> submitMessageFeedback(HashMap<String,Object> params) {
        return mApi.submitMessageFeedback(params);
    }

    /**
     * The capitalized method name is kept as is and mirrors the proxy method it calls.
     */
    public Observable<BaseResponse<BaseListDto<FeedBackReplyBean>>> FeedbackReplyList(int pageNo,int pageSize,int messageType) {
        return mApi.FeedbackReplyList(pageNo, pageSize, messageType);
    }

    /**
     * The long id comes before the paging ints.
     */
    public Observable<BaseResponse<BaseListDto<OrderHandOverHistoryBean>>> getOrderHandOverHistoryList(long id, int pageNum, int pageSize) {
        return mApi.getOrderHandOverHistoryList(id, pageNum, pageSize);
    }

    public Observable<BaseResponse<AuthAndisAddCarBean>> getUserIdcardAuthOrCarAuth() {
        return mApi.getUserIdcardAuthOrCarAuth();
    }

    /**
     * listOrderItemApp takes an orderId and returns a list. The next two methods take an
     * orderItemId and return one record.
     */
    public Observable<BaseResponse<List<BrevityListBean>>> listOrderItemApp(long orderId) {
        return mApi.listOrderItemApp(orderId);
    }

    public Observable<BaseResponse<BrevityListBean>> getDuanDaoOrderItemApp(long orderItemId) {
        return mApi.getDuanDaoOrderItemApp(orderItemId);
    }

    public Observable<BaseResponse<BrevityLoadUnloadInfoBean>> getOrderItemInfo(long orderItemId) {
        return mApi.getOrderItemInfo(orderItemId);
    }

    /**
     * deleteRemind takes the long id of one reminder, and getUserRemind takes nothing.
     */
    public Observable<BaseResponse<Object>> deleteRemind(long id) {
        return mApi.deleteRemind(id);
    }
    public Observable<BaseResponse<WarnningBean>> getUserRemind() {
        return mApi.getUserRemind();
    }

    /**
     * Both return List<ConditionBean>: one filtered by a code String, one with no filter.
     */
    public Observable<BaseResponse<List<ConditionBean>>> getCodeName(String code) {
        return mApi.getCodeName(code);
    }

    public Observable<BaseResponse<List<ConditionBean>>> getProvinces() {
        return mApi.getProvinces();
    }

    /**
     * All ten values are forwarded in declared order, including both pageNum and
     * currentPageNumber. oilType is an ArrayList of Integer passed by reference to the proxy.
     */
    public Observable<BaseResponse<BaseListDto<OilStationBean>>> getOilStation(
            int pageNum, double addrLatitude,double addrLongitude,
            int rangeKilometers,int rangeOrder,int type,
            String searchKeyword,ArrayList<Integer> oilType,int currentPageNumber,int pageSize) {
        return mApi.getOilStation(pageNum, addrLatitude, addrLongitude, rangeKilometers, rangeOrder, type, searchKeyword, oilType, currentPageNumber, pageSize);
    }

    /**
     * This wrapper's name differs from the proxy method it calls, getStationInfo. Arguments keep
     * the order id, oilType, rangeKilometers.
     */
    public Observable<BaseResponse<OilStationBean>> getOilStationInfo(String id,int oilType,int rangeKilometers) {
        return mApi.getStationInfo(id,oilType,rangeKilometers);
    }

    public Observable<BaseResponse<BaseListDto<OilOrderListBean>>> getOilOrder(int type,int pageNum,int pageSize) {
        return mApi.getOilOrder(type,pageNum,pageSize);
    }

    public Observable<BaseResponse<OilOrderDetailBean>> getOilOrderInfo(String orderNo) {
        return mApi.getOilOrderInfo(orderNo);
    }

    /**
     * Latitude, longitude and distance are all doubles, forwarded positionally.
     */
    public Observable<BaseResponse<List<OilStationBean>>> findOilStation(double address_latitude, double address_longitude,double distance) {
        return mApi.findOilStation(address_latitude, address_longitude,distance);
    }

    public Observable<BaseResponse<Object>> commitOilOrder(HashMap<String,Object> params) {
        return mApi.commitOilOrder(params);
    }

    /**
     * The map is passed through and the reply is parsed as OilAmountBean. No amount is computed
     * locally.
     */
    public Observable<BaseResponse<OilAmountBean>> calculate(HashMap<String,Object> params) {
        return mApi.calculate(params);
    }

    public Observable<BaseResponse<Boolean>> addCarBossCheck() {
        return mApi.addCarBossCheck();
    }

    /**
     * getApplyDelStatus reads state and applyDel starts the request. Neither checks the other.
     */
    public Observable<BaseResponse<ApplyDelStatusEntity>> getApplyDelStatus() {
        return mApi.getApplyDelStatus();
    }

    public Observable<BaseResponse<String>> applyDel() {
        return mApi.applyDel();
    }

    public Observable<BaseResponse<Object>> mobileValidateGetCode(String phone) {
        return mApi.mobileValidateGetCode(phone);
    }

    /**
     * phone and verifyCode are both Strings, in that order.
     */
    public Observable<BaseResponse<Object>> mobileValidate(String phone,String verifyCode) {
        return mApi.mobileValidate(phone,verifyCode);
    }

    public Observable<BaseResponse<ScanOrderBean>> scanQrcodeOrderCheck(String qrcode) {
        return mApi.scanQrcodeOrderCheck(qrcode);
    }

    /**
     * This takes a Map interface rather than a HashMap, so any Map<String,String> implementation
     * fits.
     */
    public Observable<BaseResponse<List<FreightPayeeEntity>>> orderItemPayee(Map<String,String> params) {
        return mApi.orderItemPayee(params);
    }

    public Observable<BaseResponse<List<FindByGroupAndCodesEntity>>> findByGroupAndCodes(String group,String codes) {
        return mApi.findByGroupAndCodes(codes, group);
    }

    /**
     * Forwards the single group String unchanged.
     */
    public Observable<BaseResponse<List<FindByGroupAndCodesEntity>>> findByGroups(String group) {
        return mApi.findByGroups(group);
    }

    /**
     * A raw Map gives no compile-time check on key or value types. Whatever the caller puts in is
     * sent.
     */
    public Observable<BaseResponse<String>> savePosition(Map map) {
        return mApi.savePosition(map);
    }

    public Observable<BaseResponse<String>> addLog(Map map) {
        return mApi.addLog(map);
    }

    /**
     * Produces a lazy Observable: the payload is built inside create, so the timestamp is taken
     * when the Observable is subscribed, not when this method is called. Both info and driverId
     * must be non-null, or the create block ends in onError with a NullPointerException.
     */
    public Observable<BaseResponse<String>> getWebSendSuperviseInfo(ShippingNoteInfo info, String lati, String lon,String mingArg4, String mingArg5, String nowCurStatus,String roadTransportCertificate
    ,String driverId) {
        // JSONObject.put can throw the checked JSONException. RxJava 2's create allows checked
        // exceptions and routes anything thrown here to onError.
        return Observable.create(observableEmitter -> {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("shippingNoteNumber", info.getShippingNoteNumber()); //运单号
            // The serial number is the fixed text "0000" in both payload forms.
            jsonObject.put("serialNumber", "0000");
            // lonlat is latitude then longitude, joined by a comma. For example, lati "30.5" and
            // lon "114.3" give "30.5,114.3".
            jsonObject.put("lonlat", lati + "," + lon);//获取当前定位
            // The pattern uses 24-hour HH and formats in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // One Date instance is shared by both payload forms, so the formatted now and the VO's
            // now describe the same instant.
            Date dt = new Date(System.currentTimeMillis());
            jsonObject.put("now", sdf.format(dt));

            // This builds a one-element list mirroring the JSONObject fields. Here, now is kept as
            // a Date and fastjson serializes it with its own date handling rather than the pattern
            // above.
            List<RealSuperviseVO> realSuperviseVOS = new ArrayList<>();
            RealSuperviseVO realSuperviseVO = new RealSuperviseVO();
            realSuperviseVO.setSerialNumber("0000");
            realSuperviseVO.setShippingNoteNumber(info.getShippingNoteNumber());
            realSuperviseVO.setNow(dt);
            realSuperviseVO.setLonlat(lati + "," + lon);
            realSuperviseVOS.add(realSuperviseVO);
            String json = JSON.toJSONString(realSuperviseVOS); //集合转json
            // type "3" sends the list form, any other type the single object
            if (driverId.equals("3")) {
                // Emits the fastjson array text of the one-element list.
                observableEmitter.onNext(json);
            } else {
                // Emits the org.json object text with now already formatted.
                observableEmitter.onNext(jsonObject.toString());
            }
            // Completes after exactly one emission, so the flatMap below makes a single request.
            observableEmitter.onComplete();

        }).flatMap(s -> {
            // The remaining parameters fill the request fields one to one. driverId fills "type",
            // which is the same value that chose the payload form above.
            Map map = new HashMap();
            map.put("content", s);
            map.put("createdUserId", mingArg4);
            map.put("dataId", mingArg5);
            map.put("errmsg", nowCurStatus);
            map.put("status", roadTransportCertificate);
            map.put("type", driverId);
            // The server reply replaces the JSON text as the stream's value, so subscribers see
            // only the BaseResponse.
            return mApi.getWebSendSuperviseInfo(map);
        });
    }

    /**
     * Emits a single true after a full check-in: the status must still allow it, a location fix
     * must succeed, the position must pass the fence check, and the record call must return. Any
     * failed step ends the stream with onError and skips the remaining steps. context is used only
     * for the location request.
     */
    public Observable<Boolean> punchingCardIfNeed(Context context, String type, String orderItemId) {
        return mApi.queryStatus(type, orderItemId)
                .map(statusResponse -> {
                    // equals(0) compares against a boxed Integer zero, so only an Integer 0
                    // payload lets the chain continue. The true returned here is not used by the
                    // next step.
                    if (statusResponse.getData().equals(0)) {
                        return true;
                    } else {
                        // Throwing inside map becomes onError, so no location is requested for an
                        // item whose status is not zero.
                        throw new Exception("已打卡");
                    }
                })
                .flatMap(o -> Observable.create(observableEmitter -> {
                    // The location callback drives the emitter. A successful fix emits the
                    // location and completes, while a failure reports an error instead.
                    LocationManager.getInstance().getLocation(context, (aBoolean, location) -> {
                        // aBoolean decides the outcome. When it is false, the location value is
                        // not used.
                        if (aBoolean) {
                            observableEmitter.onNext(location);
                            observableEmitter.onComplete();
                        }else {
                            observableEmitter.onError(new Exception("定位获取异常"));
                        }
                    });
                }))
                .observeOn(Schedulers.io())
                .flatMap(o -> {
                    // The observeOn just above moves this step and everything after it onto an io
                    // scheduler thread. The cast assumes the emitted object is the AMapLocation
                    // from the callback.
                    AMapLocation location = (AMapLocation) o;

                    // Coordinates are turned into text with Double.toString. For example, 30.5
                    // becomes "30.5", but 0.0001 becomes "1.0E-4".
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("orderItemId", orderItemId);
                    map1.put("punchOperationEnum", type);
                    map1.put("latitude", location.getLatitude() + "");
                    map1.put("longitude", location.getLongitude() + "");
                    // If the response's data is null, RxJava 2's map rejects it and the chain
                    // fails with a NullPointerException.
                    return mApi.enterFenceInform(map1)
                            .map(BaseResponse::getData)
                            .flatMap(inFenceRecord -> {
                                // The Boolean payload is unboxed. Only true leads to a check-in
                                // record.
                                if (inFenceRecord) {
                                    Map map = new HashMap();
                                    map.put("checkInAddress", location.getAddress());
                                    map.put("checkInLat", location.getLatitude() + "");
                                    map.put("checkInLon", location.getLongitude() + "");
                                    // checkInSource is always the fixed text "1". checkInType
                                    // reuses the same type that was sent as punchOperationEnum.
                                    map.put("checkInSource", "1");
                                    map.put("checkInType", type);
                                    map.put("orderItemId", orderItemId);
                                    // The record response's content is not inspected: any
                                    // successful reply maps to true.
                                    return mApi.punchingCardRecordAdd(map).map(statusResponse -> true);
                                } else {
                                    // A false fence result ends the chain with an error, so no
                                    // record is written.
                                    throw new Exception("不在围栏范围");
                                }
                            });

                });

    }

    public Observable<BaseResponse<OrderItemBean>> getOrderItemDetailsByOpen(long orderItemId) {
        return mApi.getOrderItemDetailsByOpen(orderItemId);
    }


    /**
     * This is the same record endpoint punchingCardIfNeed uses, exposed directly with no status,
     * location or fence checks around it.
     */
    public Observable<BaseResponse<Integer>> punchingCardRecordAdd(Map<String,String> params) {
        return mApi.punchingCardRecordAdd(params);
    }

    /**
     * The ByDriver variant takes the same Map<String,String> shape and returns an Integer payload
     * as well.
     */
    public Observable<BaseResponse<Integer>> punchingCardRecordAddByDriver(Map<String,String> params) {
        return mApi.punchingCardRecordAddByDriver(params);
    }

    public Observable<BaseResponse<ThirdPartyOrderBean>> fingerprintQuery(Map<String,String> params) {
        return mApi.fingerprintQuery(params);
    }

    /**
     * The query step takes a String-valued map while the match step takes an Object-valued one.
     * Both return ThirdPartyOrderBean.
     */
    public Observable<BaseResponse<ThirdPartyOrderBean>> fingerprintMatch(Map<String,Object> params) {
        return mApi.fingerprintMatch(params);
    }
}
