/*
 * Binds each Order in a cargo-source list to a row of item_goods_source_order, showing route,
 * freight, load window and remaining quantity, and decides where taps lead. The constructor takes
 * a one-time snapshot of whether the signed-in user is authorized as car owner or driver. That
 * snapshot gates the row tap and receiveOrder, while the grab button label is recomputed from
 * fresh user data on every bind. Pressing the button passes the order and its trimmed label to the
 * caller's listener. receiveOrder takes the same pair and picks the next screen by comparing that
 * label, so the label strings set in convert and those tested there must match.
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
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.order.ui.DriverSelectCarActivity;
import com.calbevik.driver.modules.order.ui.OrderDetailsActivity;
import com.calbevik.driver.modules.order.ui.ReceiveOrderForCarOwnerActivity;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.GlideUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.List;

public class SourceOfGoodsAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    /**
     * Only forwarded, as the intent_home_search_type extra, by both grab branches of receiveOrder.
     */
    private int type;
    /**
     * isDriver and isCarOwner are read once in the constructor, so later changes to the user's
     * authorization are not seen by row taps or receiveOrder until a new adapter is built.
     */
    private boolean isDriver;
    private boolean isCarOwner;
    /**
     * Forwarded as intent_scan_receive_type to the details screen and to both grab screens.
     */
    private int scan;

    /**
     * Called from the grab button without a null check, so a listener must be supplied.
     */
    private onItemClickListener listener;

    public SourceOfGoodsAdapter(List<Order> data, int type, int scan, onItemClickListener listener) {
        super(R.layout.item_goods_source_order, data);
        this.type = type;
        this.scan = scan;
        // The user record is used directly, so one must be available when the adapter is created.
        UserBean userInfo = UserUtils.getInstance().getUserInfo();
        isCarOwner = TypeUtil.isAuthSuccess(userInfo.getCarOwnerAuthStatus());
        isDriver = TypeUtil.isAuthSuccess(userInfo.getDriverAuthStatus());
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        if (item == null) {
            return;
        }
        // Order type drives the header. Type 0 clears the type icon and hides the broker strip,
        // and type 2 shows the icon without a broker. Type 1, or any other value, shows the icon
        // plus the broker's avatar and name; for example, type 3 takes the broker branch.
        int orderType = item.getType();
        if (orderType == 0) {
            // Resource id 0 clears the image, so a recycled row does not keep the icon from its
            // previous order.
            helper.setImageResource(R.id.iv_order_type, 0);
            // Visibility is set in every branch because rows are recycled and would otherwise keep
            // the previous order's state.
            helper.getView(R.id.ll_order_broker_list).setVisibility(View.GONE);
        } else {
            helper.setImageResource(R.id.iv_order_type, R.drawable.ic_order_type_directional);
            if (2 == orderType) {
                helper.getView(R.id.ll_order_broker_list).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_order_broker_list).setVisibility(View.VISIBLE);
                ImageView ivBrokerAvatar = helper.getView(R.id.iv_avatar);
                // Glide loads the broker avatar with GlideUtil's circle option into the row's
                // ImageView.
                Glide.with(mContext).load(item.getBrokerAvatar()).apply(GlideUtil.getCircleOption()).into(ivBrokerAvatar);
                helper.setText(R.id.tv_broker_name, item.getBrokerName());
            }
        }

        helper.setText(R.id.tv_yuan, DecimalUtils.getUnit(item.getFreightCalcType()));
        helper.setText(R.id.tv_customer_name, item.getBusinessName());
        helper.setText(R.id.tv_load_goods_time, item.getLoadDateBegin() + " ~ " + item.getLoadDateEnd());
        // Freight is turned into text by concatenating it with an empty string.
        helper.setText(R.id.tv_freight, "" + item.getFreight());
        helper.setText(R.id.tv_start_name, M.subName(helper.getView(R.id.tv_start_name), item.getDeliveryPlaceNickname()));
        helper.setText(R.id.tv_start_address, M.subAddress(item.getDeliveryPlaceDetail()));
        helper.setText(R.id.tv_end_name, M.subName(helper.getView(R.id.tv_end_name), item.getReceivePlaceNickname()));
        helper.setText(R.id.tv_end_address, M.subAddress(item.getReceivePlaceDetail()));
        helper.setText(R.id.tv_cargo_type, StringUtils.subString(item.getCargoType(), 4));
        helper.setText(R.id.tv_distance, DecimalUtils.format(item.getDistance(), "公里"));
        // The remaining-quantity text uses the same freight calc type as the unit label above,
        // with a fixed prefix character.
        helper.setText(R.id.tv_left_ton, "余" + DecimalUtils.getUnitUnLoad(item.getLeftTon(), item.getFreightCalcType()));
        TextView tvReceiveOrder = helper.getView(R.id.tv_receive_order);
        // When logged out the label is left untouched, so it shows the layout's text or, on a
        // recycled row, the label from its previous binding.
        if (UserUtils.getInstance().isLogin()) {
            boolean carOwner = TypeUtil.isAuthSuccess(UserUtils.getInstance().getUserInfo().getCarOwnerAuthStatus());
            // Car owners get the proxy-grab label and everyone else gets the grab label;
            // receiveOrder compares against these exact strings.
            if (carOwner) {
                tvReceiveOrder.setText("代抢");
            } else {
                tvReceiveOrder.setText("抢单");
            }
        }
        tvReceiveOrder.setOnClickListener(view -> {
            if (UserUtils.getInstance().isLogin()) {
                // The trimmed label text, not a flag, tells the listener which action was meant.
                listener.onClickItem(item, tvReceiveOrder.getText().toString().trim());
            } else {
                UserUtils.getInstance().toLogin(mContext);
            }
        });

        helper.itemView.setOnClickListener(view -> {
            // The id stays 0 for any order type other than 0, 1 or 2.
            long id = 0;
            // Each type reads its own id field: with type 1 and an orderBrokerId of 57, both the
            // order_id and id extras carry 57.
            if (orderType == 0) {
                id = item.getOrderBusinessId();
            } else if (1 == orderType) {
                id = item.getOrderBrokerId();
            } else if (2 == orderType) {
                id = item.getCommonId();
            }
            if (UserUtils.getInstance().isLogin()) {
                // Uses the constructor snapshot, not the fresh status that the label logic above
                // reads.
                if (isCarOwner || isDriver) {
                    mContext.startActivity(new Intent(mContext, OrderDetailsActivity.class)
                            .putExtra("order_id", id)
                            .putExtra("id", id)
                            .putExtra("order_type", orderType)
                            .putExtra("intent_scan_receive_type", scan)
                            .putExtra("intent_from", 0)
                            .putExtra("is_brevity", item.getIsBrevity()));
                } else {
                    // Logged-in users with neither authorization get an error toast and no
                    // navigation.
                    ToastUtil.showError("认证成功才可以查看订单详情！", mContext);
                }
            } else {
                UserUtils.getInstance().toLogin(mContext);
            }
        });
    }

    /**
     * 抢单 / 代抢
     *
     * @param bean        订单
     * @param receiveType 按钮文字
     */
    public void receiveOrder(Order bean, String receiveType) {
        if (isCarOwner || isDriver) {
            // A true result from this check ends the method before any screen opens.
            if (ConstantsUtils.intetntNotBindPhoneWithOrder(mContext)) {
                return;
            }
            // Both grab screens get orderCommonId, whereas the row tap picks an id by order type.
            long currentId = bean.getOrderCommonId();
            UserBean userInfo = UserUtils.getInstance().getUserInfo();
            // Any car auth type other than 1 becomes 2; for example, 0 and 3 both send 2.
            int carAuthType = (userInfo.getCarAuthType() == 1 ? 1 : 2);
            // receiveType must not be null, since equals is called on it.
            if (receiveType.equals("代抢")) {
                //代抢
                mContext.startActivity(new Intent(mContext, ReceiveOrderForCarOwnerActivity.class)
                        .putExtra("intent_type", carAuthType)
                        .putExtra("id", currentId)
                        .putExtra("order_id", currentId)
                        .putExtra("order_type", bean.getType())
                        .putExtra("intent_order_freightCalcType", bean.getFreightCalcType())
                        .putExtra("intent_order_ton", bean.getSingleTon())
                        .putExtra("is_brevity", bean.getIsBrevity())
                        .putExtra("is_replace", 1)
                        .putExtra("business_name", bean.getBusinessName())
                        .putExtra("intent_scan_receive_type", scan)
                        .putExtra("intent_home_search_type", type)
                        .putExtra("intent_from", 0));
            } else if (receiveType.equals("抢单")) { //抢单
                // This path sends the string "driver" as intent_type and is_replace 0, where the
                // proxy path sends an int and is_replace 1.
                mContext.startActivity(new Intent(mContext, DriverSelectCarActivity.class)
                        .putExtra("intent_type", "driver")
                        .putExtra("id", currentId)
                        .putExtra("order_id", currentId)
                        .putExtra("order_type", bean.getType())
                        .putExtra("is_brevity", bean.getIsBrevity())
                        .putExtra("intent_order_freightCalcType", bean.getFreightCalcType())
                        .putExtra("intent_order_ton", bean.getSingleTon())
                        .putExtra("is_replace", 0)
                        .putExtra("intent_home_search_type", type)
                        .putExtra("intent_scan_receive_type", scan)
                        .putExtra("business_name", bean.getBusinessName())
                        .putExtra("intent_from", 0));
            } else {
                // Reached for any other label, such as the layout's default when convert never set
                // one; this toast uses the application context rather than mContext.
                ToastUtil.showWarning("请先完成认证或绑定车辆", MyApplicationLike.getContext());
            }
        } else {
            ToastUtil.showError("认证成功才可以抢单！", mContext);
        }
    }

    /**
     * Receives the bound Order and the trimmed button label when a logged-in user presses the grab
     * button.
     */
    public interface onItemClickListener {
        void onClickItem(Order item, String receiveType);
    }
}
