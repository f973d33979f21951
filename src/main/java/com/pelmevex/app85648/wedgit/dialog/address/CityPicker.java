/*
 * Shows the city names of one province from ProPicker.provinceList as a scrolling wheel and tracks
 * the chosen name. setProvince switches the province by index, reloads the list and selects its
 * first city. Wheel scrolling updates the selection and forwards the position and name to an
 * optional listener.
 */
package com.pelmevex.app85648.wedgit.dialog.address;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class CityPicker extends WheelPicker<String> {

    private List<String> cityNames;
    private String selectedCity;
    private OnCitySelectedListener onCitySelectedListener;
    private int provinceIndex;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Any failure during setup is printed rather than thrown, so the picker is still
        // constructed.
        try {
            setItemMaximumWidthText("0000");
            loadCities();
            // loadCities has already selected the first city; this repeats the selection without
            // animation.
            selectCity(selectedCity, false);
            setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<String>() {
                @Override
                public void onWheelSelected(String data, int pos) {
                    selectedCity = data;
                    if (onCitySelectedListener != null) onCitySelectedListener.onCitySelected(pos, data);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void selectCity(String city, boolean smooth) {
        // loadCities calls back into this method after setDataList, and this check reloads only
        // when getDataList still returns null.
        if (super.getDataList() == null) {
            loadCities();
        }
        String data = city;
        // An unknown name makes indexOf return -1, which is passed on as the position unchanged.
        setCurrentPosition(cityNames.indexOf(data), smooth);
    }

    private void loadCities() {
        cityNames = new ArrayList<>();
        try{
            List<Province.City> cities = ProPicker.provinceList.get(provinceIndex).getCities();
            // A province with no cities gets the single entry "不限" so the list still has an entry;
            // for example, cities [A, B] give names [A, B] with A selected.
            if(null != cities && cities.size() > 0){
                for(int i = 0; i < cities.size(); i++){
                    String city = cities.get(i).getName();
                    cityNames.add(city);
                }
            }else{
                cityNames.add("不限");
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        // get(0) needs at least one name, which the list has unless the province lookup threw
        // first.
        selectedCity = cityNames.get(0);
        setDataList(cityNames);
        selectCity(selectedCity, true);
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setOnCitySelectedListener(OnCitySelectedListener onCitySelectedListener) {
        this.onCitySelectedListener = onCitySelectedListener;
    }

    public void setProvince(String province, int provinceIndex) {
        this.provinceIndex = provinceIndex;
        loadCities();
    }

    public interface OnCitySelectedListener {
        /**
         * Called when city selected.
         *
         * @param position position of selected city.
         * @param city     selected city.
         */
        void onCitySelected(int position, String city);
    }
}
