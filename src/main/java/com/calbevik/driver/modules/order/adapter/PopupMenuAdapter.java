/*
 * Renders a popup menu from a list of title strings and picks each row's icon by matching the
 * title text. Several titles share one drawable. The row's tap is exposed through the adapter's
 * child-click mechanism on the row container rather than through a listener of its own.
 */
package com.calbevik.driver.modules.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.utils.StringUtils;

import java.util.List;

public class PopupMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PopupMenuAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String title) {

        // An empty title returns before anything is set or registered, so that row gets no text,
        // no icon choice and no child-click registration.
        if (StringUtils.isEmpty(title)) {
            return;
        }

        holder.setText(R.id.tv_menu_title, title);
        ImageView iv_menu_icon = holder.getView(R.id.iv_menu_icon);

        // Matching is exact and case-sensitive on the whole title, so a title with extra spaces or
        // other wording falls to default. Grouped cases share an icon; for example, the last group
        // reuses ic_menu_cancel_order, the same drawable as an earlier single case.
        switch (title) {
            case "运单二维码":
                iv_menu_icon.setImageResource(R.drawable.ic_menu_code);
                break;
            case "删除运单":
            case "已驳回订单":
                iv_menu_icon.setImageResource(R.drawable.ic_menu_reject_order);
                break;
            case "申请开票":
                iv_menu_icon.setImageResource(R.drawable.ic_menu_apply_invoice);
                break;
            case "修改运费":
                iv_menu_icon.setImageResource(R.drawable.ic_menu_modify_freight);
                break;
            case "取消订单":
                iv_menu_icon.setImageResource(R.drawable.ic_menu_cancel_order);
                break;
            case "再来一单":
                iv_menu_icon.setImageResource(R.drawable.ic_menu_again_order);
                break;
            case "司机授权列表":
                iv_menu_icon.setImageResource(R.drawable.icon_menu_car_empower);
                break;
            case "添加好友":
                iv_menu_icon.setImageResource(R.drawable.ic_add_friend);
                break;
            case "通讯录":
                iv_menu_icon.setImageResource(R.drawable.icon_menu_contact);
                break;
            case "费用明细":
                iv_menu_icon.setImageResource(R.drawable.ic_menu_freight_info);
                break;
            case "运输信息":
                iv_menu_icon.setImageResource(R.drawable.ic_menu_transoport_info);
                break;
            case "运单交接历史":
            case "授权记录":
            case "运输日志":
                iv_menu_icon.setImageResource(R.drawable.ic_vehicle_track);
                break;
            case "车辆授权列表":
            case "车辆认证列表":
            case "增加授权车辆":
            case "司机车辆授权":
            case "车辆转让":
                iv_menu_icon.setImageResource(R.drawable.ic_menu_cancel_order);
                break;
            // Unmatched titles leave the icon untouched, so it shows whatever the layout or an
            // earlier binding of this recycled view set.
            default:
                break;
        }

        // Registering the container as a child view lets the owner handle taps through the
        // adapter's item child click listener, which supplies the position.
        holder.addOnClickListener(R.id.rl_popup_menu);

    }
}
