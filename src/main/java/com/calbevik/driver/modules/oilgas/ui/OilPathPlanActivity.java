/*
 * Shows a truck route between a start and an end point passed in the launching intent, marks oil
 * stations near the start, and hands navigation to an installed map app. initView reads the
 * coordinates, drops start and end markers and sends an asynchronous truck route query. initData
 * asks the presenter for stations, which come back through getListSuccess. When the route answer
 * arrives, onTruckRouteSearched clears the map, re-adds the cached stations, draws the first path
 * and fills the distance and time labels. The map view is driven by the activity lifecycle
 * overrides, and stations are kept in mStationList so the redraw after clearing can restore them.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.modules.oilgas.contract.MapFindOilContract;
import com.calbevik.driver.modules.oilgas.presenter.MapFindOilPresenter;
import com.calbevik.driver.utils.AMapUtil;
import com.calbevik.driver.utils.TruckMyRouteColorfulOverLay;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航
 */
public class OilPathPlanActivity extends BaseActivity<MapFindOilPresenter> implements MapFindOilContract.View,RouteSearch.OnTruckRouteSearchListener, AMapLocationListener {

    /**
     * Not bound by annotation but looked up in initView, so it is null until initView runs; every
     * lifecycle override below forwards to it.
     */
    MapView mapView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vehicle_track_et_start)
    TextView tvStartAddress;//起点地址
    @BindView(R.id.vehicle_track_et_end)
    TextView tvEndAddress;//终点地址
    @BindView(R.id.vehicle_track_tv_diatance)
    TextView tvDiatance;//距离
    @BindView(R.id.vehicle_track_tv_time)
    TextView tvTime;//时间
    @BindView(R.id.vehicle_track_btn_navigation)
    Button btnStartNavigation;//要导航的控件


    private Context mContext;
    private AMap aMap;
    private RouteSearch mRouteSearch;
    private String mStartAddress,mEndAddress;
    /**
     * Each value comes from an intent extra with a default of 0.0, so a missing extra gives
     * coordinate zero rather than an error.
     */
    private double mEndLatitude,mEndLongitude,mStartLatitude,mstartLongitude;
    /**
     * Built in initView from the intent values, so after initView it is not null.
     */
    private LatLonPoint mStartPoint = null;//起点
    private LatLonPoint mEndPoint = null;//终点


    /**
     * Null until initLocation creates it; destroyLocation checks for null, so teardown works
     * whether or not location was started.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    private ProgressDialog progDialog = null;// 搜索时进度条

    /**
     * Set only when a route search returns at least one path.
     */
    private TruckRouteRestult truckRouteResult;

    /**
     * Cached by getListSuccess; onTruckRouteSearched re-applies it after aMap.clear() wipes all
     * markers, so stations loaded before the route answer reappear.
     */
    private List<OilStationBean> mStationList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_path_plan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mapView = findViewById(R.id.vehicle_track_mapView);
        // The MapView must receive the saved state before getMap() is used.
        mapView.onCreate(savedInstanceState);
        tvTitle.setText("路线规划");
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // These extra keys must match the ones the launching screen puts into the intent.
        mStartAddress = getIntent().getStringExtra("intent_start_address");
        mStartLatitude = getIntent().getDoubleExtra("intent_start_latitude",0.0);
        mstartLongitude = getIntent().getDoubleExtra("intent_start_longitude",0.0);
        mEndAddress = getIntent().getStringExtra("intent_end_address");
        mEndLatitude = getIntent().getDoubleExtra("intent_end_latitude",0.0);
        mEndLongitude = getIntent().getDoubleExtra("intent_end_longitude",0.0);
        mStartPoint = new LatLonPoint(mStartLatitude, mstartLongitude);
        mEndPoint = new LatLonPoint(mEndLatitude, mEndLongitude);

        tvStartAddress.setText(mStartAddress);
        tvEndAddress.setText(mEndAddress);

        //初始化mRouteSearch，并添加监听
        try {
            mRouteSearch = new RouteSearch(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener must be registered before searchRouteResult below, because the answer
        // arrives on it.
        mRouteSearch.setOnTruckRouteSearchListener(this);

        setfromandtoMarker();
        // The search starts during view setup, before initData requests stations, so either answer
        // may arrive first.
        searchRouteResult( 1);
    }

    @Override
    protected void initData() {
        // Stations are requested around the start coordinates; 50 and true are passed to the
        // presenter unchanged, and the list comes back through getListSuccess.
        mPresenter.getList(mStartLatitude,mstartLongitude,50,true);
    }

    //初始化定位
    private void initLocation(){
        //初始化client
        try {
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The option must be set on the client before startLocation; with once-location off, fixes
        // keep arriving on onLocationChanged every 2000 ms.
        mLocationOption = getDefaultOption();
        mlocationClient.setLocationListener(this);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    // 默认的定位参数
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // This setter is static, so the protocol applies to every location client in the process,
        // not only to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言
        return mOption;
    }

    /**
     * Both markers are removed again by aMap.clear() once a route with a path is drawn.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_nav)));
    }

    /**
     * Builds a truck query from the stored start and end points and sends it asynchronously;
     * onTruckRouteSearched receives the answer and closes the progress dialog opened here.
     */
    public void searchRouteResult(int routeType) {
        if (mStartPoint == null) {
            ToastUtil.show("定位中，稍后再试...",mContext);
            return;
        }
        if (mEndPoint == null) {
            ToastUtil.show("终点未设置",mContext);
        }
        showProgressDialog();
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);

        // 计算路线
        RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo, routeType, null, 4);
        // The truck profile is fixed here rather than taken from the intent, so every search plans
        // for the same vehicle.
        query.setTruckSize(1);
        query.setTruckAxis(6.0f);
        query.setTruckHeight(3.9f);
        query.setTruckWidth(3.0f);
        query.setTruckLoad(45.0f);
        query.setTruckWeight(50f);
        mRouteSearch.calculateTruckRouteAsyn(query);
    }


    /**
     * The dialog is built and shown only while the field is still null; dissmissProgressDialog
     * dismisses it but leaves the field set.
     */
    private void showProgressDialog() {
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setIndeterminate(false);
            progDialog.setCancelable(true);
            progDialog.setMessage("正在搜索");
            progDialog.show();
        }
    }

    /**
     * 隐藏进度条
     */
    private void dissmissProgressDialog() {
        // The null check covers the activity closing before any search has started.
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

    /**
     * 在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        dissmissProgressDialog();
        mapView.onDestroy();
        destroyLocation();
    }

    private void destroyLocation(){
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            // Clearing the field makes a second call harmless.
            mlocationClient = null;
        }
    }

    /**
     * Called when calculateTruckRouteAsyn finishes. On success with at least one path only the
     * first path is drawn; codes 1904 and 1002 end silently, and any other code shows the number
     * in an error toast.
     */
    @Override
    public void onTruckRouteSearched(TruckRouteRestult result, int errorCode) {
        dissmissProgressDialog();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            ToastUtil.logE("规划==",result.toString());
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                truckRouteResult = result;
                TruckPath truckPath = truckRouteResult.getPaths().get(0);
                if(truckPath == null) {
                    return;
                }
                // clear() removes every marker and overlay, including the start and end markers
                // and the stations, which is why the cached station list is applied right after.
                aMap.clear();
                if (mStationList != null) {
                    getListSuccess(mStationList);
                }
                TruckMyRouteColorfulOverLay mTruckRouteColorfulOverlay = new TruckMyRouteColorfulOverLay(this, aMap, truckPath,
                        truckRouteResult.getStartPos(),
                        truckRouteResult.getTargetPos(),null);
                mTruckRouteColorfulOverlay.removeFromMap();
                mTruckRouteColorfulOverlay.setIsColorfulline(true);
                mTruckRouteColorfulOverlay.addToMap();
                mTruckRouteColorfulOverlay.zoomToSpan();
                mTruckRouteColorfulOverlay.setRouteWidth(8f);
                // The distance is divided by 1000 to show kilometres; the text ends with "预计" so
                // it reads on into the duration in tvTime.
                tvDiatance.setText("全程" + truckPath.getDistance()/1000 + "km，预计");
                // The duration is taken as seconds and formatted by toHmsStyle.
                tvTime.setText(toHmsStyle(truckPath.getDuration()));
            }
        } else if (errorCode == 1904) {
            // 不提示
        } else if (errorCode == 1002) {
            // 不提示
        } else {
            ToastUtil.showError("结果："+errorCode, OilPathPlanActivity.this);
            M.log("错误结果",String.valueOf(result));
        }
    }

    /**
     * 秒转化为时分秒格式
     */
    public static String toHmsStyle(long time) {
        // Hours are not capped at one day: 3725 gives "1时2分5秒", and 90000 (25 h) gives
        // "25时0分0秒".
        long hours = time/3600; //小时
        // For 3725, 3725 % 3600 = 125 and 125 / 60 = 2 minutes, and 3725 % 60 = 5 seconds. Leading
        // units are dropped when zero: 125 gives "2分5秒", 45 gives "45秒", while 3605 still shows
        // "1时0分5秒".
        long minutes = time%3600/60; //分钟
        long seconds = time%60; //秒
        if (hours>0){
            return hours+"时"+minutes+"分"+seconds+"秒";
        }else if (minutes>0){
            return minutes+"分"+seconds+"秒";
        }else {
            return seconds+"秒";
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both ids share one handler, wired up in the view binding class.
     */
    @OnClick({R.id.vehicle_track_btn_navigation,R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_return://返回
                finish();
                break;
            case R.id.vehicle_track_btn_navigation://导航
                toAppNavigation();
                break;
        }
    }

    /**
     * Checks three map apps by package name in a fixed order and opens the first one installed
     * with a driving-route URI to the end point. Only the end is passed, and Uri.encode keeps
     * characters such as & or | in the address from breaking the query string. If none is
     * installed, only a toast is shown.
     */
    private void toAppNavigation() {
        if(isAvilible(this,"com.baidu.BaiduMap")){//传入指定应用包名
            ToastUtil.show("即将用百度地图打开导航",OilPathPlanActivity.this);
            //百度地图APP
            Uri mUri = Uri.parse("baidumap://map/direction?destination="
                    + "latlng:"//坐标类型
                    + mEndLatitude + ","+mEndLongitude+"|name:"+Uri.encode(mEndAddress)+"&mode=driving");
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            startActivity(mIntent);
        }else if(isAvilible(this,"com.autonavi.minimap")){
            ToastUtil.show("即将用高德地图打开导航",OilPathPlanActivity.this);
            //高德地图APP
            Uri mUri = Uri.parse("amapuri://route/plan/?dlat="
                    + mEndLatitude//纬度
                    + "&dlon="
                    + mEndLongitude //经度
                    + "&dname="
                    + Uri.encode(mEndAddress)//名字
                    + "&dev=0&t=0");
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            startActivity(mIntent);
        } else if(isAvilible(this,"com.tencent.map")){
            ToastUtil.show("即将用腾讯地图打开导航",OilPathPlanActivity.this);
            //腾讯地图APP
            Uri mUri = Uri.parse("qqmap://map/routeplan?type=drive"
                    + "&tocoord="+mEndLatitude+","+mEndLongitude
                    +"&to="+Uri.encode(mEndAddress)+"&type=drive");
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            startActivity(mIntent);
        }else {
            ToastUtil.show("请安装第三方地图方可导航",OilPathPlanActivity.this);
        }
    }

    /**
     * 检查是否安装指定的软件
     *
     * @param context 上下文
     * @param packageName 应用包名
     * @return 是否已安装
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // On Android 11 and later this list holds only packages visible to this app under the
        // platform's package-visibility rules.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // The whole package list is rebuilt on each call, so toAppNavigation may scan it up to
        // three times.
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    //监听定位。
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 counts as a fix. Each fix builds a new RouteSearch, re-adds the start
        // and end markers and sends another truck query.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int locationType = amapLocation.getLocationType();
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                float accuracy = amapLocation.getAccuracy();//获取精度信息

                ToastUtil.logE("定位获取经纬度","Latitude"+amapLocation.getLatitude()+", Longitud:"+amapLocation.getLongitude());
                //初始化mRouteSearch，并添加监听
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

    //在地图上标出加油站
    @Override
    public void getListSuccess(List<OilStationBean> mList) {
        // Stored before the size check, so a null or empty list also replaces the cache.
        mStationList = mList;
        if(mList != null && mList.size() > 0){
            ArrayList<MarkerOptions> markerOptionlst = new ArrayList<MarkerOptions>();
            for (int i = 0; i < mList.size(); i++) {
                //实例化对象
                MarkerOptions markerOption = new MarkerOptions();
                //定义Maker坐标点
                LatLng point = new LatLng(mList.get(i).getGasAddressLatitude(),
                        mList.get(i).getGasAddressLongitude());
                // The marker label is the station's lowest price prefixed with a yuan sign.
                String title = "¥"+mList.get(i).getMinPrice();
                //设置Mark的位置，
                markerOption.position(point);
                //设置Marker可拖曳
                markerOption.draggable(true);

                // The inflated layout is turned into the marker bitmap by fromView, so only its
                // look at this moment is used.
                View view = LayoutInflater.from(this).inflate(R.layout.item_map_mark, null);
                TextView tvTitle = view.findViewById(R.id.tv_price);
                LinearLayout llMap = view.findViewById(R.id.ll_map);
                tvTitle.setText(title);

                markerOption.icon(BitmapDescriptorFactory.fromView(view));
                //设置Marker平贴地图效果
                markerOption.setFlat(true);
                //禁止信息窗
                markerOption.infoWindowEnable(false);
                markerOptionlst.add(markerOption);

                // Reads the station attached to the marker through setObject below; a marker
                // carrying no station, such as a route marker, still consumes the click and does
                // nothing. Returning true stops the map's default marker click handling.
                AMap.OnMarkerClickListener onMarkerClickListener = new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        if (!(marker.getObject() instanceof OilStationBean)) {
                            return true;
                        }
                        OilStationBean station = (OilStationBean) marker.getObject();
                        startActivity(new Intent(OilPathPlanActivity.this,OilStationDetailActivity.class)
                                .putExtra("intent_gas_id",station.getGasId())
                                .putExtra("intent_oil_no", station.getOilNo())
                                .putExtra("intent_oil_third_type",station.getThirdType())
                                .putExtra("intent_distance",station.getDistince()));
                        return true;
                    }
                };
                aMap.setOnMarkerClickListener(onMarkerClickListener);
            }

            //每个标记绑定对应的加油站
            ArrayList<Marker> markers = aMap.addMarkers(markerOptionlst,true);
            // Markers are paired with stations by index, and the loop stops at the shorter list;
            // the true passed to addMarkers moves the camera to fit the markers.
            if (markers != null) {
                for (int i = 0; i < markers.size() && i < mList.size(); i++) {
                    markers.get(i).setObject(mList.get(i));
                }
            }
        }
    }
}
