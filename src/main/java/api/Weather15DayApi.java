/*
 * Fetches the fifteen-day forecast for a city as a list of day entries; extra is sent as an added
 * query value.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Weather15DayApi {
    @GET("weather/fifteen-days")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> weather15Day(@Query("city") String city, @Query("extra") String extra);
}
