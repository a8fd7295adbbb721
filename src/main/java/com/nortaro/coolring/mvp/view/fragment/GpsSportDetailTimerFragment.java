/*
 * Drives the in-workout control screen of a GPS sport by mirroring the activity-scoped
 * GpsSportModel's LiveData (sport type, elapsed time, location accuracy, run or pause status) into
 * the title, top summary view and signal indicator. Taps and completed long presses become model
 * calls such as pause, restart, locked, unlocked and end. The sportStatus observer is the hub:
 * status 1 applies the paused button set and slides the stop button in, and status 0 slides it out
 * before restoring the running set. While isLock is set, button visibility is frozen. The map
 * button plays a circular reveal over a model-held bitmap before the model shows the map.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;

import com.gyf.immersionbar.ImmersionBar;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.NoTitleCustomDialog;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.RoundProgressBtn;
import com.nortaro.coolring.bean.GpsSportTypeConfigItem;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.FragmentGpsportdetailtimerBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.model.GpsSportModel;
import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.presenter.fgPresenter.GpsSportDetailTimerPresenter;
import com.nortaro.coolring.mvp.view.activity.GpsSportActivity;
import com.nortaro.coolring.mvp.view.activity.GpsSportSettingActivity;
import com.nortaro.coolring.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.coolring.mvp.view.viewInterface.fg.IGpsSportDetailTimerView;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.utils.GpsSportHelper.GSState;
import com.nortaro.coolring.widget.GpsSportTestInterfaceView;
import com.talsaro.v2.gps.map.gpsutils.HhMmSs;

/**
 * Acts as its own click, long-press progress and test-interface callback, so onClick,
 * onStart(RoundProgressBtn) and onFinish all branch on the view id to tell the buttons apart.
 */
public class GpsSportDetailTimerFragment extends MultipleFragment<GpsSportDetailTimerPresenter<IGpsSportDetailTimerView>, IGpsSportDetailTimerView> implements IGpsSportDetailTimerView, RoundProgressBtn.OnProgressTouchListener, GpsSportTestInterfaceView.GpsSportTestOnclickCallBack, View.OnClickListener {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the host activity
     * and sibling fragments get; every observer and action here goes through it.
     */
    private GpsSportModel gpsSportModel;
    /**
     * Horizontal slide distance in pixels for the stop button; it stays 0 until the first
     * pauseAnimation measures the laid-out views, and is reused after that.
     */
    private int transX;
    private ObjectAnimator pauseAnimation;
    private ObjectAnimator restartAnimation;
    /**
     * True while the screen is locked; showBtn returns without touching any view while it is set,
     * so the visible buttons stay frozen until a long press on the locked button clears it.
     */
    private boolean isLock;
    private boolean animationStart = true;
    /**
     * Duration in milliseconds for both stop-button slide animations.
     */
    private int aniDuration = 400;
    /**
     * Guards onStart so the LiveData observers are registered once, even though onStart runs again
     * every time the fragment is started.
     */
    private boolean observersAdded;

    /**
     * Set in createContentView; every other method reads views through it and so relies on the
     * content view having been created first.
     */
    private FragmentGpsportdetailtimerBinding binding;


