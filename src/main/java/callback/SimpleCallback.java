package callback;

import android.widget.Toast;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import retrofit2.Call;

/** An HttpCallback that needs only the success: another answer shows the server's text, a failure is dropped. */
public abstract class SimpleCallback<T extends BaseEntity<?>> extends HttpCallback<T> {
    public abstract void onSuccess(T entity);

    @Override
    public void onSuc(T entity) {
        onSuccess(entity);
    }

    @Override
    public void onOtherRet(T entity, int ret) {
        // The concatenation turns a null text into the word null instead of throwing.
        Toast.makeText(UserStateUtil.getContext(), "" + entity.getText(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Failures stay silent. Override to report them.
     */
    @Override
    public void onFail(Call<T> call, Throwable t, int httpCode) {
    }

    @Override
    public void onAfter() {
    }
}
