/*
 * Builds the country list from three parallel string arrays: entry i of the name, prefix and
 * letter arrays make one country, filed under its letter. The groups, sorted by letter, feed a
 * CountryListAdapter shown in a fast-scrolling ListView that fills the screen. A selected country
 * is posted on the application bus and the activity finishes.
 */
package com.pelmevex.app85648.activity.login;

import android.os.Bundle;
import android.widget.ListView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.adapter.CountryListAdapter;
import com.pelmevex.app85648.entity.login.CountryDetailEntity;
import com.pelmevex.app85648.entity.login.SelectCountryEntity;
import com.qianfanyun.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Lists the countries with their dialing prefixes under their initials; the one tapped goes out on the bus and the screen closes. */
public class SelectCountryActivity extends BaseActivity {
    public ListView listView;
    public CountryListAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        String[] names = getResources().getStringArray(R.array.country_names);
        String[] prefixes = getResources().getStringArray(R.array.country_prefixes);
        String[] letters = getResources().getStringArray(R.array.country_letters);
        // A TreeMap keeps the groups in String order of their letters: letters B, A, B give group
        // A (one country) and then group B (two countries, in array order).
        Map<String, SelectCountryEntity.CountryDataEntity> groups = new TreeMap<>();
        // The loop is bounded by names, so the prefix and letter arrays need at least as many
        // entries.
        for (int i = 0; i < names.length; i++) {
            SelectCountryEntity.CountryDataEntity group = groups.get(letters[i]);
            if (group == null) {
                group = new SelectCountryEntity.CountryDataEntity(letters[i]);
                groups.put(letters[i], group);
            }
            group.getList().add(new CountryDetailEntity(names[i], prefixes[i]));
        }
        List<SelectCountryEntity.CountryDataEntity> countries = new ArrayList<>(groups.values());
        adapter = new CountryListAdapter(this);
        adapter.setCountries(countries);
        adapter.setOnCountrySelectedListener(country -> {
            MyApplication.getBus().post(country);
            finish();
        });
        listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setFastScrollEnabled(true);
        setContentView(listView);
    }

    @Override
    public void setAppTheme() {
    }
}
