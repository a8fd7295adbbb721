package com.nortaro.coolring.sport;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.CountBackWordsActivity;
import com.nortaro.coolring.mvp.view.activity.GpsSportActivity;
import com.nortaro.coolring.mvp.view.activity.TypeExerciseActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Jobs 66-68: the sport type grid checks the phone and the ring, counts down and starts the live workout (in China: AMap). */
@Config(qualifiers = "en-rCN")
public class WorkoutTest extends SportTest {

    /** The type grid of the fitness tab; picks the sport at `position` and confirms. */
    private Activity pick(int position) {
        fitness().findViewById(R.id.ll_type_exercise).performClick();
        idle();
        Activity grid = next(main);
        assertEquals(TypeExerciseActivity.class, grid.getClass());
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        idle();
        return grid;
    }

    @Test
    public void outdoorRunCountsDownToLiveWorkout() {
        phoneReady(true);
        Activity count = next(pick(0));
        assertEquals(CountBackWordsActivity.class, count.getClass());
        idle(5000);
        Activity sport = next(count);
        assertEquals(GpsSportActivity.class, sport.getClass());
    }
}
