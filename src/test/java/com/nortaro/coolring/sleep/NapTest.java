/*
 * Drives the nap screens. The coach's empty view opens the add screen, where each time view is
 * tapped and then set with `pick(hour, minute)`. Confirming saves the nap to the test server's
 * store. The tests read each nap back as a `long[]` holding its start and end in milliseconds, and
 * they take the newest as the last element. Editing and deleting go through the coach's list,
 * which loads asynchronously, so each read of the list is preceded by an idle.
 */
package com.nortaro.coolring.sleep;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.coolring.R;
import com.nortaro.coolring.SignedInTest;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.AddSnoozeActivity;
import com.nortaro.coolring.mvp.view.activity.EditSnoozeActivity;
import com.nortaro.coolring.mvp.view.fragment.SleepCoachFragment;
import com.nortaro.coolring.mvp.view.fragment.SleepManagerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sleep coach lists the day's naps; a nap is added on the server, refused when it ends before it starts, edited and deleted. */
public class NapTest extends SignedInTest {

    private Activity addSnooze() {
        SleepManagerFragment sleep = tab(1, SleepManagerFragment.class);
        sleep.getView().findViewById(R.id.tv_sleeping_coach).performClick();
        // The add button lives in the coach's empty view, so this helper expects no naps to be
        // listed yet.
        View empty = tab(1, SleepCoachFragment.class).getView().findViewById(R.id.add_snooze_empty_view);
        empty.findViewById(R.id.add_snooze_view).performClick();
        idle();
        Activity add = next(main);
        assertEquals(AddSnoozeActivity.class, add.getClass());
        return add;
    }

    @Test
    public void napAddedShowsInCoach() {
        Activity add = addSnooze();
        click(add, R.id.start_time_view);
        pick(13, 0);
        click(add, R.id.end_time_view);
        // 13:00 to 13:40, so the stored span should be 40 × 60 000 = 2 400 000 ms.
        pick(13, 40);
        click(add, R.id.bt_sure);
        assertTrue(add.isFinishing());
        List<long[]> naps = AppServer.store().naps();
        // The nap just added is taken to be the last element.
        long[] nap = naps.get(naps.size() - 1);
        assertEquals(40 * 60_000L, nap[1] - nap[0]);
        RecyclerView list = tab(1, SleepCoachFragment.class).getView().findViewById(R.id.rv_nap_sleep);
        // The coach list fills asynchronously, so it is read only after this wait.
        idle(1000);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void napEndingBeforeItsStartIsRefused() {
        Activity add = addSnooze();
        // Counted beforehand so the refusal can be shown as no change in the store.
        int held = AppServer.store().naps().size();
        click(add, R.id.start_time_view);
        pick(14, 0);
        click(add, R.id.end_time_view);
        pick(13, 0);
        TextView tip = add.findViewById(R.id.tv_time_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(add.getString(R.string.add_snooze_time_tip_2), tip.getText().toString());
        // The end time is cleared back to the placeholder when it falls before the start.
        assertEquals("- -", ((TextView) add.findViewById(R.id.tv_end_time)).getText().toString());
        click(add, R.id.bt_sure);
        assertEquals(held, AppServer.store().naps().size());
    }

    /** Opens the first nap of the coach's list for editing. */
    private Activity editFirstNap() {
        RecyclerView list = tab(1, SleepCoachFragment.class).getView().findViewById(R.id.rv_nap_sleep);
        idle(1000);
        // The first row is opened, and it is the only nap in these tests.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Activity edit = next(main);
        assertEquals(EditSnoozeActivity.class, edit.getClass());
        return edit;
    }

    @Test
    public void napEditedThenDeleted() {
        Activity add = addSnooze();
        click(add, R.id.start_time_view);
        pick(15, 0);
        click(add, R.id.end_time_view);
        pick(15, 20);
        click(add, R.id.bt_sure);
        // Counted after the add, so index held − 1 addresses that nap.
        int held = AppServer.store().naps().size();
        Activity edit = editFirstNap();
        click(edit, R.id.end_time_view);
        // Moves the end from 15:20 to 15:50, so the span becomes 50 minutes.
        pick(15, 50);
        click(edit, R.id.bt_sure);
        assertTrue(edit.isFinishing());
        long[] nap = AppServer.store().naps().get(held - 1);
        assertEquals(50 * 60_000L, nap[1] - nap[0]);
        edit = editFirstNap();
        // Opens the delete confirmation dialog, whose right button confirms the deletion.
        click(edit, R.id.tv_rightadd);
        ((CustomDialogV2) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_right_btn).performClick();
        idle(1000);
        // Exactly one nap was removed from the server's store.
        assertEquals(held - 1, AppServer.store().naps().size());
        RecyclerView list = tab(1, SleepCoachFragment.class).getView().findViewById(R.id.rv_nap_sleep);
        idle(1000);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
