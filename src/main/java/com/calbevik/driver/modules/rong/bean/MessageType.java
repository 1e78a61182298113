/*
 * Holds string constants for the message kinds the messaging layer tells apart. OIL_NOTICE equals
 * OilNoticeMsg's MessageTag value, and CARRY_ORDER_ITEM_ID equals PunchingCardMsg's tag. FakePush
 * compares an intent extra against OIL_NOTICE with equals.
 */
package com.calbevik.driver.modules.rong.bean;

/**
 * Comparisons use String.equals, which is case-sensitive. The values mix upper-case, camel-case
 * and prefixed forms, so a new constant must match the incoming type string character for
 * character.
 */
public class MessageType {

    /**
     * 订单过期
     */
    public static final String ORDER_EXPIRE_REMIND = "BUSINESSORDEREXPIREREMIND";
    /**
     * 业务操作单剩余吨数提醒
     */
    public static final String BUSINESS_ORDER_LEFTTON="BUSINESSORDERLEFTTON";

    /**
     * 接收好友请求
     */
    public static final String FRIENDS_REQUEST = "RECEIVEREQUEST";
    /**
     * 司机不匹配车主车辆
     */
    public static final String CAR_OWNER_SEARCH_DRINVER= "CAROWNERSENDDRIVERMESSAGE";
    public static final String BROKE_SEND_CAR_DRIVER = "BROKERDISPATCHCARTODRIVER";
    /**
     * 代理端运单
     */
    public static final String CARRIER_ORDER = "CARRIERORDER";
    /**
     * 装车提醒运单
     */
    public static final String ORDER_ITEM = "ORDERITEM";
    /**
     * 好友分享订单
     */
    public static final String SHARE_ORDER = "SHAREMEMBERORDER";
    /**
     * 取消订单
     */
    public static final String CANCEL_MEMBER_ORDER = "CANCELMEMBERORDER";
    /**
     * 取消运单
     */
    public static final String CANCEL_ORDER_ITEM = "CANCELORDERITEM";
    /**
     * 取消业务操作单
     */
    public static final String CANCEL_BUSINESS_ORDER = "CANCELBUSINESSORDER";
    /**
     * 群订单
     */
    public static final String CHAT_GROUP_ORDER = "CHATGROUPORDER";
    /**
     * 驾驶证认证不通过
     */
    public static final String CarDrivingRightsReject = "CarDrivingRightsReject";
    /**
     * 车辆归属权认证不通过
     */
    public static final String CarRightOfAttributionReject = "CarRightOfAttributionReject";
    /**
     * 车辆认证不通过
     */
    public static final String VehicleCertificationReject = "VehicleCertificationReject";
    /**
     * 司机认证不通过
     */
    public static final String DriverCertificationReject = "DriverCertificationReject";
    /**
     * 个人认证不通过
     */
    public static final String PersonalCarOwnerReject = "PersonalCarOwnerReject";
    /**
     * 企业认证不通过
     */
    public static final String EnterpriseCarOwnerRejec = "EnterpriseCarOwnerRejec";
    /**
     * 用户身份认证过期
     */
    public static final String IDENTIFICATION_EXPIRE = "IDENTIFICATIONEXPIRE";
    /**
     * 仅提醒信息（如注册成功）
     */
    public static final String JUSTREMINDMESSAGE = "JUSTREMINDMESSAGE";

    /**
     * 司机入群
     */
    public static final String JOINGROUP = "MJ:ChatGroupNoticeMsg";
    /**
     * 用户收益预警
     */
    public static final String EARNINGS_WARNING = "EARNINGS_WARNING";

    /**
     * 申请油卡消息，需要本地推送
     */
    public static final String OIL_NOTICE = "OilNotice";

    //装卸货订单id
    public static final String CARRY_ORDER_ITEM_ID="CarryOrderItemId";

    /**
     * 运单拒绝接单消息
     */
    public final static String ORDER_ITEM_REJECTED_RECEIPT = "ORDER_ITEM_REJECTED_RECEIPT";


    /**
     * This has the same value as JUSTREMINDMESSAGE, so an equals check against either name matches
     * the same incoming type. Using both names as case labels in one switch would not compile,
     * because the labels would be duplicates.
     */
    public static final String JUST_REMIND_MESSAGE = "JUSTREMINDMESSAGE";

    /**
     * 某辆车变成准入车，推送车牌号码
     */
    public static final String PUSH_ZR_CAR_INFO = "PUSH_ZR_CAR_INFO";

    /**
     * 业务操作单即将过期
     */
    public static final String REMIND_MESSAGE = "REMINDMESSAGE";
}
