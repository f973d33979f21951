// Stand-in for the Pangolin (ByteDance) novel SDK's result callback, which no registry serves.
package novelrecord;

public interface DataCallback<T> {
    void onResult(T data);
}
