/*
 * Shows a pull-to-refresh, load-more list of cars in the same layout as the auth list, with
 * gestures forwarded to the presenter. The type string travels from newInstance through the
 * arguments into mFragmentType, and each refresh sends it. Besides the lazy autoRefresh, onResume
 * asks the presenter for a fresh list each time the fragment resumes. Results return through
 * getCarListSuccess or getCarListFailed. Their first flag picks replace or append and which
 * animation to close.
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
import com.calbevik.driver.modules.self.adapter.CarEmpowerListAdapter;
import com.calbevik.driver.modules.self.contract.CarEmpowerListContract;
import com.calbevik.driver.modules.self.presenter.CarEmpowerListPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CarEmpowerListFragment extends BaseLazyFragment<CarEmpowerListPresenter> implements CarEmpowerListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Key under which newInstance stores the type and initView reads it back.
     */
    private static final String ARG_TYPE = "type";
    private String mFragmentType;
    private CarEmpowerListAdapter mCarEmpowerListAdapter;

    @Override
    protected int getLayoutId() {
        // Reuses the auth list layout, which holds the recyclerView and smartRefreshLayout ids
        // bound here.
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
        mCarEmpowerListAdapter = new CarEmpowerListAdapter(new ArrayList<>());
        recyclerView.setAdapter(mCarEmpowerListAdapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The type read in initView is sent on each refresh; load-more sends none.
                mPresenter.refreshCarEmpowerList(mFragmentType, false);
                isLoadFinish();
            }
        });
    }

    @Override
    protected void initLazyData() {
        smartRefreshLayout.autoRefresh();
    }

    private void setType(String type) {
        this.mFragmentType = type;
    }

    public static CarEmpowerListFragment newInstance(String type) {
        CarEmpowerListFragment fragment = new CarEmpowerListFragment();
        fragment.setType(type);
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getCarListSuccess(List<Car> carList, boolean isRefresh, boolean isShowEmpty) {
        // True replaces the shown cars and false appends them, so 8 cars followed by 8 more leaves
        // 16.
        if (isRefresh)
            mCarEmpowerListAdapter.replaceData(carList);
        else
            mCarEmpowerListAdapter.addData(carList);
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isShowEmpty);
    }

    @Override
    public void getCarListFailed(boolean b) {
        // Here b plays the role of isRefresh: true ends the refresh header as failed, false ends
        // the load-more footer.
        if (b)
            smartRefreshLayout.finishRefresh(false);
        else
            smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the presenter directly rather than autoRefresh, so no refresh header appears.
        // super.onResume has to run first, as Android requires.
        mPresenter.refreshCarEmpowerList(mFragmentType, false);
    }
}
