/*
 * Shows the province names from a string array resource in a simple ListView. A tap wraps the
 * tapped name in a ListSelectEvent, posts it on the application's bus and closes the screen, so
 * any subscriber on that bus receives the choice.
 */
package com.pelmevex.app85648.activity.My.wallet;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;

import event.ListSelectEvent;

/** Picks the province one lives in; the choice goes back to the profile editor as ListSelectEvent type 25. */
public class AddressProvinceActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_province);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        String[] provinces = getResources().getStringArray(R.array.provinces);
        ListView list = findViewById(R.id.lv_province);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, provinces));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ListSelectEvent event = new ListSelectEvent();
            event.setType(25);
            // The position indexes the same array the list shows, so the text equals the tapped
            // row.
            event.setText(provinces[position]);
            MyApplication.getBus().post(event);
            finish();
        });
    }
}
