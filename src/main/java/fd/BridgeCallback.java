package fd;

/** Receives the answers a native component sends back to the web page that set it up. */
public interface BridgeCallback {
    /**
     * Called once per answer, with the name of the function it answers and the result text.
     */
    void onCallback(String functionName, String result);
}
