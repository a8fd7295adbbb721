/*
 * Adapts an AMap MapView to the IMapWrapper.AMapWrapper contract. It moves the camera, draws
 * polylines and start, middle and end markers, toggles satellite view, takes screenshots and
 * passes lifecycle calls to the MapView. It also implements LocationSource: once activate stores a
 * listener, setMyLocationData feeds locations to it. Camera moves through camera() only happen
 * after onMapLoaded has set the shared mapLoaded flag. setMyLocationConfig builds the location-dot
 * style on its first call and reuses it afterwards.
 */
package com.talsaro.v2.gps.map;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.talsaro.v2.gps.GPSMapInitUtils;
import com.talsaro.v2.gps.R;
import com.talsaro.v2.gps.map.gpsutils.L;
import com.talsaro.v2.gps.map.gpsutils.Util;
import com.talsaro.v2.gps.map.loc.PointData;

import java.util.ArrayList;
import java.util.List;

public class GaodeMapWrapper extends IMapWrapper.AMapWrapper implements
        LocationSource,AMap.OnMyLocationChangeListener, AMap.OnMapLoadedListener {
    public final MapView mapView;
    public final AMap aMap;
    private boolean mNeedFollow = true;
    private boolean mMyLocationEnabled = true;
    public MyLocationStyle myLocationStyle;
    /**
     * Last value given to setMyLocationData, which may be null; it is re-sent whenever follow mode
     * is configured.
     */
    private Location lastLocation;
    /**
     * Set by activate; until then setMyLocationData only records the location.
     */
    private OnLocationChangedListener mLocationChangedListener;

    /**
     * Registers itself as the load listener so onMapLoaded can mark the map ready; camera() drops
     * any update issued before that.
     */
    public GaodeMapWrapper(MapView mapView) {
        this.mapView = mapView;
        this.aMap = mapView.getMap();
        aMap.setOnMapLoadedListener(this);
        LocaleList.getDefault().get(0).getLanguage();
    }


    /**
     * Sets the map language to "zh_cn" before an immediate zoom; unlike camera(), this does not
     * wait for the map to load.
     */
    @Override
    public void zoomTo(float zoom) {
        if (aMap != null) {
            aMap.setMapLanguage("zh_cn");
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        }
    }
    /**
     * While a finger is down on the map, the NestedScrollView is told not to intercept, so drags
     * pan the map; on release the parent may scroll again. Touches on touchView always hand
     * scrolling back to the parent and return false, so the view still gets the event.
     */
    @Override
    public void setTouch(final NestedScrollView scrollView, View touchView) {
        if (aMap != null) {
            aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        // 按下
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // 移开
                        scrollView.requestDisallowInterceptTouchEvent(false);
                    }
                }
            });
        }

        if(touchView != null) {
            touchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            });
        }
    }
    /**
     * Centres on one point. A maxzoom of Integer.MAX_VALUE means the map's own maximum zoom level;
     * any other value is used as given, for example 15 zooms to 15.
     */
    @Override
    public void newLatLngZoom(PointData pointData, int maxzoom, boolean anim) {
        L.wGps("maxzoom=" + aMap.getMaxZoomLevel());
        camera(CameraUpdateFactory.newLatLngZoom(new LatLng(pointData.getLat(), pointData.getLng()), maxzoom == Integer.MAX_VALUE ? aMap.getMaxZoomLevel() : maxzoom), anim);
    }
    /**
     * Fits the camera to the box around every point, with 50 dp of padding converted to pixels by
     * Util.dp2px.
     */
    @Override
    public void newLatLngBounds(List<PointData> pointData, boolean anim) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (PointData pd :
                pointData) {
            builder.include(new LatLng(pd.getLat(),pd.getLng()));
        }
        camera(CameraUpdateFactory.newLatLngBounds(builder.build(),Util.dp2px(50)),anim);
        logDebug("setMyLocationData zoom=" + aMap.getCameraPosition().zoom + "bear=" + aMap.getCameraPosition().bearing);
    }
    /**
     * Both camera methods go through here. While the map is not loaded the update is discarded,
     * not queued. anim chooses animateCamera over moveCamera.
     */
    private void camera(CameraUpdate update,boolean anim){
        if(aMap != null && isLoaded()){
            if(anim){
                aMap.animateCamera(update);
            }else {
                aMap.moveCamera(update);
            }
        }
    }

    /**
     * Draws one single-colour line of width 12 at z-index 5, above the multi-colour line at 4. The
     * returned list holds the Polyline, or is empty when aMap is null.
     */
    @Override
    public List<Object> drawLine(int color, List<PointData> pointData) {
        List<Object> result = new ArrayList<>();
        if (aMap != null) {
            List<LatLng> tPointList = new ArrayList<>();

            for (PointData pd :
                    pointData) {
                tPointList.add(new LatLng(pd.getLat(), pd.getLng()));
            }
            Polyline redPolyline = aMap.addPolyline(new PolylineOptions().
                    addAll(tPointList).
                    useGradient(true).
                    color(color).width(12f).zIndex(5f));
            result.add(redPolyline);
        }
        return result;
    }

    /**
     * Draws a gradient line whose colours come from blackColors, at z-index 4 so a line from the
     * single-colour overload stays on top.
     */
    @Override
    public List<Object> drawLine(List<Integer> blackColors, List<PointData> pointData) {
        List<Object> result = new ArrayList<>();
        if (aMap != null) {
            List<LatLng> tPointList = new ArrayList<>();

            for (PointData pd :
                    pointData) {
                tPointList.add(new LatLng(pd.getLat(), pd.getLng()));
            }
            Polyline blackPolyline = aMap.addPolyline(new PolylineOptions().
                    addAll(tPointList).
                    useGradient(true).
                    colorValues(blackColors).width(12f).zIndex(4f));
            result.add(blackPolyline);
        }
        return result;
    }

    /**
     * Adds one marker whose icon depends on the dot type; anchor(0.5f, 0.5f) centres the icon on
     * the coordinate rather than pinning its bottom edge.
     */
    @Override
    public List<Object> drawDot(PointData dotOverlay, IMapWrapper.DotType type) {
        List<Object> markers = new ArrayList<>();
        if (aMap != null) {
            int rId = 0;
            switch (type) {
                case START:
                    rId = R.mipmap.ico_start;
                    break;
                case MIDDLE:
                    rId = R.mipmap.ico_middle;
                    break;
                case END:
                    rId = R.mipmap.ico_end;
                    break;
            }
            Marker marker = aMap.addMarker(new MarkerOptions().
                    position(new LatLng(dotOverlay.getLat(), dotOverlay.getLng())).
                    icon(BitmapDescriptorFactory.fromResource(rId)).anchor(0.5f, 0.5f));
            markers.add(marker);
        }
        return markers;
    }


    /**
     * aMap.clear removes every marker and polyline on the map, including those returned by
     * drawLine and drawDot.
     */
    @Override
    public void clear() {
        if (aMap != null) {
            aMap.clear();
        }
    }

    /**
     * Marks the map ready so camera() starts applying updates, then notifies the callback held by
     * the base wrapper.
     */
    @Override
    public void onMapLoaded() {
        mapLoaded = true;
        if (mapLoadedCallback != null) {
            mapLoadedCallback.onMapLoadedCallback();
        }
    }
    /**
     * Records every location, null included, so a later follow configuration re-sends it. Non-null
     * locations reach the listener only after activate has run.
     */
    @Override
    public void setMyLocationData(Location location) {
        lastLocation = location;
        if (location != null) {
            L.wGps("mLocationChangedListener=" + mLocationChangedListener);
            if (mLocationChangedListener != null) {
                mLocationChangedListener.onLocationChanged(location);
            }
        }
    }

    private void logDebug(String debug) {

    }

    @Override
    public void setAllGesturesEnabled(boolean allGesturesEnabled) {
        aMap.getUiSettings().setAllGesturesEnabled(allGesturesEnabled);
    }
    /**
     * Stores the listener that setMyLocationData feeds; deactivate only logs and leaves this
     * listener in place.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mLocationChangedListener = listener;
        L.life();
    }

    @Override
    public void deactivate() {
        L.life();
    }
    /**
     * On the first call this builds the style: interval from GPSMapInitUtils (5000), type 2 when
     * following or 1 otherwise, and a fully transparent accuracy outline and fill. It also hides
     * the my-location button. Later calls keep that first style, so a changed isFollow only
     * affects the replay below.
     */
    private void setMyLocationConfigInternal(boolean visible, boolean isFollow) {
        MyLocationStyle myLocationStyle = this.myLocationStyle;
        AMap aMap = GaodeMapWrapper.this.aMap;
        if (myLocationStyle == null) {
            //初始化定位蓝点样式
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(GPSMapInitUtils.getDefaultLocationInterval());
            if (isFollow) {
                myLocationStyle.myLocationType(2);
            } else {
                myLocationStyle.myLocationType(1);
            }
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            // 设置圆形的填充颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            this.myLocationStyle = myLocationStyle;

        }
        // Visibility is applied on every call. In follow mode the last stored location is passed
        // to the listener again.
        aMap.setMyLocationEnabled(visible);
        if (isFollow) {
            setMyLocationData(lastLocation);
        }


    }

    /**
     * Toggles between satellite and normal views; any other current type switches to satellite.
     */
    @Override
    public void changeMapType() {
        if (aMap != null) {
            if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            } else {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
        }
    }

    /**
     * The bitmap reaches snapshotCallback through the single-argument screenshot callback.
     */
    @Override
    public void snapshot(IMapWrapper.SnapshotCallback snapshotCallback) {
        this.aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                snapshotCallback.onSnapshotReady(bitmap);
            }
        });
    }

    /**
     * Stores both flags, then applies them when aMap exists; aMap is final and comes from
     * mapView.getMap() in the constructor.
     */
    @Override
    public void setMyLocationConfig(boolean isVisible, boolean isFollow) {
        this.mMyLocationEnabled = isVisible;
        this.mNeedFollow = isFollow;
        if (this.aMap != null) {
            setMyLocationConfigInternal(isVisible, isFollow);
        }
    }

    /**
     * The host must forward its lifecycle calls to these methods, because the MapView needs
     * onCreate before use and onDestroy to release its resources.
     */
    @Override
    public void onDestroy() {
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMyLocationChange(Location location) {
        L.life();
    }
}
