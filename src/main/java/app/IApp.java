package app;

import android.content.Context;

/**
 * 管理所有Application的接口
 */

public interface IApp {

    /**
     * 返回全局的Context实例
     *
     * @return application context
     */
    Context getAppContext();

}
