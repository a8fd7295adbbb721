/*
 * Picks the map backend. GPSMapInitUtils.isForeign decides between Google Maps and AMap for both
 * the map view and the location client. createMapWrapper then matches the wrapper to the class of
 * the view it receives, so a view and its wrapper always come from the same library.
 */
package com.talsaro.v2.gps.map;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.amap.api.maps.AMapOptions;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.talsaro.v2.gps.GPSMapInitUtils;
import com.talsaro.v2.gps.map.loc.GaodeLocationClient;
import com.talsaro.v2.gps.map.loc.GoogleLocationClient;
import com.talsaro.v2.gps.map.loc.ILocationClient;

public class MapFactory {

    /****
     * 判断是否加载GoogleService
     */
    public static boolean isUserGoogle() {
        return GPSMapInitUtils.isForeign();
    }

    /**
     * If either coordinate is 0, the camera is left at the library default; otherwise it starts at
     * zoom 19 with no tilt or bearing. Zoom controls are hidden on both backends.
     */
    public static View createMapView(Activity context, double lat, double lng) {
        View view;
        if (isUserGoogle()) {
            GoogleMapOptions options = new GoogleMapOptions();
            options.zoomControlsEnabled(false);
            if (lat != 0 && lng != 0) {
                options.camera(new CameraPosition(new LatLng(lat, lng), 19, 0, 0));
            }

            view = new MapView(context, options);
        } else {
            AMapOptions options = new AMapOptions();
            options.zoomControlsEnabled(false);
            if (lat != 0 && lng != 0) {
                options.camera(new com.amap.api.maps.model.CameraPosition(new com.amap.api.maps.model.LatLng(lat, lng), 19, 0, 0));
            }
            view = new com.amap.api.maps.MapView(context, options);
        }

        return view;
    }

    /**
     * Returns null for any view that is not one of the two MapView classes.
     */
    public static IMapWrapper createMapWrapper(View view) {
        if (view instanceof MapView) {
            return new GoogleMapWrapper((MapView) view);
        } else if (view instanceof com.amap.api.maps.MapView) {
            return new GaodeMapWrapper((com.amap.api.maps.MapView) view);
        }
        return null;
    }

    public static ILocationClient createLocationClient(Context context, ILocationClient.MyLocationChangeListener listener) {
        if (isUserGoogle()) {
            return new GoogleLocationClient(context, listener);
        } else {
            return new GaodeLocationClient(context, listener);
        }
    }
}
