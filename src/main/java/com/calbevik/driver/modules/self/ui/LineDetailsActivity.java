/*
 * Adds or edits a regularly run route between a delivery area and a receive area chosen in a
 * three-level area picker. initData picks the mode from the intent, preloads the ids and names in
 * edit mode, and then requests the area tree. getAreaJsSuccess flattens that tree into the
 * parallel provinces, cities and counties lists the picker needs and caches it as JSON. A picker
 * choice writes deliveryAreaId or receiveAreaId depending on isStart. Confirm checks both ids
 * before calling insertRegularRunningLine, and delete calls deleteRegularRunningLine; both success
 * callbacks post LinesEvent and close the screen.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.event.LinesEvent;
import com.calbevik.driver.modules.self.bean.AllAreaBean;
import com.calbevik.driver.modules.self.bean.RegularRunningLineBean;
import com.calbevik.driver.modules.self.contract.LineDetailsContract;
import com.calbevik.driver.modules.self.presenter.LineDetailsPresenter;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 线路详情页
 */
public class LineDetailsActivity extends BaseActivity<LineDetailsPresenter> implements LineDetailsContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_delivery_area_name)
    TextView tvDeliveryAreaName;
    @BindView(R.id.tv_receive_area_name)
    TextView tvReceiveAreaName;
    @BindView(R.id.tv_option)
    TextView tvOption;
    private Intent intent;
    private OptionsPickerView pvOptions;
    /**
     * The three lists stay index-aligned: cities.get(i) holds the children of provinces.get(i),
     * and counties.get(i).get(j) holds the children of cities.get(i).get(j), which the picker's
     * positions rely on.
     */
    private List<AllAreaBean> provinces = new ArrayList<>();        //获取省市数据
    private List<List<AllAreaBean>> cities = new ArrayList<>();
    private List<List<List<AllAreaBean>>> counties = new ArrayList<>();
    private boolean isStart;        //true 发货  false收货
    /**
     * -1 means no area has been chosen yet; confirm refuses while either id is still -1.
     */
    private long deliveryAreaId = -1;
    private long receiveAreaId = -1;
    /**
     * Set only in edit mode and passed to insertRegularRunningLine unchanged, so it is null when
     * adding.
     */
    private String memberRoutesId;  //修改常跑路线id


    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_line_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = getIntent();
    }

    @Override
    protected void initData() {
        // An intent_type of 0, or a missing one, means add mode with the delete option hidden.
        if (intent.getIntExtra("intent_type", 0) == 0) {
            tvOption.setVisibility(View.GONE);
            tvTitle.setText("添加线路");
        } else {
            tvTitle.setText("编辑路线");
            tvOption.setVisibility(View.VISIBLE);
            tvOption.setText("删除");
            tvOption.setTextColor(ResourcesUtil.getColor(R.color.red_price));
            tvOption.setVisibility(View.VISIBLE);
            RegularRunningLineBean bean = (RegularRunningLineBean) intent.getSerializableExtra("intent_bean");
            memberRoutesId = bean.getMemberRoutesId();   //路线id
            // The bean carries its ids as strings; a non-numeric id makes Long.parseLong throw
            // here.
            deliveryAreaId = Long.parseLong(bean.getDeliveryAreaId());   //发货地址id
            receiveAreaId = Long.parseLong(bean.getReceiveAreaId());     //收货地址id
            tvReceiveAreaName.setText(bean.getReceiveAreaName());
            tvReceiveAreaName.setTextColor(ResourcesUtil.getColor(R.color.text_black));
            tvDeliveryAreaName.setText(bean.getDeliveryAreaName());
            tvDeliveryAreaName.setTextColor(ResourcesUtil.getColor(R.color.text_black));
        }
        // Requested in both modes; the picker lists stay empty until getAreaJsSuccess has filled
        // them.
        parseAreaJs();
    }

    private void parseAreaJs() {
        mPresenter.getAreaJs();
    }


    @OnClick({R.id.iv_return, R.id.ll_delivery_area_name, R.id.ll_receive_area_name, R.id.tv_option, R.id.tv_yes})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_delivery_area_name:    //发货地址
                // Tells the shared picker callback which of the two fields to fill.
                isStart = true;
                showPickerView();   //弹出选择器
                break;
            case R.id.ll_receive_area_name: //收货地址
                isStart = false;
                showPickerView();
                break;
            case R.id.tv_option:    //删除
                DialogBuilder delete = new DialogBuilder(this);
                delete.title("删除确认").message("你确定要删除当前地址信息么?")
                        .cancelText("取消").sureText("确定")
                        .setCancelOnClickListener(v1 -> {
                        }).setSureOnClickListener(v2 -> mPresenter.deleteRegularRunningLine(memberRoutesId)).build().show();
                break;
            case R.id.tv_yes:   //确定
                // For example, delivery 5 with receive 5 only shows the "cannot be the same"
                // toast; only two distinct chosen ids reach the presenter.
                if (deliveryAreaId == -1 || receiveAreaId == -1) {
                    ToastUtil.show("收发货地址不能为空", this);
                } else if (deliveryAreaId == receiveAreaId) {
                    ToastUtil.show("收发货地址不能相同", this);
                } else {
                    mPresenter.insertRegularRunningLine(memberRoutesId, String.valueOf(deliveryAreaId), String.valueOf(receiveAreaId));
                }
                break;
        }
    }

    /**
     * Pads missing levels so that every picker column has at least one entry. For example, a
     * province with city A (no counties) and city B (counties x, y) gives cities [A, B] and
     * counties [[placeholder], [x, y]]. A province with no cities gets one placeholder city and
     * one placeholder county.
     */
    private void initAddressData(List<AllAreaBean> data) {
        this.provinces = data;
        for (AllAreaBean bean : data) {
            List<AllAreaBean> childrenCity = bean.getChildren();
            List<List<AllAreaBean>> regionData = new ArrayList<>();
            if (childrenCity != null && childrenCity.size() > 0) {
                for (AllAreaBean beanRegion : childrenCity) {
                    List<AllAreaBean> childrenRegion = beanRegion.getChildren();
                    if (childrenRegion == null || childrenRegion.size() == 0) {
                        // The placeholder county has id 0, which the picker callback treats as a
                        // reason to store the city id instead.
                        AllAreaBean areaBean = new AllAreaBean("", 0);
                        if (childrenRegion == null) {
                            childrenRegion = new ArrayList<>();
                        }
                        childrenRegion.add(areaBean);
                    }
                    regionData.add(childrenRegion);
                }
            } else {
                //没有下级时补一个空的市和区
                AllAreaBean areaBean = new AllAreaBean("", 0);
                if (childrenCity == null) {
                    childrenCity = new ArrayList<>();
                }
                childrenCity.add(areaBean);
                AllAreaBean areaBean1 = new AllAreaBean("", 0);
                List<AllAreaBean> areaBeanList = new ArrayList<>();
                areaBeanList.add(areaBean1);
                regionData.add(areaBeanList);
            }
            cities.add(childrenCity);
            counties.add(regionData);
        }
    }

    private void showPickerView() {
        // The three positions index the aligned lists; the chosen names are joined with no
        // separator, and placeholders add empty text.
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = provinces.get(options1).getName() + cities.get(options1).get(option2).getName() + counties.get(options1).get(option2).get(options3).getName();
            // A selection whose joined name is exactly "全国" is rejected and leaves both ids
            // unchanged.
            if (tx.equals("全国")) {
                ToastUtil.showError("不可选全国", this);
                return;
            }
            // isStart, set by the click that opened the picker, decides which id and label this
            // choice fills.
            if (isStart) {
                // For these four province ids, and for a city without counties (its placeholder
                // county has id 0), the city-level id is stored instead of the county-level one.
                if (provinces.get(options1).getId() == 1 || provinces.get(options1).getId() == 18
                        || provinces.get(options1).getId() == 792 || provinces.get(options1).getId() == 2237
                        || counties.get(options1).get(option2).get(options3).getId() == 0) {
                    deliveryAreaId = cities.get(options1).get(option2).getId();
                } else {
                    deliveryAreaId = counties.get(options1).get(option2).get(options3).getId();
                }
                tvDeliveryAreaName.setText(tx);
            } else {
                // Uses the same province and placeholder rule as the delivery side.
                if (provinces.get(options1).getId() == 1 || provinces.get(options1).getId() == 18
                        || provinces.get(options1).getId() == 792 || provinces.get(options1).getId() == 2237
                        || counties.get(options1).get(option2).get(options3).getId() == 0) {
                    receiveAreaId = cities.get(options1).get(option2).getId();
                } else {
                    receiveAreaId = counties.get(options1).get(option2).get(options3).getId();
                }
                tvReceiveAreaName.setText(tx);
            }

        }).setTitleText("城市选择").setDividerColor(Color.parseColor("#333333")).setTextColorCenter(Color.parseColor("#333333")).setContentTextSize(20).setSelectOptions(1, 1).setSubmitText("确定").setCancelText("取消").setTitleText("城市选择").setSubCalSize(16).setTitleSize(20).setTitleColor(Color.BLACK).setSubmitColor(Color.parseColor("#888888")).setCancelColor(Color.parseColor("#888888")).setContentTextSize(18).isCenterLabel(true).setCyclic(false, false, false).setSelectOptions(1, 1, 1).setOutSideCancelable(false)
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(false)
                .build();

        // A new picker is built and given the three aligned lists on every click.
        pvOptions.setPicker(provinces, cities, counties);//三级选择器
        pvOptions.show();
    }


    /**
     * 返回地址信息
     */
    @Override
    public void getAreaJsSuccess(List<AllAreaBean> data) {
        initAddressData(data);
        // The received area list is stored as JSON under the "area_js:" key; this screen only
        // writes that value and never reads it.
        UserUtils.getInstance().setString("area_js:", new Gson().toJson(data));
    }

    @Override
    public void insertRegularRunningLineSuccess() {
        // Posts LinesEvent to its subscribers before closing; the delete callback below does the
        // same.
        EventBus.getDefault().post(new LinesEvent());
        finish();
    }

    @Override
    public void deleteRegularRunningLineSuccess() {
        EventBus.getDefault().post(new LinesEvent());
        finish();
    }
}
