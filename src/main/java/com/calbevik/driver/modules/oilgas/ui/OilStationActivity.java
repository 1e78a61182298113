/*
 * Shows a pageable list of gas stations and lets the driver narrow it with four filter tabs, a
 * search box and a switch between nearby distance and province. Each tab opens one shared option
 * grid; its options are fetched once through the presenter, cached in their own field and reused
 * later with selections cleared. A pick arrives in getInfo, which updates a filter field, relabels
 * the tab and hides the grid; autoRefresh then fires onRefresh, which sends every filter, the
 * search text and the driver position to refreshList. Results come back to getListSuccess or
 * getListFailed, and load-more pages are appended. Brands are multi-select and only apply on the
 * confirm button.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.LocationManager;
import com.calbevik.driver.modules.main.bean.ConditionBean;
import com.calbevik.driver.modules.oilgas.adapter.ConditionAdapter;
import com.calbevik.driver.modules.oilgas.adapter.OilStationAdapter;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.modules.oilgas.contract.OilStationContract;
import com.calbevik.driver.modules.oilgas.presenter.OilStationPresenter;
import com.calbevik.driver.modules.self.adapter.ProvincesAdapter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.views.ClearEditText;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.SDDrawableRadioButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the click target of the condition grid, so list results,
 * option lists and user picks all come back here and update the shared filter fields.
 */
