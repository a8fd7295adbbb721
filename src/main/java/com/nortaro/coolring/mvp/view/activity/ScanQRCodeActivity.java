/*
 * Scans QR codes to find a user and open the add-family-friend request screen for them. Live
 * scanning runs in a CaptureHelper built over the layout's camera surface and viewfinder. The
 * activity forwards its resume, pause, destroy and touch events to that helper. Images picked from
 * the gallery are handled in onActivityResult: each is decoded to a bitmap, scanned, parsed as
 * JSON, and its "Uid" value is passed to the presenter's findUser. A scan-line animation loops for
 * as long as the screen is shown.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.ByteUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.QRCodeHelper;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityScanCodeBinding;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.FamilyFriendsCarePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.king.zxing.CaptureHelper;
import com.xuexiang.xui.utils.DensityUtils;

/**
 *二维码页面
 */
public class ScanQRCodeActivity extends MultipleActivity<FamilyFriendsCarePresenter<IFamilyFriendsCareView>, IFamilyFriendsCareView> implements IFamilyFriendsCareView {

    /**
     * Set in createContentView and read by initView, so the layout must be inflated before
     * initView runs.
     */
    private ActivityScanCodeBinding binding;
    private CaptureHelper mCaptureHelper;
    /**
     * Request code for the gallery pick; onActivityResult only handles results that carry it.
     */
    private static final int CODE_SELECT = 12;

    @Override
    public final View createContentView() {
        binding = ActivityScanCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ByteUtil.intToByte4BE(9);
        ImmersionBar.with(this).fullScreen(true).init();
        setTitleText(getString(R.string.scan_code_add));
        SPUtils.getString("userId","");

        // Built here rather than at field declaration because the surface and viewfinder views
        // exist only after the binding is inflated.
        mCaptureHelper = new CaptureHelper(this, binding.surfaceView, binding.viewfinderView);
        mCaptureHelper.onCreate();
        mCaptureHelper.vibrate(true)
                .fullScreenScan(true)
                .supportVerticalCode(false)//设置是否支持扫描竖屏条码
                .continuousScan(false);
        startScanAnimation();

        binding.llQrCode.setOnClickListener(this);
        binding.llAlbum.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void onBeforeInit(Bundle intentExtras) {

    }

    private void startScanAnimation() {
        DisplayMetrics dm = DensityUtils.getDisplayMetrics();
        int height = dm.heightPixels;
        // The scan line slides from 0 to half the screen height; on a 1920 px tall display it
        // moves 0 to 960 px in 2000 ms, then jumps back to 0 because the repeat mode is RESTART.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.ivScanLine, "translationY", 0, height / 2.0F);
        objectAnimator.setDuration(2000);
        //设置循环次数
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        //设置循环模式
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        //开始动画
        objectAnimator.start();
    }

    @Override
    public void onClick(View v){
        // Ids are compared against the app module's R rather than the imported commonlib R.
        int id = v.getId();
        //返回
        if(id == com.nortaro.coolring.R.id.tv_left){
            goBack();
        }
        else if(id == com.nortaro.coolring.R.id.ll_qr_code){
            readyGo(MyQRCodeActivity.class);
        }
        //从相册选择二维码
        else if(id == com.nortaro.coolring.R.id.ll_album){
            // Opens the system image picker on external storage images; the chosen image's URI
            // comes back through onActivityResult with CODE_SELECT.
            Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(innerIntent, CODE_SELECT);
        }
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
    public final View getTitleBar() {
        return null;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Runs only when the picker returned OK with a URI; a cancelled pick skips straight to the
        // super call below.
        if (requestCode == CODE_SELECT && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            try {
                Uri selectedImg = data.getData();
                //解析图片二维码
                Bitmap decodeUri = QRCodeHelper.decodeUri(context, selectedImg, 1280, 1280);

                Result qrCode = QRCodeHelper.decodeQR(decodeUri);

                // A null Result means no QR code was found in the image, so the user only sees the
                // failure toast.
                if (qrCode == null) {
                    ToastUtil.showToast(WordUtil.getString(R.string.identification_failure));
                } else {
                    // Text that is not a JSON object makes parseObject throw JSONException, which
                    // the catch below turns into the same failure toast.
                    JSONObject strings = JSON.parseObject(qrCode.getText());
                    // The code is accepted only when "Uid" is present, since its value is what
                    // findUser receives.
                    if((strings.containsKey("Com") || strings.containsKey("Mod") || strings.containsKey("Ver")  || strings.containsKey("Uid")) && strings.containsKey("Uid")) {
                        // The lookup is asynchronous. Only onSuccess acts: it passes the found
                        // UserInfo under "USERINFO" to the apply screen. The error and failure
                        // callbacks are empty, so a failed lookup gives the user no feedback here.
                        presenter.findUser(strings.getString("Uid"), new OnLoadDataListener<UserInfo>() {
                            @Override
                            public void onCodeError(BaseEntity entity) {

                            }

                            @Override
                            public void onFailure() {

                            }

                            @Override
                            public void onSuccess(UserInfo data) {
                                Bundle mBundle=new Bundle();
                                mBundle.putSerializable("USERINFO",data);
                                readyGo(AddFamilyFriendsApplyActivity.class,mBundle);
                            }
                        });
                    }else{
                        ToastUtil.showToast(WordUtil.getString(R.string.identification_failure));
                        // This branch returns early and skips the super.onActivityResult call at
                        // the end, which the other paths reach.
                        return;
                    }
                }
            }
            catch (NullPointerException | JSONException e){
                ToastUtil.showToast(WordUtil.getString(R.string.identification_failure));
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper sees each touch before the default handling, and the super result is still
        // what is returned.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
