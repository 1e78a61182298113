/*
 * Binds each OrderItemBean into a list row that shows the route, freight, tonnage, oil-fee text,
 * the contact panel and one action button, and turns taps into screen launches. convert decides
 * the row's look from mListType, the item's type and its status. A tap on the action button is
 * passed to the listener given at construction. operate maps the same list type and status to the
 * screen to open. The button label chosen in convert and the case handled in operate must stay in
 * step: status 0 shows the load label and opens LoadingActivity, status 1 shows the unload label
 * and opens UnLoadingActivity.
 */
package com.calbevik.driver.modules.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.constant.ConstantsUtils;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.order.ui.DriverSelectCarActivity;
import com.calbevik.driver.modules.order.ui.LoadingActivity;
import com.calbevik.driver.modules.order.ui.OrderItemDetailsActivity;
import com.calbevik.driver.modules.order.ui.UnLoadingActivity;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.GlideUtil;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.CommonUtils2;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.List;

public class OrderItemListAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {
    /**
     * Compared with "list_order". That value together with status 50 marks an order the driver can
     * still take, and it changes the row layout, the button label, the detail-screen status and
     * the action in operate.
     */
    private String mListType;
    /**
     * Called from the action button on every row with no null check, so it must be non-null or a
     * tap throws NullPointerException.
     */
    private onItemClickListener clickListener;

