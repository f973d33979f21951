/*
 * Edits the signed-in user's dating profile. It loads the profile, option lists and photos from
 * the server, fills the form and an editable EditInfoEntity, and then copies that entity into
 * originalEditInfo as the baseline. Pickers and other screens send choices back as ListSelectEvent
 * objects, and each event's type code selects the field to update; hasChanges compares the two
 * entities to decide whether leaving needs a confirmation. Saving validates the form, can upload a
 * synced avatar, hands unsent photos to UpLoadService, polls until every photo has a server key,
 * and then submits through photoBackHolder. photoItems feeds the photo adapter and usually keeps
 * an "ADD" placeholder tile at index 0, which every count, sort number and rebuild has to skip.
 */
package com.pelmevex.app85648.activity.My;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.wallet.AddressProvinceActivity;
import com.pelmevex.app85648.activity.Pai.PaiPublishActivity;
import com.pelmevex.app85648.activity.adapter.PhotosAdapter;
import com.pelmevex.app85648.activity.adapter.TagsAdapter;
import com.pelmevex.app85648.activity.helper.MyItemTouchCallback;
import com.pelmevex.app85648.activity.helper.OnRecyclerItemClickListener;
import com.pelmevex.app85648.entity.my.BasicInfoEntity;
import com.pelmevex.app85648.js.system.SystemCookieUtil;
import com.pelmevex.app85648.service.UpLoadService;
import com.pelmevex.app85648.util.AccountUtil;
import com.pelmevex.app85648.util.KeyboardHeightWatcher;
import com.pelmevex.app85648.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app85648.wedgit.ListChoiceDialog;
import com.pelmevex.app85648.wedgit.OptionPickerDialog;
import com.pelmevex.app85648.wedgit.dialog.ConfirmCallbackDialog;
import com.pelmevex.app85648.wedgit.dialog.PhotoSourceDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.pai.PaiFriendRefreshEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoBackData;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.CameraPermissionChecker;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ImageLoader;
import com.qianfanyun.base.util.ShareHelper;
import com.qianfanyun.base.util.UploadTaskHolder;
import com.qianfanyun.base.util.VipPermissionChecker;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.TaskScheduler;
import com.wangjing.utilslibrary.UrlHelper;
import com.wangjing.utilslibrary.ViewBackgroundHelper;
import com.wangjing.utilslibrary.video.VideoUtils;

import com.pelmevex.app85648.util.UserManager;

import api.MeetFriendsApi;

import avatarevent.AvatarUpdatedEvent;
import avatarevent.AvatarUploadEvent;

import cache.DragCache;

import callback.HttpCallback;
import callback.StringCallback;

import config.AppConfig;

import dateutil.DateFormatUtil;

import dialog.ProgressDialogFactory;
import com.pelmevex.app85648.wedgit.dialog.TwoButtonDialog;

import network.ApiClient;

import imageutil.GifChecker;
import imageutil.ImageCompressor;
import imageutil.ImageUrlHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;

import photo.PhotoEditSession;
import photo.PhotoSelectCallback;

import preferences.MiniProgramPreferences;

import retrofit2.Call;

import event.ListSelectEvent;

import config.AppSettings;

import storage.StoragePaths;

import userevent.ProfileChangedEvent;
import userevent.ProfileRefreshEvent;
import userevent.UserInfoChangedEvent;

import database.UserInfoStore;

/**
 * Receives bus events through its public onEvent overloads once init has registered it, and
 * onDestroy unregisters it. onFinishDrag is the drag-end hook required by the touch-callback
 * listener interface it implements.
 */
public class EditPersonInfoActivity extends BaseActivity implements MyItemTouchCallback.OnDragFinishListener {
    /**
     * Marker stored as the url of the placeholder "add" tile in photoItems. Uploads, counts, sort
     * numbering, the edit payload and the item click handler all test for this value, so the tile
     * is never treated as a photo.
     */
    public static final String CONST_ADD = "ADD";
    /**
     * Created once in initView.
     */
    private PhotoSourceDialog photoSourceDialog;
    /**
     * Spinner built in init and shown by saveEditInfo. Success and failure callbacks across the
     * avatar, photo and submit steps dismiss it.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.view_percent)
    View view_percent;
    @BindView(R.id.tv_value_profile_percent)
    TextView tv_value_profile_percent;
    @BindView(R.id.tv_preview_ablum)
    TextView tvPreview;
    @BindView(R.id.tv_check_text)
    TextView tv_check_text;
    @BindView(R.id.rl_declaration)
    RelativeLayout rl_declaration;
    @BindView(R.id.iv_dec_status)
    ImageView iv_dec_status;
    @BindView(R.id.iv_video_status)
    ImageView iv_video_status;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.tv_description_content)
    TextView tv_description_content;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.rl_settlements)
    RelativeLayout rl_settlements;
    @BindView(R.id.rl_stature)
    RelativeLayout rl_stature;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.rl_profession)
    RelativeLayout rl_profession;
    @BindView(R.id.rl_income)
    RelativeLayout rl_income;
    @BindView(R.id.rl_addr)
    RelativeLayout rl_addr;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_feeling)
    RelativeLayout rl_feeling;
    @BindView(R.id.tv_settlements)
    TextView tv_settlements;
    @BindView(R.id.tv_stature)
    TextView tv_stature;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_feeling)
    TextView tv_feeling;
    @BindView(R.id.rl_root)
    RelativeLayout rootView;
    @BindView(R.id.sv_con)
    ScrollView scrollView;
    @BindView(R.id.tv_bakinfo)
    EditText tv_bakinfo;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_commit1)
    TextView tv_commit1;
    @BindView(R.id.rl_gender)
    RelativeLayout rl_gender;
    @BindView(R.id.fl_sync_avatar)
    FrameLayout fl_sync_avatar;
    @BindView(R.id.iv_sync_select)
    ImageView iv_sync_select;
    @BindView(R.id.iv_sync_unselect)
    ImageView iv_sync_unselect;
    @BindView(R.id.ll_set_header)
    LinearLayout ll_set_header;
    @BindView(R.id.rl_photo_tips)
    FrameLayout rl_photo_tips;
    /**
     * Mirrors the sync checkbox as 1 (ticked) or 0. The click handler copies it into editInfo
     * through setSync_avatar, and saveEditInfo reads that copy.
     */
    private int syncAvatarState;
    /**
     * Comma-separated server ids of photos deleted in this session, each followed by a comma;
     * deleting ids 7 and then 9 gives "7,9,". Its whole text is copied into editInfo on every
     * deletion event.
     */
    private StringBuilder photoDeleteIds;
    /**
     * Display strings read from resource arrays in initView. The pickers themselves load the
     * arrays by resource id.
     */
    private String[] statureArray;
    private String[] weightArray;
    private String[] educationArray;
    private String[] professionArray;
    private String[] incomeArray;
    private String[] houseArray;
    private String[] carArray;
    private String[] feelingArray;
    private int pageIndex = 1;
    /**
     * Replaced on each height or weight tap by showArrayPicker.
     */
    private ListChoiceDialog listChoiceDialog;
    /**
     * Draws photoItems as a horizontal strip. It also receives messageHandler, which carries
     * message 3 for compressed videos.
     */
    private PhotosAdapter photosAdapter;
    /**
     * Whole server response from the last successful load. Many handlers read getOpen_meet_app
     * from it, so they assume the load has completed.
     */
    private MakeFriendsData makeFriendsData;
    /**
     * Per-field visibility flags from the server, applied by applyFieldVisibility.
     */
    private MakeFriendsData.UserInfoStatus userInfoStatus;
    /**
     * Account data read by fillUserInfo, used for the birthday and gender fallbacks.
     */
    private UserDataEntity userData;
    /**
     * Photo list most recently received, either from the server load or from a reorder event (type
     * 13).
     */
    private List<PhotoInfoEntity> photoInfoList;
    /**
     * Submits editInfo together with three change flags in submitEdit and returns the server's
     * resulting photo list.
     */
    private UploadTaskHolder<PhotoBackEntity> photoBackHolder;
    /**
     * Working copy of the form. Loaders, pickers and event handlers write to it, and it is the
     * object sent on save.
     */
    private EditInfoEntity editInfo;
    /**
     * Baseline copied from editInfo by snapshotEditInfo after loading. hasChanges and submitEdit
     * compare against it, so it must not share mutable photo objects with editInfo.
     */
    private EditInfoEntity originalEditInfo;
    /**
     * Tiles shown in the strip, passed to photosAdapter in initView. Each change to this list here
     * is followed by a notify call so the strip redraws.
     */
    private List<PhotoInfoEntity> photoItems;
    private boolean flagFieldUnused = false;
    private UploadTaskHolder<ResultUploadAvatarEntity> avatarHolder;
    /**
     * Records how the screen was opened. After a save, the no-share and cancel paths close the
     * screen only for 1, 2 and 3, so the default 0 from a plain intent leaves it open.
     */
    private int enterType;
    private boolean photoEditFlag = false;
    private String videoPath = null;
    /**
     * Last entry of the server's returned photo list that has a video url; it is the source of the
     * video share item.
     */
    private PhotoBackData syncPhotoData;
    /**
     * Already-uploaded files handed to PaiPublishActivity as its preselected list when the user
     * chooses to share.
     */
    private List<FileEntity> uploadFileList;
    /**
     * Replaced on every option-picker tap that has a non-empty list.
     */
    private OptionPickerDialog optionPickerDialog;
    /**
     * Photos that may be picked as the dating avatar: server photos whose status is neither 0 nor
     * 2 and that carry no video. It is cleared and rebuilt on each load.
     */
    private List<PhotoInfoEntity> meetPhotoList = new ArrayList<>();
    /**
     * Option lists keyed by server field name (gender, education, job, income, house, car,
     * marital_status and the want_* fields), filled during load. Until it is filled, option
     * pickers do not open and value lookups find nothing.
     */
    private Map<String, List<MakeFriendsData.OptionsEntity>> optionsMap = new HashMap<>();
    /**
     * Limit on real photos: 24 for dating VIPs or after a reward event, and 12 otherwise, set on
     * each load.
     */
    private int maxPhotoCount = 24;
    private String photoSyncPath;
    /**
     * When set, replaces ".mp4" in the file name built for message 3 before that name is compared
     * with the name reported for a compressed video.
     */
    private String syncVideoPath;
    /**
     * Whether a successful save should post PaiFriendRefreshEvent. It is cleared after posting, so
     * the event fires at most once per screen.
     */
    private boolean needRefreshPai;
    /**
     * Path of the JPEG frame cut from a video for the synced avatar. It is deleted after the
     * avatar upload succeeds.
     */
    private String avatarCoverPath;
    public static final int REQUEST_CODE_OPEN_CAMERA = 1401;

    /**
     * Tag backgrounds, used in rotation with labelColorIds at the same index so each tag's text
     * color matches its background.
     */
    private static final int[] labelDrawableIds = new int[]{R.drawable.label_selected_fffa9a9,
            R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165,
            R.drawable.label_selected_ff961b
    };
    private static final int[] labelColorIds = new int[]{R.color.color_ffa9a9, R.color.color_15bfff,
            R.color.color_50d165,
            R.color.color_ff961b};
    @BindView(R.id.rl_hope)
    RelativeLayout rl_hope;
    @BindView(R.id.tv_hope)
    TextView tv_hope;
    @BindView(R.id.lab_tags)
    RecyclerView lab_tags;
    @BindView(R.id.tv_label)
    TextView tv_label;
    /**
     * Shows up to ten tags, fed on load and again on every resume.
     */
    private TagsAdapter tagsAdapter;
    //交友

