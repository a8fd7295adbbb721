/*
 * Gives the rest of the app one shared factory, created on first use through the nested Holder
 * class, that hands out one long-lived manager per kind of health or sport data. Each getter
 * builds its manager on the first call and returns that same object on later calls, so callers
 * share its state. Managers such as DevSportDataManager fetch the database and their DAOs in their
 * constructors, so no database work happens until a getter is first called.
 */
package com.nortaro.coolring.room.manager;

public class DataManagerFactory {


    /**
     * Every manager field starts as null and is filled by its getter on first use; after that it
     * is never replaced.
     */
    private DevSportDataManager devSportDataManager;
    private HeartDataManager heartDataManager;
    private HeartRVDataManager heartRVDataManager;
    private SleepDataManager sleepDataManager;
    private BloodOxygenManager bloodOxygenManager;
    private BloodPressureManager bloodPressureManager;
    private BloodSugarManager bloodSugarManager;
    private TemperatureManager temperatureManager;
    private GpsPointDataManager gpsPointDataManager;
    private UserInfoDataManager userInfoDataManager;
    private GpsStepInfoPointManager gpsStepInfoPointManager;
    private GpsMixSportDataManager gpsMixSportDataManager;
    private AiAnalyzeManager aiAnalyzeManager;
    private DevTrainSportDataManager trainSportDataManager;


    /**
     * The JVM initializes this nested class, and so creates INSTANCE, only when getInstance first
     * reaches it. Class initialization runs once, so every caller gets the same factory.
     */
    public static class Holder{
        private static final DataManagerFactory INSTANCE = new DataManagerFactory();

        private Holder(){

        }
        public static DataManagerFactory getInstance4 (){
            return INSTANCE;
        }
    }

    /**
     * This is the entry point for callers; it only forwards to Holder, which triggers the one-time
     * creation on the first call.
     */
    public static DataManagerFactory getInstance(){
        return Holder.getInstance4();
    }

    /**
     * All getters in this class follow one pattern: create the manager if the field is still null,
     * store it, and return the stored object. For example, two calls to getSleepDataManager return
     * the same SleepDataManager.
     */
    public AiAnalyzeManager getAiAnalyzeManager() {
        if (aiAnalyzeManager == null) {
            aiAnalyzeManager = new AiAnalyzeManager();
        }
        return aiAnalyzeManager;
    }

    public BloodOxygenManager getBloodOxygenManager() {
        if (bloodOxygenManager == null) {
            bloodOxygenManager = new BloodOxygenManager();
        }
        return bloodOxygenManager;
    }

    public BloodPressureManager getBloodPressureManager() {
        if (bloodPressureManager == null) {
            bloodPressureManager = new BloodPressureManager();
        }
        return bloodPressureManager;
    }

    public BloodSugarManager getBloodSugarManager() {
        if (bloodSugarManager == null) {
            bloodSugarManager = new BloodSugarManager();
        }
        return bloodSugarManager;
    }

    public DevSportDataManager getDevSportDataManager() {
        if (devSportDataManager == null) {
            devSportDataManager = new DevSportDataManager();
        }
        return devSportDataManager;
    }

    public GpsMixSportDataManager getGpsMixSportDataManager() {
        if (gpsMixSportDataManager == null) {
            gpsMixSportDataManager = new GpsMixSportDataManager();
        }
        return gpsMixSportDataManager;
    }

    public GpsPointDataManager getGpsPointDataManager() {
        if (gpsPointDataManager == null) {
            gpsPointDataManager = new GpsPointDataManager();
        }
        return gpsPointDataManager;
    }

    public GpsStepInfoPointManager getGpsStepInfoPointManager() {
        if (gpsStepInfoPointManager == null) {
            gpsStepInfoPointManager = new GpsStepInfoPointManager();
        }
        return gpsStepInfoPointManager;
    }

    public HeartDataManager getHeartDataManager() {
        if (heartDataManager == null) {
            heartDataManager = new HeartDataManager();
        }
        return heartDataManager;
    }

    public HeartRVDataManager getHeartRVDataManager() {
        if (heartRVDataManager == null) {
            heartRVDataManager = new HeartRVDataManager();
        }
        return heartRVDataManager;
    }

    public SleepDataManager getSleepDataManager() {
        if (sleepDataManager == null) {
            sleepDataManager = new SleepDataManager();
        }
        return sleepDataManager;
    }

    public TemperatureManager getTemperatureManager() {
        if (temperatureManager == null) {
            temperatureManager = new TemperatureManager();
        }
        return temperatureManager;
    }

    public DevTrainSportDataManager getTrainSportDataManager() {
        if (trainSportDataManager == null) {
            trainSportDataManager = new DevTrainSportDataManager();
        }
        return trainSportDataManager;
    }

    public UserInfoDataManager getUserInfoDataManager() {
        if (userInfoDataManager == null) {
            userInfoDataManager = new UserInfoDataManager();
        }
        return userInfoDataManager;
    }
}
