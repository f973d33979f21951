package app.upload;

/**
 * Hands one result back to the screen that asked for it.
 */
public interface DataCallback<T> {
    /**
     * One call per result. T is whatever the asking screen expects back.
     */
    void getData(T data);
}
