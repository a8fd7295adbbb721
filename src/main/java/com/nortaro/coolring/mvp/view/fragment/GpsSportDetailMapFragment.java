/*
 * Shows a live GPS workout on a map, using the GpsSportModel shared with the host activity. It
 * observes the model's location, track points, sport type and pause status, and updates the map
 * and the title from them. initView looks up the model before initMap and subscription because
 * both read it. The embedded MapFragment supplies the map wrapper used by the draw helper, the
 * load callback and the click handlers. The timer button snapshots the map into the model's
 * timeGPSSportAnim and sets uiAction to -1.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.databinding.FragmentGpsportdetailmapBinding;
import com.nortaro.coolring.mvp.model.GpsSportModel;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.GpsSportDetailMapPresenter;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IGpsSportDetailMapView;
import com.talsaro.v2.gps.GPSMapInitUtils;
import com.talsaro.v2.gps.map.IMapWrapper;
import com.talsaro.v2.gps.map.MapDrawHelper;
import com.talsaro.v2.gps.map.MapFactory;
import com.talsaro.v2.gps.map.MapFragment;
import com.talsaro.v2.gps.map.MapLayout;
import com.talsaro.v2.gps.map.gpsutils.MapUtil;
import com.talsaro.v2.gps.map.loc.ILocationClient;
import com.talsaro.v2.gps.map.loc.PointData;

import java.util.ArrayList;

public class GpsSportDetailMapFragment extends MultipleFragment<GpsSportDetailMapPresenter<IGpsSportDetailMapView>, IGpsSportDetailMapView> implements IGpsSportDetailMapView, View.OnClickListener {
    private FragmentGpsportdetailmapBinding binding;
    private GpsSportModel gpsSportModel;
    private MapFragment mMapFragment;
    private IMapWrapper mMapWrapper;
    private MapDrawHelper mMapDrawHelper;
    /**
     * Int code from the latest SportType emission. It stays 0 until the first emission, so track
     * drawing falls back to style 1.
     */
    private int sportType;

    @Override
    public final BaseFmPresenter createPresenter() {
        return new GpsSportDetailMapPresenter<IGpsSportDetailMapView>(this);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Scoped to mActivity, so this fragment shares one model instance with anything else that
        // asks the activity's provider for it.
        gpsSportModel = new ViewModelProvider(mActivity).get(GpsSportModel.class);
        initMap();
        subscription();
        binding.goTimer.setOnClickListener(this);
        binding.map.setOnClickListener(this);
        binding.location.setOnClickListener(this);
    }

    @Override
    public final View createContentView() {
        // Every later use of binding depends on this assignment.
        binding = FragmentGpsportdetailmapBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds the localized sport name, plus ":" and the status when one is given. A null sportType
     * leaves the current title untouched.
     */
    private void setTitle(SportType sportType, String sportStatus) {

        if (sportType != null) {
            binding.tvTitle.setText(WordUtil.getString(sportType.name)+(sportStatus == null ? "" : ":" + sportStatus));
        }
    }

    private void locFollow() {
        if (mMapWrapper != null) {
            // Turns on the location layer and follow mode before the map has loaded.
            mMapWrapper.setMyLocationConfig(true, true);

        }
    }

    private void initMap() {
        // The cast expects the child fragment at map_fragment to be a MapFragment. A missing
        // fragment would fail on the next line.
        mMapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
        mMapWrapper = mMapFragment.getMapWrapper();
        mMapDrawHelper = new MapDrawHelper(mMapWrapper);

        // The move callback is empty, so dragging the map triggers nothing here.
        binding.mapLayout.setOnTouchMoveListener(new MapLayout.OnTouchMoveListener() {
            @Override
            public void onMove(float lastX, float lastY) {

            }
        });
        locFollow();
        mMapWrapper.setOnMapLoadedCallback(new IMapWrapper.MapLoadedCallback() {
            @Override
            public void onMapLoadedCallback() {
                // Fits the camera to the recorded track when the model already holds points.
                if (mMapWrapper != null && gpsSportModel.pointList.getValue() != null) {
                    mMapWrapper.zoom(gpsSportModel.pointList.getValue(), true);
                }

                // Without a last address, asks once for a fix and centres on it at the default
                // zoom.
                if (!mMapFragment.hasLastAddress())
                    MapFactory.createLocationClient(getActivity(), new ILocationClient.MyLocationChangeListener() {
                        @Override
                        public void onMyLocationChange(Location location) {
                            if (mMapWrapper != null) {
                                mMapWrapper.newLatLngZoom(MapUtil.Loc2Point(location), GPSMapInitUtils.getDefaultZoom(), true);
                            }
                        }
                    }).requestOnceLocation();
            }
        });
    }

    private void subscription() {
        gpsSportModel.locationMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            public void onChanged(@Nullable Location locationCommonQ) {

                // Updates that arrive before the map has loaded are dropped, not queued.
                if (mMapWrapper.isLoaded()) {
                    mMapWrapper.setMyLocationData(locationCommonQ);
                }
            }
        });
        gpsSportModel.pointList.observe(getViewLifecycleOwner(), new Observer<ArrayList<PointData>>() {
            @Override
            public void onChanged(@Nullable ArrayList<PointData> pointData) {
                // line style for the drawn track depends on the sport type
                int sportTypeInt = 1;
                // Maps the sport code to a line style. Code 7 gives 2, code 2 gives 3, and any
                // other code, including 5, keeps 1. For example, a running total of type 7 draws
                // with style 2.
                if (sportType != 5) {
                    if (sportType == 7) {
                        sportTypeInt = 2;
                    } else if (sportType == 2) {
                        sportTypeInt = 3;
                    }
                }
                mMapDrawHelper.draw(pointData, sportTypeInt);
            }
        });
        gpsSportModel.sportType.observe(getViewLifecycleOwner(), new Observer<SportType>() {
            @Override
            public void onChanged(@Nullable SportType sportType) {
                // Stored so that later pointList emissions pick the matching line style.
                GpsSportDetailMapFragment.this.sportType = sportType.type;
                setTitle(sportType, null);
            }
        });

        gpsSportModel.sportStatus.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {

                // Status 1 appends the pause string and 0 shows the bare name. Any other value
                // leaves the title as it is.
                if (integer == 1) {
                    setTitle(gpsSportModel.sportType.getValue(), getString(com.nortaro.commonlib.R.string.liu_pause));
                } else if (integer == 0) {
                    setTitle(gpsSportModel.sportType.getValue(), null);
                }
            }
        });

    }

    private void getDView() {
        // Enables and builds the window's drawing cache before the map snapshot is requested.
        View dView = this.getActivity().getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        // Signals uiAction with -1 at once. The callback signals again only for the first
        // snapshot.
        gpsSportModel.uiAction.setValue(-1);
        // The try covers only the synchronous snapshot call. Exceptions thrown later inside the
        // callback are not caught here.
        try {
            mMapWrapper.snapshot(new IMapWrapper.SnapshotCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmap) {
                    // Both branches store the new bitmap. Only when no bitmap was stored yet is
                    // uiAction set to -1 a second time.
                    if (gpsSportModel.timeGPSSportAnim.bitmapMap != null) {
                        gpsSportModel.timeGPSSportAnim.bitmapMap = bitmap;
                    } else {
                        gpsSportModel.timeGPSSportAnim.bitmapMap = bitmap;
                        gpsSportModel.uiAction.setValue(-1);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.go_timer) {
            getDView();
        } else if (id == R.id.map) {
            // Unlike the location branch, this does not check mMapWrapper for null.
            mMapWrapper.changeMapType();
        } else if (id == R.id.location) {
            if (mMapWrapper != null) {
                // Re-centres on the newest observed location at the default zoom. It does nothing
                // until a location has arrived.
                Location value = gpsSportModel.locationMutableLiveData.getValue();
                if (value != null) {
                    mMapWrapper.newLatLngZoom(MapUtil.Loc2Point(value), GPSMapInitUtils.getDefaultZoom(), true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the status bar styling while no activity is attached.
        if (mActivity == null)
            return;
        ImmersionBar.with(mActivity)
                .statusBarDarkFont(true)
                .init();
    }
}
