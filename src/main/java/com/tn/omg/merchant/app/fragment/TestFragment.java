/*
 * Sets up a text-to-speech demo. onCreateView wires the send button and asks the system engine to
 * check for voice data. onActivityResult then either creates the TextToSpeech engine with this
 * fragment as its init listener or opens the data installer. onInit sets the Chinese locale,
 * enables the button and speaks a random greeting. tts stays null until the check passes, so
 * speaking depends on that order, and onDestroyView stops and shuts the engine down.
 */
package com.tn.omg.merchant.app.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.fragment.base.BaseFragment;
import com.tn.omg.merchant.databinding.TestFragmentBinding;

import java.util.Locale;
import java.util.Random;

public class TestFragment extends BaseFragment  implements TextToSpeech.OnInitListener {

    TestFragmentBinding binding;

    private TextToSpeech tts;

    /**
     * Matched in onActivityResult to recognise the reply to the voice-data check.
     */
    private int ttsCheckRequestCode = 0;

    String[] greetings = new String[]{"你好，张三", "你好，张三2.0", "你好，张三2元", "你好，张三3.4"};

    private void setupTts(){

        binding.buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakGreeting();
            }
        });

        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, ttsCheckRequestCode);
    }

    private void speakGreeting(){
        int count = greetings.length;
        Random random = new Random();
        // nextInt(count) returns 0 to count-1, so with the four greetings the index falls between
        // 0 and 3.
        int index = random.nextInt(count);
        String greeting = greetings[index];
        // QUEUE_ADD queues the phrase after anything already being spoken instead of cutting it
        // off.
        tts.speak(greeting, TextToSpeech.QUEUE_ADD, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == ttsCheckRequestCode){
            if(resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS){
                // 初始化TTS实例
                tts = new TextToSpeech(activity, this);
            }else{
                Intent installIntent = new Intent();
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test,
                container, false);

        setupTts();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // 关闭，释放资源
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroyView();
    }

    @Override
    public void onInit(int status) {
        // A failed init, or a missing or unsupported Chinese locale, only shows a toast and leaves
        // the button state as it is.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.CHINA);
            if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(activity, "Language is not available.", Toast.LENGTH_LONG).show();
            }else {
                // The button is enabled only once the locale is accepted, and one greeting is
                // spoken straight away.
                binding.buttonSend.setEnabled(true);
                speakGreeting();
            }
        }else {
            Toast.makeText(activity, "init failed", Toast.LENGTH_LONG).show();
        }
    }
}
