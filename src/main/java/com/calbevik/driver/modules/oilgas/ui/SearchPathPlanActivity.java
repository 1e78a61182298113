/*
 * An Android screen where the user picks a start and an end place and then opens route planning
 * for them. Typing in either field runs an AMap keyword search for places. The results replace the
 * saved-history list, and tapping one fills whichever field has focus and stores its coordinates.
 * Tapping a history entry fills both fields at once. The start and end points are shared state: a
 * hand edit clears them, and the route button needs both before it saves the pair to history and
 * starts OilPathPlanActivity with both addresses and coordinates.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.LocationManager;
import com.calbevik.driver.modules.oilgas.adapter.MapHistoryAdapter;
import com.calbevik.driver.modules.oilgas.bean.MapBean;
import com.calbevik.driver.modules.order.adapter.PoiAdapter;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.CommonUtils2;
import com.calbevik.hfdlib.utils.EditUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchPathPlanActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.vehicle_track_et_start)
    EditText etStart;
    @BindView(R.id.vehicle_track_et_end)
    EditText etEnd;
    @BindView(R.id.ll_clear_start)
    LinearLayout llClearStart;
    @BindView(R.id.ll_clear_end)
    LinearLayout llClearEnd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String areaCode;
    private String startAddress;
    private LatLonPoint startPoint;
    private String endAddress;
    private LatLonPoint endPoint;
    private PoiAdapter poiAdapter;
    private MapHistoryAdapter searchHistoryAdapter;
    private boolean isFromHistory = false;
    private boolean isSettingText = false;
    private LatLonPoint mPoint;
    private GeocodeSearch mGeocoderSearch;
    private String defaultCity = "天津";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_path_plan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("路线规划");
        // The start field holds the text "我的位置" with no chosen place, so startPoint comes only
        // from the location callback; if locating fails, routing stays blocked until a place is
        // picked.
        initLocation();
        startAddress = "我的位置";
        etStart.setText("我的位置");
        etStart.setSelection(etStart.getText().toString().trim().length());
        // This also creates searchHistoryAdapter, which initListener uses, so initListener must
        // run after initView.
        setHistiryListData();
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        addDisposable(RxTextView.textChanges(etStart)
                .map(s->s.toString().trim())
                .subscribe(s -> {
                    if (StringUtils.isEmpty(s)) {
                        llClearStart.setVisibility(View.GONE);
                    } else {
                        llClearStart.setVisibility(View.VISIBLE);
                    }
                }));
        addDisposable(RxTextView.textChanges(etEnd)
                .map(s->s.toString().trim())
                .subscribe(s -> {
                    if (StringUtils.isEmpty(s)) {
                        llClearEnd.setVisibility(View.GONE);
                    } else {
                        llClearEnd.setVisibility(View.VISIBLE);
                    }
                }));
        // isSettingText is raised around programmatic setText calls so that filling a field from a
        // search result does not null its point or start a new search.
        EditUtils.addTextChangedListener(etStart, (v, s) -> {
            if (isSettingText) return;
            startPoint = null;
            searchItem(1,false);
        });
        EditUtils.addTextChangedListener(etEnd, (v, s) -> {
            if (isSettingText) return;
            endPoint = null;
            searchItem(2,false);
        });
        searchHistoryAdapter.setOnMapHistoryChangeListener(new MapHistoryAdapter.OnMapHistoryChangeListener() {
            @Override
            public void onItemClick(String data1, String data2, LatLonPoint mLatLonPoint1, LatLonPoint mLatLonPoint2) {
                // Each point is assigned after its setText calls, because these text listeners
                // clear the point when the text changes.
                View cueView = getWindow().getDecorView().findFocus();
                etStart.setText("");
                etStart.setText(data1);
                etStart.setSelection(etStart.getText().toString().trim().length());
                startAddress = data1;
                startPoint = mLatLonPoint1;
                etEnd.setText("");
                etEnd.setText(data2);
                etEnd.setSelection(etEnd.getText().toString().trim().length());
                endAddress = data2;
                // A history entry without an end point leaves endPoint null, so routing asks for a
                // detailed address.
                endPoint = mLatLonPoint2;
                isFromHistory = true;
            }

            @Override
            public void itemChange(boolean has) {

            }
        });

    }

    /**
     * pos 1 searches the start field's text; any other value searches the end field. With
     * isHistory false, a typed keyword goes to searchKeyWord.
     */
    private void searchItem(int pos, boolean isHistory) {
        String startText =etStart.getText().toString().trim();
        String endText = etEnd.getText().toString().trim();
        String searchText = pos == 1 ? startText : endText;
        long userId = UserUtils.getInstance().getUserInfo().getUserId();
       // Searching runs only when the edited field has text and the user id is non-zero.
       if(StringUtils.isNotEmpty(searchText)&&userId!=0L) {
            if (isHistory) {
                setHistiryListData();
            } else {
                searchKeyWord(searchText);
            }
        }
    }

    /**
     * Shows the saved start/end pairs for the current user, lazily creating the history adapter on
     * the first call.
     */
    private void setHistiryListData() {
        tvHistory.setVisibility(View.VISIBLE);
        // This rebuilds the layout manager on every call and shows the history adapter again (the
        // one whose tap listener initListener set), replacing any POI list on screen.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (searchHistoryAdapter == null) searchHistoryAdapter = new MapHistoryAdapter(R.layout.item_search_history);
        recyclerView.setAdapter(searchHistoryAdapter);
        long userId = UserUtils.getInstance().getUserInfo().getUserId();
        // With no user id the adapter is still shown, but its data is not reloaded.
        if(userId==0L) return;
        List<MapBean> mList = UserUtils.getInstance().getMapHistory(userId);
        searchHistoryAdapter.setNewData(mList);
    }

    private void initLocation() {
        // The location request runs only after the location permission is granted. On success it
        // sets the start point and replaces defaultCity, so later keyword searches use the located
        // city instead of the initial one.
        CommonUtils2.getPermission(this, () -> {
            LocationManager.getInstance().getLocation(this, (aBoolean, aMapLocation) -> {
                if (aBoolean) {
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    startPoint = new LatLonPoint(latitude, longitude);
                    defaultCity = aMapLocation.getCity();
                }
            });
        }, true, CommonUtils2.permissionLocation);
    }


    @OnClick({R.id.iv_return, R.id.ll_clear_start, R.id.ll_clear_end, R.id.btn_route_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // Each clear button empties its field, address and point, and returns to the history
            // list. The other field is left as it was.
            case R.id.ll_clear_start:
                etStart.setText("");
                startAddress = null;
                startPoint = null;
                llClearStart.setVisibility(View.GONE);
                setHistiryListData();
                break;
            case R.id.ll_clear_end:
                etEnd.setText("");
                endAddress = null;
                endPoint = null;
                llClearEnd.setVisibility(View.GONE);
                setHistiryListData();
                break;
            case R.id.btn_route_plan:
                // Addresses are re-read from the text fields; a hand edit clears that field's
                // point, so a new selection is needed before routing.
                startAddress = etStart.getText() .toString().trim();
                endAddress = etEnd.getText().toString().trim();
                // The checks run in order: a missing start text, then a missing end text, then a
                // missing point. For example, typed text in both fields with no place chosen from
                // the results fails only at the point check.
                if (StringUtils.isEmpty(startAddress)) {
                    ToastUtil.showError(" 无法进行路线规划请输入起始点！", this);
                } else if (StringUtils.isEmpty(endAddress)) {
                    ToastUtil.showError("无法进行路线规划请输入目的地！", this);
                } else if (startPoint == null || endPoint == null) {
                    ToastUtil.showError("请输入详细的地址再进行路线规划！", this);
                } else {
                    long userId = UserUtils.getInstance().getUserInfo().getUserId();
                    // History is saved only for a non-zero user id, before the next screen opens;
                    // coordinates are passed as separate latitude and longitude doubles.
                    if (userId != 0L) UserUtils.getInstance().saveMapHistory(userId, new MapBean(startPoint, endPoint, startAddress, endAddress));
                    Intent intent = new Intent(this, OilPathPlanActivity.class)
                            .putExtra("intent_start_address", startAddress)
                            .putExtra("intent_start_latitude", startPoint.getLatitude())
                            .putExtra("intent_start_longitude", startPoint.getLongitude())
                            .putExtra("intent_end_address", endAddress)
                            .putExtra("intent_end_latitude", endPoint.getLatitude())
                            .putExtra("intent_end_longitude", endPoint.getLongitude());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a query with an empty type filter, limited to defaultCity. It asks for only page 0,
     * at most 60 items. The search runs asynchronously and reports back to onPoiSearched.
     */
    private void searchKeyWord(String newText) {
        if (StringUtils.isEmpty(newText)) return;
        PoiSearch.Query query = new PoiSearch.Query(newText, "", defaultCity);
        query.setPageSize(60);// 设置每页最多返回多少条poiitem

        query.setPageNum(0);//设置查询页码
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only code 1000 is treated as a result; any other code is shown in an error toast with the
     * code in brackets.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == 1000) {
            ArrayList<PoiItem> poiItems = poiResult.getPois();
            // An empty result list falls back to the history list instead of showing an empty
            // list.
            if (poiItems.size() > 0) {
                tvHistory.setVisibility(View.GONE);
                // A new adapter and tap listener are built for each result set, replacing the
                // history adapter in the list.
                poiAdapter = new PoiAdapter(R.layout.item_poi_address);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(poiAdapter);
                poiAdapter.setNewData(poiItems);
                poiAdapter.setmOnChangeListener(new PoiAdapter.OnChangeListener() {
                    @Override
                    public void onItemClick(String address, LatLonPoint latLonPoint) {
                        View cueView = getWindow().getDecorView().findFocus();
                        // A tap fills a field only when that field holds focus; otherwise no field
                        // or point changes, but the history list still comes back.
                        if (cueView instanceof EditText) {
                            if (etStart.isFocused()) {
                                // The flag keeps this setText from starting another POI search.
                                isSettingText = true;
                                etStart.setText(address);
                                isSettingText = false;
                                etStart.setSelection(etStart.getText().toString().trim().length());
                                startAddress = address;
                                startPoint = latLonPoint;
                            } else if (etEnd.isFocused()) {
                                isSettingText = true;
                                etEnd.setText(address);
                                isSettingText = false;
                                etEnd.setSelection(etEnd.getText().toString().trim().length());
                                endAddress = address;
                                endPoint = latLonPoint;
                            }
                        }
                        setHistiryListData();
                    }
                });
            } else {
                setHistiryListData();
            }
        } else {
            ToastUtil.showError("获取地址信息失败(" + i + ")", MyApplicationLike.getContext());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
