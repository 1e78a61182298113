/*
 * Static helpers that turn status integers, enums and list-page keys into display text, text
 * colors and status codes for order and certification screens. Each method stands alone and keeps
 * no state.
 */
package com.calbevik.driver.utils;

import android.widget.TextView;

import com.calbevik.driver.R;
import com.calbevik.driver.core.bean.CommonEnum;

/**
 * 类型相关工具类
 */

public class TypeUtil {

    /**
     * Returns "" rather than null when the enum or its message is missing, so callers can pass the
     * result straight to a view.
     */
    public static String getMessageByEnum(CommonEnum value) {
        String message = "";
        if (value != null && value.getMessage() != null) {
            message = value.getMessage();
        }
        return message;
    }

    /**
     * Same null handling as getMessageByEnum, reading the value instead of the message.
     */
    public static String getValueByEnum(CommonEnum value) {
        String message = "";
        if (value != null && value.getValue() != null) {
            message = value.getValue();
        }
        return message;
    }



    /**
     * 订单状态文本处理
     */
    public static void setOrderStatusToTextView(int status, String value, TextView tvOrderStatus) {
        // An empty value shows "-" and returns before the color switch, so the view keeps whatever
        // color it had.
        if (StringUtils.isEmpty(value)) {
            tvOrderStatus.setText("-");
            return;
        }
        tvOrderStatus.setText(value);

        // Statuses 0–3 use base_color, 4–5 red_price and 6–10 text_main_normal; any other status
        // leaves the current color unchanged.
        switch (status) {
            case 0:
                tvOrderStatus.setTextColor(ResourcesUtil.getColor(R.color.base_color));
                break;
            case 1:
                tvOrderStatus.setTextColor(ResourcesUtil.getColor(R.color.base_color));
                break;
            case 2:
                tvOrderStatus.setTextColor(ResourcesUtil.getColor(R.color.base_color));
                break;
            case 3:
                tvOrderStatus.setTextColor(ResourcesUtil.getColor(R.color.base_color));
                break;
            case 4:
                tvOrderStatus.setTextColor(ResourcesUtil.getColor(R.color.red_price));
                break;
            case 5:
                tvOrderStatus.setTextColor(ResourcesUtil.getColor(R.color.red_price));
                break;
            case 6:
                tvOrderStatus.setTextColor(ResourcesUtil.getColor(R.color.text_main_normal));
                break;
            case 7:
                tvOrderStatus.setTextColor(ResourcesUtil.getColor(R.color.text_main_normal));
                break;
            case 8:
                tvOrderStatus.setTextColor(ResourcesUtil.getColor(R.color.text_main_normal));
                break;
            case 9:
                tvOrderStatus.setTextColor(ResourcesUtil.getColor(R.color.text_main_normal));
                break;
            case 10:
                tvOrderStatus.setTextColor(ResourcesUtil.getColor(R.color.text_main_normal));
                break;
        }
    }

    /**
     * 将指定的fragment转换为statusCode
     */
    public static String getStatusCodeByFragmentStatus(String fragmentStatus) {
        // Unknown or null keys give ""; for example "order_list_wait_examine" maps to "3" and
        // "order_list_transit" to "-1".
        return "order_list_transit".equals(fragmentStatus) ? String.valueOf(-1) :
                "order_list_wait_examine".equals(fragmentStatus) ? String.valueOf(3) :
                        "order_list_order_over".equals(fragmentStatus) ? String.valueOf(6) :
                                "order_list_wait_payable".equals(fragmentStatus) ? String.valueOf(10) : "";
    }

    /**
     * 根据订单状态显示当前未完成/已完成数据
     */
    public static String getOrderItemTonDescribe(int orderStatus, double count, int finish) {
        // Kept as the prefix for statuses 7, 8, -1 and any unlisted status.
        String prefix = "接单";
        switch (orderStatus) {
            case 1:
            case 2:
                prefix = "装货";
                break;
            case 3:
            case 4:
            case 5:
                prefix = "卸货";
                break;
            case 6:
                prefix = "收货";
                break;
            case 11:
                prefix = "收货";
                break;
            case 7:
            case 8:
            case -1:
            default:
                break;
        }
        // When finish is nonzero, 1.0 is passed in place of count.
        return prefix + DecimalUtils.getUnitUnLoad(finish != 0 ? 1.0 : count, finish);
    }

    /**
     * 获取认证名称
     */
    public static String getAuthTypeStr(int status) {
        // Statuses 0 and 1 share the same text; any value outside 0–7 returns "".
        String str = "";
        switch (status) {
            case 0:
            case 1:
                str = "未认证";
                break;
            case 2:
                str = "认证成功";
                break;
            case 3:
                str = "认证失败";
                break;
            case 4:
                str = "认证中";
                break;
            case 5:
                str = "认证过期";
                break;
            case 6:
                str = "补充资料认证中";
                break;

            case 7:
                str = "补充资料驳回";
                break;
        }
        return str;
    }

    /**
     * 获取车辆认证名称
     */
    public static String getCarAuthTypeStr(int status) {
        // Only 1–4 have text; any other value, including 0, returns "".
        String str = "";
        switch (status) {
            case 1:
                str = "已认证";
                break;
            case 2:
                str = "认证驳回";
                break;
            case 3:
                str = "审核中";
                break;
            case 4:
                str = "证件过期";
                break;

        }
        return str;
    }

    /**
     * 根据订单状态显示对应轮播描述数据
     */
    public static String getOrderItemTonDescribe(int orderStatus) {
        // Unlike the three-argument overload, status 11 falls to the default here, and 6 has its
        // own text.
        String prefix = "接单吨数(吨)";
        switch (orderStatus) {
            case 1:
            case 2:
                prefix = "装货吨数(吨)";
                break;
            case 3:
            case 4:
            case 5:
                prefix = "卸货吨数(吨)";
                break;
            case 6:
                prefix = "结算吨数(吨)";
                break;
            default:
                break;
        }
        return prefix;
    }

    /**
     * 是否认证成功
     */
    public static boolean isAuthSuccess(int status) {
        // False only for 0, 1, 3 and 4; every other value, including negatives and values above 7,
        // counts as success.
        return status != 0 && 1 != status && 4 != status && 3 != status;
    }

    /**
     * 类似 isAuthSuccess，但认证中也视为成功
     */
    public static boolean isAuthSuccess2(int status) {
        // Differs from isAuthSuccess only for status 4, which returns true here.
        return status != 0 && 1 != status && 3 != status;
    }

    /**
     * 状态不是 0、1、3 时返回 true
     */
    public static boolean isCheckCar(int status) {
        // Same condition as isAuthSuccess2 and isCheckCar2; for example 4 gives true and 3 gives
        // false.
        return status != 0 && 1 != status && 3 != status;
    }

    /**
     * 状态不是 0、1、3 时返回 true
     */
    public static boolean isCheckCar2(int status) {
        return status != 0 && 1 != status && 3 != status;
    }


}
