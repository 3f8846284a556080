/*
 * Checks the speech test fragment's text-to-speech startup. On start, the fragment asks for a
 * voice-data check through startActivityForResult. The test answers with a pass, makes Chinese
 * available and fires the engine's init. It then checks the greeting spoken at init and the one
 * spoken on send.
 */
package com.tn.omg.merchant.speech;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.TestFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SpeechTest extends AppTestCase {

    @Test
    public void checksTheSpeechDataThenSpeaks() {
        startApp();
        activity.start(new TestFragment());
        waitForTop(TestFragment.class);
        // peek leaves the data-check request in the queue; the fragment must have made it before
        // anything else here.
        Intent check = Shadows.shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        assertFalse("no engine yet, nothing to send with", view(R.id.buttonSend).isEnabled());

        // the device's speech engine: Chinese is installed, the data check passes and the engine starts
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        Shadows.shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        // Runs the queued main-thread work, so the engine gets created from the result.
        idle();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Robolectric never calls onInit itself, so the test invokes the captured listener with
        // SUCCESS.
        Shadows.shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // One text is already spoken at init, before send is pressed.
        assertEquals(1, Shadows.shadowOf(tts).getSpokenTextList().size());
        assertTrue(view(R.id.buttonSend).isEnabled());
        click(R.id.buttonSend);
        List<String> greetings = Arrays.asList("你好，张三", "你好，张三2.0", "你好，张三2元", "你好，张三3.4");
        assertEquals(2, Shadows.shadowOf(tts).getSpokenTextList().size());
        // Every spoken text must be one of these greetings; which one is not pinned.
        assertTrue(greetings.containsAll(Shadows.shadowOf(tts).getSpokenTextList()));
    }
}
