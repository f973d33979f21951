// Stand-in for the live-streaming push SDK's stream events (the SDK is native code no registry serves).
package streaming;

public interface StreamEventListener {
    void onRecordAudioFailedHandled(int code);

    void onRestartStreamingHandled(int code);
}
