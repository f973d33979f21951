/*
 * Shows a one-field reply box for a web page and sends what is typed. showReply packs the settings
 * into the fragment's arguments, onCreate unpacks them, and onCreateDialog builds the box from
 * config. The send button calls send, which builds the form and picks the endpoint by replyType.
 * On success it posts an event on the app bus and passes the answer to any ReplyCallback; other
 * results show a toast.
 */
package com.qianfanyun.base.wedgit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.MyApplication;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.forum.TaskReplyInfo;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import callback.HttpCallback;
import java.util.HashMap;
import java.util.Map;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import webview.IWebview;

/**
 * The reply form a web page opens: type 1 replies to the post (or to floor replyId) and reports ForumReplySuccessEvent
 * tagged with the thread id; type 2 sends the text to the page's own requestUrl and reports CustomForumReplyEvent to the
 * page (jsTag) with the server's answer.
 */
public class JsReplyView extends DialogFragment {
    /**
     * Retrofit form posts: reply goes to the fixed forum path, and custom goes to whatever full
     * address it is given.
     */
    interface ReplyApi {
        @FormUrlEncoded
        @POST("forum/reply")
        Call<BaseEntity<JSONObject>> reply(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST
        Call<BaseEntity<JSONObject>> custom(@Url String url, @FieldMap Map<String, String> fields);
    }

    /** Told of each reply sent from this box. */
    public interface ReplyCallback {
        void onReply(PaiReplyCallBackEntity entity);
    }

    private ReplyCallback replyCallback;
    private ReplyConfig config;
    private int replyType;
    private int fid;
    private int tid;
    private String replyId;
    private String replyName;
    private Map<String, String> extraMap;

    public void setReplyCallback(ReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    /** showReply from a page with no web view (baseUrl: the site the reply belongs to). */
    public void show(FragmentManager fm, ReplyConfig config, String baseUrl, boolean showKeyboard, int replyType, int fid, int tid,
                     String replyId, String toUid, String replyName, String extra, Map<String, String> extraMap) {
        // Forwards with no web view and always cancelable; baseUrl is not passed on.
        showReply(fm, config, null, showKeyboard, replyType, fid, tid, replyId, toUid, replyName, extra, extraMap, true, null);
    }

    public void showReply(FragmentManager fm, ReplyConfig config, IWebview webview, boolean showKeyboard, int replyType, int fid,
                          int tid, String replyId, String toUid, String replyName, String extra, Map<String, String> extraMap,
                          boolean cancelable, PaiPublishZhuanFaEntity zhuanFaEntity) {
        Bundle args = new Bundle();
        // The config travels as a JSON string because a Bundle cannot hold it directly; onCreate
        // parses it back.
        args.putString("config", JSON.toJSONString(config));
        args.putInt("replyType", replyType);
        args.putInt("fid", fid);
        args.putInt("tid", tid);
        args.putString("replyId", replyId);
        args.putString("replyName", replyName);
        // Copied into a HashMap so it can be stored as Serializable; a null map stays null.
        args.putSerializable("extraMap", extraMap == null ? null : new HashMap<>(extraMap));
        setArguments(args);
        setCancelable(cancelable);
        show(fm, "JsReplyView");
    }

    /** The box's settings come from its arguments, so a box the system recreates has them too. */
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        // onCreate runs before onCreateDialog, which needs config to be set already.
        config = JSON.parseObject(args.getString("config"), ReplyConfig.class);
        replyType = args.getInt("replyType");
        fid = args.getInt("fid");
        tid = args.getInt("tid");
        replyId = args.getString("replyId");
        replyName = args.getString("replyName");
        extraMap = (Map<String, String>) args.getSerializable("extraMap");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setHint(config.contentPlaceholder);
        return new AlertDialog.Builder(requireContext())
                .setTitle(config.page_title_pre + config.page_title_after)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (d, w) -> send(input.getText().toString().trim()))
                .create();
    }

    private void send(String content) {
        if (TextUtils.isEmpty(content)) {
            // Uses the application context, since the toast may outlive the dialog.
            Toast.makeText(MyApplication.mContext, "请输入回复内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only hideUser 1 sends anonymously; any other value sends 0.
        int anonymous = config.hideUser == 1 ? 1 : 0;
        Map<String, String> fields = new HashMap<>();
        fields.put("content", content);
        fields.put("is_anonymous", "" + anonymous);
        ReplyApi api = ApiClient.getInstance().create(ReplyApi.class);
        Call<BaseEntity<JSONObject>> call;
        // Only type 2 uses the page's address; every other type, 0 included, posts a forum reply.
        if (replyType == 2) {
            // Type 2 needs extraMap with requestUrl. When additionalParams parses to null, no
            // fields are added.
            JSONObject params = JSON.parseObject(extraMap.get("additionalParams"));
            if (params != null) {
                for (String key : params.keySet()) {
                    // Added after content and is_anonymous, so a parameter with either name takes
                    // the page's value. For example, {"is_anonymous":"0"} overrides the box's
                    // setting.
                    fields.put(key, params.getString(key));
                }
            }
            call = api.custom(extraMap.get("requestUrl"), fields);
        } else {
            fields.put("tid", "" + tid);
            fields.put("fid", "" + fid);
            // An empty or null replyId is sent as "0". tid and fid go as decimal text, so 123 is
            // sent as "123".
            fields.put("reply_id", TextUtils.isEmpty(replyId) ? "0" : replyId);
            call = api.reply(fields);
        }
        call.enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                // A missing data block becomes an empty object, so the event gets "{}" and a null
                // pid instead of failing.
                JSONObject data = entity.getData() == null ? new JSONObject() : entity.getData();
                if (replyType == 2) {
                    // The page's tag and callback name come from extraMap; the event also carries
                    // the server's data as JSON text and the anonymous flag.
                    MyApplication.getBus().post(new CustomForumReplyEvent(extraMap.get("jsTag"), extraMap.get("callbackName"), data.toJSONString(), anonymous));
                } else {
                    MyApplication.getBus().post(new ForumReplySuccessEvent("" + tid, content, data.getString("pid"), replyName, "",
                            data.getObject("task_reply_info", TaskReplyInfo.class)));
                }
                // Called for both types, with the same data converted to PaiReplyCallBackEntity.
                if (replyCallback != null) {
                    replyCallback.onReply(data.toJavaObject(PaiReplyCallBackEntity.class));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                // Shows the server's own message for a non-success result.
                Toast.makeText(MyApplication.mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                Toast.makeText(MyApplication.mContext, "回复失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
