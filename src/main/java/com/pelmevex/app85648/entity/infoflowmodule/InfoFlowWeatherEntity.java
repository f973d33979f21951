/*
 * Adds weather fields to the common module data: a tip, a city, a weather type code and an icon.
 * The fields are public and have setters only, so an existing module object can be updated in
 * place.
 */
package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The weather module: city, weather and tip, refreshed from the home weather. */
public class InfoFlowWeatherEntity extends ModuleItemBaseData<InfoFlowItem> {
    public String tips;
    public String city;
    public int weather_type;
    public String icon;

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setWeather_type(int weather_type) {
        this.weather_type = weather_type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
