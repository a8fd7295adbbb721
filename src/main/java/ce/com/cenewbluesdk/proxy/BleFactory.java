/*
 * Lazily creates one process-wide factory and, on the first request, one CEDevK6Proxy bound to the
 * saved context. The context must be set before getK6Proxy is called.
 */
package ce.com.cenewbluesdk.proxy;

import android.content.Context;

/**
 * SDK 入口：保存上下文并持有唯一的 CEDevK6Proxy。
 */
public class BleFactory {
    /** SDK 使用的上下文（CEBlueSharedPreference.getInstance 或 APP 设置） */
    public static Context context;

    private static volatile BleFactory instance;
    private CEDevK6Proxy k6Proxy;

    private BleFactory() {
    }

    public static BleFactory getInstance() {
        // Double-checked locking; because instance is volatile, the unlocked first check sees a
        // fully built object.
        if (instance == null) {
            synchronized (BleFactory.class) {
                if (instance == null) instance = new BleFactory();
            }
        }
        return instance;
    }

    public static BleFactory getInstance(Context ctx) {
        // Only the first non-null context is kept, and later calls leave it unchanged. The
        // application context is stored when the passed context provides one.
        if (ctx != null && context == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        return getInstance();
    }

    public synchronized CEDevK6Proxy getK6Proxy() {
        if (k6Proxy == null) {
            if (context == null) {
                // Without a context no proxy can be built, so this throws instead of returning
                // null.
                throw new IllegalStateException("BleFactory.context is not set");
            }
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            k6Proxy = new CEDevK6Proxy(app);
        }
        return k6Proxy;
    }
}
