/*
 * Edits a user's menstrual cycle settings: the period length, the average cycle length and four
 * reminder switches for period start/end and fertile-period start/end. initView wires the switches
 * and the tappable rows, then asks the presenter for the stored record. That record comes back
 * through refreshMcState, which fills the labels and switches. Each switch change or picker
 * confirmation goes through updCycleDataOne, which sends the record id, both lengths and four 0/1
 * flags to the presenter. updateState then syncs the all-on/all-off label, and onDestroy posts
 * whether any update was sent to a shared LiveData.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.SelectDoubleNewDialog;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.MenstrualCycleBean;
import com.nortaro.coolring.databinding.ActivityMenstrualCycleSettingBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.MenstrualCyclePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IMenstrualCycleView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.widget.IosSwitchButton;

import java.util.ArrayList;
import java.util.List;

public class MenstrualCycleSettingActivity extends MultipleActivity<MenstrualCyclePresenter<IMenstrualCycleView>, IMenstrualCycleView> implements IMenstrualCycleView{

    private ActivityMenstrualCycleSettingBinding binding;
    private long startDate;
    /**
     * Period length in days; it starts at 0 and is overwritten by refreshMcState or the duration
     * picker. Both update methods send it.
     */
    private int duration;
    /**
     * Average cycle length in days, kept the same way as duration and sent with every update.
     */
    private int cycle;
    private List<String> monthList;
    private List<String> dayList;
    /**
     * Record returned by the presenter. Its id is sent with every update, and while it is null no
     * update is sent at all.
     */
    private MenstrualCycleBean settingBean;
    /**
     * The bottom sheets and pickers are built on first use and then reused, so a picker keeps its
     * last position between openings.
     */
    private CustomBottomSheetDialog cycleDialog;
    private View cycleLayout;
    private PlanPickerView cyclePpv;
    private CustomBottomSheetDialog menstruationConDialog;
    private View menstruationConLayout;
    private PlanPickerView menstruationConPpv;
    private SelectDoubleNewDialog startTimeDialog;
    /**
     * Set once any update has been sent. It is reported through the shared LiveData in onDestroy.
     */
    private boolean isChangeSetting;
    /**
     * Marks that the pending update came from the all-on/all-off label, so that updateState moves
     * every switch instead of just relabeling. It is cleared after a code-1 result or by any
     * switch- or picker-driven update.
     */
    private boolean isClickAllButton;

    public MenstrualCycleSettingActivity() {
        startDate = System.currentTimeMillis();
        duration = 0;
        cycle = 0;
        monthList = new ArrayList<>();
        dayList = new ArrayList<>();
    }

    //region-------------------------------------------Override---------------------------------------------------
    @Override
    public final BasePresenter createPresenter() {
        return new MenstrualCyclePresenter<>(this);
    }

    @Override
    public final void initData(Bundle saveInstanceState) {

    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final View getTitleView() {
        // Reads the binding, so it only works after createContentView has inflated it.
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        binding = ActivityMenstrualCycleSettingBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle saveInstanceState) {
        super.initView(saveInstanceState);

        setTitle(WordUtil.getString(com.nortaro.commonlib.R.string.menstrual_cycle_setting));

        // Each of the four switches re-sends the whole record, not just its own flag, using the
        // current state of all switches and both lengths.
        binding.swStartMenstruation.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                updCycleDataOne();
            }
        });
        binding.swEndMenstruation.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                updCycleDataOne();
            }
        });
        binding.swStartFp.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                updCycleDataOne();
            }
        });
        binding.swEndFp.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                updCycleDataOne();
            }
        });
        // The stored record arrives later in refreshMcState. Until then, updates from the switches
        // and pickers are dropped because settingBean is still null.
        presenter.selCycleDataOne();

        binding.continuedDataView.setOnClickListener(this);
        binding.avgDataView.setOnClickListener(this);
        binding.tvAllOn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.continued_data_view) {
            showMenstruationConDialog();
        } else if (id == R.id.avg_data_view) {
            showCycleDialog();
        } else if (id == R.id.tv_all_on) {
            // The label names the action to take, not the current state. Once refreshMcState or
            // updateState has set it, "all on" means at least one switch is off, so all four flags
            // are sent as 1; otherwise all are sent as 0. The switches are not moved here but in
            // updateState, after a code-1 result.
            isClickAllButton = true;
            if (WordUtil.getString(com.nortaro.commonlib.R.string.all_on).equals(binding.tvAllOn.getText().toString())) {
                updCycleDataOne(1, 1, 1, 1);
            } else {
                updCycleDataOne(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onCodeError(BaseEntity entity) {
        // A failed request only stops the loading indicator; switches, labels and fields keep
        // whatever they show.
        FitLoader.stopLoading(context);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Posts true whenever this screen sent any update, even one that set values back to what
        // they were before. postValue may be called from any thread.
        MyLiveData.getInstance().mentalCycleUpLiveData.postValue(isChangeSetting);
    }
    //endregion----------------------------------------Override---------------------------------------------------

    @Override
    public void refreshMcState(MenstrualCycleBean settingBean) {
        if(settingBean == null) {
            return;
        }
        // Stored before the switches are set, so updates made from here on carry this record's id.
        this.settingBean = settingBean;
        duration = settingBean.getSustain();
        cycle = settingBean.getCycle();
        binding.tvMcContinued.setText(String.format(getString(com.nortaro.commonlib.R.string.days), settingBean.getSustain() + ""));
        binding.tvMcAvg.setText(String.format(getString(com.nortaro.commonlib.R.string.days), settingBean.getCycle() + ""));
        // A status of 1 opens a switch; any other value closes it. The same rule applies to the
        // three checks below.
        if (settingBean.getStatusPeriodStart() == 1) {
            binding.swStartMenstruation.open();
        } else {
            binding.swStartMenstruation.close();
        }
        if (settingBean.getStatusPeriodEnd() == 1) {
            binding.swEndMenstruation.open();
        } else {
            binding.swEndMenstruation.close();
        }
        if (settingBean.getStatusEppStart() == 1) {
            binding.swStartFp.open();
        } else {
            binding.swStartFp.close();
        }
        if (settingBean.getStatusEppEnd() == 1) {
            binding.swEndFp.open();
        } else {
            binding.swEndFp.close();
        }

        // For example, all four switches open gives the label "all off", while three open gives
        // "all on".
        binding.tvAllOn.setText(isAllOpen() ? com.nortaro.commonlib.R.string.all_off : com.nortaro.commonlib.R.string.all_on);
    }
    /**
     * Shows a two-button dialog with an empty title and a right button reading the "view" string.
     * Both buttons only dismiss it, and the dialog is returned so the caller can keep a handle.
     */
    public CustomDialogV2 showViewDialog(Context context, String message) {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, "", message);
        dialog.getLeftTv().setTextColor(context.getResources().getColor(com.nortaro.commonlib.R.color.C111));
        dialog.getRightTv().setTextColor(context.getResources().getColor(com.nortaro.commonlib.R.color.C08));
        dialog.getRightTv().setText(WordUtil.getString(com.nortaro.commonlib.R.string.view));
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
            }
        });
        dialog.show();
        return dialog;
    }
    @Override
    public void updateState(int dataCode) {
        // Only code 1 is acted on. Any other code leaves the switches, the label and
        // isClickAllButton unchanged.
        if (dataCode == 1) {
            if (isClickAllButton) {
                // The label still holds the text from before the tap. So "all on" here means the
                // 1,1,1,1 request just succeeded: every switch is opened and the label changes to
                // "all off". The other branch reverses this.
                if (WordUtil.getString(com.nortaro.commonlib.R.string.all_on).equals(binding.tvAllOn.getText().toString())) {
                    allOnSwitchSetting();
                    binding.tvAllOn.setText(com.nortaro.commonlib.R.string.all_off);
                }else{
                    allOffSwitchSetting();
                    binding.tvAllOn.setText(com.nortaro.commonlib.R.string.all_on);
                }
            } else {
                // For a switch or picker update, the switches already show the new state, so only
                // the label is recomputed.
                binding.tvAllOn.setText(isAllOpen() ? com.nortaro.commonlib.R.string.all_off : com.nortaro.commonlib.R.string.all_on);
            }
            isClickAllButton = false;
        }
    }
    private void allOffSwitchSetting() {
        binding.swStartMenstruation.close();
        binding.swEndMenstruation.close();
        binding.swStartFp.close();
        binding.swEndFp.close();
    }

    private void allOnSwitchSetting() {
        binding.swStartMenstruation.open();
        binding.swEndMenstruation.open();
        binding.swStartFp.open();
        binding.swEndFp.open();
    }

    private boolean isAllOpen() {
        return binding.swStartMenstruation.isOpen() && binding.swEndMenstruation.isOpen() &&
                binding.swStartFp.isOpen() && binding.swEndFp.isOpen();
    }

    private void showCycleDialog() {
        if(cycleDialog == null) {
            cycleDialog = DialogHelper.getBottomSheetDialog(context, R.layout.bottom_dialog);
            cycleLayout = cycleDialog.getCustomLayout();
            cyclePpv = cycleLayout.findViewById(R.id.npv_select_single);
            TextView titleTv = cycleLayout.findViewById(R.id.tv_title);
            titleTv.setText(com.nortaro.commonlib.R.string.averaging_period);
            // The cycle choices come from the presenter's cycleDays list, and index 11 is
            // preselected only when the sheet is first built.
            cyclePpv.setDisplayedValuesAndPickedIndex(presenter.cycleDays.toArray(new String[presenter.cycleDays.size()]), 11, true);
            cycleDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cycleDialog.dismiss();
                }
            });
        }
        // The confirm listener is replaced on each opening. It parses the picked text as an int,
        // so "28" gives cycle 28, updates the label and then sends the whole record. Non-numeric
        // text would throw NumberFormatException.
        cycleDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle = Integer.parseInt(cyclePpv.getContentByCurrValue());
                binding.tvMcAvg.setText(String.format(getString(com.nortaro.commonlib.R.string.days), cycle + ""));

                cycleDialog.dismiss();
                updCycleDataOne();
            }
        });
        cycleDialog.show();
    }

    private void showMenstruationConDialog() {
        if(menstruationConDialog == null) {
            menstruationConDialog = DialogHelper.getBottomSheetDialog(context, R.layout.bottom_dialog);
            menstruationConLayout = menstruationConDialog.getCustomLayout();
            menstruationConPpv = menstruationConLayout.findViewById(R.id.npv_select_single);
            // The duration choices come from the presenter's durationDays list, with index 3
            // preselected on first build. Unlike the cycle sheet, no title is set here.
            menstruationConPpv.setDisplayedValuesAndPickedIndex(presenter.durationDays.toArray(new String[presenter.durationDays.size()]), 3, true);
            menstruationConDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menstruationConDialog.dismiss();
                }
            });
        }
        menstruationConDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a picked "5" gives duration 5 and the label is formatted with 5
                // before the record is sent.
                duration = Integer.parseInt(menstruationConPpv.getContentByCurrValue());
                binding.tvMcContinued.setText(String.format(getString(com.nortaro.commonlib.R.string.days), duration + ""));

                menstruationConDialog.dismiss();
                updCycleDataOne();
            }
        });
        menstruationConDialog.show();
    }

    /**
     * Builds the flags from the switches; for example, only start-period open gives 1,0,0,0. It
     * then clears isClickAllButton, so a later code-1 result only relabels.
     */
    private void updCycleDataOne() {
        if(settingBean != null) {
            ((MenstrualCyclePresenter)presenter).updCycleDataOne(
                    settingBean.getId(), duration, cycle,
                    binding.swStartMenstruation.isOpen() ? 1 : 0,
                    binding.swEndMenstruation.isOpen() ? 1 : 0,
                    binding.swStartFp.isOpen() ? 1 : 0,
                    binding.swEndFp.isOpen() ? 1 : 0
            );
            isChangeSetting = true;
            isClickAllButton = false;
        }
    }
    /**
     * Used by the all-on/all-off label. It sends the given flags instead of reading the switches
     * and leaves isClickAllButton set, so updateState can move the switches once the presenter
     * reports success.
     */
    private void updCycleDataOne(int startMenstruation, int endMenstruation,
                                 int startFp, int endFp) {
        if(settingBean != null) {
            ((MenstrualCyclePresenter)presenter).updCycleDataOne(
                    settingBean.getId(), duration, cycle,
                    startMenstruation,
                    endMenstruation,
                    startFp,
                    endFp
            );
            isChangeSetting = true;
        }
    }

}
