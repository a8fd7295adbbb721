/*
 * Singleton that reads and writes the user id and device address straight through the static
 * accessors of CEBlueSharedPreference and keeps no copies of its own. Values read here therefore
 * reflect any writes made elsewhere through the same preferences.
 */
package ce.com.cenewbluesdk.proxy.sdkhelper;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

/**
 * SDK 保存的用户与设备标识（写入 CEBlueSharedPreference）。
 */
public class Persistent {
    private static final Persistent INSTANCE = new Persistent();

    public static Persistent getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return CEBlueSharedPreference.getUserId();
    }

    public void setUserId(String userId) {
        CEBlueSharedPreference.setUserId(userId);
    }

    public String getBlueAddress() {
        return CEBlueSharedPreference.getDevAddress();
    }

    public void setBlueAddress(String address) {
        CEBlueSharedPreference.setDevAddress(address);
    }
}
