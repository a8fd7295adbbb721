/*
 * Listens for the phone's call-state changes and forwards them to a connected Bluetooth device
 * through the BleFactory K6 proxy. The constructor registers the listener with TelephonyManager,
 * so callbacks arrive as soon as an instance exists. Each callback first checks the stored
 * push-phone setting. It then sends a ringing notice, an answered signal or an idle signal, using
 * lastState and isIncoming to tell an answered incoming call apart from an outgoing one. The class
 * also holds a contact-name lookup and a call-answer helper that simulates a headset hook key
 * press.
 */
package com.nortaro.coolring.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import java.io.IOException;

/**
 * 类描述：来电监听
 */
public class MyPhoneStateListener extends PhoneStateListener {
    private static final String MANUFACTURER_HTC = "HTC";
    private AudioManager audioManager;
    /**
     * State from the previous processed callback; it starts idle and is not updated when the
     * setting check returns early.
     */
    private int lastState = TelephonyManager.CALL_STATE_IDLE;      //上一次状态
    /**
     * Set on ringing and cleared on idle, so an off-hook callback can tell whether a ring came
     * first.
     */
    private  boolean isIncoming=false;//接听状态判断
    private Context context;
    /**
     * Raw number from the latest ringing callback, stored before the blank check, so it may be
     * null or blank.
     */
    public static String phoneNumber;
    private int phoneOn;

