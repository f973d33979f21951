package config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

import api.BaseSettingApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;
import settings.BaseSettingListener;

/**
 * The site's base settings as the server last sent them (empty until loaded).
 */
public class AppSettings {
    /** Whether the user has agreed to the privacy policy (set at start from the preferences). */
    public static boolean agreedPrivacyPolicy;
    /** The contacts picked last to mention in a thread, and their uids. */
    public static final List<ContactsDetailEntity> selectedContacts = new ArrayList<>();
    public static final List<Integer> selectedContactIds = new ArrayList<>();
    private static final AppSettings INSTANCE = new AppSettings();
    private volatile JSONObject mSetting;
    private final List<BaseSettingListener> mListeners = new ArrayList<>();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** The settings object that web pages are given. */
    public static AppSettings getCurrent() {
        return INSTANCE;
    }

    public boolean isBaseSettingLoaded() {
        return mSetting != null;
    }

    public boolean hasBaseSetting() {
        return isBaseSettingLoaded();
    }

    public boolean isSettingsLoaded() {
        return isBaseSettingLoaded();
    }

    public void loadSettings(BaseSettingListener listener) {
        loadBaseSetting(listener);
    }

    public void fetchBaseSetting(BaseSettingListener listener) {
        loadBaseSetting(listener);
    }

    public void requestBaseSetting(BaseSettingListener listener) {
        loadBaseSetting(listener);
    }

    /** After a sign-in: the settings are read again for the new user. */
    public void reset() {
        clearCache();
        loadBaseSetting(success -> {
        });
    }

