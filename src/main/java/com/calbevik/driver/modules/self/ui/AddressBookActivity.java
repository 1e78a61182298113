/*
 * Shows the logged-in user's contacts as a list with pinned section titles and a side letter
 * index, and in two picking modes lets the user choose contacts. The intent extra intent_type
 * picks the mode: type_add_driver or type_add_group_user shows a confirm button instead of the
 * menu icon and decides which presenter request refreshList sends. getContacterSuccess converts
 * the returned beans into index beans in mData, which the adapter, the section decoration and the
 * index bar all read. The adapter reports selected user ids through getUserId, and the confirm
 * button sends them to the presenter in add-driver mode.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.helper.IndexBarDataHelperImpl;
import com.calbevik.driver.modules.order.adapter.PopupMenuAdapter;
import com.calbevik.driver.modules.self.adapter.AddressBookAdapter;
import com.calbevik.driver.modules.self.bean.AddressBookBean;
import com.calbevik.driver.modules.self.bean.AddressBookIndexBean;
import com.calbevik.driver.modules.self.contract.AddressBookContract;
import com.calbevik.driver.modules.self.presenter.AddressBookPresenter;
import com.calbevik.driver.utils.PopupWindowUtil;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.ScreenUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity<AddressBookPresenter> implements AddressBookContract.View, AddressBookAdapter.OnClickItemInter {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tv_sidebar_hint)
    TextView tvSidebarHint;
    private AddressBookAdapter addressBookAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Holds the entries of mData that match the current keyword; ScreenData clears and rebuilds it
     * on each call.
     */
    private List<AddressBookIndexBean> mKeywordData = new ArrayList<>();
    private List<AddressBookIndexBean> mData = new ArrayList<>();
    private List<String> mLetters = new ArrayList<>();
    /**
     * Value of the intent_type extra, which is null when the extra is absent; refreshList treats
     * that as the plain contacts view.
     */
    private String mAddressType;
    private PopupWindow popupWindow;
    private PopupMenuAdapter popupMenuAdapter;
    /**
     * User ids selected in the adapter, replaced as a whole by getUserId; an empty list stops the
     * confirm action.
     */
    private ArrayList<Long> mSelectUserIds=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAddressType = this.getIntent().getStringExtra("intent_type");
        tvTitle.setText(R.string.AddressBook);
        // Comparing from the literal side avoids a NullPointerException when the extra is missing
        // and mAddressType is null.
        if ("type_add_driver".equals(mAddressType) || "type_add_group_user".equals(mAddressType)){
            tvOption.setVisibility(View.VISIBLE);
            tvOption.setText("确认");
            ivMenu.setVisibility(View.GONE);
        }else {
            ivMenu.setVisibility(View.VISIBLE);
            ivMenu.setImageResource(R.drawable.ic_menu_black);
        }
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        //设置Adapter
        addressBookAdapter = new AddressBookAdapter(new ArrayList<>(),mAddressType);
        recyclerView.setAdapter(addressBookAdapter);
        addressBookAdapter.setOnClickItemInter(this);
        // The decoration draws a pinned section title above each group from the list it is given,
        // so it has to be pointed at whatever list the adapter currently shows.
        mDecoration = new SuspensionDecoration(this, mData);
        // The header height of 30 and title size of 15 are converted from dp and sp so they scale
        // with screen density.
        mDecoration.setmTitleHeight(ScreenUtils.dp2px(this, 30));
        mDecoration.setTitleFontSize(ScreenUtils.sp2px(this, 15));
        mDecoration.setColorTitleBg(ResourcesUtil.getColor(R.color.bg_nav));
        recyclerView.addItemDecoration(mDecoration);
        indexBar.setmPressedShowTextView(tvSidebarHint)     //设置HintTextView
                .setNeedRealIndex(false)       //设置需要真实的索引 & 存在才会显示
                .setDataHelper(new IndexBarDataHelperImpl())//设置数据帮助类
                .setmLayoutManager(manager);//设置RecyclerView的LayoutManager
    }

    /**
     * 数据筛选
     */
    private void ScreenData(String keyword) {
        // The shared filter list is emptied first so matches from an earlier keyword do not pile
        // up.
        if (mKeywordData.size() > 0) {
            mKeywordData.clear();
        }

        if (StringUtils.isNotEmpty(keyword)) {
            for (AddressBookIndexBean s : mData) {
                String name = s.getName();
                String phone = s.getNumber();
                // Matching is a substring test on either name or number; for example keyword 13
                // keeps an entry whose number contains 13 even if its name does not.
                if ((StringUtils.isNotEmpty(name) && name.contains(keyword)) || (StringUtils.isNotEmpty(phone) && phone.contains(keyword))) {
                    mKeywordData.add(s);
                }
            }
            // Adapter and decoration are both switched to the filtered list so the section titles
            // line up with the rows shown.
            addressBookAdapter.setNewData(mKeywordData);
            mDecoration.setmDatas(mKeywordData);
            addressBookAdapter.notifyDataSetChanged();
        } else {
            // An empty keyword restores the full contact list.
            addressBookAdapter.setNewData(mData);
            mDecoration.setmDatas(mData);
            addressBookAdapter.notifyDataSetChanged();
        }
        // Chooses content or the empty page from whichever list is now on screen.
        isShowNoData(keyword);
    }

    @Override
    protected void initData() {
        refreshList();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_menu, R.id.iv_return, R.id.tv_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_menu:
                showMenuView();
                break;
            case R.id.tv_option:
                // When no contact is selected, nothing is sent and a warning toast is shown
                // instead.
                if(mSelectUserIds.size()==0){
                    ToastUtil.showWarning("请选择要添加的司机", MyApplicationLike.getContext());
                    return;
                }
                switch (mAddressType){
                    case "type_add_driver" :
                        mPresenter.addDriverByUserId(mSelectUserIds);
                        break;
                }
                break;
        }
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // When the user is not logged in, no request is made and the list stays as it was.
        if (UserUtils.getInstance().isLogin()) {
            // A null or empty mode falls back to the same getContacter(0) request that the
            // group-user mode uses.
            if (StringUtils.isNotEmpty(mAddressType)){
                if (mAddressType.equals("type_add_driver")){
                    mPresenter.contacterTypeList(3);
                }else if (mAddressType.equals("type_add_group_user")){
                    mPresenter.getContacter(0);
                }
            }else {
                mPresenter.getContacter(0);
            }
        }
    }

    /**
     * 处理后台返回的数据，Bean转换为AddressBookIndexBean
     */
    private void initAddressBookDatas(List<AddressBookBean> result) {
        // Existing lists are emptied before refilling so a reload does not append to the previous
        // contacts.
        if (mData == null) {
            mData = new ArrayList<>();
        } else if (mData.size() > 0) {
            mData.clear();
        }

        if (mLetters == null) {
            mLetters = new ArrayList<>();
        } else if (mLetters.size() > 0) {
            mLetters.clear();
        }
        for (AddressBookBean item : result) {
            AddressBookIndexBean model = new AddressBookIndexBean();
            int _type=item.getType();
            long _friendId=item.getId();
            long _userId=item.getUserId();
            String _realName=item.getName();
            String _mobile=item.getMobile();
            String _headerImg=item.getAvater();
            String _firstWord=item.getNamePinyin();
            model.setType(_type);
            model.setUserId(_userId);
            model.setId(_friendId);
            model.setTop(false);//是否是最上面的 不需要格式化拼音
            // The sort letter comes straight from the bean's pinyin value and is not computed
            // here.
            model.setSortLetters(_firstWord);
            if(StringUtils.isNotEmpty(_realName)){
                model.setName(_realName);
            }else {
                // Entries without a name get the placeholder #, so every row still has a display
                // name.
                model.setName("#");
            }
            if(StringUtils.isNotEmpty(_mobile)){
                model.setNumber(_mobile);
            }
            if(StringUtils.isNotEmpty(_headerImg)){
                model.setAvatar(_headerImg);
            }
            mData.add(model);

        }
        mDecoration = new SuspensionDecoration(this, mData);
        addressBookAdapter.setNewData(mData);
        // The data is marked as unsorted before it is set as the index source, since entries are
        // added in the order the presenter returned them.
        indexBar.setSourceDatasAlreadySorted(false);
        indexBar.setmSourceDatas(mData).invalidate();
        mDecoration.setmDatas(mData);
    }

    /**
     * 根据筛选结果或通讯录数据显示内容或空页面
     */
    private void isShowNoData(String keyword) {
        // With a keyword the filtered list decides the page state, and without one the full list
        // does; a keyword matching nobody shows the empty page even when mData has entries.
        if (StringUtils.isNotEmpty(keyword)) {
            if (mKeywordData.size() > 0) {
                showContent();
            } else {
                showEmpty();
            }
        } else {
            if (mData.size() > 0) {
                showContent();
            } else {
                showEmpty();
            }
        }
    }

    private void showMenuView() {
        // Keeps the menu from opening while the icon is hidden in the picking modes.
        if (ivMenu.getVisibility() == View.GONE) {
            return;
        }
        View view = PopupWindowUtil.initPopView(this, R.layout.popup_menu);
        // Measuring with unspecified specs gives the popup content a size before it is shown.
        view.measure(0, 0);
        RecyclerView menuList = view.findViewById(R.id.rv_menu);
        // Vertical scrolling is turned off for the short menu list.
        menuList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("添加好友");
        popupMenuAdapter = new PopupMenuAdapter(R.layout.item_popup_menu, dataList);
        menuList.setAdapter(popupMenuAdapter);
        popupWindow = PopupWindowUtil.getPopupWindow(view);
        PopupWindowUtil.setBackgroundAlpha(popupWindow, this);
        menuList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are matched by their label text, so a label changed in dataList must also
                // change in the case below.
                String item = (String) adapter.getData().get(position);
                switch (item) {
                    case "添加好友": {
                        AddressBookActivity.this.startActivity(new Intent(AddressBookActivity.this, SearchFriendActivity.class));
                    }
                }
                // The popup is closed after any item is handled.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        int[] location = new int[2];
        ivMenu.getLocationOnScreen(location);
        int menuIconX = location[0];
        int menuIconY = location[1];
        // Anchored to the top-right of the window, 20 px in from the edge, with a vertical offset
        // of the icon's bottom edge minus 30 px; an icon at y 100 with height 60 gives an offset
        // of 130.
        popupWindow.showAtLocation(ivMenu, Gravity.TOP | Gravity.RIGHT, 20, menuIconY + ivMenu.getHeight() - 30);
    }

    @Override
    public void getContacterSuccess(List<AddressBookBean> result) {
        // The page state is set before conversion, and an empty result still runs
        // initAddressBookDatas so earlier entries are cleared.
        if (result.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
        initAddressBookDatas(result);
    }

    @Override
    public void handlerRefreshAddressBook() {
        // Reloads with the same mode-based request used on start.
        refreshList();
    }

    @Override
    public void addDriverByUserIdSuccess() {
        ToastUtil.showSuccess("添加司机成功", MyApplicationLike.getContext());
        finish();
    }

    @Override
    public void getUserId(ArrayList<Long> userIds) {
        // Keeps the list reference the adapter passes, replacing any earlier selection.
        mSelectUserIds=userIds;
    }
}