    /**
     * Registration happens inside the constructor, so the context must already supply telephony
     * and audio services.
     */
    public MyPhoneStateListener(Context context) {
        this.context = context;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
        Logger.e(Lg.getClassName(this), "电话监听开启");
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Sends an ordered headset-plug broadcast only to dynamically registered receivers, with state
     * 1 for connected or 0 otherwise; any send error is swallowed.
     */
    private void broadcastHeadsetConnected(boolean connected) {
        Intent i = new Intent(Intent.ACTION_HEADSET_PLUG);
        i.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        i.putExtra("state", connected ? 1 : 0);
        i.putExtra("name", "mysms");
        try {
            context.sendOrderedBroadcast(i, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Resolves a name in three steps: the PhoneLookup display name, then a name row from the
     * contact's data table, then the given number itself. Without READ_CONTACTS, or on any
     * exception, it returns the number unchanged.
     */
    private String readContactWithPhoneLookup(String phoneNumber, Context context) {
        try {
            if (context.checkCallingOrSelfPermission("android.permission.READ_CONTACTS")
                    == PackageManager.PERMISSION_GRANTED) {
                Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
                String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME,};

                Cursor cur = null;
                try {
                    cur = context.getContentResolver().query(lookupUri, mPhoneNumberProjection, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long tPhoneId = 0;
                String tPhoneName = "";
                String dataName = "";
                String dataPhone = "";
                // With several matches, the id and name of the last row win.
                while (cur != null && cur.moveToNext()) {
                    try {
                        tPhoneId = cur.getLong(0);
                        tPhoneName = cur.getString(1);
                    } catch (Exception e) {
                        Log.e("qob", "cursor.getString Exception " + e);
                    }
                }
                if (tPhoneName != null && tPhoneName.length() > 0) {
                    if (cur != null) {
                        cur.close();
                    }
                    return tPhoneName;
                }

                // Fallback path: the display name was empty but an id was found, so the contact's
                // data rows are scanned and the last phone and name rows are kept.
                if (tPhoneId != 0) {
                    Log.e("qob", "tPhoneId " + tPhoneId + " tPhoneName " + tPhoneName);
                    String url = "content://com.android.contacts/contacts/" + tPhoneId + "/data";

                    Uri puri = Uri.parse(url);
                    Cursor dataCursor = null;
                    try {
                        dataCursor = context.getContentResolver().query(puri, null, null, null, null);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    while (dataCursor != null && dataCursor.moveToNext()) {
                        String type = dataCursor.getString(dataCursor.getColumnIndex("mimetype"));//取得data表中的返回类型
                        if (type.equals("vnd.android.cursor.item/phone_v2")) {
                            dataPhone = dataCursor.getString(dataCursor.getColumnIndex("data1"));
                        } else if (type.equals("vnd.android.cursor.item/name")) {
                            dataName = dataCursor.getString(dataCursor.getColumnIndex("data1"));
                        }
                        Log.e("qob", "type: " + type + " aa " + dataName + " bb " + dataPhone);
                    }
                    if (cur != null) {
                        cur.close();
                    }
                    if (dataCursor != null) {
                        dataCursor.close();
                    }

                    if (dataName != null && dataName.length() > 0) {
                        return dataName;
                    }
                } else if (cur != null) {
                    cur.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneNumber;
    }

    /**
     * Answers by injecting the headset-hook key through the shell input command. If exec throws
     * IOException, it sends ordered down and up media-button broadcasts guarded by
     * CALL_PRIVILEGED. On HTC devices without a wired headset, a headset-plug broadcast is sent
     * before and after the attempt.
     */
    public void acceptCall_4_1() {
        boolean needHeadset = MANUFACTURER_HTC.equalsIgnoreCase(Build.MANUFACTURER) && !audioManager.isWiredHeadsetOn();
        if (needHeadset)
            broadcastHeadsetConnected(false);
        try {
            Runtime.getRuntime().exec("input keyevent " + Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK));
        } catch (IOException e) {
            Intent buttonDown = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                    Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
            Intent buttonUp = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                    Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
            context.sendOrderedBroadcast(buttonDown, "android.permission.CALL_PRIVILEGED");
            context.sendOrderedBroadcast(buttonUp, "android.permission.CALL_PRIVILEGED");
        } finally {
            if (needHeadset)
                broadcastHeadsetConnected(false);
        }
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // The setting is read on every callback, so a change takes effect without re-registering;
        // 0 skips all handling.
        phoneOn = CEBlueSharedPreference.getAppDevicePushPhone();
        if (phoneOn == 0) {
            Logger.e(Lg.getClassName(this), "电话通知开关关闭，不推送");
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE://挂断
                // The idle signal is sent on every idle callback, whatever the previous state was.
                BleFactory.getInstance(context).getK6Proxy().getSendHelper().sendCall(2);
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    Logger.d(Lg.getClassName(this), "来电未接/对方挂断");
                } else if (lastState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    Logger.d(Lg.getClassName(this), "通话挂断");
                }
                isIncoming = false;
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK://接听
                // The answered signal is sent only for a ringing-to-off-hook change after a ring.
                // For example, ringing then off-hook calls sendCall(1), while idle then off-hook
                // only logs.
                if (lastState == TelephonyManager.CALL_STATE_RINGING && isIncoming) {
                    Logger.d(Lg.getClassName(this), "已接听来电");
                    BleFactory.getInstance(context).getK6Proxy().getSendHelper().sendCall(1);
                } else {
                    Logger.d(Lg.getClassName(this), "拨出电话/通话中");
                }

                break;
            case TelephonyManager.CALL_STATE_RINGING:
                Logger.d(Lg.getClassName(this), "手机铃响");
                phoneNumber=incomingNumber;
                isIncoming = true;
                // A null, empty or whitespace-only number is replaced with a fixed digit string so
                // the notice always carries text; phoneNumber keeps the raw value.
                if (TextUtils.isEmpty(incomingNumber)|| TextUtils.isEmpty(incomingNumber.trim())){
                    Logger.e("MyPhoneStateListener","电话号码为空");
                    incomingNumber = "00000000000";
                }
                String tempPhoneName = incomingNumber;
                // The notice is sent only while the connection is OK, but the ringing state is
                // still recorded for the later off-hook check.
                if (BleFactory.getInstance(context).getK6Proxy().isConnectOK()) {
                    BleFactory.getInstance(context).getK6Proxy().getSendHelper().sendMessage_notice(TimeUtil.now(), "contact", tempPhoneName, (byte) 1);
                }
                break;
        }
        lastState = state;
    }
}
