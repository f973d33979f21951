/*
 * Turns grouped country data into one flat list for a ListView. Adapter position 0 is a fixed
 * search-bar row, and each group adds a letter header followed by one row per country.
 * setCountries copies the groups in and calls BuildDisplayList, which fills displayList,
 * sectionPositions and letters. getPositionForSection reads those so a letter index can jump to a
 * header, and getView picks each row's layout by whether its entry carries a letter.
 */
package com.pelmevex.app85648.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.login.AllCountryEntity;
import com.pelmevex.app85648.entity.login.CountryDetailEntity;
import com.pelmevex.app85648.entity.login.SelectCountryEntity;
import com.wangjing.utilslibrary.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryListAdapter extends BaseAdapter implements SectionIndexer {
    public Context context;
    public LayoutInflater inflater;
    public List<SelectCountryEntity.CountryDataEntity> countries = new ArrayList<>();
    /**
     * Flattened rows: header entries carry a letter and no country, country entries carry a
     * country and no letter; index i is shown at adapter position i + 1.
     */
    public List<AllCountryEntity> displayList = new ArrayList<>();
    /**
     * Maps each present section label to its adapter position, already offset by the top row; for
     * a group A with 3 countries followed by B, A maps to 1 and B to 5.
     */
    public Map<String, Integer> sectionPositions = new HashMap<>();
    public OnCountrySelectedListener countrySelectedListener;
    public OnTopClickListener topClickListener;
    /**
     * Labels offered to the index bar; index 0 stands for the top row, and BuildDisplayList may
     * overwrite the last slot.
     */
    public String[] sectionLetters = new String[]{"↑", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W","X", "Y", "Z","~"};
    /**
     * Labels that have a header in the current list, plus the top-row label added first.
     */
    public List<String> letters = new ArrayList<>();

    public CountryListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * The caller's groups are added to the adapter's own list, so the argument must be non-null;
     * the rows are rebuilt before notifyDataSetChanged so the view reads consistent data.
     */
    public void setCountries(List<SelectCountryEntity.CountryDataEntity> countries){
        if(this.countries!=null){
            this.countries.clear();
        }
        this.countries.addAll(countries);
        BuildDisplayList();
        notifyDataSetChanged();
    }

    public List<AllCountryEntity> getDisplayList(){
        return displayList;
    }

    @Override
    public String[] getSections() {
        return sectionLetters;
    }

    /**
     * Rebuilds all derived state from countries; position counts adapter rows from the top row's 0
     * and advances once per header and once per country, so each stored header value is that
     * header's adapter position.
     */
    public final void BuildDisplayList(){
        letters.clear();
        letters.clear();
        sectionPositions.clear();
        displayList.clear();
        letters.add(sectionLetters[0]);
        sectionPositions.put(sectionLetters[0],0);
        List<String> list = Arrays.asList(sectionLetters);
        int position =0;
        for(int i = 0;i<countries.size();i++){
            String letter = countries.get(i).getLetter();
            // Only the final group is checked: if its label is not among sectionLetters it
            // replaces the last slot, so the index bar can reach it.
            if(i==countries.size()-1 && !list.contains(letter)){
                sectionLetters[sectionLetters.length-1] = letter;
            }
            AllCountryEntity allCountryEntity = new AllCountryEntity();

            allCountryEntity.setLetter(letter);
            displayList.add(allCountryEntity);
            position++;
            sectionPositions.put(letter,position);
            letters.add(letter);

            for(int k = 0;k<countries.get(i).getList().size();k++){
                AllCountryEntity allCountryEntity1= new AllCountryEntity();
                allCountryEntity1.setCountryEntity(countries.get(i).getList().get(k));
                displayList.add(allCountryEntity1);
                position++;
            }

        }
    }

    public void setOnCountrySelectedListener(OnCountrySelectedListener listener){
        this.countrySelectedListener = listener;
    }

    public void setOnTopClickListener(OnTopClickListener listener){
        this.topClickListener = listener;
    }

    @Override
    public int getCount() {
        int count = 0;
        if(countries!=null&&countries.size()>=0){
            count = displayList.size();
        }

        // The extra row is the search bar at position 0, so the count is 1 even before any data is
        // set.
        return count+1;
    }

    @Override
    public Object getItem(int position) {
       return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Walks down from the requested section to the nearest label that has a header; with no B
        // group, section 2 falls back to A's position, and with no data at all the method returns
        // 0.
        for(int i = section;i>=0;i--){
            if(letters.contains(sectionLetters[i])){
                return sectionPositions.get(sectionLetters[i]);
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // Position 0 is the search bar; taps on it go to topClickListener only when one is set.
        if (position == 0) {
            view = inflater.inflate(R.layout.item_country_top, parent, false);

            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.rl_searchbar);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(topClickListener!=null){
                        topClickListener.onTopClick();
                    }
                }
            });

        }
        else {
            // Shifted by one because adapter position 0 has no entry in displayList.
            final AllCountryEntity app = displayList.get(position - 1);

            // An entry without a letter is a country row; its tap calls countrySelectedListener
            // directly, so one must be registered before rows are tapped.
            if (StringUtil.isEmpty(app.getLetter())) {
                view = inflater.inflate(R.layout.item_country_detail, parent, false);
                TextView country_name = (TextView) view.findViewById(R.id.tv_country_name);
                TextView country_code  =(TextView) view.findViewById(R.id.tv_country_code);
                country_name.setText(app.getCountryEntity().getCountry());
                country_code.setText(app.getCountryEntity().getMobile_prefix());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        countrySelectedListener.onCountrySelected(app.getCountryEntity());
                    }
                });
            } else {
                view = inflater.inflate(R.layout.item_country_letter, parent, false);

                TextView tv_letter = (TextView) view.findViewById(R.id.tv_letter);
                tv_letter.setText(app.getLetter()+"");
            }

        }

        return view;
    }

    public interface OnCountrySelectedListener{
        void onCountrySelected(CountryDetailEntity countryDetailEntity);
    }

    public interface OnTopClickListener{
        void onTopClick();
    }
}
