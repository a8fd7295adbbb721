/*
 * Shows a bottom sheet over the host activity that lets the user take a photo, pick one from the
 * gallery, or cancel, and hands the resulting image file to the activity. The camera path checks
 * the camera permission, creates an empty file in the take-photo cache and starts the capture app
 * with a FileProvider URI. The gallery path starts an ACTION_PICK chooser. onActivityResult turns
 * either result into one URI and then either opens UCrop, when needCrop is set, or runs
 * GetImgAsyncTask to downsample the image into a cached JPEG. callbackActivity delivers the file,
 * and a static listener set by show fires when the view is destroyed.
 */
package com.nortaro.coolring.mvp.view.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomAuditingTipDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.FileUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.interfaces.OnDialogDismissListener;
import com.nortaro.coolring.interfaces.OnRequestPermissionsListener;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

/**
 * 获取图片 - 帮助类
 */
public class GetImageFragment extends Fragment implements View.OnClickListener, OnRequestPermissionsListener {

    /**
     * Set by the camera click just before requestPermissionCamera reads it, so it is null until
     * the first camera tap.
     */
    public String[] permissions;
    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and crop results apart.
     */
    private static final int CODE_SELECT = 12;
    private static final int CODE_CAMERA = 11;
    private static final String BACK_STACK_NAME = "GetImgFragment";
    private static final int CODE_CROP = 13;
    private int TAKE_PHOTO_REQUEST_CODE = 1111;

    /**
     * File the camera app writes into. It is created on each camera tap and read back for the
     * CODE_CAMERA result.
     */
    private File cameraImg;
    /**
     * Crop output with the fixed name temp.jpg, so each crop replaces the previous one.
     */
    private File cropImg;
    private RelativeLayout root_view;
    private View container;
    private ProgressBar mProgressBar;
    /**
     * Tip dialog shown while a permission request is pending. Both permission callbacks dismiss
     * it.
     */
    private CustomAuditingTipDialog configDialog;
    /**
     * Kept so onDestroyView can cancel a decode that is still running.
     */
    private GetImgAsyncTask mGetImgAsyncTask;


    /**
     * Read from the arguments in onCreateView. It picks between cropping and direct decoding in
     * onActivityResult.
     */
    private boolean needCrop = false;

