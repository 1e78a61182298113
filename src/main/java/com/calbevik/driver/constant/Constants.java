/*
 * Gathers the driver app's shared literals in one place: string keys that pass values between
 * screens, integer codes for server results, review states, tab and fragment positions and request
 * codes, plus Chinese text labels for menus, titles and search types. Every member except three is
 * static final. The primitive and String finals are compile-time constants, so javac copies their
 * values into any class that reads them, while the Integer fields stay ordinary field reads. The
 * three non-final String fields start as null and can be reassigned at runtime by any code in the
 * process. The one method maps an int status to a boolean.
 */
package com.calbevik.driver.constant;

/**
 * Only silences unused-member warnings from tools for constants nobody reads yet; it has no
 * runtime effect.
 */
@SuppressWarnings("unused")
public class Constants {
    /**
     * This literal does not follow a package rename; it must be edited by hand to stay equal to
     * the package declared above.
     */
    public static final String    PACK_AGE_NAME               = "com.calbevik.driver";
    /**
     * This is not final, so its value is read at use time rather than inlined. Until some code
     * assigns it, readers get null and must check for that before calling methods on it.
     */
    public static       String    SAVE_RESUMIT                = null;
    /**
     * Like SAVE_RESUMIT, this starts as null and holds whatever was last assigned.
     */
    public static       String    SAVE_RESUMIT_EXPIRED        = null;
    /**
     * This starts as null, and any assignment replaces the value for every reader in the process.
     */
    public static       String    ORDERITEM_HANDEOVER         = null;
    /**
     * The string keys below only work if the writer and the reader of a value use the same
     * constant. Changing a literal breaks any value already stored under the old text.
     */
    public static final String    CURRENT_FRAGMENT_KEY        = "current_fragment_key";
    public static final String    INTENT_CURRENT_ITEM         = "current_item";
    public static final String    ORDER_LIST_FRAGMENT_TYPE    = "current_fragment_type";
    public static final String    INTENT_ADD_TYPE             = "add_friend_type";
    /**
     * These int codes sit next to each other. Callers should compare against the named constants
     * rather than the numbers.
     */
    public static final int       LOCATING                    = 111;
    public static final int       IMAGE_LOADING_PATH          = 110;
    public static final int       EMPOWER_SUCCESS             = 111;
    public static final int       EMPOWER_UNDER_REVIEW        = 111;
    public static final int       EMPOWER_FAILED              = 111;
    public static final int       IMAGE_OFFLOAD_PATH          = 111;
    /**
     * Result codes. Success and failure are distinct values, so a status equal to neither falls
     * into the caller's other branches.
     */
    public static final int       SUCCESS                     = 888;//成功
    public static final int       FAILED                      = 666;//失败
    public static final int       SELECT_CAR_OWNER            = 611;//选择车主
    /**
     * The login-related codes 465 to 468 and 470 form one group, and no constant here uses 469.
     */
    public static final int       AGAIN_LOGIN                 = 403;//再次登陆
    public static final int       WE_CHAT_CODE_NO_BIND        = 465;
    public static final int       WE_CHAT_CODE_NO_SET_PWD     = 466;
    public static final int       LOGIN_ERR_SIX_TIMES_CODE    = 467;
    public static final int       LOGIN_ERR_FOUR_TIMES_CODE   = 468;
    public static final int       AUTH_ONCE_CODE              = 470;
    /**
     * 0 is a state of its own here. With checkDriverNull below, 0 and AUTH_NONE both return true.
     */
    public static final int       ORDER_REJECT                = 0;//已驳回(不能取消订单)
    /**
     * The review states run in a continuous range from 1 to 7. The two reset states follow the
     * expired state, so any range check on these values must include 6 and 7.
     */
    public static final int       AUTH_NONE                   = 1;//未完善
    public static final int       AUTH_SUCCESS                = 2;//审核通过
    public static final int       AUTH_FAILED                 = 3;//驳回
    public static final int       AUTH_UNDER_REVIEW           = 4;//审核中
    public static final int       AUTH_EXPIRED                = 5;//过期
    public static final int       AUTH_RESET_UNDER_REVIEW     = 6;//重置待审核
    public static final int       AUTH_RESET_FAILED           = 7;//驳回
    /**
     * This is a String, unlike the int AUTH_ codes above. It must be compared with equals against
     * a string status, and an int status would have to be converted first.
     */
    public static final String    CAR_AUTH_FAILED             = "2";//审核失败
    /**
     * The enable and disable flag is 1 or 0, so a status that is neither matches neither constant.
     */
    public static final int       CAR_START_USING             = 1;//启用
    public static final int       CAR_STOP_USING              = 0;//停用
    /**
     * The account types run from 0 (default) to 3. The reject reasons that follow start at 1, so 0
     * is not one of them.
     */
    public static final int       AUTH_TYPE_DEFAULT           = 0;//默认
    public static final int       AUTH_TYPE_PERSONAL          = 1;//个人
    public static final int       AUTH_TYPE_COMPANY           = 2;//公司
    public static final int       AUTH_TYPE_DRIVER            = 3;//司机
    public static final int       DRIVER_AUTH_REJECT          = 1;//车主拒绝司机认证
    public static final int       PERSON_CAR_OWNER_REJECT     = 2;//车主认证审核失败
    public static final int       COMPANY_CAR_OWNER_REJECT    = 3;//车主公司审核失败
    /**
     * Each fragment-position group restarts at 0, so an id is only meaningful within its own
     * group. A 0 from the apply-empower group must not be read as a driver-apply position.
     */
    public static final int       APPLY_EMPOWER_UNAUTHORIZED_FRAGMENT_ID = 0;//申请授权的未授权fragment
    public static final int       APPLY_EMPOWER_AUTHORIZED_FRAGMENT_ID   = 1;//申请授权的已授权fragment
    public static final int       APPLY_EMPOWER_AUTHORIZATION_DENIED_ID  = 2;//申请授权的拒绝授权fragment
    public static final int       DRIVER_APPLY_EMPOWER_UNDER_REVIEW_FRAGMENT_ID = 0;//司机申请授权的审核中fragment
    public static final int       DRIVER_APPLY_EMPOWER_SUCCESS_FRAGMENT_ID      = 1;//司机申请授权的通过fragment
    public static final int       DRIVER_APPLY_EMPOWER_FAILED_FRAGMENT_ID       = 2;//司机申请授权的失败fragment
    /**
     * This names the key that carries the apply record's id between screens.
     */
    public static final String    INTENT_DRIVER_APPLY_EMPOWER_INFO_ID = "apply_empower_id";
    /**
     * Car-auth positions put success first. For example, position 0 is success here, but in the
     * car-empower group below, 0 is under review.
     */
    public static final int       CAR_AUTH_SUCCESS_FRAGMENT_ID           = 0;//车辆认证的
    public static final int       CAR_AUTH_UNDER_REVIEW_FRAGMENT_ID      = 1;//车辆认证的
    public static final int       CAR_AUTH_FAILED_FRAGMENT_ID            = 2;//车辆认证的
    public static final int       CAR_AUTH_EXPIRED_FRAGMENT_ID           = 3;//车辆认证的
    /**
     * These car-empower positions follow the same order as the driver apply-empower group: 0 under
     * review, 1 success, 2 failed.
     */
    public static final int       CAR_EMPOWER_UNDER_REVIEW_FRAGMENT_ID   = 0;//车辆授权的审核中fragment
    public static final int       CAR_EMPOWER_SUCCESS_FRAGMENT_ID        = 1;//车辆授权的通过fragment
    public static final int       CAR_EMPOWER_FAILED_FRAGMENT_ID         = 2;//车辆授权的失败fragment
    /**
     * The two list-kind keys and the two type keys are plain strings, and matching them is
     * case-sensitive.
     */
    public static final String    ORDER_ITEM_LIST_ORDER       = "list_order";
    public static final String    ORDER_ITEM_LIST_ORDER_ITEM  = "list_order_item";
    public static final String    ORDER_ITEM_LIST_TYPE_CAR    = "type_car";
    public static final String    ORDER_ITEM_LIST_TYPE_DRIVER = "type_driver";
    /**
     * These values are compared as exact strings. Nearly all are lowercase, but the received-order
     * value starts with a capital R, and a lowercase spelling will not match it.
     */
    public static final String    SELF_TYPE_CAR               = "car";//我的车辆(司机)
    public static final String    SELF_TYPE_CAR_OWNER_AUTH    = "car_owner_auth";//(车主)车主认证 审核失败重置
    public static final String    SELF_TYPE_DRIVER_AUTH       = "driver_auth";//(司机)司机认证 审核失败重置
    public static final String    SELF_TYPE_DRIVER            = "driver";//我的司机(车主)
    public static final String    SELF_TYPE_SETTING           = "setting";//设置
    public static final String    SELF_TYPE_CHANGE_PHONE      = "change_phone";//更换手机号
    public static final String    SELF_TYPE_ADDRESS_BOOK      = "address_book";//通讯录
    public static final String    SELF_TYPE_DISCOUNT_ADD_OIL  = "discount_add_oil";//获取折扣加油
    public static final String    SELF_TYPE_ORDER_ITEM_HANDOVER   = "order_item_handover";//运单交接
    public static final String    SELF_TYPE_OPERATION_MANUAL  = "operation_manual";//操作手册
    public static final String    SELF_TYPE_CUSTOMER_SERVER   = "customer_server";//联系客服
    public static final String    SELF_TYPE_RECEIVED_ORDER_ITEM = "Received_order_item";//已收货运单
    public static final String    SELF_TYPE_EVALUATION        = "evaluation";//运单评价
    public static final String    SELF_TYPE_REGULAR_RUNNING_ROUTE   = "regular_running_route";//常跑线路个人信息
    public static final String    SELF_TYPE_WALLET            = "wallet";//(车主)我的钱包
    public static final String    SELF_TYPE_DEBUG             = "debug";//调试
    /**
     * The oil filter keys are uppercase literals equal to their own field names.
     */
    public static final String    OIL_ORDER_TYPE              = "OIL_ORDER_TYPE";//加油订单类型
    public static final String    OIL_DISTIN                  = "OIL_DISTIN";//加油地区
    public static final String    OIL_BRAND                   = "OIL_BRAND";//加油品牌
    public static final String    OIL_NO                      = "OIL_NO";//油号
    /**
     * Each oil list name is paired with the id on the next line (0 all, 1 paid, 2 cancelled). Keep
     * each pair in step when reordering.
     */
    public static final String    OIL_ORDER_LIST_ALL          = "oil_order_list_all";
    public static final int       OIL_ORDER_LIST_ALL_ID       = 0;
    public static final String    OIL_ORDER_LIST_PAY          = "oil_order_list_pay";
    public static final int       OIL_ORDER_LIST_PAY_ID       = 1;
    public static final String    OIL_ORDER_LIST_CANCEL       = "oil_order_list_cancel";
    public static final int       OIL_ORDER_LIST_CANCEL_ID    = 2;
    /**
     * The menu constants hold Chinese text labels, not keys. Editing the wording changes the value
     * that every comparison against the constant uses.
     */
    public static final String    POPUP_MENU_BLACK_LIST       = "黑名单";//..黑名单
    public static final String    POPUP_MENU_ADD_FRIEND       = "添加好友";//..添加好友
    public static final String    POPUP_MENU_FRIEND_APPLY     = "好友申请";//..好友申请
    public static final String    POPUP_MENU_QR_CODE          = "运单二维码";//..运单二维码
    /**
     * This label has no trailing note of its own, but it belongs to the same group and follows the
     * same rule: the text is the value.
     */
    public static final String    POPUP_MENU_REJECT_ORDER     = "已驳回订单";
    public static final String    POPUP_MENU_VEHICLE_TRACK    = "运输日志";//..车辆轨迹
    public static final String    POPUP_MENU_ADD_EMPOWER_CAR  = "增加授权车辆";//增加授权车辆
    public static final String    POPUP_MENU_CAR_EMPOWER_LIST = "车辆授权列表";//..车辆授权列表
    public static final String    POPUP_MENU_CAR_TRNSFER_LIST = "车辆转让";//  待审核转让列表
    public static final String    POPUP_MENU_CAR_TRNSFER_APPLY_LIST = "车辆转让申请";//我的车辆转让申请
    public static final String    POPUP_MENU_TRANSPORT_INFO   = "运输信息";//..运输信息
    public static final String    POPUP_MENU_FREIGHT_INFO     = "费用明细";//..费用明细
    public static final String    POPUP_MENU_MODIFY_FREIGHT   = "修改运费";//修改运费
    public static final String    POPUP_MENU_ANOTHER_ONE      = "再来一单";//再来一单
    public static final String    POPUP_MENU_CANCEL_ORDER     = "取消订单";//取消订单
    public static final String    POPUP_MENU_CAR_AUTH_LIST    = "车辆认证列表";//车辆认证列表
    public static final String    POPUP_MENU_DRIVER_EMPOWER_LIST  = "司机授权列表";//..司机授权列表
    public static final String    POPUP_MENU_CAR_EMPOWER_APPLY_HISTORY_LIST = "授权记录";//  ..授权记录
    public static final String    POPUP_MENU_DRIVER_CAR_EMPOWER = "司机车辆授权";//..司机车辆授权
    public static final String    POPUP_MENU_CONTACT          = "通讯录";
    public static final String    POPUP_MENU_DELETE_INFO      = "删除运单";//删除信息
    public static final String    POPUP_MENU_HANDOVER_HISTORY = "运单交接历史";//..交接运单
    public static final String    POPUP_MENU_APPLY_INVOICE    = "申请开票";
    /**
     * This key carries the open id obtained during the social login flow.
     */
    public static final String    INTENT_WE_CHAT_OPEN_ID      = "we_chat_open_id";
    /**
     * This is a boxed Integer. Because 3 lies inside the small-value cache the JVM keeps for
     * Integer.valueOf, == on it happens to work, but equals is the dependable comparison.
     */
    public static final Integer   APP_DTYPE                   = 3;
    /**
     * This is initialised from APP_DTYPE, so both fields refer to the same Integer with value 3.
     */
    public static final Integer   CUSTOMER_PUBLIC             = APP_DTYPE;
    public static final String    INTENT_LINK                 = "intent_link";
    public static final String    INTENT_ARTICLE_ID           = "intent_article_id";
    /**
     * These request codes (1, 4, 6 and 7 here; 2 and 3 for the login-password screens; 5 for phone
     * changes) share one numbering. A new code should avoid values already in use so results stay
     * distinguishable.
     */
    public static final int       INTENT_SETUP_PAYMENT_PASSWORD = 1;//..设置支付密码
    public static final int       INTENT_ADD_BANK_CARD        = 4;
    public static final int       INTENT_SETUP_PAYMENT_PASSWORD_FROM_BANKCARD = 6;
    public static final int       INTENT_BIND_PHONE           = 7;
    public static final String    INTENT_SCAN                 = "intent_scan";//二维码
    public static final String    INTENT_FROM_SCAN            = "intent_from_scan";
    public static final String    INTENT_BACK                 = "intent_back";
    /**
     * The stored key literal is "form". Both sides must use this constant rather than typing the
     * key themselves.
     */
    public static final String    INTENT_MESSAGE_FROM         = "form";
    public static final String    INTENT_MESSAGE_TITLE        = "message_title"; //..消息标题
    public static final String    INTENT_MESSAGE_CONTENT      = "message_content"; //..消息内容
    public static final String    INTENT_MESSAGE_COUNT        = "message_count";
    public static final String    INTENT_MOBILE               = "intent_mobile";
    public static final String    INTENT_MSMCODE              = "intent_msmcode";
    public static final String    INTENT_SUBSMARTNO           = "intent_subsmartno";
    /**
     * These four keys use an "order_" prefix, unlike most INTENT_ keys, which start with
     * "intent_".
     */
    public static final String    INTENT_CARID                = "order_carid";
    public static final String    INTENT_LATITUDE             = "order_latitude";
    public static final String    INTENT_LONGITUDE            = "order_longitude";
    public static final String    INTENT_DESTINATION          = "order_destination";
    public static final String    INTENT_TYPE_PS              = "intent_type_ps";
    public static final int       INTENT_LOGIN_PASSWORD_REVISE = 2;//..修改登陆密码界面
    public static final int       INTENT_LOGIN_PASSWORD_SMS_REVISE = 3;
    public static final String    INTENT_TYPE                 = "intent_type";
    public static final String    INTENT_AUTH_TYPE            = "intent_auth_type";
    public static final String    INTENT_AMOUNT               = "intent_amount";
    public static final String    INTENT_DISTANCE             = "intent_distance";
    /**
     * The bank keys mix lowercase and camel-case text, and any hand-typed copy must match the case
     * exactly.
     */
    public static final String    INTENT_BANK_DRECCODE        = "intent_bank_bankdreccode";
    public static final String    INTENT_BANK_BNKCODE         = "intent_bank_bankBnkcode";
    public static final String    INTENT_BANK_CODE            = "intent_bank_code";
    public static final String    INTENT_BANK_CARD_LOGO       = "intent_bank_card_logo";
    public static final String    INTENT_BANK_CARD_NAME       = "intent_bank_card_name";
    /**
     * Request codes 1 and 2 for the bank-card screens. They overlap numerically with other
     * families, so they only stay apart when each is checked in its own handler.
     */
    public static final int       INTENT_FORRESULT_ADDBANKCARD   = 1;
    public static final int       INTENT_FORRESULT_ADDBEANCHBANK = 2;
    public static final String    INTENT_MAP                  = "intent_map";
    public static final String    INTENT_CAR_AUTH_CAR         = "car_auth";
    public static final String    INTENT_CAR_AUTH_CAR_ID      = "car_id";
    public static final String    INTENT_CAR_TYPE             = "car_type";//车辆类型,不是车类型
    public static final String    INTENT_NO_MENU              = "intent_no_menu";//无menu的actionbar
    public static final int       OIL_PAY_FINISH              = 4;//..加油结束
    /**
     * The transaction keys carry one record's fields, such as serial number, type, plate, amount,
     * time and note, to a detail screen.
     */
    public static final String    INTENT_TRANSACTION_SN       = "intent_transaction_sn";
    public static final String    INTENT_TRANSACTION_TYPE     = "intent_transaction_type";//..交易类型
    public static final String    INTENT_TRANSACTION_TYPE_TXT = "intent_transaction_type_txt";//..交易类型
    public static final String    INTENT_TRANSACTION_CAR_NUMBER = "intent_transaction_car_number";
    /**
     * The key literal is spelled "transctionsn", which differs from the field name, so always pass
     * this constant.
     */
    public static final String    INTENT_WITHDRAW_TRANSACTIONSN = "intent_withdraw_transctionsn";
    public static final String    INTENT_TRANSACTION_AMOUNT   = "intent_transaction_amount"; //..金额
    public static final String    INTENT_TRANSACTION_TIME     = "intent_transaction_time";   //..交易时间
    public static final String    INTENT_TRANSACTION_MARK     = "intent_transaction_mark";   //..备注
    public static final String    KEY_PICKED_CITY             = "picked_city";
    /**
     * Request code 0 pairs with the picked-city key above.
     */
    public static final int       INTENT_REQUEST_CODE_PICK_CITY = 0;
    public static final String    INTENT_CITY_CODE            = "intent_city_code"; //城市代码
    /**
     * The start and end coordinates travel as separate keys, so a reader needs all four, plus the
     * two address keys, to rebuild a route.
     */
    public static final String    INTENT_START_LONGITUDE      = "intent_start_longitude";//..起点经度
    public static final String    INTENT_START_LATITUDE       = "intent_start_latitude";//..起点纬度
    public static final String    INTENT_END_LONGITUDE        = "intent_end_longitude"; //..终点经度
    public static final String    INTENT_END_LATITUDE         = "intent_end_latitude";  //..终点纬度
    public static final String    INTENT_START_ADDRESS        = "intent_start_address";  //..起点地址
    public static final String    INTENT_END_ADDRESS          = "intent_end_address";  //..终点地址
    public static final String    INTENT_IDENTITY_CARDID      = "intent_identity_cardid";
    public static final String    INTENT_IDENTITY_CARD_IMG    = "intent_identity_card_img";
    public static final String    INTENT_DRIVING_CARD_ID      = "intent_driving_card_id";
    public static final String    INTENT_DRIVING_CARD_IMG     = "intent_driving_card_img";
    public static final String    INTENT_HANDOVER             = "intent_order_handover";//..订单交接
    public static final String    INTENT_HANDOVER_TYPE        = "intent_order_handover_type";//..订单交接
    public static final String    INTENT_ORDER_CALC           = "intent_order_freightCalcType";//..订单计费方式
    /**
     * The loading and unloading operation codes are strings. Both families use "1" and "2", so a
     * value like "2" does not on its own say whether it came from loading or unloading. Unloading
     * skips "3".
     */
    public static final String    INTENT_LOADING_INSERT       = "1";
    public static final String    INTENT_LOADING_UPDATE       = "2";
    public static final String    INTENT_UNLOADING_INSERT     = "1";
    public static final String    INTENT_UNLOADING_UPDATE_ALL = "2";
    public static final String    INTENT_UNLOADING_WITH_IMG   = "4";
    public static final String    INTENT_UNLOADING_REJECT     = "5";
    public static final String    PUSH_TYPE                   = "can_send_push";         //..推送开始
    /**
     * "order_id" is also the literal of INTENT_RECEIVE_ORDER_ORDER_ID, so both constants read and
     * write the same key. The same is true of the two "driver_id" keys.
     */
    public static final String    INTENT_ORDER_ID             = "order_id";
    public static final String    INTENT_ORDER_SN             = "order_sn";
    public static final String    INTENT_ORDER_TON            = "intent_order_ton";
    public static final String    INTENT_OIL_TYPE             = "intent_oil_type";
    public static final String    INTENT_OIL_NAME             = "intent_oil_name";
    public static final String    INTENT_OIL_THIRD_TYPE       = "intent_oil_third_type";//..第三方
    public static final String    INTENT_OILNO                = "intent_oil_no";
    public static final String    INTENT_OCR_TYPE             = "intent_ocr_type";
    public static final String    INTENT_ID                   = "intent_id";
    public static final String    INTENT_GAS_NAME             = "intent_gas_name";//..加油站名字
    public static final String    INTENT_GAS_ADDRESS          = "intent_gas_address";//..加油站地址
    public static final String    INTENT_GASID                = "intent_gas_id";//..加油站id
    public static final String    INTENT_USERID               = "intent_userid";
    public static final String    INTENT_NAME                 = "intent_name";
    /**
     * These two flags are boolean-style switches, passed under short keys without the "intent_"
     * prefix.
     */
    public static final String    INTENT_ISBREVITY            = "is_brevity"; //..从后台启动的推送简洁形式
    public static final String    INTENT_ISREPLACE            = "is_replace"; //..代抢代减
    public static final String    INTENT_OBJECT               = "intent_object";//..回传
    public static final String    INTENT_START_ADVERT         = "start_advert";//..广告
    /**
     * The advert slot codes are 0 and 4, not consecutive values.
     */
    public static final int       ADVERT_CUSTOMER_BANNER      = 0;
    public static final int       ADVERT_CUSTOMER_START       = 4;
    public static final String    INTENT_BEAN                 = "intent_bean";//..订单
    public static final String    INTENT_STRING               = "intent_string";//..字符串
    public static final String    INTENT_FROM                 = "intent_from";//..接收界面
    public static final String    INTENT_PHONE                = "intent_phone";//..电话
    public static final String    INTENT_PUSH_MAIN            = "intent_push_main";//..推送广播发送到主页面标志
    public static final String    INTENT_NO_DIALOG            = "no_dialog";
    /**
     * This key carries the address that a web page screen loads.
     */
    public static final String    INTENT_WEBVIEW_URL              = "webview_url";//..网页链接
    public static final String    INTENT_CAR_MANAGE_ID        = "car_manage_id";//..车管id
    public static final String    INTENT_CAR_EMPOWER_MANAGE_DRIVER_ID = "driver_id";//..司机id
    public static final String    INTENT_BUSINESS_ID          = "business_id";
    public static final String    INTENT_BUSINESS_NAME        = "business_name";
    /**
     * The business keys and the ud id key identify a counterpart across screens, and each must use
     * the exact key text.
     */
    public static final String    INTENT_UD_ID                = "ud_id";
    public static final String    INTENT_SCAN_RECEIVE_TYPE    = "intent_scan_receive_type";
    /**
     * Each coupon state has an int id and a string name (0 notUsed, 1 alreadyUsed, 2 expired).
     * Code converting between the two must keep these pairs aligned.
     */
    public static final int       COUPONS_NOTUSED_ID          = 0;//未使用
    public static final String    COUPONS_NOTUSED             = "notUsed";//未使用
    public static final int       COUPONS_ALREADYUSED_ID      = 1;//已使用
    public static final String    COUPONS_ALREADYUSED         = "alreadyUsed";//已使用
    public static final int       COUPONS_EXPIRED_ID          = 2;//已过期
    public static final String    COUPONS_EXPIRED             = "expired";//已过期
    public static final String    INTENT_GAS_PAY_AMOUNT       = "intent_gas_pay_amount";//加油已支付额度
    public static final String    CONTENT_SWITCH_PASSWPRD     = "PLACEHOLDER_PASSWORD";//切换测试环境密码
    /**
     * These keys name stored test-environment flags, one general and one for the web page host.
     */
    public static final String    SP_CUSTOMIZE_TEST_FLAG      = "customize_test_flag";
    public static final String    SP_CUSTOMIZE_TEST_FLAG_H5_IP= "customize_test_flag_h5_Ip";
    public static final int       TEST                        = 0;
    /**
     * The running-register flag takes -1 for no and 1 for yes, and the string key below carries
     * it.
     */
    public static final int       INTENT_NO_RUNNING_REGISTER       =  -1;
    public static final String    INTENT_RUNNING_REGISTER       = "intent_running_register";
    public static final int       INTENT_IS_RUNNING_REGISTER       =  1;
    /**
     * Regular-route mode is 0 for create and 1 for update.
     */
    public static final int       INTENT_REGULAR_RUNNING_LINE_CREATR = 0;
    public static final int       INTENT_REGULAR_RUNNING_LINE_UPDATE = 1;
    /**
     * Two constants both equal 5, so a check against either one also matches the other.
     */
    public static final int       INTENT_CHANGE_MOBILE       =  5; //司机修改手机号
    public static final int       APPLY_CHANGE_PHONE          = 5;
    /**
     * The order list names are strings, while the tab ids that follow are 0 to 3. The wait-receipt
     * name's literal is "order_list_wait_confirm". The value 50 lies outside the tab-id range, so
     * it cannot collide with those ids.
     */
    public static final String    ORDER_LIST_ORDER_OVER       = "order_list_order_over";
    public static final String    ORDER_LIST_WAIT_EXAMINE     = "order_list_wait_examine";
    public static final String    ORDER_LIST_ALL              = "order_list_all";
    public static final String    ORDER_LIST_WAIT_PAYABLE     = "order_list_wait_payable";
    public static final String    ORDER_LIST_WAIT_UNLOADING   = "order_list_wait_unloading";
    public static final String    ORDER_LIST_WAIT_RECEIVE_GOODS = "order_list_wait_receive_goods";
    public static final String    ORDER_LIST_TRANSIT          = "order_list_transit";
    public static final String    ORDER_LIST_WAIT_RECEIPT     = "order_list_wait_confirm";
    public static final int       ORDER_LIST_STAY_STATEMENT   = 50;
    public static final int       ORDER_LIST_ALL_ID           = 0;
    public static final int       ORDER_LIST_WAIT_RECEIPT_ID  = 1;
    public static final int       ORDER_LIST_TRANSIT_ID       = 2;
    public static final int       ORDER_LIST_WAIT_EXAMINE_ID  = 3;
    /**
     * Each payment type pairs an int with a Chinese label. For example, 0 selects the per-ton
     * label and 1 the per-vehicle label.
     */
    public static final int       ORDER_PAYMENT_TYPE_WEIGHT_INTGER = 0;
    public static final String    ORDER_PAYMENT_TYPE_WEIGHT_STRING    = "按吨付费";
    public static final int       ORDER_PAYMENT_TYPE_AMOUNT_INTGER = 1;
    public static final String    ORDER_PAYMENT_TYPE_AMOUNT_STRING    = "按车付费";
    /**
     * -1 keeps this result code apart from the positive request codes above.
     */
    public static final int       RESULT_CODE                 = -1;
    /**
     * The main tab positions run from 0 to 3. Reordering tabs means updating these so each index
     * still names the right page.
     */
    public static final int       FRAGMENT_ID_MAIN            = 0;    //..首页
    public static final int       FRAGMENT_ID_ORDER_ITEM      = 1;    //..运单
    public static final int       FRAGMENT_ID_GROUP           = 2;    //..抢单
    public static final int       FRAGMENT_ID_SELF            = 3;    //..自己
    /**
     * These are display labels for who receives payment for the car, held as Chinese text.
     */
    public static final String    CAR_RECEIVABLE_DRIVER       = "司机";
    public static final String    CAR_RECEIVABLE_OWNER        = "车队长";
    /**
     * The status key for passing between screens and the one used for querying have different
     * literals; do not swap them.
     */
    public static final String    INTENT_ORDER_ITEM_STATUS    = "intent_status";
    public static final String    QUERY_ORDER_ITEM_STATUS     = "order_item_status";
    public static final String    INTENT_ORDER_ITEM_ID        = "order_item_id";
    public static final String    INTENT_ORDER_COMMON_ID      = "order_common_id";
    /**
     * "id" is a very generic key, so any other value stored under "id" in the same bundle of
     * extras would overwrite it.
     */
    public static final String    INTENT_RECEIVE_ORDER_ID     = "id";
    public static final String    INTENT_RECEIVE_ORDER_ORDER_ID= "order_id";
    public static final String    INTENT_RECEIVE_ORDER_ORDER_TYPE = "order_type";
    public static final String    INTENT_RECEIVE_ORDER_PAYEEAGENT = "car_payeeagent";
    public static final String    INTENT_RECEIVE_ORDER_DRIVER_ID  = "driver_id";
    public static final String    INTENT_RECEIVE_ORDER_CHECKED_CAR_ID  = "checked_car_id";
    public static final String    INTENT_RECEIVE_ORDER_CHECKED_CAR_TON  = "checked_car_ton";
    /**
     * The receiver-type strings select which kind of account takes the order: company car owner,
     * car owner or driver.
     */
    public static final String    RECEIVE_ORDER_TYPE_COMPANY_CAR_OWNER      = "company_car_owner";
    public static final String    RECEIVE_ORDER_TYPE_CAR_OWNER      = "car_owner";
    public static final String    RECEIVE_ORDER_TYPE_DRIVER   = "driver";
    public static final String    INVOICE_RESULT_FRAGMENT_TYPE= "invoice_result_fragment_type";
    /**
     * Account operations run from 0 to 3. The feedback list filters that follow use 1 and 2, with
     * no 0.
     */
    public static final int       ACCOUNT_OPERATION_CASH_OUT  = 0;
    public static final int       ACCOUNT_OPERATION_RECHARGE  = 1;
    public static final int       ACCOUNT_OPERATION_ADD_BANK_CARD = 2;
    public static final int       ACCOUNT_APPLY_CLOSE         = 3;
    public static final int       FEEDBACK_LIST_UNREPLY       = 1;
    public static final int       FEEDBACK_LIST_REPLY         = 2;
    /**
     * The address screen mode keys choose between plain addresses, adding a driver and adding a
     * group member.
     */
    public static final String    ADDRESS_TYPE_ADDRESS        = "type_address";
    public static final String    ADDRESS_TYPE_ADD_DRIVER     = "type_add_driver";
    public static final String    ADDRESS_TYPE_ADD_GROUP_USER = "type_add_group_user";
    /**
     * Payment dialog modes run from 0 to 2.
     */
    public static final int       DIALOG_PAYMENT              = 0;
    public static final int       DIALOG_PAYMENT_CASH_OUT     = 1;
    public static final int       DIALOG_PAYMENT_UNTYING      = 2;
    /**
     * The grab-sheet outcomes are 1 to 3, and the apply-receipt success code reuses 0, which is
     * outside that range.
     */
    public static final int       GRAB_SHEET_TICKET           = 1;
    public static final int       GRAB_SHEET_SUCCESS          = 2;
    public static final int       GRAB_SHEET_ERROR            = 3;
    public static final int       GRAB_SHEET_APPLY_RECEIPT_SUCCESS  = 0;
    /**
     * A driver is added either by user id (1) or by mobile (2).
     */
    public static final int       ADD_DRIVER_BY_USER_ID       = 1;
    public static final int       ADD_DRIVER_BY_MOBILE        = 2;  //..添加司机
    public static final String    CAR_INFO_TYPE_EMPOWER       = "car_info_empower";
    /**
     * This is a boxed Integer like APP_DTYPE, but with value 2. Compare these values with equals.
     */
    public static final Integer   CUSTOMER_DTYPE              = 2;
    public static final int       RESULT_PERMISSION_CODE      = 4;
    /**
     * The two bank list modes are string keys that select the full list or the extended list.
     */
    public static final String    BANK_ALL                    = "BANK_TYPE_ALL";  //选择银行卡
    public static final String    BANK_EXTEND                 = "BANK_TYPE_EXTEND";  //选择银行卡
    /**
     * The goods-source titles, keys and order types are interleaved. The order types cover only
     * all (0), nearby (1) and recent (2); no order type is declared here for the route source.
     */
    public static final String    GOODS_SOURCE_ALL_TITLE      = "全部订单";    //..全部订单
    public static final String    GOODS_SOURCE_RECENT_TITLE   = "近期订单";    //..近期订单
    public static final String    GOODS_SOURCE_NEARBY_TITLE   = "附近货源";    //..附近运单
    public static final String    GOODS_SOURCE_ROUTE_TITLE    = "常跑线路";    //..常跑线路
    public static final String    GOODS_SOURCE_ALL            = "all";    //..全单
    public static final int       GOODS_SOURCE_ORDER_TYPE_ALL = 0;
    public static final String    GOODS_SOURCE_NEARBY         = "nearby";  //..附近货源
    public static final int       GOODS_SOURCE_ORDER_TYPE_BROADCAST = 1;
    public static final String    GOODS_SOURCE_RECENT         = "recent";  //..近期订单
    public static final int       GOODS_SOURCE_ORDER_TYPE_Directional = 2;
    public static final String    GOODS_SOURCE_ROUTE          = "route";   //..常跑线路
    /**
     * The friend screen keys are strings. The address-book type ids below start at 0, while the
     * friend types start at 1.
     */
    public static final String    FRIEND_INFO                 = "friend_info";   //..好友
    public static final String    FRIEND_BLACK_LIST           = "black_list";   //..黑名单
    public static final String    FRIEND_ADD                  = "friend_add";   //..添加好友
    public static final int       ADDRESS_BOOK_TYPE_FRIEND    = 0;   //..好友
    public static final int       ADDRESS_BOOK_TYPE_BLACK_LIST= 1;   //..黑名单
    /**
     * Friend types run from 1 to 4. A 0 does not match any of them.
     */
    public static final int       FRIEND_TYPE_BUSINESS        = 1;   //..商户
    public static final int       FRIEND_TYPE_BROKER          = 2;   //..调度员
    public static final int       FRIEND_TYPE_DRIVER          = 3;   //..司机
    public static final int       FRIEND_TYPE_CAR_OWNER       = 4;   //..车主
    /**
     * The search type labels are Chinese display text, so they are compared as whole strings.
     */
    public static final String    SEARCH_TYPE_ORDER_SN        = "订单号";//..订单号
    public static final String    SEARCH_TYPE_ORDER_ITEM_SN   = "运单号";
    public static final String    SEARCH_TYPE_ORDER_CAR_NUMBER= "车牌号";//..车牌号
    public static final String    SEARCH_TYPE_ORDER_CUSTOMER  = "货主名称";//..货主名称
    public static final String    SEARCH_TYPE_ORDER_BROKER    = "调度员名称";//..调度员名称
    public static final String    SEARCH_TYPE_ORDER_PLACE     = "地址详情或昵称";//..昵称
    public static final String    SEARCH_TYPE_ORDER_DELIVERY  = "发货信息";//..发货信息
    public static final String    SEARCH_TYPE_ORDER_RECEIVE   = "收货信息";//..收货信息
    public static final String    INTENT_HOME_SEARCH_TYPE     = "intent_home_search_type";//..搜索类型
    /**
     * The received-goods tab ids are 0 and 1.
     */
    public static final int       RECEIVED_GOODS_ORDER_ITEM_SETTLEMENT_ID = 0;//..待货款结算
    public static final int       RECEIVED_GOODS_ORDER_ITEM_COMPLETED_ID  = 1;//..已完成
    /**
     * The undertake and handover state sets share numbers with different meanings. For example, 1
     * means "already undertaken" in the undertake set but "waiting to be undertaken" in the
     * handover set, so always read the number against the set it came from.
     */
    public static final int       ORDER_ITEM_UNDERTAKE_STAY_UNDERTAKE = 0;//..(未交接)待承接
    public static final int       ORDER_ITEM_UNDERTAKE_HAVE_UNDERTAKEN= 1;//..(未交接)已承接
    public static final int       ORDER_ITEM_UNDERTAKE_REJECTED       = 2;//..(未交接)已驳回
    public static final int       ORDER_ITEM_UNDERTAKE_EXPIRED        = 3;//..(未交接)承接已超时
    public static final int       ORDER_ITEM_HANDOVER_STAY_HANDOVER   = 0;//..(已交接)待交接
    public static final int       ORDER_ITEM_HANDOVER_STAY_UNDERTAKE  = 1;//..(已交接)待承接
    public static final int       ORDER_ITEM_HANDOVER_HAVE_UNDERTAKEN = 2;//..(已交接)已承接
    public static final int       ORDER_ITEM_HANDOVER_REJECTED        = 3;//..(已交接)已驳回
    public static final int       ORDER_ITEM_HANDOVER_UNDERTAKING_OVERTIME = 4;//..(已交接)承接时间已超时
    /**
     * The car review reason codes are 4 to 7, declared out of numeric order. They overlap with the
     * auth state numbers above, so they only make sense in their own context.
     */
    public static final int       CAR_BELONG_REJECT           = 6;//..公司认证车辆审核
    public static final int       CAR_DRIVING_REJECT          = 5;//..公司认证车辆审核
    public static final int       CAR_TRANSFER                = 7;//..车辆转让
    public static final int       CAR_AUTH_REJECT             = 4;//..车辆审核
    /**
     * Feedback categories pair a Chinese label with an id from 0 to 6. Keep each label next to its
     * id when editing.
     */
    public static final String    TYPE_SETTLEMENT_RELATED     = "结算相关";
    public static final int       TYPE_SETTLEMENT_RELATED_ID  = 0;
    public static final String    TYPE_RECEIVING_PROBLEM      = "收货问题";
    public static final int       TYPE_RECEIVING_PROBLEM_ID   = 1;
    public static final String    TYPE_DELIVERY_PROBLEM       = "发货问题";
    public static final int       TYPE_DELIVERY_PROBLEM_ID    = 2;
    public static final String    TYPE_ORDER_RELATED          = "订单相关";
    public static final int       TYPE_ORDER_RELATED_ID       = 3;
    public static final String    TYPE_RECHARGE_AND_WITHDRAWAI= "充值提现";
    public static final int       TYPE_RECHARGE_AND_WITHDRAWAI_ID= 4;
    public static final String    TYPE_AUTH_PROBLEM           = "认证问题";
    public static final int       TYPE_AUTH_PROBLEM_ID        = 5;
    public static final String    TYPE_ELSE_PROBLEM           = "其他问题";
    public static final int       TYPE_ELSE_PROBLEM_ID        = 6;
    /**
     * This is a fixed group name string sent as-is wherever the code uses it.
     */
    public static final String    CUSTOMER_GROUP              = "androidAppDriver";
    /**
     * The recognition type codes 1001 and 1002 sit well above the small ids used elsewhere, so
     * they do not collide with those.
     */
    public static final int       OCR_TYPE_IDENTITY_CARD      = 1001;//识别身份证
    public static final int       OCR_TYPE_DRIVRING_CARD      = 1002;//识别行驶证

