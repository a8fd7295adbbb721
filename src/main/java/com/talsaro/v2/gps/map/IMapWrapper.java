/*
 * Common contract over the map backends, so drawing and fragment code need not know which map
 * library is in use. AMapWrapper keeps the loaded state and supplies zoom, which chooses between a
 * single-point zoom and a fit-to-bounds move. Its subclasses set mapLoaded and call
 * mapLoadedCallback when their map finishes loading, and they implement the two camera primitives
 * that zoom relies on.
 */
package com.talsaro.v2.gps.map;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.talsaro.v2.gps.map.loc.PointData;

import java.util.List;

public interface IMapWrapper {
    public interface SnapshotCallback {
        void onSnapshotReady(Bitmap bmp);
    }

    void setOnMapLoadedCallback(MapLoadedCallback callback);

    boolean isLoaded();

    //地图默认缩放
    void zoomTo(float level);

    void zoom(List<PointData> points, boolean animateCamera);

    public void onCreate(Bundle
                                 savedInstanceState);

    public void onResume();

    public void onPause();

    public void onSaveInstanceState(Bundle outState);

    public void onDestroy();

    public void onLowMemory();

    //改变地图类型
    void changeMapType();

    void setAllGesturesEnabled(boolean enabled);

    void snapshot(SnapshotCallback callback);

    void setTouch(final NestedScrollView scrollView, final View top);

    void setMyLocationData(Location location);

    void setMyLocationConfig(boolean enabled, boolean follow);

    void clear();

    enum DotType {
        START,
        END,
        MIDDLE
    }

    /**
     * Each draw method returns the map objects it created so the caller can track them.
     */
    List<Object> drawDot(PointData point, DotType type);

    List<Object> drawLine(int colors, List<PointData> points);

    List<Object> drawLine(List<Integer> colors, List<PointData> points);

    void newLatLngBounds(List<PointData> point, boolean animate);

    void newLatLngZoom(PointData center, int zoom, boolean animate);

    abstract class AMapWrapper implements IMapWrapper {
        public MapLoadedCallback mapLoadedCallback;
        /**
         * Set by subclasses when their map has loaded; until then zoom does nothing.
         */
        public boolean mapLoaded = false;

        @Override
        public void setOnMapLoadedCallback(MapLoadedCallback callback) {
            this.mapLoadedCallback = callback;
        }

        @Override
        public boolean isLoaded() {
            return mapLoaded;
        }


        /**
         * Does nothing before the map is loaded or when the list is empty. One point goes to
         * newLatLngZoom with Integer.MAX_VALUE, meaning maximum zoom. Two or more are fitted with
         * newLatLngBounds; for example, three points give one move that shows all three.
         */
        @Override
        public void zoom(List<PointData> points, boolean animateCamera) {
            if (!isLoaded()) {
                return;
            }
            int cnt = points.size();
            if (cnt == 0) {
                return;
            }
            if (cnt == 1) {
                newLatLngZoom(points.get(0), Integer.MAX_VALUE, animateCamera);
                return;
            }

            newLatLngBounds(points, animateCamera);
        }
    }

    /**
     * Receives the call that subclasses make when their map has finished loading.
     */
    interface MapLoadedCallback {

        void onMapLoadedCallback();
    }

}
