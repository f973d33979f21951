package k0;

import com.pelmevex.app85648.entity.QiNiuImageInfo;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Asks the image store for a picture's info (its size) at the picture's address with the image-info suffix. */
public class ImageInfoRequest {
    interface Service {
        @GET
        Call<QiNiuImageInfo> imageInfo(@Url String url);
    }

    public Call<QiNiuImageInfo> setUrl(String url) {
        // Returns a new Call each time; nothing is sent until it is executed or enqueued.
        return ApiClient.getInstance().create(Service.class).imageInfo(url);
    }
}
