/*
 * Shows a contact card (avatar, name, phone) with one action button whose label and effect depend
 * on intent extras. initView reads the extras and sets the button label. initData fills the card
 * either from a passed AddressBookIndexBean or by asking the presenter to look up the user by id
 * or the driver by mobile, and those success callbacks fill the same views. A submit click checks
 * mFrom first and then mShowType to add, restore from the blacklist or delete through the
 * presenter. mMobile is shared by the loaders, the phone dialog and the add-by-mobile action.
 */
package com.calbevik.driver.modules.self.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.event.RefreshAddressBookEvent;
import com.calbevik.driver.modules.main.bean.ScanBean;
import com.calbevik.driver.modules.self.bean.AddressBookIndexBean;
import com.calbevik.driver.modules.self.contract.FriendInfoContract;
import com.calbevik.driver.modules.self.presenter.FriendInfoPresenter;
import com.calbevik.driver.utils.GlideUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.views.CallAndCopyDialog;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * 通讯录-好友信息
 */
public class FriendInfoActivity extends BaseActivity<FriendInfoPresenter> implements FriendInfoContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_friend_name)
    TextView tvFriendName;
    @BindView(R.id.tv_friend_phone)
    TextView tvFriendPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Sent to the presenter only on the mFrom == 2 path, through addContacterFriendNew.
     */
    private int mType;
    /**
     * Decides both how the card is loaded and what submit does: 1 and 2 add by user id, 3 adds a
     * driver by mobile, and any other value, including the -1 default, falls back to the
     * address-book bean.
     */
    private int mFrom;
    private long mUserId;
    private String mShowType;
    private AddressBookIndexBean addressBookBean;
    /**
     * Starts from the intent, but is overwritten by whichever source fills the card, so the phone
     * dialog and addDriverByMobile use the number on screen.
     */
    private String mMobile;

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("add_friend_type", -1);
        mFrom = getIntent().getIntExtra("intent_scan", -1);
        mUserId = getIntent().getLongExtra("intent_userid", -1);
        mShowType = getIntent().getStringExtra("intent_type");
        mMobile = getIntent().getStringExtra("intent_mobile");
        addressBookBean = (AddressBookIndexBean) getIntent().getSerializableExtra("addressBookIndexBean");
        tvTitle.setText("名片");
        // With "friend_add" and an mFrom outside 1 to 4, such as -1, neither the label nor the
        // visibility is touched here, so the layout's own text stays.
        if ("friend_add".equals(mShowType)) {
            if (mFrom == 1 || mFrom == 2) {
                tvSubmit.setVisibility(View.VISIBLE);
                tvSubmit.setText("添加好友");
            } else if (mFrom == 3) {
                tvSubmit.setVisibility(View.VISIBLE);
                tvSubmit.setText("添加司机");
            } else if (mFrom == 4) {
                tvSubmit.setVisibility(View.GONE);
            }
        } else if ("black_list".equals(mShowType)) {     //黑名单
            tvSubmit.setText("添加到通讯录");
        } else {
            tvSubmit.setText("删除好友");
        }
    }

    @Override
    protected void initData() {
        // A bean passed in the intent takes precedence over any network lookup, and its number
        // replaces the intent mobile.
        if (addressBookBean != null) {
            Glide.with(this).load(addressBookBean.getAvatar()).apply(GlideUtil.getCircleOption()).into(ivAvatar);
            tvFriendName.setText(addressBookBean.getName());
            tvFriendPhone.setText(addressBookBean.getNumber());
            mMobile = addressBookBean.getNumber();
        } else {
            // Without a bean, mFrom 1, 2 or 4 look up by mUserId; every other value, including -1,
            // looks up by mMobile as read from the intent.
            if (mFrom == 1 || mFrom == 2 || mFrom == 4) {
                mPresenter.getUserInfo(mUserId);
            } else {
                mPresenter.getDriverInfo(mMobile);
            }
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_friend_phone, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_friend_phone:  //拨打电话
                // Skipped while mMobile has no number yet, for example before a lookup has
                // returned.
                if (StringUtils.isNotEmpty(mMobile)) {
                    CallAndCopyDialog callAndCopyDialog = new CallAndCopyDialog(FriendInfoActivity.this, mMobile);
                    callAndCopyDialog.show();
                }
                break;
            case R.id.tv_submit:
                // mFrom is checked before the show type; for example, mFrom 2 with mType 5 always
                // calls addContacterFriendNew(mUserId, 5).
                if (mFrom == 1) {
                    mPresenter.addContacterFriend(mUserId);
                } else if (mFrom == 2) {
                    mPresenter.addContacterFriendNew(mUserId, mType);
                } else if (mFrom == 3) {
                    mPresenter.addDriverByMobile(mMobile);
                } else {
                    // Every remaining path needs the bean's id, so without a bean only a toast is
                    // shown and nothing is sent.
                    if (addressBookBean == null) {
                        ToastUtil.showError("获取通讯录信息失败", MyApplicationLike.getContext());
                        return;
                    }
                    // Here "friend_add" adds only when mFrom is -1, "black_list" restores through
                    // defriend(id, 0), and any other case asks for confirmation before deleting.
                    if ("friend_add".equals(mShowType) && mFrom == -1) {   //添加好友
                        mPresenter.addContacterFriend(addressBookBean.getId());
                    } else if ("black_list".equals(mShowType)) { //添加到通讯录
                        mPresenter.defriend(addressBookBean.getId(), 0);
                    } else {    //删除好友
                        DialogBuilder builder = new DialogBuilder(FriendInfoActivity.this);
                        builder.title("提示")
                                .message("请再次确认是否删除当前好友!")
                                .sureText("删除").cancelText("取消")
                                .setSureOnClickListener(v -> mPresenter.deleteContacterFriend(addressBookBean.getId()))
                                .setCancelOnClickListener(v -> {
                                }).build().show();
                    }
                }
                break;
        }
    }

    /**
     * Posts RefreshAddressBookEvent to its subscribers before closing; the delete and defriend
     * callbacks below do the same.
     */
    @Override
    public void addContacterFriendSuccess(String message) {
        ToastUtil.showSuccess(message, MyApplicationLike.getContext());
        EventBus.getDefault().post(new RefreshAddressBookEvent());
        finish();
    }

    @Override
    public void deleteContacterFriendSuccess(String message) {
        ToastUtil.showSuccess(message, MyApplicationLike.getContext());
        EventBus.getDefault().post(new RefreshAddressBookEvent());
        finish();
    }

    @Override
    public void defriend(String message) {
        ToastUtil.showSuccess(message, MyApplicationLike.getContext());
        EventBus.getDefault().post(new RefreshAddressBookEvent());
        finish();
    }

    @Override
    public void getUserInfoSuccess(ScanBean scanBean) {
        // Fills the card from the user-id lookup and keeps its mobile for the phone dialog.
        Glide.with(this).load(scanBean.getAvatar()).apply(GlideUtil.getCircleOption()).into(ivAvatar);
        mMobile = scanBean.getMobile();
        tvFriendName.setText(scanBean.getName());
        tvFriendPhone.setText(scanBean.getMobile());
    }

    @Override
    public void getUserInfoFaild(String message) {
        // Only a message containing "未找到用户" closes the screen; any other failure leaves the card
        // as it is.
        if (message.contains("未找到用户")) {
            finish();
        }
    }

    @Override
    public void addDriverByMobileSuccess() {
        // Unlike the other add paths, this one posts no RefreshAddressBookEvent.
        ToastUtil.showSuccess("司机添加成功！", this);
        finish();
    }

    @Override
    public void getDriverInfoSuccess(ScanBean scanBean) {
        Glide.with(this).load(scanBean.getAvatar()).apply(GlideUtil.getCircleOption()).into(ivAvatar);
        tvFriendName.setText(scanBean.getName());
        tvFriendPhone.setText(scanBean.getMobile());
        mMobile = scanBean.getMobile();
    }
}
