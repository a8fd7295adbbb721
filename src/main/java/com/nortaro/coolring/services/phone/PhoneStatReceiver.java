/*
 * Listens for call-state and outgoing-call broadcasts and forwards incoming-call details to the
 * paired Bluetooth device through the SDK helpers. onReceive first checks a stored push switch.
 * When a call rings, it records the number, sets incomingFlag and resolves a display name with
 * readContactWithPhoneLookup. It then either sends the call at once or, when the link is down,
 * stores a notice on the K6 proxy and asks for a reconnect. Later OFFHOOK and IDLE broadcasts use
 * incomingFlag to send the codes 1 and 2, and IDLE also clears the stored notice.
 */
package com.nortaro.coolring.services.phone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_MessageNoticeStruct;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.uitl.BaseBroadcastReceiver;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.nortaro.coolring.bluetooth.K6BlueTools;

import java.util.ArrayList;
import java.util.HashMap;

public class PhoneStatReceiver extends BaseBroadcastReceiver {
    /**
     * True only between a RINGING broadcast and the next IDLE or outgoing-call broadcast handled
     * by this receiver instance; OFFHOOK reads it but never clears it.
     */
    private boolean incomingFlag = false;
    /**
     * Last number seen, taken from the outgoing-call extra or the ringing extra; a blank ringing
     * number is stored as "".
     */
    private String phoneNumber;

