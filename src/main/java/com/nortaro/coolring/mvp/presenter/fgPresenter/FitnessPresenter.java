/*
 * Presenter for a fitness screen that reads sport records through the local data managers or a
 * FitnessModel and pushes the results to an IFitnessView. getSportsData turns every stored day
 * summary into a calendar marker with step, calorie and distance schemes. getSportDetailList
 * returns one day's sessions, falling back to that day's totals. loadDaySportData and
 * loadWeekSportData run as a chain that fills the shared scoreEntry and then calls showScore. The
 * location checks rely on the permissions array that onViewAttached sets, and results reach the
 * view only while its reference is still alive.
 */
package com.nortaro.coolring.mvp.presenter.fgPresenter;

import android.os.Build;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.google.android.gms.internal.play_billing.AppHelpers;
import com.haibin.calendarview.Calendar;
import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.ScoreEntry;
import com.nortaro.coolring.bluetooth.BaseFmBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.interfaces.OnRequestPermissionsListener;
import com.nortaro.coolring.mvp.model.FitnessModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseFitnessModel;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IFitnessView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.room.table.DevSportTb;
import com.talsaro.v2.gps.map.listenters.OnRxJavaBackProcessorListenter;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FitnessPresenter<T extends IFitnessView> extends BaseFmBlueTooth<T> {

    /**
     * Obtained in the constructor from a ViewModelProvider scoped to the view's activity, so
     * presenters created for the same activity get the same FitnessModel instance.
     */
    private IBaseFitnessModel fitnessModel;

    /**
     * Builds a calendar marker for one date with a colour and a label; the overload below also
     * attaches a list of schemes.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Shared result holder: loadDaySportData stores the day list here, and loadWeekSportData reads
     * it back, adds the week list and all scores, then hands the whole object to showScore.
     */
    public ScoreEntry scoreEntry = new ScoreEntry();

    /**
     * Same as the overload above, plus the per-day schemes that getSportsData builds.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, List<Calendar.Scheme> schemes) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.setSchemes(schemes);
        return calendar;
    }

    public FitnessPresenter(T view) {
        super(view);
        // viewRef must already hold the view at this point, since its activity decides the
        // ViewModel scope.
        this.fitnessModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(FitnessModel.class);
    }

    @Override
    public final void onViewAttached() {
        // Fills the inherited permissions array that hasLocationPermission checks and requests;
        // that method expects this to have run first.
        permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    }

    //默认运动项目
    public List<SportType> getDefaultSport() {
        // A fresh list of twelve entries on each call; only the first uses the start background
        // and only the last the end background, while the rest use the middle one.
        List<SportType> defaultSport = new ArrayList<>();
        defaultSport.add(new SportType(R.mipmap.icon_sporttype_run, R.mipmap.ic_sport_bg_start, 5, R.string.outdoor_running, 0));
        defaultSport.add(new SportType(R.mipmap.icon_sporttype_in_run, R.mipmap.ic_sport_bg_middle, 4, R.string.indoor_running, 0));
        defaultSport.add(new SportType(R.mipmap.sporttype_ride, R.mipmap.ic_sport_bg_middle, 2, R.string.outdoor_cycling, 0));
        defaultSport.add(new SportType(R.mipmap.ic_sporttype_in_cycling, R.mipmap.ic_sport_bg_middle, 3, R.string.indoor_cycling, 0));
        defaultSport.add(new SportType(R.mipmap.icon_sporttype_walk, R.mipmap.ic_sport_bg_middle, 7, R.string.go_walk, 0));
        defaultSport.add(new SportType(R.mipmap.ic_sporttype_basketball, R.mipmap.ic_sport_bg_middle, 11, R.string.basketball, 0));
        defaultSport.add(new SportType(R.mipmap.icon_sporttype_football, R.mipmap.ic_sport_bg_middle, 14, R.string.football, 0));
        defaultSport.add(new SportType(R.mipmap.icon_sporttype_badminton, R.mipmap.ic_sport_bg_middle, 10, R.string.badminton, 0));
        defaultSport.add(new SportType(R.mipmap.icon_sporttype_swim, R.mipmap.ic_sport_bg_middle, 6, R.string.swim, 0));
        defaultSport.add(new SportType(R.mipmap.icon_sporttype_jump_rope, R.mipmap.ic_sport_bg_middle, 12, R.string.jump_rope, 0));
        defaultSport.add(new SportType(R.mipmap.icon_sporttype_climb_mountains, R.mipmap.ic_sport_bg_middle, 15, R.string.climb_mountains, 0));
        defaultSport.add(new SportType(R.mipmap.icon_sporttype_yoga, R.mipmap.ic_sport_bg_end, 9, R.string.yoga, 0));
        return defaultSport;
    }

    //获运动详情列表
    public void getSportDetailList(final long times, OnLoadDataListener listener) {
        // Runs on a background thread and queries the half-open range from the start of the day
        // containing times to one ONE_DAY_MS later, so any time on a date covers that whole date.
        RXJavaUtils.backProcessor(null, new com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter<List<DevSportTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<DevSportTb>> emitter) {
                try {
                    List<DevSportTb> devSportTbList = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(TimeUtil.long2longDayStart(times), TimeUtil.long2longDayStart(times) + TimeUtil.ONE_DAY_MS);
                    // With no sessions stored for the day, a single DevSportTb carrying the day
                    // summary's steps, calories and distance is sent, so a successful call never
                    // delivers an empty list; if there is no summary either, that one entry keeps
                    // its default values.
                    if (null == devSportTbList || devSportTbList.isEmpty()) {
                        List<DevDaySportTb> deviceSportData = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportList(TimeUtil.long2longDayStart(times), TimeUtil.long2longDayStart(times) + TimeUtil.ONE_DAY_MS);
                        List<DevSportTb> datas = new ArrayList<>();
                        DevSportTb devSportTb = new DevSportTb();
                        if (!deviceSportData.isEmpty()) {
                            // Only the first summary row for the day is used.
                            DevDaySportTb devDaySportTb = deviceSportData.get(0);
                            devSportTb.walkSteps = devDaySportTb.getWalkSteps();
                            devSportTb.calories = devDaySportTb.getCalories();
                            devSportTb.distance = devDaySportTb.getDistance();
                        }
                        datas.add(devSportTb);
                        emitter.onNext(datas);
                    } else {
                        emitter.onNext(devSportTbList);
                    }

                } catch (Exception e) {
                    // Query exceptions are printed and routed to onError, and the listener is not
                    // called on this path.
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }

            @Override
            public void onNext(List<DevSportTb> data) {
                // The listener may be null, in which case the result is dropped.
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public void getSportsData() {
        // Builds one calendar marker per stored day summary on a background thread and posts the
        // whole map to the view.
        com.talsaro.v2.gps.map.gpsutils.RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {

            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> emitter) {
                Map<String, Calendar> map = new HashMap<>();
                List<DevDaySportTb> devDaySportTbs = DataManagerFactory.getInstance().getDevSportDataManager().getStepDayDataAll();
                for (DevDaySportTb daySport : devDaySportTbs) {
                    long sportDayTime = daySport.getSportDayTime();

                    ArrayList<Calendar.Scheme> schemes = new ArrayList<>();
                    Calendar.Scheme scheme1 = new Calendar.Scheme();
                    scheme1.setScheme("step");
                    // Each scheme's object is the int-cast result of percentOfTarget, given the
                    // matching target from shared preferences and the day's value.
                    scheme1.setObj((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetStep(), 0.5f, daySport.getWalkSteps(), 100));
                    schemes.add(scheme1);

                    Calendar.Scheme scheme2 = new Calendar.Scheme();
                    scheme2.setScheme("kcal");
                    // Calories are divided by 1000 before being passed with the calorie target, so
                    // 25000 becomes 25.
                    scheme2.setObj((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetCalorie(), 0.5f, daySport.getCalories() / 1000, 100));
                    schemes.add(scheme2);

                    Calendar.Scheme scheme3 = new Calendar.Scheme();
                    scheme3.setScheme("km");
                    scheme3.setObj((int) AppHelpers.percentOfTarget(CEBlueSharedPreference.getTargetDistance(), 0.5f, daySport.getDistance(), 100));
                    schemes.add(scheme3);

                    int year = DateUtils.getYear(sportDayTime);
                    int mon = DateUtils.getMonth(sportDayTime);
                    int day = DateUtils.getDay(sportDayTime);
                    Calendar calendar = getMixSportCalendar(FitnessPresenter.this, year, mon, day, schemes);
                    // Markers are keyed by the calendar's string form; when two summaries give the
                    // same key, the first is kept and later ones are skipped.
                    if (!map.containsKey(calendar.toString())) {
                        map.put(calendar.toString(), calendar);
                    }
                }
                emitter.onNext(map);
            }

            @Override
            public void onNext(Map<String, Calendar> map) {
                // The view may be gone by the time the background work finishes, so it is checked
                // before use.
                if (viewRef != null && viewRef.get() != null)
                    viewRef.get().showSchemeDate(map);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Static, yet it needs a presenter instance to reach the private getSchemeCalendar; every
     * marker gets the same fixed colour and the label DevMixSport.
     */
    public static Calendar getMixSportCalendar(FitnessPresenter FitnessPresenter, int year, int month, int day, ArrayList<Calendar.Scheme> schemes) {
        return FitnessPresenter.getSchemeCalendar(year, month, day, -12417291, "DevMixSport", schemes);
    }

    /**
     * 必须开启定位权限
     */
    public boolean hasLocationPermission() {
        // Checks the fine and coarse location array set in onViewAttached.
        if (XXPermissions.isHasPermission(viewRef.get().getSelfContext(), permissions)) {//有权限
            return true;
        } else {
            // The request is asynchronous, so false is returned at once and the caller has to
            // check again after the user grants; a grant does nothing here, and a denial shows the
            // GPS tip toast.
            requestPermissions(permissions, new OnRequestPermissionsListener() {
                @Override
                public void permissionGranted() {
                }

                @Override
                public void permissionDenied() {
                    ToastUtil.showToast(R.string.gps_tip);
                }
            });
            return false;
        }
    }

    /**
     * 后台定位权限
     */
    public boolean hasBackgroundLocationPermission() {
        // Below Android 10 there is no separate background location permission, so the method
        // returns true; on Android 10 and later it returns true only when the permission is
        // already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !XXPermissions.isHasPermission(viewRef.get().getSelfContext(), "android.permission.ACCESS_BACKGROUND_LOCATION")) {
            requestPermissions(new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, new OnRequestPermissionsListener() {
                @Override
                public void permissionGranted() {
                }

                @Override
                public void permissionDenied() {
                    // A denial still calls the view's startGo while isBaseView() holds, so that
                    // step runs even without background location.
                    if (isBaseView()) {
                        viewRef.get().startGo();
                    }
                }
            });
            return false;
        }
        return true;
    }

    //获取运动数据
    public void loadDaySportData(final long startTime, final long endTime) {
        // The day list must be stored before the week load runs, because the week callback reads
        // it back from scoreEntry, so the week load starts only after this succeeds.
        fitnessModel.loadDaySportData(startTime, endTime, new OnLoadDataListener<List<DevMixSportTb>>() {
            @Override
            public void onSuccess(List<DevMixSportTb> sportTb) {
                scoreEntry.setSportDayList(sportTb);
                // startTime is reused as the reference time for the week query.
                loadWeekSportData(startTime);
            }

            @Override
            public void onCodeError(BaseEntity<List<DevMixSportTb>> entity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    //获取运动数据
    public void loadWeekSportData(long startTime) {
        fitnessModel.loadWeekSportData(startTime, new OnLoadDataListener<List<DevMixSportTb>>() {
            @Override
            public void onSuccess(List<DevMixSportTb> sportTb) {
                // A null week result counts as zero sessions, which gives a frequency score of 0.
                List<DevMixSportTb> weekSportList = sportTb == null ? new ArrayList<>() : sportTb;
                // Five sessions in the week give 100. The score is capped at 100, like the other
                // scores.
                scoreEntry.setExerciseFrequencyScore(Math.min(weekSportList.size() / 5f * 100, 100));

                // This relies on the day list already set by loadDaySportData; if this method is
                // called on its own, it reads whatever list scoreEntry holds.
                List<DevMixSportTb> daySportTb = scoreEntry.getSportDayList();
                int currDayProjectDur = 0;
                List<DevMixSportTb> currProjectDaySport = new ArrayList<>();
                // Sums each session's time for the day and collects the sessions of sport type 5,
                // the number that getDefaultSport pairs with outdoor running.
                for (DevMixSportTb bean : daySportTb) {
                    currDayProjectDur = currDayProjectDur + bean.getTotalTime();
                    if (5 == bean.getSportType())
                        currProjectDaySport.add(bean);
                }
                scoreEntry.setSportWeekList(weekSportList);

                // Day time is divided by 9000 (5 × 30 × 60) for the activity rating and by 1800
                // for beneficial activity, each capped at 100; for example, 4500 gives 50 for the
                // first and 100 for the second (250 before the cap).
                scoreEntry.setActivityRatingScore(Math.min(currDayProjectDur / (5 * 30 * 60f) * 100, 100));
                scoreEntry.setBeneficialActivitiesScore(Math.min(currDayProjectDur / (1 * 30 * 60f) * 100, 100));

                int projectDur = 0;
                for (DevMixSportTb bean : currProjectDaySport) {
                    projectDur = projectDur + bean.getTotalTime();
                }
                // Only the time of type 5 sessions counts here; for example, 900 against 1800
                // gives 50.
                scoreEntry.setExerciseScore(Math.min(projectDur / (1 * 30 * 60f) * 100, 100));

                // This is the plain mean of the four scores, truncated to int. For example, (100 +
                // 100 + 100 + 60) / 4 gives 90.
                int totalScore = (int) ((scoreEntry.getActivityRatingScore() + scoreEntry.getBeneficialActivitiesScore() + scoreEntry.getExerciseScore() + scoreEntry.getExerciseFrequencyScore()) / 4f);
                scoreEntry.setTotalScore(totalScore);

                // The score is pushed only when isBaseView() holds; otherwise it stays in
                // scoreEntry.
                if (isBaseView()) {
                    viewRef.get().showScore(scoreEntry);
                }
            }

            @Override
            public void onCodeError(BaseEntity<List<DevMixSportTb>> entity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
