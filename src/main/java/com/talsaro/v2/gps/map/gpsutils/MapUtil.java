/*
 * Helpers for the track point list: capping its length by repeated halving, and turning a Location
 * into a PointData while recording it as the last fix.
 */
package com.talsaro.v2.gps.map.gpsutils;

import android.location.Location;

import com.talsaro.v2.gps.map.loc.PointData;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹点工具
 */
public class MapUtil {

    public static final int MAX_POINTS = 10000;

    /**
     * 轨迹点超过 10000 个时隔点抽稀（保留首尾），直到不超过 10000，直接修改传入的列表
     */
    public static void limitPointsLessThan10000(List<PointData> points) {
        if (points == null) {
            return;
        }
        synchronized (points) {
            while (points.size() > MAX_POINTS) {
                int size = points.size();
                List<PointData> kept = new ArrayList<>(size / 2 + 2);
                for (int i = 0; i < size; i += 2) {
                    kept.add(points.get(i));
                }
                // Adds the last point only when its index is odd, that is, when the stride skipped
                // it. 10002 points keep indices 0..10000 plus 10001, giving 5002. 10001 points
                // already end on an even index and give 5001.
                if ((size - 1) % 2 != 0) {
                    kept.add(points.get(size - 1));
                }
                points.clear();
                points.addAll(kept);
            }
        }
    }

    /**
     * 定位结果转轨迹点（时间为秒），并记为最近一次定位点
     */
    public static PointData Loc2Point(Location location) {
        GpsPointManager.update(location.getLatitude(), location.getLongitude());
        return new PointData(location.getLatitude(), location.getLongitude(), location.getAccuracy(),
                location.getSpeed(), 0, (int) (location.getTime() / 1000), location.getAltitude());
    }
}
