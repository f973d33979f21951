/*
 * A plain home fragment for a user's home page. Its factory packs the user id and four list and
 * follow flags into the arguments bundle under fixed keys. It offers its root view as the view an
 * enclosing scroll layout tracks.
 */
package com.pelmevex.app85648.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app85648.fragment.PlainHomeFragment;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/** The album tab of a user's home page, in its plainest form: its title and arguments. */
public class AlbumFragment extends PlainHomeFragment implements ScrollableHelper.ScrollableContainer {

    public static AlbumFragment newInstance(int uid, int userListWho, int userListHowLong, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("user_list_who", userListWho);
        args.putInt("user_list_how_long", userListHowLong);
        args.putInt("is_follow", isFollow);
        args.putInt("is_be_followed", isBeFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "相册";
    }

    @Override
    public View getScrollableView() {
        // The whole root view, not an inner list, is what the scroll container checks for
        // scrolling.
        return rootView;
    }
}
