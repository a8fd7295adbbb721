/*
 * Shows the games screen: a swipeable banner pager on top and an expandable list of games grouped
 * by category. initView builds both adapters first and only then asks the presenter for the
 * grouped list and the banners, because the presenter's callbacks, showTypeGamesList with a map
 * and showBanner, write straight into those adapters. Tapping a category header opens
 * ShiMiGameMoreActivity with that category's title and games, and tapping a single game hands it
 * to the presenter's startGame.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityShiMiGameBinding;
import com.nortaro.coolring.mvp.presenter.ShiMiGamePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.ShiMiGameFragmentAdapter;
import com.nortaro.coolring.mvp.view.adapter.ShimiGameExpandableAdapter;
import com.nortaro.coolring.mvp.view.fragment.ShiMiGameFragment;
import com.nortaro.coolring.mvp.view.viewInterface.IShiMiGameView;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;
import com.xuexiang.xui.utils.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShiMiGameActivity extends MultipleActivity<ShiMiGamePresenter<IShiMiGameView>, IShiMiGameView> implements IShiMiGameView {

    private ActivityShiMiGameBinding shiMiGameBinding;

    private ShiMiGameFragmentAdapter topFragAdapter;

    /**
     * Read by both click listeners through getExpandableAdapter to turn list positions back into
     * category titles and games.
     */
    private ShimiGameExpandableAdapter shimiGameExpandableAdapter;

    /**
     * Used as the first group index when every category is expanded in showTypeGamesList.
     */
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final BasePresenter createPresenter() {
        return new ShiMiGamePresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return shiMiGameBinding.includeTitle.llMyTitle;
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
        shiMiGameBinding = ActivityShiMiGameBinding.inflate(getLayoutInflater());
        return shiMiGameBinding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.ms_games));
        setTitleBarColor(com.nortaro.coolring.R.color.black);
        setBackIcon(R.mipmap.icon_black_back2);
        // Both adapters must exist before the two presenter requests below, since their results
        // are pushed directly into them.
        initExpandableListView();
        initViewPager();
        presenter.getTypeGameList();
        presenter.getGameBannerList();
    }

    @Override
    public void showTypeGamesList(List<SMGameInfo> smGameInfos) {

    }

    @Override
    public void showTypeGamesList(Map<String, List<SMGameInfo>> smGameInfoListMap) {
        smGameInfoListMap.keySet();
        shimiGameExpandableAdapter.setMap(smGameInfoListMap);
        // Expands groups 0 to size-1 so every category starts open; with three categories, groups
        // 0, 1 and 2 are expanded. This relies on the adapter reporting one group per map entry.
        for (int i = DEFAULT_POSITION; i < smGameInfoListMap.size(); i++) {
            shiMiGameBinding.expandableListView.expandGroup(i);
        }
    }

    @Override
    public void showBanner(List<SMGameListBannerParent> banner) {
        inFragment(banner);
    }

    /**
     * Builds one ShiMiGameFragment per banner, with the banner's game under the "BEAN" argument
     * key, and hands the list to the pager adapter in place of its previous pages. An empty banner
     * list leaves the pager with no pages, and a null list throws NullPointerException in the
     * loop.
     */
    private void inFragment(List<SMGameListBannerParent> banner) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        for (SMGameListBannerParent bannerParent : banner) {
            Fragment shiMiGameFragment = new ShiMiGameFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("BEAN", bannerParent.getGame());
            shiMiGameFragment.setArguments(bundle);
            fragmentList.add(shiMiGameFragment);
        }
        topFragAdapter.setFragments(fragmentList);
    }

    @Override
    public void onPayResult(int s, String s1, String s2) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarDarkFont(true);
    }

    private void initExpandableListView() {
        shimiGameExpandableAdapter = new ShimiGameExpandableAdapter(context);
        shiMiGameBinding.expandableListView.setAdapter(shimiGameExpandableAdapter);
        shiMiGameBinding.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", getExpandableAdapter(ShiMiGameActivity.this).getGroup(i));
                bundle.putSerializable("BEANLIST", (Serializable) getExpandableAdapter(ShiMiGameActivity.this).getChildList(getExpandableAdapter(ShiMiGameActivity.this).getGroup(i)));
                readyGo(ShiMiGameMoreActivity.class, bundle);
                return true;
            }
        });
        shiMiGameBinding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                // Returning false lets the list go on with its default child-click handling after
                // the game is started.
                presenter.startGame(getExpandableAdapter(ShiMiGameActivity.this).getChild(groupPosition, childPosition));
                return false;
            }
        });
        shiMiGameBinding.expandableListView.addFooterView(new TextView(context, null));
    }

    private void initViewPager() {
        // Starts with no fragments; pages appear only once showBanner runs.
        topFragAdapter = new ShiMiGameFragmentAdapter(getSupportFragmentManager(), new ArrayList<>());
        shiMiGameBinding.viewPager.setAdapter(topFragAdapter);
        // Leaves a 10 dp gap between pages, converted to pixels for the screen density.
        shiMiGameBinding.viewPager.setPageMargin(DensityUtils.dp2px(context, 10.0F));
    }

    /**
     * Static accessor the anonymous listeners use to reach the given activity's adapter field.
     */
    public static ShimiGameExpandableAdapter getExpandableAdapter(ShiMiGameActivity activity) {
        return activity.shimiGameExpandableAdapter;
    }
}
