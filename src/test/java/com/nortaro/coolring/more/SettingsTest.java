/*
 * Walks the More page and the help screens from the Life tab rows, each step reaching the next
 * screen through open, which clicks a row and asserts the class of the activity that click
 * started. Results are read from what the app hands outward: the URL a WebView loaded, the intents
 * it started, the stored language index and the feedback records AppServer kept. The help test
 * sets the customer ID before signing in so the help screens choose the matching page and manual.
 */
package com.nortaro.coolring.more;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.AboutActivity;
import com.nortaro.coolring.mvp.view.activity.ExportLogActivity;
import com.nortaro.coolring.mvp.view.activity.HomeMoreActivity;
import com.nortaro.coolring.mvp.view.activity.LanguageSettingActivity;
import com.nortaro.coolring.mvp.view.activity.PdfPreviewActivity;
import com.nortaro.coolring.mvp.view.activity.ProblemFeedbackActivity;
import com.nortaro.coolring.mvp.view.activity.UsingHelpActivity;
import com.nortaro.coolring.mvp.view.activity.VersionInfoActivity;
import com.nortaro.coolring.mvp.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More page and the help screens, from the Life rows. */
public class SettingsTest extends MoreTest {

    /**
     * Signs in, taps the More row on the Life tab and returns the page it started.
     */
    private Activity more() {
        Activity life = signIn();
        click(life, R.id.civ_more);
        Activity more = next(life);
        assertEquals(HomeMoreActivity.class, more.getClass());
        return more;
    }

    /**
     * Clicks a row on the given screen and returns the activity that click started, failing at
     * once if its class differs from the expected one.
     */
    private Activity open(Activity from, int row, Class<?> expected) {
        click(from, row);
        Activity a = next(from);
        assertEquals(expected, a.getClass());
        return a;
    }

    @Test
    public void privacyRowOpensThePrivacyPage() {
        Activity web = open(more(), R.id.civ_privacy_policy, WebViewActivity.class);
        // The page's WebView is the first child of the container, so the URL it last loaded is
        // read from there.
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.ll_container)).getChildAt(0);
        assertEquals(web.getString(R.string.privacy_url), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void switchingTheLanguageStoresItAndRebuildsTheScreen() {
        Activity more = more();
        Activity lang = open(more, R.id.civ_switch_language, LanguageSettingActivity.class);
        RecyclerView rows = lang.findViewById(R.id.rv_content);
        // Picks the third language row; confirming the dialog that follows stores index 2.
        rows.getChildAt(2).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        idle();
        assertEquals(2, LanguageUtils.getLanguageIndex(app));
        // Both the language screen and the More page finish, and More is started again, which is
        // how the page is rebuilt in the new language.
        assertTrue(lang.isFinishing());
        assertTrue(more.isFinishing());
        assertEquals(HomeMoreActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionAndAboutShowTheAppVersion() {
        Activity more = more();
        Activity version = open(more, R.id.civ_version_information, VersionInfoActivity.class);
        // Only the two ends of the version string are fixed; what sits between them is left open.
        assertTrue(text(version, R.id.version_tv).startsWith("V10.5.7.2(") && text(version, R.id.version_tv).endsWith("_10)"));
        assertTrue(text(version, R.id.tv_last_version).contains("10.5.8.0")); // the server has a newer one
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo(); // the device's browser
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers an activity for exactly this Play Store view intent, so a package manager
        // lookup for it finds one and the update button has an activity to send it to.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName())), browser);
        click(version, R.id.bt_check_update);
        assertEquals(Intent.ACTION_VIEW, shadowOf(version).getNextStartedActivity().getAction());
        // About, opened from the More page still behind, shows the same version number.
        assertTrue(text(open(more, R.id.civ_about, AboutActivity.class), R.id.tv_version).contains("10.5.7.2"));
    }

    @Test
    public void feedbackWithAPictureReachesTheServer() throws Exception {
        Activity fb = open(more(), R.id.civ_problem_feedback, ProblemFeedbackActivity.class);
        // A 40 by 40 PNG in the cache dir gives the picker result a real file to point at.
        File png = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView grid = fb.findViewById(R.id.gridview);
        grid.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        // Hands the picker intent that the add tap started back to the screen as a successful
        // result carrying the file's URI, as the system would after a choice.
        shadowOf(fb).receiveResult(shadowOf(fb).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals("1/4", text(fb, R.id.tv_pic_count));
        // Counting the records first lets the new one be found at index before, whatever earlier
        // tests stored.
        int before = AppServer.store().feedback().size();
        ((EditText) fb.findViewById(R.id.et_content)).setText("The ring stops counting steps");
        ((com.nortaro.commonlib.widget.LabelsView) fb.findViewById(R.id.labelView)).getChildAt(0).performClick();
        ((CheckBox) fb.findViewById(R.id.cb_agree)).setChecked(true);
        click(fb, R.id.bt_sure);
        List<Map<String, Object>> all = AppServer.store().feedback();
        assertEquals(before + 1, all.size());
        assertEquals("The ring stops counting steps", all.get(before).get("problemMsg"));
        // The record keeps the number of attached pictures, one here.
        assertEquals(1, all.get(before).get("pictures"));
    }

    @Test
    public void feedbackWithoutTextCannotBeSent() {
        Activity fb = open(more(), R.id.civ_problem_feedback, ProblemFeedbackActivity.class);
        ((com.nortaro.commonlib.widget.LabelsView) fb.findViewById(R.id.labelView)).getChildAt(0).performClick();
        // With a label chosen but no text the send button stays disabled; a single character is
        // enough to enable it.
        assertFalse(fb.findViewById(R.id.bt_sure).isEnabled());
        ((EditText) fb.findViewById(R.id.et_content)).setText("x");
        assertTrue(fb.findViewById(R.id.bt_sure).isEnabled());
    }

    @Test
    public void sevenTitleTapsOpenTheLogExport() {
        Activity more = more();
        // Seven taps on the title in a row are what open the log export screen.
        for (int i = 0; i < 7; i++) more.findViewById(R.id.tv_center).performClick();
        assertEquals(ExportLogActivity.class, next(more).getClass());
    }

    @Test
    public void helpOpensTheFaqPageAndTheManualPdfByCustomerFlag() {
        // Set before signing in, so the help screens read this customer ID when they are built.
        CEBlueSharedPreference.setCustomerId("838");
        Activity life = signIn();
        Activity help = open(life, R.id.civ_use_help, UsingHelpActivity.class);
        Activity faq = open(help, R.id.ll_common_problem, WebViewActivity.class);
        assertEquals("https://vendor.example/product-detail/?product_id=356", faq.getIntent().getStringExtra("URL"));   // the flag's product page
        Activity pdf = open(help, R.id.ll_product_manual, PdfPreviewActivity.class);
        File manual = new File(pdf.getExternalFilesDir(null), "pdf/ER-01-Uesr-Manual.pdf");
        // The manual copied into external files must be non-empty and exactly as long as the
        // ring_manual.pdf test resource.
        assertTrue(manual.length() > 0 && manual.length() == new File("src/test/resources/server/files/ring_manual.pdf").length());
        assertEquals(1, ((RecyclerView) pdf.findViewById(R.id.recyclerView)).getAdapter().getItemCount());   // its one page
    }
}
