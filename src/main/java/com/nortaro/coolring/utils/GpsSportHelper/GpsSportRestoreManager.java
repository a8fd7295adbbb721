/*
 * Saves an in-progress GPS sport session to SPUtils storage so it can be resumed later. The
 * HASE_SPORT flag marks that saved data exists, and showRestoreSportDialog offers to resume or
 * discard it. cacheData writes six presenter values under fixed keys, restoreData reads them back
 * into the presenter and its model, and deleteData removes all six keys.
 */
package com.nortaro.coolring.utils.GpsSportHelper;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.dialog.CustomDialog;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.mvp.model.GpsSportModel;
import com.nortaro.coolring.mvp.presenter.GpsSportPresenter;
import com.nortaro.coolring.mvp.view.activity.GpsSportActivity;
import com.nortaro.coolring.room.table.DevMixSportTb;

import java.io.Serializable;
import java.util.ArrayList;

public class GpsSportRestoreManager {
    public MutableLiveData<SportType> sportType = new MutableLiveData<>();
    GpsSportPresenter gpsSportPresenter;

    public GpsSportRestoreManager(GpsSportPresenter gpsSportPresenter) {
        this.gpsSportPresenter = gpsSportPresenter;
    }

    public static boolean hasResore() {
        return SPUtils.getBoolean("HASE_SPORT", false);
    }

    public static void restore(boolean hasSport) {
        SPUtils.putBoolean("HASE_SPORT", hasSport);
    }

    public static void showRestoreSportDialog(Context context) {
        // Nothing is shown unless the flag is set, and the dialog cannot be dismissed without
        // pressing a button.
        if (!hasResore()) {
            return;
        }
        CustomDialog dialog = new CustomDialog(context);
        dialog.setText(context.getResources().getString(R.string.prompt),
                context.getResources().getString(R.string.gps_sport_restore_sport_dialog),
                context.getResources().getString(R.string.CE_Cancel),
                context.getResources().getString(R.string.Comment_sure));
        dialog.setCancelable(false);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A null presenter is enough here because deleteData only touches stored keys;
                // cacheData and restoreData would dereference it.
                GpsSportRestoreManager restoreManager = new GpsSportRestoreManager(null);
                restore(false);
                restoreManager.deleteData();
                if (SPUtils.getBoolean("getGPSShowSettingBackgroundPermission", true)) {
                    SPUtils.putBoolean("getGPSShowSettingBackgroundPermission", false);
                }
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Resuming leaves the flag and the cached data in place.
                GpsSportActivity.restoreMyActivity(context);
            }
        });
        dialog.show();

    }

    public void cache(String key, Serializable data) {
        // A null value is skipped, not deleted, so an older value stored under that key survives.
        if (data != null) {
            SPUtils.saveObject(key, data);
        }
    }

    public void cacheData() {
        // All writes share one try: an exception, such as a null showTime value, stops the writes
        // after it, while keys already written stay saved.
        try {
            cache("GPS_SPORT_TYPE", gpsSportPresenter.gpsSportModel.sportType.getValue());
            cache("SPORT_DEVMIXSPORT", gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue());
            cache("SPORT_PACEINFOS", gpsSportPresenter.getPaceInfos());
            cache("SPORT_STEPINFOS", gpsSportPresenter.getStepInfos());
            cache("SPORT_POINTLIST", gpsSportPresenter.gpsSportModel.pointList.getValue());
            // showTime's seconds are stored as milliseconds, and restoreData casts this value back
            // to Integer for presenter.duration.
            cache("SPORT_DURATION", gpsSportPresenter.gpsSportModel.showTime.getValue().getS() * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteData() {
        SPUtils.delete("GPS_SPORT_TYPE");
        SPUtils.delete("SPORT_DEVMIXSPORT");
        SPUtils.delete("SPORT_PACEINFOS");
        SPUtils.delete("SPORT_STEPINFOS");
        SPUtils.delete("SPORT_POINTLIST");
        SPUtils.delete("SPORT_DURATION");
    }

    public Object getData(String key) {
        return SPUtils.readObject(key);
    }

    /**
     * Each key is restored only if present, so missing entries leave the presenter's current
     * values unchanged. The raw casts throw ClassCastException if a stored type differs from what
     * cacheData wrote.
     */
    public void restoreData() {
        Object sportType = getData("GPS_SPORT_TYPE");
        if (null != sportType) {
            gpsSportPresenter.gpsSportModel.sportType.setValue((SportType) sportType);
        }

        Object devmix = getData("SPORT_DEVMIXSPORT");
        if (null != devmix) {
            gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.setValue((DevMixSportTb) devmix);
        }

        Object pace = getData("SPORT_PACEINFOS");
        if (null != pace) {
            gpsSportPresenter.setPaceInfos((ArrayList) pace);
        }

        Object step = getData("SPORT_STEPINFOS");
        if (null != step) {
            gpsSportPresenter.setStepInfos((ArrayList) step);
        }

        Object pointlist = getData("SPORT_POINTLIST");
        if (null != pointlist) {
            gpsSportPresenter.gpsSportModel.pointList.setValue((ArrayList) pointlist);
        }

        Object duration = getData("SPORT_DURATION");
        if (null != duration) {
            gpsSportPresenter.duration = (Integer) duration;//运动时长
        }
        Log.d("lin", "gps restore = " + gpsSportPresenter.getPaceInfos().toString());
        Log.d("lin", "gps restore = " + gpsSportPresenter.getStepInfos().toString());
        Log.d("lin", "gps restore = " + gpsSportPresenter.gpsSportModel.devMixSportMutableLiveData.getValue());
        Log.d("lin", "gps restore = " + gpsSportPresenter.gpsSportModel.pointList.getValue());
        Log.d("lin", "gps restore = " + gpsSportPresenter.duration);
    }


}
