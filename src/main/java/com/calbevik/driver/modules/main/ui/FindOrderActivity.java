/*
 * A driver's screen listing goods-source orders, filtered by a source type, an order-type tab and
 * optional start and destination regions. Regions come from a three-level province/city/county
 * tree, read from JSON cached under the key "area_js:" or fetched through the presenter, and
 * flattened into parallel lists that feed a popup of three lists. Popup clicks first stage a
 * position in the normal* fields, then commit it to the start or end positions and ids, chosen by
 * isDelivery. Every filter change goes through loadData, and the HomeContract.View callbacks fill
 * the list, end refresh states and toggle the tips and warning banners.
 */
package com.calbevik.driver.modules.main.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.LocationManager;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.adapter.CityAdapter;
import com.calbevik.driver.modules.main.adapter.CountyAdapter;
import com.calbevik.driver.modules.main.adapter.ProvinceAdapter;
import com.calbevik.driver.modules.main.adapter.SourceOfGoodsAdapter;
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.main.bean.WarnningBean;
import com.calbevik.driver.modules.main.contract.HomeContract;
import com.calbevik.driver.modules.main.presenter.HomePresenter;
import com.calbevik.driver.modules.self.bean.AllAreaBean;
import com.calbevik.driver.modules.self.bean.RegularRunningLineBean;
import com.calbevik.driver.modules.self.ui.RegularRunningLineActivity;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.ScreenUtils;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.CommonUtils2;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.CustomSearchPopupView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls to mPresenter reach HomePresenter, and its results come back through the HomeContract.View
 * methods overridden below.
 */
