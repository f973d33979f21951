/*
 * Retrofit declaration of a parameterless GET that loads the discover page's module data.
 */
package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DiscoverService {
    @GET("discover/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDiscoverData();
}
