/*
 * Builds a shareable summary card of one sport record and opens a share chooser with a screenshot
 * of it. loadArguments takes the DevSportTb from the "BEAN" extra. initView fills in the date,
 * user info, steps, distance and calories, with progress against stored targets, then posts share
 * 200 ms later. share captures llroot as an image, wraps it in a Uri and starts the chooser for a
 * result. onActivityResult then closes the activity whatever the outcome.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.databinding.ActivityShareBinding;
import com.nortaro.coolring.mvp.presenter.DefaultPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevSportTb;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.utils.ScreenShot;
import com.nortaro.coolring.utils.share.ShareBuilder;
import com.nortaro.coolring.utils.share.UriUtils;

import java.util.Arrays;

public class ShareActivity extends MultipleActivity<DefaultPresenter<IDefaultView>, IDefaultView> implements
    IDefaultView {
  private DevSportTb devSportTb;
  private ActivityShareBinding binding;

  @Override
  public final BasePresenter createPresenter() {
    return new DefaultPresenter<>(this);
  }

  @Override
  public final void loadArguments(Bundle bundle) {
    // An empty DevSportTb replaces a missing extra, so devSportTb is not null after this point.
    devSportTb = (DevSportTb) bundle.getSerializable("BEAN");
    if (devSportTb == null) {
      devSportTb = new DevSportTb();
    }
  }

  @Override
  public final View getTitleView() {
    // Returns null, so this screen has no title view.
    return null;
  }

  @Override
  public final int getLayoutId() {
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
    binding = ActivityShareBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public final void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // Uses a Chinese-style date pattern when the context language is Chinese and yyyy-MM-dd
    // otherwise, then two spaces and the weekday text for the current time.
    binding.tvData.setText(TimeUtil.getNowString(
        LanguageUtils.isChinese(context) ? "yyyy\u5e74MM\u6708dd\u65e5" : "yyyy-MM-dd") + "  "
        + DateUtils.getWhatDayStr(System.currentTimeMillis()));
    setUserInfo();
    if (devSportTb != null) {
      binding.tvSteps.setText(devSportTb.getWalkSteps() + "");
      // progress against the stored target
      float walkSteps = devSportTb.getWalkSteps();
      // The result of percentOfTarget for walked steps against the stored step target is cast to
      // int and set as the ring's progress.
      binding.pcvSteps.setProgress((int) com.google.android.gms.internal.play_billing.AppHelpers.percentOfTarget(
          CEBlueSharedPreference.getTargetStep(), 0.5F, walkSteps, 100.0F));

      // The length unit comes from SPUtils, defaulting to 1 for English and 0 otherwise. A value
      // of 0 shows the distance divided by 1000 with two decimals, and any other value uses
      // UnitUtil.getDistance.
      if (SPUtils.getInt("YDUnitLengthKey", LanguageUtils.isEn(MyApplication.getInstance()) ? 1 : 0) == 0) {
        binding.tvDistance.setText(ArithUtil.div(devSportTb.getDistance(), 1000f, 2) + "");
      } else {
        binding.tvDistance.setText(UnitUtil.getDistance(devSportTb.getDistance()) + "");
      }
      float distance = devSportTb.getDistance();
      binding.pcvDistance.setProgress((int) com.google.android.gms.internal.play_billing.AppHelpers.percentOfTarget(
          CEBlueSharedPreference.getTargetDistance(), 0.5F, distance, 100.0F));

      // Calories are divided by 1000 for both the text and the progress value.
      binding.tvCalories.setText(devSportTb.getCalories() / 1000 + "");
      float calories = devSportTb.getCalories() / 1000;
      binding.pcvCalories.setProgress((int) com.google.android.gms.internal.play_billing.AppHelpers.percentOfTarget(
          CEBlueSharedPreference.getTargetCalorie(), 0.5F, calories, 100.0F));
    }
    // share is posted to the app handler 200 ms later, so the screenshot is taken after initView
    // has filled the views.
    MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        share();
      }
    }, 200L);
  }

  private void setUserInfo() {
    // User details appear only when a userId is stored; otherwise the name and avatar keep their
    // layout values.
    if (!TextUtils.isEmpty(SPUtils.getString("userId", ""))) {
      String userId = SPUtils.getString("userId", "");
      UserInfoTb userInfo = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
      // Sets this user's first-login flag to false as a side effect of showing the card.
      SPUtils.putBoolean("first_login_" + userInfo.getUserId(), false);
      // The gender icon serves as both the placeholder and the error image.
      GlideAppUtils.loadCircleImage(context,
          userInfo.getHeadIcon(),
          binding.ivPiHead,
          userInfo.getSex() == Constants.USERSEX.MALE ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female,
          userInfo.getSex() == Constants.USERSEX.MALE ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female);
      // 有可能为空
      binding.tvName.setText(TextUtils.isEmpty(userInfo.getNickName())
          ? WordUtil.getString(com.nortaro.coolring.R.string.app_name)
          : userInfo.getNickName());
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code and result are ignored, so any return from the share chooser closes this
    // screen.
    finish();
  }

  public void share() {
    Uri[] uris = new Uri[1];
    // The screenshot of llroot becomes the single file Uri passed to ShareBuilder, with share type
    // 2 and request code 100.
    uris[0] = UriUtils.getUriFromFile(context, ScreenShot.getShotView(binding.llroot));
    new ShareBuilder().setChooserTitle("分享到")
        .setShareType(2)
        .setShareFiles(Arrays.asList(uris))
        .build()
        .shareForResult(activity, 100);
  }
}
