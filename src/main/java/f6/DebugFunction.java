package f6;

import java.util.concurrent.Callable;

/** A named action a screen offers in debug builds; call() runs it and returns the text to show. */
public abstract class DebugFunction implements Callable<String> {
    private final String mName;

    /**
     * The name is fixed at construction; call() is left to each subclass.
     */
    public DebugFunction(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
