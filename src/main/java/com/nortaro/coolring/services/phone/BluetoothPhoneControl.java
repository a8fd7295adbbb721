/*
 * Controls phone calls for commands sent from the ring device: process maps command 1 to answering
 * the ringing call, 2 to ending it and 3 to silencing the ringer. Answering goes through a
 * reflective TelecomManager call after permission checks. Ending tries the hidden ITelephony
 * endCall and a shell "service call phone 5" command on a background thread, then a second
 * reflective endCall, then TelecomHelper. All methods are static and hold no state.
 */
package com.nortaro.coolring.services.phone;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ce.com.cenewbluesdk.uitl.Lg;

import com.android.internal.telephony.ITelephony;
import com.blankj.utilcode.util.TelecomHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.coolring.MyApplication;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BluetoothPhoneControl {
    /**
     * Runs the shell hang-up and discards its boolean result; the executors in endCall and
     * endCallThroughTelephony call this on their own thread.
     */
    public static void disconnectCallQuietly() {
        BluetoothPhoneControl.disconnectCall();
    }

    // 允许通话
    public static void acceptRingingCall(Activity activity) {
        // 如果没有权限，则进行申请
        Context mContext = MyApplication.getInstance().getBaseContext();
        // Permission is checked against the application context but requested through the given
        // activity with request code 1. Each call requests at most one missing permission and
        // returns, so the answer only happens on a later call once both are granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 没有允许通话的权限，需要进行申请
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
            // 没有允许通话的权限，需要进行申请
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ANSWER_PHONE_CALLS}, 1);
            return;
        }
        // 有接听电话权限
        TelecomManager tm = (TelecomManager) MyApplication.getInstance().getSystemService(Context.TELECOM_SERVICE);
        try {
            // getDeclaredMethod looks only at methods declared by the runtime class itself; any
            // lookup or invoke failure is printed and the call stays unanswered.
            Method mAcceptRingingCall = tm.getClass().getDeclaredMethod("acceptRingingCall");
            mAcceptRingingCall.invoke(tm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 拒绝接通电话
    private static boolean disconnectCall() {
        // Reports true once the launched shell command has finished. The command's exit status is
        // not checked.
        boolean result = true;
        try {
            // Runtime.exec(String) splits this string on whitespace, the trailing newline
            // included, before starting the process.
            String keyCmd = "service call phone 5 \n";
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec(keyCmd);
            try {
                // waitFor blocks the calling thread until the shell exits, which is why callers
                // run this on a single-thread executor.
                process.waitFor();
            } finally {
                // destroy runs even if waitFor is interrupted, so the child process is ended
                // either way.
                process.destroy();
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    // 挂断电话
    public static void endCall(Context context) throws Exception {
        // Three attempts run in order: ITelephony.endCall with the shell fallback, then a
        // reflective endCall through getITelephony, then TelecomHelper.endCall when
        // ANSWER_PHONE_CALLS is granted.
        // Each stage catches and logs its own errors, so the later stages still run.
        boolean success = true;
        try {
            ITelephony telephonyService = getTelephonyService(context);
            if (telephonyService != null) {
                // The result is inverted. A true result from endCall sets success to false and
                // skips the shell fallback, while a false result, or no telephony service, leaves
                // success true and starts it; e.g. endCall returning false starts the shell
                // command.
                success = !(Boolean) telephonyService.getClass().getMethod("endCall").invoke(telephonyService);// endCall left the SDK's ITelephony (API 29), so it is called by name
            }
            if (success) {
                // A new single-thread executor is made per call; shutdown lets the queued hang-up
                // finish and then ends the thread, and endCall does not wait for it.
                ExecutorService exec = Executors.newSingleThreadExecutor();
                exec.execute(new Runnable() {
                    @Override
                    public void run() {
                        disconnectCallQuietly();
                    }
                });
                exec.shutdown();
            }
        } catch (Error ee) {
            Lg.e("endcall error=" + ee.getMessage());
        } catch (Exception ee) {
            Lg.e("endcall Exception=" + ee.getMessage());
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Returning here, or at the null check below, ends endCall before the TelecomHelper
            // stage.
            if(tm==null){
                return;
            }
            Class<? extends TelephonyManager> c = tm.getClass();
            Method mthEndCall = c.getDeclaredMethod("getITelephony");
            mthEndCall.setAccessible(true);
            Object obj = mthEndCall.invoke(tm);
            if(obj==null){
                return;
            }
            Class clz = obj.getClass();
            Method method = clz.getMethod("endCall");
            method.setAccessible(true);
            method.invoke(obj);
        }catch (Error ee) {
            Lg.e("endcall1 error=" + ee.getMessage());
        } catch (Exception ee) {
            Lg.e("endcall1 Exception=" + ee.getMessage());
        }
        // Reached after the reflective stage finishes or fails. The TelecomHelper attempt needs
        // ANSWER_PHONE_CALLS, and without it the method returns silently.
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
            // 没有允许通话的权限
            return;
        }
        Lg.e("权限正确 调用打电话方法");
        TelecomHelper.endCall(telecomManager);
    }

    public static boolean endCallThroughTelephony(Context context) {
        // Returns true on every path: true when ITelephony endCall reports success, otherwise the
        // shell hang-up is started in the background and true is reported without waiting for its
        // outcome.
        boolean closeSuccess = false;
        ITelephony telephonyService = getTelephonyService(context);
        try {
            if (telephonyService != null) {
                closeSuccess = (Boolean) telephonyService.getClass().getMethod("endCall").invoke(telephonyService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!closeSuccess) {
            ExecutorService exec = Executors.newSingleThreadExecutor();
            exec.execute(new Runnable() {
                @Override
                public void run() {
                    disconnectCallQuietly();
                }
            });
            exec.shutdown();
            closeSuccess = true;
        }
        return closeSuccess;
    }

    private static ITelephony getTelephonyService(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Method m;
        try {
            // A null TelephonyManager, a missing getITelephony method or a result that is not an
            // ITelephony all end in the catch and yield null, which callers treat as no telephony
            // service.
            m = Class.forName(tm.getClass().getName()).getDeclaredMethod(
                    "getITelephony");
            m.setAccessible(true);
            ITelephony telephonyService = (ITelephony) m.invoke(tm);

            return telephonyService;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 发送接听消息通话
    public static boolean process(Integer command) {
        // command is unboxed for each comparison, so a null Integer throws NullPointerException.
        // Values other than 1, 2 and 3 do nothing, and false is returned in every case.
        if (command == 2) {
            try {

                endCall(MyApplication.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (command == 3) {
            AudioManager mAudioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
            // Only switches the ringer to silent; the previous ringer mode is not saved.
            mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        }
        else if (command == 1) {
            try {
                // The activity comes from ActivityManager's tracked current activity;
                // acceptRingingCall needs it to request missing permissions.
                acceptRingingCall(ActivityManager.getAppManager().getCurrentActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;

    }
}
