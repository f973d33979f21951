/*
 * Shows the signed-in user's collections, with two tabs that swap fragments in one container.
 * Signed-out users are sent to LoginActivity and this screen closes without building any views.
 * When signed in, initView loads the "all" fragment first and wires the tabs, the back bar and a
 * new-folder button. The folder fragment is only created on the first click of its tab and is kept
 * for later clicks.
 */
package com.pelmevex.app85648.activity.My;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.util.UserManager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.fragment.CollectFolderFragment;
import com.pelmevex.app85648.activity.My.fragment.MyCollectFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.dialog.collect.NewCollectorFolderDialog;

/**
 * 我的收藏界面
 */

public class MyCollectionActivity extends BaseActivity {
    public static final String TAG = "MyCollectionActivity";
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.coll_title)
    TextView collTitle;

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_folder)
    TextView tvFolder;
    @BindView(R.id.tv_new_collect)
    TextView tvNewCollect;
    public CollectFolderFragment folderFragment;
    public MyCollectFragment collectFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        // The login check comes before setContentView, so a signed-out launch never inflates the
        // layout or binds views.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            initView();
        }
    }

    public final void initView() {
        // The layout has to be set before ButterKnife.bind, and bind has to run before any bound
        // field is used below. Otherwise those fields are still null.
        setContentView(R.layout.activity_personal_collection);
        collectFragment = new MyCollectFragment();
        loadRootFragment(R.id.fragment_container, collectFragment);
        setSlideBack();
        ButterKnife.bind(this);
        collTitle.setText("我的收藏");
        rl_finish.setOnClickListener(new View.OnClickListener() { //顶部导航条返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(collTitle);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFolder.setTextColor(Color.parseColor("#222222"));
                tvAll.setTextColor(Color.parseColor("#ff4b8dff"));
                // Switching tabs only recolours the two labels (selected #ff4b8dff, other #222222)
                // and reloads the matching fragment into fragment_container.
                loadRootFragment(R.id.fragment_container, collectFragment);
            }
        });
        tvFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created lazily once, so returning to the folder tab reuses the same instance.
                if (folderFragment == null) {
                    folderFragment = new CollectFolderFragment();
                }
                tvAll.setTextColor(Color.parseColor("#222222"));
                tvFolder.setTextColor(Color.parseColor("#ff4b8dff"));
                loadRootFragment(R.id.fragment_container, folderFragment);
            }
        });
        tvNewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the folder creation dialog with this activity's mContext. The second
                // argument is passed as null.
                NewCollectorFolderDialog dialog = new NewCollectorFolderDialog(getContext(MyCollectionActivity.this), null);
                dialog.show();
            }
        });
    }

    /**
     * Static accessor that returns the activity's mContext. The anonymous listeners use it to get
     * a Context.
     */
    public static Context getContext(MyCollectionActivity activity) {
        return activity.mContext;
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this activity directly.
        finish();
    }

    @Override
    public void setAppTheme() {

    }
}
