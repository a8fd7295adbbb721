// Stand-in for the motion-game SDK's IVipPayClickListener (SDK not served): the SDK asks the app to sell its VIP membership.
package com.tenmeter.smlibrary.listener;

import android.app.Activity;

public interface IVipPayClickListener {
    void startVipPay(Activity activity);
}
