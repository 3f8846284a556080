/*
 * A lazily created singleton that holds the application context and one TextToSpeech engine. init
 * creates the engine, whose onInit callback sets the Chinese locale and then flushes the queued
 * texts. speak queues texts until ready is set. If init fails or the language is unavailable,
 * ready stays false and texts keep collecting.
 */
package com.tn.omg.merchant.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 语音播报: one TextToSpeech engine for the app. Texts spoken before the engine is ready are kept and
 * spoken once it is, in the order they came.
 */
public class TtsPlayer implements TextToSpeech.OnInitListener {

    private static TtsPlayer instance;

    private final Context context;
    private TextToSpeech tts;
    private boolean ready;
    private final List<String> pendingTexts = new ArrayList<>();

    private TtsPlayer(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so two threads cannot create two instances; the context from the first call is
     * the one kept.
     */
    public static synchronized TtsPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new TtsPlayer(context);
        }
        return instance;
    }

    /**
     * Creates the engine once; later calls do nothing.
     */
    public void init() {
        if (tts == null) {
            // Passes this as the listener, so onInit below runs once the engine has started.
            tts = new TextToSpeech(context, this);
        }
    }

    public void speak(String text) {
        // Calling speak before init only collects texts; nothing plays until init is called and
        // the engine starts successfully.
        if (ready) {
            // QUEUE_ADD appends after whatever is already playing rather than cutting it off.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        } else {
            pendingTexts.add(text);
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.CHINA);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                LogUtil.error("TTS: Chinese is not available");
                return;
            }
            ready = true;
            for (String text : pendingTexts) {
                tts.speak(text, TextToSpeech.QUEUE_ADD, null);
            }
            // Cleared after the loop, so texts are spoken in arrival order and are not replayed.
            pendingTexts.clear();
        } else {
            LogUtil.error("TTS init failed: " + status);
        }
    }
}
