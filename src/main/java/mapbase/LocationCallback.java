/*
 * Told the outcome of a map SDK location request: position or error.
 */
package mapbase;

import com.qianfanyun.base.entity.LocationResultEntity;

public interface LocationCallback {
    void locationSuccess(LocationResultEntity entity);

    void locationError(String error);
}
