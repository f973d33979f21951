package com.pelmevex.app85648.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import app.upload.DataCallback;

public class MapAddressPicker extends BaseActivity {
    private static DataCallback<MapAddressResultData> sCallback;

    /**
     * Opens the picker at the given position; the callback gets the address the user picks.
     */
    public static void pick(Context context, String lat, String lon, String poiTitle, boolean isSelectedSwitchEnable, String mapDocument,
                            DataCallback<MapAddressResultData> dataCallback) {
        sCallback = dataCallback;
        Intent intent = new Intent(context, MapAddressPicker.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("poi_title", poiTitle);
        intent.putExtra("map_document", mapDocument);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "选择位置");
    }

    public static void open(Context context, String lat, String lon, String poiTitle, boolean isSelectedSwitchEnable, String mapDocument,
                            DataCallback<MapAddressResultData> dataCallback) {
        pick(context, lat, lon, poiTitle, isSelectedSwitchEnable, mapDocument, dataCallback);
    }

    public static void openMap(Context context, String lat, String lon, String poiTitle, boolean isSelectedSwitchEnable, String mapDocument,
                               DataCallback<MapAddressResultData> dataCallback) {
        pick(context, lat, lon, poiTitle, isSelectedSwitchEnable, mapDocument, dataCallback);
    }
}
