/*
 * Shows a city's weather forecast. init inflates the layout, binds views, reads the "city_name"
 * extra and starts getData. getData puts mLoadingView into loading, requests the forecast for that
 * city through Weather15DayApi, and passes at most 15 entries to weather15DayView on success. Both
 * the failure path and the non-success-return path show an error state whose click runs getData
 * again.
 */
package com.pelmevex.app85648.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.ValueUtils;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;
import com.wangjing.utilslibrary.StringUtil;

import callback.HttpCallback;

import java.util.List;

import api.Weather15DayApi;

import network.ApiClient;

import retrofit2.Call;

/**
 * 15天预报
 * Weather15DayActivity
 */
public class Weather15DayActivity extends BaseActivity {

    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;

    public String cityName;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        ButterKnife.bind(this);
        setSlideBack();
        // A missing or empty extra becomes "", so the request never sends a null city.
        cityName = getIntent().getStringExtra("city_name");
        if (StringUtil.isEmpty(cityName)) {
            cityName = "";
        }
        // Must run after ButterKnife.bind, because onSuc writes to weather15DayView.
        getData();
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen, whether it comes from the hardware key or from backClick.
        finish();
    }

    public final void getData() {
        // The loading state shown here is cleared only by hideLoading in onSuc. The error
        // callbacks replace it with an error state instead.
        mLoadingView.setLoading(false);
        ApiClient.getInstance().create(Weather15DayApi.class).weather15Day(cityName, ValueUtils.INSTANCE.getValue()).enqueue(new HttpCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable t, int code) {
                mLoadingView.showErrorState(false, code);
                // Each failure installs a fresh listener. Clicking it reruns the whole request,
                // which first shows the loading state again.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> ret, int code) {
                mLoadingView.showErrorState(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> baseEntity) {
                mLoadingView.hideLoading();
                // Caps the list at 15 days. For example, 17 entries become subList(0, 15), which
                // holds indices 0 to 14. subList is a view backed by the response list, not a
                // copy.
                if (baseEntity.getData().size() > 15) {
                    weather15DayView.setData(baseEntity.getData().subList(0, 15));
                } else {
                    weather15DayView.setData(baseEntity.getData());
                }

            }
        });
    }
}
