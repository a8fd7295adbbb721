/*
 * Lists the languages the presenter supplies and marks a tapped row through the adapter. It then
 * asks for confirmation in a two-button dialog whose text is formatted with that row's item. Only
 * the confirm button persists anything: it stores the chosen index, reapplies the locale
 * configuration, posts true on changeLanguageLiveData and closes the screen, so cancelling leaves
 * the stored language unchanged.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.databinding.ActivityLanguageSettingBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.LanguageSettingPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.LanguageSettingAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.ILanguageSettingView;
import com.xuexiang.xui.utils.DensityUtils;

public class LanguageSettingActivity extends MultipleActivity<LanguageSettingPresenter<ILanguageSettingView>, ILanguageSettingView> implements ILanguageSettingView, OnItemClickListener {

    private ActivityLanguageSettingBinding binding;
    private LanguageSettingAdapter mAdapter;

    @Override
    public BasePresenter createPresenter() {
        // The presenter gets this activity as its view; initView reads the language list from it,
        // so it must exist before initView runs.
        return new LanguageSettingPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return baseActivity;
    }

    @Override
    public Context getSelfContext() {
        return activity;
    }

    @Override
    public View createContentView() {
        binding = ActivityLanguageSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.system_language));
        mAdapter = new LanguageSettingAdapter(baseActivity);
        binding.rvContent.setAdapter(mAdapter);
        // Row positions follow the order of getLanguageList, and showConfirmToast saves that same
        // position as the language index.
        mAdapter.setList((presenter).getLanguageList());
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped row is marked before the dialog appears; tapping position 2 marks row 2 and
        // puts the item at 2 into the message.
        mAdapter.notifyItem(position);
        showConfirmToast(activity, String.format(getString(R.string.change_system_language), mAdapter.getItem(position)), position);
    }

    public CustomDialogV2 showConfirmToast(Context context, String content, final int position) {
        CustomDialogV2 dialog = null;
        // The title is left empty, so only the formatted question shows.
        dialog = DialogHelper.showDoubleDialogV2(context, "", content);

        dialog.getLeftTv().setText(R.string.CE_Cancel);
        dialog.getRightTv().setTextColor(context.getResources().getColor(R.color.C111));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dialog.getLl_content().getLayoutParams();
        // Forces the content area to the dp_40 dimension, overriding the height the dialog layout
        // gave it.
        lp.height = getSelfContext().getResources().getDimensionPixelSize(R.dimen.dp_40);
        dialog.getLl_content().setLayoutParams(lp);
        // A final copy lets the anonymous listeners refer to the dialog, because dialog is
        // assigned twice and so is not effectively final.
        final CustomDialogV2 finalDialog = dialog;
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            public void onClick(View view) {
                finalDialog.dismiss();
            }

        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            public void onClick(View view) {
                finalDialog.dismiss();
                // Saving comes before updateConfiguration, so the application context is
                // reconfigured after the new position is stored; posting true afterwards triggers
                // the observer in MainActivity, which restarts the screens in the new language.
                LanguageUtils.saveLocal(MyApplication.getInstance(), position, false);
                LanguageUtils.updateConfiguration(MyApplication.getInstance());
                MyLiveData.getInstance().changeLanguageLiveData.postValue(true);
                finish();
            }
        });
        dialog.show();
        return dialog;
    }

}
