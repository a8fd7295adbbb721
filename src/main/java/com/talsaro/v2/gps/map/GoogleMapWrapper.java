/*
 * Adapts a Google Maps MapView to the IMapWrapper contract used by MapDrawHelper and MapFragment.
 * The constructor requests the GoogleMap asynchronously. Until onMapReady stores it, mMap is null,
 * drawing and clearing do nothing, and setMyLocationConfig only records its flags so onMapReady
 * can apply them later. Camera moves also wait for onMapLoaded to set mapLoaded. Fixes pushed
 * through setMyLocationData go to the listener the map hands over in activate, because this object
 * is the map's LocationSource, and the camera can follow them.
 */
package com.talsaro.v2.gps.map;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.talsaro.v2.gps.GPSMapInitUtils;
import com.talsaro.v2.gps.R;
import com.talsaro.v2.gps.map.gpsutils.L;
import com.talsaro.v2.gps.map.gpsutils.Util;
import com.talsaro.v2.gps.map.loc.PointData;

import java.util.ArrayList;
import java.util.List;

public class GoogleMapWrapper extends IMapWrapper.AMapWrapper implements OnMapReadyCallback, LocationSource,
    GoogleMap.OnMyLocationChangeListener, GoogleMap.OnMapLoadedCallback {

  /**
   * Null until onMapReady runs; most methods test it before touching the map.
   */
  private GoogleMap mMap;
  private MapView mMapView;
  /**
   * Handed over by the map through activate once this object is its location source; it receives
   * each fix passed to setMyLocationData.
   */
  private OnLocationChangedListener mLocationChangedListener;
  private Location lastLocation;
  /**
   * These defaults are applied in onMapReady. setMyLocationConfig overwrites them, so a
   * configuration made before the map is ready is not lost.
   */
  private boolean mNeedFollow = true;
  private boolean mMyLocationEnabled = true;

  public GoogleMapWrapper(MapView mapview) {
    mMapView = mapview;
    mapview.getMapAsync(this);
  }

  /**
   * Both the map and the loaded flag set by onMapLoaded must be present. Otherwise the update is
   * dropped, not queued.
   */
  private void camera(CameraUpdate update, boolean animate) {
    if (mMap == null || !isLoaded()) {
      return;
    }

    if (animate) {
      mMap.animateCamera(update);
    } else {
      mMap.moveCamera(update);
    }
  }

  /**
   * Only called with mMap non-null. The location layer is switched only when the wanted state
   * differs from the current one and a fine or coarse location permission is held; without
   * permission it stays as it was. When the layer is on, this object becomes the location source
   * and the built-in my-location button is hidden. With needFollow, the last known fix is replayed
   * so the camera recentres on it.
   */
  private void setMyLocationConfigInternal(boolean myLocationEnabled, boolean needFollow) {
    if (myLocationEnabled != mMap.isMyLocationEnabled()) {
      if (ContextCompat.checkSelfPermission(GPSMapInitUtils.getInstance(),
          Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
          ContextCompat.checkSelfPermission(GPSMapInitUtils.getInstance(),
              Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        mMap.setMyLocationEnabled(myLocationEnabled);
      }
      // Tests the map's actual state rather than the requested one, so a denied permission leaves
      // no source registered.
      if (mMap.isMyLocationEnabled()) {
        mMap.setLocationSource(this);//监听各种事件,接口
        mMap.setOnMyLocationChangeListener(this);

        mMap.getUiSettings().setMyLocationButtonEnabled(false);

      }
    }
    if (needFollow) {
      setMyLocationData(lastLocation);

    }


  }

  @Override
  public void activate(OnLocationChangedListener listener) {
    // Stored so setMyLocationData can push fixes; before this runs, fixes only move the camera.
    mLocationChangedListener = listener;
    L.life();
  }

  @Override
  public void changeMapType() {
    if (mMap != null) {
      // Toggles between satellite and normal; any other current type becomes satellite.
      if (mMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
      } else {
        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
      }
    }
  }

  @Override
  public void clear() {//清除所有的小圆点，线，覆盖物等
    if (mMap != null) {
      mMap.clear();
    }
  }

  @Override
  public void deactivate() {
    L.life();
  }

  @Override
  public List<Object> drawDot(PointData point, DotType type) {
    // Returns the created marker in a list, or an empty list when the map is not ready, so the
    // caller can add the result to its overlay list either way.
    List<Object> result = new ArrayList<>();
    if (mMap != null) {
      int resId = 0;
      switch (type) {
        case START:
          resId = R.mipmap.ico_start;
          break;
        case END:
          resId = R.mipmap.ico_end;
          break;
        case MIDDLE:
          resId = R.mipmap.ico_middle;
          break;
      }

      // An anchor of (0.5, 0.5) centres the icon on the point instead of resting its bottom edge
      // there.
      result.add(mMap.addMarker(
          new MarkerOptions()
              .position(new LatLng(point.getLat(), point.getLng()))
              .icon(BitmapDescriptorFactory.fromResource(resId))
              .anchor(0.5f, 0.5f)
      ));
    }
    return result;
  }

  @Override
  public List<Object> drawLine(int color, List<PointData> points) {
    List<Object> result = new ArrayList<>();
    if (mMap != null) {
      List<LatLng> latLngs = new ArrayList<>();
      for (PointData p : points) {
        latLngs.add(new LatLng(p.getLat(), p.getLng()));
      }
      // The polyline is 12 px wide, and z-index 5 places it above overlays left at the default
      // z-index.
      result.add(mMap.addPolyline(
          new PolylineOptions()
              .addAll(latLngs)
              .color(color)
              .width(12f)
              .zIndex(5f)
      ));
    }
    return result;
  }

  @Override
  public List<Object> drawLine(List<Integer> color, List<PointData> points) {
    List<Object> result = new ArrayList<>();
    if (mMap != null) {
      List<LatLng> latLngs = new ArrayList<>();
      for (PointData p : points) {
        latLngs.add(new LatLng(p.getLat(), p.getLng()));
      }
      result.add(mMap.addPolyline(
          new PolylineOptions()
              .addAll(latLngs)
              .color(MapDrawHelper.COLOR_GREEN)
              .width(12f)
              .zIndex(5f)
      ));
    }
    return result;
  }


  /**
   * At least one point is needed, since building bounds with nothing included throws; zoom in the
   * base class only calls this with two or more points. The 50 dp padding keeps the outermost
   * points off the map edge.
   */
  @Override
  public void newLatLngBounds(List<PointData> point, boolean animate) {
    LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
    for (PointData p : point) {
      LatLng latLon = new LatLng(p.getLat(), p.getLng());
      boundsBuilder.include(latLon);
    }

    LatLngBounds bounds = boundsBuilder.build();
    CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, Util.dp2px(50));
    camera(update, animate);
  }

  @Override
  public void newLatLngZoom(PointData point, int zoom, boolean animate) {
    // Integer.MAX_VALUE means as close as the map allows, which zoom uses for a single point; any
    // other value is the zoom level itself. mMap must already be set here.
    float zoomLevel = zoom == Integer.MAX_VALUE ? mMap.getMaxZoomLevel() : zoom;
    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLat(), point.getLng()), zoomLevel);
    camera(update, animate);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The MapView always gets a Bundle, an empty one on first creation.
    if (savedInstanceState != null) {
      mMapView.onCreate(savedInstanceState);
    } else {
      mMapView.onCreate(new Bundle());
    }
  }

  @Override
  public void onDestroy() {
    mMapView.onDestroy();
  }

  @Override
  public void onLowMemory() {
    mMapView.onLowMemory();
  }

  @Override
  public void onMapLoaded() {
    // Only after this does camera() move the map and does zoom in the base class proceed.
    mapLoaded = true;
    if (mapLoadedCallback != null) {
      mapLoadedCallback.onMapLoadedCallback();
    }
  }

  @Override
  public void onMapReady(GoogleMap map) {
    mMap = map;
    try {
      // A failure to initialise is only printed; setup continues.
      MapsInitializer.initialize(mMapView.getContext());
    } catch (Exception e) {
      e.printStackTrace();
    }
    mMap.setOnMapLoadedCallback(this);

    // Applies the flags recorded while the map was not yet ready.
    setMyLocationConfigInternal(mMyLocationEnabled, mNeedFollow);


  }

  @Override
  public void onMyLocationChange(Location location) {
    L.life();
  }

  @Override
  public void onPause() {
    mMapView.onPause();
  }

  @Override
  public void onResume() {
    mMapView.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    mMapView.onSaveInstanceState(outState);
  }

  @Override
  public void setAllGesturesEnabled(boolean gestureEnabled) {
    if (mMap != null && mMap.getUiSettings() != null)
      mMap.getUiSettings().setAllGesturesEnabled(gestureEnabled);
  }

  @Override
  public void setMyLocationConfig(boolean myLocationEnabled, boolean needFollow) {
    mMyLocationEnabled = myLocationEnabled;
    mNeedFollow = needFollow;

    if (mMap != null) {
      setMyLocationConfigInternal(myLocationEnabled, needFollow);
    }
  }

  @Override
  public void setMyLocationData(Location location) {
    // Stored even when null, which clears the fix that setMyLocationConfigInternal replays.
    lastLocation = location;

    if (lastLocation != null) {
      // the listener is only set once the location layer has been activated
      if (mLocationChangedListener != null) {
        mLocationChangedListener.onLocationChanged(lastLocation);
      }

      // Needs following enabled and the map ready. Unlike camera(), this does not wait for
      // onMapLoaded and always animates.
      if (mMap != null && mNeedFollow) {
        CameraUpdate update = CameraUpdateFactory.newLatLng(
            new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
        mMap.animateCamera(update);
      }
    }
  }

  @Override
  public void setTouch(final NestedScrollView view, final View other) {
    if (mMap != null) {
      // A tap on the map asks the scroll view not to intercept touch events, so the following
      // gestures reach the map instead of scrolling the page.
      mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
        @Override
        public void onMapClick(@NonNull LatLng latLng) {
          view.requestDisallowInterceptTouchEvent(true);
        }
      });
    }
  }

  @Override
  public void snapshot(final SnapshotCallback callback) {
    // Without a map the callback is never invoked.
    if (mMap == null) {
      return;
    }

    mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
      @Override
      public void onSnapshotReady(Bitmap bitmap) {
        callback.onSnapshotReady(bitmap);
      }
    });
  }

  @Override
  public void zoomTo(float level) {
  }
}
