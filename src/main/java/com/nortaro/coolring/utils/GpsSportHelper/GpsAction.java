/*
 * Records a GPS track for a sport session. The location client started in onCreate calls
 * onMyLocationChange, which filters each fix; accepted fixes are appended as PointData to the
 * model's pointList, and each step's distance is added to the shared GSState. The latest location
 * and the list are posted to LiveData for the UI. Start time and sport id are read from the
 * model's DevMixSportTb at creation, so that value must already be set. pause drops the last
 * accepted fix, and onDestroy releases the client.
 */
package com.nortaro.coolring.utils.GpsSportHelper;

import android.content.Context;
import android.location.Location;

import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.coolring.mvp.model.GpsSportModel;
import com.nortaro.coolring.mvp.presenter.GpsSportPresenter;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.utils.AppUtils;
import com.talsaro.v2.gps.GPSMapInitUtils;
import com.talsaro.v2.gps.map.MapFactory;
import com.talsaro.v2.gps.map.gpsutils.L;
import com.talsaro.v2.gps.map.gpsutils.MapUtil;
import com.talsaro.v2.gps.map.loc.ILocationClient;
import com.talsaro.v2.gps.map.loc.PointData;

import java.util.ArrayList;

public class GpsAction extends EmptyAction implements ILocationClient.MyLocationChangeListener {
    Context service;
    GpsSportPresenter gpsSportPresenter;
    ILocationClient mLocationClient;
    GSState gsState;

    public GpsAction(Context service, GpsSportPresenter gpsSportPresenter, GSState gsState) {
        this.service = service;
        this.gpsSportPresenter = gpsSportPresenter;
        this.gsState = gsState;
    }

    @Override
    public void onCreate() {
        // The client reports back through onMyLocationChange; internalStart reads the model's
        // DevMixSportTb value right after, so a null value there fails creation.
        mLocationClient = MapFactory.createLocationClient(service,this);
        mLocationClient.start();
        internalStart();
    }


    @Override
    public void restart() {

    }

    private long startTime;
    private String sportId;

    private void internalStart() {
        startTime = gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue().getStartTime();
        sportId = GPSMapInitUtils.getUserId() + startTime;//根据uid和时间戳生成sportId
    }

