package network;

/** The app's Retrofit client (ApiClient) under the name the declaration bar uses. */
public final class RetrofitManager {
    private RetrofitManager() {
    }

    /**
     * Returns the same ApiClient singleton; no second client is created.
     */
    public static ApiClient getInstance() {
        return ApiClient.getInstance();
    }
}
