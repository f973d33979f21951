/*
 * Shows one city's weather, loaded with WeatherApi.weatherDetail for the name given as the
 * "city_name" extra. init sets the layout, binds views, wires the back, add-city and 15-day
 * clicks, hides the ad area and starts the request. A success fills the header, the hourly view,
 * three day rows and four advice rows in show(). A non-zero ret or a network failure shows the
 * failed state of the inherited loading view, and clicking it runs getData again. cityName is
 * shared: it is sent with the request and later replaced by the city the server answers with.
 */
package com.pelmevex.app85648.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.weather.WeatherDetailEntity;
import com.pelmevex.app85648.wedgit.CircleIndicator;
import com.pelmevex.app85648.wedgit.CyclePaiViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.WeatherView.Weather24HourView;

import api.WeatherApi;
import butterknife.ButterKnife;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A city's weather ("city_name", empty for the server's default city): now, the next hours, the next three days and
 * the day's advice; "see 15 days" opens the 15-day forecast of the same city.
 */
public class WeatherDetailActivity extends BaseActivity {
    /**
     * Views filled by show(); init wires the clicks of iv_back, iv_add_city and tvSee15Day and
     * hides rl_ad and tv_ad_divide.
     */
    ImageView sdvHead;
    ImageView imvWeatherTerm;
    TextView tvHeaderTemperature;
    TextView tvHeaderCity;
    TextView tv_lunar;
    View viewHeaderLine;
    TextView tvHeaderWeather;
    TextView tvWind;
    TextView tvWindValue;
    TextView tvRay;
    Weather24HourView weather24HourView;
    TextView tvRayValue;
    TextView tvIndex;
    TextView tvIndexValue;
    ImageView imvWeatherFirst;
    TextView tvFirstDay;
    TextView tvFirstDayWeather;
    View viewFirstDayLine;
    TextView tvFirstDayIndex;
    TextView tvFirstDayTemperature;
    ImageView imvWeatherSecond;
    TextView tvSecondDay;
    TextView tvSecondDayWeather;
    View viewSecondDayLine;
    TextView tvSecondDayIndex;
    TextView tvSecondDayTemperature;
    ImageView imvWeatherThird;
    TextView tvThirdDay;
    TextView tvThirdDayWeather;
    View viewThirdDayLine;
    TextView tvThirdDayIndex;
    TextView tvThirdDayTemperature;
    TextView tvSee15Day;
    ImageView imvAdviseTemperature;
    TextView tvAdviseTemperature;
    TextView tvAdviseTemperatureDetail;
    ImageView imvAdviseRay;
    TextView tvAdviseRay;
    TextView tvAdviseRayDetail;
    ImageView imvAdvisePm;
    TextView tvAdvisePm;
    TextView tvAdvisePmDetail;
    ImageView imvAdviseClothes;
    TextView tvAdviseClothes;
    TextView tvAdviseClothesDetail;
    FrameLayout activityWeatherDetail;
    RelativeLayout rl_toolbar;
    ImageView iv_back;
    ImageView iv_add_city;
    RelativeLayout rl_ad;
    CyclePaiViewPager cycleViewpager;
    CircleIndicator indicator_default;
    View tv_ad_divide;

    /**
     * Starts as the extra, or empty; after a success it holds the server's city name, so the
     * 15-day screen opens the city actually shown even when the extra was empty.
     */
    public String cityName;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather_detail);
        // Binding follows setContentView, because the views come from that layout.
        ButterKnife.bind(this);
        setSlideBack();
        cityName = getIntent().getStringExtra("city_name");
        // A missing extra becomes an empty name, which is sent as is.
        if (cityName == null) {
            cityName = "";
        }
        iv_back.setOnClickListener(v -> finish());
        iv_add_city.setOnClickListener(v -> startActivity(new Intent(this, SearchCityActivity.class)));
        // cityName is read when the click happens, not when the listener is set, so it picks up
        // the name set by show().
        tvSee15Day.setOnClickListener(v -> startActivity(new Intent(this, Weather15DayActivity.class).putExtra("city_name", cityName)));
        rl_ad.setVisibility(View.GONE);
        tv_ad_divide.setVisibility(View.GONE);
        getData();
    }

    public final void getData() {
        mLoadingView.showLoading(false);
        // The request runs asynchronously; exactly one of onSuc, onOtherRet or onFail ends the
        // loading state.
        ApiClient.getInstance().create(WeatherApi.class).weatherDetail(cityName).enqueue(new HttpCallback<BaseEntity<WeatherDetailEntity>>() {
            @Override
            public void onSuc(BaseEntity<WeatherDetailEntity> entity) {
                mLoadingView.dismissLoadingView();
                show(entity.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<WeatherDetailEntity> entity, int ret) {
                // A server answer with a non-success ret and a transport failure both end in
                // failed(), with the ret or the HTTP code as the code shown.
                failed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<WeatherDetailEntity>> call, Throwable t, int httpCode) {
                failed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void failed(int code) {
        mLoadingView.showFailed(false, code);
        // The retry listener is set on each failure and reruns the whole load, loading state
        // included.
        mLoadingView.setOnFailedClickListener(v -> getData());
    }

    private void show(WeatherDetailEntity data) {
        // Overwrites the requested name with the server's one for later requests and the 15-day
        // click.
        cityName = data.city;
        tvHeaderCity.setText(data.city);
        tvHeaderTemperature.setText(data.temperature);
        tvHeaderWeather.setText(data.weather);
        tv_lunar.setText(data.lunar);
        tvWind.setText(data.wind);
        tvWindValue.setText(data.wind_value);
        tvRay.setText(data.ray);
        tvRayValue.setText(data.ray_value);
        tvIndex.setText(data.index);
        tvIndexValue.setText(data.index_value);
        // With no hourly data the hourly view keeps whatever it showed before.
        if (data.hours != null) {
            weather24HourView.setData(data.hours);
        }
        // Each row holds the day's name, weather, index and temperature views, in that order,
        // matching the columns filled below.
        TextView[][] days = {
                {tvFirstDay, tvFirstDayWeather, tvFirstDayIndex, tvFirstDayTemperature},
                {tvSecondDay, tvSecondDayWeather, tvSecondDayIndex, tvSecondDayTemperature},
                {tvThirdDay, tvThirdDayWeather, tvThirdDayIndex, tvThirdDayTemperature}};
        // Rows are filled by position up to the smaller of 3 and the list size; with 2 days the
        // third row keeps its layout text, and a fourth day is ignored.
        for (int i = 0; data.days != null && i < days.length && i < data.days.size(); i++) {
            WeatherDetailEntity.Day day = data.days.get(i);
            days[i][0].setText(day.day);
            days[i][1].setText(day.weather);
            days[i][2].setText(day.index);
            days[i][3].setText(day.temperature);
        }
        // Advice rows are temperature, ray, PM and clothes, filled in the order the server lists
        // its advice; nothing here matches items by title.
        TextView[][] advice = {
                {tvAdviseTemperature, tvAdviseTemperatureDetail}, {tvAdviseRay, tvAdviseRayDetail},
                {tvAdvisePm, tvAdvisePmDetail}, {tvAdviseClothes, tvAdviseClothesDetail}};
        for (int i = 0; data.advice != null && i < advice.length && i < data.advice.size(); i++) {
            advice[i][0].setText(data.advice.get(i).title);
            advice[i][1].setText(data.advice.get(i).detail);
        }
    }
}
