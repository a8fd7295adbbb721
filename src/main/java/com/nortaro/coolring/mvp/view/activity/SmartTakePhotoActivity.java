/*
 * Runs a camera preview that can take photos from its own shutter button or through doTakePhoto,
 * an ISmartTakePhotoView callback. Each capture also plays the SportAudio shutter sound. A
 * finished capture fills the rounded thumbnail, and tapping the thumbnail opens ShowPhotoActivity.
 * The static flag Constants.photo_activity_is_opened and K6BlueTools.sendPhotoSwitch are kept in
 * step. onBackPressed always turns both off. onDestroy sends the off switch only while the flag is
 * still set.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.utils.GlideUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivitySmartakephotoBinding;
import com.nortaro.coolring.mvp.presenter.SmartTakePhotoPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ISmartTakePhotoView;
import com.nortaro.coolring.utils.voice.SportAudio;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.io.File;

/**
 * Camera screen that can be triggered from the ring. On opening, it sets photo_activity_is_opened
 * and sends the photo switch on to the device. onBackPressed or onDestroy turns both off again.
 */
public class SmartTakePhotoActivity extends MultipleActivity<SmartTakePhotoPresenter<ISmartTakePhotoView>,ISmartTakePhotoView> implements ISmartTakePhotoView {

    private ActivitySmartakephotoBinding binding;
    /**
     * Set in initView, and null-checked before every use so that calls arriving earlier do
     * nothing.
     */
    private SportAudio sportAudio;


    @Override
    public final BasePresenter createPresenter() {
        return new SmartTakePhotoPresenter<>(this);
    }

    /**
     * When canTake is false the screen closes through onBackPressed, which also sends the switch
     * off and clears the flag.
     */
    @Override
    public void doTakePhoto(boolean canTake) {
        if (canTake) {
            binding.customCamera.takePhoto();
            if (sportAudio != null) {
                sportAudio.takePhoto();
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public final View getTitleBarView() {
        // The whole root layout is returned as the title bar view.
        return binding.rlRoot;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this.activity;
    }

    @Override
    public Context getSelfContext() {
        return this.context;
    }

    @Override
    public final View inflateContentView() {
        binding = ActivitySmartakephotoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Ties the camera to this activity's lifecycle.
        binding.customCamera.setBindToLifecycle(this);
        binding.customCamera.setWhiteBalance(WhiteBalance.AUTO);
        binding.customCamera.setCaptureMode(257);
        binding.customCamera.setHdrEnable(Hdr.ON);

        binding.customCamera.setFlowCameraListener(new FlowCameraListener() {
            @Override
            public void captureSuccess(@NonNull File file) {
                try {
                    GlideUtils.loadRoundedImage(context, file.getAbsolutePath(), binding.ivPhoto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void recordSuccess(@NonNull File file) {

            }

            @Override
            public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {

            }
        });

        binding.customCamera.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
            }
        });

        // SportAudio is a shared instance, and it is given the application context rather than
        // this activity.
        sportAudio = SportAudio.instance();
        sportAudio.setContext(MyApplication.getInstance());
        // The flag and the device switch are set together and are cleared together in
        // onBackPressed or onDestroy.
        Constants.photo_activity_is_opened = true;
        // 透传数据给设备
        K6BlueTools.sendPhotoSwitch(true);

        binding.tvPermission.setOnClickListener(this);
        binding.btnSwitch.setOnClickListener(this);
        binding.ivPhoto.setOnClickListener(this);
        binding.btnPhoto.setOnClickListener(this);
        binding.baseLeftImgBtn.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and, by default, finishes the activity. The cleanup below
        // still runs afterwards in this same call.
        super.onBackPressed();
        try {
            K6BlueTools.sendPhotoSwitch(false);
            // The flag is cleared here, so the later onDestroy skips its own
            // sendPhotoSwitch(false) and the off command goes out only once.
            Constants.photo_activity_is_opened = false;
            if (sportAudio != null) {
                // Resets the shared audio player as the screen closes.
                sportAudio.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // This covers the activity being destroyed without a back press. It sends off only if
            // onBackPressed has not already done so.
            if (Constants.photo_activity_is_opened) {
                K6BlueTools.sendPhotoSwitch(false);
                Constants.photo_activity_is_opened = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(!SystemUtils.hasOverlayPermission(MyApplication.getInstance())) {
            binding.tvPermission.setVisibility(View.GONE);
        }else {
            binding.tvPermission.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int v_id = v.getId();
        // Opens the system settings page for this app's overlay permission.
        if (v_id == R.id.tv_permission) {
            SystemUtils.gotoAppOverlay(this);
        } else if (v_id == R.id.btn_switch) {
            // Switches between the front and back cameras.
            binding.customCamera.toggleFacing();
        } else if (v_id == R.id.iv_photo) {
            readyGo(ShowPhotoActivity.class);
        } else if (v_id == R.id.btn_photo) {
            // Takes the same steps as doTakePhoto(true): capture, then the shutter sound.
            binding.customCamera.takePhoto();
            if (sportAudio != null) {
                sportAudio.takePhoto();
            }
        } else if (v_id == R.id.base_left_imgBtn) {
            // The on-screen back button goes through onBackPressed so that the device switch and
            // flag are reset.
            onBackPressed();
        }
    }

    @Override
    public void showImage(String path) {
        // Loads the image at the given path into the same rounded thumbnail that a finished
        // capture fills.
        GlideUtils.loadRoundedImage(context, path, binding.ivPhoto);
    }
}
