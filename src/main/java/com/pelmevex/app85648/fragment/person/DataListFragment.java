/*
 * Shows one user's dating profile on a scrolling page: photos, a declaration, a voice clip, tags,
 * age, gender, constellation, authentication groups and an expandable detail block. onCreate reads
 * the target uid from the arguments and registers on the app event bus. onRefresh calls initViews,
 * which builds lists and adapters and then has loadUserData fetch the profile. The response fills
 * shared fields (join, friend, privacy, review and VIP flags), and updateStatus turns them into
 * maskStatus and tipsStatus. Those two values decide which sections loadUserData shows and what a
 * photo or "more" tap does in openPhotoOrTip. Voice playback holds one MediaPlayer and an
 * AnimationDrawable, which onPause and onDestroy tear down.
 */
package com.pelmevex.app85648.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.EditPersonInfoActivity;
import com.pelmevex.app85648.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app85648.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app85648.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app85648.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app85648.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app85648.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app85648.fragment.adapter.LikerListAdapter;
import com.pelmevex.app85648.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app85648.wedgit.CustomItemDialog;
import com.pelmevex.app85648.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.pelmevex.app85648.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollChild;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import paifriend.PaiFriendApi;

import api.MeetFriendsApi;

import network.ApiClient;

import config.AppSettings;

import userevent.ProfileRefreshEvent;
import event.ReviewStatusEvent;

import retrofit2.Call;

import com.pelmevex.app85648.util.UserManager;

import callback.HttpCallback;

import notice.NoticeEvent;

/**
 * Most state lives in public fields that loadUserData and updateStatus write and the click
 * handlers read. A tap therefore only gets a meaningful result after a successful load has set
 * those fields.
 */
public class DataListFragment extends BaseScrollFragment implements ScrollChild {


    /**
     * Root scroll container; canScrollVertically and getScrollView both hand it out.
     */
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    /**
     * Viewer-ready copies of the real photos, appended in loadUserData. Unlike photoInfos it holds
     * no placeholders, so it can be shorter than photoInfos.
     */
    public ArrayList<AttachesEntity> attaches;
    /**
     * Last successful profile response, null until the first load succeeds. playAudio reads the
     * voice URL from it later.
     */
    public MakeFriendsData makeFriendsData;
    /**
     * joinStatus belongs to the viewed user and joinStatusMe to the current user; updateStatus
     * compares both against 0, 1 and 2 to pick the access level.
     */
    public int joinStatus;
    public int joinStatusMe;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    /**
     * Stub for the detail block; showUserInfo inflates it, and a stub can be inflated only once.
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;
    /**
     * Plain LinearLayout containers that receive the auth layout at runtime. On each load with
     * auth groups only one of them is used, and the other is set to GONE.
     */
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;
    @BindView(R.id.div_yuyin)
    View div_yuyin;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;
    @BindView(R.id.line_constellation)
    View lineConstellation;
    /**
     * Recycler inside whichever auth container the last load chose. setAuthListView reads it, so
     * it must be assigned before that call.
     */
    public RecyclerView authRecycler;

    /**
     * Shared confirm/cancel dialog. Each prompt sets its own texts and button listeners right
     * after showInfo, so listeners from an earlier prompt are replaced.
     */
    public Custom2btnDialog twoButtonDialog;
    /**
     * Profile being viewed, taken from the "uid" argument; it stays 0 if the fragment was created
     * without arguments.
     */
    public int uid;
    /**
     * Access outcome chosen by updateStatus. 0 opens photos; 1 to 4 and 6 pick a prompt in
     * openPhotoOrTip; 5 makes loadUserData hide the profile sections. The initial -1 matches no
     * case, so taps beyond the first photo then do nothing.
     */
    public int tipsStatus = -1;
    /**
     * Set to 1, 2 or 3 by updateStatus. 3 is the only value that lets every photo open and the
     * detail block expand. It is copied onto each PhotoInfoEntity and passed to the photo screen,
     * so they see the same level.
     */
    public int maskStatus;
    /**
     * Per-field visibility flags from the response. A flag of 0 hides that row in showUserInfo,
     * and the constellation row is shown only for a flag of 1. When this is null, rows depend on
     * their values alone.
     */
    public MakeFriendsData.UserInfoStatus userInfoStatus;

