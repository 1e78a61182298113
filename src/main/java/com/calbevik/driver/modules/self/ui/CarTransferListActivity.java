/*
 * Lists the user's cars in a pull-to-refresh, paged list, lets them select cars for transfer, and
 * opens the confirmation screen. Selection changes arrive from the adapter through isAll or from
 * the select-all button. Both rebuild the comma-joined carIds string and the selectCarCount used
 * by the next button. The next button asks the presenter to check transfer status, and the success
 * callback starts CarTransferConfirmActivity with carIds as the "order_carid" extra. Refresh
 * results replace the list and reset the selection, while load-more results are appended.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.self.adapter.MyCarAdapter;
import com.calbevik.driver.modules.self.contract.MyCarContract;
import com.calbevik.driver.modules.self.presenter.MyCarPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.views.ClearEditText;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CarTransferListActivity extends BaseActivity<MyCarPresenter> implements MyCarContract.View, MyCarAdapter.OnItemAllClick {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView ivOption;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_all)
    ImageView ivSelect;
    @BindView(R.id.tv_select_cat_count)
    TextView tvCarCount;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private MyCarAdapter myCarAdapter;
    /**
     * Tracks the select-all icon state and flips on each iv_all click.
     */
    private boolean isAllSelect = false;
    /**
     * Guards the next button: zero means nothing is selected.
     */
    private int selectCarCount;
    /**
     * The same cars the adapter shows; refresh replaces it and load-more appends to it.
     */
    private List<Car> mCarList;
    /**
     * Comma-joined ids of the selected cars, as sent to checkCarTransferStatus and to the next
     * screen.
     */
    private String carIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_transfer_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCarList = new ArrayList<>();
        tvTitle.setText("车辆转让");
        ivOption.setVisibility(View.VISIBLE);
        ivOption.setText("车辆转让申请");
        etSearch.setHint("请输入车牌号信息进行搜索");
        myCarAdapter = new MyCarAdapter(new ArrayList<>(), true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myCarAdapter);
        myCarAdapter.setOnItemAllClick(this);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses the current search text, so the list stays filtered.
                mPresenter.refreshMyCarList(etSearch.getText().toString().trim(), false, 2);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses an empty keyword; the flag passed here is true, unlike the refresh
        // and search calls.
        mPresenter.refreshMyCarList("", true, 2);
    }


    @OnClick({R.id.iv_return, R.id.tv_option, R.id.tv_search, R.id.tv_next, R.id.iv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_option:
                startActivity(new Intent(CarTransferListActivity.this, CarTransferApplyListActivity.class));
                break;
            case R.id.tv_search:
                mPresenter.refreshMyCarList(etSearch.getText().toString().trim(), false, 2);
                break;
            case R.id.tv_next:
                // selectCarCount, not carIds, decides whether the user may continue.
                if (selectCarCount == 0) {
                    ToastUtil.showError("请选择至少一辆车辆转让", this);
                    return;
                }
                // Only checkCarTransferStatusSuccess opens the confirmation screen; this call does
                // not navigate by itself.
                mPresenter.checkCarTransferStatus(carIds);
                break;
            case R.id.iv_all:
                if (M.checkNullEmpty(mCarList)) {
                    return;
                }
                // This local shadows the field; the result is copied to this.carIds only after the
                // first segment is removed.
                String carIds = null;
                if (!isAllSelect) {
                    ivSelect.setBackgroundResource(R.drawable.icon_checked);
                    for (int i = 0; i < mCarList.size(); i++) {
                        mCarList.get(i).setSelect(true);
                        myCarAdapter.setData(i, mCarList.get(i));
                        // Starting from null, two cars with ids 7 and 9 give "null,7,9".
                        carIds = carIds + "," + mCarList.get(i).getId();
                    }
                    selectCarCount = mCarList.size();
                    tvCarCount.setText("已选择" + mCarList.size() + "辆车");
                    // Removing the first segment and then the leading comma turns "null,7,9" into
                    // "7,9".
                    String replace = carIds.replace(carIds.split(",")[0], "");
                    this.carIds = replace.substring(1);
                } else {
                    // Clearing the selection does not reset this.carIds; selectCarCount set to 0
                    // is what blocks the next button.
                    for (int i = 0; i < mCarList.size(); i++) {
                        mCarList.get(i).setSelect(false);
                        myCarAdapter.setData(i, mCarList.get(i));
                    }
                    ivSelect.setBackgroundResource(R.drawable.icon_unchecked);
                    selectCarCount = 0;
                    tvCarCount.setText("已选择0辆车");
                }
                isAllSelect = !isAllSelect;
                break;
        }
    }

    @Override
    public void getMyCarListSuccess(List<Car> result, boolean isRefresh, boolean isMore) {
        // A refresh discards the selection, because the cars behind the old ids may no longer be
        // in the list.
        if (isRefresh) {
            myCarAdapter.replaceData(result);
            mCarList = result;
            isAllSelect = false;
            selectCarCount = 0;
            carIds = null;
            ivSelect.setBackgroundResource(R.drawable.icon_unchecked);
            tvCarCount.setText("已选择0辆车");
        } else {
            // Appending to both the adapter and mCarList keeps their indexes aligned for the
            // select-all loops.
            myCarAdapter.addData(result);
            mCarList.addAll(result);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isMore);
    }

    @Override
    public void getMyCarListFailed(boolean isRefresh) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void checkCarTransferStatusSuccess() {
        // carIds here is the field built by the selection handlers.
        startActivity(new Intent(CarTransferListActivity.this, CarTransferConfirmActivity.class)
                .putExtra("order_carid", carIds)
        );
    }

    @Override
    public void isAll(boolean isChcheked) {
        // Called from the adapter, where isChcheked reports whether every car is now selected.
        this.isAllSelect = isChcheked;
        String carIds = null;
        int cout = 0;
        if (isChcheked) {
            ivSelect.setBackgroundResource(R.drawable.icon_checked);
            tvCarCount.setText("已选择" + mCarList.size() + "辆车");
            selectCarCount = mCarList.size();
            for (int i = 0; i < mCarList.size(); i++) {
                // Same "null," prefix trick as the select-all button: ids 3 and 5 give "null,3,5",
                // which becomes "3,5".
                carIds = carIds + "," + mCarList.get(i).getId();
            }
            String replace = carIds.replace(carIds.split(",")[0], "");
            this.carIds = replace.substring(1);
        } else {
            ivSelect.setBackgroundResource(R.drawable.icon_unchecked);
            // Counts and joins only the cars still marked selected, so selectCarCount matches the
            // real selection.
            for (int i = 0; i < mCarList.size(); i++) {
                if (mCarList.get(i).isSelect()) {
                    carIds = carIds + "," + mCarList.get(i).getId();
                    cout++;
                }
            }
            // When no car is selected, carIds stays null and the field keeps its previous value,
            // but cout becomes 0 and that blocks the next button.
            if (StringUtils.isNotEmpty(carIds)) {
                String replace = carIds.replace(carIds.split(",")[0], "");
                this.carIds = replace.substring(1);
            }
            selectCarCount = cout;
            tvCarCount.setText("已选择" + cout + "辆车");
        }

    }

}
