/*
 * Shows one finished sport record, a DevMixSportTb, as a header with the sport icon and time span,
 * a two-column dashboard grid, chart views, and a route map. initData reads the record and the
 * display config for its sport type. onCreateActivity passes the record to the presenter, then
 * builds the grid, the chart modules and the map in that order, with several sections gated by the
 * config's display flags. The pace chart is filled later from the presenter's mPaceConfig live
 * data. The map draws the presenter's pointData once the map has loaded.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.GpsDashboardItemBean;
import com.nortaro.coolring.bean.GpsSportTypeConfigItem;
import com.nortaro.coolring.bean.LineConfig;
import com.nortaro.coolring.databinding.ActivityGpsSportDetailBinding;
import com.nortaro.coolring.mvp.presenter.GpsSportDetailPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.GpsDetailDashboardAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IGpsSportDetailView;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.GpsSportHelper.GpsSportTypeConfigUtils;
import com.nortaro.coolring.widget.SportsCadenceView;
import com.nortaro.coolring.widget.SportsHRZonesView;
import com.nortaro.coolring.widget.SportsHeartRateView;
import com.nortaro.coolring.widget.SportsPaceView;
import com.nortaro.coolring.widget.SportsSegmentDetailsView;
import com.talsaro.v2.gps.GPSMapInitUtils;
import com.talsaro.v2.gps.map.IMapWrapper;
import com.talsaro.v2.gps.map.MapDrawHelper;
import com.talsaro.v2.gps.map.MapFragment;

import java.util.ArrayList;

public class GpsSportDetailActivity extends MultipleActivity<GpsSportDetailPresenter<IGpsSportDetailView>, IGpsSportDetailView> implements IGpsSportDetailView {

    /**
     * Record being shown; it is never null after initData, which substitutes an empty record when
     * none is passed.
     */
    private DevMixSportTb devMixSportTb;

    private ActivityGpsSportDetailBinding gpsSportDetailBinding;
    private GpsDetailDashboardAdapter adapter;

    private MapFragment mMapFragment;
    private MapDrawHelper mMapDrawHelper;
    private IMapWrapper mMapWrapper;

    private SportsHeartRateView sportsHrView ;
    private SportsCadenceView sportsCadenceView ;
    private SportsHRZonesView sportsHRZonesView ;
    private SportsPaceView sportsPaceView ;
    private SportsSegmentDetailsView sportsSegmentDetailsView;

    /**
     * Display flags for this record's sport type; they decide which grid items and chart views
     * exist.
     */
    private GpsSportTypeConfigItem.DisplayDataItemsBean dataItemsBean;
    private String title;

    /**
     * Delayed tasks posted to the application-wide handler, kept so onDestroy can remove them.
     */
    private Runnable mStatusBarRunnable;
    private Runnable mTouchRunnable;

    @Override
    public final View getTitleView() {
        return gpsSportDetailBinding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // Returns 0; the view here is supplied by getContentView through view binding.
        return 0;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new GpsSportDetailPresenter<>(this);
    }

    @Override
    public final void initData(Bundle bundle) {
        // A missing "BEAN" extra yields an empty DevMixSportTb, whose sport type then selects the
        // display config.
        title = bundle.getString("TITLE");
        devMixSportTb = (DevMixSportTb) bundle.getSerializable("BEAN");
        if(devMixSportTb == null){
            devMixSportTb = new DevMixSportTb();
        }
        dataItemsBean = GpsSportTypeConfigUtils.getInstance(mContext).getSensorConfigs(devMixSportTb.getSportType()).getDisplayDataItems();
    }

    @Override
    public final View getContentView() {
        gpsSportDetailBinding = ActivityGpsSportDetailBinding.inflate(getLayoutInflater());
        return gpsSportDetailBinding.getRoot();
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
    public final void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // The map SDK is set up the same way GpsSportActivity does it, before initMap looks up the
        // map fragment.
        GPSMapInitUtils.init(MyApplication.getInstance().getMapType(), MyApplication.getInstance(), GpsSportActivity.class);

        // The grid starts empty with two columns; setDataItemsVisible fills it later.
        ArrayList<GpsDashboardItemBean> data = new ArrayList<>();
        adapter = new GpsDetailDashboardAdapter(mContext, devMixSportTb);
        gpsSportDetailBinding.recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        adapter.setList(data);
        gpsSportDetailBinding.recyclerView.setLayoutManager(manager);

        gpsSportDetailBinding.tvSportType.setText(title);
        String strStartTime = DateUtils.formatLongTime(devMixSportTb.getStartTime(), "yyyy/MM/dd HH:mm:ss");
        String strEndTime = DateUtils.formatLongTime(devMixSportTb.getEndTime(), "yyyy/MM/dd HH:mm:ss");
        gpsSportDetailBinding.ivRun.setImageResource(AppUtils.getSportIconByType(devMixSportTb.getSportType()));
        // The step row is hidden only for sport type 2.
        gpsSportDetailBinding.rlStepView.setVisibility(devMixSportTb.getSportType() == 2 ? View.GONE : View.VISIBLE);
        // The end stamp is cut at its last space, which keeps that space and the HH:mm:ss part.
        // The text is therefore the full start stamp, " -", then only the end time of day.
        gpsSportDetailBinding.tvTime.setText(strStartTime + " -" + strEndTime.substring(strEndTime.lastIndexOf(" ")));

        gpsSportDetailBinding.llPaceView.setVisibility(dataItemsBean.isDisplayAvgPace() ? View.VISIBLE : View.GONE);
        // Each LineConfig the presenter posts redraws the pace chart. sportsPaceView is null
        // unless avg pace is displayed, hence the check. Average pace comes from getSpeed times
        // 3.6, the m/s to km/h factor. The slowest pace is derived from minSpace and the fastest
        // from the chart's highest value, since a higher speed gives a smaller pace.
        mPresenter.mPaceConfig.observe(this, new Observer<LineConfig>() {
            @Override
            public void onChanged(@Nullable LineConfig lineConfig) {
                if(lineConfig !=null && sportsPaceView != null){
                    sportsPaceView.initLineChart(lineConfig);
                    sportsPaceView.setPaceDatas(lineConfig);
                    sportsPaceView.setAvgSpace(UnitUtil.km_h2Avgpace((float) (devMixSportTb.getSpeed()*3.6)));

                    int mSlowestPace = UnitUtil.m_s2pace(lineConfig.minSpace);
                    int mFastestPace = UnitUtil.m_s2pace(lineConfig.mLineData.getYMax());
                    gpsSportDetailBinding.tvSlowest.setText(UnitUtil.getPaceByTime(mSlowestPace));
                    gpsSportDetailBinding.tvFastest.setText(UnitUtil.getPaceByTime(mFastestPace));
                }

            }
        });

        // The record reaches the presenter before the three init calls, which read its isNewModel
        // and pointData.
        mPresenter.setMisSportData(devMixSportTb);
        setDataItemsVisible();
        initModules();
        initMap();

        gpsSportDetailBinding.ivBack.setOnClickListener(this);
    }

    /**
     * Builds grid items in fixed order 1 to 8. Items 2 and 3 always appear, and every other item
     * only when its config flag is set. For example, with only distance and avg pace enabled the
     * grid gets items 1, 2, 3 and 5. The adapter is updated on every pass, so after the last pass
     * it holds the full list.
     */
    private void setDataItemsVisible(){
        ArrayList<GpsDashboardItemBean> data = new ArrayList<>();
        GpsDashboardItemBean index = new GpsDashboardItemBean(0,true);
        for(int i =1;i<=8;i++){
            switch (i){
                case 1:
                    if(dataItemsBean.isDisplayDistance()){
                        GpsDashboardItemBean bean = new GpsDashboardItemBean(1,true);
                        data.add(bean);
                    }
                    break;
                case 2:
                    GpsDashboardItemBean bean2 = new GpsDashboardItemBean(2,true);
                    data.add(bean2);
                    break;
                case 3:
                    GpsDashboardItemBean bean3 = new GpsDashboardItemBean(3,true);
                    data.add(bean3);
                    break;
                case 4:
                    if(dataItemsBean.isDisplaySteps()){
                        GpsDashboardItemBean bean4 = new GpsDashboardItemBean(4,true);
                        data.add(bean4);
                    }
                    break;
                case 5:
                    if(dataItemsBean.isDisplayAvgPace()){
                        GpsDashboardItemBean bean5 = new GpsDashboardItemBean(5,true);
                        data.add(bean5);
                    }
                    break;
                case 6:
                    if(dataItemsBean.isDisplayAvgSpeed()){
                        GpsDashboardItemBean bean6 = new GpsDashboardItemBean(6,true);
                        data.add(bean6);
                    }
                    break;
                case 7:
                    if(dataItemsBean.isDisplayAvgCadence()){
                        GpsDashboardItemBean bean7 = new GpsDashboardItemBean(7,true);
                        data.add(bean7);
                    }
                    break;
                case 8:
                    if(dataItemsBean.isDisplayStrokeCount()){
                        GpsDashboardItemBean bean8 = new GpsDashboardItemBean(8,true);
                        data.add(bean8);
                    }
                    break;
            }
            adapter.setNewModel(mPresenter.isNewModel);
            adapter.setList(data);
        }
    }

    /**
     * Heart rate and heart rate zone views are always added, and pace and cadence views only when
     * their flags are set. The segment details view is always created but added only when
     * isNewModel and the details flag are both true. The order of the addView calls sets the order
     * inside layoutContainer.
     */
    private void initModules(){
        sportsHrView = new SportsHeartRateView(mContext);
        sportsHrView.setNewModel(mPresenter.isNewModel);
        sportsHRZonesView = new SportsHRZonesView(mContext);
        sportsHRZonesView.setNewModel(mPresenter.isNewModel);
        sportsSegmentDetailsView = new SportsSegmentDetailsView(mContext);


        gpsSportDetailBinding.layoutContainer.addView(sportsHrView);
        gpsSportDetailBinding.layoutContainer.addView(sportsHRZonesView);
        if(dataItemsBean.isDisplayAvgPace()){
            sportsPaceView = new SportsPaceView(mContext);
            gpsSportDetailBinding.layoutContainer.addView(sportsPaceView);
        }
        if(dataItemsBean.isDisplayAvgCadence()){
            sportsCadenceView = new SportsCadenceView(mContext);
            gpsSportDetailBinding.layoutContainer.addView(sportsCadenceView);
            sportsCadenceView.setNewModel(mPresenter.isNewModel);
            sportsCadenceView.getCadenceData(devMixSportTb);
        }
        if(mPresenter.isNewModel && dataItemsBean.isDisplayDetails()){
            gpsSportDetailBinding.layoutContainer.addView(sportsSegmentDetailsView);
            sportsSegmentDetailsView.getDetail(devMixSportTb);
        }
        sportsHrView.getHrData(devMixSportTb);
        sportsHRZonesView.getHrZones(devMixSportTb);
    }

    private void initMap(){
        // Without GPS the title bar is shown and the placeholder hidden; with GPS it is the
        // reverse.
        gpsSportDetailBinding.includeTitle.llMyTitle.setVisibility(AppUtils.isNoGPS(devMixSportTb) ? View.VISIBLE : View.GONE);
        gpsSportDetailBinding.placeholderView.setVisibility(AppUtils.isNoGPS(devMixSportTb) ? View.GONE : View.VISIBLE);
        mStatusBarRunnable = new Runnable() {
            @Override
            public void run() {
                setStatusBarDarkFont(!AppUtils.isNoGPS(devMixSportTb));
            }
        };
        // Half a second later the status bar font is set dark when the record has GPS.
        MyApplication.getInstance().getHandler().postDelayed(mStatusBarRunnable,500);

        // With no route points or no GPS, the map layout is hidden and map setup is skipped, so
        // mTouchRunnable stays null.
        if(mPresenter.pointData.getValue() == null || mPresenter.pointData.getValue().isEmpty() || AppUtils.isNoGPS(devMixSportTb)){
            gpsSportDetailBinding.mapLayout.setVisibility(View.GONE);
            return;
        }

        mMapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        mMapWrapper = mMapFragment.getMapWrapper();
        mMapDrawHelper = new MapDrawHelper(mMapWrapper);

        mMapWrapper.setAllGesturesEnabled(true);
        // The map starts at zoom 17.5. Once it has loaded, it is zoomed to fit the points and the
        // route is drawn.
        mMapWrapper.zoomTo(17.5f);
        mMapWrapper.setOnMapLoadedCallback(new IMapWrapper.MapLoadedCallback() {
            @Override
            public void onMapLoadedCallback() {
                if (mMapWrapper == null || mPresenter.pointData.getValue() == null){
                    return;
                }
                mMapWrapper.zoom(mPresenter.pointData.getValue(), true);
                // Style passed to MapDrawHelper.draw: 2 for sport type 7, 3 for sport type 2, and
                // 1 for every other type.
                int mapType = 1;
                if (devMixSportTb.getSportType() == 7) {
                    mapType = 2;
                } else if (devMixSportTb.getSportType() == 2) {
                    mapType = 3;
                }

                mMapDrawHelper.draw(mPresenter.pointData.getValue(), mapType);
            }
        });
        // Two seconds later the map wrapper is handed the scroll view nsv and llContainer through
        // setTouch.
        mTouchRunnable = new Runnable() {
            @Override
            public void run() {
                mMapWrapper.setTouch(gpsSportDetailBinding.nsv, gpsSportDetailBinding.llContainer);
            }
        };
        MyApplication.getInstance().getHandler().postDelayed(mTouchRunnable, 2000);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.iv_back){
            this.finish();
        }
    }

    /**
     * Left empty; the pace chart is set up in the mPaceConfig observer instead.
     */
    @Override
    public void initLineChart(LineConfig config) {

    }

    @Override
    public void onDestroy() {
        // The handler belongs to the application, so tasks still pending would otherwise run after
        // this activity is destroyed.
        if (mStatusBarRunnable != null) {
            MyApplication.getInstance().getHandler().removeCallbacks(mStatusBarRunnable);
        }
        if (mTouchRunnable != null) {
            MyApplication.getInstance().getHandler().removeCallbacks(mTouchRunnable);
        }
        super.onDestroy();
    }


}
