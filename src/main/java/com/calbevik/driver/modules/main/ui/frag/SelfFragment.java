/*
 * Runs the personal-center tab of the driver app. When a user is logged in it shows their name,
 * masked mobile number, avatar and a list of function items; when nobody is logged in it shows
 * login and register prompts instead. All display state is drawn by refreshFragmentUI, which takes
 * either a fresh UserBean or the one cached in UserUtils, fills the adapter's description map and
 * rebuilds the item list through setFunctionData. Fresh data is requested with the presenter's
 * getUserInfo and comes back in getUserInfoSuccess, which draws it and then saves it to UserUtils.
 * Most clicks, on list items or header views, first check login and the driver or car-owner
 * authorization status before starting the matching activity.
 */
package com.calbevik.driver.modules.main.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.driver.ui.MyDriverActivity;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.login.ui.EnvironmentActivity;
import com.calbevik.driver.modules.login.ui.LoginActivity;
import com.calbevik.driver.modules.login.ui.RegisterActivity;
import com.calbevik.driver.modules.login.ui.SignActivity;
import com.calbevik.driver.modules.main.adapter.SelfFragmentAdapter;
import com.calbevik.driver.modules.main.bean.WarnningBean;
import com.calbevik.driver.modules.main.contract.SelfContract;
import com.calbevik.driver.modules.main.presenter.SelfPresenter;
import com.calbevik.driver.modules.main.ui.MessageActivity;
import com.calbevik.driver.modules.main.ui.SettingActivity;
import com.calbevik.driver.modules.self.ui.AddressBookActivity;
import com.calbevik.driver.modules.self.ui.BasicInfoManageActivity;
import com.calbevik.driver.modules.self.ui.CompanyCarOwnerAuthActivity;
import com.calbevik.driver.modules.self.ui.CustomerServiceCenterActivity;
import com.calbevik.driver.modules.self.ui.DriverAuthActivity;
import com.calbevik.driver.modules.self.ui.MyCarActivity;
import com.calbevik.driver.modules.self.ui.OrderItemHandoverActivity;
import com.calbevik.driver.modules.self.ui.PersonalCarOwnerAuthActivity;
import com.calbevik.driver.modules.self.ui.ReceivedGoodsOrderItemActivity;
import com.calbevik.driver.modules.self.ui.RegularRunningLineActivity;
import com.calbevik.driver.modules.self.ui.SMSModificationActivity;
import com.calbevik.driver.modules.wallet.ui.MyWalletActivity;
import com.calbevik.driver.modules.web.WebParamsUtils;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.utils.XpopupImageLoad;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.GlideUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the SelfContract view for SelfPresenter; mPresenter, mActivity and isDataInitiated are
 * inherited from BaseLazyFragment.
 */
public class SelfFragment extends BaseLazyFragment<SelfPresenter> implements SelfContract.View {