    @BindView(R.id.rl_income_friends)
    RelativeLayout rl_income_friends;
    @BindView(R.id.rl_friends_height)
    RelativeLayout rl_friends_height;
    @BindView(R.id.rl_friends_age)
    RelativeLayout rl_friends_age;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.tv_fage)
    TextView tv_fage;
    @BindView(R.id.tv_fheight)
    TextView tv_fheight;
    @BindView(R.id.tv_fincome)
    TextView tv_fincome;
    /**
     * Suggested dating nicknames from the server, passed to the nickname editor.
     */
    private List<String> nicknameRecommend;


    /**
     * Keeps only the part before the first "T", so a value shaped like "yyyy-MM-ddThh:mm:ss"
     * becomes "yyyy-MM-dd". Text without a "T" is returned unchanged. A null argument makes
     * contains throw; the exception is caught and null is returned.
     */
    public static String trimDateTime(String dateTime) {
        try {
            if (dateTime.contains("T")) {
                return dateTime.substring(0, dateTime.indexOf("T"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Formats as "yyyy-MM-dd" using the default locale and time zone. Any exception, such as one
     * caused by a null date, yields an empty string instead.
     */
    public static String formatDate(Date date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The annotation binds the listed literal view ids to this method. The body identifies the
     * tapped view by comparing getId() with R.id constants, and a view that matches no branch is
     * ignored.
     */
    @OnClick({2131300865, 2131299224, 2131298241, 2131299470, 2131299523, 2131299280, 2131299396, 2131299330,
            2131299197, 2131299236, 2131299288, 2131299326, 2131300642, 2131299269, 2131297188, 2131300291, 2131298557,
            2131299290, 2131297436, 2131299310, 2131299366, 2131299331, 2131299309, 2131299308, 2131299444, 2131299218})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_head) {
            // With open_meet_app 0 the avatar is the account avatar, which is edited on the detail
            // screen. Otherwise the user picks one of the approved photos as the dating avatar.
            if (makeFriendsData.getOpen_meet_app() == 0) {
                Intent intent = new Intent(this, PersonDetailActivity.class);
                intent.putExtra("detail", 2);
                startActivity(intent);
            } else {
                // Two guards before the album picker opens: the first catches an empty strip, the
                // second catches the case where no photo qualifies for meetPhotoList.
                if (photosAdapter.getPhotoList().size() < 1) {
                    Toast.makeText(mContext, "交友图片为空，不可选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (meetPhotoList.size() < 1) {
                    Toast.makeText(mContext, "暂无审核通过的交友图片供选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(mContext, DatingalbumActivity.class);
                intent.putExtra("data", (Serializable) meetPhotoList);
                // Passing the current dating avatar key lets the album mark it. The flags open the
                // album with selection enabled and dragging disabled.
                if (!TextUtils.isEmpty(editInfo.getMeet_avatar())) {
                    intent.putExtra("key", editInfo.getMeet_avatar());
                }
                intent.putExtra("canDrag", false);
                intent.putExtra("canSelect", true);
                intent.putExtra("isAllVisible", true);
                intent.putExtra("isMySelf", true);
                startActivity(intent);
            }
        } else if (id == R.id.ll_audio) {
            openRecordAudio();
        } else if (id == R.id.rl_birthday) {
            showBirthdayDialog();
        } else if (id == R.id.rl_settlements) {
            // Habitation is chosen on a separate screen; a new value arrives as event type 25.
            startActivity(new Intent(mContext, AddressProvinceActivity.class));
        } else if (id == R.id.rl_stature) {
            // Height and weight choices come from fixed resource arrays, the rest from server
            // option lists. The second argument is a type code echoed back in ListSelectEvent and
            // matched in onEvent, so the two must stay in step.
            showArrayPicker(R.array.stature, 1);
        } else if (id == R.id.rl_weight) {
            showArrayPicker(R.array.weight, 2);
        } else if (id == R.id.rl_education) {
            // optionsMap returns null for a name the server has not sent. showOptionPicker then
            // does nothing, and the tap is silently ignored.
            showOptionPicker(optionsMap.get("education"), 3);
        } else if (id == R.id.rl_profession) {
            showOptionPicker(optionsMap.get("job"), 4);
        } else if (id == R.id.rl_income) {
            showOptionPicker(optionsMap.get("income"), 5);
        } else if (id == R.id.rl_addr) {
            showOptionPicker(optionsMap.get("house"), 6);
        } else if (id == R.id.rl_car) {
            showOptionPicker(optionsMap.get("car"), 7);
        } else if (id == R.id.rl_feeling) {
            showOptionPicker(optionsMap.get("marital_status"), 8);
        } else if (id == R.id.rl_declaration) {
            Intent intent = new Intent(this, DeclarationActivity.class);
            // The displayed declaration is handed over as the starting text.
            intent.putExtra("DECLARATION", tv_description_content.getText().toString());
            startActivity(intent);
        } else if (id == R.id.rl_finish) {
            // The close button goes through the same unsaved-changes check as the back key.
            confirmExit();
        } else if (id == R.id.tv_preview_ablum) {
            // Previews the whole strip with dragging enabled and selection disabled. The adapter's
            // list decides whether there is anything to show.
            List<PhotoInfoEntity> photoList = photosAdapter.getPhotoList();
            if (photoList == null || photoList.size() == 0) {
                Toast.makeText(mContext, "请至少先添加一张图片", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(mContext, DatingalbumActivity.class);
            intent.putExtra("data", (Serializable) photoList);
            intent.putExtra("canDrag", true);
            intent.putExtra("canSelect", false);
            intent.putExtra("isAllVisible", true);
            intent.putExtra("isMySelf", true);
            startActivity(intent);
        } else if (id == R.id.fl_sync_avatar || id == R.id.tv_check_text) {
            // The visibility of the checkmark is the toggle state. The label color follows it, and
            // editInfo receives the new value so that saving sees it.
            if (iv_sync_select.getVisibility() == View.GONE) {
                iv_sync_select.setVisibility(View.VISIBLE);
                syncAvatarState = 1;
                tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
            } else {
                syncAvatarState = 0;
                iv_sync_select.setVisibility(View.GONE);
                tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            }
            editInfo.setSync_avatar(syncAvatarState);
        } else if (id == R.id.rl_hope) {
            showOptionPicker(optionsMap.get("want_gender"), 9);
        } else if (id == R.id.tv_label) {
            // Tags edited there are redrawn in onResume from the global tag list.
            startActivity(new Intent(this, CharacterTagsActivity.class));
        }
        //交友
        else if (id == R.id.ll_save) {
            // Starts validation and the save chain.
            saveEditInfo();
        } else if (id == R.id.rl_nick) {
            // With the dating app on, the nickname is edited on the dating name screen, which
            // receives the suggestions and the current name. Otherwise the tap goes to the account
            // detail screen, like the avatar.
            if (makeFriendsData.getOpen_meet_app() == 1) {
                Intent intent = new Intent(this, EditDatingNameActivity.class);
                intent.putStringArrayListExtra("list", (ArrayList) nicknameRecommend);
                intent.putExtra("name", tv_name.getText().toString());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, PersonDetailActivity.class);
                intent.putExtra("detail", 2);
                startActivity(intent);
            }
        } else if (id == R.id.rl_gender) {
            // Type codes 17, 20, 21 and 22 must stay equal to the onEvent cases that store gender,
            // want_age, want_height and want_income.
            showOptionPicker(optionsMap.get("gender"), 17);
        } else if (id == R.id.rl_income_friends) {
            showOptionPicker(optionsMap.get("want_income"), 22);
        } else if (id == R.id.rl_friends_height) {
            showOptionPicker(optionsMap.get("want_height"), 21);
        } else if (id == R.id.rl_friends_age) {
            showOptionPicker(optionsMap.get("want_age"), 20);
        }
    }

    /**
     * Closes at once when hasChanges finds no difference. Otherwise it asks first, and only the
     * confirm button discards the edit.
     */
    private void confirmExit() {
        if (hasChanges()) {
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
            twoButtonDialog.setContent("提示", "放弃编辑后，本次编辑的内容将会丢失，确定放弃？", "取消", "确定");
            twoButtonDialog.getFirstButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    twoButtonDialog.dismiss();
                }
            });
            twoButtonDialog.getSecondButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    twoButtonDialog.dismiss();
                    // On discard, the audio recording whose path is kept in preferences is deleted
                    // and the stored path is reset to empty. The screen closes whether or not this
                    // cleanup throws.
                    try {
                        ShareHelper.recordShare(AppConfig.SHARE_TYPE_PAI);
                        String recPath = MiniProgramPreferences.getInstance().getString("audio_record_path", "");
                        if (!StringUtil.isEmpty(recPath)) {
                            File file = new File(recPath);
                            if (file.exists()) {
                                file.delete();
                                MiniProgramPreferences.getInstance().putString("audio_record_path", "");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Each call builds a fresh dialog. An absent or empty option list means no dialog at all.
     */
    private void showOptionPicker(List<MakeFriendsData.OptionsEntity> optionsEntities, int type) {
        if (optionsEntities == null || optionsEntities.size() < 1) {
            return;
        }
        optionPickerDialog = new OptionPickerDialog(this, optionsEntities);
        optionPickerDialog.showForType(type);
    }

    /**
     * Opens the recorder only after a load has produced audio data. Before that, or when the
     * profile has no audio, the tap does nothing.
     */
    private void openRecordAudio() {
        Intent intent = new Intent(this, RecordAudioActivity.class);
        if (makeFriendsData != null && makeFriendsData.getAudio() != null) {
            intent.putExtra("audio", makeFriendsData.getAudio());
            startActivity(intent);
        }
    }

    /**
     * Ignored for guests. The birthday row is made unclickable so a double tap cannot open two
     * pickers; the dismiss listener in showDatePicker, or the error path in openBirthdayPicker,
     * makes it clickable again.
     */
    private void showBirthdayDialog() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        rl_birthday.setClickable(false);
        openBirthdayPicker(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The pick is applied only while the picker view is on screen.
                if (datePicker.isShown()) {
                    try {
                        // Builds "yyyy/MM/dd" with zero padding. DatePicker months start at 0, so
                        // month 2 and day 8 give "/03/08" after the year.
                        String tv_day = "" + year + "/";
                        if (month + 1 < 10) {
                            tv_day = tv_day + "0" + (month + 1) + "/";
                        } else {
                            tv_day = tv_day + (month + 1) + "/";
                        }
                        if (dayOfMonth < 10) {
                            tv_day = tv_day + "0" + dayOfMonth;
                        } else
                            tv_day = tv_day + "" + dayOfMonth;
                        // Age is the difference in years only, ignoring month and day. With
                        // current year Y, a pick in year Y-18 counts as 18 and passes even if that
                        // birthday has not yet come round this year.
                        int x = DateFormatUtil.currentYear() - year;
                        if (x < 18) {
                            // A pick giving an age outside 18 to 100 restores the account birthday
                            // and shows a toast. If the account has no birthday, nothing changes
                            // and no toast appears.
                            if (!StringUtil.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateFormatUtil.getConstellation(userData.getBirthday()));
                                // parseBirthday is given slash-separated text by the picker path,
                                // so the dashes in the stored account birthday are converted the
                                // same way. Its result string becomes the Double kept in editInfo.
                                String brStr = userData.getBirthday().replace("-", "/");
                                editInfo.setBirthday(Double.valueOf(DateFormatUtil.parseBirthday(brStr)));
                                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                            }
                        } else if (x > 100) {
                            if (!StringUtil.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateFormatUtil.getConstellation(userData.getBirthday()));
                                String brStr = userData.getBirthday().replace("-", "/");
                                editInfo.setBirthday(Double.valueOf(DateFormatUtil.parseBirthday(brStr)));
                                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // An age from 18 to 100 inclusive is accepted as picked, and the
                            // constellation follows the new date.
                            tv_birthday.setText(tv_day);
                            tv_constellation.setText(DateFormatUtil.getConstellation(tv_day));
                            editInfo.setBirthday(Double.valueOf(DateFormatUtil.parseBirthday(tv_day)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void openBirthdayPicker(DatePickerDialog.OnDateSetListener dateListener) {
        // The picker opens on the displayed birthday, or on today when the field is empty.
        String birthdayText = tv_birthday.getText().toString();
        try {
            String date = trimDateTime(birthdayText);
            if (TextUtils.isEmpty(date)) {
                date = formatDate(new Date());
            }
            String year;
            // Text shorter than four characters, such as the three-character placeholder "请选择",
            // makes substring throw. The picker then starts from today's date instead.
            try {
                year = date.substring(0, 4);
            } catch (Exception e) {
                e.printStackTrace();
                date = DateFormatUtil.formatNow("yyyy/MM/dd");
                year = date.substring(0, 4);
            }
            // 未设置生日时默认显示当前年份减23
            if (year.equals("1970")) {
                year = "" + (DateFormatUtil.currentYear() - 23);
            }
            // Positions 5-7 and 8-10 work for both "yyyy-MM-dd" and "yyyy/MM/dd". The month is
            // reduced by 1 for the 0-based picker. Any parse failure lands in the outer catch,
            // which re-enables the row without showing a picker.
            String month = date.substring(5, 7);
            String day = date.substring(8, 10);
            showDatePicker(dateListener, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        } catch (Exception e) {
            e.printStackTrace();
            rl_birthday.setClickable(true);
        }
    }


    private void showDatePicker(DatePickerDialog.OnDateSetListener dateListener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                dateListener,
                year, monthOfYear, dayOfMonth);
        // Future dates cannot be picked. Dismissing the dialog by any means re-enables the
        // birthday row.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_birthday.setClickable(true);
            }
        });
        datePickerDialog.show();
    }

    /**
     * Animates the bar's width from 0 to the same share of the grey track over one second; 60 on a
     * 300 px track ends at 180 px. If the track has not been laid out yet, its width is 0 and the
     * bar stays empty.
     */
    private void animatePercent(final int percent) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, (rl_photo_tips.getWidth()) * (percent * 1f / 100));
        animator.setTarget(view_percent);
        animator.setDuration(1000).start();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                // Each update writes the animated pixel value into view_percent's layout width.
                float val = (float)animator.getAnimatedValue();
                ViewGroup.LayoutParams params = view_percent.getLayoutParams();
                params.width = (int) val;
                view_percent.setLayoutParams(params);
            }
        });
    }

    /**
     * Collects the tiles that still need uploading and either hands them to the upload service or
     * submits straight away.
     */
    private void uploadPendingPhotos() {//上传未上传的图片，包括视频
        ArrayList<String> uploadList = new ArrayList<>();
        for (int i = 0; i < photoItems.size(); i++) {
            PhotoInfoEntity entity = photoItems.get(i);
            // A pending tile has id 0, no server key and is not the placeholder. Server photos
            // fail the id test, and uploaded ones have a key.
            if (entity.getId() == 0 && StringUtil.isEmpty(entity.getKey()) && !CONST_ADD.equals(entity.getUrl())) {
                uploadList.add(entity.getLoaclUrl());
            }
        }
        // With uploads pending, the local paths go to UpLoadService as one type-5 batch and
        // completion is polled through checkPhotoUploadDone. With nothing pending, the edit is
        // submitted at once.
        if (uploadList.size() > 0) {
            Intent intent = new Intent(mContext, UpLoadService.class);
            intent.putExtra("type", 5);
            intent.putExtra("PUBLISHPICORVIDEOLIST", uploadList);
            startService(intent);
            checkPhotoUploadDone();
        } else {
            submitEdit();
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
        setSlideBack();
        ButterKnife.bind(this);
        // The check keeps a repeated init from registering the same subscriber twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        // A spinner that back and outside taps cannot cancel. It stays up across the whole save
        // chain until a success or failure callback dismisses it.
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("资料上传中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        initView();
        setListener();
        // A guest sees the failed state, and tapping it opens login. onResume reloads the data
        // once the user is logged in and the failed state is still showing.
        if (!UserManager.getInstance().isLogin()) {
            mLoadingView.showFailed(1122);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            loadUserData();
        }
    }

    /**
     * Reads the entry parameters and resource arrays, then builds the empty edit state.
     */
    private void initView() {
        Resources resources = mContext.getResources();
        statureArray = resources.getStringArray(R.array.stature);
        weightArray = resources.getStringArray(R.array.weight);
        educationArray = resources.getStringArray(R.array.education);
        professionArray = resources.getStringArray(R.array.profession);
        incomeArray = resources.getStringArray(R.array.income);
        houseArray = resources.getStringArray(R.array.house);
        carArray = resources.getStringArray(R.array.car);
        feelingArray = resources.getStringArray(R.array.feeling);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // A VIEW intent carries its parameters as URI query values: a missing "entertype"
                // means 2 and a missing "refresh" means true. A non-numeric entertype throws after
                // refresh has already been read, and the catch leaves enterType at 0.
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String type = uri.getQueryParameter("entertype");
                        //是否需要更新重排页面数据
                        needRefreshPai = uri.getBooleanQueryParameter("refresh", true);
                        if (!TextUtils.isEmpty(type)) {
                            enterType = Integer.parseInt(type);
                        } else {
                            enterType = 2;
                        }
                    }
                } else {
                    // A normal intent uses the extras "type" (default 0) and "refresh" (default
                    // false).
                    enterType = intent.getIntExtra("type", 0);
                    needRefreshPai = intent.getBooleanExtra("refresh", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.info("enterType-->" + enterType + "  isNeedToRefreshPaiFrend-->" + needRefreshPai);

        // Fresh state for this screen: an empty delete list and two separate EditInfoEntity
        // objects, so the working copy and the baseline never share an instance.
        photoDeleteIds = new StringBuilder();
        photoSourceDialog = new PhotoSourceDialog(this);
        editInfo = new EditInfoEntity();
        originalEditInfo = new EditInfoEntity();
        photoItems = new ArrayList<>();
        // Starting with only the placeholder reserves index 0 for it before any data arrives.
        // messageHandler is already set here because field initializers run when the object is
        // constructed.
        PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
        photoInfoEntity.setUrl(CONST_ADD);
        photoItems.add(0, photoInfoEntity);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The adapter gets photoItems, the screen width for sizing, and messageHandler for its
        // messages.
        photosAdapter = new PhotosAdapter(R.layout.item_photos, screenWidth, photoItems, messageHandler);
        rv_content.setAdapter(photosAdapter);
        rv_content.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Two upload helpers: one submits the profile, the other uploads the avatar file.
        photoBackHolder = new UploadTaskHolder<>();
        avatarHolder = new UploadTaskHolder<>();
        uploadFileList = new ArrayList<>();
        setUniversalTitle(tvTitle);
        // Rounds the grey progress track with a 6 dp radius. animatePercent sizes view_percent
        // against this track's width.
        ViewBackgroundHelper.setRoundBackground(rl_photo_tips, Color.parseColor("#E5E5E5"), DensityUtil.dp2px(mContext, 6.0F));

        tagsAdapter = new TagsAdapter(mContext);
        lab_tags.setAdapter(tagsAdapter);
        lab_tags.setLayoutManager(new AutoLineFeedLayoutManager());
    }


    /**
     * Each row is shown only when its flag is exactly 1, and any other value hides it. A missing
     * status object leaves every row as inflated. Height, birthday, gender and habitation are not
     * switched here.
     */
    private void applyFieldVisibility() {
        if (userInfoStatus != null) {
            //星座
            if (1 == userInfoStatus.getConstellation()) {
                tv_constellation.setVisibility(View.VISIBLE);
            } else {
                tv_constellation.setVisibility(View.GONE);
            }
            //体重
            if (1 == userInfoStatus.getWeight()) {
                rl_weight.setVisibility(View.VISIBLE);
            } else {
                rl_weight.setVisibility(View.GONE);
            }
            //学历
            if (1 == userInfoStatus.getEducation()) {
                rl_education.setVisibility(View.VISIBLE);
            } else {
                rl_education.setVisibility(View.GONE);
            }
            //职业
            if (1 == userInfoStatus.getJob()) {
                rl_profession.setVisibility(View.VISIBLE);
            } else {
                rl_profession.setVisibility(View.GONE);
            }
            //收入
            if (1 == userInfoStatus.getIncome()) {
                rl_income.setVisibility(View.VISIBLE);
            } else {
                rl_income.setVisibility(View.GONE);
            }
            //房车
            if (1 == userInfoStatus.getHouse()) {
                rl_addr.setVisibility(View.VISIBLE);
            } else {
                rl_addr.setVisibility(View.GONE);
            }
            if (1 == userInfoStatus.getCar()) {
                rl_car.setVisibility(View.VISIBLE);
            } else {
                rl_car.setVisibility(View.GONE);
            }
            //情感状态
            if (1 == userInfoStatus.getMarital_status()) {
                rl_feeling.setVisibility(View.VISIBLE);
            } else {
                rl_feeling.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends freshly picked files to the strip and redraws it through message 4.
     */
    private void addPhotosFromPaths(final List<String> paths, boolean isVideo) {
        // The first pick ever, tracked by the "first_enter_edit" preference, offers to turn sync
        // on. The preference is set to 1 straight away, so the offer never repeats, whatever the
        // answer.
        if (MiniProgramPreferences.getInstance().getInt("first_enter_edit", 0) == 0) {
            //首次进入相册选择默认为同步主页
            new ConfirmCallbackDialog(this, 2, "", new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    //完成确定回调事件
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatarState = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                    return null;
                }
            }).show();
            MiniProgramPreferences.getInstance().putInt("first_enter_edit", 1);
        }
        try {
            for (int i = 0; i < paths.size(); i++) {
                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                photoInfoEntity.setLoaclUrl(paths.get(i));
                photoInfoEntity.setType(0);
                // The sort value is the list size before adding, so the placeholder is counted:
                // with the placeholder and two photos in the list, the next file gets sort 3.
                photoInfoEntity.setSort(photoItems.size());
                // Type 0 marks an item as local. Server items get type 1 on load, and message 3
                // matches only type-0 items.
                photoInfoEntity.setLocalVideo(isVideo);
                photoItems.add(photoInfoEntity);
            }
            // Message 4 drops the index-0 tile when the list passes 24 entries, then redraws the
            // strip.
            messageHandler.sendEmptyMessage(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cuts one frame from a local video to serve as the synced avatar and starts its upload.
     */
    private void extractVideoFirstFrame(String videoPath) {
        try {
            //使用本地视频第一帧为封面
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            String videoAbsPath = videoPath;
            if (videoPath.contains("file://")) {
                videoAbsPath = videoPath.replace("file://", "");
            }
            File file = new File(videoAbsPath);
            if (file.exists()) {
                media.setDataSource(file.getAbsolutePath());
                // getFrameAtTime() with no arguments lets the retriever choose the frame position.
                Bitmap mBitmap = media.getFrameAtTime();// 获得视频第一帧的Bitmap对象
                if (mBitmap != null) {
                    // The frame is saved as a timestamped JPEG at quality 80 under the app's
                    // edit_person_info directory. If writing fails, the exists check below reports
                    // it and no upload starts.
                    String coverPath = StoragePaths.ROOT_DIR + "edit_person_info" + File.separator + System.currentTimeMillis() + "_crop.jpg";
                    try {
                        FileOutputStream out = new FileOutputStream(coverPath);
                        mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    File coverFile = new File(coverPath);
                    if (coverFile.exists()) {
                        LogUtils.debug("第一帧图片文件存在");
                        // The path goes into MyApplication, the same place the image branch of
                        // saveEditInfo uses, and is also kept in avatarCoverPath so the file can
                        // be deleted after upload. "type_edit" is the tag that the
                        // AvatarUploadEvent handler here accepts.
                        MyApplication.setSync_avatar_path(coverPath);
                        avatarCoverPath = coverPath;
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("from_type", "type_edit");
                        startService(intent);
                    } else {
                        LogUtils.debug("第一帧图片文件不存在");
                    }
                }
            } else {
                LogUtils.debug("视频文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the profile for the current uid and turns it into UI text, editInfo values and the
     * baseline snapshot.
     */
    private void loadMakeFriendsData() {
        ApiClient.getInstance().create(MeetFriendsApi.class).withUid(UserManager.getInstance().getUid()).enqueue(new HttpCallback<BaseEntity<MakeFriendsData>>(){

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> data) {
                // The loading view is dismissed for every successful HTTP response. The form is
                // filled only when ret is 0, and any exception while filling stops everything
                // after it, including the snapshot.
                mLoadingView.dismissLoadingView();
                try {
                    if (data.getRet() == 0) {
                        // The list is cleared and the placeholder re-added below, so repeating the
                        // load does not duplicate tiles.
                        photoItems.clear();
                        makeFriendsData = data.getData();
                        nicknameRecommend = makeFriendsData.getNickname_recommend();
                        userInfoStatus = makeFriendsData.getList_visible();
                        //判断当前用户是否为vip用户
                        if (makeFriendsData.getIs_meet_vip() == 1) {
                            maxPhotoCount = 24;
                        } else {
                            maxPhotoCount = 12;
                        }
                        //资料完成百分百更新
                        if (makeFriendsData.getProfile_percent() != null) {
                            int percent = makeFriendsData.getProfile_percent().getPercent_int();
                            if (percent < 100) {
                                tv_value_profile_percent.setText(percent + "%");
                            } else {
                                tv_value_profile_percent.setText("100%");
                            }
                            animatePercent(percent);
                        } else {
                            tv_value_profile_percent.setText("0%");
                        }
                        // With the dating app on, the dating nickname and avatar replace the
                        // account ones and the set-header row is hidden. Otherwise the account
                        // avatar and username are shown.
                        if (makeFriendsData.getOpen_meet_app() == 1) {
                            if (!TextUtils.isEmpty(makeFriendsData.getNickname())) {
                                tv_name.setText(makeFriendsData.getNickname());
                            }
                            if (!TextUtils.isEmpty(makeFriendsData.getMeet_avatar())) {
                                ImageLoader.instance.load(img_head, makeFriendsData.getMeet_avatar());
                            }
                            ll_set_header.setVisibility(View.GONE);
                        } else {
                            if (!StringUtil.isEmpty(userData.getAvatar())) {
                                ImageLoader.instance.load(img_head, "" + userData.getAvatar());
                            }
                            tv_name.setText(userData.getUsername());
                        }

                        //相册数据更新
                        List<PhotoInfoEntity> photoInfoEntityList = makeFriendsData.getPhotos();
                        if (photoInfoEntityList != null && photoInfoEntityList.size() > 0) {
                            // Server photos go into the strip as sent; the loop below adjusts the
                            // same objects in place.
                            photoInfoList = photoInfoEntityList;
                            photoItems.addAll(photoInfoEntityList);
                            if (makeFriendsData.getOpen_meet_app() == 0) {
                                ll_set_header.setVisibility(View.VISIBLE);
                            }
                            meetPhotoList.clear();
                            // The loop runs before the placeholder is inserted, so k+1 numbers the
                            // server photos 1 to n. Each photo is marked type 1, given absolute
                            // urls and added to editInfo. Only photos with a status other than 0
                            // and 2 and no video reach meetPhotoList.
                            for (int k = 0; k < photoItems.size(); k++) {
                                PhotoInfoEntity entity = photoItems.get(k);
                                int status = entity.getStatus();
                                if(status!=0 && status!=2 && StringUtil.isEmpty(entity.getVideo_url()) && !entity.isLocalVideo()){
                                    meetPhotoList.add(entity);
                                }
                                if (!UrlHelper.checker.isAbsolute(entity.getUrl())) {
                                    entity.setUrl(ImageUrlHelper.toAbsoluteUrl(entity.getUrl()));
                                }
                                if (!UrlHelper.checker.isAbsolute(entity.getBig_url())) {
                                    entity.setBig_url(ImageUrlHelper.toAbsoluteUrl(entity.getBig_url()));
                                }
                                entity.setType(1);
                                entity.setSort(k + 1);
                                editInfo.getPhotos().add(entity);
                            }
                            // The add tile appears only while fewer than 24 photos came back.
                            if (photoInfoEntityList.size() < 24) {
                                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                photoInfoEntity.setUrl(CONST_ADD);
                                photoItems.add(0, photoInfoEntity);
                            }
                            photosAdapter.notifyDataSetChanged();
                        } else {
                            // With no photos, only the add tile remains and the set-header row is
                            // hidden.
                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                            photoInfoEntity.setUrl(CONST_ADD);
                            photoItems.add(0, photoInfoEntity);
                            ll_set_header.setVisibility(View.GONE);
                            photosAdapter.notifyDataSetChanged();
                        }
                        //头像数据更新
                        if (makeFriendsData.getSync_avatar() == 0) {
                            syncAvatarState = 0;
                            iv_sync_select.setVisibility(View.GONE);
                            tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                        } else if (makeFriendsData.getSync_avatar() == 1) {
                            syncAvatarState = 1;
                            iv_sync_select.setVisibility(View.VISIBLE);
                            tv_check_text.setTextColor(getResources().getColor(R.color.color_ff889b));
                        }
                        editInfo.setSync_avatar(makeFriendsData.getSync_avatar());

                        MakeFriendsData.UserInfo userInfo = makeFriendsData.getList();
                        if (makeFriendsData.getAudio() != null) {
                            editInfo.setAudio(makeFriendsData.getAudio());
                            int audio_status = makeFriendsData.getAudio().getStatus();
                            // Status 2 and status 0 each show an icon, and any other status hides
                            // it. The declaration icon below uses the same codes.
                            if (audio_status == 2) {
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                            } else if (audio_status == 0) {
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                            } else {
                                iv_video_status.setVisibility(View.GONE);
                            }
                        }
                        //个性宣言数据更新
                        editInfo.setDeclaration(makeFriendsData.getDeclaration());
                        tv_description_content.setText(makeFriendsData.getDeclaration());

                        if (makeFriendsData.getDeclaration_status() == 2) {
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                        } else if (makeFriendsData.getDeclaration_status() == 0) {
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                        } else {
                            iv_dec_status.setVisibility(View.GONE);
                        }
                        // The option lists must be in the map before the lookups below, which read
                        // from it by name.
                        for (MakeFriendsData.ListOptionsEntity listOptionsEntity : makeFriendsData.getList_options()) {
                            optionsMap.put(listOptionsEntity.getName(), listOptionsEntity.getOptions());
                        }
                        //性别
                        if (StringUtil.isEmpty(userInfo.getGender())) {
                            tv_gender.setText(userData.getGender());
                        } else {
                            tv_gender.setText(userInfo.getGender());
                        }
                        //判断值是否正确
                        boolean isCorrect = false;
                        for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("gender")) {
                            if (tv_gender.getText().equals(optionsEntity.getName())) {
                                editInfo.setGender(Integer.valueOf(optionsEntity.getVal()));
                                isCorrect = true;
                            }
                        }
                        if (!isCorrect) {
                            editInfo.setGender(-1);
                            tv_gender.setText("");
                        }
                        //生日数据更新
                        if (StringUtil.isEmpty(userInfo.getBirthday())) {
                            tv_birthday.setText("请选择");
                            tv_constellation.setText("");
                        } else {
                            tv_birthday.setText(userInfo.getBirthday());
                            tv_constellation.setText(DateFormatUtil.getConstellation(userInfo.getBirthday()));
                            editInfo.setBirthday(Double.valueOf(DateFormatUtil.parseBirthday(userInfo.getBirthday())));
                        }
                        //居住地数据更新
                        if (StringUtil.isEmpty(userInfo.getHabitation())) {
                            tv_settlements.setText("请选择");
                        } else {
                            tv_settlements.setText(userInfo.getHabitation());
                            editInfo.setHabitation(userInfo.getHabitation());
                        }

                        //身高数据更新
                        if (StringUtil.isEmpty(userInfo.getHeight())) {
                            tv_stature.setText("请选择");
                        } else {
                            tv_stature.setText(userInfo.getHeight());
                            String stature = userInfo.getHeight();
                            if (!StringUtil.isEmpty(stature)) {
                                if (stature.contains("以下")) {
                                    stature = stature.replace("CM以下", "");
                                } else if (stature.contains("以上")) {
                                    stature = stature.replace("CM以上", "");
                                } else {
                                    stature = stature.replace("CM", "");
                                }
                                editInfo.setHeight(Integer.valueOf(stature));
                            }
                        }
                        //体重数据更新
                        if (StringUtil.isEmpty(userInfo.getWeight())) {
                            tv_weight.setText("请选择");
                        } else {
                            tv_weight.setText(userInfo.getWeight());
                            String weight = userInfo.getWeight();
                            if (!StringUtil.isEmpty(weight)) {
                                if (weight.contains("以下")) {
                                    weight = weight.replace("KG以下", "");
                                } else if (weight.contains("以上")) {
                                    weight = weight.replace("KG以上", "");
                                } else {
                                    weight = weight.replace("KG", "");
                                }
                                editInfo.setWeight(Integer.valueOf(weight));
                            }
                        }
                        //学历
                        if (StringUtil.isEmpty(userInfo.getEducation())) {
                            tv_education.setText("请选择");
                        } else {
                            tv_education.setText(userInfo.getEducation());
                            String education = userInfo.getEducation();
                            for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("education")) {
                                if (education.equals(optionsEntity.getName())) {
                                    editInfo.setEducation(Integer.valueOf(optionsEntity.getVal()));
                                }
                            }
                        }
                        //职业
                        if (StringUtil.isEmpty(userInfo.getJob())) {
                            tv_profession.setText("请选择");
                        } else {
                            tv_profession.setText(userInfo.getJob());
                            String job = userInfo.getJob();
                            for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("job")) {
                                if (job.equals(optionsEntity.getName())) {
                                    editInfo.setJob(Integer.valueOf(optionsEntity.getVal()));
                                }
                            }
                        }
                        //收入
                        if (StringUtil.isEmpty(userInfo.getIncome())) {
                            tv_income.setText("请选择");
                        } else {
                            tv_income.setText(userInfo.getIncome());
                            String income = userInfo.getIncome();
                            for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("income")) {
                                if (income.equals(optionsEntity.getName())) {
                                    editInfo.setIncome(Integer.valueOf(optionsEntity.getVal()));
                                }
                            }
                        }
                        //住房
                        if (StringUtil.isEmpty(userInfo.getHouse())) {
                            tv_addr.setText("请选择");
                        } else {
                            tv_addr.setText(userInfo.getHouse());
                            String house = userInfo.getHouse();
                            for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("house")) {
                                if (house.equals(optionsEntity.getName())) {
                                    editInfo.setHouse(Integer.valueOf(optionsEntity.getVal()));
                                }
                            }
                        }
                        //车辆
                        if (StringUtil.isEmpty(userInfo.getCar())) {
                            tv_car.setText("请选择");
                        } else {
                            tv_car.setText(userInfo.getCar());
                            String car = userInfo.getCar();
                            for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("car")) {
                                if (car.equals(optionsEntity.getName())) {
                                    editInfo.setCar(Integer.valueOf(optionsEntity.getVal()));
                                }
                            }
                        }
                        //情感状态
                        if (StringUtil.isEmpty(userInfo.getMarital_status())) {
                            tv_feeling.setText("请选择");
                        } else {
                            tv_feeling.setText(userInfo.getMarital_status());
                            String marital = userInfo.getMarital_status();
                            for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("marital_status")) {
                                if (marital.equals(optionsEntity.getName())) {
                                    editInfo.setMarital_status(Integer.valueOf(optionsEntity.getVal()));
                                }
                            }
                        }

                        if (StringUtil.isEmpty(userInfo.getWant_gender())) {
                            tv_hope.setText("请选择");
                        } else {
                            tv_hope.setText(userInfo.getWant_gender());
                            String want_gender = userInfo.getWant_gender();
                            for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("want_gender")) {
                                if (want_gender.equals(optionsEntity.getName())) {
                                    editInfo.setWant_gender(Integer.valueOf(optionsEntity.getVal()));
                                }
                            }
                        }
                        // Tag colors rotate through four pairs by index; the sixth tag (index 5)
                        // takes pair 1. With ten or more tags, only the first ten are shown and
                        // the add-label entry is hidden.
                        if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                            lab_tags.setVisibility(View.VISIBLE);
                            for (int index = 0; index < makeFriendsData.getTags().size(); index++) {
                                TagsData tagsData = makeFriendsData.getTags().get(index);
                                tagsData.setTextColor(labelColorIds[index % 4]);
                                tagsData.setBackground(labelDrawableIds[index % 4]);
                            }
                            if (makeFriendsData.getTags().size() >= 10) {
                                tagsAdapter.setData(makeFriendsData.getTags().subList(0, 10));
                                tv_label.setVisibility(View.GONE);
                            } else {
                                tv_label.setVisibility(View.VISIBLE);
                                tagsAdapter.setData(makeFriendsData.getTags());
                            }
                            // The global tag list is filled only while it is empty, so this load
                            // never overwrites what it already holds; onResume redraws from it.
                            if (MyApplication.mTags.size() == 0) {
                                MyApplication.mTags.addAll(makeFriendsData.getTags());
                            }
                            // editInfo shares the server's tag list rather than a copy.
                            editInfo.setTags(makeFriendsData.getTags());
                        } else {
                            lab_tags.setVisibility(View.GONE);
                        }
                        //交友年龄更新
                        String age = userInfo.getWant_age();
                        // The three want_* fields use the same exact-name lookup as the option
                        // fields above.
                        if (StringUtil.isEmpty(age)) {
                            tv_fage.setText("请选择");
                        } else {
                            tv_fage.setText(age);
                            for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("want_age")) {
                                if (age.equals(optionsEntity.getName())) {
                                    editInfo.setWant_age(Integer.valueOf(optionsEntity.getVal()));
                                }
                            }
                        }
                        //交友身高更新
                        if (StringUtil.isEmpty(userInfo.getWant_height())) {
                            tv_fheight.setText("请选择");
                        } else {
                            tv_fheight.setText(userInfo.getWant_height());
                            for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("want_height")) {
                                if (userInfo.getWant_height().equals(optionsEntity.getName())) {
                                    editInfo.setWant_height(Integer.valueOf(optionsEntity.getVal()));
                                }
                            }
                        }

                        //交友收入更新
                        String income = userInfo.getWant_income();
                        if (StringUtil.isEmpty(income)) {
                            tv_fincome.setText("请选择");
                        } else {
                            tv_fincome.setText(income);
                            for (MakeFriendsData.OptionsEntity optionsEntity : optionsMap.get("want_income")) {
                                if (income.equals(optionsEntity.getName())) {
                                    editInfo.setWant_income(Integer.valueOf(optionsEntity.getVal()));
                                }
                            }
                        }
                        // An empty remark leaves the text box and editInfo as they were.
                        if (!StringUtil.isEmpty(userInfo.getRemark())) {
                            //保密备注
                            tv_bakinfo.setText(userInfo.getRemark());
                            editInfo.setRemark(userInfo.getRemark());
                        }
                        // The snapshot must be taken after every editInfo value above has been
                        // set, so that the loaded values form the baseline. Visibility is applied
                        // last.
                        snapshotEditInfo();
                        applyFieldVisibility();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int type) {
                // On a network failure the strip is reset to just the add tile and the set-header
                // row is hidden.
                photoItems.clear();
                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                photoInfoEntity.setUrl(CONST_ADD);
                photoItems.add(0, photoInfoEntity);
                ll_set_header.setVisibility(View.GONE);
                photosAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> data, int type) {
                // A non-zero ret shows the failed state with that code, and tapping it repeats the
                // load.
                mLoadingView.showFailed(data.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadMakeFriendsData();
                    }
                });
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * The account birthday is shown first and sync is reset to off. The network load then
     * overwrites both when it succeeds.
     */
    private void loadUserData() {
        fillUserInfo();
        syncAvatarState = 0;
        iv_sync_select.setVisibility(View.GONE);
        tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        editInfo.setSync_avatar(syncAvatarState);
        ll_save.setClickable(true);
        loadMakeFriendsData();
    }

    private void setListener() {
        rv_content.addOnItemTouchListener(new OnRecyclerItemClickListener(rv_content) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Only the placeholder tile reacts to a tap; taps on photos do nothing here.
                if (CONST_ADD.equals(photoItems.get(viewHolder.getLayoutPosition()).getUrl())) {
                    photoEditFlag = false;
                    // Remaining slots exclude the placeholder. With a limit of 12 and 12 photos
                    // the list size is 13, leaving 0 slots, so the VIP screen is offered instead
                    // of the picker.
                    int count = photoItems.size() - 1;
                    int final_count = maxPhotoCount - count;
                    if (final_count == 0) {
                        //动态用户提示开通VIP界面
                        new ConfirmCallbackDialog(mContext, 0, "", new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                                return null;
                            }
                        }).show();
                        return;
                    }
                    PhotoEditSession photoEditSession = PhotoEditSession.create();
                    // The limit type is -1 when the camera check for friend mode passes, and 0
                    // otherwise.
                    if (CameraPermissionChecker.check(CameraConfig.CAMERA_USE_MODE.FRIEND)) {
                        photoEditSession.setLimitType(-1);
                    } else {
                        photoEditSession.setLimitType(0);
                    }
                    // The picker may return at most the remaining number of files, and cropping is
                    // off.
                    photoEditSession.setMaxCount(final_count).setCropEnabled(false)
                            .setTitle("交友拍摄照片/录制视频")
                            .setVideoTitle("交友录制视频")
                            .setPhotoTitle("交友发布图片/视频").setCallback(new PhotoSelectCallback() {
                        @Override
                        public void onResult(final List<FileEntity> files) {
                            // Results are handled 500 ms later. If the first file is a video (type
                            // 2), only that file is added, flagged as a video; otherwise every
                            // returned path is added as a photo.
                            TaskScheduler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (files.size() > 0) {
                                        //只拍视频
                                        if (files.get(0).getType() == 2) {
                                            List<String> paths = new ArrayList<>();
                                            paths.add(files.get(0).getPath());
                                            addPhotosFromPaths(paths, true);
                                        } else {
                                            List<String> paths = new ArrayList<>();
                                            for (FileEntity fileEntity : files) {
                                                paths.add(fileEntity.getPath());
                                            }
                                            addPhotosFromPaths(paths, false);
                                        }
                                    }
                                }
                            }, 500);
                        }
                    });
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });

        KeyboardHeightWatcher.from(this).addListener(new KeyboardHeightWatcher.Listener() {
            @Override
            public void onShow() {
                // Scrolls the form to the bottom whenever the keyboard opens.
                scrollView.fullScroll(View.FOCUS_DOWN);
            }

            @Override
            public void onHide() {

            }
        });

        tv_bakinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke updates editInfo, so hasChanges and submitEdit always see the
                // latest text.
                editInfo.setRemark(s.toString());
            }
        });
    }

    /**
     * Message codes: 1 repeats the upload check, 2 does nothing, 3 applies a compressed video, and
     * 4 refreshes the strip after files were added. The switch runs in dispatchMessage after the
     * base call.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    // checkPhotoUploadDone posts message 1 again while uploads are unfinished.
                    // Together they form a polling loop with no delay that keeps running until the
                    // check passes.
                    checkPhotoUploadDone();
                    break;
                case 2:
                    break;
                case 3:
                    int currentIndex = -1;
                    // The Bundle carries the compressed file's path and the name it was compressed
                    // from.
                    String videoLocalPath = msg.getData().getString("COMPRESS_VIDEO_PATH");
                    String originVideoPath = msg.getData().getString("COMPRESS_VIDEO_NAME");
                    for (int i = 0; i < photoItems.size(); i++) {
                        PhotoInfoEntity photoInfoEntity = photoItems.get(i);
                        String imagePath = photoInfoEntity.getUrl();
                        String loaclUrl = photoInfoEntity.getLoaclUrl();
                        //视频
                        if (photoInfoEntity.getType() == 0 && !CONST_ADD.equals(imagePath)) {
                            // Builds the name that the compression message reports. It takes the
                            // file name after the last "/" and replaces ".mp4" with syncVideoPath
                            // when it is set, then compares the result with COMPRESS_VIDEO_NAME.
                            String editingVideoPath = loaclUrl.substring(loaclUrl.lastIndexOf("/") + 1).replace(".mp4", syncVideoPath == null ? ".mp4" : syncVideoPath);
                            // With syncVideoPath null, a local url "/a/b/clip.mp4" yields
                            // "clip.mp4", which must equal COMPRESS_VIDEO_NAME exactly. Only the
                            // first match is updated, taking the new path and the size measured
                            // from it.
                            if (editingVideoPath.equals(originVideoPath)) {
                                photoInfoEntity.setLoaclUrl(videoLocalPath);
                                Pair<Integer, Integer> resolution = VideoUtils.getVideoSize(videoLocalPath);
                                photoInfoEntity.setWidth(resolution.first);
                                photoInfoEntity.setHeight(resolution.second);
                                currentIndex = i;
                                break;
                            }
                        }
                    }
                    // Only the changed tile is redrawn; no match leaves the strip as it is.
                    if (currentIndex != -1) {
                        photosAdapter.notifyItemChanged(currentIndex);
                    }
                    break;
                case 4:
                    // Beyond 24 entries the tile at index 0, normally the placeholder, is removed.
                    // 23 photos plus the placeholder plus one new file make 25, leaving 24 photos
                    // and no add tile.
                    if (photoItems.size() > 24) {
                        photoItems.remove(0);
                    }
                    // In account-avatar mode, adding files shows the set-header row.
                    if (makeFriendsData.getOpen_meet_app() == 0) {
                        ll_set_header.setVisibility(View.VISIBLE);
                    }
                    photosAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Saving proceeds only when editInfo lists as many photos as the strip shows and every one of
     * them has a server key. Event 12 rebuilds editInfo's photo list as uploads finish.
     */
    private void checkPhotoUploadDone() {
        int photoItemsSize = photoItems.size();
        int photoSize;
        //不计入添加按钮
        if (photoItemsSize > 0) {
            // The placeholder is left out of the count only when it sits at index 0.
            photoSize = CONST_ADD.equals(photoItems.get(0).getUrl()) ? photoItems.size() - 1 : photoItems.size();
        } else {
            photoSize = 0;
        }
        // With two saved photos and one new one, editInfo first holds two, so the sizes differ.
        // After the upload event it holds three, and the check passes once that event has given
        // the new photo its key.
        boolean isUploadSuccess = true;
        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
            //如果key为空（说明是本地照片）
            if (StringUtil.isEmpty(editInfo.getPhotos().get(i).getKey())) {
                isUploadSuccess = false;
                break;
            }
        }
        // Success leads straight to submitEdit; otherwise message 1 schedules another check.
        if ((photoSize == editInfo.getPhotos().size()) && isUploadSuccess) {
            submitEdit();
        } else {
            messageHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Handles picker results and reports from other screens. The type selects the field and must
     * match the code given when the picker was opened.
     */
    public void onEvent(ListSelectEvent listSelectEvent) {
        switch (listSelectEvent.getType()) {
            case 1:
                tv_stature.setText(listSelectEvent.getText());
                // Value 1 maps to a fixed 149 without parsing the text. Other picks strip "CM"
                // from the text, so "165CM" gives 165.
                if (listSelectEvent.getValue() == 1) {
                    editInfo.setHeight(149);
                } else {
                    editInfo.setHeight(Integer.valueOf(listSelectEvent.getText().replace("CM", "")));
                }
                break;
            case 2:
                tv_weight.setText(listSelectEvent.getText());
                // Value 1 maps to a fixed 39. Other picks strip "KG", so "60KG" gives 60.
                if (listSelectEvent.getValue() == 1) {
                    editInfo.setWeight(39);
                } else {
                    editInfo.setWeight(Integer.valueOf(listSelectEvent.getText().replace("KG", "")));
                }
                break;
            case 3:
                tv_education.setText(listSelectEvent.getText());
                // Option pickers deliver the server val directly, so no name lookup is needed.
                editInfo.setEducation(listSelectEvent.getValue());
                break;
            case 4:
                tv_profession.setText(listSelectEvent.getText());
                editInfo.setJob(listSelectEvent.getValue());
                break;
            case 5:
                tv_income.setText(listSelectEvent.getText());
                editInfo.setIncome(listSelectEvent.getValue());
                break;
            case 6:
                tv_addr.setText(listSelectEvent.getText());
                editInfo.setHouse(listSelectEvent.getValue());
                break;
            case 7:
                tv_car.setText(listSelectEvent.getText());
                editInfo.setCar(listSelectEvent.getValue());
                break;
            case 8:
                tv_feeling.setText(listSelectEvent.getText());
                editInfo.setMarital_status(listSelectEvent.getValue());
                break;
            case 9:
                tv_hope.setText(listSelectEvent.getText());
                editInfo.setWant_gender(listSelectEvent.getValue());
                break;
            case 10:
                tv_description_content.setText(listSelectEvent.getText());
                editInfo.setDeclaration(listSelectEvent.getText());
                break;
            case 11:
                // A text of "0" is not added to the delete list. Any local file the event names is
                // removed from disk.
                if (!"0".equals(listSelectEvent.getText())) {
                    photoDeleteIds.append(listSelectEvent.getText()).append(",");
                }
                if (!StringUtil.isEmpty(listSelectEvent.getFilePath())) {
                    String filePath = listSelectEvent.getFilePath().replace("file://", "");
                    File deleteFile = new File(filePath);
                    if (deleteFile.exists()) {
                        deleteFile.delete();
                    }
                }
                // The full delete list is re-sent on each deletion. editInfo's photos are rebuilt
                // from the strip as it stands, with sort set to index+1, so with the placeholder
                // at index 0 the first photo gets sort 2.
                editInfo.setPhoto_del_ids(photoDeleteIds.toString());
                // When only the placeholder remains, the set-header row is hidden.
                if (photoItems.size() == 1 && CONST_ADD.equals(photoItems.get(0).getUrl())) {
                    ll_set_header.setVisibility(View.GONE);
                }
                editInfo.getPhotos().clear();
                for (int index = 0; index < photoItems.size(); index++) {
                    PhotoInfoEntity item = photoItems.get(index);
                    if (!CONST_ADD.equals(item.getUrl())) {
                        item.setSort(index + 1);
                        editInfo.getPhotos().add(item);
                    }
                }
                break;
            case 12: {
                //上传成功的图片
                editInfo.getPhotos().clear();
                // Upload result: the tile with the same local path takes the server url and key
                // and gets id 0, and for non-mp4 files the returned size is copied too. editInfo's
                // photos are rebuilt from the whole strip, which is the list checkPhotoUploadDone
                // counts.
                PhotoInfoEntity photoInfoEntity = listSelectEvent.getPhotoInfo();
                for (int i = 0; i < photoItems.size(); i++) {
                    PhotoInfoEntity entity = photoItems.get(i);
                    if (!StringUtil.isEmpty(entity.getLoaclUrl()) && entity.getLoaclUrl().equals(photoInfoEntity.getLoaclUrl())) {
                        entity.setUrl(photoInfoEntity.getUrl());
                        entity.setKey(photoInfoEntity.getKey());
                        entity.setId(0);
                        if (!entity.getLoaclUrl().endsWith(".mp4")) {
                            entity.setWidth(photoInfoEntity.getWidth());
                            entity.setHeight(photoInfoEntity.getHeight());
                        }
                    }
                    if (!CONST_ADD.equals(entity.getUrl())) {
                        editInfo.getPhotos().add(entity);
                    }
                }
                break;
            }
            case 13: {
                editInfo.getPhotos().clear();
                // A reordered list replaces both the strip and editInfo's photos, numbered 1 to n.
                // The placeholder is put back at index 0 whatever the count.
                photoInfoList = listSelectEvent.getPhotoList();
                for (int i = 0; i < photoInfoList.size(); i++) {
                    PhotoInfoEntity photoBackData = photoInfoList.get(i);
                    photoBackData.setSort(i + 1);
                    editInfo.getPhotos().add(photoBackData);
                }
                photoItems.clear();
                photoItems.addAll(photoInfoList);
                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                photoInfoEntity.setUrl(CONST_ADD);
                photoItems.add(0, photoInfoEntity);
                photosAdapter.notifyDataSetChanged();
                break;
            }
            case 14:
                ll_set_header.setVisibility(View.GONE);
                break;
            case 15:
                // The audio is replaced, and an is_delete of 1 hides the status icon.
                editInfo.setAudio(listSelectEvent.getAudio());
                if (listSelectEvent.getAudio().getIs_delete() == 1) {
                    iv_video_status.setVisibility(View.GONE);
                }
                break;
            case 17:
                tv_gender.setText(listSelectEvent.getText());
                editInfo.setGender(listSelectEvent.getValue());
                break;
            case 18:
                // Basic info saved on another screen: the avatar, gender text and birthday are
                // shown. The birthday goes into the snapshot rather than editInfo, so hasChanges
                // does not count it as an unsaved edit.
                BasicInfoEntity basicInfoEntity = listSelectEvent.getBasicInfo();
                if (!StringUtil.isEmpty(basicInfoEntity.getHeader())) {
                    ImageLoader.instance.load(img_head, "" + basicInfoEntity.getHeader());
                }
                String sex = basicInfoEntity.getSex();
                tv_gender.setText(sex);
                if (!StringUtil.isEmpty(basicInfoEntity.getBirthday())) {
                    String birthday = basicInfoEntity.getBirthday().replace("-", "/");
                    tv_birthday.setText(birthday);
                    originalEditInfo.setBirthday(Double.valueOf(DateFormatUtil.parseBirthday(birthday)));
                    tv_constellation.setText(DateFormatUtil.getConstellation(birthday));
                }
                break;
            case 19:
                // Reports a photo upload failure only while the save spinner is showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    Toast.makeText(this, "上传交友照片失败", Toast.LENGTH_LONG).show();
                }
                break;
            case 20:
                tv_fage.setText(listSelectEvent.getText());
                editInfo.setWant_age(listSelectEvent.getValue());
                break;
            case 21:
                tv_fheight.setText(listSelectEvent.getText());
                editInfo.setWant_height(listSelectEvent.getValue());
                break;
            case 22:
                tv_fincome.setText(listSelectEvent.getText());
                editInfo.setWant_income(listSelectEvent.getValue());
                break;
            case 23:
                //交友昵称修改
                String name = listSelectEvent.getBasicInfo().getNickname();
                tv_name.setText(name);
                break;
            case 24:
                // A file path means a new dating avatar was chosen, so it is shown and its text
                // stored. Without a path, the snapshot's value is restored.
                if (!TextUtils.isEmpty(listSelectEvent.getFilePath())) {
                    ImageLoader.instance.load(img_head, listSelectEvent.getFilePath());
                    editInfo.setMeet_avatar(listSelectEvent.getText());
                } else {
                    editInfo.setMeet_avatar(originalEditInfo.getMeet_avatar());
                }
                break;
            case 25:
                //居住地修改
                tv_settlements.setText(listSelectEvent.getText());
                editInfo.setHabitation(listSelectEvent.getText());
                break;
            default:
                break;
        }
    }

    private void updateSaveButtonState() {
        String birthday = tv_birthday.getText().toString();
        String stature = tv_stature.getText().toString();
        if (photoItems.size() <= 1 || "请选择".equals(birthday) || "请选择".equals(stature)) {
            ll_save.setClickable(false);
            return;
        }

        if (hasChanges()) {
            ll_save.setClickable(true);
        } else {
            ll_save.setClickable(false);
        }

    }

    /**
     * Compares editInfo with the snapshot field by field and returns true if any differ. As a side
     * effect it replaces a null declaration, nickname, habitation or remark with "" in both
     * entities. Fields such as sync_avatar, tags and want_gender play no part.
     */
    private boolean hasChanges() {
        boolean changed = false;
        List<PhotoInfoEntity> originalPhotos = originalEditInfo.getPhotos();
        List<PhotoInfoEntity> editPhotos = (List) editInfo.getPhotos();
        int count = 0;
        // The photos differ when the strip count (without a leading placeholder), editInfo's list
        // and the snapshot differ in size, or when the ids at any position differ.
        if (CONST_ADD.equals(photoItems.get(0).getUrl())) {
            count = photoItems.size() - 1;
        } else {
            count = photoItems.size();
        }
        if (originalPhotos.size() != editPhotos.size() || originalPhotos.size() != count) {
            changed = true;
        } else {
            for (int i = 0; i < originalPhotos.size(); i++) {
                PhotoInfoEntity o = originalPhotos.get(i);
                PhotoInfoEntity n = editPhotos.get(i);
                if (o.getId() != n.getId()) {
                    changed = true;
                }
            }
        }
        //个性宣言
        if (editInfo.getDeclaration() == null) {
            editInfo.setDeclaration("");
        }
        if (originalEditInfo.getDeclaration() == null) {
            originalEditInfo.setDeclaration("");
        }
        if (!editInfo.getDeclaration().equals(originalEditInfo.getDeclaration())) {
            changed = true;
        }

        //判断生日
        if (!StringUtil.isEmpty(tv_birthday.getText().toString())) {
            String birthday_time = DateFormatUtil.parseBirthday(tv_birthday.getText().toString());
            if (StringUtil.isEmpty(birthday_time)) {
                birthday_time = "0";
            }
            if (originalEditInfo.getBirthday() != Double.valueOf(birthday_time).doubleValue()) {
                changed = true;
            }
        }

        //判断语音的修改
        if (originalEditInfo.getAudio() != null) {
            String originUrl = originalEditInfo.getAudio().getUrl();
            if (editInfo.getAudio() != null) {
                if (!originUrl.equals(editInfo.getAudio().getUrl())) {
                    changed = true;
                }
            }
        } else {
            if (editInfo.getAudio() != null) {
                changed = true;
            }
        }
        //判断交友头像
        if (originalEditInfo.getMeet_avatar() != null) {
            String originMeetHeader = originalEditInfo.getMeet_avatar();
            if (editInfo.getMeet_avatar() != null) {
                if (!originMeetHeader.equals(editInfo.getMeet_avatar())) {
                    changed = true;
                }
            }
        } else {
            if (editInfo.getMeet_avatar() != null) {
                changed = true;
            }
        }
        //判断昵称修改
        if (editInfo.getNickname() == null) {
            editInfo.setNickname("");
        }
        if (originalEditInfo.getNickname() == null) {
            originalEditInfo.setNickname("");
        }
        if (!editInfo.getNickname().equals(originalEditInfo.getNickname())) {
            changed = true;
        }
        //判断性别修改
        if (editInfo.getGender() != originalEditInfo.getGender()) {
            changed = true;
        }
        if (editInfo.getHabitation() == null) {
            editInfo.setHabitation("");
        }
        if (originalEditInfo.getHabitation() == null) {
            originalEditInfo.setHabitation("");
        }
        if (!editInfo.getHabitation().equals(originalEditInfo.getHabitation())) {
            changed = true;
        }
        //判断身高
        if (editInfo.getHeight() != originalEditInfo.getHeight()) {
            changed = true;
        }

        //判断体重
        if (editInfo.getWeight() != originalEditInfo.getWeight()) {
            changed = true;
        }
        //判断学历
        if (editInfo.getEducation() != originalEditInfo.getEducation()) {
            changed = true;
        }
        //判断职业
        if (editInfo.getJob() != originalEditInfo.getJob()) {
            changed = true;
        }
        //判断收入
        if (editInfo.getIncome() != originalEditInfo.getIncome()) {
            changed = true;
        }
        //判断住房和车辆
        if (editInfo.getHouse() != originalEditInfo.getHouse()) {
            changed = true;
        }
        if (editInfo.getCar() != originalEditInfo.getCar()) {
            changed = true;
        }
        if (editInfo.getMarital_status() != originalEditInfo.getMarital_status()) {
            changed = true;
        }

        // A privacy change, or the basicModify flag on editInfo, also counts.
        if (editInfo.getPrivacy_status() != originalEditInfo.getPrivacy_status()) {
            changed = true;
        }
        if (editInfo.isBasicModify()) {
            changed = true;
        }
        //交友判断
        if (editInfo.getWant_age() != originalEditInfo.getWant_age()) {
            changed = true;
        }
        if (editInfo.getWant_height() != originalEditInfo.getWant_height()) {
            changed = true;
        }
        if (editInfo.getWant_income() != originalEditInfo.getWant_income()) {
            changed = true;
        }

        //保密备注
        if (editInfo.getRemark() == null) {
            editInfo.setRemark("");
        }
        if (originalEditInfo.getRemark() == null) {
            originalEditInfo.setRemark("");
        }
        if (!editInfo.getRemark().equals(originalEditInfo.getRemark())) {
            changed = true;
        }
        return changed;
    }

    /**
     * Builds the baseline from editInfo. Photos are copied into new objects with id, mask status,
     * type, size, urls and sort, so later edits to editInfo's photo objects do not reach the
     * snapshot; keys and local paths are not copied.
     */
    private void snapshotEditInfo() {
        List<PhotoInfoEntity> photos = new ArrayList<>();
        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
            PhotoInfoEntity oldPhotoInfoEntity = editInfo.getPhotos().get(i);
            photoInfoEntity.setId(oldPhotoInfoEntity.getId());
            photoInfoEntity.setMaskStatus(oldPhotoInfoEntity.getMaskStatus());
            photoInfoEntity.setType(oldPhotoInfoEntity.getType());
            photoInfoEntity.setWidth(oldPhotoInfoEntity.getWidth());
            photoInfoEntity.setBig_url(oldPhotoInfoEntity.getBig_url());
            photoInfoEntity.setUrl(oldPhotoInfoEntity.getUrl());
            photoInfoEntity.setHeight(oldPhotoInfoEntity.getHeight());
            photoInfoEntity.setSort(oldPhotoInfoEntity.getSort());
            photos.add(photoInfoEntity);
        }
        originalEditInfo.setPhotos(photos);

        // A separate audio object holds the url, text and attach time.
        AudioInfoEntity audio = new AudioInfoEntity();
        // Audio is copied only when editInfo holds one.
        if (editInfo.getAudio() != null) {
            audio.setAttach_time(editInfo.getAudio().getAttach_time());
            audio.setUrl(editInfo.getAudio().getUrl());
            audio.setTxt(editInfo.getAudio().getTxt());
            originalEditInfo.setAudio(audio);
        }
        // Scalar fields are copied by value, so later picker changes to editInfo do not alter the
        // baseline.
        originalEditInfo.setJob(editInfo.getJob());
        originalEditInfo.setBirthday(editInfo.getBirthday());
        originalEditInfo.setCar(editInfo.getCar());
        originalEditInfo.setDeclaration(editInfo.getDeclaration());
        originalEditInfo.setEducation(editInfo.getEducation());
        originalEditInfo.setHeight(editInfo.getHeight());
        originalEditInfo.setHouse(editInfo.getHouse());
        originalEditInfo.setIncome(editInfo.getIncome());
        originalEditInfo.setMarital_status(editInfo.getMarital_status());
        originalEditInfo.setSync_avatar(editInfo.getSync_avatar());
        originalEditInfo.setPrivacy_status(editInfo.getPrivacy_status());
        originalEditInfo.setWeight(editInfo.getWeight());

        // The tag list is shared by reference, not copied.
        originalEditInfo.setTags(editInfo.getTags());
        originalEditInfo.setGender(editInfo.getGender());
        originalEditInfo.setBasicModify(editInfo.isBasicModify());
        //交友快照
        originalEditInfo.setNickname(editInfo.getNickname());
        originalEditInfo.setMeet_avatar(editInfo.getMeet_avatar());
        originalEditInfo.setHabitation(editInfo.getHabitation());

        //交友字段
        originalEditInfo.setWant_age(editInfo.getWant_age());
        originalEditInfo.setWant_height(editInfo.getWant_height());
        originalEditInfo.setWant_income(editInfo.getWant_income());

        //保密备注
        originalEditInfo.setRemark(editInfo.getRemark());
    }

    /**
     * Sends the edit. Both declarations are normalized to "", and three flags tell the server
     * whether the declaration, audio or dating avatar changed.
     */
    private void submitEdit() {
        if (StringUtil.isEmpty(originalEditInfo.getDeclaration())) {
            originalEditInfo.setDeclaration("");
        }
        if (StringUtil.isEmpty(editInfo.getDeclaration())) {
            editInfo.setDeclaration("");
        }
        boolean isDeclarationModify = !originalEditInfo.getDeclaration().equals(editInfo.getDeclaration());
        // The audio flag is set when audio appears, disappears or changes url. The avatar flag is
        // set only when a current value exists and differs, or appears where there was none.
        boolean isAudioModify = originalEditInfo.getAudio() == null ?
                (editInfo.getAudio() != null) :
                (editInfo.getAudio() == null || !originalEditInfo.getAudio().getUrl().equals(editInfo.getAudio().getUrl()));
        boolean isMeetAvatarModify = originalEditInfo.getMeet_avatar() == null ?
                (editInfo.getMeet_avatar() != null) :
                (!(editInfo.getMeet_avatar() == null || originalEditInfo.getMeet_avatar().equals(editInfo.getMeet_avatar())));
        photoBackHolder.submit(isMeetAvatarModify, isDeclarationModify, isAudioModify, editInfo,
                new HttpCallback<BaseEntity<PhotoBackEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PhotoBackEntity.DataEntity> data) {
                        // On success the account gender and the displayed birthday are written
                        // into the user record, the record is saved, and profile events are
                        // posted.
                        if (data.getRet() == 0) {
                            UserManager.getInstance().setGender(editInfo.getGender());
                            MyApplication.getBus().post(new UserInfoChangedEvent());
                            UserManager.getInstance().setBirthday(tv_birthday.getText().toString());
                            UserInfoStore.getInstance().save(UserManager.getInstance().getUserData());
                            //发布个人页面的数据更新
                            MyApplication.getBus().post(new ProfileChangedEvent());
                            MyApplication.getBus().post(new ProfileRefreshEvent());

                            //有新上传的照片时提示分享
                            boolean editFlag = false;
                            if (makeFriendsData.getOpen_meet_app() == 0) {
                                for (int i = 0; i < editInfo.getPhotos().size(); i++) {
                                    if (editInfo.getPhotos().get(i).getId() == 0) {
                                        editFlag = true;
                                        break;
                                    }
                                }
                            }
                            // The share list is rebuilt from scratch. Scanning from the end, the
                            // last local mp4 in the strip decides whether a single video or photos
                            // are shared.
                            uploadFileList.clear();
                            //倒序查找最后一个本地视频
                            for (int i = photoItems.size() - 1; i >= 0; i--) {
                                PhotoInfoEntity entity = photoItems.get(i);
                                if (!StringUtil.isEmpty(entity.getLoaclUrl()) && entity.getLoaclUrl().endsWith(".mp4")) {
                                    if (entity.getLoaclUrl().startsWith("file://")) {
                                        videoPath = entity.getLoaclUrl().replace("file://", "");
                                    } else {
                                        videoPath = entity.getLoaclUrl();
                                    }
                                    break;
                                }
                            }
                            // For a video, the last server entry with a video url supplies the
                            // path, cover, size and keys, and the file is marked as already
                            // uploaded (state 2).
                            if (!StringUtil.isEmpty(videoPath)) {
                                //获取返回数组的最后一项视频
                                for (int i = data.getData().getAll_photos().size() - 1; i >= 0; i--) {
                                    PhotoBackData entity = data.getData().getAll_photos().get(i);
                                    if (!StringUtil.isEmpty(entity.getVideo_url())) {
                                        syncPhotoData = entity;
                                        break;
                                    }
                                }
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.setPath(syncPhotoData.getVideo_url());
                                fileEntity.setCoverImage(syncPhotoData.getBig_url());
                                fileEntity.setType(2);
                                fileEntity.setWidth(syncPhotoData.getWidth());
                                fileEntity.setHeight(syncPhotoData.getHeight());
                                fileEntity.setUploadState(2);
                                FileResponse fileResponse = new FileResponse();
                                fileResponse.name = syncPhotoData.getKey();
                                fileResponse.w = syncPhotoData.getWidth();
                                fileResponse.h = syncPhotoData.getHeight();
                                fileEntity.setFileResponse(fileResponse);
                                FileResponse coverFileResponse = new FileResponse();
                                coverFileResponse.name = syncPhotoData.getUrl();
                                coverFileResponse.w = syncPhotoData.getWidth();
                                coverFileResponse.h = syncPhotoData.getHeight();
                                fileEntity.setCoverImageResponse(coverFileResponse);
                                uploadFileList.add(fileEntity);
                            } else {
                                // Otherwise up to nine server photos are shared. The size is
                                // appended as a query, so "x.jpg" at 800x600 becomes
                                // "x.jpg?width/800/height/600", while a url that already has "?"
                                // gets "/width/800/height/600" instead.
                                for (PhotoBackData photoBackData : data.getData().getAll_photos()) {
                                    if (uploadFileList.size() < 9) {
                                        String compressPath = photoBackData.getBig_url().contains("?") ?
                                                photoBackData.getBig_url() + "/width/" + photoBackData.getWidth() + "/height/" + photoBackData.getHeight() :
                                                photoBackData.getBig_url() + "?width/" + photoBackData.getWidth() + "/height/" + photoBackData.getHeight();
                                        FileEntity fileEntity = new FileEntity();
                                        fileEntity.setPath(compressPath);
                                        fileEntity.setType(0);
                                        fileEntity.setWidth(photoBackData.getWidth());
                                        fileEntity.setHeight(photoBackData.getHeight());
                                        FileResponse fileResponse = new FileResponse();
                                        fileResponse.name = photoBackData.getKey();
                                        fileResponse.w = photoBackData.getWidth();
                                        fileResponse.h = photoBackData.getHeight();
                                        fileEntity.setFileResponse(fileResponse);
                                        fileEntity.setUploadState(2);
                                        uploadFileList.add(fileEntity);
                                    }
                                }
                            }
                            // Posted once per screen, then cleared.
                            if (needRefreshPai) {
                                MyApplication.getBus().post(new PaiFriendRefreshEvent());
                                needRefreshPai = false;
                            }
                            LogUtils.info("edit flag:" + editFlag);
                            if (editFlag) {
                                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(mContext);
                                twoButtonDialog.setContent("提示", "资料更新成功，是否分享动态到" + ConfigHelper.getPaiName(mContext) + "？", "分享", "取消");
                                twoButtonDialog.setCanceledOnTouchOutside(false);
                                // The second button ("取消") records the share and closes the screen
                                // only for entry types 1, 2 and 3.
                                twoButtonDialog.getSecondButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        twoButtonDialog.dismiss();
                                        ShareHelper.recordShare(AppConfig.SHARE_TYPE_PAI);
                                        if (enterType == 1) {
                                            finish();
                                        } else if (enterType == 2) {
                                            finish();
                                        } else if (enterType == 3) {
                                            finish();
                                        }

                                    }
                                });
                                // The first button ("分享") checks VIP rights and the face-auth
                                // limit, and either failing leaves the screen open. Otherwise
                                // PaiPublishActivity gets the share text and file list, as direct
                                // extras for a video or as a Bundle for photos, and the screen
                                // closes.
                                twoButtonDialog.getFirstButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        twoButtonDialog.dismiss();
                                        if (!VipPermissionChecker.check(mContext, 2)) {
                                            return;
                                        }
                                        if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
                                            return;
                                        }

                                        if (!StringUtil.isEmpty(videoPath)) {
                                            Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                            intent.putExtra("share_text", data.getData().getShare_txt());
                                            intent.putExtra("share_from", true);
                                            intent.putExtra("BEFORESELECTLIST", (Serializable) uploadFileList);
                                            intent.putExtra("need_start_photo_select_activity", false);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("BEFORESELECTLIST", (Serializable) uploadFileList);
                                            bundle.putString("share_text", data.getData().getShare_txt());
                                            bundle.putBoolean("share_from", true);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                        finish();
                                    }
                                });
                            } else {
                                // Without a share prompt, entry types 1, 2 and 3 close the screen
                                // and other values stay.
                                if (enterType == 1) {
                                    finish();
                                } else if (enterType == 3) {
                                    finish();
                                } else if (enterType == 2) {
                                    finish();
                                }
                            }
                            // After success, cached settings and cookies are cleared and
                            // editInfo's photos emptied.
                            AppSettings.getInstance().clearCache();
                            SystemCookieUtil.removeCookie();
                            editInfo.getPhotos().clear();
                        }
                        // The spinner is dismissed for any response, whatever its ret.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PhotoBackEntity.DataEntity>> call, Throwable t, int type) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PhotoBackEntity.DataEntity> data, int type) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }


    /**
     * Validates the form, then starts the save chain: when needed, the avatar sync upload runs
     * first and continues into the photo upload and submit.
     */
    private void saveEditInfo() {
        // Checks run in order and stop at the first failure: no photos, gender text "保密", gender
        // -1, birthday 0, age outside 18 to 100, and then height 0.
        if (photoItems.size() == 1 && CONST_ADD.equals(photoItems.get(0).getUrl())) {
            Toast.makeText(this, "交友照片没有上传哦！", Toast.LENGTH_LONG).show();
            return;
        } else if (tv_gender.getText().equals("保密")) {
            Toast.makeText(this, "性别不能保密哦！", Toast.LENGTH_LONG).show();
            return;
        } else if (editInfo.getGender() == -1) {
            Toast.makeText(this, "性别没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        } else if (editInfo.getBirthday() == 0) {
            Toast.makeText(this, "生日没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        } else {
            int mYear = DateFormatUtil.currentYear();
            String tv_birthday_str = tv_birthday.getText().toString();
            // Age uses the first four characters of the displayed birthday as the year, the same
            // year-only rule as the picker.
            if (!StringUtil.isEmpty(tv_birthday_str) && tv_birthday_str.length() >= 4) {
                int x = mYear - Integer.valueOf(tv_birthday_str.substring(0, 4));
                if (x < 18) {
                    Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                    return;
                } else if (x > 100) {
                    Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                    return;
                }

            }
            if (editInfo.getHeight() == 0) {
                Toast.makeText(this, "身高没有填写哦！", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // The spinner stays up until a later callback or an early rejection dismisses it.
        progressDialog.show();
        // In account-avatar mode with sync on, the tile at index 1, the first one after the
        // placeholder, becomes the account avatar.
        if (makeFriendsData.getOpen_meet_app() == 0) {
            if (editInfo.getSync_avatar() == 1) {
                PhotoInfoEntity photoInfoEntity = photoItems.get(1);
                String sync_avatar_path = photoInfoEntity.getLoaclUrl();
                // A tile with no big_url and a real url is treated as a local file. A ".gif" ends
                // the save, ".mp4" goes through extractVideoFirstFrame, and any other image is
                // compressed at ratio "0.9" into the image cache and uploaded by the service as
                // type 7.
                if (StringUtil.isEmpty(photoInfoEntity.getBig_url()) && !CONST_ADD.equals(photoInfoEntity.getUrl())) {
                    if (sync_avatar_path.endsWith(".gif")) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        return;
                    } else if (sync_avatar_path.endsWith(".mp4")) {
                        extractVideoFirstFrame(sync_avatar_path);
                    } else {
                        if (sync_avatar_path.contains("file://")) {
                            sync_avatar_path = sync_avatar_path.replace("file://", "");
                        }
                        sync_avatar_path = ImageCompressor.compress(sync_avatar_path, AppConfig.IMAGE_CACHE_DIR, ImageCompressor.toRatio("0.9"), 0);
                        MyApplication.setSync_avatar_path(sync_avatar_path);
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("from_type", "type_edit");
                        startService(intent);
                    }
                } else {
                    // A server photo whose big_url holds "http" is checked for GIF, downloaded to
                    // the download directory and uploaded the same way. A download error only
                    // dismisses the spinner.
                    if (photoInfoEntity.getBig_url().contains("http")) {
                        String imagePath = photoInfoEntity.getBig_url();
                        if (GifChecker.isGif(imagePath)) {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                            return;
                        }
                        ShareHelper.download(mContext, true, imagePath, 1, AppConfig.DOWNLOAD_DIR, new StringCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e, int responseCode) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onResponse(String response) {
                                String sync_avatar_path = response;
                                MyApplication.setSync_avatar_path(sync_avatar_path);
                                Intent intent = new Intent(mContext, UpLoadService.class);
                                intent.putExtra("type", 7);
                                intent.putExtra("from_type", "type_edit");
                                startService(intent);
                            }
                        });
                    }
                }
            } else {
                // Without sync, the photos are uploaded directly.
                uploadPendingPhotos();
            }
        } else {
            // In dating mode a GIF dating avatar ends the save; otherwise the photos are uploaded.
            if (!TextUtils.isEmpty(editInfo.getMeet_avatar()) && GifChecker.isGif(editInfo.getMeet_avatar())) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                return;
            }
            uploadPendingPhotos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(UpdateUserInfoEvent event) {
        // Re-reads the account data and shows its birthday, replacing whatever the birthday field
        // showed.
        fillUserInfo();
    }

    public void onEvent(RewardSuccessEvent event) {
        // A reward raises the photo limit to the VIP value of 24.
        maxPhotoCount = 24;
    }

    /**
     * Continues the save once the avatar upload service reports back. Events with any other type
     * tag are ignored here.
     */
    public void onEvent(AvatarUploadEvent event) {
        if ("type_edit".equals(event.getType())) {
            if (!event.isSuccess()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // The uid, as a string, is passed as the access token.
            String accessToken = "" + UserManager.getInstance().getUid();
            avatarHolder.upload(accessToken, event.getFilePath(),
                    new HttpCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data) {
                            // On success, caches and cookies are cleared, the new avatar is shown
                            // and its verify state saved, the video cover file is removed,
                            // AvatarUpdatedEvent is posted, and the save goes on with the photo
                            // uploads.
                            if (data.getRet() == 0) {
                                if (data.getData() != null) {
                                    AppSettings.getInstance().clearCache();
                                    SystemCookieUtil.removeCookie();
                                    Uri uri = Uri.parse(data.getData().getAvatar());
                                    ImageLoader.instance.loadUri(img_head, uri, R.mipmap.ic_default_icon);
                                    AccountUtil.saveAvatarVerify(data.getData().getIs_avatar_verify(), data.getData().getAvatar());
                                    LogUtils.error("UploadUserAvatarEvent", "faceUrl===>" + data.getData().getAvatar());
                                    Toast.makeText(EditPersonInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                                    if (!StringUtil.isEmpty(avatarCoverPath)) {
                                        File file = new File(avatarCoverPath);
                                        if (file.exists()) {
                                            file.delete();
                                            LogUtils.debug("删除本地视频封面成功");
                                        }
                                    }
                                    MyApplication.getBus().post(new AvatarUpdatedEvent());
                                    uploadPendingPhotos();
                                } else {
                                    Toast.makeText(EditPersonInfoActivity.this, data.getText(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int type) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(EditPersonInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data, int type) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        }
    }

    /**
     * userData is read here and later used for the birthday and gender fallbacks. The birthday is
     * shown exactly as stored.
     */
    private void fillUserInfo() {
        userData = UserManager.getInstance().getUserData();
        tv_birthday.setText(userData.getBirthday());
        tv_constellation.setText(DateFormatUtil.getConstellation(userData.getBirthday()));
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button and prompts when there are unsaved changes.
        confirmExit();
    }

    @Override
    public void onFinishDrag() {
        // When a drag ends, the current strip list is stored in the drag cache under "items".
        DragCache.from(this).put("items", (ArrayList) photoItems);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A guest who has since logged in gets the data loaded on return, provided the failed
        // state is still showing.
        if (mLoadingView != null && mLoadingView.isShowFailed() && UserManager.getInstance().isLogin()) {
            mLoadingView.dismissLoadingView();
            loadUserData();
        }
        // Tags are redrawn from the global list on every resume, with the same ten-item cap as the
        // load.
        if (MyApplication.mTags.size() > 0) {
            lab_tags.setVisibility(View.VISIBLE);
            if (MyApplication.mTags.size() >= 10) {
                tv_label.setVisibility(View.GONE);
                tagsAdapter.setData(MyApplication.mTags.subList(0, 10));
            } else {
                tagsAdapter.setData(MyApplication.mTags);
                tv_label.setVisibility(View.VISIBLE);
            }

        } else {
            lab_tags.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new list dialog from a resource array; the type comes back in ListSelectEvent.
     */
    private void showArrayPicker(int resId, int type) {
        listChoiceDialog = new ListChoiceDialog(this, resId);
        listChoiceDialog.showForType(type);
    }
}
