/*
 * Wraps fused location from Google Play services behind ILocationClient. start only connects the
 * GoogleApiClient; onConnected then requests updates with LOCATION_REQUEST and locationCallback,
 * and onConnectionSuspended reconnects. The first fix is reverse-geocoded through Geocoder to
 * decide whether the device is in China, and fixes there pass through GpsCorrect.transform before
 * the listener gets them. The fields addressList, inChina and newLocation are shared across
 * updates, and stop both disconnects and removes the callback.
 */
package com.talsaro.v2.gps.map.loc;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.talsaro.v2.gps.map.gpsutils.GpsCorrect;
import com.talsaro.v2.gps.map.gpsutils.L;
import com.talsaro.v2.gps.map.gpsutils.RXJavaUtils;
import com.talsaro.v2.gps.map.listenters.OnRxJavaBackProcessorListenter;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 谷歌定位的封装
 */
public class GoogleLocationClient extends ILocationClient.ALocationClient implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, GpsStatus.Listener {
    /**
     * Interval and fastest interval are both 5000 ms, so fused updates come no more often than
     * about every five seconds.
     */
    private final LocationRequest LOCATION_REQUEST = LocationRequest.create().
            setInterval(5000).
            setFastestInterval(5 * 1000).
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    private final GoogleApiClient mGoogleApiClient;
    private final LocationManager mLocManager;
    private Context mContext;
    private Geocoder geocoder;
    /**
     * Set from the country code of the first geocoded address, and keeps its last value between
     * updates.
     */
    private boolean inChina;


    /**
     * Holds the most recently delivered fix, and each result replaces the object.
     */
    private Location newLocation = new Location(LocationManager.GPS_PROVIDER);
    //地址列表。
    private List<Address> addressList = new ArrayList<>();

    public GoogleLocationClient(Context context, MyLocationChangeListener locListener) {
        super(locListener);
        this.mContext = context;
        mLocManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Building the client does not connect it, so nothing is requested until start.
        mGoogleApiClient = new GoogleApiClient.Builder(context, this, this)
                .addApi(LocationServices.API)
                .build();
    }

    public void setGoogleMap(GoogleMap googleMap) {
    }

    @SuppressLint("MissingPermission")
    @Override
    public Location obtainLastKnowLocation() {
        if (mLocManager == null) {
            return null;
        }
        // Returns the first non-null cached fix in the order getAllProviders lists them, not the
        // newest one. Any exception, such as a SecurityException for missing permission, yields
        // null.
        try {
            List<String> providers = mLocManager.getAllProviders();
            Location location = null;
            if (providers == null) {
                return null;
            }
            for (String provider : providers) {
                location = mLocManager.getLastKnownLocation(provider);
                if (location != null)
                    break;
            }
            return location;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void requestOnceLocation() {
        oneTimeRequest = true;
        start();
    }

    /**
     * 开启谷歌定位
     */
    @Override
    public void start() {
        // Connecting is asynchronous and updates are requested only in onConnected, so a one-time
        // request made before the connection completes waits for it.
        mGoogleApiClient.connect();
    }

    @Override
    public void stop() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        // Updates are removed only while Play services report SUCCESS. Removal passes the same
        // final callback object that was given to requestLocationUpdates.
        if (locationCallback != null && mContext != null && LocationServices.getFusedLocationProviderClient(mContext) != null
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS) {
            try {
                LocationServices.getFusedLocationProviderClient(mContext).removeLocationUpdates(locationCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void enableBackgroundLocation(boolean enable, int notificationId, Notification notification) {
    }


    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(Bundle bundle) {
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        // Looper.myLooper() is the looper of the thread running onConnected, so results are
        // delivered on that thread.
        mFusedLocationClient.requestLocationUpdates(LOCATION_REQUEST, locationCallback, Looper.myLooper());
    }

    @Override
    public void onConnectionFailed(
            ConnectionResult connectionResult) {
        L.life();
    }

    @Override
    public void onConnectionSuspended(int i) {
        L.life();
        // Reconnecting leads to onConnected again, which requests updates again with the same
        // callback.
        mGoogleApiClient.connect();
    }

    public final LocationCallback locationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(final LocationResult locationResult) {
            final Location lastLocation = locationResult.getLastLocation();
            // A new Geocoder is created for every result, though it is used only while addressList
            // is still empty.
            geocoder = new Geocoder(mContext, Locale.getDefault());
            // If an earlier lookup stored null, this resets it to an empty list so that the lookup
            // is tried again.
            if (addressList == null) {
                addressList = new ArrayList<Address>();
            }
            RXJavaUtils.backProcessor(mContext, new OnRxJavaBackProcessorListenter<List<Address>>() {
                @Override
                public void subscribe(ObservableEmitter<List<Address>> emitter) {
                    try {
                        // The lookup runs only while the list is empty. After a non-empty result
                        // every later fix reuses that first address, so inChina reflects where the
                        // first geocoded fix was. An empty result leaves the list empty and the
                        // next fix tries again.
                        if (addressList.size() == 0) {
                            addressList = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
                        }
                        emitter.onNext(addressList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(new Throwable("定位出错了"));
                    }

                }

                @Override
                public void onNext(List<Address> address) {
                    // Reads the field rather than the parameter, which is the list just emitted. A
                    // missing or non-"cn" country code makes inChina false, and the comparison
                    // ignores case.
                    if (addressList != null && addressList.size() > 0) {
                        if (addressList.get(0) != null) {
                            if (!TextUtils.isEmpty(addressList.get(0).getCountryCode()) && addressList
                                    .get(0)
                                    .getCountryCode()
                                    .equalsIgnoreCase("cn")) {
                                inChina = true;
                            } else {
                                inChina = false;
                            }
                        } else {
                            inChina = false;
                        }
                    } else {
                        inChina = false;
                    }
                    if (lastLocation != null) {
                        newLocation = lastLocation;
                        // A one-time request ends with the first result that gets here, before the
                        // fix is corrected and delivered.
                        if (oneTimeRequest) {
                            oneTimeRequest = false;
                            stop();
                        }
                        if (inChina) {
                            Log.i("location", "坐标需要偏移");
                            GpsCorrect.transform(newLocation);
                        } else {
                            Log.i("location", "坐标不需要偏移");
                        }
                        if (listener != null) {
                            listener.onMyLocationChange(newLocation);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // When geocoding fails the fix is still delivered and a one-time request still
                    // ends, but no correction is applied and inChina keeps its previous value.
                    if (lastLocation != null) {
                        newLocation = lastLocation;
                        if (oneTimeRequest) {
                            oneTimeRequest = false;
                            stop();
                        }
                        if (listener != null) {
                            listener.onMyLocationChange(newLocation);
                        }
                    }
                }
            });

        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
        }
    };


    @Override
    public void onGpsStatusChanged(int event) {

    }
}