public class FindOrderActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Built by initPopup, either eagerly once area data is available or on the first tap of an
     * address field, and reused after that.
     */
    public PopupWindow popupWindow;
    private RecyclerView rvProvince;                  //省
    private RecyclerView rvCity;                      //市
    private RecyclerView rvCounty;                    //区(县)
    private CountyAdapter countyAdapter;              //区县适配器
    private ProvinceAdapter provinceAdapter;           //省适配器
    private CityAdapter cityAdapter;                  //市适配器
    /**
     * optionsOne, optionsTwo and optionsThree are parallel: optionsTwo.get(p) is the city list of
     * province p, and optionsThree.get(p).get(c) is the county list of city c in that province.
     * initAddressData inserts placeholders so every province has at least one city entry and every
     * city at least one county entry.
     */
    public List<AllAreaBean> optionsOne;                      //省
    private List<List<AllAreaBean>> optionsTwo = new ArrayList<>();
    private List<List<List<AllAreaBean>>> optionsThree = new ArrayList<>();

    /**
     * Committed popup positions for the start point; they are restored into the lists whenever the
     * start popup reopens.
     */
    private int startDeliveryProvincePosition = 0, startDeliveryCityPosition = 0, startDeliveryCountyPosition = 0; //起点省市区级别选中的位置
    private int endReceiveProvincePosition = 0, endReceiveCityPosition = 0, endReceiveCountyPosition = 0;           //终点省市区级别选中的位置
    /**
     * Positions staged while the popup is open; the click handlers copy them into the start or end
     * fields only when a selection is committed.
     */
    private int normalProvincePosition = 0, normalCityPosition = 0, normalCountyPosition = 0;
    /**
     * True while the popup edits the start point, false while it edits the destination; set by the
     * two address clicks.
     */
    private boolean isDelivery = true;
    /**
     * Region id sent as the start filter; it is set to 0 when the first province entry is chosen,
     * and can also be 0 from a placeholder entry.
     */
    public long deliveryId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_warnning_tips)
    LinearLayout llWarnningTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.iv_change_address)
    ImageView ivChangeAddress;
    /**
     * Region id sent as the destination filter, with the same rules as deliveryId.
     */
    public long receiveId;
    private SourceOfGoodsAdapter sourceOfGoodsAdapter;


    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    //全部订单，调度单
    private int orderType;
    //告警id
    public long mWraningId;
    @BindView(R.id.tv_warnning_tips)
    TextView tvWarnningTips;
    @BindView(R.id.tv_goods_source_type)
    TextView tvGoodsSourceType;
    private CustomSearchPopupView searchPopupView;
    /**
     * One of "all", "nearby", "route" or "recent", set by setGoodsSourceTitle and passed to the
     * presenter on every load.
     */
    private String mGoodsSourceType;

    /**
     * The last order and button handed to the list's callback, kept so mobileValidate can replay
     * the same action.
     */
    private Order selectDataBean;
    private String selectBtnName;
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.base_color));
        StatusBarUtils.setStatusBarDarkTheme(this, false);
        //初始化列表
        sourceOfGoodsAdapter = new SourceOfGoodsAdapter(new ArrayList<>(), 0, 0, (model, btnName) -> {
            // Stored before receiveOrder runs so that a later mobileValidate callback can repeat
            // this exact order and button.
            selectDataBean = model;
            selectBtnName = btnName;
            sourceOfGoodsAdapter.receiveOrder(model, btnName);
        });
        recyclerView.setAdapter(sourceOfGoodsAdapter);
        // Sets mGoodsSourceType to "all" before any load, so the first request never carries a
        // null type.
        setGoodsSourceTitle("全部订单");
        // Tab tags hold the orderType values read back in onTabSelected: 0 for the first tab, 2
        // for the dispatch tab.
        tabLayout.addTab(tabLayout.newTab().setText("全部订单").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("调度单").setTag(2));
        //设置刷新
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initData() {
        // The resource string holds HTML markup, so it is parsed rather than set as plain text.
        tvTips.setText(Html.fromHtml(ResourcesUtil.getString(R.string.source_of_goods)));
        //如果是省市区数据为null，则初始化市区数据
        checkAndInitAddressData();
        // Matches the tag of the first tab, which is selected by default.
        orderType = 0;
        // autoRefresh runs the onRefresh listener, which loads the list and the two banner
        // queries; the location upload that follows is silent because isManual is false.
        smartRefreshLayout.autoRefresh();
        //自动上传坐标
        upLoadLocation(false);
    }

    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the Integer set in initView; loadData(true) reloads the list with a
                // loading indicator.
                orderType = (int) tab.getTag();
                loadData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the presenter is called here, so paging relies on the filters it kept from
                // the last refresh.
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh also re-queries the income warning and the regular lines,
                // which decide whether the two banners show.
                loadData(false);
                mPresenter.getUserRemind(false);
                mPresenter.getRegularRunningLine(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findorder;
    }

    @OnClick({R.id.iv_location, R.id.iv_change_address, R.id.iv_cancel,
            R.id.tv_end_address, R.id.tv_start_address, R.id.iv_return, R.id.iv_message,
            R.id.iv_warnning_cancel, R.id.iv_search, R.id.tv_setup_line, R.id.tv_goods_source_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                // Uploading location needs a logged-in user; a manual upload shows a toast and
                // refreshes the list when it succeeds.
                if (UserUtils.getInstance().isLogin()) {
                    /**上传定位信息*/
                    upLoadLocation(true);
                } else {
                    UserUtils.getInstance().toLogin(this);
                }
                break;
            case R.id.iv_change_address:
                exChangeAddress();
                break;
            case R.id.iv_cancel:
                llTips.setVisibility(View.GONE);
                break;
            case R.id.iv_message:
                if (UserUtils.getInstance().isLogin()) {
                    startActivity(new Intent(FindOrderActivity.this, MessageActivity.class));
                } else {
                    UserUtils.getInstance().toLogin(this);
                }
                break;
            case R.id.tv_end_address:
                // The click is ignored unless CommonUtils2.isFastClickById returns true for this
                // view id.
                if (!CommonUtils2.isFastClickById(view.getId())) return;
                // The popup and the positions it restores now belong to the destination.
                isDelivery = false;
                // Built here only if neither checkAndInitAddressData nor getAreaJsSuccess has
                // created it yet.
                if (popupWindow == null) {
                    initPopup();
                }
                if (provinceAdapter != null && cityAdapter != null && countyAdapter != null) {
                    setPopupData();
                    popupWindow.setAnimationStyle(R.style.LeftTopPopAnim);
                    popupWindow.showAsDropDown(tvEndAddress);
                }
                // The dim is removed by the dismiss listener set in initPopup, which restores
                // alpha 1.
                setWindowAlpha();
                break;
            case R.id.tv_setup_line:
                if (UserUtils.getInstance().isLogin()) {
                    startActivity(new Intent(FindOrderActivity.this, RegularRunningLineActivity.class));
                } else {
                    UserUtils.getInstance().toLogin(this);
                }
                break;
            case R.id.tv_start_address:
                if (!CommonUtils2.isFastClickById(view.getId())) return;
                // The popup and the positions it restores now belong to the start point; it is
                // anchored below the destination view, the same as the destination popup.
                isDelivery = true;
                if (popupWindow == null) {
                    initPopup();
                }
                if (provinceAdapter != null && cityAdapter != null && countyAdapter != null) {
                    setPopupData();
                    popupWindow.setAnimationStyle(R.style.LeftTopPopAnim);
                    popupWindow.showAsDropDown(tvEndAddress);
                }
                setWindowAlpha();
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_warnning_cancel:
                //通知后台关闭警告
                mPresenter.deleteRemind(mWraningId, true);
                break;
            case R.id.iv_search:
                //未登录情况，点击搜索，引导登陆
                if (UserUtils.getInstance().isLogin()) {
                    startActivity(new Intent(FindOrderActivity.this, GoodsSourceSearchActivity.class));
                } else {
                    UserUtils.getInstance().toLogin(this);
                }
                break;
            case R.id.tv_goods_source_type:
                showPartShadow();
                break;
        }
    }

    //设置弹出窗口透明度
    private void setWindowAlpha() {
        // Alpha 0.5 on the activity's window dims the screen behind the address popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    private void showPartShadow() {
        // Created once and reused; picking a label sets the source type and reloads the list with
        // a loading indicator.
        if (searchPopupView == null) {
            searchPopupView = (CustomSearchPopupView) new XPopup.Builder(FindOrderActivity.this)
                    .atView(tvGoodsSourceType)
                    .asCustom(new CustomSearchPopupView(this, goodsSourceArray, false, value -> {
                        setGoodsSourceTitle(value);
                        loadData(true);
                    }));
        }
        searchPopupView.show();
    }

    /**
     * These labels must match the cases in setGoodsSourceTitle exactly, or a pick changes neither
     * the type nor the header text.
     */
    private String[] goodsSourceArray = new String[]{
            "全部订单", "附近货源", "常跑线路", "近期订单"
    };

    private void setGoodsSourceTitle(String typeName) {
        // Maps a full label to the key sent to the server and a short header label; any other
        // string leaves both unchanged.
        switch (typeName) {
            case "全部订单":
                mGoodsSourceType = "all";
                tvGoodsSourceType.setText("全部");
                break;
            case "附近货源":
                mGoodsSourceType = "nearby";
                tvGoodsSourceType.setText("附近");
                break;
            case "常跑线路":
                mGoodsSourceType = "route";
                tvGoodsSourceType.setText("常跑");
                break;
            case "近期订单":
                mGoodsSourceType = "recent";
                tvGoodsSourceType.setText("近期");
                break;
        }
    }

    private void checkAndInitAddressData(){
        // getAreaJsSuccess writes this same key, so only the first launch without a cache goes to
        // the network; that callback then runs the same setup as the else branch.
        String area_js = UserUtils.getInstance().getString("area_js:");
        if (StringUtils.isEmpty(area_js)){
            mPresenter.getAreaJs();
        }else {
            // The TypeToken supplies the generic List<AllAreaBean> type that Gson cannot infer
            // from the class alone.
            List<AllAreaBean> list=new Gson().fromJson(area_js,new TypeToken<List<AllAreaBean>>(){}.getType());
            initAddressData(list);
            // Built eagerly so the adapters exist before the first address tap, which shows the
            // popup only when all three are non-null.
            initPopup();
        }
    }

    /**
     * Appends one city list and one county-list list per province to optionsTwo and optionsThree.
     * Example: a province with cities A (counties x, y) and B (no counties) adds [A, B] and [[x,
     * y], [placeholder]]; a province with no cities adds [placeholder] and [[placeholder]].
     * Placeholders have an empty name and id 0, so setDeliveryOrReceiveData leaves the text alone
     * for them.
     */
    private void initAddressData(List<AllAreaBean> data) {
        // optionsOne keeps a reference to the given list itself, not a copy.
        optionsOne = data;
        for (AllAreaBean allAreaBean : optionsOne) {
            List<AllAreaBean> cityOne = allAreaBean.getChildren();
            //该省的所有地区列表（第三级）
            List<List<AllAreaBean>> province_areaList = new ArrayList<>();

            if (cityOne != null && cityOne.size() > 0) {//该省的城市列表（第二级）
                for (AllAreaBean cityOne1 : cityOne) {
                    //该市的所有地区列表（第三级）
                    List<AllAreaBean> city_areaList = cityOne1.getChildren();
                    //添加地区
                    if (city_areaList == null || city_areaList.size() == 0) {//该城市对应地区所有数据
                        //添加临时数据
                        AllAreaBean areaBean = new AllAreaBean("", 0L);
                        // A null child list is replaced with a new one so the placeholder keeps
                        // county index 0 valid for this city.
                        if (city_areaList == null) city_areaList = new ArrayList<>();
                        city_areaList.add(areaBean);
                    }
                    // 添加该城市所有地区数据
                    province_areaList.add(city_areaList);
                }
            } else {
                //添加临时数据
                AllAreaBean city = new AllAreaBean("", 0L);
                // This replacement list is local and stored only in optionsTwo, not attached to
                // the province bean.
                if (cityOne == null) cityOne = new ArrayList<>();
                cityOne.add(city);
                AllAreaBean areaBean = new AllAreaBean("", 0L);
                List<AllAreaBean> areaList = new ArrayList<>();
                areaList.add(areaBean);
                province_areaList.add(areaList);
            }
            //添加城市数据
            optionsTwo.add(cityOne);
            //添加地区数据
            optionsThree.add(province_areaList);
        }
    }

    //交换起始地址和结束地址
    private void exChangeAddress() {
        // Swaps the texts, the ids and all three committed positions, so reopening either popup
        // shows the other endpoint's selection; the list is then reloaded.
        String start = tvStartAddress.getText().toString().trim();
        String end = tvEndAddress.getText().toString().trim();
        tvStartAddress.setText(end);
        tvEndAddress.setText(start);
        //交换id
        long id = deliveryId;
        deliveryId = receiveId;
        receiveId = id;
        //交换三级选中的数据
        int providePos = startDeliveryProvincePosition;
        startDeliveryProvincePosition = endReceiveProvincePosition;
        endReceiveProvincePosition = providePos;
        int cityPos = startDeliveryCityPosition;
        startDeliveryCityPosition = endReceiveCityPosition;
        endReceiveCityPosition = cityPos;
        int countyPos = startDeliveryCountyPosition;
        startDeliveryCountyPosition = endReceiveCountyPosition;
        endReceiveCountyPosition = countyPos;
        //请求数据
        loadData(true);
    }

    /**
     * 设置popup的省市区数据及选中位置
     */
    public void setPopupData() {
        // Loads the committed positions for the edited endpoint into the adapters and copies
        // province and city into the staged fields. The county position is not staged, because
        // county clicks pass it in directly.
        final int provinceIndex, cityIndex, countyIndex;
        if (isDelivery) {
            provinceIndex = startDeliveryProvincePosition;
            cityIndex = startDeliveryCityPosition;
            countyIndex = startDeliveryCountyPosition;
            normalProvincePosition = provinceIndex;
            normalCityPosition = cityIndex;
        } else {
            provinceIndex = endReceiveProvincePosition;
            cityIndex = endReceiveCityPosition;
            countyIndex = endReceiveCountyPosition;
            normalProvincePosition = provinceIndex;
            normalCityPosition = cityIndex;
        }
        // The full province list is set on every open, and the highlight and scroll are applied
        // before the city and county data are replaced.
        provinceAdapter.setDatas(optionsOne);
        provinceAdapter.setCurrentItem(provinceIndex);//设置选中
        rvProvince.smoothScrollToPosition(provinceIndex);

        //设置city选中
        cityAdapter.setCurrentItem(cityIndex);
        rvCity.smoothScrollToPosition(cityIndex);

        //设置区域地址选中
        countyAdapter.setCurrentItem(countyIndex);
        rvCounty.smoothScrollToPosition(countyIndex);

        // When provinceIndex is past the end, the list at index 1 is used if there are at least
        // two, otherwise null. Example: with size 1 and index 3 the city list is cleared.
        if (optionsTwo.size() > provinceIndex) {
            //设置city数据
            cityAdapter.setDatas(optionsTwo.get(provinceIndex));
        } else {
            if (optionsTwo.size() <= 1) {
                cityAdapter.setDatas(null);
            } else {
                cityAdapter.setDatas(optionsTwo.get(1));
            }
        }

        // Starts empty so that an out-of-range province falls through to a null county list.
        List<List<AllAreaBean>> twoList = new ArrayList<>();
        if (optionsThree.size() > provinceIndex) {
            twoList = optionsThree.get(provinceIndex);
        }
        //设置地区(区域)数据
        if (twoList.size() > cityIndex) {
            countyAdapter.setDatas(twoList.get(cityIndex));
        } else {
            if (twoList.size() <= 1) {
                countyAdapter.setDatas(null);
            } else {
                countyAdapter.setDatas(twoList.get(1));
            }
        }
    }

    //初始化选择地址弹窗
    private void initPopup() {
        //加载弹窗布局
        View rootView = LayoutInflater.from(this).inflate(R.layout.item_address_delivery_receive, null, false);
        //屏幕高度
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // The three lists come from the inflated popup layout and are kept in fields for
        // setPopupData and the click handlers.
        rvProvince = rootView.findViewById(R.id.rv_province);
        rvCity = rootView.findViewById(R.id.rv_city);
        rvCounty = rootView.findViewById(R.id.rv_county);
        // Width fills the screen; the height is replaced below by 55% of the screen height, for
        // example 1100 px on a 2000 px screen.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Overwritten with LeftTopPopAnim before each show in onViewClicked.
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        //透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //获取焦点
        popupWindow.setFocusable(true);
        //点击区域外popupwindow是否消失
        popupWindow.setOutsideTouchable(false);
        // 设置好参数之后再show
        popupWindow.setHeight((int) (screenHeight * 0.55));
        //设置适配器
        serPopupAdapter(rvProvince, rvCity, rvCounty);

        // lp is captured once, and the dismiss listener uses it to reset alpha to 1, undoing
        // setWindowAlpha.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
    }

    //为省市区列表设置布局管理器和适配器
    private void serPopupAdapter(RecyclerView rvProvince, RecyclerView rvCity, RecyclerView rvCounty) {
        rvProvince.setLayoutManager(new LinearLayoutManager(this));  //创建布局管理
        // Assigning inside setAdapter also fills the adapter fields that onViewClicked checks for
        // null before showing the popup.
        rvProvince.setAdapter(provinceAdapter = new ProvinceAdapter(this, this));

        rvCity.setLayoutManager(new LinearLayoutManager(this));  //创建布局管理
        rvCity.setAdapter(cityAdapter = new CityAdapter(this, this));

        rvCounty.setLayoutManager(new LinearLayoutManager(this));  //创建布局管理
        rvCounty.setAdapter(countyAdapter = new CountyAdapter(this, this));
    }

    /**
     * 选择省份
     *
     * @param position 省份位置
     */
    public void setDataNotify(int position) {
        // Position 0 commits at once: it resets the committed province and id to 0, closes the
        // popup, shows the first province's name and reloads. The committed city and county
        // positions are left as they were. Any other position only stages the province and shows
        // its cities and first city's counties with nothing highlighted; a city or county click
        // commits it.
        if (position == 0) {
            normalProvincePosition = 0;
            if (isDelivery) {
                startDeliveryProvincePosition = 0;   //装货地起始省份位置设为0
                deliveryId = 0;
            } else {
                endReceiveProvincePosition = 0;    //卸货地起始省份位置设为0
                receiveId = 0;
            }
            dismissPopup();
            setDeliveryOrReceiveData(optionsOne.get(position).getName());
            loadData(true);
        } else {
            normalProvincePosition = position;
            normalCityPosition = 0;
            //该省所有的城市集合
            List<AllAreaBean> cityOne = null;
            // optionsTwo and optionsThree are assigned only at declaration, so these checks always
            // pass.
            if (optionsTwo != null) {
                cityOne = optionsTwo.get(position);
                //设置city数据
                cityAdapter.setDatas(cityOne);
                cityAdapter.setCurrentItem(-1);
            }
            //设置区域地址数据
            if (optionsThree != null) {
                // initAddressData gives every province at least one county list, so get(0) is in
                // range in both branches.
                List<List<AllAreaBean>> areaTwo = optionsThree.get(normalProvincePosition);
                //对应市区域(区域)
                if (areaTwo.size() >= 2) {
                    countyAdapter.setDatas(areaTwo.get(0));
                    countyAdapter.setCurrentItem(-1);
                } else {
                    countyAdapter.setDatas(areaTwo.get(0));
                    countyAdapter.setCurrentItem(-1);
                }
            }
            optionsOne.get(normalProvincePosition).getChildren();
        }
    }

    /**
     * Sends every current filter plus the login state. The showLoading flag the presenter hands
     * back decides whether getGoodsSourceSuccess replaces or appends, and which refresh state
     * getGoodsSourceFailed ends.
     */
    private void loadData(boolean showLoading) {
        mPresenter.refreshGoodsSourceList(mGoodsSourceType, deliveryId, receiveId, orderType, UserUtils.getInstance().isLogin(), showLoading);
    }


    /**
     * 设置出发地或到达地
     */
    private void setDeliveryOrReceiveData(String province) {
        // Placeholder entries have empty names, so choosing one keeps the current text.
        if (StringUtils.isNotEmpty(province)) {
            if (isDelivery) {
                tvStartAddress.setText(province);
            } else {
                tvEndAddress.setText(province);
            }
        }
    }

    /**
     * 设置市
     *
     * @param position 城市位置
     */
    public void setCountyDataNotify(int position) {
        // City position 0 commits the staged province with city 0 and takes the id of that first
        // city entry, which is 0 for a placeholder. The province name is shown rather than the
        // city name. Other positions stage the city and show its counties with nothing
        // highlighted.
        if (position == 0) {
            normalCityPosition = 0;
            if (isDelivery) {
                startDeliveryProvincePosition = normalProvincePosition;
                startDeliveryCityPosition = 0;
                deliveryId = (optionsTwo.get(startDeliveryProvincePosition)).get(position).getId();
            } else {
                endReceiveProvincePosition = normalProvincePosition;
                endReceiveCityPosition = 0;
                receiveId = (optionsTwo.get(endReceiveProvincePosition)).get(position).getId();
            }
            dismissPopup();
            setDeliveryOrReceiveData(optionsOne.get(normalProvincePosition).getName());
            loadData(true);
        } else {
            normalCityPosition = position;
            //该市所有的地区集合
            List<List<AllAreaBean>> areaTwo = null;
            if (optionsThree != null) {
                areaTwo = optionsThree.get(normalProvincePosition);
                //对应市区域(区域)
                countyAdapter.setDatas(areaTwo.get(normalCityPosition));
                countyAdapter.setCurrentItem(-1);
            }
            optionsTwo.get(normalProvincePosition).get(normalCityPosition).getChildren();
        }
    }

    /**
     * 设置地区的点击事件
     *
     * @param position 地区位置
     */
    public void setCountyClick(int position) {
        // Commits the staged province and city together with this county, and takes the county's
        // id for the request.
        if (isDelivery) {
            startDeliveryProvincePosition = normalProvincePosition;
            startDeliveryCityPosition = normalCityPosition;
            startDeliveryCountyPosition = position;
            //传输到后台的地区数据
            deliveryId = (optionsThree.get(startDeliveryProvincePosition)).get(normalCityPosition).get(position).getId();
        } else {
            endReceiveProvincePosition = normalProvincePosition;
            endReceiveCityPosition = normalCityPosition;
            endReceiveCountyPosition = position;
            receiveId = (optionsThree.get(endReceiveProvincePosition)).get(normalCityPosition).get(position).getId();
        }
        //将数据添加到输入框
        //所选市的名称
        String cityName = optionsTwo.get(normalProvincePosition).get(normalCityPosition).getName();
        // County index 0 shows the city name, while other indices show the county name. Example:
        // with counties [x, y], a click on 1 shows y and a click on 0 shows the city, even though
        // the id is still taken from county x or a placeholder.
        String selectName = cityName;
        if (position != 0) {
            selectName = optionsThree.get(normalProvincePosition).get(normalCityPosition).get(position).getName();
        }
        setDeliveryOrReceiveData(selectName);
        dismissPopup();
        loadData(true);
    }

    /**
     * Expects popupWindow to exist; the click handlers that call this only fire from lists inside
     * that popup.
     */
    private void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void getAreaJsSuccess(List<AllAreaBean> data) {
        if (data==null){
            ToastUtil.showWarning("获取城市信息失败", MyApplicationLike.getContext());
            return;
        }
        initAddressData(data);
        initPopup();
        UserUtils.getInstance().setString("area_js:", new Gson().toJson(data));
    }

    @Override
    public void getGoodsSourceSuccess(String goodsType, List<Order> data, boolean showLoading, boolean hasMore) {
        if (showLoading) {
            sourceOfGoodsAdapter.replaceData(data);
        } else {
            sourceOfGoodsAdapter.addData(data);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, showLoading, hasMore);
    }

    @Override
    public void getGoodsSourceFailed(boolean showLoading) {
        // Ends the refresh or the load-more as a failure, depending on which kind of request
        // failed.
        if (showLoading) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void refreshOrderListSuccess() {
        // autoRefresh goes through the onRefresh listener, so the banners are queried again as
        // well.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Allows one automatic reload after a failed order-list refresh for the life of this activity.
     */
    private boolean mFailureRefresh = true;

    @Override
    public void refreshOrderListFailed() {
        if (mFailureRefresh) {
            loadData(true);
            mFailureRefresh = false;
        }
    }

    @Override
    public void uploadLatitudeAndLongitudeSuccess(boolean isManualLocation) {
        if (isManualLocation) {
            ToastUtil.showSuccess("上传定位成功！", FindOrderActivity.this);
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void getRegularRunningLineSuccess(List<RegularRunningLineBean> list) {
        if (list != null && list.size() > 0) {
            llTips.setVisibility(View.GONE);
        } else {
            hiddenTips();
        }
    }

    @Override
    public void deleteRemindSuccess(Object data) {
        llWarnningTips.setVisibility(View.GONE);
    }

    //上传定位数据
    private void upLoadLocation(boolean isManual) {
        //权限申请
        CommonUtils2.getPermission(FindOrderActivity.this, () -> {
            // The loading indicator stays until the location callback returns; a failed fix
            // uploads nothing and shows no message.
            showLoading();
            LocationManager.getInstance().getLocation(FindOrderActivity.this, (isSuccess, aMapLocation) -> {
                hideLoading();
                if (isSuccess) {
                    double lat = aMapLocation.getLatitude();
                    double lng = aMapLocation.getLongitude();
                    mPresenter.uploadLatitudeAndLongitude(lat, lng, isManual);
                }
            });
        }, true, CommonUtils2.permissionLocation);
    }

    @Override
    public void mobileValidate() {
        CommonUtils2.log("mobileValidate回调", "1111111111111111");
        // Replays the order action stored by the list callback in initView.
        sourceOfGoodsAdapter.receiveOrder(selectDataBean, selectBtnName);
    }

    @Override
    public void handleLinesSuccess() {

    }

    private void hiddenTips() {
        // The tips banner shows only for a logged-in user whose car-owner or driver auth status
        // equals 2; in every other case it is hidden.
        boolean carOwnerAuthorized;
        boolean driverAuthorized;
        //获取用户信息
        UserBean userInfo = UserUtils.getInstance().getUserInfo();
        carOwnerAuthorized = userInfo.getCarOwnerAuthStatus() == 2;
        driverAuthorized = userInfo.getDriverAuthStatus() == 2;
        if (UserUtils.getInstance().isLogin()) {
            boolean ownerOrDriverAuth = carOwnerAuthorized || driverAuthorized;
            if (ownerOrDriverAuth) {
                llTips.setVisibility(View.VISIBLE);
            } else {
                llTips.setVisibility(View.GONE);
            }
        } else {
            llTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserRemindSuccess(WarnningBean warnningModel) {
        if (warnningModel != null) {
            Spanned wanning = Html.fromHtml("<strong>温馨提示：</strong> 当前您的账户收入已累计达 <font color=#E14932>" + DecimalUtils.format(Double.valueOf(warnningModel.getAmount())) + "元</font>");
            llWarnningTips.setVisibility(View.VISIBLE);
            tvWarnningTips.setText(wanning);
            mWraningId = warnningModel.getId();
        } else {
            llWarnningTips.setVisibility(View.GONE);
        }
    }
}
