// Stand-in for the live-streaming push SDK (native code no registry serves): told when the stream is connected.
package livecore;

public interface ReadyCallback {
    void notifyReady();
}
