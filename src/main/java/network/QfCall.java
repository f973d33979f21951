/*
 * Wraps a Retrofit call so that API methods can return QfCall and still act as a Call. Most
 * methods forward to the wrapped call, while enqueue passes each answer through an executor before
 * the caller's callback runs. Factory supplies Retrofit's callback executor, which ApiClient sets
 * to post onto the main looper. execute(callback) is an asynchronous alias of enqueue, whereas
 * execute() blocks on the calling thread.
 */
package network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A Retrofit call that is also sent by execute(callback) (as enqueue, answering on Retrofit's callback executor, the main
 * thread); API methods return it where callers use that form.
 */
public class QfCall<T> implements Call<T> {
    private final Call<T> call;
    private final Executor executor;

    QfCall(Call<T> call, Executor executor) {
        this.call = call;
        this.executor = executor;
    }

    public void execute(Callback<T> callback) {
        enqueue(callback);
    }

    @Override
    public Response<T> execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // The callback gets QfCall.this rather than the inner call, so a cancel or clone
                // made from inside a callback acts on the wrapper and keeps the executor.
                executor.execute(() -> callback.onResponse(QfCall.this, response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                executor.execute(() -> callback.onFailure(QfCall.this, t));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public QfCall<T> clone() {
        // The copy keeps the same executor, so a retried call still answers on the main thread.
        return new QfCall<>(call.clone(), executor);
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    /** Lets Retrofit return QfCall (registered by ApiClient). */
    public static final class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null makes Retrofit ask its next factory, such as the RxJava2 one for
            // Observable return types.
            if (getRawType(returnType) != QfCall.class) {
                return null;
            }
            // For a method returning QfCall<Foo>, body is Foo, the type the converter parses; the
            // return type must be parameterized for this cast to hold.
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, QfCall<Object>>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public QfCall<Object> adapt(Call<Object> call) {
                    return new QfCall<>(call, retrofit.callbackExecutor());
                }
            };
        }
    }
}
