/*
 * Singleton wrapper around Android TextToSpeech. The constructor maps the saved speech rate and
 * starts the engine, which initializes asynchronously. On success the init callback marks the
 * wrapper ready, selects English and notifies the static listener. say and setLocale do nothing
 * until that callback has run. Progress events go to the same listener. onDestroy shuts the engine
 * down and clears the instance, so the next getInstance builds a fresh engine.
 */
package com.peldatec.scanandtranslate.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

public class VoiceOutput {

  private static VoiceOutput instance;
  private TextToSpeech mTextToSpeech;
  /**
   * Static, so the listener outlives instance re-creation. Only one listener is held at a time,
   * and setting a new one replaces the old.
   */
  private static TTSInterface mInitInterface;
  private float mSpeechRate;
  private boolean isInitialized;

  private VoiceOutput(Context activity) {
    float speechRate = SharedPreferencesUtils.getInstance(activity)
        .getFloat(SharedPreferencesUtils.SETTINGS_SPEECH_RATE_KEY, SharedPreferencesUtils.SETTINGS_SPEECH_RATE_DEFAULT);
    // Stored rates up to 0.5 get 0.5 added, and larger ones are doubled. For example, 0.2 becomes
    // 0.7, 0.5 becomes 1.0 and 0.8 becomes 1.6.
    mSpeechRate = speechRate <= 0.5 ? speechRate + 0.5f : speechRate * 2;
    mTextToSpeech = new TextToSpeech(activity.getApplicationContext(), status -> {
      if (status == TextToSpeech.SUCCESS) {
        isInitialized = true;
        mTextToSpeech.setLanguage(Locale.ENGLISH);
        if (mInitInterface != null) {
          mInitInterface.voiceOutputIsReady();
        }
      }
    });
    mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
      @Override
      public void onStart(String s) {
        if (mInitInterface != null) {
          mInitInterface.voiceOutputStartSpeech(s);
        }
      }

      @Override
      public void onDone(String s) {
        if (mInitInterface != null) {
          mInitInterface.voiceOutputEndSpeech();
        }
      }

      @Override
      public void onError(String s) {
        // An error is reported as the end of speech, so the listener leaves its speaking state
        // even on failure.
        if (mInitInterface != null) {
          mInitInterface.voiceOutputEndSpeech();
        }
      }
    });
    mTextToSpeech.setPitch(1);
    mTextToSpeech.setSpeechRate(mSpeechRate);
  }

  public static synchronized VoiceOutput getInstance(Context activity) {
    if (instance == null) {
      instance = new VoiceOutput(activity);
    }
    return instance;
  }

  public static void stopTextToSpeech() {
    if (instance != null) {
      instance.mTextToSpeech.stop();
    }
  }

  public static void onDestroy() {
    if (instance != null) {
      instance.mTextToSpeech.stop();
      instance.mTextToSpeech.shutdown();
    }
    // The instance is cleared even if it was already null, so getInstance will always create a new
    // engine afterwards.
    instance = null;
  }

  public static void setInitInterface(TTSInterface initInterface) {
    mInitInterface = initInterface;
  }

  public boolean isInitialized() {
    return isInitialized;
  }

  public void say(String inputText, String uuid) {
    if (isInitialized) {
      // QUEUE_FLUSH drops any speech that is playing or queued. The uuid is the utterance id that
      // comes back in onStart.
      mTextToSpeech.speak(inputText, TextToSpeech.QUEUE_FLUSH, null, uuid);
    }
  }

  public void setLocale(Locale locale) {
    if (isInitialized) {
      // Current speech is stopped before the voice language is switched.
      mTextToSpeech.stop();
      mTextToSpeech.setLanguage(locale);
    }
  }

  public boolean isAvailableForLocale(Locale locale) {
    // isLanguageAvailable returns negative codes for missing or unsupported languages and zero or
    // more for available ones.
    return mTextToSpeech.isLanguageAvailable(locale) >= 0;
  }

  public void setRate(float rate) {
    mSpeechRate = rate <= 0.5 ? rate + 0.5f : rate * 2;
    if (mTextToSpeech != null) {
      mTextToSpeech.setSpeechRate(mSpeechRate);
    }
  }

  public interface TTSInterface {

    void voiceOutputIsReady();

    void voiceOutputStartSpeech(String s);

    void voiceOutputEndSpeech();
  }
}
