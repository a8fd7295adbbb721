/*
 * Lists the games of one category, handed over by ShiMiGameActivity when a category header is
 * tapped. initParams reads the title and game list from the extras, initView shows the title and
 * loads the list into the adapter, and tapping a row passes that game to the presenter's
 * startGame. This screen makes no list or banner requests, so those view callbacks do nothing.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.coolring.databinding.ActivityShiMiGameMoreBinding;
import com.nortaro.coolring.mvp.presenter.ShiMiGamePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.ShimiGameAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IShiMiGameView;
import com.nortaro.coolring.widget.RecyclerViewDivider;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;

import java.util.List;
import java.util.Map;

public class ShiMiGameMoreActivity extends MultipleActivity<ShiMiGamePresenter<IShiMiGameView>, IShiMiGameView> implements IShiMiGameView {

    private ActivityShiMiGameMoreBinding shiMiGameMoreBinding;

    private ShimiGameAdapter shimiGameAdapter;

    /**
     * Both come from the "TITLE" and "BEANLIST" extras, and initView reads them, so initParams has
     * to have run before initView.
     */
    private String mTitle;
    private List<SMGameInfo> dataList;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final BasePresenter createPresenter() {
        return new ShiMiGamePresenter<>(this);
    }

    @Override
    public final void initParams(Bundle args) {
        mTitle = args.getString("TITLE");
        // Unchecked cast of the serialized list; Bundle returns null when the extra is missing.
        dataList = (List<SMGameInfo>) args.getSerializable("BEANLIST");
    }

    @Override
    public final View getTitleView() {
        return shiMiGameMoreBinding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        shiMiGameMoreBinding = ActivityShiMiGameMoreBinding.inflate(getLayoutInflater());
        return shiMiGameMoreBinding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(mTitle);
        setTitleBarColor(com.nortaro.coolring.R.color.black);
        setBackIcon(R.mipmap.icon_black_back2);
        initRecyclerView();
        // The list is filled once here; no later updates arrive, because the list callbacks below
        // are empty.
        shimiGameAdapter.setList(dataList);
    }

    @Override
    public void showTypeGamesList(List<SMGameInfo> smGameInfos) {

    }

    @Override
    public void showTypeGamesList(Map<String, List<SMGameInfo>> smGameInfoListMap) {

    }

    @Override
    public void showBanner(List<SMGameListBannerParent> banner) {

    }

    @Override
    public void onPayResult(int i, String s, String s1) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarDarkFont(true);
    }

    private void initRecyclerView() {
        // Separates rows with an opaque white vertical divider 15 dp high; the int cast truncates
        // the dimension to whole pixels.
        shiMiGameMoreBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dp_15), Color.parseColor("#ffffffff")));
        shimiGameAdapter = new ShimiGameAdapter();
        shiMiGameMoreBinding.recyclerView.setAdapter(shimiGameAdapter);
        shimiGameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // i is the adapter position, so startGame receives the game in the tapped row.
                presenter.startGame(getGameAdapter(ShiMiGameMoreActivity.this).getItem(i));
            }
        });
    }

    /**
     * Static accessor the click listener uses to reach this activity's adapter.
     */
    public static ShimiGameAdapter getGameAdapter(ShiMiGameMoreActivity activity) {
        return activity.shimiGameAdapter;
    }
}
