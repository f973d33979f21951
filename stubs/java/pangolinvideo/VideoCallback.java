// Stand-in for the Pangolin (ByteDance) short-video SDK wrapper, which no registry serves: what its pages report.
package pangolinvideo;

import java.util.List;
import java.util.Map;

public interface VideoCallback {
    void onVideoStart(Map<String, Object> data);

    void onVideoPause();

    void onVideoResume(Map<String, Object> data);

    void onVideoDataLoaded(Map<String, Object> data);

    void onVideoComplete(Map<String, Object> data);

    void onVideoError(Map<String, Object> data);

    void onVideoClick(Map<String, Object> data);

    void onItemClick(Map<String, Object> data);

    void onPageChanged(int position);

    void onItemSelected(int currentPosition, Map<String, Object> data);

    void onItemLongClick(Map<String, Object> item);

    void onFavoriteChanged(boolean isFavorite, Map<String, Object> item);

    void onRefreshChanged(boolean isRefresh);

    void onListLoaded(List<Map<String, Object>> dataList);

    void onDetailLoaded(Map<String, Object> data);

    void onShare(Map<String, Object> item);

    void onLoadFailed(int errorCode, String errorMsg, Map<String, Object> data);

    void onDownload(Map<String, Object> item);

    void onReport(Map<String, Object> item);

    void onLikeChanged(boolean isLike, Map<String, Object> item);

    void onVideoPrepared();
}
