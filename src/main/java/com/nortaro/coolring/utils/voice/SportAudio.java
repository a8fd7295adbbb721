package com.nortaro.coolring.utils.voice;

import android.content.Context;
import android.media.MediaActionSound;
import android.speech.tts.TextToSpeech;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.R;

/**
 * Voice prompts of a workout (count-down numbers, start, pause, resume, stop) spoken with the
 * system text-to-speech in the app's language, and the shutter sound of the remote camera.
 * A prompt asked for before the speech engine is ready is spoken once it is. Prompts are spoken
 * only while the workout's voice setting (getGPSSettingSpeech, on by default) is on.
 */
public class SportAudio {
    private static SportAudio instance;

    private Context context;
    private TextToSpeech tts;
    private boolean ttsReady;
    private String pending;
    private MediaActionSound shutter;

    private SportAudio() {
    }

    public static synchronized SportAudio instance() {
        if (instance == null) {
            instance = new SportAudio();
        }
        return instance;
    }

    /**
     * Callers pass the application context; the speech engine is started on the first call.
     */
    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (tts == null) {
            tts = new TextToSpeech(this.context, status -> {
                ttsReady = status == TextToSpeech.SUCCESS;
                if (ttsReady && tts != null) {
                    tts.setLanguage(this.context.getResources().getConfiguration().locale);
                }
                if (ttsReady && pending != null) {
                    speak(pending);
                }
                pending = null;
            });
        }
    }

    /**
     * One count-down number, e.g. "3".
     */
    public void play_number_sport(String number) {
        speak(number);
    }

    public void play_start_sport() {
        speak(text(R.string.start_exercise));
    }

    public void play_pause_sport() {
        speak(text(R.string.paused));
    }

    public void play_continue_sport() {
        speak(text(R.string.resume));
    }

    public void play_stop_sport() {
        speak(text(R.string.stop));
    }

    /**
     * The system shutter click. A device without the sound stays silent; the photo is taken anyway.
     */
    public void takePhoto() {
        try {
            if (shutter == null) {
                shutter = new MediaActionSound();
                shutter.load(MediaActionSound.SHUTTER_CLICK);
            }
            shutter.play(MediaActionSound.SHUTTER_CLICK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops speaking and frees the engine and the shutter sound; the next setContext starts them
     * again.
     */
    public void reset() {
        pending = null;
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        ttsReady = false;
        if (shutter != null) {
            shutter.release();
            shutter = null;
        }
    }

    private String text(int res) {
        return context == null ? null : context.getString(res);
    }

    private void speak(String text) {
        if (text == null || tts == null || !SPUtils.getBoolean("getGPSSettingSpeech", true)) return;
        if (!ttsReady) {
            pending = text;
            return;
        }
        // Each prompt replaces the one still being spoken, so a count-down never lags behind.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "sport_" + System.nanoTime());
    }
}
