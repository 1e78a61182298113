/*
 * Shows one fuel station's details. initView reads the station id, distance, oil number and third
 * type from the launching Intent. initData passes those same values to the presenter. The
 * presenter answers through getOilStationInfoSuccess, which stores the returned bean and its
 * coordinates and fills the header views and the oil-info list. Navigation and the add-oil screen
 * then reuse that stored bean.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.oilgas.adapter.OilInfoAdapter;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.modules.oilgas.contract.OilStationDetailContract;
import com.calbevik.driver.modules.oilgas.presenter.OilStationDetailPresenter;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.views.RoundCornerImageView;
import com.calbevik.hfdlib.CommonUtils2;

import java.util.ArrayList;

/**
 * 油站详情
 */
public class OilStationDetailActivity extends BaseActivity<OilStationDetailPresenter> implements OilStationDetailContract.View {

    /**
     * OilStationDetailActivity_ViewBinding assigns these fields directly from the same package, so
     * they must stay non-private and keep their declared types.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_oil_station_img)
    RoundCornerImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_oil_type)
    TextView tvOilType;
    @BindView(R.id.tv_oil_price)
    TextView tvOilPrice;
    @BindView(R.id.tv_gas_type)
    TextView tvGasType;
    @BindView(R.id.tv_gas_price)
    TextView tvGasPrice;
    @BindView(R.id.ll_oil)
    LinearLayout llOil;
    @BindView(R.id.ll_gas)
    LinearLayout llGas;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * These fields stay at their defaults, null or 0, until getOilStationInfoSuccess runs.
     */
    private String mName;
    private String mAddress;
    private double mLatitude;
    private double mLongitude;
    private double mDistance;
    private double mAmount;
    private String mGasId;
    private int mOilNo;
    private OilStationBean mBean;
    private int mThirdType;


    private OilInfoAdapter mOilInfoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_station_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("油站详情");
        // Missing extras become null for the id, 0 for distance, and -1 for the third type and oil
        // number. These values go unchanged into the presenter call in initData.
        mGasId = getIntent().getStringExtra("intent_gas_id");
        mDistance = getIntent().getDoubleExtra("intent_distance", 0);
        mThirdType = getIntent().getIntExtra("intent_oil_third_type", -1);
        mOilNo = getIntent().getIntExtra("intent_oil_no", -1);
        // The adapter starts with an empty list, and rows appear only after a successful load
        // replaces its data.
        mOilInfoAdapter = new OilInfoAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mOilInfoAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The final true is passed through to the presenter as-is.
        mPresenter.getOilStationInfo(mGasId, mOilNo, mThirdType, true);
    }

    @OnClick({R.id.iv_return, R.id.ll_nav, R.id.tv_add_oil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_nav:
                // Before the station has loaded, the coordinates are still 0 and the address is
                // null. The tap is therefore ignored rather than starting navigation to 0,0.
                if (mBean == null) {
                    break;
                }
                CommonUtils2.toMapAppNavigation(this, mLatitude, mLongitude, mAddress);
                break;
            case R.id.tv_add_oil:
                // Forwards the distance from the launching Intent together with the bean from the
                // last successful load. If no load has succeeded yet, mBean is still null when it
                // is passed.
                startActivity(new Intent(this, AddOilActivity.class)
                        .putExtra("intent_distance", mDistance)
                        .putExtra("intent_object", mBean));
                break;
        }
    }


    @Override
    public void getOilStationInfoSuccess(OilStationBean bean) {
        mBean = bean;
        // Navigation reads these coordinates later, not the bean.
        mLatitude = bean.getGasAddressLatitude();
        mLongitude = bean.getGasAddressLongitude();
        mAmount = bean.getOilAmout();
        // The logo is loaded at its original size and becomes tappable for a popup only when its
        // URL is non-empty. Otherwise the view keeps its layout default and gets no listener.
        if (StringUtils.isNotEmpty(bean.getGasLogoBig())) {
            Glide.with(this).load(bean.getGasLogoBig()).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivLogo);
            ivLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageUtils.showImageViewPopup(OilStationDetailActivity.this, ivLogo, bean.getGasLogoBig());
                }
            });
        }
        // Empty strings leave the previous text and fields untouched. For example, an empty
        // address keeps mAddress null, and navigation then receives null as the label.
        if (StringUtils.isNotEmpty(bean.getGasName())) {
            tvName.setText(bean.getGasName());
            mName = bean.getGasName();
        }
        if (StringUtils.isNotEmpty(bean.getGasAddress())) {
            tvAddress.setText(bean.getGasAddress());
            mAddress = bean.getGasAddress();
        }
        if (StringUtils.isNotEmpty(bean.getOilTypeName())) {
            // The text joins the oil name directly to the type name with no separator. It is set
            // only when the type name is non-empty.
            tvOilType.setText(bean.getOilName() + bean.getOilTypeName());
        }
        tvOilPrice.setText(DecimalUtils.format("¥", bean.getPriceYfq()));
        // A null or empty list leaves the adapter's current rows in place rather than clearing
        // them.
        if (bean.getList() != null && bean.getList().size() > 0) {
            mOilInfoAdapter.setNewData(bean.getList());
        }
    }
}
