package network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.pelmevex.app85648.base.retrofit.HostManager;
import com.pelmevex.app85648.util.UserManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit on the current HostManager.HOST (rebuilt when the host changes), fastjson bodies,
 * callbacks on the main thread, RxJava2 Observables and QfCalls, the signed-in user's token on every request.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    /**
     * One OkHttpClient is shared by every rebuilt Retrofit, so its interceptor and connection pool
     * survive host changes.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request.Builder request = chain.request().newBuilder();
        // The token is read on every request, so sign-in and sign-out apply at once; with no
        // token, no header is sent.
        String token = UserManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            request.header("authorization", "Bearer " + token);
        }
        return chain.proceed(request.build());
    }).build();
    private Retrofit retrofit;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads cannot both rebuild retrofit or read it half-replaced.
     */
    public synchronized <T> T create(Class<T> service) {
        // This is a plain string compare: HOST must equal baseUrl's normal form, trailing slash
        // included, or every call rebuilds Retrofit.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(HostManager.HOST)) {
            // HOST must be a valid URL ending in "/", or Retrofit's builder throws here.
            retrofit = new Retrofit.Builder().baseUrl(HostManager.HOST).client(client)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addCallAdapterFactory(new QfCall.Factory())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command)).build();
        }
        return retrofit.create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    public <T> T api(Class<T> service) {
        return create(service);
    }

    public static ApiClient getClient() {
        return INSTANCE;
    }

    /** A new request object of the given type (a class in {@code service} that builds and sends one call). */
    public <T> T request(Class<T> type) {
        try {
            // Needs an accessible no-argument constructor; any failure becomes
            // IllegalArgumentException carrying the class name.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }
}
