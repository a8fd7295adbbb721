/*
 * Screen for adjusting three goals (steps, distance and calories) held in the presenter's
 * k6SendGoal object. inflateContentView creates the binding that every other method reads.
 * initContent fills the three labels from the current goal values, calls presenter.gettingGoalInfo
 * and registers this activity as the click listener for the six +/- buttons and the save button.
 * Each onClick step changes one goal field within fixed bounds and redraws only that field's
 * label. The save button passes the edited goal to presenter.sendTarget.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.refreshlayout.kernel.util.SmartUtil;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.SpannableStringHelper;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivitySetTargetBinding;
import com.nortaro.coolring.mvp.presenter.SetTargetPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ISetTargetView;

/**
 * The presenter and view are both typed through ISetTargetView, and this activity implements that
 * interface itself, so it is the view passed to the presenter.
 */
public class SetTargetActivity extends MultipleActivity<SetTargetPresenter<ISetTargetView>, ISetTargetView> implements ISetTargetView {
    /**
     * Null until inflateContentView runs; getRootLayout and every label update dereference it.
     */
    private ActivitySetTargetBinding setTargetBinding;

    @Override
    public final BasePresenter createPresenter() {
        // Passes this activity as the presenter's view, which is why getSelfActivity and
        // getSelfContext are implemented here.
        return new SetTargetPresenter(this);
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
    public final int getLayoutId() {
        // Returns 0 because the content view comes from inflateContentView through the binding,
        // not from a layout id.
        return 0;
    }

    @Override
    public final View getRootLayout() {
        // llRoot comes from the binding, so this must not be called before inflateContentView.
        return setTargetBinding.llRoot;
    }

    @Override
    public final View inflateContentView() {
        // Keeps the binding in a field so later methods can reach the views without a lookup.
        setTargetBinding = ActivitySetTargetBinding.inflate(getLayoutInflater());
        return setTargetBinding.getRoot();
    }

    @Override
    public final void initContent(Bundle savedInstanceState) {
        // The base setup runs first. After it returns, presenter is used directly, so it must be
        // non-null here.
        super.initContent(savedInstanceState);
        // Draws the labels from whatever k6SendGoal holds at this moment, before gettingGoalInfo
        // is called.
        initPageData();
        presenter.gettingGoalInfo();
        // Outside Chinese locales the title shrinks to 14 (setTextSize(float) takes sp units).
        if (!BleSystemUtils.isChinese()){
            setTargetBinding.tvTitleName.setTextSize(14);
        }
        // Registers this activity for all six adjust buttons and the save button; onClick tells
        // them apart by view id.
        setTargetBinding.ivReduceSteps.setOnClickListener(this);
        setTargetBinding.ivAddSteps.setOnClickListener(this);
        setTargetBinding.ivReduceDistance.setOnClickListener(this);
        setTargetBinding.ivAddDistance.setOnClickListener(this);
        setTargetBinding.ivReduceCalorie.setOnClickListener(this);
        setTargetBinding.ivAddCalorie.setOnClickListener(this);
        setTargetBinding.btnSave.setOnClickListener(this);
    }

    /**
     * Builds one label per goal from a format resource. The span start is the placeholder's index
     * plus the length of the printed value. The span end is the length of the formatted string. So
     * the text after the number is drawn at 14dp. For example, a template with its placeholder at
     * index 0 and a value of 8000 gives a start of 4, running to the end of the string.
     */
    private void initPageData() {
        String string = WordUtil.getString(R.string.steps);
        // indexOf returns -1 if the resource lacks this exact placeholder, which would shift the
        // span start one character left.
        int index = string.indexOf("%1$d");
        // toastStr is formatted only so its length can serve as the span end.
        String toastStr = String.format(getString(R.string.steps), presenter.k6SendGoal.getTargetStep());
        setTargetBinding.tvSteps.setText(new SpannableStringHelper.Builder()
                .content(String.format(string, presenter.k6SendGoal.getTargetStep()))
                .unit("")
                .textSize(SmartUtil.dp2px(14), ("" + presenter.k6SendGoal.getTargetStep()).length() + index, toastStr.length())
                .unitRelateSize(0.5f)
                .create());

        string = WordUtil.getString(R.string.km);
        // Distance uses a one-decimal float placeholder instead of an integer one.
        index = string.indexOf("%.1f");
        // The stored distance is divided by 1000 and kept to one decimal place by ArithUtil.div.
        // For example, 5500 shows as 5.5.
        toastStr = String.format(getString(R.string.km), ArithUtil.div(presenter.k6SendGoal.getTargetDistance(),1000f,1));
        setTargetBinding.tvDistance.setText(new SpannableStringHelper.Builder()
                .content(String.format(string, ArithUtil.div(presenter.k6SendGoal.getTargetDistance(),1000f,1)))
                .unit("")
                .textSize(SmartUtil.dp2px(14), ("" + ArithUtil.div(presenter.k6SendGoal.getTargetDistance(),1000f,1)).length() + index, toastStr.length())
                .unitRelateSize(0.5f)
                .create());

        string = WordUtil.getString(R.string.kcal);
        index = string.indexOf("%1$d");
        toastStr = String.format(getString(R.string.kcal), presenter.k6SendGoal.getTargetCalories());
        setTargetBinding.tvCalories.setText(new SpannableStringHelper.Builder()
                .content(String.format(string,presenter.k6SendGoal.getTargetCalories()))
                .unit("")
                .textSize(SmartUtil.dp2px(14), ("" + presenter.k6SendGoal.getTargetCalories()).length() + index, toastStr.length())
                .unitRelateSize(0.5f)
                .create());


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Shared scratch variables, assigned again in each branch before use.
        String string,toastStr;
        int index;
        if (v.getId() == com.nortaro.coolring.R.id.iv_reduce_steps) {
            // Steps change in 1000s and stay within 2000 to 50000. A press that would cross a
            // bound is ignored, leaving the value and label unchanged. A value off the 1000 grid,
            // such as 2500, cannot go lower, because 1500 is below 2000. It can still go up to
            // 3500.
            if (presenter.k6SendGoal.getTargetStep() - 1000 >= 2000) {
                presenter.k6SendGoal.setTargetStep(presenter.k6SendGoal.getTargetStep() - 1000);
                string = WordUtil.getString(R.string.steps);
                 index = string.indexOf("%1$d");
                toastStr = String.format(getString(R.string.steps), presenter.k6SendGoal.getTargetStep());
                // Only the steps label is rebuilt, using the same span rule as initPageData.
                setTargetBinding.tvSteps.setText(new SpannableStringHelper.Builder()
                        .content(String.format(string, presenter.k6SendGoal.getTargetStep()))
                        .unit("")
                        .textSize(SmartUtil.dp2px(14), ("" + presenter.k6SendGoal.getTargetStep()).length() + index, toastStr.length())
                        .unitRelateSize(0.5f)
                        .create());

            }
        } else if (v.getId() == com.nortaro.coolring.R.id.iv_add_steps) {
            // Upper bound for steps. 49500 + 1000 = 50500 is rejected, so the value stops at
            // 49500.
            if (presenter.k6SendGoal.getTargetStep() + 1000 <= 50000) {
                presenter.k6SendGoal.setTargetStep(presenter.k6SendGoal.getTargetStep() + 1000);
                string = WordUtil.getString(R.string.steps);
                index = string.indexOf("%1$d");
                toastStr = String.format(getString(R.string.steps), presenter.k6SendGoal.getTargetStep());
                setTargetBinding.tvSteps.setText(new SpannableStringHelper.Builder()
                        .content(String.format(string, presenter.k6SendGoal.getTargetStep()))
                        .unit("")
                        .textSize(SmartUtil.dp2px(14), ("" + presenter.k6SendGoal.getTargetStep()).length() + index, toastStr.length())
                        .unitRelateSize(0.5f)
                        .create());
            }
        } else if (v.getId() == com.nortaro.coolring.R.id.iv_reduce_distance) {
            // Distance changes in 500s and stays within 1000 to 20000, which displays as 1.0 to
            // 20.0 after the division by 1000.
            if (presenter.k6SendGoal.getTargetDistance() - 500 >= 1000) {
                presenter.k6SendGoal.setTargetDistance(presenter.k6SendGoal.getTargetDistance() - 500);
                string = WordUtil.getString(R.string.km);
                index = string.indexOf("%.1f");
                toastStr = String.format(getString(R.string.km), ArithUtil.div(presenter.k6SendGoal.getTargetDistance(),1000f,1));
                setTargetBinding.tvDistance.setText(new SpannableStringHelper.Builder()
                        .content(String.format(string, ArithUtil.div(presenter.k6SendGoal.getTargetDistance(),1000f,1)))
                        .unit("")
                        .textSize(SmartUtil.dp2px(14), ("" + ArithUtil.div(presenter.k6SendGoal.getTargetDistance(),1000f,1)).length() + index, toastStr.length())
                        .unitRelateSize(0.5f)
                        .create());
            }

        } else if (v.getId() == com.nortaro.coolring.R.id.iv_add_distance) {
            // Upper distance bound. From 19500, one press reaches 20000. The next press would give
            // 20500 and is ignored.
            if (presenter.k6SendGoal.getTargetDistance() + 500 <= 20000) {
                presenter.k6SendGoal.setTargetDistance(presenter.k6SendGoal.getTargetDistance() + 500);
                string = WordUtil.getString(R.string.km);
                index = string.indexOf("%.1f");
                toastStr = String.format(getString(R.string.km), ArithUtil.div(presenter.k6SendGoal.getTargetDistance(),1000f,1));
                setTargetBinding.tvDistance.setText(new SpannableStringHelper.Builder()
                        .content(String.format(string, ArithUtil.div(presenter.k6SendGoal.getTargetDistance(),1000f,1)))
                        .unit("")
                        .textSize(SmartUtil.dp2px(14), ("" + ArithUtil.div(presenter.k6SendGoal.getTargetDistance(),1000f,1)).length() + index, toastStr.length())
                        .unitRelateSize(0.5f)
                        .create());
            }
        } else if (v.getId() == com.nortaro.coolring.R.id.iv_reduce_calorie) {
            // Calories change in 50s and stay within 100 to 5000. A step that would drop below 100
            // is ignored.
            if (presenter.k6SendGoal.getTargetCalories() - 50 >= 100) {
                presenter.k6SendGoal.setTargetCalories(presenter.k6SendGoal.getTargetCalories() - 50);
                string = WordUtil.getString(R.string.kcal);
                index = string.indexOf("%1$d");
                toastStr = String.format(getString(R.string.kcal), presenter.k6SendGoal.getTargetCalories());
                setTargetBinding.tvCalories.setText(new SpannableStringHelper.Builder()
                        .content(String.format(string, presenter.k6SendGoal.getTargetCalories()))
                        .unit("")
                        .textSize(SmartUtil.dp2px(14), ("" + presenter.k6SendGoal.getTargetCalories()).length() + index, toastStr.length())
                        .unitRelateSize(0.5f)
                        .create());
            }
        } else if (v.getId() == com.nortaro.coolring.R.id.iv_add_calorie) {
            // Upper calorie bound. From 4950, one press reaches 5000 and further presses are
            // ignored.
            if (presenter.k6SendGoal.getTargetCalories() + 50 <= 5000) {
                presenter.k6SendGoal.setTargetCalories(presenter.k6SendGoal.getTargetCalories() + 50);
                string = WordUtil.getString(R.string.kcal);
                index = string.indexOf("%1$d");
                toastStr = String.format(getString(R.string.kcal), presenter.k6SendGoal.getTargetCalories());
                setTargetBinding.tvCalories.setText(new SpannableStringHelper.Builder()
                        .content(String.format(string, presenter.k6SendGoal.getTargetCalories()))
                        .unit("")
                        .textSize(SmartUtil.dp2px(14), ("" + presenter.k6SendGoal.getTargetCalories()).length() + index, toastStr.length())
                        .unitRelateSize(0.5f)
                        .create());
            }
        } else if (v.getId() == com.nortaro.coolring.R.id.btn_save) {
            // The edits above only change k6SendGoal in memory. This call is the only place the
            // goal is handed back to the presenter.
            presenter.sendTarget();
        }

    }
}
