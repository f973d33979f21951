package md;

import network.ApiClient;

/** Creates server interfaces on the app's one Retrofit client. */
public class RetrofitHelper {
    private static final RetrofitHelper INSTANCE = new RetrofitHelper();

    public static RetrofitHelper getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        // Delegates to ApiClient, so services follow the current host and the signed-in user's
        // token.
        return ApiClient.getInstance().create(service);
    }
}
