package com.pelmevex.app85648.activity.login;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.login.CountryDetailEntity;
import com.qianfanyun.base.base.BaseActivity;

/** Lists the countries with their dialing prefixes; the one tapped goes out on the bus and the screen closes. */
public class SelectCountryActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        String[] names = getResources().getStringArray(R.array.country_names);
        String[] prefixes = getResources().getStringArray(R.array.country_prefixes);
        String[] rows = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            rows[i] = names[i] + "  " + prefixes[i];
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            MyApplication.getBus().post(new CountryDetailEntity(names[position], prefixes[position]));
            finish();
        });
        setContentView(list);
    }

    @Override
    public void setAppTheme() {
    }
}