    @Override
    public final BaseFmPresenter createPresenter() {
        return new GpsSportDetailTimerPresenter<>(this);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Scoped to mActivity rather than the fragment, so the model outlives this fragment's view
        // and is shared with the activity.
        gpsSportModel = new ViewModelProvider(mActivity).get(GpsSportModel.class);
        // Auto-pause on charging: when a battery report says a charger is connected and the pause
        // button is showing (the running set), it is handled like a user pause.
        MyLiveData.getInstance().batteryLiveData.observe(this, new Observer<K6_DATA_TYPE_BATTERY_INFO>() {
            @Override
            public void onChanged(K6_DATA_TYPE_BATTERY_INFO k6_data_type_battery_info) {
                if (k6_data_type_battery_info.isChargerStatus()) {
                    if (binding.pause.getVisibility() == View.VISIBLE) {
                        gpsSportModel.setIsUserPause(true);
                        gpsSportModel.pause();
                    }
                }
            }
        });
        // Shows the battery hint dialog at most once per host activity.
        shBatterTip();
        binding.stop.setOnClickListener(this);
        binding.locked.setOnClickListener(this);
        binding.restart.setOnClickListener(this);
        binding.pause.setOnClickListener(this);
        binding.map.setOnClickListener(this);
        binding.unlocked.setOnClickListener(this);
        binding.setting.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Long-press listeners go on stop and locked; a completed press is handled in onFinish,
        // while plain taps on the same views reach onClick.
        binding.stop.setOnProgressTouchListener(this);
        binding.locked.setOnProgressTouchListener(this);
        binding.gpsSportTopView.setL(this);
        if (!observersAdded) {
        observersAdded = true;
        // The title shows only the sport name here; the paused suffix is added by the sportStatus
        // observer.
        gpsSportModel.sportType.observe(this, new Observer<SportType>() {
            @Override
            public void onChanged(@Nullable SportType sportType) {
                setTitle(sportType, null);
            }
        });
        // The top view's summary is redrawn for each devMixSport value, including the same value
        // re-posted by onCallBack.
        gpsSportModel.devMixSportMutableLiveData.observe(this, new Observer<DevMixSportTb>() {
            @Override
            public void onChanged(@Nullable DevMixSportTb devMixSportTb) {
                binding.gpsSportTopView.setDevMixSport(devMixSportTb);
            }
        });

        gpsSportModel.uiAction.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer object) {
                // no UI action is handled on this screen
            }
        });
        gpsSportModel.showTime.observe(this, new Observer<HhMmSs>() {
            @Override
            public void onChanged(@Nullable HhMmSs hhMmSs) {
                // A null time leaves the last shown time in place.
                if (hhMmSs != null) {
                    binding.gpsSportTopView.setTime(hhMmSs.toString());
                }
            }
        });


        gpsSportModel.locationMutableLiveData.observe(this, new Observer<Location>() {
            @Override
            public void onChanged(@Nullable Location location) {
                // Null locations are ignored, so the signal indicator keeps its last level.
                if (location == null) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("精度：");
                stringBuilder.append(location.getAccuracy());
                Log.d("zhou", stringBuilder.toString());
                // Accuracy is in meters and is truncated to an int before it reaches the level
                // view, e.g. 12.7 becomes 12.
                binding.gpsSignLevel.setLevel((int) location.getAccuracy());
            }
        });

        // Status 1 is the paused state and 0 the running state; any other value changes nothing.
        gpsSportModel.sportStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == 1) {
                    if (!isLock) {
                        // Unless locked, switches to the paused set (restart, map and stop
                        // visible; pause, locked and unlocked hidden), then slides stop in and
                        // shows the stop long-press hint.
                        showBtn(true, false, true, false);
                        pauseAnimation();
                        showStopTip();
                    }
                    // The paused label is added to the title even while locked, because setTitle
                    // does not check isLock.
                    setTitle(gpsSportModel.sportType.getValue(), getString(R.string.liu_pause));
                } else if (integer == 0) {
                    animationStart = true;
                    dismissTip();
                    // The running set is applied only when the slide ends, so the stop button
                    // stays visible while it moves to -transX.
                    restartAnimation(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Running set: pause, map and unlocked visible; restart, stop and
                            // locked hidden. showBtn still does nothing if the screen is locked.
                            showBtn(false, true, false, true);
                            animationStart = false;
                            setTitle(gpsSportModel.sportType.getValue(), null);
                        }
                    });
                }
            }
        });

        //禁止保存
        gpsSportModel.showNoSaveTip.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Null or false values are ignored; only true shows the minimum-length toast.
                if (aBoolean != null && aBoolean) {
                    ToastUtil.show(R.string.gps_sport_stop_show_atleast_length_content);
                }
            }
        });
        }
        // The map button's visibility comes from the sport type's display config and is reapplied
        // on every onStart, outside the guarded block. INVISIBLE rather than GONE keeps its slot
        // in the layout.
        if (GpsSportTypeConfigItem.hasConfig("map", gpsSportModel.gpsSportTypeConfigItem.getTestInterfaceDisplay())) {
            binding.map.setVisibility(View.VISIBLE);
        } else {
            binding.map.setVisibility(View.INVISIBLE);
        }
        // A failure while applying the summary config is printed and swallowed, so onStart still
        // completes.
        try {
            binding.gpsSportTopView.configSummaryDisplay(gpsSportModel.gpsSportTypeConfigItem);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds either "Name" or "Name:desc"; a null sportType leaves the title unchanged.
     */
    private void setTitle(SportType sportType, String desc) {
        if (sportType != null) {
            binding.tvTitle.setText(WordUtil.getString(sportType.name) + (desc == null ? "" : ":" + desc));
        }
    }

    /**
     * Relies on mActivity being a GpsSportActivity. Its isFirstLoading flag is cleared once the
     * dialog is shown, so later calls for the same activity return early.
     */
    private void shBatterTip() {
        if (!((GpsSportActivity) mActivity).isFirstLoading) {
            return;
        }
        CustomDialogV2 dialog = DialogHelper.getCustomDialogV2(mContext, WordUtil.getString(R.string.battery_tips), WordUtil.getString(R.string.battery_tips_sub), WordUtil.getString(R.string.understand), WordUtil.getString(R.string.understand), 0);
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        ((GpsSportActivity)mActivity).isFirstLoading = false;
    }

    /**
     * Called when a long press begins; shows the hint under the buttons, with viewCenter visible
     * only for the stop button.
     */
    @Override
    public void onStart(RoundProgressBtn rroundProgressBtn) {
        if (rroundProgressBtn.getId() == com.nortaro.coolring.R.id.stop) {
            binding.viewCenter.setVisibility(View.VISIBLE);
            binding.tvLongpressTip.setText(R.string.stop_longpress_tip);
        } else if (rroundProgressBtn.getId() == com.nortaro.coolring.R.id.locked) {
            binding.viewCenter.setVisibility(View.GONE);
            binding.tvLongpressTip.setText(R.string.locked_longpress_tip);
        }
        binding.llShowLongpressTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancle(RoundProgressBtn roundProgressBtn) {

    }

    /**
     * Called when a long press completes on stop or locked.
     */
    @Override
    public void onFinish(RoundProgressBtn rroundProgressBtn) {
        if (rroundProgressBtn.getId() == com.nortaro.coolring.R.id.stop) {
            // Ending needs enough distance; otherwise showLengthAtLeastDialog lets the user choose
            // to end anyway.
            if (gpsSportModel.isDistanceEnough()) {
                gpsSportModel.end();
            } else {
                showLengthAtLeastDialog(getActivity());
            }
        } else if (rroundProgressBtn.getId() == com.nortaro.coolring.R.id.locked) {
            // isLock must be cleared before any showBtn call, or showBtn would return without
            // changing anything.
            isLock = false;
            // When paused, the model is told to pause again as a user pause. Otherwise the running
            // set is applied directly: pause, map and unlocked visible, and the rest hidden.
            if (gpsSportModel.sportStatus.getValue() == 1) {
                gpsSportModel.setIsUserPause(true);
                gpsSportModel.pause();
            } else {
                showBtn(false, true, true, false, false, true);
            }
            dismissTip();
        }
    }

    @Override
    public final View createContentView() {
        // Inflated with the fragment's own layout inflater and no parent; its root becomes the
        // fragment's content view.
        binding = FragmentGpsportdetailtimerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void dismissTip() {
        binding.llShowLongpressTip.setVisibility(View.INVISIBLE);
    }

    /**
     * Four-argument shorthand: forwards start and stop, always shows the map button, passes pause
     * on to the stop view and locked on to the unlocked view, and hides the locked view.
     */
    private void showBtn(boolean start, boolean stop, boolean pause, boolean locked) {
        showBtn(start, stop, true, pause, false, locked);
    }

    private void showStopTip() {
        binding.viewCenter.setVisibility(View.VISIBLE);
        binding.tvLongpressTip.setText(R.string.stop_longpress_tip);
        binding.llShowLongpressTip.setVisibility(View.VISIBLE);
    }

    private void showLockedTip() {
        binding.viewCenter.setVisibility(View.GONE);
        binding.tvLongpressTip.setText(R.string.locked_longpress_tip);
        binding.llShowLongpressTip.setVisibility(View.VISIBLE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden buttons give up their space.
     */
    private int getVisible(boolean isShow) {
        return isShow ? View.VISIBLE : View.GONE;
    }

    /**
     * Parameters map to views by position, not by name: start to restart, stop to pause, pause to
     * map, locked to stop, map to locked, and btnShow to unlocked. Does nothing while isLock is
     * set.
     */
    private void showBtn(boolean start, boolean stop, boolean pause, boolean locked, boolean map, boolean btnShow) {
        if (isLock) {
            return;
        }
        binding.restart.setVisibility(getVisible(start));
        binding.pause.setVisibility(getVisible(stop));
        // Without the GPS_ACTION sport flag the map button is never shown. It becomes INVISIBLE,
        // keeping its slot, where it would have been shown, and GONE otherwise.
        if (gpsSportModel.iGSState.hasSport(GSState.GPS_ACTION)) {
            binding.map.setVisibility(getVisible(pause));
        } else {
            if (pause)
                binding.map.setVisibility(View.INVISIBLE);
            else
                binding.map.setVisibility(View.GONE);
        }
        binding.stop.setVisibility(getVisible(locked));
        binding.locked.setVisibility(getVisible(map));
        binding.unlocked.setVisibility(getVisible(btnShow));
    }

    /**
     * Slides stop from its resting place to -transX, and the caller's listener swaps the buttons
     * at the end. If transX is still 0, the animation moves nothing but still runs its duration
     * and fires the listener.
     */
    private void restartAnimation(AnimatorListenerAdapter l) {
        restartAnimation = ObjectAnimator.ofFloat(binding.stop,
            "translationX",
            0.0F,
            -transX);
        restartAnimation.addListener(l);
        restartAnimation.setDuration(aniDuration);
        restartAnimation.start();
    }

    /**
     * Slides stop from -transX back to 0. On the first call there is no measured distance yet, so
     * stop is hidden and the work waits for a layout pass via post, which computes transX and then
     * starts the slide.
     */
    private void pauseAnimation() {
        animationStart = true;
        if (transX == 0) {
            binding.stop.setVisibility(View.INVISIBLE);
            binding.stop.post(new Runnable() {
                @Override
                public void run() {
                    int stopMargin = ((LinearLayout.LayoutParams) binding.stop.getLayoutParams()).leftMargin;
                    int stopWidth = binding.stop.getWidth();
                    // The distance is stop's left margin plus half its width plus half of
                    // restart's width; e.g. margin 40 with widths 120 and 120 gives 40 + 60 + 60 =
                    // 160 px.
                    int stopCenterX = stopMargin + stopWidth / 2;
                    int restartCenterX = stopCenterX + binding.restart.getWidth() / 2;
                    transX = restartCenterX;
                    pauseAnimation = ObjectAnimator.ofFloat(binding.stop,
                        "translationX",
                        -transX,
                        0.0F);
                    pauseAnimation.setDuration(aniDuration);
                    pauseAnimation.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animationStart = false;
                        }
                    });
                    pauseAnimation.start();
                    // Made visible only after the animation starts, so the button does not flash
                    // at its resting place before jumping to -transX.
                    binding.stop.setVisibility(View.VISIBLE);
                }
            });
        } else {
            pauseAnimation = ObjectAnimator.ofFloat(binding.stop,
                "translationX",
                -transX,
                0.0F);
            pauseAnimation.setDuration(aniDuration);
            pauseAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animationStart = false;
                }
            });
            pauseAnimation.start();
        }
    }

    /**
     * Stores the reveal geometry on the model's timeGPSSportAnim: the centre of the map button in
     * window coordinates, a small radius of a third of its width, and a large radius equal to the
     * distance from that centre to the root view's top-right corner.
     */
    private void getDView() {
        View decorview = getActivity().getWindow().getDecorView();
        decorview.setDrawingCacheEnabled(true);
        decorview.buildDrawingCache();

        int[] mapLocation = new int[2];//一个整形数组，用来存储控件的坐标
        binding.map.getLocationInWindow(mapLocation);
        gpsSportModel.timeGPSSportAnim.x = mapLocation[0] + binding.map.getWidth() / 2;
        gpsSportModel.timeGPSSportAnim.y = mapLocation[1] + binding.map.getHeight() / 2;

        gpsSportModel.timeGPSSportAnim.radiuS = binding.map.getWidth() / 3;

        // E.g. centre (900, 1800) in a 1080-wide root gives x 180 and y 1800, so the large radius
        // is sqrt(32400 + 3240000), about 1809.
        int x = Math.abs(gpsSportModel.timeGPSSportAnim.x - binding.rootView.getWidth());
        int y = Math.abs(gpsSportModel.timeGPSSportAnim.y);
        gpsSportModel.timeGPSSportAnim.radiuB = Math.sqrt(x * x + y * y);
    }

    /**
     * Lays the stored bitmap over the screen and shrinks its circle from the large radius to the
     * small one over 500 ms, then hides the overlay. Without a bitmap, the overlay is just hidden.
     */
    private void RevealEffectAnimationIn() {
        Bitmap bitmap = gpsSportModel.timeGPSSportAnim.bitmapMap;

        if (bitmap == null) {
            binding.view.setVisibility(View.GONE);
            return;
        }
        binding.view.setImageBitmap(bitmap);
        binding.view.setVisibility(View.VISIBLE);
        Animator mCircularReveal = ViewAnimationUtils.createCircularReveal(binding.view, gpsSportModel.timeGPSSportAnim.x, gpsSportModel.timeGPSSportAnim.y, (float) gpsSportModel.timeGPSSportAnim.radiuB, (float) gpsSportModel.timeGPSSportAnim.radiuS);
        mCircularReveal.setDuration(500);
        mCircularReveal.start();
        mCircularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reverse of RevealEffectAnimationIn: the circle grows from the map button out to the large
     * radius, and only then does the model show the map. Without a bitmap, the map is shown at
     * once. getDView must run first to set the geometry.
     */
    private void RevealEffectAnimationOut() {
        Bitmap bitmap = gpsSportModel.timeGPSSportAnim.bitmapMap;

        if (bitmap == null) {
            gpsSportModel.showMap();
            return;
        }
        binding.view.setImageBitmap(bitmap);
        binding.view.setVisibility(View.VISIBLE);
        Animator mCircularReveal = ViewAnimationUtils.createCircularReveal(binding.view, gpsSportModel.timeGPSSportAnim.x, gpsSportModel.timeGPSSportAnim.y, gpsSportModel.timeGPSSportAnim.radiuS, (float) gpsSportModel.timeGPSSportAnim.radiuB);
        mCircularReveal.setDuration(500);
        mCircularReveal.start();
        mCircularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                gpsSportModel.showMap();
            }
        });
    }

    /**
     * Each time the fragment is marked visible to the user, hides the overlay and replays the
     * shrinking reveal.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            binding.view.setVisibility(View.GONE);
            RevealEffectAnimationIn();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears any overlay left over from a reveal, so the controls are not covered when the
        // screen resumes.
        binding.view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.nortaro.coolring.R.id.stop) {
            // A tap on stop shows restart, map and locked, hides pause, stop and unlocked, and
            // then calls the model's locked().
            showBtn(true, false, true, false, true, false);
            gpsSportModel.locked();
        } else if (v.getId() == com.nortaro.coolring.R.id.locked) {
            // unlocking is done by the long-press callbacks
        } else if (v.getId() == com.nortaro.coolring.R.id.restart) {
            gpsSportModel.restart();
        } else if (v.getId() == com.nortaro.coolring.R.id.pause) {
            gpsSportModel.setIsUserPause(true);
            gpsSportModel.pause();
        } else if (v.getId() == com.nortaro.coolring.R.id.map) {
            // getDView must come first so that the reveal has its centre and radii.
            getDView();
            RevealEffectAnimationOut();
        } else if (v.getId() == com.nortaro.coolring.R.id.unlocked) {
            // Order matters: the buttons are hidden to leave only the locked view, and isLock is
            // set last because showBtn does nothing once it is true.
            showBtn(false, false, false, false, true, false);
            gpsSportModel.unlocked();
            showLockedTip();
            isLock = true;
        } else if (v.getId() == com.nortaro.coolring.R.id.setting) {//设置
            Intent intent = new Intent(getContext(), GpsSportSettingActivity.class);
            // Request code 10004 is matched in onActivityResult.
            startActivityForResult(intent, 10004);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.rootBg).init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCallBack() {
        // Re-posts the current value so the devMixSport observer runs again and the top view is
        // refreshed with the same data.
        gpsSportModel.devMixSportMutableLiveData.setValue(gpsSportModel.devMixSportMutableLiveData.getValue());
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the keep-screen-on flag that the settings result may have added, so the activity's
        // window does not stay awake after this fragment is destroyed.
        getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies the settings after GpsSportSettingActivity returns, whatever the result code.
        // Keep-screen-on is then set or cleared from the stored "getGPSSettingScreenOn"
        // preference, which defaults to off.
        if (requestCode == 10004) {
            gpsSportModel.processSetting();
            if (SPUtils.getBoolean("getGPSSettingScreenOn", false)) {
                getActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }


    /**
     * Shown when a stop long press finishes without enough distance. Cancel only dismisses;
     * confirm ends the sport if K6BlueTools reports a connection, and otherwise asks again through
     * showDevDisDialog.
     */
    public void showLengthAtLeastDialog(Context context) {
        NoTitleCustomDialog dialog = DialogHelper.getNoTitleCustomDialog(mContext, context.getResources().getString(R.string.gps_sport_stop_show_atleast_length_content), "", context.getResources().getString(R.string.CE_Cancel), context.getResources().getString(R.string.Comment_sure), 2);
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
                if (K6BlueTools.isConnectOk()) {
                    gpsSportModel.end();
                } else {
                    showDevDisDialog(getActivity());
                }
            }
        });
        dialog.show();
    }


    /**
     * Warns that the device is not connected; the left button ends the sport anyway, and the right
     * one only dismisses.
     */
    public void showDevDisDialog(Context context) {
        CustomDialogV2 dialog = new CustomDialogV2(context);
        dialog.setText(context.getResources().getString(R.string.prompt),
            context.getResources().getString(R.string.app_sport_ble_tip),
            context.getResources().getString(R.string.Comment_sure), context.getResources().getString(R.string.CE_Cancel));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                gpsSportModel.end();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
