/*
 * Shows and stores the user's unit choices for length, weight, temperature and blood sugar as
 * pairs of check boxes where only one of each pair is checked. initViews hides the temperature and
 * blood-sugar rows when the matching Constants flags are off. initPageData then reads the four
 * stored indices from SPUtils and checks one box per pair through the four ...SettingClick
 * helpers, which change only check state. Taps go to onClick, which writes the index back under
 * the same keys and posts temperature and blood-sugar changes to the shared MyLiveData. Every tap
 * ends with presenter.syncUnitSettings.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.databinding.ActivityUnitSettingBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.UnitSettingPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IUnitSettingView;

import java.util.ArrayList;
import java.util.Collections;

@SuppressWarnings("all")
public class UnitSettingActivity extends MultipleActivity<UnitSettingPresenter<IUnitSettingView>, IUnitSettingView> implements IUnitSettingView {

    /**
     * Null until createContentView has run, and every other method reads its views through it.
     */
    private ActivityUnitSettingBinding unitSettingBinding;

    @Override
    public final BasePresenter createPresenter() {
        return new UnitSettingPresenter<>(this);
    }

    @Override
    public final View getTitleBarView() {
        return unitSettingBinding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // Returns 0; the screen's views come from the binding inflated in createContentView.
        return 0;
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
        unitSettingBinding = ActivityUnitSettingBinding.inflate(getLayoutInflater());
        return unitSettingBinding.getRoot();
    }


    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle(getString(R.string.unit_settings));
        // Hidden rows still get their check state restored and their listeners attached below.
        // Hiding only takes them out of the layout.
        unitSettingBinding.llTempView.setVisibility(Constants.hasTempSupported ? View.VISIBLE : View.GONE);
        unitSettingBinding.llBsView.setVisibility(Constants.hasBSSupported ? View.VISIBLE : View.GONE);
        // Restores the stored choices through the ...SettingClick helpers rather than onClick.
        // Opening the screen therefore writes no preference, posts no LiveData and does not call
        // syncUnitSettings.
        initPageData();
        // The label and the check box of each option both use this activity as listener; onClick
        // tells them apart by view identity.
        unitSettingBinding.tvKilometre.setOnClickListener(this);
        unitSettingBinding.ivKilometre.setOnClickListener(this);
        unitSettingBinding.tvMile.setOnClickListener(this);
        unitSettingBinding.ivMile.setOnClickListener(this);
        unitSettingBinding.tvWeight.setOnClickListener(this);
        unitSettingBinding.cbWeight.setOnClickListener(this);
        unitSettingBinding.tvPound.setOnClickListener(this);
        unitSettingBinding.cbPound.setOnClickListener(this);
        unitSettingBinding.tvCelsius.setOnClickListener(this);
        unitSettingBinding.cbCelsius.setOnClickListener(this);
        unitSettingBinding.tvFahrenheit.setOnClickListener(this);
        unitSettingBinding.cbFahrenheit.setOnClickListener(this);
        unitSettingBinding.tvMmolL.setOnClickListener(this);
        unitSettingBinding.cbMmolL.setOnClickListener(this);
        unitSettingBinding.tvMgDl.setOnClickListener(this);
        unitSettingBinding.cbMgDl.setOnClickListener(this);
    }

    private void initPageData() {
        try {
            // Each stored unit index selects the matching check box of its pair
            int unitLength = SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(MyApplication.getInstance()) ? 1 : 0);
            int unitWeight = SPUtils.getInt("YDUNITWEIGHTKEY", 0);
            int unitTemperature = SPUtils.getInt("YDUnitTemperatureKey", LanguageUtils.isEn(MyApplication.getInstance()) ? 1 : 0);
            int bsUnit = SPUtils.getInt("YDUnitBSKey", 0);
            ArrayList<View> unitLengthList = new ArrayList<>();
            // List order defines the stored index: 0 selects the first view and 1 the second, the
            // same numbers onClick writes.
            Collections.addAll(unitLengthList, unitSettingBinding.ivKilometre, unitSettingBinding.ivMile);
            // A stored value outside 0..1 throws IndexOutOfBoundsException here. The catch below
            // absorbs it, so this pair and every pair after it keep whatever check state the
            // layout gave them.
            View unitLengthView = unitLengthList.get(unitLength);
            onLengthSettingClick(unitLengthView);
            ArrayList<View> unitWeightList = new ArrayList<>();
            Collections.addAll(unitWeightList, unitSettingBinding.cbWeight, unitSettingBinding.cbPound);
            View unitWeightView = unitWeightList.get(unitWeight);
            onWeightSettingClick(unitWeightView);
            ArrayList<View> unitTemperatureList = new ArrayList<>();
            Collections.addAll(unitTemperatureList, unitSettingBinding.cbCelsius, unitSettingBinding.cbFahrenheit);
            View unitTemperatureView = unitTemperatureList.get(unitTemperature);
            onTemperatureSettingClick(unitTemperatureView);
            ArrayList<View> unitbsList = new ArrayList<>();
            Collections.addAll(unitbsList, unitSettingBinding.cbMmolL, unitSettingBinding.cbMgDl);
            View unitbsView = unitbsList.get(bsUnit);
            onBsSettingClick(unitbsView);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    /**
     * Text and check box of an option share one branch. The index is persisted and the pair
     * flipped when the tapped option is not already checked, or when its check box itself was
     * tapped, so a repeated tap on the text writes nothing.
     */
    @Override
    public void onClick(View view) {
        // Runs the base handler first, then the branch whose ids match. A view that matches no
        // branch still reaches syncUnitSettings at the end.
        super.onClick(view);
        if (view.getId() == com.nortaro.coolring.R.id.tv_kilometre || view.getId() == com.nortaro.coolring.R.id.iv_kilometre) {
            // If the check box toggles itself on tap, a tap on an already checked box has just
            // unchecked it. Testing the tapped view first makes the branch check it again rather
            // than leave the pair with nothing checked.
            if (view == unitSettingBinding.ivKilometre || !unitSettingBinding.ivKilometre.isChecked()) {
                SPUtils.putInt("YDUnitLengthKey", 0);
                unitSettingBinding.ivKilometre.setChecked(true);
                unitSettingBinding.ivMile.setChecked(false);
            }

        } else if (view.getId() == com.nortaro.coolring.R.id.tv_mile || view.getId() == com.nortaro.coolring.R.id.iv_mile) {
            if (view == unitSettingBinding.ivMile || !unitSettingBinding.ivMile.isChecked()) {
                SPUtils.putInt("YDUnitLengthKey", 1);
                unitSettingBinding.ivMile.setChecked(true);
                unitSettingBinding.ivKilometre.setChecked(false);
            }
        } else if (view.getId() == com.nortaro.coolring.R.id.tv_weight || view.getId() == com.nortaro.coolring.R.id.cb_weight) {
            if (view == unitSettingBinding.cbWeight || !unitSettingBinding.cbWeight.isChecked()) {
                SPUtils.putInt("YDUNITWEIGHTKEY", 0);
                unitSettingBinding.cbWeight.setChecked(true);
                unitSettingBinding.cbPound.setChecked(false);
            }
        } else if (view.getId() == com.nortaro.coolring.R.id.tv_pound || view.getId() == com.nortaro.coolring.R.id.cb_pound) {
            if (view == unitSettingBinding.cbPound || !unitSettingBinding.cbPound.isChecked()) {
                SPUtils.putInt("YDUNITWEIGHTKEY", 1);
                unitSettingBinding.cbPound.setChecked(true);
                unitSettingBinding.cbWeight.setChecked(false);
            }
        } else if (view.getId() == com.nortaro.coolring.R.id.tv_celsius || view.getId() == com.nortaro.coolring.R.id.cb_celsius) {
            if (view == unitSettingBinding.cbCelsius || !unitSettingBinding.cbCelsius.isChecked()) {
                SPUtils.putInt("YDUnitTemperatureKey", 0);
                unitSettingBinding.cbCelsius.setChecked(true);
                unitSettingBinding.cbFahrenheit.setChecked(false);
            }
            // Posted even when the branch above wrote nothing: 1 when Celsius is unchecked
            // (Fahrenheit chosen), 0 otherwise. Example: stored value 1, tap the Celsius text; 0
            // is written, Celsius is checked and 0 is posted.
            MyLiveData.getInstance().tempUnitLiveData.postValue(!unitSettingBinding.cbCelsius.isChecked() ? 1 : 0);
        } else if (view.getId() == com.nortaro.coolring.R.id.tv_fahrenheit || view.getId() == com.nortaro.coolring.R.id.cb_fahrenheit) {
            if (view == unitSettingBinding.cbFahrenheit || !unitSettingBinding.cbFahrenheit.isChecked()) {
                SPUtils.putInt("YDUnitTemperatureKey", 1);
                unitSettingBinding.cbFahrenheit.setChecked(true);
                unitSettingBinding.cbCelsius.setChecked(false);
            }
            // Same derivation as the Celsius branch, so a tap here posts 1 once Celsius has been
            // unchecked.
            MyLiveData.getInstance().tempUnitLiveData.postValue(!unitSettingBinding.cbCelsius.isChecked() ? 1 : 0);
        } else if (view.getId() == com.nortaro.coolring.R.id.tv_mmol_l || view.getId() == com.nortaro.coolring.R.id.cb_mmol_l) {
            if (view == unitSettingBinding.cbMmolL || !unitSettingBinding.cbMmolL.isChecked()) {
                SPUtils.putInt("YDUnitBSKey", 0);
                unitSettingBinding.cbMmolL.setChecked(true);
                unitSettingBinding.cbMgDl.setChecked(false);
            }
            // The blood-sugar unit is posted as 1 when mmol/L is unchecked (mg/dL chosen) and as 0
            // otherwise. The length and weight branches post nothing.
            MyLiveData.getInstance().bsUnitLiveData.postValue(!unitSettingBinding.cbMmolL.isChecked() ? 1 : 0);
        } else if (view.getId() == com.nortaro.coolring.R.id.tv_mg_dl || view.getId() == com.nortaro.coolring.R.id.cb_mg_dl) {
            if (view == unitSettingBinding.cbMgDl || !unitSettingBinding.cbMgDl.isChecked()) {
                SPUtils.putInt("YDUnitBSKey", 1);
                unitSettingBinding.cbMgDl.setChecked(true);
                unitSettingBinding.cbMmolL.setChecked(false);
            }
            MyLiveData.getInstance().bsUnitLiveData.postValue(!unitSettingBinding.cbMmolL.isChecked() ? 1 : 0);
        }
        // Called once per tap on any registered view, whether or not a branch changed anything.
        presenter.syncUnitSettings();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets the length pair's check state from a view of that pair. It does nothing when that
     * option is already checked or when the view belongs to another pair. initPageData uses it to
     * restore state, and it writes no preference and posts nothing.
     */
    public void onLengthSettingClick(View view) {
        if (view.getId() == com.nortaro.coolring.R.id.tv_kilometre || view.getId() == com.nortaro.coolring.R.id.iv_kilometre) {
            if (!unitSettingBinding.ivKilometre.isChecked()) {
                unitSettingBinding.ivKilometre.setChecked(true);
                unitSettingBinding.ivMile.setChecked(false);
            }
        } else if (view.getId() == com.nortaro.coolring.R.id.tv_mile || view.getId() == com.nortaro.coolring.R.id.iv_mile) {
            if (!unitSettingBinding.ivMile.isChecked()) {
                unitSettingBinding.ivMile.setChecked(true);
                unitSettingBinding.ivKilometre.setChecked(false);
            }
        }
    }

    /**
     * Weight counterpart of onLengthSettingClick, with cbWeight as index 0 and cbPound as index 1.
     */
    public void onWeightSettingClick(View view) {
        if (view.getId() == com.nortaro.coolring.R.id.tv_weight || view.getId() == com.nortaro.coolring.R.id.cb_weight) {
            if (!unitSettingBinding.cbWeight.isChecked()) {
                unitSettingBinding.cbWeight.setChecked(true);
                unitSettingBinding.cbPound.setChecked(false);
            }
        } else if (view.getId() == com.nortaro.coolring.R.id.tv_pound || view.getId() == com.nortaro.coolring.R.id.cb_pound) {
            if (!unitSettingBinding.cbPound.isChecked()) {
                unitSettingBinding.cbPound.setChecked(true);
                unitSettingBinding.cbWeight.setChecked(false);
            }
        }
    }

    /**
     * Temperature counterpart. It posts nothing to tempUnitLiveData, so restoring the screen sends
     * no update through it.
     */
    public void onTemperatureSettingClick(View view) {
        if (view.getId() == com.nortaro.coolring.R.id.tv_celsius || view.getId() == com.nortaro.coolring.R.id.cb_celsius) {
            if (!unitSettingBinding.cbCelsius.isChecked()) {
                unitSettingBinding.cbCelsius.setChecked(true);
                unitSettingBinding.cbFahrenheit.setChecked(false);
            }
        } else if (view.getId() == com.nortaro.coolring.R.id.tv_fahrenheit || view.getId() == com.nortaro.coolring.R.id.cb_fahrenheit) {
            if (!unitSettingBinding.cbFahrenheit.isChecked()) {
                unitSettingBinding.cbFahrenheit.setChecked(true);
                unitSettingBinding.cbCelsius.setChecked(false);
            }
        }
    }

    /**
     * Blood-sugar counterpart for the mmol/L and mg/dL pair, following the same rules for already
     * checked options and foreign views.
     */
    public void onBsSettingClick(View view) {
        if (view.getId() == com.nortaro.coolring.R.id.tv_mmol_l || view.getId() == com.nortaro.coolring.R.id.cb_mmol_l) {
            if (!unitSettingBinding.cbMmolL.isChecked()) {
                unitSettingBinding.cbMmolL.setChecked(true);
                unitSettingBinding.cbMgDl.setChecked(false);
            }
        } else if (view.getId() == com.nortaro.coolring.R.id.tv_mg_dl || view.getId() == com.nortaro.coolring.R.id.cb_mg_dl) {
            if (!unitSettingBinding.cbMgDl.isChecked()) {
                unitSettingBinding.cbMgDl.setChecked(true);
                unitSettingBinding.cbMmolL.setChecked(false);
            }
        }
    }
}
