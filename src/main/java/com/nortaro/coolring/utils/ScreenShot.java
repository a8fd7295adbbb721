/*
 * Renders an activity window, a scroll view's full content or a view group into a bitmap and
 * writes it as a PNG named by the current time in milliseconds. The files go into an app-specific
 * external directory. Each public method gets its directory from makeFileDir, draws the content
 * and returns the path. shoot and shootScrollView save through savePic, which only logs errors,
 * while getShotView writes the file itself and returns an empty string on failure.
 */
package com.nortaro.coolring.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.nortaro.coolring.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShot {


    //界面截图路径，一个ScrollView转ImageView展示，另一个是分享的截图
    public static final String SCREEN_SHOT = "/.Yd2019ScreenShot/";


    /**
     * 获取指定activity的截屏，保存到png文件
     *
     * @param activity
     * @return
     */
    public static String shoot(Activity activity) {
        // The path is returned even when saving failed, since savePic only logs errors.
        String filePath = makeFileDir() + File.separator + System.currentTimeMillis() + ".png";
        savePic(takeScreenShot(activity), filePath);
        return filePath;
    }


    /**
     * 生成一个存放截图的路径
     *
     * @return
     */
    private static String makeFileDir() {
        // SCREEN_SHOT is the subdirectory name passed to getExternalFilesDir, which can return
        // null when external storage is unavailable, making this line throw.
        File file = new File(MyApplication.getInstance().getExternalFilesDir(SCREEN_SHOT).getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    /**
     * 获取指定Activity的截屏
     *
     * @param activity
     * @return
     */
    private static Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        // The decor view's drawing cache captures the whole window, including the status bar.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();

        // 获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is the status bar height. For a 2340-pixel-high display with an 80-pixel bar,
        // the crop starts at y = 80 and is 2260 pixels high.
        int statusBarHeight = frame.top;
        Log.i("TAG", "" + statusBarHeight);

        Bitmap b = null;
        // If cropping throws, null is returned and the drawing cache is left built. savePic then
        // catches the failure, so no image is written.
        try {
            b = Bitmap.createBitmap(b1, 0, statusBarHeight, activity
                    .getWindowManager().getDefaultDisplay().getWidth(), activity.getWindowManager()
                    .getDefaultDisplay().getHeight()
                    - statusBarHeight);
            view.destroyDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }


    /**
     * 将ScrollView中的内容截图
     *
     * @param scrollView
     * @return
     */
    public static String shootScrollView(NestedScrollView scrollView) {
        String filePath = makeFileDir() + File.separator + System.currentTimeMillis() + ".png";

        int h = 0;
        Bitmap bitmap;
        // Summing child heights gives the full scrolled content height, not just the visible
        // viewport, so the whole content is drawn into an ARGB_8888 bitmap at four bytes per
        // pixel.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(),h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        savePic(bitmap, filePath);

        return filePath;
    }

    /**
     * savePic
     *
     * @param bitmap Bitmap  对象
     */
    private static void savePic(Bitmap bitmap, String path) {
        try (FileOutputStream fos = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the bitmap to the view's current width and height, so only its laid-out area is
     * captured. A view not yet laid out has zero size, and createBitmap then throws outside the
     * try block.
     */
    public static String getShotView(ViewGroup rootView) {
        String filePath = makeFileDir() + File.separator + System.currentTimeMillis() + ".png";
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(bitmap));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            Log.e("保存图片出错", e.toString());
            // An empty string tells callers the write failed.
            return "";
        }
        return filePath;
    }

}
