package api;

import com.pelmevex.app85648.entity.MeetRecordListEntity;
import com.pelmevex.app85648.entity.MeetRecordListUserEntity;
import com.pelmevex.app85648.entity.my.MyLikeEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The signed-in user's meet lists: likes, footprints and the dating black list. */
public interface MeetService {
    /** type 2: mutual likes, 1: whom I like, 0: who likes me, 3: special remind; filter_type: the status picked. */
    @GET("meet/record-list")
    Call<BaseEntity<MeetRecordPage>> getMeetRecordList(@Query("type") int type, @Query("page") int page, @Query("filter_type") int filterType);

    /** Takes back my like of the user id. */
    @FormUrlEncoded
    @POST("meet/delete-record")
    Call<BaseEntity<Void>> deleteMeetRecord(@Field("id") int id);

    /** type 0: pages I looked at, 1: who looked at mine. */
    @GET("meet/footprint-list")
    Call<BaseEntity<List<MeetRecordListEntity>>> getFootprintList(@Query("type") int type, @Query("page") int page);

    /** type 0: who likes me, 1: whom I like, 2: mutual likes. */
    @GET("meet/my-like-list")
    Call<MyLikeEntity> getMyLikeList(@Query("type") int type, @Query("page") int page);

    /** One page of the meet list: mode 1 when the user may chat (member), the status filter in force, the people. */
    class MeetRecordPage {
        /**
         * Sent with every page, so the chat permission follows the latest page loaded rather than
         * the first.
         */
        public int mode;
        /**
         * The filter the server applied to this page, named after the answer's key like the other
         * fields.
         */
        public int filter_type;
        /**
         * The people on this page only; the page number sent picks the slice.
         */
        public List<MeetRecordListUserEntity> list;
    }
}
