/*
 * Shows a truck route on an AMap map from the device's current position to a destination passed in
 * through the Intent, and can hand that destination to an installed external map app for
 * turn-by-turn navigation. initView reads the destination extras and starts a single location
 * request. onLocationChanged stores the fix as the start point, creates the RouteSearch, places
 * markers and calls searchRouteResult. The asynchronous answer arrives in onTruckRouteSearched,
 * which draws the first path and fills in distance and duration. Vehicle fields (axles, height,
 * width, weight, plate) feed the truck query and are set in getCarInfoSuccess, which then starts
 * location again.
 */
package com.calbevik.driver.modules.order.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.order.bean.CarInfoBean;
import com.calbevik.driver.modules.order.contract.CarInfoContract;
import com.calbevik.driver.modules.order.presenter.CarInfoPresenter;
import com.calbevik.driver.utils.AMapUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TruckMyRouteColorfulOverLay;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanActivity extends BaseActivity<CarInfoPresenter> implements CarInfoContract.View, RouteSearch.OnTruckRouteSearchListener, AMapLocationListener {

    @BindView(R.id.vehicle_track_iv_return)
    ImageView ivReturn;
    @BindView(R.id.vehicle_track_et_start)
    TextView tvStartAddress;
    @BindView(R.id.vehicle_track_et_end)
    TextView tvEndAddress;
    @BindView(R.id.vehicle_track_tv_diatance)
    TextView tvDiatance;
    @BindView(R.id.vehicle_track_tv_time)
    TextView tvTime;
    @BindView(R.id.vehicle_track_btn_navigation)
    Button btnStartNavigation;
    /**
     * Not bound by ButterKnife but looked up in initView; every lifecycle callback below forwards
     * to it, which the MapView needs in order to render and release its resources.
     */
    MapView mapView;
    private AMap aMap;
    private Context mContext;

    private RouteSearch mRouteSearch;
    private TruckRouteRestult truckRouteResult;

    private LatLonPoint mStartPoint;//起点，
    private LatLonPoint mEndPoint;//终点
    private String mStartAddress;// 起点
    private String mEndAddress;//终点
    private double mEndLatitude;//终点经纬度
    private double mEndLongitude;
    private long mCarTruckWeight;//货车吨位
    private float mCarHight;//货车车高
    private float mCarWidth;//货车车宽
    private int mCarAxis;//货车轴数
    private String mCarNumber;//货车车牌号
    private long mCarId;
    private int back;

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private ProgressDialog progDialog = null;

    /**
     * Set only after a route has been drawn; from then on searchRouteResult returns at once, so
     * later fixes or calls do not search or redraw again.
     */
    private boolean isSuccess = false;//是否查询到数据

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_track;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        mapView = findViewById(R.id.vehicle_track_mapView);
        // The MapView must receive onCreate with the saved state before getMap is called on it.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();

        }
        // Missing extras fall back to -1 for ids and 0 for coordinates, so mEndPoint is never null
        // here; without coordinates it becomes (0, 0).
        mCarId = getIntent().getLongExtra("order_carid", -1);
        mEndAddress = getIntent().getStringExtra("order_destination");
        mEndLatitude = getIntent().getDoubleExtra("order_latitude", 0);
        mEndLongitude = getIntent().getDoubleExtra("order_longitude", 0);
        mEndPoint = new LatLonPoint(mEndLatitude, mEndLongitude);
        // Only the value 1 changes the return button's behaviour (see onViewClicked); -1 and any
        // other value just finish the activity.
        back = getIntent().getIntExtra("intent_back", -1);//判断是否是从接单页面进来的
        if (!StringUtils.isEmpty(mEndAddress)) {
            tvEndAddress.setText(mEndAddress);
        }
        initLocation();

    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        try {
            // Creation is wrapped because the constructor can throw; the exception is only
            // printed.
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationOption = getDefaultOption();
        //设置定位参数
        mlocationClient.setLocationListener(this);
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Configures a single high-accuracy fix (setOnceLocation(true)) with reverse geocoding, a
        // 10000 ms network timeout and a 3000 ms interval.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(10000);//设置网络请求超时时间
        mOption.setInterval(3000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so it applies to every option object in the process, not
        // just mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * 设置起点、终点Marker
     */
    private void setfromandtoMarker() {
        // Called only from onLocationChanged, after mStartPoint has been set, so neither point is
        // null when converted.
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_route_start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_route_nav)));
    }

    /**
     * 开始搜索路径规划方案
     *
     * @param routeType 路线类型
     */
    public void searchRouteResult(int routeType) {
        if (isSuccess) {
            return;
        }
        // Without a fix there is no origin, so the user is told to retry and no search starts.
        if (mStartPoint == null) {
            ToastUtil.show("定位中，稍后再试...", mContext);
            return;
        }
        if (mEndPoint == null) {
            ToastUtil.show("终点未设置", mContext);
        }
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        // For a non-empty plate the first character is sent as the province and the rest as the
        // number; a seven-character plate gives a one-character province and a six-character
        // number.
        if (!StringUtils.isEmpty(mCarNumber)) {//将车牌省份和车牌号赋到FromAndTo中
            fromAndTo.setPlateProvince(mCarNumber.substring(0, 1));
            fromAndTo.setPlateNumber(mCarNumber.substring(1, mCarNumber.length()));
        }
        RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo, routeType, null,
                4);
        query.setTruckSize(4);//设置车辆规格
        query.setTruckAxis(mCarAxis);//设置货车轴数
        query.setTruckHeight(mCarHight);//设置货车高度
        query.setTruckWidth(mCarWidth);//设置货车宽度
        query.setTruckLoad(45);//设置货车载重
        // Axle count, height, width and weight stay at their default of zero unless
        // getCarInfoSuccess has run.
        query.setTruckWeight(mCarTruckWeight);//设置车辆总重
        // Asynchronous: the spinner shown above stays up until onTruckRouteSearched dismisses it.
        mRouteSearch.calculateTruckRouteAsyn(query);
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // The dialog is built once and reused on later searches.
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setIndeterminate(false);
            progDialog.setCancelable(true);
            progDialog.setMessage("正在搜索");
        }
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops and releases the location client after the map, so no further fixes reach a
        // destroyed activity.
        destroyLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onTruckRouteSearched(TruckRouteRestult truckRouteResult, int errorCode) {

        M.log("线路规划结果~", errorCode + " ~~~");
        // The spinner is dismissed for every result, errors included.
        dissmissProgressDialog();
        // Only code 1000 with a non-empty path list draws anything; otherwise the screen is left
        // unchanged and isSuccess stays false, so a later call can search again.
        if (errorCode == 1000) {
            if (truckRouteResult != null) {
                if (truckRouteResult.getPaths() != null) {
                    if (truckRouteResult.getPaths().size() > 0) {
                        this.truckRouteResult = truckRouteResult;
                        final TruckPath truckPath = this.truckRouteResult.getPaths().get(0);
                        if (truckPath == null) {
                            return;
                        }
                        // Clearing also removes the two markers from setfromandtoMarker; the
                        // overlay draws its own start and end from the result's positions.
                        aMap.clear();// 清理地图上的所有覆盖物
                        TruckMyRouteColorfulOverLay routeOverlay = new TruckMyRouteColorfulOverLay(
                                this, aMap, truckPath,
                                this.truckRouteResult.getStartPos(),
                                this.truckRouteResult.getTargetPos(), null);
                        // Removing first keeps a repeated draw from stacking a second copy of the
                        // overlay.
                        routeOverlay.removeFromMap();
                        routeOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                        routeOverlay.addToMap();
                        routeOverlay.zoomToSpan();
                        routeOverlay.setRouteWidth(8);
                        // Distance arrives in metres and is divided by 1000.0f, so 12345 is shown
                        // as 12.345km.
                        tvDiatance.setText("全程" + truckPath.getDistance() / 1000.0f + "km，" + "预计");
                        tvTime.setText(toHmsStyle(truckPath.getDuration()));
                        isSuccess = true;
                    }
                }
            }
        }
    }

    /**
     * 将秒数转换为“时分秒”格式
     *
     * @param time 秒数
     * @return java.lang.String
     */
    public static String toHmsStyle(long time) {
        // Examples: 3725 gives 1时2分5秒, 125 gives 2分5秒, 0 gives 0秒. Hours are not wrapped, so
        // 90000 (25 h) gives 25时0分0秒.
        long hour = time / (60 * 60L);
        long minute = time % (60 * 60L) / 60;
        long second = time % 60;
        // Leading zero units are dropped but inner zeros are kept, so 3605 gives 1时0分5秒.
        if (hour > 0) {
            return hour + "时" + minute + "分" + second + "秒";
        }
        if (minute > 0) {
            return minute + "分" + second + "秒";
        }
        return second + "秒";
    }

    @OnClick({R.id.vehicle_track_btn_navigation, R.id.vehicle_track_iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vehicle_track_btn_navigation:
                //开启检测，唤起三方地图
                toAppNavigation();
                break;
            case R.id.vehicle_track_iv_return:
                // When the screen was opened with intent_back 1, every MainActivity instance is
                // cleared and a new one is opened with current_item 1; the activity finishes in
                // every case.
                if (back == 1) {
                    ActivityStackManager.getInstance().killAllActivity(MainActivity.class);
                    startActivity(new Intent(this, MainActivity.class).putExtra("current_item", 1));
                }
                finish();
                break;
        }
    }

    /**
     * 唤起第三方app导航
     *
     */
    private void toAppNavigation() {

        // Three map app packages are checked in a fixed order and the first one installed is
        // launched; each URI carries the destination latitude and longitude and the address
        // encoded with Uri.encode.
        if (isAvilible(this, "com.baidu.BaiduMap")) {
            ToastUtil.show("即将用百度地图打开导航", this);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    android.net.Uri.parse("baidumap://map/direction?destination=latlng:"
                            + mEndLatitude + "," + mEndLongitude + "|name:" +
                            Uri.encode(mEndAddress) + "&mode=driving"));
            startActivity(intent); // 启动调用
        } else if (isAvilible(this, "com.autonavi.minimap")) {//判断是否安装高德地图客户端
            ToastUtil.show("即将用高德地图打开导航", this);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("amapuri://route/plan/?dlat=" + mEndLatitude
                            + "&dlon=" + mEndLongitude
                            + "&dname=" + Uri.encode(mEndAddress)
                            + "&dev=0&t=0"));
            startActivity(intent);
        } else if (isAvilible(this, "com.tencent.map")) {
            ToastUtil.show("即将用腾讯地图打开导航", this);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    android.net.Uri.parse("qqmap://map/routeplan?type=drive&tocoord="
                            + mEndLatitude + "," + mEndLongitude + "&to="
                            + Uri.encode(mEndAddress) + "&type=drive"));
            startActivity(intent); // 启动调用
        } else {
            //如果未安装则提示安装第三方地图
            ToastUtil.show("请安装第三方地图方可导航", this);
            return;
        }
    }

    //判断是否安装了第三方的客户端
    private boolean isAvilible(Context context, String packageName) {
        // Gathers the name of every installed package and checks for an exact match; a null list
        // gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * 定位结果回调
     *
     * @param amapLocation 位置信息类
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 marks a usable fix; any other code, or a null location, leaves
            // the start point unset and no search starts.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType(); //获取当前定位结果来源
                amapLocation.getLatitude(); //获取纬度
                amapLocation.getLongitude(); //获取经度
                amapLocation.getAccuracy(); //获取精度信息
                ToastUtil.logE("定位获取经纬度", "Latitude" + amapLocation.getLatitude() + ", Longitud:" + amapLocation.getLongitude());
                // Each fix replaces the start point and builds a new RouteSearch with this
                // activity as its listener before the markers are placed and the search runs with
                // route type 1.
                mStartPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                try {
                    mRouteSearch = new RouteSearch(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mRouteSearch.setOnTruckRouteSearchListener(this);
                setfromandtoMarker();
                searchRouteResult(1);
            }
        }
    }

    @Override
    public void getCarInfoSuccess(CarInfoBean.DataBean dataBean) {
        // The vehicle values arrive as strings; a non-numeric one throws NumberFormatException
        // before location is started.
        mCarAxis = Integer.valueOf(dataBean.getAxleNumber());//设置货车轴数
        mCarTruckWeight = Integer.valueOf(dataBean.getCapacityTonnage()).intValue();//车辆自身吨位
        mCarHight = Float.valueOf(dataBean.getHeight());//车高
        mCarWidth = Float.valueOf(dataBean.getWidth());//车宽
        if (!StringUtils.isEmpty(dataBean.getPlateNumber())) {
            mCarNumber = dataBean.getPlateNumber();//车牌号
        }
        // Location is started after the vehicle data is stored, so a search triggered by the new
        // fix includes the truck dimensions and plate.
        initLocation();
    }

    @Override
    public void getCarInfoFailure() {
        // On failure, location still starts, and the route search runs with the vehicle values
        // left at zero and no plate.
        initLocation();
    }
}
