/*
 * Declares the model behind a GPS-tracked sport session: pause and continue control, a user-pause
 * flag, step, pace and device sport point lists, the elapsed time and the latest DevSportTb, and
 * cache and restore hooks. Its collaborators IGSState, GpsSportTypeConfigItem and
 * GpsSportRestoreManager are supplied through setters, so they must be set before the calls that
 * use them.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import com.nortaro.coolring.bean.GpsSportTypeConfigItem;
import com.nortaro.coolring.room.table.DevSportTb;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;
import com.nortaro.coolring.utils.GpsSportHelper.GpsSportRestoreManager;
import com.nortaro.coolring.utils.GpsSportHelper.IGSState;

import java.util.ArrayList;

public interface IBaseGpsSportModel {

    void cacheData();

    void restoreData();

    /**
     * The user-pause flag is exposed separately from the pause, playPauseSport and
     * playContinueSport actions.
     */
    boolean getIsUserPause();

    void setIsUserPause(boolean isUserPause);

    void playPauseSport();

    void playContinueSport();

    boolean isDistanceEnough();

    void restart();

    void pause();

    void end();

    void setIGSState(IGSState igsState);

    void setGpsSportTypeConfigItem(GpsSportTypeConfigItem gpsSportTypeConfigItem);

    void initSportAudio();

    void setGpsSportRestoreManager(GpsSportRestoreManager gpsSportRestoreManager);

    ArrayList<GpsStepInfoPointTb> getStepInfos();

    /**
     * record step
     */
    void setStepInfos(ArrayList<GpsStepInfoPointTb> stepInfos);

    /**
     * record pace
     */
    ArrayList<GpsStepInfoPointTb> getPaceInfos();

    void setPaceInfos(ArrayList<GpsStepInfoPointTb> paceInfos);

    ArrayList<GpsStepInfoPointTb> getDevSportInfos();


    /**
     * elps time
     */
    int getShowTime();

    /**
     * sport obj
     */
    DevSportTb getDayLast();

    /**
     * Android-style teardown hook for the session model.
     */
    void onDestroy();

}