    public int privacyStatus;
    /**
     * Logged-in user's uid, read once in onCreate. When it equals uid, updateStatus grants full
     * access, provided no earlier rule has already returned.
     */
    public int myUid;
    public int pendingState;
    public int isFriend;
    public boolean pendingFlag;
    public int pendingCount;

    /**
     * Stores uid in the argument bundle so it survives the framework recreating the fragment;
     * onCreate reads it back under the same "uid" key.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment newFragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Delegates to the root ScrollView, so the enclosing scrolling layout can tell whether this
     * page still has content in that direction.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return svRoot.canScrollVertically(direction);
    }

    @Override
    public void onScrollTop() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }


    /**
     * Calls the base class's loadData first, then the superclass's onActivityCreated.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        loadData();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View getScrollView() {
        return svRoot;
    }

    public ArrayList<PhotoInfoEntity> photoInfos;

    /**
     * Wraps photoInfos itself, so loadUserData updates it by changing that list and calling
     * notifyDataSetChanged.
     */
    public HorizontalPhotoAdapter photoAdapter;
    /**
     * List behind likerAdapter; message 1 on the handler notifies that adapter.
     */
    public List<MakeFriendsData.Liker> likers;
    public LikerListAdapter likerAdapter;
    /**
     * Play-button animation. A non-null value means the animated background was set; onPause and
     * onDestroy stop it and restore the static icon.
     */
    public AnimationDrawable animDrawable;
    /**
     * Current voice player, or null when idle. onCompletion, onPause and onDestroy release it and
     * null it, so a non-null value may still be preparing.
     */
    public MediaPlayer mediaPlayer;
    public CustomItemDialog tipDialog;

    public static int[] getLabelColors() {
        return labelColors;
    }

    /**
     * True when the auth list sits in the info container, which happens when the target's
     * joinStatus is 0 or 2 or isFriend is 2. The end of loadUserData uses it to decide whether to
     * hide the constellation divider.
     */
    public boolean authInInfo;

    /**
     * Four colors picked by tag position modulo 4, paired with labelDrawables at the same index.
     * Both arrays must keep exactly four entries, because loadUserData hardcodes i % 4.
     */
    public static final int[] labelColors = {R.color.color_ffa9a9, R.color.color_15bfff,
            R.color.color_50d165, R.color.color_ff961b};
    public PersonLevelAdapter personLevelAdapter;
    public AutoLineFeedLayoutManager labelLayoutManager;
    /**
     * Both are set only from the response, where 1 becomes true and anything else false, and both
     * are null before then. updateStatus unboxes them, so it relies on a completed load.
     */
    public Boolean isMeetVip;
    public Boolean adminNeedVip;

