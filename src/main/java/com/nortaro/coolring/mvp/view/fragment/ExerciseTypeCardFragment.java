/*
 * Shows one sport as a tappable card and, on tap, runs a chain of checks before opening the
 * countdown screen for that sport. The card's SportType arrives serialized under "BEAN" in the
 * arguments or the saved state, and bindViews fills the name, icon and background from it. A tap
 * on rl_top_root calls showStartSportDialog, which checks band connection, battery and
 * battery-optimization exemption, then asks for confirmation. Confirming builds sportTypeBean from
 * the card's type code and calls goSport, which needs both location permissions before calling
 * startSport. startSport reads the sensor config for that type, may demand GPS and a connected
 * band, and hands sportTypeBean to CountBackWordsActivity; the presenter's startGo callback also
 * reaches startSport.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SystemGpsUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.GpsSportTypeConfigItem;
import com.nortaro.coolring.bean.ScoreEntry;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.LayoutExerciseCardFragmentBinding;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.FitnessPresenter;
import com.nortaro.coolring.mvp.view.activity.CountBackWordsActivity;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IFitnessView;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.GpsSportHelper.GSState;
import com.nortaro.coolring.utils.GpsSportHelper.GpsSportTypeConfigUtils;

import java.util.Map;

public class ExerciseTypeCardFragment extends MultipleFragment<FitnessPresenter<IFitnessView>, IFitnessView> implements IFitnessView, View.OnClickListener {

    private LayoutExerciseCardFragmentBinding binding;
    /**
     * The card's sport, restored in onCreate; bindViews and onClick dereference it without a null
     * check, so it must be present by the time views bind.
     */
    private SportType sportType;

    /**
     * Built only when the confirm button is pressed and null until then; startSport does nothing
     * while it is null.
     */
    private SportType sportTypeBean;

    @Override
    public final BaseFmPresenter createPresenter() {
        return new FitnessPresenter<>(this);
    }

    @Override
    public void showSchemeDate(Map<String, Calendar> calendarMap) {

    }

    @Override
    public void showScore(ScoreEntry data) {

    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    /**
     * Goes straight to startSport without the permission checks in goSport; before any
     * confirmation sportTypeBean is null, so this call has no effect.
     */
    @Override
    public void startGo() {
        startSport();
    }

    @Override
    public void go() {

    }

    @Override
    public final void bindViews(Bundle savedInstanceState) {
        binding.tvSportName.setText(sportType.name);
        binding.ivLogoStart.setImageResource(sportType.icon);
        binding.ivLogo.setImageResource(sportType.icon);
        binding.rlContentView.setBackgroundResource(sportType.iconBlack);

        // Type 5 shows ivLogoStart and hides ivLogo, every other type does the reverse, so exactly
        // one logo is visible.
        binding.ivLogoStart.setVisibility(sportType.type == 5 ? View.VISIBLE:View.GONE);
        binding.ivLogo.setVisibility(sportType.type != 5 ? View.VISIBLE:View.GONE);

        binding.rlTopRoot.setOnClickListener(this);
    }

    @Override
    public final View inflateView() {
        binding = LayoutExerciseCardFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the root container starts the flow; clicks from any other view fall through.
        if (i == com.nortaro.coolring.R.id.rl_top_root){
            showStartSportDialog(sportType.type);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            sportType = (SportType) arguments.getSerializable("BEAN");
            // Once the arguments are cleared, a recreated fragment finds no "BEAN" there and
            // relies on the copy written in onSaveInstanceState.
            arguments.clear();
        }
        // Fallback for when the arguments are missing or were cleared on an earlier creation.
        if (sportType == null && savedInstanceState != null) {
            sportType = (SportType) savedInstanceState.getSerializable("BEAN");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key as onCreate reads, so the fallback branch there can recover the sport.
        outState.putSerializable("BEAN", sportType);
    }

    /**
     * Proceeds only when both foreground and background location permissions are held; if either
     * is missing it returns without a request or message.
     */
    private void goSport() {
        if (presenter.hasLocationPermission()) {
            if (presenter.hasBackgroundLocationPermission()) {
                startSport();
            }
        }
    }

    private void showStartSportDialog(final int type) {

        // Order of checks: connection, battery level, battery-optimization exemption; each failure
        // gives feedback and returns before any dialog appears.
        if (!K6BlueTools.isConnectOk()) {
            AppUtils.showUnconnectedDevDialog(getActivity());
            return;
        }

        // The stored battery text is parsed as an int, so a non-numeric value throws
        // NumberFormatException here; a level of 10 blocks the start, 11 passes.
        if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) <= 10) {
            ToastUtil.showToast(R.string.battery_low_tip);
            return;
        }
        // Asks for the exemption and returns, so after granting it the user must tap the card
        // again to reach the dialog.
        if (!SystemUtils.isIgnoringBatteryOptimizations(mContext)) {
            SystemUtils.requestIgnoreBatteryOptimizations(mContext);
            return ;
        }
        final CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(
                getActivity(),
                getString(R.string.movement),
                getString(R.string.start_exercise));
        // The left button only dismisses; no sport is prepared.
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Maps the card's type code to a SportType holding two icons, the same code, a
                // name string and a color: outdoor run uses C50, outdoor cycling C62, the rest
                // C52.
                if (type == 5) {
                    sportTypeBean = new SportType(R.mipmap.icon_run, R.mipmap.icon_run,
                            5, R.string.sport_type_run_outdoor, MyApplication.getInstance().getResources().getColor(R.color.C50));
                } else if (type == 4) {
                    sportTypeBean = new SportType(R.mipmap.icon_sporttype_in_run,
                            R.mipmap.icon_sporttype_in_run, 4, R.string.indoor_running,
                            MyApplication.getInstance().getResources().getColor(R.color.C52));
                } else if (type == 2) {
                    sportTypeBean = new SportType(R.mipmap.sporttype_ride, R.mipmap.sporttype_ride,
                            2, R.string.sport_type_cycling_outdoor,
                            MyApplication.getInstance().getResources().getColor(R.color.C62));
                } else if (type == 3) {
                    sportTypeBean = new SportType(R.mipmap.ic_sporttype_in_cycling,
                            R.mipmap.ic_sporttype_in_cycling, 3, R.string.indoor_cycling,
                            MyApplication.getInstance().getResources().getColor(R.color.C52));
                } else if (type == 7) {
                    sportTypeBean = new SportType(R.mipmap.icon_sporttype_walk,
                            R.mipmap.icon_sporttype_walk, 7, R.string.sport_type_walking,
                            MyApplication.getInstance().getResources().getColor(R.color.C52));
                } else if (type == 11) {
                    sportTypeBean = new SportType(R.mipmap.ic_sporttype_basketball,
                            R.mipmap.ic_sporttype_basketball, 11, R.string.basketball,
                            MyApplication.getInstance().getResources().getColor(R.color.C52));
                } else if (type == 14) {
                    sportTypeBean = new SportType(R.mipmap.icon_sporttype_football,
                            R.mipmap.icon_sporttype_football, 14, R.string.football,
                            MyApplication.getInstance().getResources().getColor(R.color.C52));
                } else if (type == 10) {
                    sportTypeBean = new SportType(R.mipmap.icon_sporttype_badminton,
                            R.mipmap.icon_sporttype_badminton, 10, R.string.badminton,
                            MyApplication.getInstance().getResources().getColor(R.color.C52));
                } else if (type == 6) {
                    sportTypeBean = new SportType(R.mipmap.icon_sporttype_swim,
                            R.mipmap.icon_sporttype_swim, 6, R.string.swim,
                            MyApplication.getInstance().getResources().getColor(R.color.C52));
                } else if (type == 12) {
                    sportTypeBean = new SportType(R.mipmap.icon_sporttype_jump_rope,
                            R.mipmap.icon_sporttype_jump_rope, 12, R.string.jump_rope,
                            MyApplication.getInstance().getResources().getColor(R.color.C52));
                } else if (type == 15) {
                    sportTypeBean = new SportType(R.mipmap.icon_sporttype_climb_mountains,
                            R.mipmap.icon_sporttype_climb_mountains, 15, R.string.climb_mountains,
                            MyApplication.getInstance().getResources().getColor(R.color.C52));
                }else if (type == 9) {
                    sportTypeBean = new SportType(R.mipmap.icon_sporttype_yoga,
                            R.mipmap.icon_sporttype_yoga, 9, R.string.yoga,
                            MyApplication.getInstance().getResources().getColor(R.color.C52));
                }else {
                    // Any code not listed falls back to outdoor cycling with type 2, so for
                    // example a card of type 8 launches a type 2 session.
                    sportTypeBean = new SportType(R.mipmap.sporttype_ride, R.mipmap.sporttype_ride,
                            2, R.string.sport_type_cycling_outdoor,
                            MyApplication.getInstance().getResources().getColor(R.color.C62));
                }
               // The permission gate in goSport runs only after the dialog has been confirmed and
               // dismissed.
               goSport();
            }
        });
        dialog.show();
    }

    private void startSport() {
        if (sportTypeBean != null) {
            // The config is looked up by sportTypeBean.type, which differs from the card's type
            // when the fallback branch was taken.
            GpsSportTypeConfigItem sensorConfigs = GpsSportTypeConfigUtils.getInstance(MyApplication.getInstance()).getSensorConfigs(sportTypeBean.type);
            // GPS must be on only for types whose sensor config includes GPS_ACTION; otherwise
            // this check is skipped.
            if (GpsSportTypeConfigItem.hasConfig(GSState.GPS_ACTION, sensorConfigs.getSensor())
                    && !SystemGpsUtils.isGpsOpen(getActivity())) {
                SystemGpsUtils.showOpenLocDialog(getActivity(), R.string.open_gps_switch_for_gpssport);
                return;
            }
            // Connection is checked again because startSport can be reached through startGo
            // without the earlier check, and the band may disconnect while the dialog is open.
            if (sensorConfigs.isNeedConnectBand()) {
                if (K6BlueTools.isConnectOk()) {
                    Bundle bundle = new Bundle();
                    // The chosen sport travels to the countdown screen under the same "BEAN" key
                    // this fragment reads.
                    bundle.putSerializable("BEAN", sportTypeBean);
                    Intent intent = new Intent(getActivity(), CountBackWordsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.show(R.string.device_not_connected);
                }
            } else {
                // Types that need no band launch the countdown screen the same way, without a
                // connection check.
                Bundle bundle = new Bundle();
                bundle.putSerializable("BEAN", sportTypeBean);
                Intent intent = new Intent(getActivity(), CountBackWordsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
}
