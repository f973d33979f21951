package api;

import com.pelmevex.app85648.entity.packet.ReceiveRedPacketEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Red packets: the envelopes on offer, sending one to a target, and opening one.
 */
public interface RedPacketApi {
    /**
     * Takes no arguments, so the list does not depend on the target.
     */
    @GET("redpacket/envelope-list")
    Call<BaseEntity<List<EnvelopeDetail>>> getEnvelopeList();

    /** Records the packet and answers the id of the order that pays for it. */
    @FormUrlEncoded
    @POST("redpacket/send")
    Call<BaseEntity<Integer>> sendRedPacket(@Field("target_type") int targetType, @Field("target_id") int targetId, @Field("num") int num, @Field("money") String money, @Field("msg") String msg);

    /** Opens (takes a share of) the red packet. */
    @FormUrlEncoded
    @POST("redpacket/receive")
    Call<ReceiveRedPacketEntity> receivePacket(@Field("pid") int pid);
}
