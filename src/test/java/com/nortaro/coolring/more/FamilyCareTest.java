/*
 * Drives the family care screens by their clicks after MoreTest's sign-in, with a second account
 * registered on AppServer acting as the other family member. One test has that account apply,
 * accepts it, checks the link on both sides, opens the member's dashboard, renames and unlinks;
 * the others send an application by user ID, show the QR screen and search an ID that matches no
 * one. Each step reaches the next screen through next, which reads the activity the previous click
 * started.
 */
package com.nortaro.coolring.more;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.coolring.Finger;
import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.AddFamilyFriendsActivity;
import com.nortaro.coolring.mvp.view.activity.AddFamilyFriendsApplyActivity;
import com.nortaro.coolring.mvp.view.activity.AddUserActivity;
import com.nortaro.coolring.mvp.view.activity.FamilyCareActivity;
import com.nortaro.coolring.mvp.view.activity.HealthDataDashboardActivity;
import com.nortaro.coolring.mvp.view.activity.MyQRCodeActivity;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Family care from the Life row, with a second account on the server replacement. */
public class FamilyCareTest extends MoreTest {

    /**
     * Signs in, taps the family care row on the Life tab and returns the screen it started,
     * asserting its class so a wrong screen fails here rather than later.
     */
    private Activity familyCare() {
        Activity life = signIn();
        click(life, R.id.civ_family_care);
        Activity care = next(life);
        assertEquals(FamilyCareActivity.class, care.getClass());
        return care;
    }

    private RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void acceptedApplicationLinksBothAndOpensTheMembersData() {
        Activity care = familyCare();
        long other = account("mother");
        // The other account applies on the server directly; the screen only learns of it when the
        // pull-down refresh reloads its lists.
        AppServer.apply(other, userId);
        Finger.pullDown(care.findViewById(R.id.refreshLayout));
        idle();
        assertEquals(1, list(care, R.id.recyclerViewNew).getAdapter().getItemCount());
        // Accepting the first pending row moves it from the new list to the linked list, which the
        // next two assertions check.
        list(care, R.id.recyclerViewNew).getChildAt(0).findViewById(R.id.bt_pass).performClick();
        idle();
        assertEquals(0, list(care, R.id.recyclerViewNew).getAdapter().getItemCount());
        assertEquals(1, list(care, R.id.recyclerViewList).getAdapter().getItemCount());
        String linkedAt = ((TextView) list(care, R.id.recyclerViewList).getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
        // The yyyy-MM-dd pattern is ten characters long, so only the date part of the row's time
        // is compared with today.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), linkedAt.substring(0, 10));
        // Seen from the other account, the link now holds exactly this user under the true flag.
        assertEquals(Collections.singletonList(userId), AppServer.family(other, true));
        list(care, R.id.recyclerViewList).getChildAt(0).performClick();
        idle();
        Activity board = next(care);
        assertEquals(HealthDataDashboardActivity.class, board.getClass());
        menu(board, R.id.tv_pop_menu_add_device); // rename
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.et_nickName)).setText("Mum");
        note.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("Mum", text(board, R.id.tv_center));
        menu(board, R.id.tv_pop_menu_scan_qr); // unlink
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        idle();
        // After the unlink is confirmed in the dialog, the server link is gone and the dashboard
        // finishes itself.
        assertTrue(AppServer.family(other, true).isEmpty());
        assertTrue(board.isFinishing());
    }

    /**
     * The top-right button shows a popup window; the item is then clicked in the latest popup the
     * app showed, and the looper runs so its result lands.
     */
    private void menu(Activity board, int item) {
        click(board, R.id.tv_rightadd);
        org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        idle();
    }

    @Test
    public void applicationByIdReachesTheMembersPendingList() {
        long other = account("father");
        Activity care = familyCare();
        click(care, R.id.bt_add_family);
        Activity add = next(care);
        assertEquals(AddFamilyFriendsActivity.class, add.getClass());
        click(add, R.id.civ_user_add);
        Activity byId = next(add);
        assertEquals(AddUserActivity.class, byId.getClass());
        ((EditText) byId.findViewById(R.id.et_enter_user_id)).setText(other + "");
        click(byId, R.id.bt_search);
        Activity apply = next(byId);
        assertEquals(AddFamilyFriendsApplyActivity.class, apply.getClass());
        click(apply, R.id.bt_apply);
        // The application shows on the other account's list under the false flag while no one has
        // accepted it yet.
        assertEquals(Collections.singletonList(userId), AppServer.family(other, false));
    }

    @Test
    public void myQrCodeShowsMyId() {
        Activity care = familyCare();
        click(care, R.id.bt_qr_code);
        Activity qr = next(care);
        assertEquals(MyQRCodeActivity.class, qr.getClass());
        assertEquals("ID: " + userId, text(qr, R.id.tv_user_id));
    }

    @Test
    public void unknownIdFindsNoOne() {
        Activity care = familyCare();
        click(care, R.id.bt_add_family);
        Activity add = next(care);
        click(add, R.id.civ_user_add);
        Activity byId = next(add);
        ((EditText) byId.findViewById(R.id.et_enter_user_id)).setText("999999");
        click(byId, R.id.bt_search);
        // The test relies on this ID belonging to no account; no started activity means the search
        // opened no apply screen.
        assertTrue(org.robolectric.Shadows.shadowOf(byId).getNextStartedActivity() == null);
    }
}
