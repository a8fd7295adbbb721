/*
 * Shows and removes full-screen progress and message dialogs through static methods, recording
 * each dialog it adds in one of two static lists. The showLoading overloads add spinner dialogs to
 * LOADERS, which stopLoading empties; the error, success, find-device, style and toast dialogs go
 * into TOASTERS, which stopToast empties when called directly or when the dismissDialog or
 * dismissDialog_5s timers fire. Both stop methods cancel every listed dialog, so one call clears
 * all dialogs of that kind, not just the newest. setColors stands apart and only rebuilds a
 * ProgressBar's layered drawable.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.LoadingView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class FitLoader {

    /**
     * stopLoading and stopToast walk every dialog added since their last run, cancel the ones
     * still showing, and then drop the walked entries from the list.
     */
    private static final ArrayList<AppCompatDialog> LOADERS = new ArrayList<>();
    /**
     * Holds the message-style dialogs; stopToast walks and clears it the same way stopLoading does
     * LOADERS.
     */
    private static final ArrayList<AppCompatDialog> TOASTERS =new ArrayList<>();

    /**
     * Shows a spinner dialog that the back key or an outside tap can cancel, and returns its
     * message TextView so the caller can set the text after showing; on any Exception or Error it
     * runs stopLoading and returns null.
     */
    public static TextView showLoading(Context _context) {
        AppCompatDialog loadingDialog = new AppCompatDialog(_context, R.style.loadingDialog);
        try {

            View loadingView = View.inflate(_context, R.layout.dialog_loading, null);
            TextView loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);

            ProgressBar m_loadingProgressBar = loadingView.findViewById(R.id.progressBar);
            m_loadingProgressBar.setIndeterminateTintList(ColorStateList.valueOf(_context.getResources().getColor(R.color.C25)));
            loadingDialog.setContentView(loadingView);

            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
            // The dialog is listed before show(), so if show() throws, the catch's stopLoading
            // still drops this entry from the list.
            LOADERS.add(loadingDialog);
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }


            return loadingText;
        } catch (Exception ex) {
            ex.printStackTrace();
            // This cancels every showing dialog in LOADERS, including ones opened by earlier
            // calls, not only the one that failed.
            stopLoading(_context);
        } catch (Error er) {
            er.printStackTrace();
            stopLoading(_context);
        }
        return null;
    }

    public static TextView showLoading(Context _context, boolean canCanceled) {
        AppCompatDialog loadingDialog = new AppCompatDialog(_context, R.style.loadingDialog);
        try {

            View loadingView = View.inflate(_context, R.layout.dialog_loading, null);
            TextView loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);

            ProgressBar m_loadingProgressBar = loadingView.findViewById(R.id.progressBar);
            m_loadingProgressBar.setIndeterminateTintList(ColorStateList.valueOf(_context.getResources().getColor(R.color.C25)));

            loadingDialog.setContentView(loadingView);

            loadingDialog.setCanceledOnTouchOutside(true);
            // setCancelable runs after setCanceledOnTouchOutside(true), so with canCanceled false
            // neither the back key nor an outside tap cancels the dialog.
            loadingDialog.setCancelable(canCanceled);
            LOADERS.add(loadingDialog);
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }

            return loadingText;
        } catch (Exception ex) {
            ex.printStackTrace();
            stopLoading(_context);
        } catch (Error er) {
            er.printStackTrace();
            stopLoading(_context);
        }
        return null;
    }

    /**
     * Returns the dialog itself rather than its TextView, so the caller can dismiss this one
     * dialog; msg is set before it is shown.
     */
    public static AppCompatDialog showLoading(Context _context, boolean canCanceled, String msg) {
        AppCompatDialog loadingDialog = new AppCompatDialog(_context, R.style.loadingDialog);

        try {

            View loadingView = View.inflate(_context, R.layout.dialog_loading, null);
            TextView loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);
            loadingText.setText(msg);

            ProgressBar m_loadingProgressBar = loadingView.findViewById(R.id.progressBar);
            m_loadingProgressBar.setIndeterminateTintList(ColorStateList.valueOf(_context.getResources().getColor(R.color.C25)));

            loadingDialog.setContentView(loadingView);

            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(canCanceled);

            LOADERS.add(loadingDialog);

            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }

            return loadingDialog;
        } catch (Exception ex) {
            ex.printStackTrace();
            stopLoading(_context);
        } catch (Error er) {
            er.printStackTrace();
            stopLoading(_context);
        }

        return null;
    }
    /**
     * Unlike the other overloads, outside taps never cancel this dialog. The listener runs
     * whenever the dialog is cancelled, including from stopLoading, because that calls cancel()
     * rather than dismiss().
     */
    public static AppCompatDialog showLoading(Context _context, boolean canCanceled, String msg, DialogInterface.OnCancelListener listener) {
        AppCompatDialog loadingDialog = new AppCompatDialog(_context, R.style.loadingDialog);

        try {

            View loadingView = View.inflate(_context, R.layout.dialog_loading, null);
            TextView loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);
            loadingText.setText(msg);

            ProgressBar m_loadingProgressBar = loadingView.findViewById(R.id.progressBar);
            m_loadingProgressBar.setIndeterminateTintList(ColorStateList.valueOf(_context.getResources().getColor(R.color.C25)));

            loadingDialog.setContentView(loadingView);

            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(canCanceled);

            if (listener != null) {
                loadingDialog.setOnCancelListener(listener);
            }

            LOADERS.add(loadingDialog);

            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }

            return loadingDialog;
        } catch (Exception ex) {
            ex.printStackTrace();
            stopLoading(_context);
        } catch (Error er) {
            er.printStackTrace();
            stopLoading(_context);
        }

        return null;
    }


    /**
     * Schedules stopToast 2000 ms later on a new Timer. It clears every dialog in TOASTERS at that
     * moment, so a toast shown at 0 s and another at 1.5 s both close at 2 s.
     */
    public static void dismissDialog(final Context mContext){
        new Timer().schedule(new TimerTask() {
            public void run() {
               stopToast(mContext);
            }
        }, 2000);

    }

    /**
     * Same as dismissDialog but with a 5000 ms delay; showStyleFindDevice uses it.
     */
    public static void dismissDialog_5s(final Context mContext){
        new Timer().schedule(new TimerTask() {

            public void run() {
                stopToast(mContext);
            }
        }, 5000);

    }


    /**
     * ClipDrawable levels run from 0 to 10000. Level 10000 on the background draws it at full
     * width. ProgressBar sets the other layers' levels from progress, so 30 of max 100 gives level
     * 3000, which is 30% width. Secondary and primary progress share the fore colour.
     */
    public static void setColors(ProgressBar bar, int back, int fore) {
        Drawable bgDrawable = new ClipDrawable(new ColorDrawable(back), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        bgDrawable.setLevel(10000);

        Drawable progressDrawable = new ClipDrawable(new ColorDrawable(fore), Gravity.LEFT, ClipDrawable.HORIZONTAL);

        // The middle layer is a separate ClipDrawable in the fore colour so secondary progress
        // gets its own clip level apart from primary progress.
        Drawable[] allDarwables = {bgDrawable, new ClipDrawable(new ColorDrawable(fore), Gravity.LEFT, ClipDrawable.HORIZONTAL), progressDrawable};

        LayerDrawable progressBar = new LayerDrawable(allDarwables);

        // ProgressBar looks its layers up by these ids to set their clip levels, so the order of
        // the three setId calls must match the array.
        progressBar.setId(0, android.R.id.background);
        progressBar.setId(1, android.R.id.secondaryProgress);
        progressBar.setId(2, android.R.id.progress);

        bar.setProgressDrawable(progressBar);

    }

    /**
     * Shows a dialog from the error layout, keeps the layout's own text when msg is null or empty,
     * and when isDismiss is true closes all of TOASTERS 2 s later.
     */
    public static void showErrorLoading(Context _context, String msg, boolean isDismiss) {
        final AppCompatDialog loadingDialog = new AppCompatDialog(_context);
        try {
            // Window background colour 0 is fully transparent, so only the inflated layout is
            // visible as the dialog.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            View loadingView = View.inflate(_context, R.layout.dialog_error_style_loading, null);
            TextView loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);

            if (!TextUtils.isEmpty(msg)) {
                loadingText.setText(msg);
            }

            loadingDialog.setContentView(loadingView);

            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
            TOASTERS.add(loadingDialog);
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
            if (isDismiss) {
                dismissDialog(_context);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            // A failure here cancels the dialogs in LOADERS, not those in TOASTERS.
            stopLoading(_context);
        }
    }

    /**
     * Same flow as showErrorLoading, using the password-reset success layout.
     */
    public static void showPwdResetSuccLoading(Context _context, String msg, boolean isDismiss) {
        final AppCompatDialog loadingDialog = new AppCompatDialog(_context);
        try {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            View loadingView = View.inflate(_context, R.layout.dialog_pwd_reset_succ_style_loading, null);
            TextView loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);

            if (!TextUtils.isEmpty(msg)) {
                loadingText.setText(msg);
            }

            loadingDialog.setContentView(loadingView);

            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
            TOASTERS.add(loadingDialog);
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
            if (isDismiss) {
                dismissDialog(_context);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            stopLoading(_context);
        }
    }

    /**
     * Shows the find-device layout with no text; neither the back key nor an outside tap closes
     * it, so only the 5 s timer or another stopToast removes it.
     */
    public static void showStyleFindDevice(Context _context) {
        final AppCompatDialog loadingDialog = new AppCompatDialog(_context);
        try {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            View loadingView = View.inflate(_context, R.layout.dialog_find_device, null);

            loadingDialog.setContentView(loadingView);

            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
            TOASTERS.add(loadingDialog);
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
            dismissDialog_5s(_context);


        } catch (Exception ex) {
            ex.printStackTrace();
            stopLoading(_context);
        }
    }

    /**
     * Starts the layout's LoadingView animation before the dialog is shown; msg and isDismiss work
     * as in showErrorLoading.
     */
    public static void showStyleLoading(Context _context, String msg, boolean isDismiss) {
        final AppCompatDialog loadingDialog = new AppCompatDialog(_context);
        try {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            View loadingView = View.inflate(_context, R.layout.dialog_new_style_loading, null);
            TextView loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);

            if (!TextUtils.isEmpty(msg)) {
                loadingText.setText(msg);
            }

            LoadingView loadingAnimation = loadingView.findViewById(R.id.loadingView);
            loadingAnimation.start();

            loadingDialog.setContentView(loadingView);

            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
            TOASTERS.add(loadingDialog);
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
            if (isDismiss) {
                dismissDialog(_context);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            stopLoading(_context);
        }
    }

    public static void showToast(Context _context, String msg){
        final AppCompatDialog loadingDialog = new AppCompatDialog(_context);
        try {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            View loadingView = View.inflate(_context, R.layout.dialog_toast, null);
            TextView loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);

            // msg is set without an empty check, so a null msg leaves the toast blank.
            loadingText.setText(msg);


            loadingDialog.setContentView(loadingView);

            loadingDialog.setCanceledOnTouchOutside(true);
            // setCancelable(false) after setCanceledOnTouchOutside(true) blocks both the back key
            // and outside taps, so only a stopToast call closes this toast.
            loadingDialog.setCancelable(false);
            TOASTERS.add(loadingDialog);
            if(!loadingDialog.isShowing()){
                // The 2 s timer is scheduled before show(), so it still runs if show() throws.
                dismissDialog(_context);
                loadingDialog.show();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            stopLoading(_context);
        }
    }


    /**
     * Cancels and removes every showing dialog in LOADERS; it does nothing when _context is null,
     * as the dialogs are reached through the list, not the context.
     */
    public static void stopLoading(Context _context) {
        if (_context != null) {
            try {
                // The size is read once, so only the walked entries are dropped afterwards.
                int size = LOADERS.size();
                for (int i = 0; i < size; i++) {
                    AppCompatDialog dlg = LOADERS.get(i);
                    if (dlg != null && dlg.isShowing()) {
                        // cancel() is used instead of dismiss() so each dialog's OnCancelListener,
                        // such as the one from the four-argument showLoading, still fires.
                        dlg.cancel();
                    }
                }
                // Example: with 3 entries, if a cancel listener adds a fourth loader during the
                // walk, size is still 3 and the new entry survives the clear.
                LOADERS.subList(0, size).clear();
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (Error er) {
                er.printStackTrace();
            }
        }
    }

    /**
     * Mirror of stopLoading for TOASTERS; the dismissDialog timers call it.
     */
    public static void stopToast(Context _context) {
        if (_context != null) {
            try {
                int size = TOASTERS.size();
                for (int i = 0; i < size; i++) {
                    AppCompatDialog dlg = TOASTERS.get(i);
                    if (dlg != null && dlg.isShowing()) {
                        dlg.cancel();
                    }
                }
                TOASTERS.subList(0, size).clear();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
