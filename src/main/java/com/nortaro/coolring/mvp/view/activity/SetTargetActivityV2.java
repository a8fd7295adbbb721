/*
 * Lets the user adjust daily step, distance and calorie goals held in the presenter's k6SendGoal.
 * initView writes the current goals into three cards and routes their clicks to onClick, which
 * opens one of three bottom-sheet pickers filled from the presenter's step, distance and calorie
 * lists. Each dialog is built on first use and kept in a field for reuse. Its confirm handler
 * writes the picked value back to k6SendGoal, the card and CEBlueSharedPreference, then posts true
 * to MyLiveData's targetModifyLiveData so observers learn that a goal changed.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.R;
import com.nortaro.coolring.databinding.ActivitySetTargetV2Binding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.SetTargetPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ISetTargetView;

import java.util.List;

public class SetTargetActivityV2 extends
    MultipleActivity<SetTargetPresenter<ISetTargetView>, ISetTargetView> implements ISetTargetView {
  private ActivitySetTargetV2Binding setTargetBinding;
  /**
   * Each dialog is built on the first tap of its card and reused afterwards, so the matching
   * picker field below stays null until then.
   */
  private CustomBottomSheetDialog bottomStepDialog, bottomDistanceDialog, bottomCalDialog;
  private PlanPickerView stepPpv, distancePpv, calPpv;
  /**
   * Serves both as the layout id returned below and as the goal value treated as unset when
   * choosing a picker's starting index.
   */
  public static final int DEFAULT_VALUE = 0;

  @Override
  public final BasePresenter createPresenter() {
    return new SetTargetPresenter<>(this);
  }

  @Override
  public final View getTitleView() {
    return setTargetBinding.llRoot;
  }

  @Override
  public final int getLayoutId() {
    // Returns 0; the content view comes instead from the binding inflated in createContentView.
    return DEFAULT_VALUE;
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
    setTargetBinding = ActivitySetTargetV2Binding.inflate(getLayoutInflater());
    return setTargetBinding.getRoot();
  }

  @Override
  public final void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // presenter.k6SendGoal is read here, so the presenter must already exist when initView runs.
    setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.adjust_the_target));
    setTargetBinding.cvStep.setDefaultContent(
        String.format(WordUtil.getString(com.nortaro.commonlib.R.string.step_per_day),
            presenter.k6SendGoal.getTargetStep() + ""));
    // Distance is held in metres and shown in kilometres with one decimal via ArithUtil.div, e.g.
    // 5500 becomes 5.5.
    setTargetBinding.cvDistance.setDefaultContent(String.format(WordUtil.getString(com.nortaro.commonlib.R.string.km_day),
        ArithUtil.div(presenter.k6SendGoal.getTargetDistance(), 1000F, 1) + ""));
    setTargetBinding.cvConsumption.setDefaultContent(String.format(WordUtil.getString(com.nortaro.commonlib.R.string.kcal_day),
        presenter.k6SendGoal.getTargetCalories() + ""));
    // The activity is the click listener for all three cards, and onClick dispatches on the view
    // id.
    setTargetBinding.cvStep.setOnClickListener(this);
    setTargetBinding.cvDistance.setOnClickListener(this);
    setTargetBinding.cvConsumption.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // super.onClick runs first so the base class can handle its own views before the card ids are
    // checked.
    super.onClick(v);
    int id = v.getId();
    if (id == R.id.cv_step) {
      showStepDialog();
    } else if (id == R.id.cv_distance) {
      showDistanceDialog();
    } else if (id == R.id.cv_consumption) {
      showKcalDialog();
    }
  }

  private void showStepDialog() {
    if (bottomStepDialog == null) {
      // Only the first call builds the dialog, finds its picker and sets the cancel handler; later
      // calls reuse them.
      bottomStepDialog = DialogHelper.getBottomSheetDialog(context, R.layout.bottom_target);
      View customLayout = bottomStepDialog.getCustomLayout();
      stepPpv = customLayout.findViewById(R.id.npv_select_single);
      List<String> stepList = presenter.stepList;
      // Fills the picker with the presenter's step strings and starts on index 6; the selection is
      // set again below each time the dialog opens.
      stepPpv.setDisplayedValuesAndPickedIndex(stepList.toArray(new String[stepList.size()]), 6, true);
      TextView tvTitle = customLayout.findViewById(R.id.tv_title);
      tvTitle.setText(com.nortaro.commonlib.R.string.step);
      TextView tvUnit = customLayout.findViewById(R.id.tv_unit);
      tvUnit.setText(String.format(WordUtil.getString(com.nortaro.commonlib.R.string.step_per_day), ""));
      bottomStepDialog.setOnCancelClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          bottomStepDialog.dismiss();
        }
      });
    }
    // The confirm handler is replaced on every open because it sits outside the null check, so a
    // reused dialog also gets one.
    bottomStepDialog.setOnSureClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The picked text is parsed as an int, so every stepList entry must be an integer string
        // or parseInt throws.
        presenter.k6SendGoal.setTargetStep(Integer.parseInt(stepPpv.getContentByCurrValue()));
        setTargetBinding.cvStep.setDefaultContent(
            String.format(WordUtil.getString(com.nortaro.commonlib.R.string.step_per_day), stepPpv.getContentByCurrValue()));
        // The preference stores the raw picker text, while the distance and calorie handlers store
        // the value read back from k6SendGoal.
        CEBlueSharedPreference.setTargetStep(stepPpv.getContentByCurrValue());
        MyLiveData.getInstance().targetModifyLiveData.setValue(true);
        bottomStepDialog.dismiss();
      }
    });
    // 如果该值为无效值，显示默认项
    if (presenter.k6SendGoal.getTargetStep() != DEFAULT_VALUE && presenter.stepList.contains(
        presenter.k6SendGoal.getTargetStep() + "")) {
      stepPpv.setPickedIndexRelativeToRaw(presenter.stepList.indexOf(presenter.k6SendGoal.getTargetStep() + ""));
    } else {
      stepPpv.setPickedIndexRelativeToRaw(6);
    }
    bottomStepDialog.show();
  }

  private void showDistanceDialog() {
    if (bottomDistanceDialog == null) {
      bottomDistanceDialog = DialogHelper.getBottomSheetDialog(context, R.layout.bottom_target);
      View customLayout = bottomDistanceDialog.getCustomLayout();
      distancePpv = customLayout.findViewById(R.id.npv_select_single);
      List<String> distanceList = presenter.distanceList;
      distancePpv.setDisplayedValuesAndPickedIndex(distanceList.toArray(new String[distanceList.size()]), 10, true);
      TextView tvTitle = customLayout.findViewById(R.id.tv_title);
      tvTitle.setText(com.nortaro.commonlib.R.string.distance);
      TextView tvUnit = customLayout.findViewById(R.id.tv_unit);
      tvUnit.setText(String.format(WordUtil.getString(com.nortaro.commonlib.R.string.km_day), ""));
      bottomDistanceDialog.setOnCancelClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          bottomDistanceDialog.dismiss();
        }
      });
    }
    bottomDistanceDialog.setOnSureClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The picked kilometre text is multiplied by 1000 and cast to int metres, e.g. "5.5"
        // becomes 5500; the cast drops any fraction.
        presenter.k6SendGoal.setTargetDistance((int) (Float.parseFloat(distancePpv.getContentByCurrValue()) * 1000F));
        setTargetBinding.cvDistance.setDefaultContent(
            String.format(WordUtil.getString(com.nortaro.commonlib.R.string.km_day), distancePpv.getContentByCurrValue()));
        // Stores the metre value as a string, not the kilometre text shown on the card.
        CEBlueSharedPreference.setTargetDistance(presenter.k6SendGoal.getTargetDistance() + "");
        MyLiveData.getInstance().targetModifyLiveData.setValue(true);
        bottomDistanceDialog.dismiss();
      }
    });
    // 如果该值为无效值，显示默认项
    if (presenter.k6SendGoal.getTargetDistance() != DEFAULT_VALUE && presenter.distanceList.contains(
        ArithUtil.div(presenter.k6SendGoal.getTargetDistance(), 1000F, 1) + "")) {
      distancePpv.setPickedIndexRelativeToRaw(
          presenter.distanceList.indexOf(ArithUtil.div(presenter.k6SendGoal.getTargetDistance(), 1000F, 1) + ""));
    } else {
      distancePpv.setPickedIndexRelativeToRaw(10);
    }
    bottomDistanceDialog.show();
  }

  private void showKcalDialog() {
    if (bottomCalDialog == null) {
      bottomCalDialog = DialogHelper.getBottomSheetDialog(context, R.layout.bottom_target);
      View customLayout = bottomCalDialog.getCustomLayout();
      calPpv = customLayout.findViewById(R.id.npv_select_single);
      List<String> calList = presenter.calList;
      // Starts on index 50 of the calorie list, which is also the fallback below when the stored
      // calorie goal is 0 or not in the list.
      calPpv.setDisplayedValuesAndPickedIndex(calList.toArray(new String[calList.size()]), 50, true);
      TextView tvTitle = customLayout.findViewById(R.id.tv_title);
      tvTitle.setText(com.nortaro.commonlib.R.string.consumption);
      TextView tvUnit = customLayout.findViewById(R.id.tv_unit);
      tvUnit.setText(String.format(WordUtil.getString(com.nortaro.commonlib.R.string.kcal_day), ""));
      bottomCalDialog.setOnCancelClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          bottomCalDialog.dismiss();
        }
      });
    }
    bottomCalDialog.setOnSureClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Parsed as an int like the step value, so calList entries must be integer strings.
        presenter.k6SendGoal.setTargetCalories(Integer.parseInt(calPpv.getContentByCurrValue()));
        setTargetBinding.cvConsumption.setDefaultContent(
            String.format(WordUtil.getString(com.nortaro.commonlib.R.string.kcal_day), calPpv.getContentByCurrValue()));
        CEBlueSharedPreference.setTargetCalorie(presenter.k6SendGoal.getTargetCalories() + "");
        MyLiveData.getInstance().targetModifyLiveData.setValue(true);
        bottomCalDialog.dismiss();
      }
    });
    // 如果该值为无效值，显示默认项
    if (presenter.k6SendGoal.getTargetCalories() != DEFAULT_VALUE && presenter.calList.contains(
        presenter.k6SendGoal.getTargetCalories() + "")) {
      calPpv.setPickedIndexRelativeToRaw(presenter.calList.indexOf(presenter.k6SendGoal.getTargetCalories() + ""));
    } else {
      calPpv.setPickedIndexRelativeToRaw(50);
    }
    bottomCalDialog.show();
  }
}