    /**
     * Runs one data query per raw contact, so cost grows with the size of the address book. A
     * match needs the stored number, with spaces removed, to equal phoneNumber exactly; dashes and
     * country prefixes are not normalised. Returns "" when nothing matches.
     */
    private String readContact(String phoneNumber, Context mContext) {
        String name = "";
        String number = "";
        //查询联系人的Uri值
        Uri URI_PHONE = Uri.parse("content://com.android.contacts/raw_contacts");
        // 查询Phone表的Uri值
        Uri URI_PHONE_NUMBERS = Uri.parse("content://com.android.contacts/data");
        // Holds one map per raw contact that returned a data cursor. Because put overwrites, each
        // map keeps only the last phone row and the last name row seen for that contact.
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        // 从raw_contact表中返回联系人id
        Cursor cursor = mContext.getContentResolver()
                .query(URI_PHONE, new String[]{ContactsContract.RawContacts.CONTACT_ID},
                        null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                // 根据联系人id，从data表中返回对应联系人的电话和名字
                Cursor dataCursor = mContext.getContentResolver().query(URI_PHONE_NUMBERS,
                        new String[]{"data1", ContactsContract.Data.MIMETYPE}, "contact_id=?",
                        new String[]{id}, null);
                if (dataCursor != null) {
                    HashMap<String, String> mHashMap = new HashMap<String, String>();
                    while (dataCursor.moveToNext()) {
                        String value = dataCursor.getString(0);
                        String mimetype = dataCursor.getString(1);
                        if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                                .equals(mimetype)) {
                            //手机
                            mHashMap.put("phone", value);
                        } else if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                                .equals(mimetype)) {
                            //联系人
                            mHashMap.put("name", value);
                        }
                    }
                    list.add(mHashMap);
                    dataCursor.close();
                }
            }
            cursor.close();
        }
        for (int i = 0; i < list.size(); i++) {
            // Runs once per map entry (0 to 2 times) and repeats the same comparison each time, so
            // a contact with an empty map is skipped entirely.
            for (int j = 0; j < list.get(i).size(); j++) {
                number = list.get(i).get("phone");
                name = list.get(i).get("name");
                Log.e("phone_number", "- phone -" + number);
                Log.e("phone_name", "- name -" + name);
                // Contacts that lack either a name or a phone row can never match.
                if (name != null && number != null) {
                    if (phoneNumber != null) {
                        // Only spaces are removed, so a stored "555 0100" matches "5550100", but
                        // "555-0100" does not.
                        if (number.replace(" ", "").equals(phoneNumber))
                            return name;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Walks every raw contact through its per-contact data URI and keeps the last phone row and
     * name row of each. It returns the name of the first contact whose cleaned phone equals
     * tempPhone, or "" when none matches.
     */
    private String readContactNew(String tempPhone, Context mContext) {
        ContentResolver contentResolver = mContext.getContentResolver();
        Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");

        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        while (cursor.moveToNext()) {
            int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.RawContacts._ID));
            Uri dataUri = Uri.parse("content://com.android.contacts/raw_contacts/" + contactId + "/data");
            Cursor dataCursor = contentResolver.query(dataUri, null, null, null, null);
            String phone = "";
            String name = "";
            while (dataCursor.moveToNext()) {
                String type = dataCursor.getString(dataCursor.getColumnIndex("mimetype"));
                if (type.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
                    phone = dataCursor.getString(dataCursor.getColumnIndex("data1"));
                } else if (type.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {
                    name = dataCursor.getString(dataCursor.getColumnIndex("data1"));
                }
            }
            // Dashes and spaces are removed before comparing, so "555-0100" matches "5550100". A
            // contact with no phone row keeps phone as "", so an empty tempPhone matches the first
            // such contact.
            if (phone.replace("-", "").replace(" ", "").trim().equals(tempPhone)) {
                cursor.close();
                return name;
            }
        }
        cursor.close();
        return "";
    }

    /**
     * Returns a display name for phoneNumber, or phoneNumber itself when the permission is
     * missing, no lookup row is read or no name is found. It first asks the platform PhoneLookup
     * filter URI, which applies the provider's own number matching. If that gives an id but an
     * empty name, it reads that contact's data rows. The Range suppression covers getColumnIndex
     * calls that could return -1.
     */
    @SuppressLint("Range")
    private String readContactWithPhoneLookup(String phoneNumber, Context mContext) {
        // Without READ_CONTACTS no query runs and the raw number is returned unchanged.
        int permissionCheck = mContext.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            ContentResolver resolver = mContext.getContentResolver(); // 获得ContentResolver
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber));
            String[] projection = new String[]{
                    ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.DISPLAY_NAME
            };
            Cursor cursor = null;
            // A failing query leaves cursor null, so the loop below is skipped, tPhoneId stays 0
            // and the number is returned.
            try {
                cursor = resolver.query(uri, projection, null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long tPhoneId = 0;
            String tPhoneName = "";
            // cursor 是查询返回的结果集
            while (cursor != null && cursor.moveToNext()) {
                try {
                    tPhoneId = cursor.getLong(0);
                    tPhoneName = cursor.getString(1);
                } catch (Exception e) {
                    Log.e("qob", "cursor.getString Exception " + e);
                }
            }

            if (tPhoneName != null && tPhoneName.length() > 0) {
                if (cursor != null) {
                    cursor.close();
                }
                return tPhoneName;
            }


            // 0 means no row was read, or reading the id failed, so there is no contact to fall
            // back on.
            if (tPhoneId == 0) {
                if (cursor != null) {
                    cursor.close();
                }
                return phoneNumber;
            }
            Log.e("qob", "tPhoneId " + tPhoneId + " tPhoneName " + tPhoneName);
            // dataCursor 是该联系人data表的结果集
            String dataName = "";
            String dataPhone = "";
            // The _ID from PhoneLookup is used as the contact id in the contacts data path.
            Uri dataUri = Uri.parse("content://com.android.contacts/contacts/" + tPhoneId + "/data");
            Cursor dataCursor = null;
            try {
                dataCursor = resolver.query(dataUri, null, null, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The last structured-name row wins; dataPhone is only logged.
            while (dataCursor != null && dataCursor.moveToNext()) {
                String type = dataCursor.getString(dataCursor.getColumnIndex("mimetype"));
                if (type.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
                    dataPhone = dataCursor.getString(dataCursor.getColumnIndex("data1"));
                } else if (type.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {
                    dataName = dataCursor.getString(dataCursor.getColumnIndex("data1"));
                }
                Log.e("qob", "type: " + type + " aa " + dataName + " bb " + dataPhone);
            }
            if (cursor != null) {
                cursor.close();
            }
            if (dataCursor != null) {
                dataCursor.close();
            }
            // An empty name here falls through to the final return of phoneNumber.
            if (dataName != null && dataName.length() > 0) {
                return dataName;
            }
        }

        return phoneNumber;
    }

    @Override
    public IntentFilter createIntentFilter() {
        // These two actions are the only ones onReceive acts on; any other action passes the push
        // check and then does nothing.
        IntentFilter filter = new IntentFilter();
        // 接听或拨打回调的回到广播：android.intent.action.PHONE_STATE
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // 打出电话的回调广播：android.intent.action.NEW_OUTGOING_CALL
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When the stored switch is 0, nothing is forwarded, but reConnectWithNtf is still
        // requested on every broadcast.
        int appDevicePushPhone = CEBlueSharedPreference.getAppDevicePushPhone();
        if (appDevicePushPhone == 0) {
            Log.e("qob", "电话通知开关开闭，不推送");
            BleFactory.getInstance().getK6Proxy().reConnectWithNtf();
            return;
        }
        String action = intent.getAction();
        Log.e("phone", "PhoneStatReceiver onReceive: action = " + action);
        // Saving the dialled number and clearing incomingFlag means the OFFHOOK and IDLE
        // broadcasts of an outgoing call send nothing to the device.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) { // 拨打出电话
            // 获取拨打的电话号码全称
            phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Log.e("电话.去电", phoneNumber);
            incomingFlag = false;
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) { // 接听 BroadcastReceiver

            // 如果是来电 这是电话的监听状态，来电去电都会监听
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The state comes from TelephonyManager at the moment of handling, not from the
            // intent's state extra.
            int callState = tm.getCallState();
            Log.e("phone", "tm.getCallState() = " + callState);
            switch (callState) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e("phone", "PhoneStatReceiver onReceive: CALL_STATE_IDLE  ");
                    // An IDLE that follows a ringing call sends 2, whether the call was answered
                    // or missed.
                    if (incomingFlag) {
                        //来电后挂断，发个静止状态过去
                        BluetoothHelper.getInstance().getSendBlueData().sendCall(2);
                    }
                    incomingFlag = false;
                    // Drops any notice stored by the not-connected ringing branch below.
                    BleFactory.getInstance().getK6Proxy().setMsg(null);
                    Log.e("phone", "phoneNumber:" + phoneNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.e("phone", "PhoneStatReceiver onReceive: CALL_STATE_OFFHOOK  ");
                    // Only calls that rang first send 1 here; outgoing calls reach OFFHOOK with
                    // the flag false.
                    if (incomingFlag) {
                        //判断第一次进入为来电响铃
                        Log.e("phone", "CALL_STATE_OFFHOOK");
                        BluetoothHelper.getInstance().getSendBlueData().sendCall(1);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING://来电
                    Log.e("phone", "CALL_STATE_RINGING    来电");
                    phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    incomingFlag = true;
                    // 如果得到的调入电话号码为null或者是空串 置为空串
                    if (phoneNumber == null || phoneNumber.trim().equals("")) {
                        Log.e("phone", "incoming_number is  null      或者是空串 返回了 不会发送");
                        phoneNumber = "";
                    }
                    // When nothing matches, the lookup returns its input, so an empty number
                    // yields "" and is shown as "Unknown".
                    String contactName = readContactWithPhoneLookup(phoneNumber, context);
                    if (TextUtils.isEmpty(contactName)) {
                        contactName = "Unknown";
                    }
                    // When connected, the name and number go out at once. Otherwise a notice
                    // carrying the current time and only the contact name is stored on the proxy
                    // before a reconnect is requested.
                    if (K6BlueTools.isConnectOk()) {
                        BluetoothHelper.getInstance().getSendBlueData()
                                .sendIncomingCall(contactName, phoneNumber);
                        Log.e("phone", "联系人: " + contactName + "|电话号码:" + phoneNumber + "开始发送消息");
                    } else {
                        Lg.e("liu", "监听电话消息 蓝牙没有连接  不发送");
                        K6_MessageNoticeStruct msg = new K6_MessageNoticeStruct(TimeUtil.now(), (byte) 1);
                        msg.setSendContext(contactName, (byte) 2, "");
                        BleFactory.getInstance().getK6Proxy().setMsg(msg);
                        BleFactory.getInstance().getK6Proxy().reConnectWithNtf();
                    }
                    Log.e("phone", "发送了来电信息");
                    break;
                default:
                    Log.e("phone", "onReceive: " + callState);
            }
        }
    }
}
