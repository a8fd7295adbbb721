/*
 * Holds one process-wide PhoneManager, created when the nested Holder class is first loaded, which
 * owns the FindPhoneControl and VolumeChangeObserver. init must run before use: it stores the
 * context, creates and registers the volume observer and creates a fresh FindPhoneControl. Before
 * init both getters return null and onDestroy would throw NullPointerException. Each init call
 * replaces both objects.
 */
package com.nortaro.coolring.services.phone;

import android.content.Context;

public class PhoneManager {
    private static final String TAG = "BluetoothManager";
    private FindPhoneControl mFindPhoneControl;
    private Context context;
    private VolumeChangeObserver volumeChangeObserver;

    public static class Holder {
        private static final PhoneManager mInstance = new PhoneManager();

        private Holder() {
        }

        public static PhoneManager getInstance() {
            return mInstance;
        }
    }

    public static final PhoneManager getInstance() {
        return Holder.getInstance();
    }
    private void setFindPhoneControl() {
        this.mFindPhoneControl = new FindPhoneControl();
    }

    private void setVolumeChangeObserver(Context context) {
        // The receiver is registered at once; onDestroy is the only place that unregisters it.
        volumeChangeObserver = new VolumeChangeObserver(context);
        volumeChangeObserver.registerReceiver();
    }

    public synchronized FindPhoneControl getFindPhoneControl() {
        return mFindPhoneControl;
    }

    public VolumeChangeObserver getVolumeChangeObserver() {
        return volumeChangeObserver;
    }




    public void onDestroy() {
        volumeChangeObserver.unregisterReceiver();
    }

    public void init(Context context) {
        this.context = context;
        setVolumeChangeObserver(context);
        setFindPhoneControl();

    }


}
