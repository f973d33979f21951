/*
 * Runs the forum post editor: it loads the post data and the board's publish config, shows them in
 * a rich text editor with a title field, tag list, vote entry and bottom toolbar, saves a draft as
 * the user edits, and hands the post to a background upload task when it is published. The static
 * navTo* methods build the ForumPublishPageParmer, whose forumPublishEnterFrom value picks the
 * mode: new post, post from JS, reopened draft, edit of an existing post, or reload by publish id.
 * Control runs init, then initView, then getData, which fetches data for that mode and stores the
 * config in the ForumPublishDataManager singleton. After that, dealWithH5 wires up the listeners
 * and loads the editor page, and the editor's initial-load callback fills in the content and calls
 * updataUi. publishForumPageData, pageParmer, draftId and the singleton config are shared by every
 * callback, so none of these callbacks may run before getData has set publishForumPageData.
 */
package com.pelmevex.app85648.newforum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app85648.MainTabActivity;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumPlateActivity;
import com.pelmevex.app85648.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app85648.activity.My.MyDraftActivity;
import com.pelmevex.app85648.activity.Pai.ChoosePraiseAndReplySettingActivity;
import com.pelmevex.app85648.entity.ChoosePraiseAndReplyEntity;
import com.pelmevex.app85648.entity.forum.Data;
import com.pelmevex.app85648.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app85648.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app85648.newforum.utils.FakeDataManager;
import com.pelmevex.app85648.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app85648.newforum.widget.FileListViewPopup;
import com.pelmevex.app85648.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app85648.newforum.widget.RichEditor;
import com.pelmevex.app85648.util.ToastUtil;
import com.pelmevex.app85648.wedgit.dialog.TipsDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpPostThread_CancelEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.retrofit.rx.RxIoScheduler;
import com.qianfanyun.base.retrofit.rx.RxMainScheduler;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;
import com.qianfanyun.base.util.AppLogger;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.TaskScheduler;
import com.wangjing.utilslibrary.UserStateUtil;

import app.upload.DataCallback;

import keyboard.KeyboardUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.ForumApi;

import network.ApiClient;

import io.reactivex.Observable;

import upload.ForumUploadTask;

import config.AppSettings;
import settings.BaseSettingListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import listener.OnNoDoubleClickListener;

import event.ForumSelectEvent;

import draft.DraftUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

/**
 * The activity is registered on the app bus in init and unregistered in onDestroy. The two onEvent
 * overloads at the end receive board-change events and file-upload events through that
 * registration.
 */
public class NewForumPublish2Activity extends BaseActivity {
    @BindView(R.id.rich_webView)
    RichEditor mEditor;
    /**
     * Holds the pending one-second timer that switches the draft label back to "saved". Each draft
     * save disposes the previous timer first, so only the timer from the latest edit ever fires.
     */
    Disposable disposable;