    /**
     * Static entry point. It stores the listener in a static field, passes needCrop and the cancel
     * text colour as arguments, and adds the fragment on top of the decor view. It registers under
     * BACK_STACK_NAME so close() can pop it. A second call replaces the listener held from the
     * first.
     */
    public static void show(Activity activity, boolean needCrop, int cancleTextColor, OnDialogDismissListener dialogDismissListener) {
        dismissListener = dialogDismissListener;
        // The transaction below adds the fragment by container id, so the decor view is given a
        // known id first.
        activity.getWindow().getDecorView().setId(R.id.decor_view);
        Bundle bundle = new Bundle();
        bundle.putBoolean("needCrop", needCrop);
        bundle.putInt("cancleTextColor", cancleTextColor);
        activity.getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.from_the_bottom_up, R.animator.from_top_to_bottom,
                        R.animator.from_the_bottom_up, R.animator.from_top_to_bottom)
                .add(R.id.decor_view, Fragment.instantiate(activity, GetImageFragment.class.getName(), bundle))
                .addToBackStack(BACK_STACK_NAME)
                .commit();
    }

    /**
     * Shared by every instance. onDestroyView clears it after calling it.
     */
    private static OnDialogDismissListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_img, container, false);
        view.findViewById(R.id.camera_img).setOnClickListener(this);
        view.findViewById(R.id.select_img).setOnClickListener(this);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        root_view = (RelativeLayout) view.findViewById(R.id.root_view);
        root_view.setOnClickListener(this);
        this.container = view.findViewById(R.id.container);
        // The colour defaults to 0 if the key is missing but a bundle exists. show always puts
        // both keys.
        if (getArguments() != null) {
            needCrop = getArguments().getBoolean("needCrop");
            int cancleTextColor = getArguments().getInt("cancleTextColor");
            cancel.setTextColor(cancleTextColor);
        }
        // Slides the sheet from 200px below its place up to 0 over 500 ms.
        ObjectAnimator.ofFloat(GetImageFragment.this.container, "translationY", 200, 0).setDuration(500).start();
        return view;
    }

    /**
     * Copies the whole stream into memory, reads only the bounds, picks a sample size and decodes
     * a smaller bitmap that is written as a JPEG with a random name. It returns null on cancel or
     * on any failure.
     */
    public class GetImgAsyncTask extends AsyncTask<Uri, Integer, File> {
        @Override
        protected File doInBackground(Uri... params) {
            InputStream inputStream = null;
            File f = null;
            try {
                File file = newFile();
                // If the cache folder neither exists nor can be made, f stays null, and
                // onPostExecute then just closes the sheet.
                if (file.getParentFile().exists() || file.getParentFile().mkdirs()) {
                    Uri uri = params[0];
                    inputStream = getActivity().getContentResolver().openInputStream(uri);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] bb = new byte[1024];
                    int len;
                    while ((len = inputStream.read(bb)) != -1) {
                        // Cancellation is checked once per 1024-byte chunk. Returning null here
                        // means no file is written.
                        if (isCancelled()) {
                            System.out.println("已取消：" + outputStream.toByteArray().length);
                            return null;
                        }
                        outputStream.write(bb, 0, len);
                    }// 输出加载的图片长宽
                    byte[] byteArray = outputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    int imageHeight = options.outHeight;
                    int imageWidth = options.outWidth;
                    int scaleSize;
                    // The longer side divided by 800, using integer division. Example: a 3000x4000
                    // image gives 4000/800 = 5. A side under 800 gives 0, which the decoder treats
                    // as no scaling.
                    if (imageHeight > imageWidth) {
                        scaleSize = imageHeight / 800;
                    } else {
                        scaleSize = imageWidth / 800;
                    }
                    options.inSampleSize = scaleSize;
                    options.inJustDecodeBounds = false;
                    Bitmap source = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    System.out.println(imageHeight + ";" + imageWidth);
                    System.out.println(source.getHeight() + ";" + source.getWidth());
                    f = FileUtil.bitmap2File(source, file, Bitmap.CompressFormat.JPEG);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return f;
        }

        @Override
        protected void onPostExecute(File file) {
            mProgressBar.setVisibility(View.GONE);
            if (file == null) {
                close();
                return;
            }
            GetImageFragment.this.callbackActivity(file);
        }

        @Override
        protected void onPreExecute() {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onCancelled(File file) {
            super.onCancelled(file);
            System.out.println("中断~~");
        }
    }

    /**
     * Delivers only when the activity implements GetImgInterface and the file is non-null.
     * OnIconChangedListener is told first. The sheet is closed only after a delivery.
     */
    private void callbackActivity(File file) {
        if (getActivity() instanceof GetImgInterface) {
            if (file != null) {
                if (getActivity() instanceof OnIconChangedListener)
                    ((OnIconChangedListener)getActivity()).IconChanged();
                ((GetImgInterface) getActivity()).onGetImg(file);
                close();
            }
        }
    }

    /**
     * 用 UCrop 打开图片剪切
     *
     * @param imgUri
     */
    private void cropImgUri(Uri imgUri) {
        // Deletes and recreates the file so the cropper writes into a fresh empty file.
        cropImg = new File(FileUtil.getTakePhotoCache(MyApplication.getInstance()), "temp" + ".jpg");
        if (cropImg.exists()) {
            cropImg.delete();
        }
        try {
            cropImg.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Uri outputUri = Uri.fromFile(cropImg);

        UCrop.Options options = new UCrop.Options();
        // Fixes a 1:1 crop. Together with the circular dimmed layer below, the user frames a round
        // area.
        UCrop uCrop = UCrop.of(imgUri, outputUri);
        uCrop.withAspectRatio(1f, 1f);
        // The second tab gets NONE while the other two get ALL.
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);
        options.setCropGridStrokeWidth(2);  //裁剪网格线宽
        options.setCropFrameStrokeWidth(2); //裁剪框线宽
        options.setMaxScaleMultiplier(3);   //最大缩放比例
        options.setHideBottomControls(true);//隐藏底
        options.setShowCropGrid(false); //隐藏九宫格
        options.setMaxBitmapSize(800);//宽高限制
        options.setCircleDimmedLayer(true);//圆
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        options.setCropGridColor(Color.TRANSPARENT);
        options.setCropFrameColor(Color.TRANSPARENT);
        uCrop.withOptions(options);
        // The crop is started from the activity, and the sheet is popped right after launching it.
        uCrop.start(getActivity());
        close();
    }

    /**
     * Launches the system crop action for a 200x200 square written to cropImg. Its result comes
     * back to this fragment as CODE_CROP.
     */
    private void cropImgUri2(Uri imgUri) {
        Log.e("qob", "cropImgUri " + imgUri);
        cropImg = new File(FileUtil.getTakePhotoCache(MyApplication.getInstance()), "temp" + ".jpg");
        Uri outputUri = Uri.fromFile(cropImg);
        if (cropImg.exists()) {
            cropImg.delete();
        }
        try {
            cropImg.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imgUri, "image/*");
        // 有截图权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("output", outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CODE_CROP);
    }

    /**
     * Names the file with 16 random characters in the "img" cache folder. A name clash is not
     * checked.
     */
    private File newFile() {
        File cacheDir = FileUtil.getCacheDir("img");
        File file = new File(cacheDir, getRandom16() + ".jpg");
        return file;
    }

    /**
     * Inclusive on both ends: nextInt(max + 1 - min) + min. With 65 and 90 this is nextInt(26) +
     * 65, so the range is 65..90.
     */
    public static int randomRange(int min, int max) {
        return new Random().nextInt(max + 1 - min) + min;
    }

    /**
     * Builds the name from 16 chars, each cast from a value between 65 and 90.
     */
    private String getRandom16() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            int rand = randomRange(65, 90);
            sb.append((char) (rand));
        }
        return sb.toString();
    }

    /**
     * Flag 1 is POP_BACK_STACK_INCLUSIVE, so the named entry itself is popped too. Exceptions are
     * swallowed, for example when the fragment is no longer attached.
     */
    public void close() {
        try {
            getFragmentManager().popBackStack(BACK_STACK_NAME, 1);
        } catch (Exception ignore) {
        }

    }

    /**
     * 检查该设备是否有可用的照相机。
     */
    public boolean isCameraAvailable() {
        boolean isSuccess = true;
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters mParameters = camera.getParameters();
            camera.setParameters(mParameters);
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        if (null != camera)
            camera.release();
        return isSuccess;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("qob", "onActivityResult: " + requestCode + resultCode + " ; " + " ; " + data + " -1");
        // Any result other than RESULT_OK, such as a cancelled camera or picker, closes the sheet.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                close();
                return;
        }

        Uri uri = null;
        switch (requestCode) {
            // Falls through into CODE_SELECT on purpose so both sources share the crop or decode
            // step. If cameraImg is null, the exception is caught and uri stays null.
            case CODE_CAMERA:
                try {
                    uri = FileProvider.getUriForFile(getActivity(), "com.nortaro.coolring.ydFileProvider", cameraImg);
                } catch (NullPointerException ignore) {
                }
            case CODE_SELECT:
                // Guards the gallery branch so the URI built for the camera case is not
                // overwritten.
                if (requestCode == CODE_SELECT) {
                    if (data != null && data.getData() != null) {
                        try {
                            uri = data.getData();
                        } catch (NullPointerException ignore) {
                        }
                    }
                }
                // With a null URI nothing else happens here, and the sheet is not closed.
                if (uri != null) {
                    if (needCrop) {
                        try {
                            cropImgUri(uri);   //打开图片剪切
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("qob", "捕获 cropImgUri 异常");
                        }
                    } else {
                        mGetImgAsyncTask = new GetImgAsyncTask();
                        mGetImgAsyncTask.execute(uri);
                    }
                }
                break;
            case CODE_CROP:
                // Rounds the corners of the cropped file and then delivers it through
                // callbackActivity.
                File file = FileUtil.roundImg(cropImg); //做圆角
                callbackActivity(file);
                break;
            case UCrop.REQUEST_CROP:
                callbackActivity(FileUtil.roundImg(cropImg)); //做圆角
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // When the permission is missing, this tap only starts the request and shows the tip
        // dialog. The photo is taken on a later tap.
        if (v.getId() == R.id.camera_img) {
            permissions = new String[]{Manifest.permission.CAMERA};
            if (requestPermissionCamera()) {
                try {
                    // A timestamped name keeps separate captures apart in the take-photo cache.
                    cameraImg = new File(FileUtil.getTakePhotoCache(MyApplication.getInstance()), "temp" + System.currentTimeMillis() + ".jpg");
                    if (cameraImg.exists()) {
                        cameraImg.delete();
                    }
                    cameraImg.createNewFile();
                    doTakePhotoIn7();
                } catch (Exception ee) {
                    ee.printStackTrace();
                    Toast.makeText(getActivity(), R.string.celink_camera, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only hides the sheet. The fragment stays attached so it can receive the result.
                root_view.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.select_img) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent = new Intent(Intent.ACTION_PICK, uri);
            intent.setDataAndType(uri, "image/*");
            startActivityForResult(intent, CODE_SELECT);
            // As with the camera, the sheet is hidden but the fragment stays for onActivityResult.
            root_view.setVisibility(View.GONE);
        } else if (v.getId() == R.id.root_view) {
            close();
        } else if (v.getId() == R.id.cancel) {
            close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Slides the sheet down by its own height as it leaves. Cancelling the task makes
        // AsyncTask call onCancelled instead of onPostExecute.
        ObjectAnimator.ofFloat(container, "translationY", 0, container.getHeight()).setDuration(500).start();
        if (mGetImgAsyncTask != null)
            mGetImgAsyncTask.cancel(true);
        // The static listener fires on the destroy of the view, whether or not an image was
        // delivered, and is then cleared so it does not outlive the activity.
        if (dismissListener != null)
            dismissListener.onDismiss();
        dismissListener = null;
    }


    /**
     * Host activities implement this to receive the final image file.
     */
    public interface GetImgInterface {
        void onGetImg(File file);
    }

    /**
     * Optional for the host. It is called just before onGetImg.
     */
    public interface OnIconChangedListener{
        void IconChanged();
    }

    @Override
    public void permissionGranted() {

    }

    @Override
    public void permissionDenied() {

    }

    /**
     * 请求 相机 权限
     */
    public boolean requestPermissionCamera() {
        // Returns false whenever a request had to be started, and shows the explanation dialog at
        // the same time.
        if (!XXPermissions.isHasPermission(getActivity(), permissions)) {
            requestPermissions(permissions, this);
            showReviewDialog();
            return false;
        }
        return true;
    }

    /**
     * Forwards the outcome to the listener, which is this fragment, and dismisses the tip dialog
     * in both cases.
     */
    private void requestPermissions(String[] permissions, OnRequestPermissionsListener permissionListener) {
        XXPermissions.with(getActivity())
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (permissionListener != null)
                            permissionListener.permissionGranted(); //有权限，回调去处理
                        if (configDialog != null) {
                            configDialog.dismiss();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (permissionListener != null)
                            permissionListener.permissionDenied();
                        if (configDialog != null)
                            configDialog.dismiss();
                    }
                });
    }

    /**
     * 打开手机内置相机
     */
    private void doTakePhotoIn7() {
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        // The exception is caught by the click handler, which then shows a toast.
        Uri contentUri = FileProvider.getUriForFile(getActivity(), "com.nortaro.coolring.ydFileProvider", new File(cameraImg.getAbsolutePath()));
        Log.e("doTakePhotoIn7", "contentUri: " + contentUri + " cameraImg " + cameraImg.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the capture app write to the content URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        startActivityForResult(intent, CODE_CAMERA);
    }

    /**
     * 未赋予 相机 权限时，显示提示对话框
     */
    private void showReviewDialog() {
        // Both buttons only dismiss the dialog. The permission callbacks dismiss it too.
        configDialog = DialogHelper.showDoubleTipDialog(getActivity(), getString(R.string.auditing_tip_1), getString(R.string.auditing_tip_2));
        configDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configDialog.dismiss();
            }
        });

        configDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configDialog.dismiss();
            }
        });
        configDialog.show();
    }
}
