package callback;

import com.qianfanyun.base.entity.BaseEntity;

import neterror.NetErrorDispatcher;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes a server answer: ret 0 to onSuc, other rets to onOtherRet (and the app's error handler),
 * HTTP errors and failures to onFail with the HTTP code (-1 when no answer came), then always onAfter.
 */
public abstract class HttpCallback<T> implements Callback<T> {

    public abstract void onSuc(T t);

    public abstract void onOtherRet(T t, int ret);

    public abstract void onFail(Call<T> call, Throwable t, int httpCode);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            // A null body or one that isn't a BaseEntity counts as a failure, since only a
            // BaseEntity carries ret.
            if (!response.isSuccessful() || !(body instanceof BaseEntity)) {
                onFail(call, new IllegalStateException("HTTP " + response.code()), response.code());
                return;
            }
            BaseEntity<?> entity = (BaseEntity<?>) body;
            if (entity.getRet() == 0) {
                onSuc(body);
            } else {
                onOtherRet(body, entity.getRet());
                // Runs after onOtherRet. The request path tells the handler which call it was.
                NetErrorDispatcher.INSTANCE.handleRet(entity.getRet(), entity.getText(), call.request().url().encodedPath());
            }
        } finally {
            // In finally, so onAfter runs after every outcome, even when a handler throws.
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            // -1 marks that no HTTP answer came.
            onFail(call, t, -1);
        } finally {
            onAfter();
        }
    }
}
