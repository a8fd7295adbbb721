/*
 * Hosts the map in a fragment. onCreateView builds the map view through MapFactory, centred on the
 * last known point from GpsPointManager if there is one. It then wraps the view, and each
 * lifecycle callback is forwarded to the wrapper, which passes it on to the underlying MapView.
 * Other code reaches the map through getMapView and getMapWrapper once onCreateView has run.
 */
package com.talsaro.v2.gps.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.talsaro.v2.gps.R;
import com.talsaro.v2.gps.map.gpsutils.GpsPointManager;

public class MapFragment extends Fragment {

  private boolean hasLastAddress = true;

  private IMapWrapper mMapWrapper;
  private View mView;

  public MapFragment() {
    super();
  }

  public View getMapView() {
    return mView;
  }

  public IMapWrapper getMapWrapper() {
    return mMapWrapper;
  }

  public boolean hasLastAddress() {
    return hasLastAddress;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final LatLng lastLL = GpsPointManager.getLastLL();
    // Records whether a starting point existed. Without one the coordinates stay 0, which
    // createMapView treats as having no initial camera.
    hasLastAddress = lastLL != null;
    double lat = 0;
    double lng = 0;
    if (hasLastAddress) {
      lat = lastLL.latitude;
      lng = lastLL.longitude;
    }
    mView = MapFactory.createMapView(getActivity(), lat, lng);

    mMapWrapper = MapFactory.createMapWrapper(mView);
    mMapWrapper.onCreate(savedInstanceState);
    // Gives the created view a fixed id from resources.
    mView.setId(R.id.mapview);

    return mView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mMapWrapper.onDestroy();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    mMapWrapper.onLowMemory();
  }

  @Override
  public void onPause() {
    super.onPause();
    mMapWrapper.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    mMapWrapper.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The map's state is saved before the superclass call.
    mMapWrapper.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }
}
