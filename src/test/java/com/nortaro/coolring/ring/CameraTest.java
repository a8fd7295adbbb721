/*
 * Binds the ring before each test, pulls the Life tab down so the refresh brings up the photo row,
 * and opens the camera screen from that row. One test sends the ring's take-photo gesture and
 * expects the shutter sound to play once. The other puts a picture in the app's first external
 * media directory and follows it from the photo list to the preview screen.
 */
package com.nortaro.coolring.ring;

import android.app.Activity;
import android.media.MediaActionSound;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.coolring.Finger;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.ImagePreviewActivity;
import com.nortaro.coolring.mvp.view.activity.ShowPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaActionSound;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.io.IOException;

import static org.junit.Assert.assertEquals;

/** The remote shutter (Life row, the ring's take-photo gesture) and the photo list with its preview. */
public class CameraTest extends RingTest {
    /**
     * Opened in openCamera; later screens are started from it.
     */
    private Activity camera;

    @Before
    public void openCamera() {
        bindRing();
        Finger.pullDown(life.getView());   // a pull, now the ring's customer is known
        // The 3000 ms idle lets the refresh started by the pull finish before the row's visibility
        // is checked.
        idle(3000);
        assertEquals(View.VISIBLE, life.getView().findViewById(R.id.civ_photo).getVisibility());   // switched on for that customer
        camera = tapRow(R.id.civ_photo);
    }

    @Test
    public void theRingsShutterTakesTheShot() {
        ring.takePhoto();
        idle();
        // ShadowMediaActionSound counts plays by sound type; exactly one SHUTTER_CLICK means one
        // shot per gesture.
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK));
    }

    @Test
    public void shotsAreListedAndPreviewed() throws IOException {
        // The file is written before the list screen opens, so the list finds it when it loads.
        File shot = new File(app.getExternalMediaDirs()[0], "IMG_1.png");   // a shot saved earlier
        shot.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/server/files/ring_black.png")) {
            Files.copy(in, shot.toPath());
        }
        click(camera, R.id.iv_photo);
        Activity photos = next(camera);
        assertEquals(ShowPhotoActivity.class, photos.getClass());
        RecyclerView list = photos.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        idle();
        Activity preview = next(photos);
        assertEquals(ImagePreviewActivity.class, preview.getClass());
        assertEquals(shot.getAbsolutePath(), preview.getIntent().getExtras().getString("IMAGEURL").replace("file://", ""));
    }
}
