/*
 * Shows a map centred on the driver's position, with price markers for nearby fuel stations.
 * initView hands the MapView the activity lifecycle, starting with onCreate here; onResume,
 * onPause, onSaveInstanceState and onDestroy are forwarded below. It then requests location
 * permission. Once a fix arrives, the camera animates to it and the presenter is asked for
 * stations around that point. getListSuccess turns each returned station into a marker whose icon
 * is an inflated view showing that station's lowest price.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.LocationManager;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.modules.oilgas.contract.MapFindOilContract;
import com.calbevik.driver.modules.oilgas.presenter.MapFindOilPresenter;
import com.calbevik.hfdlib.M;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找油
 */
public class MapFindOilActivity extends BaseActivity<MapFindOilPresenter> implements MapFindOilContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mapView)
    MapView mapView;
    private AMap mAMap;
    private int mOilNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // MapView needs the activity's lifecycle calls, and onCreate must reach it before getMap
        // is used.
        mapView.onCreate(savedInstanceState);
        tvTitle.setText("地图找油");

        mOilNo = getIntent().getIntExtra("intent_oil_no", 0);


        mAMap = mapView.getMap();
        initLocation();

        UiSettings settings = mAMap.getUiSettings();
        //显示缩放按钮
        settings.setZoomControlsEnabled(true);
        settings.setZoomPosition(1);
        settings.setCompassEnabled(true);
        settings.setScaleControlsEnabled(true);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_return, R.id.btn_route_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_route_plan://路径规划
                startActivity(new Intent(MapFindOilActivity.this, SearchPathPlanActivity.class));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    private void initLocation() {

        // The location request runs only inside the permission callback; the loading indicator
        // covers the wait and is hidden whether or not a fix was obtained.
        M.getPermission(MapFindOilActivity.this, () -> {

            showLoading();
            LocationManager.getInstance().getLocation(this, (locationStatusSuccess, location) -> {
                hideLoading();
                // When no fix is obtained nothing further happens: the camera does not move and no
                // stations are requested.
                if (locationStatusSuccess) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                            .target(new LatLng(location.getLatitude(), location.getLongitude()))
                            .zoom(13)
                            .build());
                    mAMap.animateCamera(mCameraUpdate);

                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // Stations are requested around the same coordinates the camera was moved to.
                    mPresenter.getList(latitude, longitude, 50, true);
                }


            });

        }, true, M.permissionLocation);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void getListSuccess(List<OilStationBean> list) {
        // A null or empty list adds no markers and leaves the map as it is.
        if (list != null && list.size() > 0) {
            ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MarkerOptions options = new MarkerOptions();
                LatLng latLng = new LatLng(list.get(i).getGasAddressLatitude(), list.get(i).getGasAddressLongitude());
                String price = "¥" + list.get(i).getMinPrice();
                options.position(latLng);
                options.draggable(true);


                // Each marker icon is rendered from a freshly inflated layout, so the price text
                // is fixed into the bitmap when the marker is built.
                View view = LayoutInflater.from(this).inflate(R.layout.item_map_mark, null);
                TextView tvPrice = view.findViewById(R.id.tv_price);
                LinearLayout linearLayout = view.findViewById(R.id.ll_map);
                tvPrice.setText(price);
                options.icon(BitmapDescriptorFactory.fromView(view));

                options.setFlat(true);
                // The info window is disabled because the price is already shown on the icon
                // itself.
                options.infoWindowEnable(false);

                markerOptions.add(options);

                // Returning true marks the marker click as handled, so the map's default reaction
                // to a marker tap does not run.
                mAMap.setOnMarkerClickListener(marker -> {
                    return true;
                });

            }
            // All markers are added in one call, and true asks the map to move the camera so the
            // added markers are shown.
            mAMap.addMarkers(markerOptions, true);
        }


    }
}
