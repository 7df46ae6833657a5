package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * Wraps a SpeechRecognizer set to Thai and forwards final results or an error text to a callback.
 */
public class SpeechListener implements RecognitionListener {
    private boolean listening;
    private final ResultCallback listener;
    private SpeechRecognizer speech;
    private final Intent intent;

    public SpeechListener(Context context, ResultCallback resultCallback) {
        this.listener = resultCallback;
        this.speech = SpeechRecognizer.createSpeechRecognizer(context);
        speech.setRecognitionListener(this);
        // Must be built on a thread with a Looper; SpeechRecognizer calls back on the main thread.
        this.intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("calling_package", context.getPackageName());
        intent.putExtra("android.speech.extra.LANGUAGE", "th-TH");
        intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "th-TH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", "th-TH");
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        // Two seconds of silence ends an utterance.
        intent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 2000L);
    }

    private String errorMessage(int error) {
        // Maps SpeechRecognizer error codes 1 to 9 to messages; any other code gets the generic
        // retry text.
        return error != 1 ?
                error != 2 ?
                error != 3 ?
                error != 4 ?
                error != 5 ?
                error != 6 ?
                error != 7 ?
                error != 8 ?
                error != 9 ?
                        "Didn't understand, please try again." : "Insufficient permissions" : "RecognitionService busy" : "No match" : "No speech input" : "Client side error" : "Error from server" : "Audio recording error" : "Network error" : "Network timeout";
    }

    public void destroy() {
        // After destroy, start and stop become no-ops because speech is null.
        this.listening = false;
        SpeechRecognizer speechRecognizer = this.speech;
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            this.speech.destroy();
            this.speech = null;
        }
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onBufferReceived(byte[] bytes) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int i) {
        // The session has ended, so the next start() begins a new one.
        this.listening = false;
        String errorMessage = errorMessage(i);
        ResultCallback resultCallback = this.listener;
        if (resultCallback != null) {
            resultCallback.onError(errorMessage);
        }
    }

    @Override
    public void onEvent(int i, Bundle bundle) {
    }

    @Override
    public void onPartialResults(Bundle bundle) {
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {
    }

    @Override
    public void onResults(Bundle bundle) {
        this.listening = false;
        if (bundle != null && this.listener != null) {
            // The list may be null if the recognizer supplies no results key.
            ArrayList<String> list = bundle.getStringArrayList("results_recognition");
            this.listener.onResults(list);
        }
    }

    @Override
    public void onRmsChanged(float f) {
    }

    public void start() {
        SpeechRecognizer speechRecognizer;
        // Guards against double starts and use after destroy.
        if (!this.listening && (speechRecognizer = this.speech) != null) {
            this.listening = true;
            speechRecognizer.startListening(this.intent);
        }
    }

    public void stop() {
        SpeechRecognizer speechRecognizer;
        if (this.listening && (speechRecognizer = this.speech) != null) {
            speechRecognizer.stopListening();
        }
        this.listening = false;
    }
}
