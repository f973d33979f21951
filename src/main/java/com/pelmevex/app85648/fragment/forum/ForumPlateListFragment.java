/*
 * Lists the threads of one tab of a forum plate as subject-and-author text rows. It reloads from
 * the server whenever a bus event concerns this list. The filter state (plate fid, tab id, page
 * index, thread type, sort) comes from the arguments, and events can later change the type and
 * sort. reload() always sends the current values. Registration on the app bus starts in init() and
 * ends in onDestroy().
 */
package com.pelmevex.app85648.fragment.forum;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.forum.ForumListActivityEntity;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.ForumService;
import callback.HttpCallback;
import event.RefreshEvent;
import event.RefreshStopEvent;
import event.SortSelectEvent;
import event.TypeSelectEvent;
import network.ApiClient;
import retrofit2.Call;
import uploadevent.FileUploadEvent;

/**
 * One tab of a forum plate: the threads the server lists for the plate's tab, thread type and sort order. Reloads when
 * the plate refreshes this tab, a type is picked, a sort order is picked for this page, or a thread is published in it.
 */
public class ForumPlateListFragment extends BaseFragment {
    private ListView mList;
    private ArrayAdapter<String> mAdapter;
    private String mFid;
    /**
     * mPage is never sent to the server; it only matches sort events to this list. mTypeId and
     * mSortId change with type and sort events.
     */
    private int mTabId, mPage, mTypeId, mSortId;

    public static ForumPlateListFragment newInstance(String fid, int tabId, int page, int typeId, int sortId) {
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putInt("tab_id", tabId);
        args.putInt("page", page);
        args.putInt("typeid", typeId);
        args.putInt("sortid", sortId);
        ForumPlateListFragment fragment = new ForumPlateListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate_list;
    }

    @Override
    public void init() {
        // Requires arguments; newInstance sets all five keys.
        mFid = getArguments().getString("fid");
        mTabId = getArguments().getInt("tab_id");
        mPage = getArguments().getInt("page");
        mTypeId = getArguments().getInt("typeid");
        mSortId = getArguments().getInt("sortid");
        mList = rootView.findViewById(R.id.lv_threads);
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1);
        mList.setAdapter(mAdapter);
        mLoadingView.setOnFailedClickListener(v -> reload());
        // The check stops a repeated init() from registering the same fragment twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        mLoadingView.showLoading();
        reload();
    }

    public void reload() {
        // The last argument is always 1, whichever event triggered the reload.
        ApiClient.getInstance().create(ForumService.class).getPlateThreads(mFid, mTabId, mTypeId, mSortId, 1)
                .enqueue(new HttpCallback<BaseEntity<List<ForumListActivityEntity.DataEntity.ThreadEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<ForumListActivityEntity.DataEntity.ThreadEntity>> entity) {
                        // Clearing first keeps rows from piling up across reloads, and a null data
                        // list leaves the list empty, which shows the empty view.
                        mAdapter.clear();
                        if (entity.getData() != null) {
                            for (ForumListActivityEntity.DataEntity.ThreadEntity thread : entity.getData()) {
                                // Each row joins the subject and the author with a line break.
                                mAdapter.add(thread.subject + "\n" + thread.author);
                            }
                        }
                        if (mAdapter.isEmpty()) {
                            mLoadingView.showEmpty(false);
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ForumListActivityEntity.DataEntity.ThreadEntity>> entity, int ret) {
                        mLoadingView.showFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ForumListActivityEntity.DataEntity.ThreadEntity>>> call, Throwable t, int httpCode) {
                        mLoadingView.showFailed(httpCode);
                    }

                    @Override
                    public void onAfter() {
                        // Posts a RefreshStopEvent once the request ends, so its listeners know
                        // this load is over.
                        MyApplication.getBus().post(new RefreshStopEvent());
                    }
                });
    }

    public void onEvent(RefreshEvent event) {
        // Only the list whose tab id equals the event's category id reloads.
        if (event.getCategoryId() == mTabId) {
            reload();
        }
    }

    /** A thread was published in this plate: list it. */
    public void onEventMainThread(FileUploadEvent event) {
        // The event's fid is compared as text, so a fid of 12 matches the argument "12".
        if (String.valueOf(event.getFid()).equals(mFid)) {
            reload();
        }
    }

    public void onEvent(TypeSelectEvent event) {
        // This event is not filtered, so every registered list takes the new type and reloads.
        mTypeId = event.getTypeId();
        reload();
    }

    public void onEvent(SortSelectEvent event) {
        // Only the list created with the same page index takes the new sort.
        if (event.getPage() == mPage) {
            mSortId = event.getSortId();
            reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