    /**
     * A value of -1 means no draft row exists yet. saveDraft returns the row id, which is kept
     * here so later saves update the same row. The value is reset to -1 when an empty draft is
     * deleted. finishForumPublishActivity shows the "saved to drafts" toast only when this is
     * above 0.
     */
    Long draftId = -1L;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.bottom_nav)
    PostDetailBottomTextNav2 bottomNav;

    private ProgressDialog mProgressDialog;
    @BindView(R.id.web_top_view)
    LinearLayout web_top_view;

    @BindView(R.id.tv_draft_state)
    TextView tv_draft_state;

    @BindView(R.id.tv_warn_message)
    TextView tvWarnMessage;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.tv_forum_publish)
    TextView tvForumPublish;

    @BindView(R.id.tv_draft)
    TextView tvDraft;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;


    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;

    @BindView(R.id.zhifu_tip_message)
    TextView zhifuTipMessage;


    @BindView(R.id.v_zhe_zhao)
    View v_zhe_zhao;

    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;

    @BindView(R.id.rv_biao_qian)
    RecyclerView recyclerView;


    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.rl_tou_piao)
    ImageView rl_tou_piao;


    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.top_tip)
    RelativeLayout topTip;


    @BindView(R.id.rl_advance_setting)
    RelativeLayout rl_advance_setting;

    // 当前页面数据
    private PublishForumPageData publishForumPageData;
    /**
     * Read from the intent extra in init and used by nearly every method to branch on the entry
     * mode. getData may change it, turning a draft of an existing post (mode 2) into edit mode 3.
     */
    private ForumPublishPageParmer pageParmer;
    /**
     * Points at publishForumPageData.items_data once data is loaded. Item 0 holds the editor HTML.
     * When a second item is present at index 1, the vote icon treats it as the vote.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * Created lazily on first use over publishForumPageData.fujianFiles. It is shared by
     * onActivityResult and showFliePopup, so the attachments added in one are shown in the other.
     */
    public FileListViewPopup fileListView;
    /**
     * Recomputed on each publish attempt from whether the pay or anonymity tip is visible.
     */
    boolean needPay = false;
    private TipsDialog mTipsDialog;

    /**
     * Blocks updateOrInsertMyDraft until updataUi has run once. Without it, filling the editor and
     * title from loaded data would write a draft before the user has changed anything.
     */
    private boolean isFirstLoad = true; // 页面是否是第一次加载
    boolean isFromEdit = false;

    /**
     * Created in init with an id that begins with a fixed prefix. onEvent(FileEntity) compares
     * that id with each event's task id to pick out this page's own uploads.
     */
    public ForumUploadTask backgroundPublishTask;


    @Override
    public void setAppTheme() {

    }


    /**
     * Fills the given FileEntity from a picked Uri and returns that same object. The Uri string is
     * stored and the entity is marked as an attachment. For non-file Uris, the first row of a
     * content-resolver query supplies the display name, size and MIME type. The MIME type then
     * decides the type: image gives 0, video gives 2, and anything else or empty gives 4.
     */
    public FileEntity bindDataWithUri(Uri uri, FileEntity fileEntity) {


        fileEntity.setFileUri(uri.toString());
        fileEntity.setFromAttach(true);
        // Uris whose string starts with "file" skip the resolver query, so on this branch only the
        // Uri and the attachment flag are set.
        if (uri.toString().startsWith("file")) {
            String path = uri.getPath();
        } else {
            // A null projection returns every column the provider offers. That is why each index
            // is looked up by name and checked against -1 before it is read.
            Cursor cursor = getContentResolver().query(uri, null, null,
                    null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int DataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    int mimeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    // getColumnIndex returns -1 for an absent column, and in that case the
                    // entity's size is left as it was.
                    if (sizeIndex != -1)
                        fileEntity.setSize(cursor.getLong(sizeIndex));
                    if (nameIndex != -1) {
                        fileEntity.setFileName(cursor.getString(nameIndex));
                    }

                    String fileType = "";

                    if (mimeIndex != -1) {
                        fileType = cursor.getString(mimeIndex);
                    } else {
                        // With no MIME column, column 1 is read as the type string. Any exception
                        // is caught and fileType stays "", so the file falls through to type 4.
                        try {
                            fileType = cursor.getString(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // 图片相关
                    if (StringUtil.isEmpty(fileType)) {
                        fileEntity.setType(4);
                    } else {
                        // The match is by substring, so "image/png" gives 0 and "video/mp4" gives
                        // 2. A type such as "application/pdf" reaches the final else and gets 4.
                        if (fileType.contains("image")) {
                            fileEntity.setType(0);
                        } else if (fileType.contains("video")) {
                            fileEntity.setType(2);
                        } else {
                            fileEntity.setType(4);
                        }
                    }

                }
            }
        }


        return fileEntity;
    }


    /**
     * Runs once getData has set publishForumPageData and stored the publish config. It must run
     * before the editor page loads, because the editor listeners registered here are what restore
     * content, track deletions and save drafts. It also binds the bottom toolbar and sets up the
     * vote entry from the current items_data.
     */
    public void dealWithH5() {
        // The advanced reply/like settings row shows only when the config exists and
        // allow_reply_like_ban is 1.
        if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager.getInstance().publishInitConfig.allow_reply_like_ban == 1) {
            rl_advance_setting.setVisibility(View.VISIBLE);
        } else {
            rl_advance_setting.setVisibility(View.GONE);

        }


        // Passes the current allow_reply and allow_like into the settings screen. Its callback
        // writes both flags back into the page data that is published and saved as a draft.
        rl_advance_setting.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ChoosePraiseAndReplyEntity choosePraiseAndReplyEntity = new ChoosePraiseAndReplyEntity();
                choosePraiseAndReplyEntity.allow_reply = publishForumPageData.allow_reply;
                choosePraiseAndReplyEntity.allow_like = publishForumPageData.allow_like;
                ChoosePraiseAndReplySettingActivity.naveToActivity(mContext, choosePraiseAndReplyEntity, new DataCallback<ChoosePraiseAndReplyEntity>() {
                    @Override
                    public void getData(ChoosePraiseAndReplyEntity data) {
                        publishForumPageData.allow_reply = data.allow_reply;
                        publishForumPageData.allow_like = data.allow_like;
                    }
                });
            }
        });

        // 把我们每次发帖的内容保存
        backgroundPublishTask.setPublishData(publishForumPageData);
        // A server-side error message is only shown as a toast. Loading continues and the editor
        // still opens.
        if (!StringUtil.isEmpty(publishForumPageData.error)) {
            showToast(publishForumPageData.error);

        }

        // When allow_publish is 0 this only warns the user here. dealWithPublishForum checks the
        // same flag again and blocks the publish.
        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);

        }

        // Registered before loadEditUrl is called further down, so the listener is already in
        // place when the editor page finishes loading.
        mEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {

                // Only item 0's HTML is restored into the editor. A vote stored as a later item is
                // shown through the vote icon, not as editor content.
                if (forumItemEntities.size() > 0 && !StringUtil.isEmpty(forumItemEntities.get(0).content)) {
                    mEditor.setHtml(forumItemEntities.get(0).content);

                }
                // The loading view is dismissed only here, once the editor is ready. On a failed
                // request the failed view stays up instead.
                mLoadingView.dismissLoadingView();
                mEditor.getText();


                //从相册传递的文件
                if (pageParmer.list != null) {
                    // The album files passed in the parameter replace uploadFiles rather than
                    // being added to it. Each one is then inserted into the editor and queued for
                    // upload.
                    publishForumPageData.uploadFiles.clear();
                    publishForumPageData.uploadFiles.addAll(pageParmer.list);

                    // 再把我们从相册选择图片视频的内容显示到帖子里面
                    AppLogger.getInstance().i("发帖页面 选择了图片or视频回调 数量==> " + publishForumPageData.uploadFiles.size());
                    // Each image is inserted as a one-element JSON array of FileResponse, with an
                    // empty host and the local path as its name. Each video is inserted as a JSON
                    // object whose poster and name are both the cover image path. That cover path
                    // is later searched for in the editor HTML to detect a deleted video. Types
                    // other than 0 and 2 are skipped.
                    for (FileEntity fileEntity : publishForumPageData.uploadFiles) {
                        if (fileEntity.getType() == 0) {
                            JSONArray jsonArray = new JSONArray();
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = fileEntity.getWidth();
                            fileResponse.h = fileEntity.getHeight();
                            fileResponse.host = "";
                            fileResponse.name = fileEntity.getPath();
                            jsonArray.add(fileResponse);
                            mEditor.insertAllImages(jsonArray.toJSONString());
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                        } else if (fileEntity.getType() == 2) {
                            FileResponse fileResponse = new FileResponse();
                            fileResponse.w = fileEntity.getWidth();
                            fileResponse.h = fileEntity.getHeight();
                            fileResponse.host = "";
                            fileResponse.poster = fileEntity.getCoverImage();
                            fileResponse.name = fileEntity.getCoverImage();
                            String s = JSON.toJSON(fileResponse).toString();
                            mEditor.insertVideo(s);
                            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
                        }
                    }
                }
                // Called after the content is in place. updataUi ends the first-load phase, so
                // draft saving starts only from this point.
                updataUi();
            }
        });

        // Keeps the native header above the web view moving with the editor's scroll by giving it
        // a negative top margin. A scrollY of 120 sets topMargin to -120, so the header slides up
        // in step with the content.
        mEditor.setScrollChangeCallBack(new RichEditor.OnScrollChangeCallBack() {
            @Override
            public void onScroll(int scrollY) {
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) web_top_view.getLayoutParams();
                layoutParams.topMargin = -scrollY;
                web_top_view.setLayoutParams(layoutParams);
            }
        });

        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {

            @Override
            public void onTextChange(String text) {
                // Every HTML change is written into item 0, which is what drafts and publishing
                // read.
                publishForumPageData.items_data.get(0).content = text;
                LogUtils.d("text change" + text);
                // 可能删除了视频 文字变动的时候来判断
                for (int j = publishForumPageData.uploadFiles.size() - 1; j >= 0; j--) {
                    FileEntity fileEntity = publishForumPageData.uploadFiles.get(j);
                    if (fileEntity.getType() == 2) {
                        if (!text.contains(fileEntity.getCoverImage())) {
                            LogUtils.d("当前视频被删除了 视频封面地址为" + fileEntity.getCoverImage());
                            ForumUploadTask backgroundPublishTask = NewForumPublish2Activity.this.backgroundPublishTask;
                            if (backgroundPublishTask != null) {
                                //如果删除了
                                backgroundPublishTask.removeUploadTask(fileEntity);
                                publishForumPageData.uploadFiles.remove(fileEntity);
                            }
                        }
                    }
                }
            }

            // Draft saving is triggered by the plain-text change event, not by the HTML event
            // above it. The plain text is stored alongside the HTML in item 0.
            @Override
            public void onTextChangeWithoutHtml(String text) {
                // 存到草稿里面
                publishForumPageData.items_data.get(0).contentWithOutHtml = text;
                updateOrInsertMyDraft();
            }

            @Override
            public void onTextNumber(int total) {
                // The editor reports a character total, shown with the unit and a separator, so a
                // total of 12 is displayed as "12个字 |".
                tvTextNumber.setText(total + "个字 |");
            }
        });
        // Loading the edit page from the config's edit_url is what later fires the initial-load
        // listener registered above.
        mEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        // 设置数据 跟 底部监听
        bottomNav.setDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        // Called with the same page data, config and parameter as setDataAndListener, which leaves
        // the toolbar holding the same data object this activity edits.
        bottomNav.dealWithSpecialTopic(this, publishForumPageData,
                ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);
        bottomNav.bindWithEditor(mEditor);

        // The toolbar reports vote changes through this listener. The vote icon shows exactly when
        // items_data has more than one entry.
        bottomNav.setVoteChangeListener(new PostDetailBottomTextNav2.VoteChangeListener() {
            @Override
            public void change(PublishForumPageData data) {

                if (publishForumPageData.items_data.size() > 1) {
                    rl_tou_piao.setVisibility(View.VISIBLE);
                } else {
                    rl_tou_piao.setVisibility(View.GONE);
                }
            }
        });

        // Sets the vote icon's starting state, which is visible for a loaded post or draft that
        // already holds a vote item.
        if (publishForumPageData.items_data.size() > 1) {
            rl_tou_piao.setVisibility(View.VISIBLE);
        } else {
            rl_tou_piao.setVisibility(View.GONE);
        }
        // Taps on the vote icon are filtered by OnNoDoubleClickListener. When a vote exists, its
        // item at index 1 is opened for editing; otherwise a new item of type 3 is created and
        // opened.
        rl_tou_piao.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (publishForumPageData.items_data.size() > 1) {

                    AddVotingActivity.Instance.navToActivity(mContext, true, true, publishForumPageData.items_data.get(1), new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity data) {
                            // A null result removes the vote at index 1, and any other result
                            // replaces it. After either change the icon, the toolbar and the draft
                            // are refreshed and the keyboard is hidden.
                            if (data == null) {
                                // 删除投票
                                publishForumPageData.items_data.remove(1);
                            } else {
                                // 更新投票
                                publishForumPageData.items_data.set(1, data);
                            }

                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }

                            bottomNav.updateUi();

                            updateOrInsertMyDraft();
                            KeyboardUtil.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });

                } else {
                    ForumItemEntity forumItemEntity = new ForumItemEntity();
                    forumItemEntity.setType(3);
                    AddVotingActivity.Instance.navToActivity(mContext, false, false, forumItemEntity, new DataCallback<ForumItemEntity>() {
                        @Override
                        public void getData(ForumItemEntity data) {
                            // Appending puts the new vote at index 1, because the check above
                            // found only the content item in the list.
                            publishForumPageData.items_data.add(data);

                            if (publishForumPageData.items_data.size() > 1) {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            } else {
                                rl_tou_piao.setVisibility(View.GONE);
                            }
                            bottomNav.updateUi();

                            updateOrInsertMyDraft();
                            KeyboardUtil.hideSoftInput(NewForumPublish2Activity.this);
                        }
                    });

                }
            }
        });


    }

    /**
     * The order of steps matters here. Binding views must come before any view access, and
     * pageParmer must be read before initView and getData, which both branch on it. The loading
     * view is shown before getData so that the failed state and the retry button have a view to
     * use.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish2);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);

        setSlideBack();

        AppSettings.getInstance().requestBaseSetting(new BaseSettingListener() {
            @Override
            public void onBaseSettingReceived(boolean success) {

            }
        });
        // Gives this page's upload task its own id, which onEvent(FileEntity) compares against
        // each event's task id.
        backgroundPublishTask = new ForumUploadTask("新版发帖任务Id" + new Data().getData());

        // Every navTo* method puts the parameter under the key "pageParmer". initView reads it
        // straight away without a null check.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        initView();
        getData();
        //每次发帖面清空
        FakeDataManager.getInstance().resetData();

    }


    /**
     * Modes 7 and 3 hide the word count and label the page as not saving a draft. This matches
     * updateOrInsertMyDraft, which skips saving in those two modes. Mode 3 alone also hides the
     * drafts-box button.
     */
    private void initView() {
        int forumPublishEnterFrom = pageParmer.forumPublishEnterFrom;
        if (forumPublishEnterFrom == 7 || forumPublishEnterFrom == 3) {
            tvTextNumber.setVisibility(View.GONE);
            tv_draft_state.setText("本次编辑不保存草稿");
        } else {
            tvTextNumber.setVisibility(View.VISIBLE);
            tv_draft_state.setText("草稿已保存");

        }

        if (pageParmer.forumPublishEnterFrom == 3) {
            tvDraft.setVisibility(View.GONE);
        } else {
            tvDraft.setVisibility(View.VISIBLE);

        }


        // Tapping the failed view reruns getData for the same mode.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });


        // When the keyboard opens (height above 0), the expression panel and the vote icon are
        // hidden. When it closes, the vote icon comes back after 300 ms, but only if a vote item
        // exists.
        KeyboardUtil.registerSoftInputChangedListener(this, new KeyboardUtil.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {

                if (height > 0) {
                    bottomNav.hideExpressionView();
                    bottomNav.keyBoardShow();
                    rl_tou_piao.setVisibility(View.GONE);
                } else {
                    bottomNav.keyBoardHidden();
                    // Null checks are needed because the keyboard can open or close before getData
                    // has built publishForumPageData.
                    if (publishForumPageData != null && publishForumPageData.items_data != null && publishForumPageData.items_data.size() > 1) {
                        TaskScheduler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_tou_piao.setVisibility(View.VISIBLE);
                            }
                        }, 300L);

                    } else {
                        rl_tou_piao.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The dialog is cancelable, and onBackPressed dismisses it first before it will leave the
        // page.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在加载...");
        mProgressDialog.setCancelable(true);
        setTips();
    }

    /**
     * The post tips text comes from AppSettings, and an empty value hides the whole top row. A
     * non-empty value is shown on one line. The arrow appears only when the full text would take
     * more than one line, and tapping the row or the arrow shows the full text in a dialog.
     */
    private void setTips() {
        String tips = AppSettings.getInstance().getPostTips();

        if (StringUtil.isEmpty(tips)) {
            llTop.setVisibility(View.GONE);

        } else {
            llTop.setVisibility(View.VISIBLE);
            tvWarnMessage.setVisibility(View.VISIBLE);
            tvWarnMessage.setText(tips);
            // The check is posted so that it runs after layout, because getLineCount reflects the
            // real wrapping only once the TextView has been measured.
            tvWarnMessage.post(new Runnable() {
                public void run() {

                    if (tvWarnMessage.getLineCount() > 1) {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.VISIBLE);
                    } else {
                        tvWarnMessage.setMaxLines(1);
                        iv_arrow.setVisibility(View.GONE);
                    }
                }
            });
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(tips);
                }
            });
            iv_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(tips);
                }
            });
        }
    }

    /**
     * Builds a new dialog on each call and keeps it in mTipsDialog so its button can dismiss it.
     * It also shows the "cannot publish" messages raised in dealWithPublishForum.
     */
    private void showDialog(String tips) {
        mTipsDialog = new TipsDialog.TipsDialogBuilder(mContext)
                .setLayout(R.layout.dialog_post_tips)
                .setCancelable(true)
                .setText(R.id.tv_content, tips)
                .setButton(R.id.tv_ok, "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.dismiss();
                    }
                })
                .build();
        mTipsDialog.show();
    }

    /**
     * A tap opens the dialog only when the arrow is visible, that is, only when the tip text was
     * cut to one line.
     */
    private void showTipDialog(String tips) {
        if (iv_arrow.getVisibility() == View.VISIBLE)
            showDialog(tips);
    }

    /**
     * Opens the editor for an existing post (mode 3) when the face-auth limit is not hit. The id
     * goes into forumId, and getData uses it to fetch the post's edit data.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }

        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        forumPublishPageParmer.forumId = tid;
        forumPublishPageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);

    }

    /**
     * Starts a new post on board fid (mode 4). getData copies ext and sid into the page data, and
     * sid is also sent with the config request.
     */
    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }

        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        forumPublishPageParmer.fid = fid;
        forumPublishPageParmer.forumPublishEnterFrom = 4;  // 从板块id 进入发帖页面
        forumPublishPageParmer.ext = ext;
        forumPublishPageParmer.sid = sid;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);

    }

    /**
     * Same as the overload above, but with no ext or sid, so those parameter fields keep their
     * default values.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }

        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        forumPublishPageParmer.fid = fid;
        forumPublishPageParmer.forumPublishEnterFrom = 4;  // 从板块id 进入发帖页面
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);
    }

    // 从相册进来
    public static void navToActivityWithFidFromAlbum(Context context, int fid,
                                                     List<FileEntity> list) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }

        // The picked files travel inside the serializable parameter and are inserted into the
        // editor once it finishes loading.
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        forumPublishPageParmer.fid = fid;
        forumPublishPageParmer.forumPublishEnterFrom = 4;  // 从板块id 进入发帖页面
        forumPublishPageParmer.list = list;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);
    }

    /**
     * Mode 1 keeps tag and functionName so that leaving the page can post a
     * QfH5_JumpPostThread_CancelEvent built from them.
     */
    public static void navToActivityWithFidFromJs(Context context, int fid, String tag,
                                                  String functionName) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }

        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        forumPublishPageParmer.fid = fid;
        forumPublishPageParmer.forumPublishEnterFrom = 1;  // 从js 发帖进入发帖页面
        forumPublishPageParmer.tag = tag;
        forumPublishPageParmer.functionName = functionName;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);

    }

    // 从草稿箱过来
    public static void navToActivityFromDraft(Context context,
                                              NewDraftEntity newDraftEntity) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }

        // Only the draft entity is passed. getData parses its publish JSON and reuses its draft
        // id, so later saves update the same row.
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        forumPublishPageParmer.forumPublishEnterFrom = 2;  // 从草稿箱进入发帖页面
        forumPublishPageParmer.myDraftEntity = newDraftEntity;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);
    }

    /**
     * Mode 7 reloads post data by publishId through getPublishData. It saves no drafts and does
     * not let the user change the board.
     */
    public static void navToActivityWithPublishId(Context context, int publishId) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }

        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        ForumPublishPageParmer forumPublishPageParmer = new ForumPublishPageParmer();
        forumPublishPageParmer.forumPublishEnterFrom = 7;
        forumPublishPageParmer.publishId = publishId;
        intent.putExtra("pageParmer", forumPublishPageParmer);
        context.startActivity(intent);
    }


    /**
     * Each mode ends the same way: it stores the config in the ForumPublishDataManager singleton,
     * points forumItemEntities at items_data, copies forum_type into themeTypeEntity, and calls
     * dealWithH5. Failures and non-success codes show the failed view, whose retry calls this
     * method again.
     */
    private void getData() {

        if (3 == pageParmer.forumPublishEnterFrom) {

            // flatMap makes the config request wait for the edit data, because it needs that
            // data's target_fid and sid.
            ApiClient.getInstance().create(ForumApi.class).getPostEditData(0, pageParmer.forumId)
                    .compose(RxMainScheduler.transformer())
                    .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                        @Override
                        public Observable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            publishForumPageData = data;

                            // Attachments from the server are turned into FileEntity objects of
                            // type 4 with upload state 2 and their origin URL, then added to
                            // fujianFiles. attach_files is then cleared, which leaves fujianFiles
                            // as the only list of them.
                            if (publishForumPageData.attach_files != null) {
                                for (CommonAttachEntity commonAttachEntity : publishForumPageData.attach_files) {
                                    FileEntity fileEntity = new FileEntity();
                                    fileEntity.setFileName(commonAttachEntity.getName());
                                    fileEntity.setType(4);
                                    fileEntity.setUploadState(2);
                                    fileEntity.setOrigin_url(commonAttachEntity.getOrigin_url());
                                    publishForumPageData.fujianFiles.add(fileEntity);
                                }
                                publishForumPageData.attach_files.clear();
                            }
                            LogUtils.d("currentthread" + Thread.currentThread());
                            return ApiClient.getInstance().create(ForumApi.class)
                                    .getPublishInitConfig(data.target_fid, publishForumPageData.sid, 1)
                                    .compose(RxMainScheduler.transformer());
                        }
                    }).compose(RxIoScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = publishForumPageData.items_data;

                    publishForumPageData.themeTypeEntity = data.forum_type;
                    publishForumPageData.forum_name = data.forum_name;
                    LogUtils.d("publishForumPageData" + publishForumPageData.forum_name);
                    dealWithH5();
                }

                @Override
                public void onFail(Throwable t, int errno) {
                    mLoadingView.showFailed(errno);
                }

                @Override
                public void onOtherRet(BaseEntity other, int errno) {
                    mLoadingView.showFailed(errno);
                }

                @Override
                public void onAfter() {

                }
            });


        } else if (4 == pageParmer.forumPublishEnterFrom || 1 == pageParmer.forumPublishEnterFrom) {
            // Modes 4 and 1 build empty page data locally. A single type-7 item with an empty
            // attaches list is added, so item 0 exists for the editor's text writes and for the
            // empty-draft check in updateOrInsertMyDraft.
            publishForumPageData = new PublishForumPageData();

            forumItemEntities = publishForumPageData.items_data;  // 空数据
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;  // fid
            publishForumPageData.ext = pageParmer.ext;
            publishForumPageData.sid = pageParmer.sid;


            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);


            ApiClient.getInstance().create(ForumApi.class)
                    .getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(RxMainScheduler.transformer())
                    .compose(RxIoScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = data.forum_name;

                    publishForumPageData.themeTypeEntity = data.forum_type;
                    dealWithH5();

                }

                @Override
                public void onFail(Throwable t, int errno) {
                    mLoadingView.showFailed(errno);

                }

                @Override
                public void onOtherRet(BaseEntity other, int errno) {
                    mLoadingView.showFailed(errno);

                }

                @Override
                public void onAfter() {

                }
            });

        } else if (2 == pageParmer.forumPublishEnterFrom) {
            // A draft whose target_id is not 0 belongs to an existing post, so the mode is
            // switched to 3 with that id. After that, draft saving, the title tap and the publish
            // task all see edit mode.
            publishForumPageData = JSON.parseObject(
                    pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            int target_id = publishForumPageData.target_id;
            if (target_id != 0) {
                pageParmer.forumPublishEnterFrom = 3;
                pageParmer.forumId = target_id;
            }
            // The draft's own id is kept so that later saves and the publish overwrite this row
            // instead of adding a new one.
            draftId = pageParmer.myDraftEntity.getDraftId();

            ApiClient.getInstance().create(ForumApi.class)
                    .getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(RxIoScheduler.transformer())
                    .compose(RxMainScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = publishForumPageData.items_data;

                    publishForumPageData.themeTypeEntity = data.forum_type;
                    dealWithH5();

                }

                @Override
                public void onFail(Throwable t, int errno) {
                    mLoadingView.showFailed(errno);
                }

                @Override
                public void onOtherRet(BaseEntity other, int errno) {
                    mLoadingView.showFailed(errno);

                }

                @Override
                public void onAfter() {

                }
            });
        } else if (7 == pageParmer.forumPublishEnterFrom) {

            // Mode 7 loads the post by publish id and copies that id into the page data before
            // fetching the config for its board.
            ApiClient.getInstance().create(ForumApi.class).getPublishData(pageParmer.publishId)
                    .compose(RxMainScheduler.transformer())
                    .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                        @Override
                        public Observable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            publishForumPageData = data;
                            publishForumPageData.publish_id = pageParmer.publishId;
                            LogUtils.d("currentthread" + Thread.currentThread());
                            return ApiClient.getInstance().create(ForumApi.class)
                                    .getPublishInitConfig(data.target_fid, publishForumPageData.sid, 1)
                                    .compose(RxMainScheduler.transformer());
                        }
                    })
                    .compose(RxIoScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = publishForumPageData.items_data;

                    publishForumPageData.themeTypeEntity = data.forum_type;
                    publishForumPageData.forum_name = data.forum_name;
                    LogUtils.d("publishForumPageData" + publishForumPageData.forum_name);
                    dealWithH5();
                }

                @Override
                public void onFail(Throwable t, int errno) {
                    mLoadingView.showFailed(errno);
                }

                @Override
                public void onOtherRet(BaseEntity other, int errno) {
                    mLoadingView.showFailed(errno);

                }

                @Override
                public void onAfter() {

                }
            });


        }
    }


    /**
     * Handles the cancel, drafts-box, board-title and publish taps, which are bound through
     * ButterKnife.
     */
    @OnClick({R.id.tv_cancel, R.id.ll_center_title, R.id.tv_forum_publish, R.id.tv_draft})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.tv_draft:
                // 进入草稿箱
                Intent intent = new Intent(this, MyDraftActivity.class);
                startActivity(intent);


                break;

            case R.id.tv_cancel:
                onBackPressed();
                break;

            case R.id.ll_center_title:

                // The board can't be changed in mode 7. In mode 3 it can be changed only when
                // getEditChangeForum is not 0. Otherwise the board picker opens with the current
                // fid, and a board change is applied by onEvent(ForumSelectEvent).
                if (pageParmer.forumPublishEnterFrom == 7) {

                } else if (pageParmer.forumPublishEnterFrom == 3) {
                    if (AppSettings.getInstance().getEditChangeForum() == 0) {

                    } else {
                        Intent intent1 = new Intent(mContext, ForumPublishSelectActivity.class);
                        intent1.putExtra("fid", publishForumPageData.target_fid);
                        intent1.putExtra("has_classify", 0);

                        startActivity(intent1);

                    }

                } else {

                    Intent intent1 = new Intent(mContext, ForumPublishSelectActivity.class);
                    intent1.putExtra("fid", publishForumPageData.target_fid);
                    intent1.putExtra("has_classify", 0);

                    startActivity(intent1);
                }
                break;

            case R.id.tv_forum_publish:
                dealWithPublishForum();

                break;
        }
    }

    /**
     * The checks run in order: fast click, missing config, then allow_publish. After that,
     * judgeIsPublishEnable(1) decides whether the post is complete. A complete post is first saved
     * as a draft, with 1 as the last argument, so the upload task gets a draft id. The pay tips
     * then decide between staying on the page and leaving for the board page.
     */
    private void dealWithPublishForum() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
            return;
        }

        if (ForumPublishDataManager.getInstance().publishInitConfig.allow_publish == 0) {
            showToast(ForumPublishDataManager.getInstance().publishInitConfig.allow_publish_err);
            return;
        }
        AppLogger.getInstance().i("用户点击了帖子发布按钮");

        if (publishForumPageData.judgeIsPublishEnable(1)) {
            NewDraftEntity newDraftEntity = DraftUtil.saveDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 1);

            // The tip view is visible when updataUi found a non-empty pay or anonymity tip outside
            // mode 7, so needPay follows that result.
            if (zhifuTipMessage.getVisibility() == View.VISIBLE) {
                needPay = true;
            } else {
                needPay = false;
            }
            boolean needShowZhiFuDialog = false;
            if (needPay) {
                // show_range "3" uses the anonymity fields, and any other value uses the publish
                // fields. For example, with show_range "3" and anonymity_can 0, the dialog shows
                // the anonymity text followed by ",无法发布帖子", and the publish stops before any task
                // starts.
                if (publishForumPageData.show_range.equals("3")) {
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_need_pay == 1) {
                        needShowZhiFuDialog = true;
                    }
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity_can == 0) {
                        // 如果匿名无法发布 那就直接返回
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity + ",无法发布帖子");
                        return;
                    }
                } else {
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_need_pay == 1) {
                        needShowZhiFuDialog = true;

                    }
                    if (ForumPublishDataManager.getInstance().publishInitConfig.tips.publish_can == 0) {
                        // 如果无法发布 那就直接返回
                        showDialog(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish + ",无法发布帖子");
                        return;
                    }
                }
            }

            // Only the paid path sets needPay on the task, and it keeps this activity open. The
            // other path starts the task and then leaves for the board page.
            if (needPay && needShowZhiFuDialog) {
                // 需要支付的发帖
                backgroundPublishTask.setNeedPay(true);
                backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.startPublish(true, newDraftEntity.getDraftId(), publishForumPageData);

            } else {
                // 真实的发帖
                backgroundPublishTask.setEnterFrom(pageParmer.forumPublishEnterFrom);
                backgroundPublishTask.startPublish(true, newDraftEntity.getDraftId(), publishForumPageData);

                // 去跳转到板块页面等待
                Intent intent = new Intent(mContext, ForumPlateActivity.class);

                // Called before the new board page is started, with the fid and forum name passed
                // as string extras.
                UserStateUtil.finishActivity(ForumPlateActivity.class);
                //带fid过去
                intent.putExtra("fid",
                        publishForumPageData.target_fid + "");
                intent.putExtra("FNAME",
                        publishForumPageData.forum_name + "");

                // The pending post's data and status are stored in the FakeDataManager singleton
                // before navigation. init resets that singleton the next time this page opens.
                FakeDataManager.getInstance().fakeData = publishForumPageData;
                FakeDataManager.getInstance().publishEnter = 1;
                FakeDataManager.getInstance().mSendStatus=0;
                FakeDataManager.getInstance().tid = 0;
                hideSoftKeyboard();
                startActivity(intent);
                finish();


            }
        } else {
            // When judgeIsPublishEnable fails, nothing is saved or uploaded, and the reason comes
            // from unablePublishTip(0).
            showToast(publishForumPageData.unablePublishTip(0));

        }

    }

    /**
     * Rebuilds the native header from the page data and the config. It runs after the editor's
     * first load and again after each board change. It sets editor padding, the title hint, text
     * and listeners, the tag list, the pay tip and the board title, then makes the first
     * draft-save call and ends the first-load phase.
     */
    public void updataUi() {
        // The top padding is larger (150 rather than 85) when the board has tag types, leaving
        // room for the tag row above the editor content.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
            mEditor.setPadding(0, 150, 0, 0);
        } else {
            mEditor.setPadding(0, 85, 0, 0);
        }


        if (AppSettings.getInstance().getTitleRequired() == 1) {
            etTitle.setHint("请输入标题");
        } else {
            etTitle.setHint("请输入标题(可不填)");
        }

        // Each later title edit is written to the page data and triggers a draft save through the
        // watcher below.
        etTitle.setText(publishForumPageData.title);
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bottomNav.showZheZao(true);
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                publishForumPageData.title = s.toString();
                updateOrInsertMyDraft();
            }

        });

        // The tag whose type id equals target_sid is marked as selected. Picking a tag in the
        // adapter writes its id back to target_sid and saves the draft.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            for (int i = 0; i < publishForumPageData.themeTypeEntity.getTypes().size(); i++) {
                TypesBean typesBean = publishForumPageData.themeTypeEntity.getTypes().get(i);
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }


            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            if (publishForumPageData.themeTypeEntity.getTypes() == null || publishForumPageData.themeTypeEntity.getTypes().size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
            recyclerView.setAdapter(new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    publishForumPageData.target_sid = data;
                    updateOrInsertMyDraft();
                }
            }));

            if (publishForumPageData.themeTypeEntity.getTypes().size() > 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }

        } else {
            line.setVisibility(View.GONE);
        }

        // The pay or anonymity tip text comes from config.tips. The anonymity text is used when
        // show_range is "3", and the publish text otherwise. An empty text hides the view, and
        // dealWithPublishForum reads that visibility as needPay.
        if (publishForumPageData.show_range.equals("3")) {
            if (StringUtil.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity)) {
                zhifuTipMessage.setVisibility(View.GONE);

            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
            }
            zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.anonymity);
        } else {
            if (StringUtil.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish)) {
                zhifuTipMessage.setVisibility(View.GONE);

            } else {
                zhifuTipMessage.setVisibility(View.VISIBLE);
                zhifuTipMessage.setText(ForumPublishDataManager.getInstance().publishInitConfig.tips.publish);
            }
        }


        // Mode 7 hides the pay tip and adds no dropdown icon to the board title, which matches the
        // title tap doing nothing in that mode.
        if (pageParmer.forumPublishEnterFrom == 7) {
            zhifuTipMessage.setVisibility(View.GONE);

        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.small_xiala_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            publishForumTitle.setCompoundDrawables(null, null, drawable, null);
        }


        publishForumTitle.setText(publishForumPageData.forum_name);
        hideProgressDialog();

        // On the first call isFirstLoad is still true, so this save is skipped, and the flag is
        // cleared right after. On later calls, after a board change, it does save.
        updateOrInsertMyDraft();
        isFirstLoad = false;


        // The whole top tip area hides only when both the pay tip and the post tips row are
        // hidden.
        if (zhifuTipMessage.getVisibility() == View.GONE && llTop.getVisibility() == View.GONE) {
            topTip.setVisibility(View.GONE);
        } else {
            topTip.setVisibility(View.VISIBLE);
        }

        bottomNav.updateDataAndListener(this, publishForumPageData, ForumPublishDataManager.getInstance().publishInitConfig, pageParmer);


    }

    /**
     * Handles a file picked under request code 1111. Files larger than 20971520 bytes (20 × 1024 ×
     * 1024) are rejected before anything is added. An accepted file joins fujianFiles through the
     * popup, the popup is shown, an upload is queued and the draft is saved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1111) {
            Uri uri = data.getData();
            FileEntity fileEntity = new FileEntity();
            bindDataWithUri(uri, fileEntity);
            // 附件不能超过 20M
            if (fileEntity.getSize() > 20971520L) {
                showToast("文件大小大于20m无法选择");
                return;
            }
            if (fileListView == null) {
                fileListView = new FileListViewPopup(mContext, this, publishForumPageData.fujianFiles);
            }
            fileListView.addData(fileEntity);
            showFliePopup();
            backgroundPublishTask.addEveryUploadFileTask(fileEntity);
            updateOrInsertMyDraft();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press with the progress dialog showing only closes the dialog, and a second press
        // leaves the page.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            finishForumPublishActivity();
        }
    }

    /**
     * When this is the task root and the only activity, MainTabActivity is started as a new task
     * before finishing. Mode 1 also posts the cancel event with the saved tag and function name.
     * The toast appears only when a draft row exists.
     */
    private void finishForumPublishActivity() {
        if (isTaskRoot() && UserStateUtil.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (pageParmer.forumPublishEnterFrom == 1) {
            MyApplication.getBus().post(new QfH5_JumpPostThread_CancelEvent("" + pageParmer.tag, pageParmer.functionName));
        }
        if (draftId > 0) {
            ToastUtil.show("已保存至草稿箱", Toast.LENGTH_SHORT);
        }
        finish();
    }


    /**
     * Undoes the keyboard listener and bus registration made in initView and init.
     */
    @Override
    public void onDestroy() {
        KeyboardUtil.hideSoftInput(this);
        KeyboardUtil.unregisterSoftInputChangedListener(this);
        MyApplication.getBus().unregister(this);
        super.onDestroy();

    }

    /**
     * 更新草稿数据
     */
    public void updateOrInsertMyDraft() {
        // Saving is skipped in modes 7 and 3 and until the first updataUi. The label shows
        // "saving" straight away, and a restartable one-second timer switches it back to "saved".
        // The save itself is a synchronous saveDraft call with 0 as the last argument, while
        // publish uses 1. For example, if the user types "a" and then deletes it, the second save
        // finds title and item 0 empty, deletes the row and sets draftId to -1, and the next
        // keystroke creates a new row.
        int enter = pageParmer.forumPublishEnterFrom;
        if (enter != 7 && enter != 3 && !isFirstLoad) {

            tv_draft_state.setText("草稿保存中...");
            if (disposable != null) {
                disposable.dispose();
            }
            // Disposing the previous subscription first means rapid edits keep pushing the "saved"
            // label later, so it appears one second after the last edit.
            disposable = Observable.just("").delay(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            tv_draft_state.setText("草稿已保存");

                        }
                    });


            // 更新草稿
            NewDraftEntity newDraftEntity = DraftUtil.saveDraft(draftId, 1, JSON.toJSONString(publishForumPageData), 0);
            LogUtils.d("插入返回的resultId" + newDraftEntity.getDraftId());
            draftId = newDraftEntity.getDraftId();
            // 但是如果删除了所有的文字  那么就让它草稿箱数据不那么冗余
            if (StringUtil.isEmpty(publishForumPageData.title) && StringUtil.isEmpty(publishForumPageData.items_data.get(0).content)) {
                DraftUtil.deleteDraft(newDraftEntity);
                draftId = -1L;
            }
        }
    }

    /**
     * 选择文件对话框
     */
    public void showFliePopup() {
        // The popup is anchored to the toolbar's ll_daohang and offset by that view's height. The
        // mask view and the changed background stay until the dismiss listener restores them.
        if (fileListView == null) {
            fileListView = new FileListViewPopup(mContext, this,
                    publishForumPageData.fujianFiles);
        }

        fileListView.showPopup(bottomNav.ll_daohang, bottomNav.ll_daohang.getHeight());
        v_zhe_zhao.setVisibility(View.VISIBLE);
        rl_bg.setBackgroundColor(Color.parseColor("#80000000"));
        fileListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v_zhe_zhao.setVisibility(View.GONE);
                rl_bg.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

            }
        });
    }

    public static void showAlwaysDenyDialog(final Context context) {

    }


    public void showProgressDialog() {
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        TaskScheduler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                NewForumPublish2Activity.this.mProgressDialog.dismiss();
            }
        });

    }

    public RichEditor getmEditor() {
        return mEditor;
    }

    // 更新 -- 重新选择板块
    public void onEvent(ForumSelectEvent event) {
        // Everything runs inside try. A non-numeric fid makes Integer.valueOf throw before any
        // field is set, so the page data stays as it was. show_range is reset to "0" for the new
        // board.
        try {
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeType();
            publishForumPageData.show_range = "0";

            // The config is fetched again for the new board. On success it replaces the singleton
            // config and reruns updataUi. Failures are ignored, which leaves the previous config
            // and header in place.
            ApiClient.getInstance().create(ForumApi.class)
                    .getPublishInitConfig(publishForumPageData.target_fid, publishForumPageData.sid, 1)
                    .compose(RxIoScheduler.transformer())
                    .compose(RxMainScheduler.transformer()).subscribe(new RxSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig data) {
                    ForumPublishDataManager.getInstance().publishInitConfig = data;
                    forumItemEntities = publishForumPageData.items_data;

                    publishForumPageData.themeTypeEntity = data.forum_type;
                    publishForumPageData.forum_name = data.forum_name;

                    updataUi();
                }

                @Override
                public void onFail(Throwable t, int errno) {

                }

                @Override
                public void onOtherRet(BaseEntity other, int errno) {

                }

                @Override
                public void onAfter() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only upload events whose task id matches this page's task save the draft, so the draft
     * records the latest upload state of this page's files.
     */
    public void onEvent(FileEntity current) {
        if (current.getTaskId().equals(backgroundPublishTask.getTaskId())) {
            // 那么就是自己上传结束 或者上传进度回调 或者上传失败
            updateOrInsertMyDraft();

        }
    }

}
