/*
 * Lets a receiver register and unregister itself with the filter its subclass supplies, keeping
 * one flag per instance so a repeated register or unregister does nothing. register must come
 * before unregister, and the flag tracks the receiver itself, not which Context it was registered
 * with.
 */
package ce.com.cenewbluesdk.uitl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 自带 IntentFilter 的广播接收器：子类给出 createIntentFilter，register/unregister 负责注册。
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    /**
     * Set only after registerReceiver returns. It blocks a second registration and skips
     * unregistering a receiver that was never registered.
     */
    private boolean registered;

    public abstract IntentFilter createIntentFilter();

    public void register(Context context) {
        if (registered || context == null) return;
        // On API 33 and later the receiver is registered with RECEIVER_EXPORTED, the form that
        // takes an export flag. Older levels use the overload without that parameter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, createIntentFilter(), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, createIntentFilter());
        }
        registered = true;
    }

    public void unregister(Context context) {
        if (!registered || context == null) return;
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            Lg.e("unregister receiver: " + e.getMessage());
        }
        // Cleared even when the platform rejected the unregister, so a later register call works
        // again.
        registered = false;
    }
}
