/*
 * Shows a pull-to-refresh, load-more list of cars and passes both gestures to the presenter.
 * Results come back through the two contract callbacks. The type string goes from newInstance
 * through the arguments into mFragmentType in initView, and each refresh sends it along. The first
 * lazy load and RefreshList both start autoRefresh. The isRefresh flag of each result decides
 * whether rows are replaced or appended, and which animation ends.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.self.adapter.CarAuthListAdapter;
import com.calbevik.driver.modules.self.contract.CarAuthListContract;
import com.calbevik.driver.modules.self.presenter.CarAuthListPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cars for one type string, loaded a page at a time through the presenter. The type is
 * set by newInstance and kept in the arguments.
 */
public class CarAuthListFragment extends BaseLazyFragment<CarAuthListPresenter> implements CarAuthListContract.View {
    /**
     * Filled in by CarAuthListFragment_ViewBinding from the inflated layout, so it is null before
     * binding and after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Bundle key that newInstance writes the type under and initView reads it back from.
     */
    private static final String ARG_TYPE = "type";
    /**
     * Sent to the presenter on every refresh; stays null if the fragment was built without
     * newInstance.
     */
    private String mFragmentType;
    private CarAuthListAdapter mCarAuthListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_auth_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read back from the arguments, which a fragment recreated by the system keeps.
        if (getArguments() != null) {
            setType(getArguments().getString(ARG_TYPE));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts empty; getCarListSuccess later replaces or extends its data.
        mCarAuthListAdapter = new CarAuthListAdapter(new ArrayList<>());
        recyclerView.setAdapter(mCarAuthListAdapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Unlike refresh, load-more passes no type to the presenter.
                mPresenter.loadMoreList();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refreshCarList(mFragmentType, false);
                isLoadFinish();
            }
        });
    }

    @Override
    protected void initLazyData() {
        // autoRefresh shows the header and fires onRefresh, so the first load takes the same path
        // as a pull.
        smartRefreshLayout.autoRefresh();
    }

    private void setType(String type) {
        this.mFragmentType = type;
    }

    /**
     * Sets the field for immediate use and stores the same type in the arguments for initView to
     * read again.
     */
    public static CarAuthListFragment newInstance(String type) {
        CarAuthListFragment frag = new CarAuthListFragment();
        frag.setType(type);
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void getCarListSuccess(List<Car> carList, boolean isRefresh, boolean isShowEmpty) {
        // A refresh replaces the rows and a load-more appends them, so 10 rows followed by a page
        // of 10 gives 20.
        if (isRefresh)
            mCarAuthListAdapter.replaceData(carList);
        else
            mCarAuthListAdapter.addData(carList);
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isShowEmpty);
    }

    @Override
    public void getCarListFailed(boolean isRefresh) {
        // Passing false ends the matching animation as a failure and keeps any rows already shown.
        if (isRefresh)
            smartRefreshLayout.finishRefresh(false);
        else
            smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void RefreshList() {
        // Reloads through autoRefresh, the same path as the first lazy load.
        smartRefreshLayout.autoRefresh();
    }
}
