package com.nortaro.coolring.sleep;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.coolring.R;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.SleepDataTb;

import org.junit.Test;

import java.util.List;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import static org.junit.Assert.assertEquals;

/** Rules the sleep tab rests on: the score's capped parts, how a night's sessions merge or count as naps, the ring's 72 h. */
public class SleepRulesTest extends SleepSyncTest {
    /** Yesterday 19:30, the start of the nights below (the sleep day runs from 20:00 the day before) */
    private final long bed = TimeUtil.getNowLongDayStart() / 1000 - 4 * 3600 - 1800;

    @Test
    public void scorePartsAreCappedSeparately() {
        // 9 h (45 of 40) with 30 min deep (15 of 60): long sleep does not make up for deep sleep
        View tab = sync(bed - 5 * 3600, 3, 510, 2, 30);
        assertEquals("9", text(tab, R.id.tv_h));
        assertEquals("55", text(tab, R.id.tv_sleep_score));
    }

    @Test
    public void sessionAfterShortWakeMergesIntoNight() {
        // 1 h light + 1 h deep, awake 20 min, 1 h light: one night of 3 h 20 min with 20 min awake
        ring.sleepStages(bed, 3, 60, 2, 60);
        View tab = sync(bed + 140 * 60, 3, 60);
        assertEquals("3", text(tab, R.id.tv_h));
        assertEquals("20", text(tab, R.id.tv_m));
        assertEquals("m20", text(tab, R.id.tv_wake_h));
        assertEquals("2hm0", text(tab, R.id.tv_light_h));
        // 200 of 480 min gives 16, 60 deep min gives 30
        assertEquals("46", text(tab, R.id.tv_sleep_score));
    }

    @Test
    public void sessionAfterLongerWakeIsNap() {
        // the same sessions 40 min apart: the night is 2 h, the second hour a nap
        ring.sleepStages(bed, 3, 60, 2, 60);
        View tab = sync(bed + 160 * 60, 3, 60);
        assertEquals("2", text(tab, R.id.tv_h));
        assertEquals("0", text(tab, R.id.tv_m));
        assertEquals("--", text(tab, R.id.tv_wake_h));
        assertEquals("1", text(tab, R.id.tv_nap_h));
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.rv_nap_sleep)).getAdapter().getItemCount());
    }

    @Test
    public void ringKeepsOnly72Hours() {
        // of a night two days ago and one four days ago only the first reaches the database
        long twoDays = bed - 86400 + 5400, fourDays = bed - 3 * 86400 + 5400;
        ring.sleepStages(fourDays, 3, 120);
        sync(twoDays, 3, 120);
        List<SleepDataTb> stored = DataManagerFactory.getInstance().getSleepDataManager().getSleepDataAll();
        assertEquals(1, stored.stream().filter(r -> r.getStartTime() == twoDays).count());
        assertEquals(0, stored.stream().filter(r -> r.getStartTime() == fourDays).count());
    }
}