    /**
     * These are Chinese labels for the two ways of taking an order.
     */
    public static final String    TYPE_REPLACE                = "代抢";//..代抢
    public static final String    TYPE_ROB                    = "抢单";//..抢单
    /**
     * The enquiry reasons run from 0 to 7 with no gaps. The constant for reason 4 has a double
     * underscore in its name, so it must be referred to exactly as written.
     */
    public static final int       ENQUIRY_REASON_CUSTOMER_CANCELS_ORDER   = 0;//.. 货主代等取消订单
    public static final int       ENQUIRY_REASON_PROBLEM_ORDER            = 1;//..运单问题
    public static final int       ENQUIRY_REASON_DEBITS                   = 2;//..欠款
    public static final int       ENQUIRY_REASON_OVERRULED                = 3;//..驳回
    public static final int       ENQUIRY_REASON__CUSTOMER_CANCEL_WAYBILL = 4;//..货主取消运单
    public static final int       ENQUIRY_REASON_DRIVER_CANCEL_WAYBILL    = 5;//..司机取消运单
    public static final int       ENQUIRY_REASON_BROKER_CANCELS_BROKER_LIST = 6;//..调度员取消抢单
    public static final int       ENQUIRY_REASON_REJECTED_BILL_LADING       = 7;//..驳回提单

    //..状态为0或1时返回true
    public static boolean checkDriverNull(int status) {
        // The result depends only on the int passed in, with no other state. For example, with the
        // auth codes, 0 and AUTH_NONE (1) give true, while AUTH_SUCCESS (2) through
        // AUTH_RESET_FAILED (7) give false. Negative numbers also give false.
        return status == 0 || status == 1;
    }

}
