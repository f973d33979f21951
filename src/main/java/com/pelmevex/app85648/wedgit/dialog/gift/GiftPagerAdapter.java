/*
 * Splits a gift list into ViewPager pages, each one a four-column GridView built when the page is
 * instantiated. Each cell shows the gift's cover, name and gold, is highlighted when it is the
 * very object GiftManager holds as selected, and selects its gift when tapped. Each page registers
 * a select listener in GiftManager under key position + 1, so a new selection redraws every
 * registered page, and instantiating a page again replaces its old listener.
 */
package com.pelmevex.app85648.wedgit.dialog.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app85648.entity.gift.GiftDialogEntity;
import com.qianfanyun.base.util.ImageLoader;

import java.util.List;

/** The gifts in pages of 8 (4 by 2); tapping a gift chooses it in GiftManager, and the chosen one is highlighted. */
public class GiftPagerAdapter extends PagerAdapter {
    private static final int PAGE_SIZE = 8;
    private final Context mContext;
    /**
     * Held by reference; pages use subList views of it, so its size must not change while pages
     * exist.
     */
    private final List<GiftDialogEntity> mGifts;

    public GiftPagerAdapter(Context context, List<GiftDialogEntity> gifts) {
        mContext = context;
        mGifts = gifts;
    }

    @Override
    public int getCount() {
        // Ceiling division: 17 gifts give (17 + 7) / 8 = 3 pages, and 0 gifts give 0.
        return (mGifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the GridView itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // min stops the last page at the end of the list: with 17 gifts, page 2 is a one-item
        // subList holding item 16.
        List<GiftDialogEntity> page = mGifts.subList(position * PAGE_SIZE, Math.min(mGifts.size(), (position + 1) * PAGE_SIZE));
        GridView grid = new GridView(mContext);
        grid.setNumColumns(4);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return page.size();
            }

            @Override
            public Object getItem(int i) {
                return page.get(i);
            }

            @Override
            public long getItemId(int i) {
                return page.get(i).getGid();
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                GiftDialogEntity gift = page.get(i);
                LinearLayout cell = new LinearLayout(mContext);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                ImageView cover = new ImageView(mContext);
                // The cover is 48 dp; at density 3 this is 144 px.
                int size = (int) (48 * mContext.getResources().getDisplayMetrics().density);
                cell.addView(cover, new LinearLayout.LayoutParams(size, size));
                ImageLoader.INSTANCE.loadImage(cover, gift.getCover());
                TextView name = new TextView(mContext);
                name.setText(gift.getName() + "\n" + gift.getGold());
                name.setGravity(Gravity.CENTER);
                cell.addView(name);
                // Compared by identity, so only the very object from this list, once selected, is
                // highlighted.
                cell.setBackgroundColor(gift == GiftManager.getInstance().getSelectedGift() ? Color.LTGRAY : Color.TRANSPARENT);
                // GiftManager resets the count to 1 and notifies every registered page, whose
                // redraw moves the highlight.
                cell.setOnClickListener(v -> GiftManager.getInstance().setSelectedGift(gift));
                return cell;
            }
        };
        grid.setAdapter(adapter);
        // A destroyed page's listener stays registered until GiftManager.reset, or until the page
        // is instantiated again under the same key.
        GiftManager.getInstance().setGiftSelectListener(position + 1, new GiftManager.GiftSelectListener() {
            @Override
            public void onSelect(GiftDialogEntity gift) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onUnselect() {
                adapter.notifyDataSetChanged();
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes only the view; the listener in GiftManager is left as it is.
        container.removeView((View) object);
    }
}
