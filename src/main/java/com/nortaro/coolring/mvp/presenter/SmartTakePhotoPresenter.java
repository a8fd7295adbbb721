/*
 * Presents a remote-shutter camera screen. Bluetooth messages reaching OnDataReceived either ask
 * the view to take a photo or, when the connection reports code 0, open a dialog offering to leave
 * the screen. readDefaultFile queries MediaStore through RXJavaUtils.backProcessor and hands the
 * path of the most recently modified JPEG or PNG image to the view through showImage.
 * showDevDisDialog builds the two-button dialog, and one of its buttons finishes the Activity it
 * was given.
 */
package com.nortaro.coolring.mvp.presenter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.ISmartTakePhotoView;

import io.reactivex.ObservableEmitter;

public class SmartTakePhotoPresenter<T extends ISmartTakePhotoView> extends BaseBlueTooth<T>{

    public SmartTakePhotoPresenter(T viewRef) {
        super(viewRef);
    }
    @Override
    public void OnDataReceived(Message msg) {
        switch(msg.what) {
            // shutter request from the device
            case -661392495: {
                if (viewRef != null)
                    viewRef.get().doTakePhoto(msg.arg1 ==01);
                break;
            }
            // device connection state changed
            case -362897480: {
                int code = msg.arg1;
                // Only code 0 opens the dialog; any other state code reaches break with no action.
                if (code == 0) {
                    // Leaves early when isBaseView() is false, so the dialog is only built once
                    // that check passes.
                    if (!isBaseView()) return;
                    showDevDisDialog(viewRef.get().getSelfActivity());
                }
                break;
            }
        }
    }

    public void readDefaultFile() {
        // The query work sits in subscribe and emits one path, which onNext then hands to the
        // view; onError ignores failures.
        RXJavaUtils.backProcessor(viewRef.get().getSelfActivity(), new OnRxJavaBackProcessorListenter<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> subscriber) {

                // Stays empty when the cursor is null or has no rows, and onNext then skips
                // showImage.
                String spath = "";
                ContentResolver resolver = MyApplication.getInstance().getContentResolver();
                // Selects DATE_MODIFIED and DATA for rows whose MIME type is image/jpeg or
                // image/png, newest modification first, so the first row is the latest such image.
                Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATA},
                        MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"},
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                if (cursor != null && cursor.moveToFirst()) {
                    spath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
                // Checked separately from the read so the cursor is closed whether or not a row
                // was found.
                if (cursor != null) {
                    cursor.close();
                }
                // the newest video entry is queried as well, but its result is not used
                {
                    Cursor vc = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATA},
                            null,
                            null,
                            MediaStore.Images.Media.DATE_MODIFIED + " DESC");

                    if (vc != null) {
                        vc.moveToFirst();
                    }
                    if (vc != null) {
                        vc.close();
                    }
                }
                // Emits once per call, even when spath is still empty.
                subscriber.onNext(spath);
            }

            @Override
            public void onNext(String path) {
                // An empty path means no image was found, so nothing is shown.
                if (!TextUtils.isEmpty(path)) {
                    try {
                        if (viewRef != null)
                            viewRef.get().showImage(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * The left-button handler casts context to Activity, so the caller must pass an Activity or
     * tapping that button throws ClassCastException; the right button only dismisses.
     */
    public void showDevDisDialog(Context context) {
        final CustomDialogV2 dialog = new CustomDialogV2(context);
        dialog.setText(context.getResources().getString(R.string.prompt), context.getResources().getString(R.string.app_sport_ble_tip), context.getResources().getString(R.string.Comment_sure), context.getResources().getString(R.string.CE_Cancel));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Activity) context).finish();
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