public class OilStationActivity extends BaseActivity<OilStationPresenter> implements OilStationContract.View, ConditionAdapter.OnClickItemInter, ProvincesAdapter.OnClickItemInter {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_option)
    TextView tvMyOrder;
    @BindView(R.id.recyclerview_conditions)
    RecyclerView reConditions;
    @BindView(R.id.ll_brand)
    SDDrawableRadioButton rbBrand;
    @BindView(R.id.ll_distance)
    SDDrawableRadioButton rbDistance;
    @BindView(R.id.ll_distance_price)
    SDDrawableRadioButton rbDistancePrice;
    @BindView(R.id.ll_oil_type)
    SDDrawableRadioButton rbOilType;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView rvContent;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.v_mask)
    View vMask;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_nearby_city)
    LinearLayout llNearbyCity;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.ll_cancel_sure)
    LinearLayout llCancelSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private OilStationAdapter mOilStationAdapter;
    /**
     * Says which condition panel is open: 1 distance, 2 oil type, 3 sort order, 4 brand, 5
     * province. getInfo branches on it, and getCodeNameSuccess shows a reply only when it matches.
     */
    private int mType = -1;
    /**
     * The panel whose condition list was requested last through getCodeName.
     */
    private int mCodeNameType = -1;
    private List<OilStationBean> mList = new ArrayList<>();
    private ConditionAdapter mConditionAdapter;
    /**
     * Option caches, one per panel. Empty means not fetched yet, so opening that panel asks the
     * presenter. getCodeNameSuccess replaces them whole, and the province cache comes from
     * getPrivincesSuccess.
     */
    private List<ConditionBean> mDistinceList = new ArrayList<>();
    private List<ConditionBean> mOilTypeList = new ArrayList<>();
    private List<ConditionBean> mSortList = new ArrayList<>();
    private List<ConditionBean> mBrandList = new ArrayList<>();
    private List<ConditionBean> mProvinceCityList = new ArrayList<>();
    /**
     * Brand codes sent with each refresh. A lone -1 marks the state where no brand is chosen; it
     * is set at start and on cancel. Opening the brand tab empties the list, so picks build up
     * from nothing until confirm.
     */
    private ArrayList<Integer> mBrands = new ArrayList<>();
    /**
     * Radius and sort code sent on refresh, holding these starting values until a pick replaces
     * them. distince becomes 0 when a province is picked and provinceCode becomes 0 when a
     * distance is picked, so only one of the two is in force.
     */
    private int distince = 50;
    private int sort = 1;
    private int gasType;//油站品牌-过滤单个
    /**
     * Last picked code and name from getInfo; requests read the filter fields instead.
     */
    private int mConditionCode;
    private String mConditionName;
    private int provinceCode;

    private double driverLatitude;  //司机定位点
    private double driverLongitude;
    private String gasNameAndGasAddress;
    private int oilNo = 16;//油品种类

    @OnClick({R.id.iv_return, R.id.tv_search, R.id.tv_option, R.id.tv_nearby, R.id.tv_city, R.id.tv_cancel, R.id.v_mask, R.id.tv_sure, R.id.iv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_map:
                startActivity(new Intent(this, MapFindOilActivity.class).putExtra("intent_oil_no", oilNo));
                break;
            case R.id.tv_search:
                // The trimmed text is also reread in onRefresh; an empty box sends an empty
                // string.
                gasNameAndGasAddress = etSearch.getText().toString().trim();
                smartRefreshLayout.autoRefresh();
                break;
            case R.id.tv_option:
                startActivity(new Intent(this, OilOrderActivity.class));
                break;
            // Switches the open distance panel to the nearby list. mType 1 makes the next pick set
            // the radius and clear the province.
            case R.id.tv_nearby:
                llCancelSure.setVisibility(View.GONE);
                tvNearby.setTextColor(getResources().getColor(R.color.base_color_enter));
                tvCity.setTextColor(getResources().getColor(R.color.text_address_name));
                if (mDistinceList.size() == 0) {
                    mCodeNameType = 1;
                    mPresenter.getCodeName("OIL_DISTIN", true);
                } else {
                    for (int i = 0; i < mDistinceList.size(); i++) {
                        mDistinceList.get(i).setSelected(false);
                    }
                    mConditionAdapter.setNewData(mDistinceList);
                }
                mType = 1;
                break;
            case R.id.tv_city:
                llCancelSure.setVisibility(View.GONE);
                tvCity.setTextColor(getResources().getColor(R.color.base_color_enter));
                tvNearby.setTextColor(getResources().getColor(R.color.text_address_name));
                // The province cache is normally filled already, because initData requests it at
                // start.
                if (mProvinceCityList.size() == 0) {
                    mPresenter.getPrivinces(true);
                } else {
                    for (int i = 0; i < mProvinceCityList.size(); i++) {
                        mProvinceCityList.get(i).setSelected(false);
                    }
                    mConditionAdapter.setNewData(mProvinceCityList);
                }
                // Marks the grid as the province panel, so the pick goes to case 5 of getInfo.
                mType = 5;
                break;
            case R.id.tv_sure:
                //哪个选中，重置为未点击状态
                if (mBrands.size() == 0) {
                    ToastUtil.showError("请选择至少一种品牌", this);
                    return;
                } else if (mBrands.size() == 1) {
                    if (mBrands.get(0) == -1) {
                        ToastUtil.showError("请选择至少一种品牌", this);
                        return;
                    } else {
                        partBrands();
                    }
                } else {
                    partBrands();
                }
                resetChecked();
                break;
            // Puts back the -1 marker, hides everything and unchecks the tab without reloading, so
            // the list keeps its current results.
            case R.id.tv_cancel:
                mBrands.clear();
                mBrands.add(-1);
                reConditions.setVisibility(View.GONE);
                llCancelSure.setVisibility(View.GONE);
                llNearbyCity.setVisibility(View.GONE);
                vMask.setVisibility(View.GONE);
                resetChecked();
                break;
            // Tapping the dimmed mask closes the open panel without applying anything.
            case R.id.v_mask:
                reConditions.setVisibility(View.GONE);
                llCancelSure.setVisibility(View.GONE);
                llNearbyCity.setVisibility(View.GONE);
                vMask.setVisibility(View.GONE);
                resetChecked();
                break;
            default:
                break;

        }
    }

    /**
     * Unchecks the tab that opened the current panel, so that tapping the same tab later changes
     * the group's checked state again and reopens it. Does nothing before any tab has been tapped.
     */
    private void resetChecked() {
        if (nowSelectBtn != null) {
            nowSelectBtn.setChecked(false);
        }
    }
    /**
     * Labels the brand tab as a partial choice and reloads with the codes collected in mBrands.
     */
    private void partBrands( ) {
        rbBrand.setText("部分品牌");
        afterChooseRefresh();
        llCancelSure.setVisibility(View.GONE);
    }

    /**
     * The tab whose panel is open; the radio group listener sets it.
     */
    private SDDrawableRadioButton nowSelectBtn = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Dims the mask to alpha 99 of 255, so the list stays visible behind an open panel.
        vMask.getBackground().setAlpha(99);
        loadLocation();
        etSearch.setHint("请输入油站名、油站地址进行搜索");
        tvTitle.setText("油站列表");
        tvMyOrder.setVisibility(View.VISIBLE);
        tvMyOrder.setText("我的订单");
        reConditions.setVisibility(View.GONE);
        llNearbyCity.setVisibility(View.GONE);
        // The -1 marker is in place from the start, so confirm refuses an untouched selection.
        mBrands.add(-1);

        //条件选择
        mConditionAdapter = new ConditionAdapter(new ArrayList<>());
        // Options are laid out four per row.
        reConditions.setLayoutManager(new GridLayoutManager(this, 4));
        reConditions.setAdapter(mConditionAdapter);
        mConditionAdapter.setOnClickItemInter(this);

        //油站列表
        mOilStationAdapter = new OilStationAdapter(mList, oilNo);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(mOilStationAdapter);

        setSmart(smartRefreshLayout);

    }

    @Override
    protected void initListener() {
        //下拉刷新、上拉加载更多
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes no filters, so the next page depends on what the presenter kept
                // from the last refreshList call.
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rereads the box on every refresh, including those fired by autoRefresh after a
                // pick, so typed text applies even without tapping search.
                gasNameAndGasAddress = etSearch.getText().toString().trim();
                mPresenter.refreshList(distince, driverLatitude, driverLongitude, provinceCode, oilNo, sort, gasNameAndGasAddress, mBrands, false);
            }

        });

        rgGroup.setOnCheckedChangeListener((group, checkedId) -> {
            //只响应手势点击，忽略代码触发的选中变化
            if (!findViewById(checkedId).isPressed()) {
                return;
            }
            // Every tab dims the list behind the grid; the mask, cancel and picks hide it again.
            vMask.setVisibility(View.VISIBLE);
            switch (checkedId) {
                case R.id.ll_brand:
                    nowSelectBtn = rbBrand;
                    llNearbyCity.setVisibility(View.GONE);
                    reConditions.setVisibility(View.VISIBLE);
                    llCancelSure.setVisibility(View.VISIBLE);
                    // Empties the selection on open, so confirm only counts brands picked since
                    // this panel opened.
                    mBrands.clear();
                    if (mBrandList.size() == 0) {
                        mCodeNameType = 4;
                        mPresenter.getCodeName("OIL_BRAND", false);
                    } else {
                        for (int i = 0; i < mBrandList.size(); i++) {
                            mBrandList.get(i).setSelected(false);
                        }
                        mConditionAdapter.setNewData(mBrandList);
                    }
                    mType = 4;
                    break;
                case R.id.ll_distance:
                    nowSelectBtn = rbDistance;
                    reConditions.setVisibility(View.VISIBLE);
                    // Only the distance tab shows the nearby/city row, and it always opens on the
                    // nearby list, whatever was picked last.
                    llNearbyCity.setVisibility(View.VISIBLE);
                    llCancelSure.setVisibility(View.GONE);
                    tvNearby.setTextColor(getResources().getColor(R.color.base_color_enter));
                    tvCity.setTextColor(getResources().getColor(R.color.text_address_name));

                    if (mDistinceList.size() == 0) {
                        mCodeNameType = 1;
                        mPresenter.getCodeName("OIL_DISTIN", false);
                    } else {
                        for (int i = 0; i < mDistinceList.size(); i++) {
                            mDistinceList.get(i).setSelected(false);
                        }
                        mConditionAdapter.setNewData(mDistinceList);
                    }
                    mType = 1;
                    break;
                case R.id.ll_distance_price:
                    nowSelectBtn = rbDistancePrice;
                    llNearbyCity.setVisibility(View.GONE);
                    llCancelSure.setVisibility(View.GONE);
                    reConditions.setVisibility(View.VISIBLE);
                    if (mSortList.size() == 0) {
                        mCodeNameType = 3;
                        mPresenter.getCodeName("OIL_ORDER_TYPE", false);
                    } else {
                        for (int i = 0; i < mSortList.size(); i++) {
                            mSortList.get(i).setSelected(false);
                        }
                        mConditionAdapter.setNewData(mSortList);
                    }
                    mType = 3;
                    break;
                case R.id.ll_oil_type:
                    nowSelectBtn = rbOilType;
                    llNearbyCity.setVisibility(View.GONE);
                    llCancelSure.setVisibility(View.GONE);
                    reConditions.setVisibility(View.VISIBLE);
                    if (mOilTypeList.size() == 0) {
                        mCodeNameType = 2;
                        mPresenter.getCodeName("OIL_NO", false);
                    } else {
                        for (int i = 0; i < mOilTypeList.size(); i++) {
                            mOilTypeList.get(i).setSelected(false);
                        }
                        mConditionAdapter.setNewData(mOilTypeList);
                    }
                    mType = 2;
                    break;
            }

        });
    }

    @Override
    protected void initData() {
        // Provinces are requested up front so the city switch usually finds them cached; the first
        // page then loads with the starting filters.
        mPresenter.getPrivinces(true);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_station;
    }

    @Override
    public void getListSuccess(List<OilStationBean> list, boolean isRefresh, boolean isLastPage) {
        // A refresh replaces the rows and a load-more appends to them. After either, the adapter
        // gets the current oilNo so it matches the oil type picked.
        if (isRefresh) {
            mOilStationAdapter.replaceData(list);
        } else {
            mOilStationAdapter.addData(list);
        }
        mOilStationAdapter.setOilNo(oilNo);
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isLastPage);
    }
    @Override
    public void getListFailed(boolean isRefresh) {
        // Ends whichever animation was running and marks it failed; the rows already shown stay.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getCodeNameSuccess(List<ConditionBean> mBrandList) {
        // The result goes into whichever cache matches mCodeNameType, the list requested last,
        // and is shown only if that panel is still open. A null or empty reply leaves the caches and the grid
        // unchanged, and the next open of that tab asks again.
        if (mBrandList != null && mBrandList.size() > 0) {
            switch (mCodeNameType) {
                case 1:
                    mDistinceList = mBrandList;
                    break;
                case 2:
                    mOilTypeList = mBrandList;
                    break;
                case 3:
                    mSortList = mBrandList;
                    break;
                case 4:
                    this.mBrandList = mBrandList;
                    break;
            }
            if (mType == mCodeNameType) {
                mConditionAdapter.setNewData(mBrandList);
                mConditionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getPrivincesSuccess(List<ConditionBean> mProvinceCityList) {
        // Replaces the province cache and pushes it into the grid even when another panel, or
        // none, is open; with mType 5 it is the list being shown.
        this.mProvinceCityList = mProvinceCityList;
        mConditionAdapter.setNewData(mProvinceCityList);
    }

    @Override
    public void getInfo(int mConditionCode, String mConditionName) {
        this.mConditionCode = mConditionCode;
        this.mConditionName = mConditionName;
        // Applies a pick according to the open panel in mType. For distance, oil type, sort and
        // province it unchecks the tab, relabels it with the name and reloads at once.
        switch (mType) {
            case 1:
                resetChecked();
                rbDistance.setText(mConditionName);
                llNearbyCity.setVisibility(View.GONE);
                distince = mConditionCode;
                provinceCode = 0;
                afterChooseRefresh();
                break;
            case 2:  //油种
                resetChecked();
                rbOilType.setText(mConditionName);
                oilNo = mConditionCode;
                afterChooseRefresh();
                break;
            case 3:
                resetChecked();
                rbDistancePrice.setText(mConditionName);
                sort = mConditionCode;
                afterChooseRefresh();
                break;
            case 4:
                // Brands are multi-select: a pick only appends its code and waits for confirm.
                // Code -1 instead resets the list to the marker alone and reloads right away,
                // closing the panel.
                gasType = mConditionCode;
                if (gasType == -1) {
                    mBrands.clear();
                    mBrands.add(gasType);
                    afterChooseRefresh();
                    llNearbyCity.setVisibility(View.GONE);
                    llCancelSure.setVisibility(View.GONE);
                } else {
                    mBrands.add(gasType);
                }
                break;
            case 5:
                resetChecked();
                rbDistance.setText(mConditionName);
                llNearbyCity.setVisibility(View.GONE);
                // A province pick sends radius 0 with the province code, so the request carries
                // the province instead of a distance around the driver.
                distince = 0;
                provinceCode = mConditionCode;
                afterChooseRefresh();
                break;
        }
    }

    private void afterChooseRefresh() {
        // Closes the grid and mask; autoRefresh then runs onRefresh, which reads all current
        // filter fields.
        reConditions.setVisibility(View.GONE);
        vMask.setVisibility(View.GONE);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getProvinceInfo(int provinceCode, String name) {
        // Sets the province and relabels the distance tab but leaves distince as it was, unlike
        // case 5 of getInfo.
        this.provinceCode = provinceCode;
        rbDistance.setText(name);
        afterChooseRefresh();
    }


    private void loadLocation() {
        // Asks for location permission, then for the position. On success the coordinates are
        // stored and the list reloads so requests use the real position; on failure they keep
        // their 0.0 defaults and nothing reloads.
        M.getPermission(OilStationActivity.this, () -> {
            LocationManager.getInstance().getLocation(OilStationActivity.this, (success, location) -> {
                if (success) {
                    driverLatitude = location.getLatitude();
                    driverLongitude = location.getLongitude();
                    smartRefreshLayout.autoRefresh();
                }
            });
        }, true, M.permissionLocation);
    }

}
