/*
 * Shows a single row of profile data, namely gender, birthday and level, taken from the entity
 * passed to the constructor. getCount is fixed at 1. getView inflates a fresh item_userinfo_data
 * view on every call and ignores any recycled convertView. Fields without a value show the "保密"
 * text or an empty part instead.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.my.ResultUserInformationEntity;
import com.wangjing.utilslibrary.StringUtil;

public class UserInfoAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public ResultUserInformationEntity.UserInformationEntity userInfo;

	public UserInfoAdapter(Context context, ResultUserInformationEntity.UserInformationEntity userInfo) {

		inflater = LayoutInflater.from(context);
		this.userInfo = userInfo;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		// The single row's data lives in userInfo rather than in a list, so no item object is
		// returned.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {

		convertView = inflater.inflate(R.layout.item_userinfo_data, parent, false);
		TextView genderTxt = (TextView) convertView.findViewById(R.id.tv_gender);
		TextView birthdayTxt = (TextView) convertView.findViewById(R.id.tv_birthday);
		TextView levelTxt = (TextView) convertView.findViewById(R.id.tv_level);

		// Gender codes 1 and 2 map to the two labels; any other code, for example 0, falls through
		// to "保密".
		if (userInfo.getGender() == 1) {
			genderTxt.setText("男");
		} else if (userInfo.getGender() == 2) {
			genderTxt.setText("女");
		} else {
			genderTxt.setText("保密");
		}

		String birrhday = userInfo.getBirthday();
		birthdayTxt.setText(!StringUtil.isEmpty(birrhday) ? birrhday : "保密");
		String levelStr = userInfo.getLevel();
		// An empty level part is swapped for "", so level "3" with an empty level name shows "3 "
		// with a trailing space.
		levelStr = StringUtil.isEmpty(levelStr) ? "" : levelStr;
		String level_nameStr = userInfo.getLevel_name();
		level_nameStr = StringUtil.isEmpty(level_nameStr) ? "" : level_nameStr;
		levelTxt.setText(levelStr + " " + level_nameStr);
		return convertView;

		} catch (Exception e) {
			e.printStackTrace();
		}

		// This line is reached only when something in the try block threw; the stack trace has
		// been printed and null is returned as the row view.
		return null;
	}
}
