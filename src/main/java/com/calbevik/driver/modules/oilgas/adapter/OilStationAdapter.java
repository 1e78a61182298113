/*
 * Binds station list rows. Each shows name, address, distance in km, and up to two fuel blocks,
 * one built from the Chai* fields and one from the Qi* fields. Each block is shown only when its
 * oil name is non-empty. The nav button passes the station's latitude, longitude and address to
 * CommonUtils2.toMapAppNavigation. oilNo is set through the constructor or setter, but convert
 * does not read it.
 */
package com.calbevik.driver.modules.oilgas.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.CommonUtils2;

import java.util.List;

public class OilStationAdapter extends BaseQuickAdapter<OilStationBean, BaseViewHolder> {
    /**
     * Fuel number passed in by the caller and exposed through the getter and setter.
     */
    private int oilNo;

    public int getOilNo() {
        return oilNo;
    }

    public void setOilNo(int oilNo) {
        this.oilNo = oilNo;
    }

    public OilStationAdapter(List<OilStationBean> list, int oilNo) {
        super(R.layout.item_oil_station, list);
        this.oilNo = oilNo;
    }


    @Override
    protected void convert(BaseViewHolder helper, OilStationBean item) {
        if (item == null) {
            return;
        }
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_distance = helper.getView(R.id.tv_distance);

        LinearLayout ll_oil = helper.getView(R.id.ll_oil);
        LinearLayout ll_gas = helper.getView(R.id.ll_gas);
        LinearLayout ll_nav = helper.getView(R.id.ll_nav);
        // 柴油
        TextView tv_oil_type = helper.getView(R.id.tv_oil_type);
        TextView tv_oil_price = helper.getView(R.id.tv_oil_price);

        //  气
        TextView tv_gas_type = helper.getView(R.id.tv_gas_type);
        TextView tv_gas_price = helper.getView(R.id.tv_gas_price);


        // Name and address are set only when non-empty. An empty value clears the view's text.
        if (StringUtils.isNotEmpty(item.getGasName())) {
            tv_name.setText(item.getGasName());
        } else {
            tv_name.setText("");
        }
        if (StringUtils.isNotEmpty(item.getGasAddress())) {
            tv_address.setText(item.getGasAddress());
        } else {
            tv_address.setText("");
        }
        // The distance value is printed as-is between the prefix and "km", so 3.2 shows as 3.2
        // followed by km.
        tv_distance.setText("距离" + item.getDistince() + "km");
        // 柴油
        if (StringUtils.isNotEmpty(item.getChaioilName())) {
            ll_oil.setVisibility(View.VISIBLE);
            tv_oil_type.setText(item.getChaioilName() + item.getChaiOilTypeName());
            tv_oil_price.setText(DecimalUtils.format("¥", Double.valueOf(item.getChaiPriceYfq())));
        } else {
            ll_oil.setVisibility(View.GONE);
        }

        // 汽
        if (StringUtils.isNotEmpty(item.getQiOilName())) {
            ll_gas.setVisibility(View.VISIBLE);
            tv_gas_type.setText(item.getQiOilName() + item.getQiOilTypeName());
            tv_gas_price.setText(DecimalUtils.format("¥", Double.valueOf(item.getQiPriceYfq())));
        } else {
            ll_gas.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(v -> {
        });
        ll_nav.setOnClickListener(v -> {
            // Latitude is passed before longitude, followed by the address used as the destination
            // label.
            CommonUtils2.toMapAppNavigation(mContext, item.getGasAddressLatitude(), item.getGasAddressLongitude(), item.getGasAddress());
        });
    }


}
