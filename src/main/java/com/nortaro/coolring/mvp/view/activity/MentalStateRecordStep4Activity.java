/*
 * Last step of the flow. It shows three multi-select label groups, filled by AppUtils.getStep4Data
 * with group numbers 1, 2 and 3. On complete it merges their selections into one comma-separated
 * id string held in labs and passes it, with the bean's time, stateId, L2Id and L3Str, to
 * presenter.addPsychologyData. refreshData is the success path: it shows a toast and finishes
 * steps three, two and one as well as this screen, which is also what leaving through back does.
 * The three id builders share labs, so they must run in the order personal, relation, scene.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.databinding.ActivityMentalStateStep4Binding;
import com.nortaro.coolring.mvp.presenter.MentalStatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IMentalStateView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.List;

public class MentalStateRecordStep4Activity extends MultipleActivity<MentalStatePresenter<IMentalStateView>, IMentalStateView> implements IMentalStateView {

    private ActivityMentalStateStep4Binding binding;
    private MentalHealthBean bean;
    /**
     * Accumulates the merged ids across the three builders. getSelectPersonalLabIds replaces it on
     * every complete press, so a second press does not append to the first result.
     */
    private StringBuilder labs = new StringBuilder();

    @Override
    public final BasePresenter createPresenter() {
        return new MentalStatePresenter<>(this);
    }

    @Override
    public final void getIntentData(Bundle bundle) {
        bean = (MentalHealthBean) bundle.getSerializable("BEAN");
    }

    @Override
    public final View createContentView() {
        binding = ActivityMentalStateStep4Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final View getTitleView() {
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
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        setTitle(bean.getName());
        setTitleBg(R.color.C138);
        setTitleButtons(0, 0, WordUtil.getString(R.string.CE_Cancel));
        if (titleView != null) {
            titleView.setTextSize(15);
        }
        binding.btNext.setText(WordUtil.getString(R.string.complete));
        binding.tvView.setVisibility(View.VISIBLE);
        binding.btNext.setEnabled(true);
        binding.personalLabel.setLabels(AppUtils.getStep4Data(context, 1));
        binding.relationLabel.setLabels(AppUtils.getStep4Data(context, 2));
        binding.scenesLabel.setLabels(AppUtils.getStep4Data(context, 3));
        binding.btNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.nortaro.coolring.R.id.bt_next) {
            // Order matters: getSelectPersonalLabIds resets labs and the other two append to it. Their
            // return values are unused; the result is the labs field.
            getSelectPersonalLabIds();
            getSelectRelationLabIds();
            getSelectSceneLabIds();
            // For example, personal indexes 0 and 2, relation index 1 and no scenes give labs
            // "1,3,8".
            presenter.addPsychologyData(bean.getTime(), bean.getStateId(), bean.getL2Id(), bean.getL3Str(), labs.toString());
        }
    }

    /**
     * Success handler that does not read its bean argument; it confirms the save and closes every
     * screen of the flow.
     */
    @Override
    public void refreshData(MentalHealthBean bean) {
        ToastUtil.showToast(WordUtil.getString(R.string.record_suc));
        ActivityManager.getAppManager().finishActivity(MentalStateRecordStep3Activity.class);
        ActivityManager.getAppManager().finishActivity(MentalStateRecordStep2Activity.class);
        ActivityManager.getAppManager().finishActivity(MentalStateRecordActivity.class);
        finish();
    }

    @Override
    public final void onBackClick(View view) {
        ActivityManager.getAppManager().finishActivity(MentalStateRecordStep3Activity.class);
        ActivityManager.getAppManager().finishActivity(MentalStateRecordStep2Activity.class);
        ActivityManager.getAppManager().finishActivity(MentalStateRecordActivity.class);
        finish();
    }

    // The three label groups share one id sequence; each group's ids start at its own offset
    private String getSelectPersonalLabIds() {
        labs = new StringBuilder();
        List<String> keys = AppUtils.getStep4Data(context, 1);
        List<String> personalLabels = binding.personalLabel.getSelectLabelDatas();
        for (int i = 0; i < personalLabels.size(); i++) {
            // Personal ids are 1-based indexes into group 1, so index 0 gives 1 and index 5 gives
            // 6.
            int curId = keys.indexOf(personalLabels.get(i)) + 1;
            labs.append(curId);
            if (i != personalLabels.size() - 1) {
                labs.append(",");
            }
        }
        return labs.toString();
    }

    private String getSelectRelationLabIds() {
        List<String> keys = AppUtils.getStep4Data(context, 2);
        List<String> relationLabels = binding.relationLabel.getSelectLabelDatas();
        // A comma joins this group to earlier ids only when both sides are non-empty, so no
        // leading or doubled comma appears; with no personal picks and relation index 0 selected,
        // labs becomes "7".
        if (!TextUtils.isEmpty(labs.toString()) && relationLabels.size() > 0) {
            labs.append(",");
        }
        for (int i = 0; i < relationLabels.size(); i++) {
            // Relation ids start at 7, so index 0 maps to 7. They stay apart from personal ids
            // only while group 1 holds at most six labels, and a text missing from keys maps to 6.
            int curId = keys.indexOf(relationLabels.get(i)) + 7;
            labs.append(curId);
            if (i != relationLabels.size() - 1) {
                labs.append(",");
            }
        }
        return labs.toString();
    }

    private String getSelectSceneLabIds() {
        List<String> keys = AppUtils.getStep4Data(context, 3);
        List<String> sceneLabels = binding.scenesLabel.getSelectLabelDatas();
        // Same joining rule as for relations, checked against everything the two earlier groups
        // appended.
        if (!TextUtils.isEmpty(labs.toString()) && !sceneLabels.isEmpty()) {
            labs.append(",");
        }
        for (int i = 0; i < sceneLabels.size(); i++) {
            // Scene ids start at 15, so index 0 gives 15 and index 2 gives 17. Relation ids stay
            // below this only while group 2 holds at most eight labels.
            int curId = keys.indexOf(sceneLabels.get(i)) + 15;
            labs.append(curId);
            if (i != sceneLabels.size() - 1) {
                labs.append(",");
            }
        }
        return labs.toString();
    }
}
