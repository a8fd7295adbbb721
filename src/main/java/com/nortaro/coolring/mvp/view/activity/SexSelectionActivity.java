/*
 * Shows the gender selection step. It inflates its layout through view binding, titles the screen
 * with the gender string, and opens MainActivity when the next-step button is pressed.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivitySexSelectionBinding;
import com.nortaro.coolring.mvp.presenter.SexSelectionPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ISexSelectionView;

public class SexSelectionActivity extends
    MultipleActivity<SexSelectionPresenter<ISexSelectionView>, ISexSelectionView> implements ISexSelectionView {

  private ActivitySexSelectionBinding sexSelectionBinding;

  @Override
  public final BasePresenter createPresenter() {
    return new SexSelectionPresenter<>(this);
  }

  @Override
  public final View getTitleView() {
    // The title bar lives in an included layout, so its root comes from includeTitle rather than
    // from the binding root.
    return sexSelectionBinding.includeTitle.llMyTitle;
  }

  @Override
  public final int getLayoutId() {
    // Returns 0; the content view comes from the binding inflated in createContentView.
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
    sexSelectionBinding = ActivitySexSelectionBinding.inflate(getLayoutInflater());
    return sexSelectionBinding.getRoot();
  }

  /**
   * The imported R is commonlib's, so this string comes from commonlib. App view ids need the full
   * com.nortaro.coolring.R name, as in onClick.
   */
  @Override
  public final void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    setTitleText(WordUtil.getString(R.string.gender));
    sexSelectionBinding.btNextStep.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    int i = v.getId();

    // Only the next-step button id is handled here; other clicks reach only super.onClick above.
    if (i == com.nortaro.coolring.R.id.bt_nextStep) {
      readyGo(MainActivity.class);
    }
  }
}
