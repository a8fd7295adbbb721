/*
 * Third step of the flow. It shows a multi-select label view filled by AppUtils.getStep3Data for
 * the L2Id chosen in step 2. On next it encodes the selected labels as their positions in that
 * same list, saves them as the bean's L3Str and forwards the bean under "BEAN" to
 * MentalStateRecordStep4Activity. The label list is fetched once for display and again for
 * encoding with the same context and L2Id, so positions line up only while that call returns the
 * same order both times. Going back closes steps one and two as well.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.databinding.ActivityMentalStateStep3Binding;
import com.nortaro.coolring.mvp.presenter.MentalStatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IMentalStateView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.List;

public class MentalStateRecordStep3Activity extends MultipleActivity<MentalStatePresenter<IMentalStateView>, IMentalStateView> implements IMentalStateView {

    private ActivityMentalStateStep3Binding binding;
    private MentalHealthBean bean;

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
        binding = ActivityMentalStateStep3Binding.inflate(getLayoutInflater());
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
        binding.btNext.setText(WordUtil.getString(R.string.next_step) + "(3/4)");
        binding.tvView.setVisibility(View.VISIBLE);
        binding.btNext.setEnabled(true);
        // The labels depend on the step-2 choice, so the incoming bean must already hold L2Id.
        binding.labeView.setLabels(AppUtils.getStep3Data(context, bean.getL2Id()));
        binding.btNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.nortaro.coolring.R.id.bt_next) {
            Bundle bundle = new Bundle();
            // L3Str stores ids rather than label text; selecting the second and fifth labels gives
            // "2,5".
            bean.setL3Str(getSelectLabIds());
            bundle.putSerializable("BEAN", bean);
            readyGo(MentalStateRecordStep4Activity.class, bundle);
        }
    }

    @Override
    public void refreshData(MentalHealthBean bean) {
    }

    @Override
    public final void onBackClick(View view) {
        ActivityManager.getAppManager().finishActivity(MentalStateRecordActivity.class);
        // Both earlier screens are finished along with this one, so no earlier step is shown
        // again.
        ActivityManager.getAppManager().finishActivity(MentalStateRecordStep2Activity.class);
        finish();
    }

    /**
     * Joins the selected label texts with "、" in the order getSelectLabelDatas returns them; for
     * example, ["A","B"] gives "A、B", and an empty selection gives "".
     */
    private String getSelectLab() {

        StringBuilder sb = new StringBuilder();
        List<String> labs = binding.labeView.getSelectLabelDatas();
        for (int i = 0; i < labs.size(); i++) {
            sb.append(labs.get(i));
            if (i != labs.size() - 1) {
                sb.append("、");
            }
        }
        return sb.toString();
    }

    // Selected labels as their 1-based positions in the label list, comma separated
    private String getSelectLabIds() {
        // Fetched again with the same arguments as in initView so that each selected text maps
        // back to its index in the displayed list.
        List<String> keys = AppUtils.getStep3Data(context, bean.getL2Id());
        StringBuilder sb = new StringBuilder();
        List<String> labs = binding.labeView.getSelectLabelDatas();
        for (int i = 0; i < labs.size(); i++) {
            // indexOf is 0-based, hence the +1. With keys [A, B, C] and C then A selected, the
            // result is "3,1", and a text absent from keys becomes 0. No separator follows the
            // last id, and no selection yields an empty string.
            int curId = keys.indexOf(labs.get(i)) + 1;
            sb.append(curId);
            if (i != labs.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
