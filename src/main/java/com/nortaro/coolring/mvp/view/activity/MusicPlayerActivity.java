/*
 * Plays one MusicBean passed in the "CURRENT_MUSIC" argument, and drives playback through a
 * MusicService binder that MyApplication keeps. If no binder exists yet, onCreate binds the
 * service. When the connection arrives, the binder is stored in the application and initView runs
 * again; on its first run initView stops early because the binder is still null. initView wires
 * the seek bar, registers a state listener and starts or toggles playback. The listener keeps the
 * play icon, the disc animation, the progress and the sleep-timer countdown up to date. A
 * bottom-sheet picker sets the sleep timer, which is also saved in CEBlueSharedPreference, and
 * onDestroy pauses playback and unregisters the listener.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.bumptech.glide.Glide;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomBottomSheetDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.GlideUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PlanPickerView;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.MusicBean;
import com.nortaro.coolring.databinding.ActivityMusicPlayBinding;
import com.nortaro.coolring.mvp.presenter.MusicPlayPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IMusicPlayView;
import com.nortaro.coolring.services.MusicService;
import com.nortaro.coolring.utils.NetworkUtils;
import com.nortaro.coolring.widget.RotateAnimator;

public class MusicPlayerActivity extends MultipleActivity<MusicPlayPresenter<IMusicPlayView>, IMusicPlayView> implements IMusicPlayView {
    private ActivityMusicPlayBinding binding;
    private PlanPickerView ppv;
    private RotateAnimator rotateAnimator;
    private CustomBottomSheetDialog timeIntervalDialog;
    /**
     * Null until MusicService has been bound at least once in the process.
     */
    private MusicService.MusicServiceBinder serviceBinder;
    private MusicBean currentMusic;
    private View timeCustomLayout;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public final View getTitleView(){
        return binding.rlTitle;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MusicPlayPresenter<>(this);
    }

    @Override
    public final void loadArguments(Bundle arguments) {
        // The MusicBean to play, sent as a Serializable under the key "CURRENT_MUSIC".
        currentMusic = (MusicBean) arguments.getSerializable("CURRENT_MUSIC");
    }

    @Override
    public final View createView(){
        binding = ActivityMusicPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        serviceBinder = MyApplication.getInstance().getServiceBinder();
        // Without a binder nothing can be wired yet. onServiceConnected calls initView again once
        // the binder has been stored.
        if (serviceBinder==null)return;
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so the label follows both dragging and the updates made
                // in onPlayProgressChange.
                binding.currentTime.setText(TimeUtil.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the thumb is released, not on every step of a drag.
                serviceBinder.seekTo(seekBar.getProgress());
            }
        });
        rotateAnimator = new RotateAnimator(this,binding.imageView,binding.ivNeedle);
        rotateAnimator.set_Needle();
        serviceBinder.setPlayMode(4313);
        binding.tvPlayTime.setText(R.string.none);
        serviceBinder.registerOnStateChangeListener(listenr);
        // The icon starts from the service's real state, because the music may already be playing
        // from an earlier visit.
        binding.playOrPause.setImageResource(serviceBinder.isPlaying()?R.mipmap.ic_pause:R.mipmap.ic_play);
        setMusicInfo(currentMusic);
        mPresenter.getWhetherCollectionMusic(currentMusic.getMusicId());
        if (serviceBinder.getCurrentMusic()!=null){
            // When the same file is already loaded in the service, playOrPause toggles it. Any
            // other track is added to the play list and the disc starts spinning.
            if (serviceBinder.getCurrentMusic().getFileUrl().equals(currentMusic.getFileUrl())){
                serviceBinder.playOrPause();
            }else {
                serviceBinder.addPlayList(currentMusic);
                rotateAnimator.playAnimator();
            }
        }else {
            if (currentMusic!=null){
                serviceBinder.addPlayList(currentMusic);
                rotateAnimator.playAnimator();
            }
        }

        binding.tvBack.setOnClickListener(this);
        binding.ivCollect.setOnClickListener(this);
        binding.playOrPause.setOnClickListener(this);
        binding.playPre.setOnClickListener(this);
        binding.playNext.setOnClickListener(this);
        binding.llPlayTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==com.nortaro.coolring.R.id.tv_back){
            onBackPressed();
        }else if (v.getId()==com.nortaro.coolring.R.id.iv_collect){
            // The collected icon is shown at once, and refreshCollectStatus later sets the icon
            // from the presenter's answer. State 0 means not collected, so a click collects; any
            // other state cancels.
            binding.ivCollect.setImageResource(R.mipmap.ic_collected);
            if (currentMusic.getState()==0){
                mPresenter.musicCollection(currentMusic.getMusicId());
            }else {
                mPresenter.cancelMusicCollection(currentMusic.getMusicId());
            }
        }else if (v.getId()==com.nortaro.coolring.R.id.ll_play_time){
            showTimeDialog();
        }else if (v.getId()==com.nortaro.coolring.R.id.play_pre){
            serviceBinder.playPre();
        }else if (v.getId()==com.nortaro.coolring.R.id.play_next){
            serviceBinder.playNext();
        }else if (v.getId()==com.nortaro.coolring.R.id.play_or_pause){
            // Starting playback is blocked when offline, but pausing still works, because the
            // check needs both no network and not playing.
            if (!NetworkUtils.hasNetworkConnection(mContext)&&!serviceBinder.isPlaying()){
                ToastUtil.show(WordUtil.getString(com.nortaro.commonlib.R.string.Comment_netWorkError));
                return;
            }
            serviceBinder.playOrPause();
        }
    }

    private void setMusicInfo(MusicBean currentMusic){
        if (currentMusic!=null){
            binding.tvMusicName.setText(currentMusic.getMusicName());
            GlideUtils.loadImageBlurTrans(mContext,currentMusic.getImgUrl(),binding.ivBg);
            GlideUtils.loadCircleImage(mContext,currentMusic.getImgUrl(),binding.imageView,com.nortaro.coolring.R.mipmap.defult_music_img);
            binding.labeView.setLabels(currentMusic.getSubiectList());
            // A price of 0 shows the free text; otherwise the price gets a dollar prefix, so a
            // price of 3 shows "$3".
            binding.tvFree.setText(currentMusic.getPrice()==0?WordUtil.getString(com.nortaro.commonlib.R.string.free):("$"+currentMusic.getPrice()));
        }
    }

    public TextView timeUnitView = null;
    /**
     * Never reset in showTimeDialog, so only the first value-change callback in the activity's
     * lifetime is skipped.
     */
    public boolean firstPick = true;

    private void showTimeDialog(){
        // A new bottom sheet and picker are built each time the timer row is tapped.
        timeIntervalDialog = DialogHelper.getBottomSheetDialog(mContext,com.nortaro.coolring.R.layout.bottom_time);
        timeCustomLayout = timeIntervalDialog.getCustomLayout();
        ppv = (PlanPickerView) timeCustomLayout.findViewById(com.nortaro.coolring.R.id.npv_select_single);
        TextView tvTitle = (TextView) timeCustomLayout.findViewById(com.nortaro.coolring.R.id.tv_time_title);
        tvTitle.setText(com.nortaro.commonlib.R.string.timer_dialog);
        timeUnitView = (TextView) timeCustomLayout.findViewById(com.nortaro.coolring.R.id.tv_unit);
        // Index 5 is only a starting pick. It is replaced a few lines below with the stored timer
        // value.
        ppv.setDisplayedValuesAndPickedIndex(mPresenter.timeList.toArray(new String[0]), 5, true);
        ppv.setOnValueChangedListener(new PlanPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(PlanPickerView picker, int oldVal, int newVal) {
                if (!firstPick) {
                    // Index 0 hides the unit label and every other index shows it.
                    timeUnitView.setVisibility(newVal == 0 ? View.INVISIBLE : View.VISIBLE);
                }
                firstPick = false;
            }
        });
        timeIntervalDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeIntervalDialog.dismiss();
            }
        });
        timeIntervalDialog.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any running timer is closed before a new one starts, so two timers never run
                // together.
                serviceBinder.closeTimer();
                timeIntervalDialog.dismiss();
                String timerString = ppv.getContentByCurrValue();
                // The "none" entry closes the timer and is stored as "0". Any other entry is
                // parsed as an integer for startTimer, and a non-numeric entry would throw
                // NumberFormatException.
                if (WordUtil.getString(com.nortaro.commonlib.R.string.none).equals(timerString)) {
                    serviceBinder.closeTimer();
                    timerString = "0";
                } else {
                    serviceBinder.startTimer(Integer.parseInt(timerString));
                }
                CEBlueSharedPreference.setSleepAidTimer(timerString);
                binding.tvPlayTime.setText(timerString);
                // Overwrites the text set on the previous line, so a stored "0" shows the "none"
                // text instead.
                binding.tvPlayTime.setText("0".equals(timerString) ? WordUtil.getString(com.nortaro.commonlib.R.string.none) : timerString);
            }
        });
        int values = CEBlueSharedPreference.getSleepAidTimer();
        // The stored timer is read back as an int and looked up in timeList as a string; indexOf
        // gives -1 when the value is not listed. The unit label is hidden when the value is 0 or
        // matches index 0, so a stored 0 hides it.
        ppv.setPickedIndexRelativeToRaw(mPresenter.timeList.indexOf("" + values));
        timeUnitView.setVisibility(mPresenter.timeList.indexOf("" + values) == 0 || values == 0 ? View.INVISIBLE : View.VISIBLE);

        timeIntervalDialog.show();
    }

    /**
     * Keeps the screen in step with the service. onPlay and onPause switch the icon and the disc
     * animation, and onPlay also loads the cover for online tracks. onTick shows the remaining
     * timer time.
     */
    private MusicService.OnStateChangeListenr listenr = new MusicService.OnStateChangeListenr() {
        @Override
        public void onPlay(MusicBean bean) {
            binding.playOrPause.setImageResource(R.mipmap.ic_pause);
            rotateAnimator.playAnimator();
            if (bean.isOnlineMusic){
                Glide.with(getApplicationContext())
                        .load(bean.getImgUrl())
                        .placeholder(com.nortaro.coolring.R.mipmap.defult_music_img)
                        .error(com.nortaro.coolring.R.mipmap.defult_music_img)
                        .into(binding.imageView);
            }
        }

        @Override
        public void onPause() {
            binding.playOrPause.setImageResource(R.mipmap.ic_play);
            rotateAnimator.pauseAnimator();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvPlayTime.setText(TimeUtil.formatTime(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // When the timer ends, playback is paused only if it is playing, because playOrPause
            // toggles and would otherwise start it.
            if (serviceBinder.isPlaying())serviceBinder.playOrPause();
        }

        @Override
        public void onPlayProgressChange(long position, long duration) {
            // Duration and position arrive as longs and are cast to int for the seek bar.
            binding.seekbar.setMax((int) duration);
            binding.totalTime.setText(TimeUtil.formatTime(duration));
            binding.currentTime.setText(TimeUtil.formatTime(position));
            binding.seekbar.setProgress((int) position);
        }
    };

    private void startMusicService() {
        Intent intent = new Intent(this, MusicService.class);
        // BIND_AUTO_CREATE creates MusicService if it is not running, and the binder arrives in
        // mServiceConnection.
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Storing the binder in the application lets later screens reuse it. Running initView
            // again completes the setup that was skipped while the binder was null.
            MyApplication.getInstance().setServiceBinder((MusicService.MusicServiceBinder) service);
            initView(null);
        }
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceBinder = MyApplication.getInstance().getServiceBinder();
        // The service is bound only when the application holds no binder.
        if (serviceBinder==null)startMusicService();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (serviceBinder!=null){
            // Leaving the screen pauses playback. The listener is unregistered so the service
            // stops calling into this activity's views.
            if (serviceBinder.isPlaying())serviceBinder.playOrPause();
            serviceBinder.unregisterOnStateChangeListener(listenr);
        }
        if (rotateAnimator!=null)rotateAnimator.pauseAnimator();
    }

    @Override
    public void refreshCollectStatus(int state) {
        // The new state is stored on currentMusic so that the next collect click takes the
        // opposite action. State 0 shows the uncollected icon.
        currentMusic.setState(state);
        binding.ivCollect.setImageResource(state==0?R.mipmap.ic_un_collect:R.mipmap.ic_collected);
    }
}
