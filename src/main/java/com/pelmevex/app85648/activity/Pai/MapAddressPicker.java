/*
 * Lets the user name a place for a position the caller already holds, and hands the result back
 * through a callback. pick, and the entries that delegate to it, stores the callback in a static
 * field and launches the screen with the coordinates, a starting name and a title in extras. init
 * builds a text field and an OK button. On OK, the coordinates from the extras and the trimmed
 * name, or "显示位置" when it is blank, go to the stored callback. The callback is cleared before it
 * is called, so it runs at most once, and then the screen closes.
 */
package com.pelmevex.app85648.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import app.upload.DataCallback;

/**
 * Picks the place to show at a position (no map here): the place named by the user, at the position the caller gave,
 * goes to the callback; with no name it answers the placeholder "显示位置" (no place).
 */
public class MapAddressPicker extends BaseActivity {
    /**
     * Carries the caller's callback from pick to the OK tap; only one is kept, so a second pick
     * before OK replaces the first caller's callback.
     */
    private static DataCallback<MapAddressResultData> sCallback;

    /**
     * Opens the picker at the given position; the callback gets the address the user picks.
     */
    public static void pick(Context context, String lat, String lon, String poiTitle, boolean isSelectedSwitchEnable, String mapDocument,
                            DataCallback<MapAddressResultData> dataCallback) {
        // Stored before the launch so that it is already in place when the new screen's OK button
        // can be tapped.
        sCallback = dataCallback;
        Intent intent = new Intent(context, MapAddressPicker.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("poi_title", poiTitle);
        intent.putExtra("map_document", mapDocument);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The thread editor's form (from: where it is opened, AppConstants.Location.From). */
    public static void pickAddress(Context context, String lat, String lon, int from, DataCallback<MapAddressResultData> dataCallback) {
        // Opens with an empty name and the title "选择位置"; confirming with the field still blank
        // returns "显示位置" as the place name.
        pick(context, lat, lon, "", true, "选择位置", dataCallback);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The map_document extra serves as the screen title, e.g. "选择位置" when opened through
        // pickAddress.
        setTitle(getIntent().getStringExtra("map_document"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setId(R.id.et_forum_item);
        // Prefilled with poi_title, so confirming without edits returns the caller's own name,
        // trimmed.
        name.setText(getIntent().getStringExtra("poi_title"));
        Button confirm = new Button(this);
        confirm.setId(R.id.tv_confirm);
        confirm.setText(R.string.ok);
        confirm.setOnClickListener(v -> {
            MapAddressResultData place = new MapAddressResultData();
            // The coordinates go back unchanged, as the same strings that pick put into the
            // extras.
            place.latitude = getIntent().getStringExtra("lat");
            place.lontitude = getIntent().getStringExtra("lon");
            String poi = name.getText().toString().trim();
            // Example: "  " trims to empty and becomes "显示位置"; " Park " becomes "Park".
            place.poi_name = TextUtils.isEmpty(poi) ? "显示位置" : poi;
            // Taking the callback and clearing the static field before calling it means a second
            // tap cannot deliver twice; with no callback the screen still closes.
            DataCallback<MapAddressResultData> callback = sCallback;
            sCallback = null;
            if (callback != null) {
                callback.getData(place);
            }
            finish();
        });
        root.addView(name);
        root.addView(confirm);
        setContentView(root);
    }

    /**
     * start, open and openMap take the same arguments as pick and only forward to it.
     */
    public static void start(Context context, String lat, String lon, String poiTitle, boolean isSelectedSwitchEnable, String mapDocument,
                             DataCallback<MapAddressResultData> dataCallback) {
        pick(context, lat, lon, poiTitle, isSelectedSwitchEnable, mapDocument, dataCallback);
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
