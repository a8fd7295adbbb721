/*
 * Lists twelve sport types in a two-column grid and starts a workout for the one the user taps.
 * onItemClick passes the item's type to showStartSportDialog. That method checks the device
 * connection, the battery level and the battery-optimisation exemption, then asks the user to
 * confirm. Confirming stores a newly built SportType in sportTypeBean and calls goSport. goSport
 * checks the location permissions and the GPS switch for that type's sensor config, then opens
 * CountBackWordsActivity with the bean under the extra key "BEAN". The bean passed on is the one
 * built in the dialog, not the grid item that was tapped.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SystemGpsUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.GpsSportTypeConfigItem;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityTypeExerciseBinding;
import com.nortaro.coolring.mvp.presenter.DefaultPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.TypeExerciseAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.GpsSportHelper.GSState;
import com.nortaro.coolring.utils.GpsSportHelper.GpsSportTypeConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class TypeExerciseActivity extends MultipleActivity<DefaultPresenter<IDefaultView>, IDefaultView> implements IDefaultView, OnItemClickListener {


    /**
     * Holds the list from getDefaultSport and reports item taps to this activity.
     */
    private TypeExerciseAdapter adapter;

    private ActivityTypeExerciseBinding binding;
    /**
     * Set only through setSportType from the dialog's confirm button; goSport returns without
     * doing anything while it is null.
     */
    private SportType sportTypeBean;


    @Override
    public final BasePresenter createPresenter() {
        return new DefaultPresenter<>(this);
    }

    @Override
    public final View getTopView() {
        return binding.llRoot;
    }


    /**
     * Each failed check shows a message or a dialog and returns, so the confirmation dialog
     * appears only when all three checks pass. For example, a stored battery level of 10 stops
     * here with a toast, while 11 goes on.
     */
    private void showStartSportDialog(int type) {
        if (!K6BlueTools.isConnectOk()) {
            AppUtils.showUnconnectedDevDialog(context);
            return;
        }

        // The stored battery level must parse as an integer, otherwise parseInt throws
        // NumberFormatException.
        int keyDevicebattery = Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY());

        if (keyDevicebattery <= 10) {
            ToastUtil.showToast(R.string.battery_low_tip);
            return;
        }

        // When the app is not exempt, the exemption request is shown and the method returns, so
        // the user has to tap the sport again after granting it.
        if (!SystemUtils.isIgnoringBatteryOptimizations(context)) {
            SystemUtils.requestIgnoreBatteryOptimizations(context);
            return;
        }
        final CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, getString(R.string.movement), getString(R.string.start_exercise));
        // Cancel only closes the dialog and leaves sportTypeBean as it was.
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Each known type gets its own icon, label and colour. For example, the indoor
                // cycling item (type 3) builds a bean with ic_sporttype_in_cycling and colour C52.
                // Here both icon fields get the same image, while the grid items use a separate
                // second image.
                if (type == 5) {
                    // 跑步
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.icon_run, R.mipmap.icon_run, 5, R.string.sport_type_run_outdoor, MyApplication.getInstance().getResources().getColor(R.color.C50)));
                } else if (type == 4) {
                    // 室内跑步
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.icon_sporttype_in_run, R.mipmap.icon_sporttype_in_run, 4, R.string.indoor_running, MyApplication.getInstance().getResources().getColor(R.color.C52)));
                } else if (type == 2) {
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.sporttype_ride, R.mipmap.sporttype_ride, 2, R.string.sport_type_cycling_outdoor, MyApplication.getInstance().getResources().getColor(R.color.C62)));
                } else if (type == 3) {
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.ic_sporttype_in_cycling, R.mipmap.ic_sporttype_in_cycling, 3, R.string.indoor_cycling, MyApplication.getInstance().getResources().getColor(R.color.C52)));

                } else if (type == 7) {
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.icon_sporttype_walk, R.mipmap.icon_sporttype_walk, 7, R.string.sport_type_walking, MyApplication.getInstance().getResources().getColor(R.color.C52)));
                } else if (type == 11) {
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.ic_sporttype_basketball, R.mipmap.ic_sporttype_basketball, 11, R.string.basketball, MyApplication.getInstance().getResources().getColor(R.color.C52)));

                } else if (type == 14) {
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.icon_sporttype_football, R.mipmap.icon_sporttype_football, 14, R.string.football, MyApplication.getInstance().getResources().getColor(R.color.C52)));

                } else if (type == 10) {
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.icon_sporttype_badminton, R.mipmap.icon_sporttype_badminton, 10, R.string.badminton, MyApplication.getInstance().getResources().getColor(R.color.C52)));

                } else if (type == 6) {
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.icon_sporttype_swim, R.mipmap.icon_sporttype_swim, 6, R.string.swim, MyApplication.getInstance().getResources().getColor(R.color.C52)));

                } else if (type == 12) {
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.icon_sporttype_jump_rope, R.mipmap.icon_sporttype_jump_rope, 12, R.string.jump_rope, MyApplication.getInstance().getResources().getColor(R.color.C52)));

                } else if (type == 15) {
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.icon_sporttype_climb_mountains, R.mipmap.icon_sporttype_climb_mountains, 15, R.string.climb_mountains, MyApplication.getInstance().getResources().getColor(R.color.C52)));

                } else if (type == 9) {
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.icon_sporttype_yoga, R.mipmap.icon_sporttype_yoga, 9, R.string.yoga, MyApplication.getInstance().getResources().getColor(R.color.C52)));

                } else {
                    // Any type not listed above falls back to the outdoor cycling bean with type
                    // 2.
                    setSportType(TypeExerciseActivity.this, new SportType(R.mipmap.sporttype_ride, R.mipmap.sporttype_ride, 2, R.string.sport_type_cycling_outdoor, MyApplication.getInstance().getResources().getColor(R.color.C62)));
                }
                // Runs right after the bean is stored, so goSport always finds a non-null
                // sportTypeBean when called from here.
                goSport();
            }
        });
        dialog.show();
    }


    /**
     * Returns silently if either location permission is missing or no sport has been chosen,
     * leaving the user on this screen.
     */
    private void goSport() {
        if (!presenter.hasLocationPermission()) {
            return;
        }
        if (!presenter.hasBackgroundLocationPermission()) {
            return;
        }

        if (sportTypeBean == null) {
            return;
        }
        // Looks up the sensor config for the chosen type. If its sensor flags include GPS_ACTION
        // and GPS is switched off, the user is asked to turn GPS on and nothing starts.
        GpsSportTypeConfigItem config = GpsSportTypeConfigUtils.getInstance(MyApplication.getInstance()).getSensorConfigs(sportTypeBean.type);
        if (GpsSportTypeConfigItem.hasConfig(GSState.GPS_ACTION, config.getSensor()) && !SystemGpsUtils.isGpsOpen(context)) {
            SystemGpsUtils.showOpenLocDialog(context, R.string.open_gps_switch_for_gpssport);
            return;
        }


        // Only types whose config needs the band check the connection again here, since time has
        // passed while the dialog was open. All other types start without a connection.
        if (config.isNeedConnectBand()) {
            if (K6BlueTools.isConnectOk()) {
                Bundle bundle = new Bundle();
                // The bean is passed as a Serializable extra under "BEAN"; the else branch uses
                // the same key and the same target activity.
                bundle.putSerializable("BEAN", sportTypeBean);
                Intent intent = new Intent(context, CountBackWordsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                ToastUtil.show(R.string.device_not_connected);
            }

        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BEAN", sportTypeBean);
            Intent intent = new Intent(context, CountBackWordsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * Static setter that takes the activity; the anonymous dialog listener uses it to store the
     * chosen bean on that instance.
     */
    public static void setSportType(TypeExerciseActivity activity, SportType model) {
        activity.sportTypeBean = model;
    }

    /**
     * Builds a new list on every call. The second image alternates between ic_sport_bg_start and
     * ic_sport_bg_end, so in the two-column grid even positions in the left column get the start
     * image and odd positions in the right column get the end image. For example, item 0 (outdoor
     * running) is on the left and item 1 (indoor running) is on the right. The colour is
     * transparent for all twelve items.
     */
    public List<SportType> getDefaultSport() {
        ArrayList<SportType> list = new ArrayList<>();
        list.add(new SportType(R.mipmap.icon_sporttype_run, R.mipmap.ic_sport_bg_start, 5, R.string.outdoor_running, Color.TRANSPARENT));
        list.add(new SportType(R.mipmap.icon_sporttype_in_run, R.mipmap.ic_sport_bg_end, 4, R.string.indoor_running, Color.TRANSPARENT));
        list.add(new SportType(R.mipmap.sporttype_ride, R.mipmap.ic_sport_bg_start, 2, R.string.outdoor_cycling, Color.TRANSPARENT));
        list.add(new SportType(R.mipmap.ic_sporttype_in_cycling, R.mipmap.ic_sport_bg_end, 3, R.string.indoor_cycling, Color.TRANSPARENT));
        list.add(new SportType(R.mipmap.icon_sporttype_walk, R.mipmap.ic_sport_bg_start, 7, R.string.go_walk, Color.TRANSPARENT));
        list.add(new SportType(R.mipmap.ic_sporttype_basketball, R.mipmap.ic_sport_bg_end, 11, R.string.basketball, Color.TRANSPARENT));
        list.add(new SportType(R.mipmap.icon_sporttype_football, R.mipmap.ic_sport_bg_start, 14, R.string.football, Color.TRANSPARENT));
        list.add(new SportType(R.mipmap.icon_sporttype_badminton, R.mipmap.ic_sport_bg_end, 10, R.string.badminton, Color.TRANSPARENT));
        list.add(new SportType(R.mipmap.icon_sporttype_swim, R.mipmap.ic_sport_bg_start, 6, R.string.swim, Color.TRANSPARENT));
        list.add(new SportType(R.mipmap.icon_sporttype_jump_rope, R.mipmap.ic_sport_bg_end, 12, R.string.jump_rope, Color.TRANSPARENT));
        list.add(new SportType(R.mipmap.icon_sporttype_climb_mountains, R.mipmap.ic_sport_bg_start, 15, R.string.climb_mountains, Color.TRANSPARENT));
        list.add(new SportType(R.mipmap.icon_sporttype_yoga, R.mipmap.ic_sport_bg_end, 9, R.string.yoga, Color.TRANSPARENT));
        return list;
    }


    /**
     * Returns 0; the view is supplied by createContentView.
     */
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this.activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        binding = ActivityTypeExerciseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTopTitle(WordUtil.getString(R.string.type_exercise));
        adapter = new TypeExerciseAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        // Two columns, so the twelve default items form six rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        adapter.setList(getDefaultSport());
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // This local variable shadows the field and is used only for its type; the field is set
        // later, by the dialog's confirm button.
        SportType sportTypeBean = (SportType) baseQuickAdapter.getItem(i);
        int type = sportTypeBean.type;
        showStartSportDialog(type);
    }
}
