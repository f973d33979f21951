/*
 * Receives place search results, or an error message when a search fails.
 */
package mapbase;

import com.qianfanyun.base.entity.PoisEntity;

import java.util.List;

public interface PoiSearchCallback {
    void getPoiDataSuccess(List<PoisEntity> pois);

    void getPoiDateError(String error);
}