    @Override
    public void onDestroy() {
        // Background location is switched off before stop, each in its own try, so a failure in
        // the first call still lets the client stop; only the second block also catches Error.
        try {
            if (mLocationClient != null) {
                mLocationClient.enableBackgroundLocation(false, 0, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {
        // Clearing the last accepted fix makes the first point after resuming start fresh: no
        // distance or derived speed is measured against the pre-pause position.
        lastValidBDLoc = null;
        lastestBDLoc = lastestBDLoc;
    }


    private Location lastestBDLoc;//最后一个定位点

    public Location getLastestBDLoc() {
        return lastestBDLoc;
    }

    public void logLastKnownLocation() {
        if (mLocationClient != null) {
            Lg.e("GpsAction getLastestLoc = " + mLocationClient.obtainLastKnowLocation());
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Stored before any filtering, so getLastestBDLoc reflects the newest callback even when
        // it is rejected, including null.
        lastestBDLoc = location;
        L.wGps(location);
        if (location == null) {
            L.wGps("L == null");
            return;
        }

        // Comparing as floats also drops coordinates that round to 0 in float precision.
        if ((float) location.getLatitude() == 0 && (float) location.getLongitude() == 0) {
            L.wGps("0,0点");
            return;
        }
        location.getAccuracy();
        // Rejected fixes are still posted so the UI follows the current position; accepted ones
        // are posted inside processReceiveLocation instead.
        if (!processReceiveLocation(location)) {
            gpsSportPresenter.gpsSportModel.locationMutableLiveData.postValue(location);
        }
    }

    /**
     * 是否在第一次搜索定位标识
     */
    private boolean isSearchingFlag = true;
    private long lastTime;

    private Location lastValidBDLoc;

    /**
     * Returns true only when the fix was appended to the track. The checks run in this order:
     * paused; accuracy over 1000 m while still searching; speed under 1 m/s; accuracy over 75 m;
     * exactly 0,0; zero distance from the previous accepted fix. A repeated position is only
     * logged at first, then rejected by the zero-distance check.
     */
    private boolean processReceiveLocation(Location location) {

        if (lastValidBDLoc != null)
            mLocationClient.distance(lastValidBDLoc, location);

        if (gpsSportPresenter.isPause()) { //如果已经暂停了，就什么也不做
            L.wGps("已暂停");
            return false;
        }
        if (isSearchingGpsSignal()) { //定位中
            if (location.getAccuracy() > 1000) { //精度超过1000米的舍弃
                L.wGps("第一个点，精度大于1000");
                return false;
            }
        }
        //经纬位置不变时只记录日志
        if (lastValidBDLoc != null) {
            if (location.getLatitude() == lastValidBDLoc.getLatitude() && location.getLongitude() == lastValidBDLoc.getLongitude()) {
                L.wGps("相同的点");
            }
        }


        L.wGps("phoneSensorChange=" + AppUtils.phoneSensorChange);

        //移动速度小于1的先舍弃（包含了0）
        if (location.getSpeed() < 1.0f) {
            L.wGps("不是GPS定位");
            return false;
        }

        if (location.getAccuracy() > 75) { //精度超过75米的舍弃
            L.wGps("经度不够");
            return false;
        }

        if (location.getLatitude() == 0 && location.getLongitude() == 0) {
            L.wGps("经纬度为0的点剔除");
            return false;
        }

        // The searching phase ends at the first fix that passes the speed, accuracy and 0,0
        // checks, even if the zero-distance check then rejects it.
        if (isSearchingGpsSignal()) { //如果已经在定位中了，就改flag
            isSearchingFlag = false;
        }


        float deltaDistance = 0;
        double speed = (double) location.getSpeed();
        if (lastValidBDLoc != null) {
            float[] deltaDistanceout = new float[3];
            Location.distanceBetween(lastValidBDLoc.getLatitude(), lastValidBDLoc.getLongitude(), location.getLatitude(), location.getLongitude(), deltaDistanceout);
            Lg.e_file("GPS", "deltaDistanceout[0]=" + deltaDistanceout[0], "app_sports.log", true);
            if (deltaDistanceout[0] == 0) {
                return false;
            }
            deltaDistance = deltaDistanceout[0] + 0.3f;//比原生的稍微修正一下

            Logger.i("lastValidBDLoc = [" + lastValidBDLoc.getLatitude() + "," + lastValidBDLoc.getLongitude() + "], currentLoc = [" + location.getLatitude() + "," + location.getLongitude() + "] deltaDistance = " + deltaDistance);

            if (getPointList() != null) {
                final float DISTANCE_JIFEN_POINT = 1e6f; //舍点阀值，1000千米
                if (deltaDistance < DISTANCE_JIFEN_POINT) {
                    // Time is counted in whole seconds since the last accepted fix. For example, a
                    // 12.5 m step becomes 12.8 m, and after 4,200 ms deltaTime is 4, giving 3.2
                    // m/s and adding 12 (truncated) to the GSState distance. Under one second, the
                    // speed is 0.
                    long deltaTime = (System.currentTimeMillis() - lastTime) / 1000;
                    gsState.setDistance(this, (int) deltaDistance);
                    speed = deltaTime == 0 ? 0 : deltaDistance / deltaTime;
                }
            }
        }

        // The model's own list is changed in place and then re-posted below so observers see the
        // new point.
        getPointList().add(new PointData(location.getLatitude(), location.getLongitude(), location.getAccuracy(), speed, 0, (int) (System.currentTimeMillis() / 1000), location.getAltitude()));
        MapUtil.limitPointsLessThan10000(getPointList());

        // 给界面提供的数据流
        if (gpsSportPresenter != null) {
            gpsSportPresenter.gpsSportModel.locationMutableLiveData.postValue(getLastestBDLoc());
            gpsSportPresenter.gpsSportModel.pointList.postValue(getPointList());
        }

        // lastValidBDLoc and lastTime change only when a fix is accepted, so the next fix is
        // measured from the last kept point, not from rejected ones.
        lastValidBDLoc = location;

        lastTime = System.currentTimeMillis();
        return true;

    }

    /**
     * 得到Gps数据点集合
     *
     * @return points point的集合
     */
    public ArrayList<PointData> getPointList() {
        return gpsSportPresenter.gpsSportModel.pointList.getValue();
    }


    /**
     * 是否在第一次搜索定位信号阶段标识
     */
    public boolean isSearchingGpsSignal() {
        return isSearchingFlag;
    }

    public void enableBackgroundLocation() {
    }


    public String getSportId() {
        return sportId;
    }

    public long getStartTimeLong() {
        return startTime;
    }

    public DevMixSportTb getDevMixSport() {
        return gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue();
    }

    /**
     * Averages the speed of the five newest points and only logs it; with fewer than five points
     * it does nothing. The loop runs from size-1 down to size-5 inclusive, so speeds 2, 3, 3, 4, 3
     * log 3.0.
     */
    public void verifySpeed() {
        if (getPointList() == null || getPointList().size() < 5) {
            return;
        }

        int startIndex = getPointList().size() - 1;
        double speedSum = 0;
        for (int i = startIndex; i >= getPointList().size() - 5; i--) {
            PointData pointData = getPointList().get(i);
            speedSum = speedSum + pointData.getSpeed();
        }
        L.wSpeed("当前的速度是：" + speedSum / 5);
    }

}
