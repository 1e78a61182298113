/*
 * Binds fuel price rows for a station's ListBean entries. Each row shows a fuel name, made from
 * the oil name followed by its type name, and three prices prefixed with a yuan sign. convert
 * registers no click handler.
 */
package com.calbevik.driver.modules.oilgas.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.utils.StringUtils;

import java.util.List;

public class OilInfoAdapter extends BaseQuickAdapter<OilStationBean.ListBean, BaseViewHolder> {
    private OnClickItemInter onClickItemInter;
    private int mCode;
    private List<OilStationBean.ListBean> mList;

    public OilInfoAdapter(List<OilStationBean.ListBean> list) {
        super(R.layout.item_oil_info, list);
        mList = list;
    }

    public OnClickItemInter getOnClickItemInter() {
        return onClickItemInter;
    }

    public void setOnClickItemInter(OnClickItemInter onClickItemInter) {
        this.onClickItemInter = onClickItemInter;
    }

    @Override
    protected void convert(BaseViewHolder helper, OilStationBean.ListBean item) {
        if (item == null) {
            return;
        }
        // Field mapping: tv_oil_cf_price shows getPriceYfq, tv_oil_station_price shows
        // getPriceGun, and tv_oil_internation_price shows getPriceOfficial.
        TextView tv_oil_type_name = helper.getView(R.id.tv_oil_type_name);
        TextView tv_oil_cf_price = helper.getView(R.id.tv_oil_cf_price);
        TextView tv_oil_station_price = helper.getView(R.id.tv_oil_station_price);
        TextView tv_oil_internation_price = helper.getView(R.id.tv_oil_internation_price);

        // Each field is written only when its value is non-empty. An empty value clears the
        // TextView, so no text from a recycled row is kept.
        if (StringUtils.isNotEmpty(item.getOilName())) {
            // Only the oil name is checked. The type name is appended with no separator, so "A"
            // and "B" give "AB", and a null type name would be appended as the text "null".
            tv_oil_type_name.setText(item.getOilName() +item.getOilTypeName());
        } else {
            tv_oil_type_name.setText("");
        }
        if (StringUtils.isNotEmpty(item.getPriceGun())) {
            // The price string is shown as given, with no number formatting, so "7.35" becomes
            // "¥7.35".
            tv_oil_station_price.setText( "¥" +item.getPriceGun());
        } else {
            tv_oil_station_price.setText("");
        }
        if (StringUtils.isNotEmpty(item.getPriceOfficial())) {
            tv_oil_internation_price.setText("¥" + item.getPriceOfficial());
        } else {
            tv_oil_internation_price.setText("");
        }
        if (StringUtils.isNotEmpty(item.getPriceYfq())) {
            tv_oil_cf_price.setText("¥" + item.getPriceYfq());
        } else {
            tv_oil_cf_price.setText("");
        }

    }

    /**
     * Same shape as the callback in ConditionAdapter, taking a code and a label.
     */
    public interface OnClickItemInter {
        void getInfo(int code, String message);
    }
}
