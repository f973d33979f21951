/*
 * Supplies the rows of a list of likers, each showing an avatar loaded through ImageLoader, a user
 * name and a liked count. getView inflates item_liker only when no recycled view is passed in. It
 * caches the three child views in a LikerViewHolder and stores that holder as the view's tag. When
 * a view is reused, it reads the holder back from the tag and then binds the liker at that
 * position. The list given to the constructor is kept by reference, so getCount and getItem
 * reflect its contents at the time of each call.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.util.ImageLoader;

import java.util.List;

public class LikerListAdapter extends BaseAdapter {
	public List<MakeFriendsData.Liker> likers;

	public LayoutInflater inflater;
	public Context context;

	public LikerListAdapter(Context context, List<MakeFriendsData.Liker> likers) {
		this.likers = likers;
		this.context = context;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return likers.size();
	}

	@Override
	public Object getItem(int position) {
		return likers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so an id stays tied to a liker only while the list
		// order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LikerViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new LikerViewHolder();

			// With a null parent, the layout params declared on the root of item_liker are not
			// applied when inflating.
			convertView = inflater.inflate(R.layout.item_liker, null);
			LikerViewHolder.setHeadImage(viewHolder, (ImageView) convertView.findViewById(R.id.img_head));
			LikerViewHolder.setNameText(viewHolder, (TextView) convertView.findViewById(R.id.tv_name));
			LikerViewHolder.setPopularityText(viewHolder, (TextView) convertView.findViewById(R.id.tv_popularity_num));

			// Storing the holder as the tag lets the else branch recover the child views without
			// calling findViewById again.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LikerViewHolder) convertView.getTag();
		}
		// The data is bound on every call, whether the view is new or recycled, so a reused row
		// never keeps the previous item's text or image.
		MakeFriendsData.Liker likerInfo = likers.get(position);
		ImageLoader.INSTANCE.displayImage(LikerViewHolder.getHeadImage(viewHolder), Uri.parse(likerInfo.getAvatar()));
		LikerViewHolder.getNameText(viewHolder).setText(likerInfo.getUser_name());
		LikerViewHolder.getPopularityText(viewHolder).setText(likerInfo.getLiked_times());
		return convertView;
	}


	/**
	 * Caches the child views of one row; its static accessors take the holder as an explicit
	 * argument instead of acting on an instance.
	 */
	public static class LikerViewHolder {
		public ImageView headImage;
		public TextView nameText;
		public TextView popularityText;

		public static ImageView getHeadImage(LikerViewHolder likerViewHolder) {
			return likerViewHolder.headImage;
		}

		public static TextView getNameText(LikerViewHolder likerViewHolder) {
			return likerViewHolder.nameText;
		}

		public static TextView getPopularityText(LikerViewHolder likerViewHolder) {
			return likerViewHolder.popularityText;
		}

		public static void setHeadImage(LikerViewHolder likerViewHolder, ImageView imageView) {
			likerViewHolder.headImage = imageView;
		}

		public static void setNameText(LikerViewHolder likerViewHolder, TextView nameTextView) {
			likerViewHolder.nameText = nameTextView;
		}

		public static void setPopularityText(LikerViewHolder likerViewHolder, TextView popularityTextView) {
			likerViewHolder.popularityText = popularityTextView;
		}
	}
}
