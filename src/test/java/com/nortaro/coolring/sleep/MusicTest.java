/*
 * Drives the sleep-music screens under Robolectric. The sleep tab opens the sleeping-music screen,
 * whose first tag page lists catalogue tracks, and tapping a row opens the player and starts
 * playback through the application's service binder. The helpers chain in that order:
 * `sleepingMusic`, `firstPage`, `play`. ShadowMediaPlayer can only load a track whose URL was
 * registered with media info first. `failedTrackPlaysOnRetry` relies on that by registering the
 * URL only after the first attempt has failed.
 */
package com.nortaro.coolring.sleep;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.SignedInTest;
import com.nortaro.coolring.mvp.view.activity.MusicCollectActivity;
import com.nortaro.coolring.mvp.view.activity.MusicPlayerActivity;
import com.nortaro.coolring.mvp.view.activity.SleepingMusicActivity;
import com.nortaro.coolring.mvp.view.adapter.SleepMusicListAdapter;
import com.nortaro.coolring.mvp.view.fragment.SleepManagerFragment;
import com.nortaro.coolring.mvp.view.fragment.SleepMusicListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sleep music lists from the server's catalogue, a track played in MusicService and collected. */
public class MusicTest extends SignedInTest {

    /** Sleep tab's music page -> the sleeping-music screen, its tabs one a tag of the catalogue. */
    private FragmentActivity sleepingMusic() {
        // The sleep fragment sits at tab index 1, and its label opens the music screen.
        tab(1, SleepManagerFragment.class).getView().findViewById(R.id.ll_label).performClick();
        idle();
        // Takes the activity that the click started from the main screen.
        Activity music = next(main);
        assertEquals(SleepingMusicActivity.class, music.getClass());
        return (FragmentActivity) music;
    }

    /** The rows of the first tag's page (Sleep: Gentle Rain, Night Waves). */
    private RecyclerView firstPage(FragmentActivity music) {
        // Uses the first music-list fragment found. If there is none, the test fails with the
        // error below.
        for (Fragment f : music.getSupportFragmentManager().getFragments())
            if (f instanceof SleepMusicListFragment) return f.getView().findViewById(R.id.rv_content);
        throw new AssertionError("no music list");
    }

    /** Taps a row of the first page; the player starts it in MusicService (the stream host's track, 3 min long). */
    private Activity play(FragmentActivity music, int row) {
        RecyclerView list = firstPage(music);
        // The row must already be laid out, or no view holder is returned for it.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        String url = ((SleepMusicListAdapter) list.getAdapter()).getItem(row).getFileUrl();
        // A duration of 180 000 ms gives the "03:00" total checked later. The second argument is
        // the preparation delay, set to 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        item.findViewById(R.id.itemView).performClick();
        idle();
        Activity player = next(music);
        assertEquals(MusicPlayerActivity.class, player.getClass());
        // Gives the player time to prepare and start before callers check its state.
        idle(500);
        return player;
    }

    @Test
    public void musicListsByTag() {
        FragmentActivity music = sleepingMusic();
        // One tab per catalogue tag, three in all.
        assertEquals(3, ((TabLayout) music.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView list = firstPage(music);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Gentle Rain", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_music_name)).getText().toString());
    }

    @Test
    public void trackPlaysInMusicService() {
        // Row 1 of the first page is Night Waves.
        Activity player = play(sleepingMusic(), 1);
        assertTrue(MyApplication.getInstance().getServiceBinder().isPlaying());
        assertEquals("Night Waves", MyApplication.getInstance().getServiceBinder().getCurrentMusic().getMusicName());
        assertEquals("Night Waves", ((TextView) player.findViewById(R.id.tv_music_name)).getText().toString());
        assertEquals("03:00", ((TextView) player.findViewById(R.id.total_time)).getText().toString());
        // The same button toggles playback, so a tap while playing pauses it.
        click(player, R.id.play_or_pause);
        assertFalse(MyApplication.getInstance().getServiceBinder().isPlaying());
    }

    /** A track that failed to load plays once it can be loaded and the user taps play again. */
    @Test
    public void failedTrackPlaysOnRetry() {
        FragmentActivity music = sleepingMusic();
        RecyclerView list = firstPage(music);
        // The URL is read here but left unregistered, so the first load fails.
        String url = ((SleepMusicListAdapter) list.getAdapter()).getItem(1).getFileUrl();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemView).performClick();
        idle();
        Activity player = next(music);
        idle(500);
        // The load failed, so nothing is playing yet.
        assertFalse(MyApplication.getInstance().getServiceBinder().isPlaying());
        // Registering the URL now lets the retry load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        click(player, R.id.play_or_pause);
        idle(500);
        assertTrue(MyApplication.getInstance().getServiceBinder().isPlaying());
    }

    @Test
    public void collectedTrackListed() {
        FragmentActivity music = sleepingMusic();
        // Row 0 is Gentle Rain, the track expected in the collection.
        Activity player = play(music, 0);
        click(player, R.id.iv_collect);
        // Closes the player so the music screen can open the collection.
        player.finish();
        click(music, R.id.tv_right);
        Activity collected = next(music);
        assertEquals(MusicCollectActivity.class, collected.getClass());
        RecyclerView list = collected.findViewById(R.id.rv_content);
        // Only the one collected track is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Gentle Rain", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_music_name)).getText().toString());
    }
}
