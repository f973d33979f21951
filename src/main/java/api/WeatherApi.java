/*
 * Fetches the weather detail of one city, wrapped in the shared BaseEntity answer.
 */
package api;

import com.pelmevex.app85648.entity.weather.WeatherDetailEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
    @GET("weather/detail")
    Call<BaseEntity<WeatherDetailEntity>> weatherDetail(@Query("city") String city);
}