    /**
     * Avatar URL last drawn into ivUserIcon. It is set to null when logged out, so a tap on the
     * icon then opens no image viewer.
     */
    private String avatar;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ll_user_info)
    RelativeLayout llUserInfo;
    @BindView(R.id.ll_loginorreg)
    LinearLayout llLoginOrreg;
    @BindView(R.id.ll_users)
    LinearLayout llUsers;
    private SelfFragmentAdapter selfFragmentAdapter;
    @BindView(R.id.v_status_bar)
    View vStatusBar;

    /**
     * Id taken from the last reminder delivered to getUserRemindSuccess; it stays 0 until a
     * non-null reminder arrives.
     */
    private long mWraningId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self;
    }

    /**
     * The adapter is created here, and refreshFragmentUI does nothing while selfFragmentAdapter is
     * still null, so any redraw before this call is skipped.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //公共布局
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        selfFragmentAdapter = new SelfFragmentAdapter(R.layout.item_self_fragment);
        recyclerView.setAdapter(selfFragmentAdapter);
        M.setViewHeightActionBar(getActivity(), vStatusBar);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refetches only once the lazy data has been set up, so a visibility change before the
        // first load does not reach the presenter early. It runs before super, so it reads the
        // flag as it was before the base class handles the change.
        if (isVisibleToUser && isDataInitiated) {
            refreshUserInfo();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {

    }

    /**
     * The screen is first drawn from the cached user, so something shows at once; the presenter
     * result then redraws it through getUserInfoSuccess.
     */
    @Override
    protected void initLazyData() {
        //刷新UI数据
        refreshFragmentUI(null);
        //拉取用户信息
        refreshUserInfo();
        isLoadFinish();
    }

    /**
     * Lets other code push a UserBean in; it takes the same path as a presenter result, redrawing
     * first and then saving to UserUtils.
     */
    public void upDataUserInfo(UserBean userBean) {
        getUserInfoSuccess(userBean);
    }


    /**
     * 拉取用户信息
     */
    private void refreshUserInfo() {
        // With no login there is no user to fetch, so the presenter is not called and the screen
        // keeps its logged-out state.
        if (UserUtils.getInstance().isLogin()) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    protected void initListener() {
        //公共列表功能项的点击事件
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the string keys that setFunctionData put into the adapter, so this
                // cast holds, and the key selects the branch below.
                String funType = (String) adapter.getData().get(position);
                UserBean userInfo = UserUtils.getInstance().getUserInfo();
                // Both flags are computed once per click with isAuthSuccess and passed to
                // setUnauthJump, which opens a screen only if at least one of them is true.
                boolean isDriverT = TypeUtil.isAuthSuccess(userInfo.getDriverAuthStatus());
                boolean isCarOwnerT = TypeUtil.isAuthSuccess(userInfo.getCarOwnerAuthStatus());
                if (funType != null) {
                    // The debug key skips the login check and opens the environment screen even
                    // when logged out.
                    if (funType.equals("debug")) {
                        startActivity(new Intent(mActivity, EnvironmentActivity.class));
                    } else {
                        if (UserUtils.getInstance().isLogin()) {
                            switch (funType) {
                                case "address_book"://通讯录
                                    setUnauthJump(funType, isDriverT, isCarOwnerT);
                                    break;
                                case "Received_order_item"://接单
                                    setUnauthJump(funType, isDriverT, isCarOwnerT);
                                    break;
                                case "order_item_handover"://交接单
                                    setUnauthJump(funType, isDriverT, isCarOwnerT);
                                    break;
                                case "driver_auth"://司机认证
                                    setDriverAuthJump();
                                    break;
                                case "regular_running_route"://定期跑线
                                    setUnauthJump(funType, isDriverT, isCarOwnerT);
                                    break;
                                case "car_owner_auth"://车队长认证
                                    setCarOwnerAuthJump();
                                    break;
                                case "car"://车辆管理
                                    //判断是车队长还是司机
                                    if (TypeUtil.isAuthSuccess2(userInfo.getCarOwnerAuthStatus()) || TypeUtil.isAuthSuccess2(userInfo.getDriverAuthStatus())) {
                                        startActivity(new Intent(mActivity, MyCarActivity.class));
                                    } else {
                                        ToastUtil.show("请先认证司机或者车队长",mActivity);
                                    }
                                    break;
                                case "driver"://我的司机
                                    setUnauthJump(funType, isDriverT, isCarOwnerT);
                                    break;
                                case "wallet"://我的钱包
                                    setUnauthJump(funType, isDriverT, isCarOwnerT);
                                    break;
                                case "discount_add_oil"://优惠加油
                                    // The oil page is opened with an empty parameter map; only the
                                    // manual below passes a toolbar title.
                                    HashMap<String, Object> webParamsMap = new HashMap<>();
                                    WebParamsUtils.intentWebPager(getActivity(), "OilUp", webParamsMap);
                                    break;
                                case "operation_manual"://操作手册
                                    final Map<String, Object> webParamsMap2 = new HashMap<>();
                                    webParamsMap2.put("toolbar_title", getResources().getString(R.string.operation_manual));
                                    WebParamsUtils.intentWebPager(getActivity(), "https://docs.example/doc/operation-manual", webParamsMap2);
                                    break;
                                case "customer_server"://客服中心
                                    startActivity(new Intent(mActivity, CustomerServiceCenterActivity.class));
                                    break;
                                case "change_phone"://更换手机号
                                    startActivity(new Intent(mActivity, SMSModificationActivity.class).putExtra("intent_type", 5));
                                    break;
                                case "evaluation"://评价
                                    ToastUtil.showWarning("还没有这个功能", getContext());
                                    break;
                                case "setting"://设置
                                    startActivity(new Intent(mActivity, SettingActivity.class));
                                    break;
                            }
                        } else {
                            // Any key except debug sends a logged-out user to login instead of the
                            // feature.
                            UserUtils.getInstance().toLogin(mActivity);
                        }
                    }

                }
            }
        });

        // The header row opens profile management when logged in and the sign screen otherwise.
        llUserInfo.setOnClickListener(v -> {
            if (UserUtils.getInstance().isLogin()) {
                startActivity(new Intent(mActivity, BasicInfoManageActivity.class));
            } else {
                startActivity(new Intent(mActivity, SignActivity.class));
            }
        });
    }

    /**
     * Starts the screen for a key that needs driver or car-owner authorization. A key missing from
     * this switch starts nothing, and if neither flag is set only a toast is shown.
     */
    private void setUnauthJump(String funType, boolean isDriverT, boolean isCarOwnerT) {
        //判断是否认证了司机或车队长
        if (isCarOwnerT || isDriverT) {
            switch (funType) {
                case "address_book"://通讯录

                    startActivity(new Intent(mActivity, AddressBookActivity.class));
                    break;
                case "Received_order_item"://接单

                    startActivity(new Intent(mActivity, ReceivedGoodsOrderItemActivity.class));
                    break;
                case "order_item_handover"://交接单

                    startActivity(new Intent(mActivity, OrderItemHandoverActivity.class));
                    break;
                case "driver"://我的司机

                    startActivity(new Intent(mActivity, MyDriverActivity.class));
                    break;
                case "wallet"://我的钱包

                    startActivity(new Intent(mActivity, MyWalletActivity.class));
                    break;
                case "regular_running_route"://定期跑线

                    startActivity(new Intent(mActivity, RegularRunningLineActivity.class));
                    break;

            }
        } else {
            ToastUtil.show("请先认证司机或者车队长", mActivity);
        }
    }

    private void setDriverAuthJump() {
        UserBean userInfo = UserUtils.getInstance().getUserInfo();
        // Example: car-owner status 2 with car auth type 2 shows the blocking dialog and driver
        // auth is not opened; car-owner status 1 or 3, or any other type, goes straight to
        // DriverAuthActivity.
        if (1 != userInfo.getCarOwnerAuthStatus() && 3 != userInfo.getCarOwnerAuthStatus() && 2 == userInfo.getCarAuthType()) {
            new DialogBuilder(mActivity)
                    .title("认证提醒")
                    .message("您已认证了企业车队长，无法认证司机，请谅解")
                    .setCanceledOnTouchOutside(false)
                    .sureText("确认")
                    .setSureOnClickListener(v -> {
                    })
                    .build().show();
        } else {
            startActivity(new Intent(mActivity, DriverAuthActivity.class));
        }
    }

    private void setCarOwnerAuthJump() {
        UserBean userInfo = UserUtils.getInstance().getUserInfo();
        // Status 0 or 1 always goes to personal auth. For any other status the car auth type
        // decides: 1 goes to personal auth, 2 to company auth, and any other type starts nothing.
        if (userInfo.getCarOwnerAuthStatus() == 1 || userInfo.getCarOwnerAuthStatus() == 0) {
            //跳到个人认证车队长
            startActivity(new Intent(mActivity, PersonalCarOwnerAuthActivity.class));
        } else {
            if (1 == userInfo.getCarAuthType()) {
                //跳到个人认证车队长
                startActivity(new Intent(mActivity, PersonalCarOwnerAuthActivity.class));
            } else if (2 == userInfo.getCarAuthType()) {
                //跳到企业认证车队长
                startActivity(new Intent(mActivity, CompanyCarOwnerAuthActivity.class));
            }
        }

    }

    /**
     * One handler for six header views; it branches on the view id of the view that was clicked.
     */
    @OnClick({R.id.iv_message, R.id.iv_user_icon, R.id.tv_apply_wallet, R.id.tv_login, R.id.tv_reg, R.id.tv_apply_route})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                if (UserUtils.getInstance().isLogin()) {
                    startActivity(new Intent(mActivity, MessageActivity.class));
                } else {
                    UserUtils.getInstance().toLogin(mActivity);
                }
                break;
            // Login and register start directly, with no login-state check.
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.tv_reg:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.iv_user_icon:
                // With a null or empty avatar, such as after logout, the tap does nothing.
                if (!M.checkNullEmpty(avatar)) {
                    new XPopup.Builder(mActivity)
                            .asImageViewer(ivUserIcon, avatar, new XpopupImageLoad())
                            .show();
                }
                break;
            case R.id.tv_apply_route:
                startActivityWithLogin(RegularRunningLineActivity.class);
                break;
            case R.id.tv_apply_wallet:
                // The wallet button checks login and authorization here, and setUnauthJump then
                // checks the same flags a second time.
                if (UserUtils.getInstance().isLogin()) {
                    UserBean userInfo2 = UserUtils.getInstance().getUserInfo();
                    boolean isCarOwnerT = TypeUtil.isAuthSuccess(userInfo2.getCarOwnerAuthStatus());
                    boolean isDriverT = TypeUtil.isAuthSuccess(userInfo2.getDriverAuthStatus());
                    //判断是否认证了司机或车队长
                    if (isCarOwnerT || isDriverT) {
                        setUnauthJump("wallet", isDriverT, isCarOwnerT);
                    } else {
                        ToastUtil.show("请先认证司机或者车队长", mActivity);
                    }
                } else {
                    UserUtils.getInstance().toLogin(mActivity);
                }
                break;
        }
    }

    /**
     * A null argument means the user cached in UserUtils is drawn; getUserInfoSuccess passes its
     * fresh bean so that bean is drawn before it is saved.
     */
    private void refreshFragmentUI(UserBean returnUserBean) {
        UserUtils userUtils = UserUtils.getInstance();
        if (selfFragmentAdapter != null) {
            HashMap<String, String> extraMap = selfFragmentAdapter.getExtraDescribeMap();
            // Holds description strings keyed like the item keys, such as driver_auth or car, next
            // to each row.
            if (extraMap == null) {
                extraMap = new HashMap<>();
            }
            if (userUtils.isLogin()) {
                llUsers.setVisibility(View.VISIBLE);
                llLoginOrreg.setVisibility(View.GONE);
                if (returnUserBean == null) {
                    returnUserBean = userUtils.getUserInfo();
                }
                // Only a status of exactly 2 counts here, so isOnlyDriver is true just when driver
                // status is 2 and car-owner status is not.
                boolean isDriver = 2 == returnUserBean.getDriverAuthStatus() ? true : false;
                boolean isCarOwner = 2 == returnUserBean.getCarOwnerAuthStatus() ? true : false;
                boolean isOnlyDriver = isDriver && !isCarOwner;
                tvUserName.setText(StringUtils.isNotEmpty(returnUserBean.getName()) ? returnUserBean.getName() : "");
                if (StringUtils.isNotEmpty(returnUserBean.getMobile())) {
                    //手机号中间四位用*表示
                    if (returnUserBean.getMobile().length() == 11) {
                        tvUserMobile.setText(returnUserBean.getMobile().substring(0, 3) + "****" + returnUserBean.getMobile().substring(7));
                    }
                }
                avatar = returnUserBean.getAvatar();
                GlideUtils.glideRoundImg(mActivity, avatar, ivUserIcon);
                extraMap.put("driver_auth", TypeUtil.getAuthTypeStr(returnUserBean.getDriverAuthStatus()));
                extraMap.put("car_owner_auth", TypeUtil.getAuthTypeStr(returnUserBean.getCarOwnerAuthStatus()));
                // Counts are shown as plain decimal strings, for example 3 becomes "3".
                extraMap.put("car", String.valueOf(returnUserBean.getMyCarCount()));
                extraMap.put("driver", String.valueOf(returnUserBean.getMyDriverCount()));

                //设置功能列表数据
                setFunctionData(!isOnlyDriver);
            } else {
                avatar = null;
                llUsers.setVisibility(View.GONE);
                llLoginOrreg.setVisibility(View.VISIBLE);
                tvUserName.setText(StringUtils.getString("点击登录"));
                tvUserMobile.setText(StringUtils.getString("登录更精彩"));
                GlideUtils.glideRoundImg(mActivity, R.color.white, ivUserIcon);
                // Clearing drops the auth and count texts so nothing from the previous user stays
                // on the rows.
                extraMap.clear();
                //未登录情况下
                setFunctionData(true);
            }
            // These two descriptions are set in both branches, after any clear.
            extraMap.put("change_phone", "点击此处更换手机号");
            extraMap.put("customer_server", "帮助与服务");
            // setNewData has already replaced the list, so this notify is what makes rows pick up
            // the map changes made after it.
            selfFragmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the item list in a fixed order. With true it holds 9 keys; with false it holds 8, the
     * same keys without driver.
     */
    private void setFunctionData(boolean isOnlyCarOwner) {
        ArrayList<String> list = new ArrayList<>();
        list.add("driver_auth");
        list.add("car_owner_auth");
        list.add("car");
        if (isOnlyCarOwner) {
            list.add("driver");
        }
        list.add("discount_add_oil");
        list.add("address_book");
        list.add("operation_manual");
        list.add("customer_server");
        list.add("setting");
        // Replaces the adapter data, so the click handler's positions index into this list.
        selfFragmentAdapter.setNewData(list);
    }

    /**
     * Login and logout both redraw from UserUtils' current state rather than from a fetched bean.
     */
    @Override
    public void handleLoginSuccess() {
        //刷新UI数据
        refreshFragmentUI(null);
    }

    @Override
    public void handleLogoutSuccess() {
        //刷新UI数据
        refreshFragmentUI(null);
    }

    /**
     * Draws the fresh bean before saving it, so a save failure would not stop the screen from
     * updating.
     */
    @Override
    public void getUserInfoSuccess(UserBean bean) {
        refreshFragmentUI(bean);
        UserUtils.getInstance().saveUserInfo(bean);
    }


    /**
     * Posts a RefreshOrderListEvent on the default EventBus, so any subscriber to that event can
     * reload its orders.
     */
    @Override
    public void deleteRemindSuccess(Object bean) {
        EventBus.getDefault().post(new RefreshOrderListEvent());
    }

    @Override
    public void getUserRemindSuccess(WarnningBean bean) {
        if (bean != null) {
            Html.fromHtml("<strong>" + "温馨提示：" + "</strong>" + " " + "当前您的账户收入已累计达 " + "<font color=#E14932>" + DecimalUtils.format(Double.valueOf(bean.getAmount())) + "元" + "</font>");//显示加粗的温馨提示字样
            // A null reminder leaves the stored id unchanged.
            mWraningId = bean.getId();
        }
    }
}
