/*
 * Drives Android speech recognition for Thai and passes final results or readable error messages
 * to a ResultCallback. The constructor creates the recognizer, registers itself as the listener
 * and builds the recognition intent once. start() and stop() use the listening flag so only one
 * session runs at a time, and onResults or onError clear that flag when a session ends. destroy()
 * releases the recognizer, after which start() does nothing. Partial results are requested, but
 * onPartialResults is empty, so only final lists are forwarded.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

public class SpeechListener implements RecognitionListener {
    /**
     * True from start() until results, an error, stop() or destroy().
     */
    private boolean listening;
    private final ResultCallback listener;
    private SpeechRecognizer speech;
    private final Intent intent;

    public SpeechListener(Context context, ResultCallback resultCallback) {
        this.listener = resultCallback;
        this.speech = SpeechRecognizer.createSpeechRecognizer(context);
        speech.setRecognitionListener(this);
        this.intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        // Language, language preference and the only-return preference are all set to the Thai
        // locale tag.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "th-TH");
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "th-TH");
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, "th-TH");
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        // Input is treated as complete after 2000 ms of silence.
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 2000L);
    }

    private String errorMessage(int error) {
        // Maps each known error code to a message: ERROR_NO_MATCH gives "No match", and any
        // unlisted code gives "Didn't understand, please try again.".
        return error != SpeechRecognizer.ERROR_NETWORK_TIMEOUT ?
                error != SpeechRecognizer.ERROR_NETWORK ?
                error != SpeechRecognizer.ERROR_AUDIO ?
                error != SpeechRecognizer.ERROR_SERVER ?
                error != SpeechRecognizer.ERROR_CLIENT ?
                error != SpeechRecognizer.ERROR_SPEECH_TIMEOUT ?
                error != SpeechRecognizer.ERROR_NO_MATCH ?
                error != SpeechRecognizer.ERROR_RECOGNIZER_BUSY ?
                error != SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS ?
                        "Didn't understand, please try again." : "Insufficient permissions" : "RecognitionService busy" : "No match" : "No speech input" : "Client side error" : "Error from server" : "Audio recording error" : "Network error" : "Network timeout";
    }

    public void destroy() {
        this.listening = false;
        // Null after an earlier destroy(), so a second call is a no-op.
        if (this.speech != null) {
            this.speech.stopListening();
            this.speech.destroy();
            this.speech = null;
        }
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
        // The session has ended, so the next start() begins a new one.
        this.listening = false;
        if (this.listener != null) {
            this.listener.onError(errorMessage(error));
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onResults(Bundle results) {
        // Cleared before the callback runs, so the callback may call start() again.
        this.listening = false;
        if (results != null && this.listener != null) {
            this.listener.onResults(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION));
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    public void start() {
        // Ignored while a session is running or after destroy().
        if (!this.listening && this.speech != null) {
            this.listening = true;
            this.speech.startListening(this.intent);
        }
    }

    public void stop() {
        if (this.listening && this.speech != null) {
            this.speech.stopListening();
        }
        // Cleared even when no session was running or the recognizer is gone.
        this.listening = false;
    }
}
