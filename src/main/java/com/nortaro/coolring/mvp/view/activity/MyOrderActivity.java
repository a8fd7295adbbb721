/*
 * Shows a list of orders fetched by MyOrderPresenter and switches between three states: the list,
 * an empty view and a no-network panel. initView sets up the title bar and adapter, then asks the
 * presenter for the order page with this activity as the OnLoadDataListener, so results come back
 * through onSuccess, onCodeError or onFailure. The refresh button in the no-network panel goes
 * through onClick and repeats the same request.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.OrderListBean;
import com.nortaro.coolring.databinding.ActivityMyOrderBinding;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.MyOrderPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.MyOrderListAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IMyOrderView;
import com.nortaro.coolring.mvp.view.viewInterface.IUsingHelpView;
import com.nortaro.coolring.network.config.BaseEntity;

import java.util.List;

public class MyOrderActivity extends MultipleActivity<MyOrderPresenter<IMyOrderView>, IUsingHelpView> implements IMyOrderView, OnLoadDataListener<List<OrderListBean>> {

    private MyOrderListAdapter orderListAdapter;
    /**
     * Set in createContentView; getRootView and initView both dereference it, so they only work
     * once the content view has been created.
     */
    private ActivityMyOrderBinding binding;

    @Override
    public final void initExtras(Bundle extras) {
    }

    @Override
    public final View getRootView() {
        return binding.llRoot;
    }

    @Override
    public final int getLayoutId() {
        // The screen's view comes from createContentView through view binding, not from a layout
        // id here.
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public final View createContentView() {
        binding = ActivityMyOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final BasePresenter createPresenter() {
        // presenter 通知目标view 对象
        return new MyOrderPresenter<>(this);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.my_orders));
        setRightView(com.nortaro.commonlib.R.mipmap.ic_order_feedback, 0, "");
        // tvRight comes from the base title bar and is checked for null before the right-hand
        // entry is styled.
        if (tvRight != null) {
            tvRight.setTextSize(14);
        }
        int appTextColor = com.nortaro.commonlib.R.color.C165;
        if (tvRight != null) {
            tvRight.setTextColor(getResources().getColor(appTextColor));
        }

        orderListAdapter = new MyOrderListAdapter();
        binding.recyclerView.setAdapter(orderListAdapter);

        // Only the refresh button is wired here; onClick maps its id back to a new order request.
        binding.llNoNetwork.btRefresh.setOnClickListener(this);
        ((MyOrderPresenter<?>) mPresenter).getOrderPageList(this);
    }

    @Override
    public final void onFeedbackClick(View tvFeedBack) {
        handleRightClick(tvFeedBack);
        // Records the right-view click through the base class, then opens the feedback screen.
        readyGo(ProblemFeedbackActivity.class);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_left) {
            onBackClick();

        } else if (id == R.id.tv_rightadd) {
            onFeedbackClick(view);

        } else if (id == R.id.bt_refresh) {
            ((MyOrderPresenter<?>) mPresenter).getOrderPageList(this);
        }
    }

    @Override
    public void onSuccess(List<OrderListBean> result) {
        // The tip footer is added only for lists longer than five: 6 orders add it, 5 do not.
        if (result.size() > 5) {
            View footView = LayoutInflater.from(mContext).inflate(R.layout.list_foot_view_tip, null);
            orderListAdapter.addFooterView(footView);
        }
        // Any successful load hides the no-network panel. After that, only one of the empty view
        // and the list is shown: an empty result shows the empty view and hides the list.
        binding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
        binding.emptyView.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
        orderListAdapter.setList(result);
    }

    @Override
    public void onCodeError(BaseEntity t) {

    }

    @Override
    public void onFailure() {
        // On failure, the list and the empty view are both hidden, so only the no-network panel
        // and its refresh button remain visible.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.llNoNetwork.llNoNetwork.setVisibility(View.VISIBLE);
    }
}