    public void loadBaseSetting(BaseSettingListener listener) {
        ApiClient.getInstance().create(BaseSettingApi.class).getBaseSetting().enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                mSetting = entity.getData() == null ? new JSONObject() : entity.getData();
                listener.onBaseSettingReceived(true);
                notifyListeners(true);
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                listener.onBaseSettingReceived(false);
                notifyListeners(false);
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                listener.onBaseSettingReceived(false);
                notifyListeners(false);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Keeps base settings read elsewhere (X5PostActivity reads them itself) and tells who waits for them. */
    public void setBaseSetting(JSONObject setting) {
        mSetting = setting == null ? new JSONObject() : setting;
        notifyListeners(true);
    }

    /** The listener is told once: at once when the base settings are held, else when the next request for them ends. */
    public void addBaseSettingListener(BaseSettingListener listener) {
        synchronized (this) {
            if (!isBaseSettingLoaded()) {
                mListeners.add(listener);
                return;
            }
        }
        listener.onBaseSettingReceived(true);
    }

    /** The listener is no longer told (its screen went away before the settings came). */
    public synchronized void removeBaseSettingListener(BaseSettingListener listener) {
        mListeners.remove(listener);
    }

    private void notifyListeners(boolean success) {
        List<BaseSettingListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mListeners);
            mListeners.clear();
        }
        for (BaseSettingListener l : listeners) {
            l.onBaseSettingReceived(success);
        }
    }

    private JSONObject setting() {
        JSONObject setting = mSetting;
        return setting == null ? new JSONObject() : setting;
    }

    public List<String> getLicenseImages() {
        JSONArray images = setting().getJSONArray("license_images");
        return images == null ? new ArrayList<>() : images.toJavaList(String.class);
    }

    /** Which thread editor publishing opens: 0 the classic one, 1 the new one. */
    public int getPublishType() {
        return getPublishMode();
    }

    public int getPublishMode() {
        return setting().getIntValue("publish_mode");
    }

    /** 2 when search opens the site's web search. */
    public int getSearchMode() {
        return setting().getIntValue("search_mode");
    }

    /** How sign-up goes: 1 and 2 verify a phone by SMS first; other modes open the details form (with the image code when on). */
    public int getRegisterMode() {
        return setting().getIntValue("register_mode");
    }

    public int getAdminUid() {
        return setting().getIntValue("admin_uid");
    }

    public String getAdminNickname() {
        return setting().getString("admin_nickname");
    }

    public String getAdminHeadImage() {
        return setting().getString("admin_head_image");
    }

    public String getServiceImId() {
        return setting().getString("service_im_id");
    }

    /** 1: posts and short posts may carry a share red packet. */
    public int getRedPacketSwitch() {
        return setting().getIntValue("red_packet_switch");
    }

    public int getBackgroundAdSwitch() {
        return setting().getIntValue("background_ad_switch");
    }

    /** Seconds in the background after which the start ad shows again. */
    public int getBackgroundAdInterval() {
        return setting().getIntValue("background_ad_interval");
    }

    public int getDatingMode() {
        return setting().getIntValue("dating_mode");
    }

    /** 1: the meet lists have a "special remind" tab and a status filter. */
    public int getSpecialRemindSwitch() {
        return setting().getIntValue("special_remind_switch");
    }

    /** 1: the site runs in enterprise mode, where some personal features are off. */
    public int getIsEnterprise() {
        return setting().getIntValue("is_enterprise");
    }

    /** 1: a person in the meet lists opens the dating home page, else the person page. */
    public int getDatingHomeSwitch() {
        return setting().getIntValue("dating_home_switch");
    }

    /** 1: the chat button after a mutual like sends a greeting instead of opening the chat. */
    public int getMsgMode() {
        return setting().getIntValue("msg_mode");
    }

    /** The site's matchmaker: type 1 shows her WeChat account and QR code; other types chat with her account. */
    public int getMatchmakerType() {
        return setting().getIntValue("matchmaker_type");
    }

    /** The matchmaker's account: uid, nickname and avatar. */
    public int getUid() {
        return setting().getIntValue("matchmaker_uid");
    }

    public String getNickname() {
        return setting().getString("matchmaker_nickname");
    }

    public String getHeadImageName() {
        return setting().getString("matchmaker_head_image");
    }

    public String getWxAccount() {
        return setting().getString("matchmaker_wx_account");
    }

    public String getQrCodeUrl() {
        return setting().getString("matchmaker_qr_code");
    }

    public int getEnterpriseMode() {
        return setting().getIntValue("enterprise_mode");
    }

    public int getSearchType() {
        return setting().getIntValue("search_type");
    }

    public String getSearchUrl() {
        return setting().getString("search_url");
    }

    /** Drops the held settings; they are read from the server again by the next load. */
    public void clearCache() {
        mSetting = null;
    }

    public String getSiteUrl() {
        return setting().getString("site_url");
    }

    public String getSiteKey() {
        return setting().getString("site_key");
    }

    /** 1 when sharing a post goes straight to the share sheet of the page. */
    public int getShareMode() {
        return setting().getIntValue("share_mode");
    }

    /** Non-zero when posts may be read and answered anonymously. */
    public int getAnonymousSetting() {
        return setting().getIntValue("anonymous_setting");
    }

    /** 1 when authors may delete their own posts. */
    public int getAuthorDeleteSwitch() {
        return setting().getIntValue("author_delete_switch");
    }

    /** The base address post pages load from; empty for the default. */
    public String getPostBaseUrl() {
        return setting().getString("post_base_url");
    }

    /** Non-zero when posts offer a share poster. */
    public int getPosterSwitch() {
        return setting().getIntValue("poster_switch");
    }

    public String getReplyHint() {
        return setting().getString("reply_hint");
    }

    /** The reply box's hint, as the video list names it. */
    public String getCommentHint() {
        return getReplyHint();
    }

    /** The text shown in place of the reply box when replies are closed. */
    public String getReplyClosedText() {
        return setting().getString("reply_closed_text");
    }

    /** 1 when reward hints (red packets, award tips) are hidden. */
    public int getRewardHideFlag() {
        return setting().getIntValue("reward_hide_flag");
    }

    /** 1 when authors get a red dot on the share button of their own posts. */
    public int getShareRedPointSwitch() {
        return setting().getIntValue("share_red_point_switch");
    }

    public boolean useX5Webview() {
        return setting().getIntValue("use_x5_webview") == 1;
    }

    /** Actions (VipPermissionChecker types) the site keeps for VIP members. */
    public List<Integer> getVipLimitTypes() {
        JSONArray types = setting().getJSONArray("vip_limit");
        return types == null ? new ArrayList<>() : types.toJavaList(Integer.class);
    }

    /** Actions (FaceAuthLimitUtil types) that need real-name verification first. */
    public List<Integer> getFaceAuthLimitTypes() {
        JSONArray types = setting().getJSONArray("face_auth_limit");
        return types == null ? new ArrayList<>() : types.toJavaList(Integer.class);
    }

    /** The unit gold amounts are shown in: the site's name for its gold coins. */
    public String getGoldUnit() {
        return getGoldName();
    }

    /** What the site calls its gold coins. */
    public String getGoldName() {
        String name = setting().getString("gold_name");
        return name == null ? "" : name;
    }

    public int getOpenBuyGold() {
        return setting().getIntValue("open_buy_gold");
    }

    public String getGoldUrl() {
        return setting().getString("gold_url");
    }

    /** The tip shown above the thread editor (empty for none). */
    public String getPostTips() {
        return setting().getString("post_tips");
    }

    /** 1 when a thread being edited may move to another forum. */
    public int getEditChangeForum() {
        return setting().getIntValue("edit_change_forum");
    }

    /** 1 when a thread needs a title. */
    public int getTitleRequired() {
        return setting().getIntValue("title_required");
    }

    /** 1 when a thread of the classic editors needs a title (the same setting). */
    public int getForumTitleRequired() {
        return getTitleRequired();
    }

    /** The most pictures a thread may carry (9 unless the site says otherwise). */
    public int getMaxSelectCount() {
        int count = setting().getIntValue("max_select_count");
        return count > 0 ? count : 9;
    }

    /** 1 when publishing from the album lets the user pick the forum. */
    public int getForumSelectMode() {
        return setting().getIntValue("forum_select_mode");
    }

    /** The forum threads go to when the link names none. */
    public int getDefaultFid() {
        return setting().getIntValue("default_fid");
    }

    /** 1 when phone numbers are typed with a picked country and its dialing prefix. */
    public int getPhoneInputMode() {
        return setting().getIntValue("phone_input_mode");
    }

    /** The default country of phone numbers and its dialing prefix (e.g. "+86"). */
    public String getCountryName() {
        return setting().getString("country_name");
    }

    public String getMobilePrefix() {
        return setting().getString("mobile_prefix");
    }

    /** As getPhoneInputMode: 1 when a phone is signed in with its country's dialing prefix. */
    public int getLoginMode() {
        return getPhoneInputMode();
    }

    public int getCountryOpen() {
        return getPhoneInputMode();
    }

    public String getDefaultCountry() {
        return getCountryName();
    }

    public String getDefaultMobilePrefix() {
        return getMobilePrefix();
    }

    public String getCountryPrefix() {
        return getMobilePrefix();
    }

    /** 1 when the site runs its option mode (chat options on). */
    public int getMode() {
        return setting().getIntValue("mode");
    }

    /** 1 when one-to-one chats show whether a sent message was read. */
    public int getShowReadState() {
        return setting().getIntValue("show_read_state");
    }

    /** 1 when the pai page hides its row of entry blocks. */
    public int getPaiBlockHideFlag() {
        return setting().getIntValue("pai_block_hide_flag");
    }

    /** 0 when the pai page's friend entry opens the app's friend screens, else it opens getPaiFriendUrl(). */
    public int getPaiFriendType() {
        return setting().getIntValue("pai_friend_type");
    }

    public String getPaiFriendUrl() {
        return setting().getString("pai_friend_url");
    }

    /** 1 when "nearby" opens the radar. */
    public int getRadarSwitch() {
        return setting().getIntValue("radar_switch");
    }
}