    // Message 1 carries a "COUNT" value and triggers a refresh of the liker list
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message message) {
            if (message.what == 1) {
                Bundle data = message.getData();
                likerAdapter.notifyDataSetChanged();
                int count = data.getInt("COUNT");
                loadPaiFriends(count);
            }
        }
    };

    /**
     * Handles the photo strip header, the "more" link and the voice bar.
     */
    @OnClick({R.id.rl_photo, R.id.tv_more, R.id.ll_yuyintiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_photo:
                // Passes photoInfos, placeholders included, plus the current mask, tips and review
                // values, so the full photo screen can apply the same access rules.
                Intent mIntent = new Intent(context, MakeFriendPhotoActivity.class);
                mIntent.putExtra("PHOTO_DETAIL", photoInfos);
                mIntent.putExtra("MASK_STATUS", maskStatus);
                mIntent.putExtra("TIPS_STATUS", tipsStatus);
                mIntent.putExtra("review_status_me", reviewStatusMe);
                startActivity(mIntent);
                break;
            case R.id.tv_more:
                try{
                    // Position -1 never matches the first-photo case, so the tap goes straight to
                    // the review and tipsStatus checks. Any exception thrown along the way is
                    // swallowed.
                    openPhotoOrTip(-1);
                }catch (Exception e){

                }
                break;
            case R.id.ll_yuyintiao:
                // A tap while the clip is playing only logs; it does not restart playback.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    LogUtils.d("正在播放");
                } else {
                    playAudio();
                }
                break;

        }
    }

    /**
     * Registers on the bus here, and onDestroy unregisters. The pair must stay balanced so the bus
     * does not keep delivering events to a destroyed fragment.
     */
    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getBus().register(this);
        myUid = UserManager.getInstance().getUid();
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
        }
    }

    @Override
    public void onDestroy() {
        // Stops the animation, releases the player, then undoes the bus registration made in
        // onCreate.
        super.onDestroy();
        if (animDrawable != null) {
            animDrawable.stop();
            animDrawable = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * A login can change which access level applies, so the profile is fetched again. attaches is
     * cleared first because loadUserData only appends to it, whereas it clears photoInfos itself.
     */
    public void onEvent(LoginEvent event) {
        if (attaches != null) {
            attaches.clear();
        }
        loadUserData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (animDrawable != null) {
            animDrawable.stop();
            animDrawable = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {
    }

    /**
     * Same reload as for LoginEvent, triggered by a profile change.
     */
    public void onEvent(ProfileRefreshEvent event) {
        if (attaches != null) {
            attaches.clear();
        }
        loadUserData();
    }

    /**
     * Creates the lists, adapters and dialogs afresh on every onRefresh, then starts the fetch.
     * personLevelAdapter starts with no data; setAuthListView fills it later.
     * setPhotoClickListener must follow the creation of photoAdapter, which it dereferences.
     */
    public final void initViews() {
        attaches = new ArrayList<>();
        tipDialog = new CustomItemDialog(context);
        twoButtonDialog = new Custom2btnDialog(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        photoInfos = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(context, photoInfos);
        rv_jiaoyou_photo.setAdapter(photoAdapter);

        likers = new ArrayList<>();
        likerAdapter = new LikerListAdapter(context, likers);
        personLevelAdapter = new PersonLevelAdapter(context, null);
        labelLayoutManager = new AutoLineFeedLayoutManager();
        loadUserData();
        setPhotoClickListener();
    }

    /**
     * Fetches the profile for uid. On ret 0 it copies the flags into fields, recomputes access
     * with updateStatus, then shows or hides each section. For a non-zero ret inside onSuc, only
     * the loading view is dismissed.
     */
    public final void loadUserData() {
        ApiClient.getInstance().create(MeetFriendsApi.class).getMakeFriendsData(uid).enqueue(new HttpCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onSuc(BaseEntity<MakeFriendsData> response) {
                // Loading is dismissed for every response that reaches onSuc, before ret is
                // checked.
                loadingView.dismissLoadingView();
                if (response.getRet() == 0) {
                    makeFriendsData = response.getData();
                    new StringBuilder().append("").append(String.valueOf(response.getData()));
                    if (makeFriendsData != null) {
                        userInfoStatus = makeFriendsData.getList_visible();
                        joinStatus = makeFriendsData.getJoin_status();
                        joinStatusMe = makeFriendsData.getJoin_status_me();
                        isFriend = makeFriendsData.getIs_friend();
                        privacyStatus = makeFriendsData.getPrivacy_status();
                        reviewStatusMe = makeFriendsData.getReview_status_me();
                        // Posts the current user's review state on the bus each time the profile
                        // loads.
                        MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));
                        if (makeFriendsData.getAdmin_need_vip() == 1) {
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }

                        if (makeFriendsData.getIs_meet_vip() == 1) {
                            isMeetVip = true;
                        } else {
                            isMeetVip = false;
                        }
                        // Must run before the section logic below, which branches on tipsStatus
                        // and copies maskStatus onto each photo.
                        updateStatus();

                        // Auth groups are optional. A null auths object or an empty group list
                        // leaves both auth containers as they were.
                        List<UserTagEntity.GroupsBean> groups =null;
                        if(makeFriendsData.getAuths()!=null){
                            groups = makeFriendsData.getAuths().getGroups();
                        }


                        // Places the auth list. For a target with joinStatus 0 or 2, or isFriend
                        // 2, the dating info block is hidden and the list goes into the info
                        // container. Otherwise it goes into the dating container.
                        if (isFriend==2||joinStatus == 2||joinStatus==0) {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                            if(groups!=null&&groups.size()>0){
                                // The auth layout is added only if the container does not already
                                // hold rv_auth. Repeated loads therefore reuse one inflated copy
                                // instead of stacking new ones.
                                if (vs_auth_info.findViewById(R.id.rv_auth) == null) {
                                    vs_auth_info.addView(LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null));
                                }
                                authRecycler = vs_auth_info.findViewById(R.id.rv_auth);
                                authInInfo = true;
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                setAuthListView(groups, vs_auth_info);
                            }
                        } else {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                            if(groups!=null&&groups.size()>0){
                                if (vs_auth_jiaoyou.findViewById(R.id.rv_auth) == null) {
                                    vs_auth_jiaoyou.addView(LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null));
                                }
                                authRecycler = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                // In this position the top divider of the auth layout and the
                                // bottom gradient are hidden.
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                authInInfo = false;
                                vs_auth_info.setVisibility(View.GONE);
                                setAuthListView(groups, vs_auth_jiaoyou);
                            }

                        }
                        // photoInfos is emptied on every load so the adapter shows no stale or
                        // duplicated entries; attaches is not cleared here.
                        if (photoInfos != null) {
                            photoInfos.clear();
                        }
                        // tipsStatus 5 hides every photo, declaration, voice and tag section.
                        if (tipsStatus == 5) {
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);
                        } else if (tipsStatus == 6) {
                            List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                            if (photos != null && photos.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                // The count text uses photos_num from the server, not the size of
                                // the returned list.
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");

                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity entity = new AttachesEntity();
                                    PhotoInfoEntity photo = photos.get(i);
                                    photo.setMaskStatus(maskStatus);
                                    entity.setUrl(photo.getUrl());
                                    entity.setBig_url(photo.getBig_url());
                                    entity.setWidth(photo.getWidth());
                                    entity.setHeight(photo.getHeight());
                                    entity.setVideo_url(photo.getVideo_url());
                                    attaches.add(entity);
                                }
                                photoInfos.addAll(photos);
                                // Pads photoInfos with empty entries up to photos_num so the strip
                                // reflects the full count. Example: photos_num 9 with 3 photos
                                // returned gives 3 real plus 6 empty entries, while attaches holds
                                // only 3.
                                try {
                                    if (makeFriendsData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity empty = new PhotoInfoEntity();
                                            empty.setMaskStatus(maskStatus);
                                            photoInfos.add(empty);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);

                        } else {
                            List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                            if (photos != null && photos.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                if (attaches == null) {
                                    attaches = new ArrayList<>();
                                }
                                if (photoInfos == null) {
                                    photoInfos = new ArrayList<>();
                                }
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity entity = new AttachesEntity();
                                    PhotoInfoEntity photo = photos.get(i);
                                    photo.setMaskStatus(maskStatus);
                                    entity.setUrl(photo.getUrl());
                                    entity.setBig_url(photo.getBig_url());
                                    entity.setWidth(photo.getWidth());
                                    entity.setHeight(photo.getHeight());
                                    entity.setVideo_url(photo.getVideo_url());
                                    attaches.add(entity);
                                }
                                photoInfos.addAll(photos);
                                try {
                                    if (makeFriendsData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity empty = new PhotoInfoEntity();
                                            empty.setMaskStatus(maskStatus);
                                            photoInfos.add(empty);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                if (photoAdapter == null) {
                                    photoAdapter = new HorizontalPhotoAdapter(context, photoInfos);
                                }
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }

                            // The declaration row and its two dividers appear only for a non-empty
                            // declaration.
                            if (StringUtil.isEmpty(makeFriendsData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(makeFriendsData.getDeclaration());
                            }

                            // The voice section appears only for a non-empty audio URL;
                            // setAudioWidth then sizes the bar by the clip's attach_time.
                            AudioInfoEntity audio = makeFriendsData.getAudio();
                            if (StringUtil.isEmpty(audio.getUrl())) {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                tv_yuyin_time.setText(audio.getAttach_time() + "''");
                                setAudioWidth(audio.getAttach_time());
                            }
                            // Each tag gets its color and background by position modulo 4 before
                            // setLabels. Example: six tags get entries 0, 1, 2, 3, 0, 1.
                            if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                    TagsData tage = makeFriendsData.getTags().get(i);
                                    tage.setTextColor(getLabelColors()[i % 4]);
                                    tage.setBackground(getLabelDrawables()[i % 4]);
                                }
                                lbl_label.setLabels(makeFriendsData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }
                        }
                        MakeFriendsData.UserInfo userInfo = makeFriendsData.getList();
                        if (userInfo != null) {
                            tv_gender.setText(makeFriendsData.getList().getGender());
                            // An age string of "0岁" hides the age row and its divider.
                            if ("0岁".equals(makeFriendsData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(makeFriendsData.getList().getAge());
                            }

                            tv_constellation.setText(makeFriendsData.getList().getConstellation());
                            // Hides "more" when the sections are hidden (tipsStatus 5) or the
                            // target's joinStatus is 0 or 2.
                            if(tipsStatus==5||joinStatus==2||joinStatus==0){
                                tv_more.setVisibility(View.GONE);
                            }


                            // The constellation row is shown only when its visibility flag is
                            // exactly 1.
                            if (userInfoStatus != null) {
                                if (userInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }

                            }

                            // Full access (maskStatus 3) expands the detail block; showUserInfo
                            // also hides "more".
                            if(maskStatus==3){
                                showUserInfo(userInfo);
                            }

                        }
                        // When "more" is gone, the auth list sits in the info container and has
                        // entries, the constellation divider is hidden.
                        if(tv_more.getVisibility()==View.GONE&&authInInfo&&personLevelAdapter.getItemCount()>0){
                            lineConstellation.setVisibility(View.GONE);
                        }
                        // A non-empty distance is posted on the bus as a NoticeEvent of type 3,
                        // with the distance as content.
                        String distance = makeFriendsData.getDistance();
                        if (!StringUtil.isEmpty(distance)) {
                            NoticeEvent noticeEvent = new NoticeEvent();
                            noticeEvent.setType(3);
                            noticeEvent.setContent(distance);
                            MyApplication.getBus().post(noticeEvent);
                        }
                    }

                }
            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int rspCode) {
                loadingView.showFailed(rspCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading(false);
                        loadUserData();
                    }
                });

            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> entity, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Backgrounds paired by index with labelColors; same four-entry rule.
     */
    public static int[] getLabelDrawables() {
        return labelDrawables;
    }

    public static final int[] labelDrawables = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};


    /**
     * Inflates the detail stub and fills height, weight, education, job, income, house, car and
     * marital status. Each row is hidden when its value is empty. Every row but height is also
     * hidden when userInfoStatus exists and its flag for that field is 0. A ViewStub inflates only
     * once, so a later call throws inside the try. The catch then leaves the first inflation's
     * rows as they were, after tv_more has already been hidden.
     */
    public final void showUserInfo(MakeFriendsData.UserInfo userInfo) {
        tv_more.setVisibility(View.GONE);
        try{
            View rootView = vs_info.inflate();
            RelativeLayout rl_stature = rootView.findViewById(R.id.rl_stature);
            TextView tv_stature = rootView.findViewById(R.id.tv_stature);
            if (StringUtil.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }
            RelativeLayout rl_weight = rootView.findViewById(R.id.rl_weight);
            TextView tv_weight = rootView.findViewById(R.id.tv_weight);
            if (StringUtil.isEmpty(userInfo.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getWeight() == 0) {
                    rl_weight.setVisibility(View.GONE);
                } else {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(userInfo.getWeight());
                }

            }
            RelativeLayout rl_education = rootView.findViewById(R.id.rl_education);
            TextView tv_education = rootView.findViewById(R.id.tv_education);
            if (StringUtil.isEmpty(userInfo.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getEducation() == 0) {
                    rl_education.setVisibility(View.GONE);
                } else {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(userInfo.getEducation());
                }

            }
            RelativeLayout rl_profession = rootView.findViewById(R.id.rl_profession);
            TextView tv_profession = rootView.findViewById(R.id.tv_profession);
            if (StringUtil.isEmpty(userInfo.getJob())) {
                rl_profession.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getJob() == 0) {
                    rl_profession.setVisibility(View.GONE);
                } else {
                    rl_profession.setVisibility(View.VISIBLE);

                    tv_profession.setText(userInfo.getJob());
                }

            }
            RelativeLayout rl_income = rootView.findViewById(R.id.rl_income);
            TextView tv_income = rootView.findViewById(R.id.tv_income);
            if (StringUtil.isEmpty(userInfo.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getIncome() == 0) {
                    rl_income.setVisibility(View.GONE);
                } else {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(userInfo.getIncome());
                }

            }
            RelativeLayout rl_addr = rootView.findViewById(R.id.rl_addr);
            TextView tv_addr = rootView.findViewById(R.id.tv_addr);
            if (StringUtil.isEmpty(userInfo.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getHouse() == 0) {
                    rl_addr.setVisibility(View.GONE);
                } else {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(userInfo.getHouse());
                }

            }
            RelativeLayout rl_car = rootView.findViewById(R.id.rl_car);
            TextView tv_car = rootView.findViewById(R.id.tv_car);
            if (StringUtil.isEmpty(userInfo.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getCar() == 0) {
                    rl_car.setVisibility(View.GONE);
                } else {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(userInfo.getCar());
                }

            }
            RelativeLayout rl_feeling = rootView.findViewById(R.id.rl_feeling);
            TextView tv_feeling = rootView.findViewById(R.id.tv_feeling);
            if (StringUtil.isEmpty(userInfo.getMarital_status())) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getMarital_status() == 0) {
                    rl_feeling.setVisibility(View.GONE);
                } else {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(userInfo.getMarital_status());
                }
            }
        }catch (Exception e){

        }

    }

    /**
     * The adapter reports the tapped index, which goes through the same access checks as the
     * "more" link.
     */
    public final void setPhotoClickListener() {
        photoAdapter.setOnPhotoClickListener(new HorizontalPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                openPhotoOrTip(position);
            }
        });
    }
    /**
     * Review state of the current user's own profile, from the response. -1 means unknown and
     * switches off the review prompts in openPhotoOrTip. Outside the VIP rule, updateStatus resets
     * it to -1 for a logged-out user.
     */
    public int reviewStatusMe=-1;
    /**
     * Opens the photo viewer or shows the prompt explaining why it cannot. It recomputes access
     * first, so each tap reflects the latest flags.
     */
    public final void openPhotoOrTip(int position) {
        updateStatus();
        // The first photo is always viewable. With maskStatus 3 the viewer gets every attachment;
        // otherwise it gets only the first. Position 0 points at that photo in both cases.
        if (position == 0  ) {
            ArrayList<AttachesEntity> lists = new ArrayList<>();
            if (maskStatus != 3) {
                lists.add(attaches.get(0));
            } else {
                lists.addAll(attaches);
            }
            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", lists);
            intent.putExtra("position", position);
            context.startActivity(intent);
        } else {
            // With maskStatus 1 and a known review state, review 2 asks the user to update their
            // profile and review 0 reports that review is pending. Both return before the
            // tipsStatus switch; any other review value falls through to it.
            if(maskStatus==1&&reviewStatusMe!=-1){
                if(reviewStatusMe==2){
                    twoButtonDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            // When the enterprise setting is 1, a toast replaces navigation to the
                            // edit screen.
                            if (AppSettings.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                // Sends type 2 to the edit screen, unlike case 3, which sends no
                                // type.
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                }else  if(reviewStatusMe==0){
                    tipDialog.setTwoTexts( "资料审核中，请耐心等待", "确定");
                    tipDialog.show();
                    tipDialog.setText2ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // tipsStatus 0 opens the full viewer at the tapped index; 1 and 2 show privacy
            // notices; 3 prompts profile completion; 4 prompts login; 6 leads to the VIP purchase
            // screen. Values 5 and -1 have no case, so the tap does nothing.
            switch (tipsStatus) {
                case 0:
                    Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                    // attaches holds only real photos, and position indexes into it.
                    intent.putExtra("photo_list", attaches);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    break;
                case 1:
                    tipDialog.setTwoTexts( "对不起，该用户设置了隐私", "知道了");
                    tipDialog.show();
                    tipDialog.setText2ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 2:
                    tipDialog.setTwoTexts( "对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    tipDialog.show();
                    tipDialog.setText2ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });

                    break;
                case 3:
                    twoButtonDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            if (AppSettings.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 4:
                    twoButtonDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    });

                    break;
                case 6:
                    twoButtonDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            Intent intent = new Intent(context, PayMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Requests up to limit entries for uid; message 1 on the handler calls this with its "COUNT"
     * value.
     */
    public final void loadPaiFriends(int limit) {
        ApiClient.getInstance().create(PaiFriendApi.class).getPaiFriendChoose(uid, 1, limit, 0).enqueue(new HttpCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity) {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int rspCode) {


            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> Entity, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });


    }

    /**
     * Derives maskStatus and tipsStatus from the login, join, review, friend, privacy and VIP
     * flags. Early returns make the first matching rule win. Some paths set only one of the two
     * values, so the other keeps what the previous call left. Example: logged in, not the owner,
     * adminNeedVip false, joinStatus 1, joinStatusMe 1, reviewStatusMe 1, privacyStatus 1,
     * isFriend 0. That ends with maskStatus 1 and tipsStatus 2, the friends-only notice.
     */
    public final void updateStatus() {
        if (!adminNeedVip) {
            // Logged out: a target with joinStatus 2 only hides the sections and leaves maskStatus
            // unchanged. Any other target gets maskStatus 1 and the login prompt, and the review
            // state is cleared so no review dialog comes first.
            if(!UserManager.getInstance().isLogin()){
                if(joinStatus==2){
                    tipsStatus=5;
                }else {
                    maskStatus= 1;
                    tipsStatus=4;
                    reviewStatusMe=-1;
                }

                return;
            }
            // A viewer with joinStatusMe 2 skips this hidden-target rule and falls to the next
            // one.
            if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                tipsStatus = 5;
                return ;
            }
            // A viewer with joinStatusMe 0 or 2 gets maskStatus 2 and the complete-profile prompt.
            if (joinStatusMe == 0||joinStatusMe == 2) {
                maskStatus = 2;
                tipsStatus=3;
                return;
            }
            // When viewing someone else with one's own review pending (0) or rejected (2),
            // maskStatus becomes 1 and tipsStatus is left alone. openPhotoOrTip then shows the
            // review dialog instead.
            if(myUid != uid &&joinStatusMe != 2&&joinStatus!=2){
                if(reviewStatusMe==0||reviewStatusMe==2){
                    maskStatus= 1;
                    return;
                }
            }

            if (myUid == uid) {
                maskStatus = 3;
                tipsStatus = 0;
            } else {
                // A target with joinStatus 0 or 2, or isFriend 2, gets maskStatus 1 and hidden
                // sections.
                if (joinStatus == 0 || joinStatus == 2||isFriend==2) {
                    maskStatus=1;
                    tipsStatus = 5;

                } else if (joinStatusMe == 1 || joinStatusMe == 2) {
                    // Only a target with joinStatus 1 reaches the privacy rules: privacyStatus 2
                    // blocks access, 1 needs isFriend 1, and 0 is open. Any other combination
                    // leaves both values as they were.
                    if (joinStatus == 1) {
                        if (privacyStatus == 2) {
                            maskStatus = 1;
                            tipsStatus = 1;
                        } else if (privacyStatus == 1 && isFriend == 0) {
                            maskStatus = 1;
                            tipsStatus = 2;
                        } else if (privacyStatus == 0) {
                            maskStatus = 3;
                            tipsStatus = 0;
                        } else if (privacyStatus == 1 && isFriend == 1) {
                            maskStatus = 3;
                            tipsStatus = 0;
                        }
                    }
                }
                if (joinStatusMe == 0||joinStatusMe == 2){
                    maskStatus = 2;
                    tipsStatus = 3;
                }
            }
        }else {
            // VIP-required rules. After the same login and join checks, a meet-VIP viewer or the
            // owner sees everything, and anyone else gets maskStatus 1 and the VIP prompt. Unlike
            // the branch above, a logged-out viewer keeps reviewStatusMe here.
            if(!UserManager.getInstance().isLogin()){
                if(joinStatus==2){
                    tipsStatus=5;
                }  else{
                    maskStatus= 1;
                    tipsStatus=4;

                }
                return;
            }
            if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                tipsStatus = 5;
                return ;
            }
            if (joinStatusMe == 0||joinStatusMe == 2) {
                maskStatus = 2;
                tipsStatus=3;
                return ;
            }
            if(isMeetVip){
                maskStatus = 3;
                tipsStatus=0;
                return ;
            }
            if (myUid == uid) {
                maskStatus = 3;
                tipsStatus = 0;
            } else {
                maskStatus= 1;
                tipsStatus=6;
            }
        }

    }


    /**
     * Starts the button animation at once, then prepares the clip asynchronously and starts it
     * when ready. Any previous player is released before the new one is created, so only one is
     * held.
     */
    public final void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        // The cast requires play_audio_anim to be an animation drawable.
        animDrawable = (AnimationDrawable) btn_play_anim.getBackground();
        animDrawable.start();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(makeFriendsData.getAudio().getUrl()));
            // prepareAsync returns immediately. The listeners are attached after this call, which
            // still works: MediaPlayer delivers these callbacks through the creating thread's
            // looper, and that only happens after this method returns.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // The field is checked because onPause may have released and nulled the player
                // while it was preparing.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Once playback ends, the player is released and nulled and the button returns to
                // its static icon.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
                if (animDrawable != null) {
                    animDrawable.stop();
                }
                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }

            }
        });
    }

    /**
     * Width is 78dp + (time - 1) × 2dp below 60, and a fixed 78dp + 120dp = 198dp from 60 up.
     * Examples: 1 gives 78dp, 10 gives 96dp, 59 gives 194dp. Each term is converted to pixels
     * separately, so rounding applies per term.
     */
    public final void setAudioWidth(int time) {
        View audio = ll_yuyintiao;
        // The cast requires ll_yuyintiao to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams audioParams = (RelativeLayout.LayoutParams) audio.getLayoutParams();
        int width = 0;
        if (time < 60) {
            width = DensityUtil.dp2px(context, 78) + (time - 1) * DensityUtil.dp2px(context, 2);
        } else {
            width = DensityUtil.dp2px(context, 78) + (60) * DensityUtil.dp2px(context, 2);
        }
        audioParams.width = width;
        audio.setLayoutParams(audioParams);
    }

    /**
     * Attaches the shared layout manager and adapter to the current authRecycler, hands the
     * adapter the groups, and shows the given container only if the adapter ends up with items.
     * The same adapter and manager serve whichever container was chosen.
     */
    public final void setAuthListView(List<UserTagEntity.GroupsBean> groupsBeanList, View parent) {
        authRecycler.setLayoutManager(labelLayoutManager);
        authRecycler.setAdapter(personLevelAdapter);
        personLevelAdapter.setData(groupsBeanList);
        if (personLevelAdapter.getItemCount() > 0) {
            parent.setVisibility(View.VISIBLE);
        } else {
            parent.setVisibility(View.GONE);
        }

    }

    public class EmptyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }
    }
    /**
     * Shows the loading state when the base class's loading view exists, then rebuilds everything
     * through initViews, which also issues a new request.
     */
    @Override
    public void onRefresh() {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        initViews();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void applyModule(Module module) {

    }
}
