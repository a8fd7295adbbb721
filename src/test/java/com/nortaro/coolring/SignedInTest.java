package com.nortaro.coolring;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;

import org.robolectric.shadows.ShadowDialog;

import com.nortaro.commonlib.dialog.SelectDoubleDialog;

import static org.junit.Assert.assertNotNull;

/** A guest signed in through the welcome screen, on the main screen; the tab pages are reached by their tabs. */
public abstract class SignedInTest extends AppTest {
    protected MainActivity main;

    protected MainActivity signIn() {
        Activity welcome = launch(WelcomeActivity.class);
        click(welcome, R.id.cb_agree);
        click(welcome, R.id.bt_skip);
        Activity info = next(welcome);
        click(info, R.id.bt_complete);
        return main = (MainActivity) next(info);
    }

    /** Selects tab `index` and returns its page of type `type`. */
    protected <F extends Fragment> F tab(int index, Class<F> type) {
        if (main == null) signIn();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(index).select();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Picks left:right (indexes) on the double wheel dialog showing now and presses its sure button. */
    protected void pick(int left, int right) {
        SelectDoubleDialog d = (SelectDoubleDialog) ShadowDialog.getLatestDialog();
        assertNotNull(d);
        d.getSelectViewLeft().setPickedIndexRelativeToRaw(left);
        d.getSelectViewRight().setPickedIndexRelativeToRaw(right);
        d.findViewById(R.id.tv_sure).performClick();
        idle();
    }
}