    public OrderItemListAdapter(List<OrderItemBean> data, String listType, onItemClickListener listener) {
        super(R.layout.item_order_item_list, data);
        this.mListType = listType;
        this.clickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean item) {
        // Both values are read once at bind time, and the row click handler below reuses this
        // status snapshot.
        int type = item.getType();
        int status = item.getStatus();

        // The unit label depends on the freight calculation type, and the same type picks the
        // per-order or per-vehicle wording further down.
        helper.setText(R.id.tv_yuan, DecimalUtils.getUnit(item.getFreightCalcType()));

        // Types 0 and 2 hide the contact panel and clear the type badge by setting image resource
        // 0, so a recycled row does not keep the previous row's icon.
        if (type == 0 || 2 == type) {
            helper.getView(R.id.ll_broker_info).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_order_item_type, 0);
        } else {
            helper.setImageResource(R.id.iv_order_item_type, R.drawable.ic_order_type_directional);
            helper.getView(R.id.ll_broker_info).setVisibility(View.VISIBLE);
            if (2 == type) {
                helper.getView(R.id.iv_call_broker).setVisibility(View.GONE);
                Glide.with(mContext).load(item.getBusinessLogo())
                        .apply(GlideUtil.getCircleOption())
                        .into((ImageView) helper.getView(R.id.iv_broker_avatar));
                helper.setText(R.id.tv_broker_name, item.getBusinessName());

                // Dials the shipper's business phone after a confirmation prompt that names the
                // business.
                helper.getView(R.id.iv_call_broker).setOnClickListener(v -> UserUtils.getInstance().callMember(mContext, item.getBusinessPhone(), "是否拨打电话给货主 " + item.getBusinessName()));

            } else {
                helper.getView(R.id.iv_call_broker).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getBrokerLogo())
                        .apply(GlideUtil.getCircleOption())
                        .into((ImageView) helper.getView(R.id.iv_broker_avatar));
                helper.setText(R.id.tv_broker_name, item.getBrokerName());

                helper.getView(R.id.iv_call_broker).setOnClickListener(v -> {
                    // A hidePhoneNum of 1 blocks the call and shows an error toast instead. Any
                    // other value dials the broker.
                    if (item.getHidePhoneNum() == 1) {
                        ToastUtil.showError("调度员已隐藏手机号", mContext);
                    } else {
                        UserUtils.getInstance().callMember(mContext, item.getBrokerPhone(), "是否拨打电话给调度员 " + item.getBrokerName());
                    }
                });
            }
        }
        // The text this call puts on the status view is overwritten just below, which prefers
        // statusEnum when it is non-empty and otherwise uses statusStr.
        TypeUtil.setOrderStatusToTextView(item.getStatus(), item.getStatusStr(), (TextView) helper.getView(R.id.tv_order_status));
        helper.setText(R.id.tv_customer_name, item.getBusinessName());

        if (StringUtils.isNotEmpty(item.getStatusEnum()))
            helper.setText(R.id.tv_order_status, item.getStatusEnum());
        else helper.setText(R.id.tv_order_status, item.getStatusStr());

        helper.setText(R.id.tv_load_goods_time, ResourcesUtil.getString(R.string.UnitSubtract, item.getLoadDateBegin(), item.getLoadDateEnd()));
        helper.setText(R.id.tv_start_name, CommonUtils2.subName(helper.getView(R.id.tv_start_name), item.getDeliveryPlaceNickname()));
        helper.setText(R.id.tv_start_address, CommonUtils2.subAddress(item.getDeliveryPlaceDetail()));
        helper.setText(R.id.tv_end_name, CommonUtils2.subName(helper.getView(R.id.tv_end_name), item.getReceivePlaceNickname()));
        helper.setText(R.id.tv_end_address, CommonUtils2.subAddress(item.getReceivePlaceDetail()));

        helper.setText(R.id.tv_freight, DecimalUtils.format(item.getFreight()));
        // The cargo type is shortened with a limit of 4 before it is shown, to fit the row.
        helper.setText(R.id.tv_cargo_type, StringUtils.subString(item.getCargoType(), 4));

        // For takeable orders the distance field shows kilometres and the remaining tonnage
        // becomes visible. In every other case the distance field is reused for a tonnage
        // description from TypeUtil and the remaining-ton view is hidden.
        if ("list_order".equals(mListType) && item.getStatus() == 50) {
            helper.getView(R.id.tv_left_ton).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_distance, DecimalUtils.format(item.getDistance(), "公里"));
            helper.setText(R.id.tv_left_ton, "余" + DecimalUtils.getUnitUnLoad(item.getLeftTon(), item.getFreightCalcType()));
            helper.setText(R.id.tv_left_oil, "油费:油费:油费:油费:" + DecimalUtils.getUnitUnLoad(item.getLeftTon(), item.getFreightCalcType()));
        } else {
            helper.getView(R.id.tv_left_ton).setVisibility(View.GONE);
            helper.setText(R.id.tv_distance, TypeUtil.getOrderItemTonDescribe(item.getStatus(), item.getTon(),item.getFreightCalcType()));
        }

        // Runs after the block above, so whenever both values are present the oil text set here
        // replaces any earlier text on tv_left_oil. The ratio is compared as the exact string
        // "0.00". For example, cost "200", ratio "0.00" and calc type 0 give "油费200/单". A non-zero
        // ratio with calc type 1 gives "每车油费占比200".
        if (item.getOrderOilCost() != null && item.getOilGasRatio()!=null) {
            helper.getView(R.id.tv_left_oil).setVisibility(View.VISIBLE);
            if (!item.getOilGasRatio().equals("0.00")) {
                if (item.getFreightCalcType()==0){
                    helper.setText(R.id.tv_left_oil, "每单油费占比" + item.getOrderOilCost());
                }else {
                    helper.setText(R.id.tv_left_oil, "每车油费占比" + item.getOrderOilCost());
                }
            } else {
                if (item.getFreightCalcType()==0){
                    helper.setText(R.id.tv_left_oil, "油费" + item.getOrderOilCost() + "/单");
                }else {
                    helper.setText(R.id.tv_left_oil, "油费" + item.getOrderOilCost() + "/车");
                }
            }
        } else {
            helper.getView(R.id.tv_left_oil).setVisibility(View.GONE);
        }

        TextView tvOperate = helper.getView(R.id.tv_operate);

        // Button labels by status: takeable gives accept, 0 gives load, 1 gives unload, 3 or 6
        // gives another order, 4 or 5 gives edit info, and any other status hides the button.
        if ("list_order".equals(mListType) && item.getStatus() == 50) {
            tvOperate.setVisibility(View.VISIBLE);
            tvOperate.setText("接单");
        } else {
            tvOperate.setVisibility(View.GONE);
            if (status == 0) {
                tvOperate.setVisibility(View.VISIBLE);
                tvOperate.setText("装货");
            } else if (status == 1) {
                tvOperate.setVisibility(View.VISIBLE);
                tvOperate.setText("卸货");
            } else if (status == 3 || status == 6) {
                tvOperate.setVisibility(View.VISIBLE);
                tvOperate.setText("再来一单");
            } else if (status == 4 || status == 5) {
                tvOperate.setVisibility(View.VISIBLE);
                tvOperate.setText("修改信息");
            } else {
                tvOperate.setVisibility(View.GONE);
            }
        }
        tvOperate.setOnClickListener(v -> clickListener.onClickItem(item));
        helper.itemView.setOnClickListener(v -> {
            // The detail screen receives -2 for takeable list rows and the bind-time status
            // otherwise, so it can tell a not-yet-accepted order from the driver's own.
            int intentStatus = status;
            if ("list_order".equals(mListType) && item.getStatus() == 50) intentStatus = -2;
            mContext.startActivity(new Intent(mContext, OrderItemDetailsActivity.class).putExtra("order_item_id", item.getId()).putExtra("intent_from", 1).putExtra("intent_status", intentStatus));
        });
    }

    /**
     * Returns false only when the phone-binding check returns true, and in that case nothing is
     * launched. It returns true in every other case, even for statuses with no action, such as 2.
     */
    public boolean operate(OrderItemBean bean) {
        if (ConstantsUtils.intetntNotBindPhoneWithOrder(mContext)) {
            return false;
        }
        // The same takeable test as in convert, so accepting opens vehicle selection with
        // intent_from 1 and the order's common id, not the item id.
        if ("list_order".equals(mListType) && bean.getStatus() == 50) {
            mContext.startActivity(new Intent(mContext, DriverSelectCarActivity.class)
                    .putExtra("intent_type", "driver")
                    .putExtra("is_brevity", bean.getIsBrevity())
                    .putExtra("intent_order_freightCalcType", bean.getFreightCalcType())
                    .putExtra("intent_order_ton", bean.getSingleTon())
                    .putExtra("intent_from", 1)
                    .putExtra("order_id", bean.getOrderCommonId())
                    .putExtra("order_type", bean.getType())
                    .putExtra("business_name", bean.getBusinessName()));
        } else {

            int status = bean.getStatus();
            switch (status) {
                // Status 0 goes through toUnloading with type "1", which opens LoadingActivity.
                case 0: {//装货
                    toUnloading(bean, "1");
                    break;
                }
                // Status 1 opens unloading with the single-vehicle tonnage and type "1".
                case 1://卸货
                    mContext.startActivity(new Intent(mContext, UnLoadingActivity.class)
                            .putExtra("order_item_id", bean.getId())
                            .putExtra("intent_order_ton", bean.getSingleTon())
                            .putExtra("intent_order_freightCalcType", bean.getFreightCalcType())
                            .putExtra("intent_type", "1"));
                    break;
                // Statuses 4 and 5 reuse the unloading screen with type "2" and pass the total ton
                // rather than the single-vehicle ton.
                case 4:
                case 5:
                    mContext.startActivity(new Intent(mContext, UnLoadingActivity.class)
                            .putExtra("order_item_id", bean.getId())
                            .putExtra("intent_order_freightCalcType", bean.getFreightCalcType())
                            .putExtra("intent_order_ton", bean.getTon())
					.putExtra("intent_type", "2"));
                    break;
                case 3:
                case 6:
                    again(bean);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Opens LoadingActivity. The tonnage sent depends on the calc type: type 0 sends getTon, and
     * any other type sends getSingleTon.
     */
    private void toUnloading(OrderItemBean bean, String type) {
        mContext.startActivity(new Intent(mContext, LoadingActivity.class)
                .putExtra("intent_order_freightCalcType", bean.getFreightCalcType())
                .putExtra("intent_order_ton",bean.getFreightCalcType()==0?bean.getTon():bean.getSingleTon())
                .putExtra("order_item_id", bean.getId())
                .putExtra("intent_type", type));
    }

    /**
     * Opens vehicle selection for a repeat of the same common order, but only if the user has
     * passed car-owner or driver authentication. Otherwise it shows a warning toast using the
     * application context.
     */
    private void again(OrderItemBean bean) {
        UserBean userInfo = UserUtils.getInstance().getUserInfo();
        boolean isCarOwnerAuthSuccess = TypeUtil.isAuthSuccess(userInfo.getCarOwnerAuthStatus());
        boolean isDriverAuthSuccess = TypeUtil.isAuthSuccess(userInfo.getDriverAuthStatus());
        long orderId = bean.getOrderCommonId();
        if (isCarOwnerAuthSuccess || isDriverAuthSuccess) {
            // intent_from 2 and driver_id tell the selection screen that this is a repeat order,
            // unlike the accept path in operate, which sends intent_from 1.
            mContext.startActivity(new Intent(mContext, DriverSelectCarActivity.class)
                    .putExtra("intent_type", "driver")
                    .putExtra("order_id", orderId)
                    .putExtra("intent_order_freightCalcType", bean.getFreightCalcType())
                    .putExtra("intent_order_ton", bean.getSingleTon())
                    .putExtra("order_type", bean.getType())
                    .putExtra("is_brevity", bean.getIsBrevity())
                    .putExtra("intent_from", 2)
                    .putExtra("driver_id", bean.getDriverId())
                    .putExtra("business_name", bean.getBusinessName()));
            return;
        }
        ToastUtil.showWarning("请先认证司机或车队长再进行抢单操作", MyApplicationLike.getContext());
    }

    public interface onItemClickListener{
        void onClickItem(OrderItemBean bean);
    }
}
