package config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;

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
    private static final AppSettings INSTANCE = new AppSettings();
    private volatile JSONObject mSetting;

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public boolean isBaseSettingLoaded() {
        return mSetting != null;
    }

    public void loadBaseSetting(BaseSettingListener listener) {
        ApiClient.getInstance().create(BaseSettingApi.class).getBaseSetting().enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                mSetting = entity.getData() == null ? new JSONObject() : entity.getData();
                listener.onBaseSettingReceived(true);
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                listener.onBaseSettingReceived(false);
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                listener.onBaseSettingReceived(false);
            }

            @Override
            public void onAfter() {
            }
        });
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
    public int getPublishMode() {
        return setting().getIntValue("publish_mode");
    }

    /** 2 when search opens the site's web search. */
    public int getSearchMode() {
        return setting().getIntValue("search_mode");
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

    public int getEnterpriseMode() {
        return setting().getIntValue("enterprise_mode");
    }

    public int getSearchType() {
        return setting().getIntValue("search_type");
    }

    public String getSearchUrl() {
        return setting().getString("search_url");
    }

    /** What the site calls its gold coins. */
    public String getGoldName() {
        String name = setting().getString("gold_name");
        return name == null ? "" : name;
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
}
