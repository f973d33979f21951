/*
 * Shows a list of meet-record users in a RecyclerView, followed by one footer row whose look
 * follows loadState. Callers fill the list with setData, which also sets mode, or with addData,
 * and report paging progress through setLoadState, which rebinds only the footer; the footer's
 * retry link sends 1106 to the Handler given to the constructor. Each user row binds profile
 * fields from getData() and wires two click targets. The whole row opens a profile screen chosen
 * by an app setting, and the option button opens chat, shows a pay dialog or loads greetings,
 * depending on login state, type and mode. removeMeetRecord deletes a record on the server and, on
 * success, drops the row at the given position.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.ChatActivity;
import com.pelmevex.app85648.activity.DatingHomeActivity;
import com.pelmevex.app85648.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.entity.MeetRecordListUserEntity;
import com.pelmevex.app85648.entity.pai.PaiHiEntity;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.util.DatingHiUtil;
import com.pelmevex.app85648.wedgit.dialog.ConfirmCallbackDialog;
import com.pelmevex.app85648.wedgit.dialog.HiSendDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ViewBackgroundHelper;

import e8.DisplayOptions;
import com.qianfanyun.base.util.ImageLoader;

import dialog.ProgressDialogFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import network.ApiClient;
import callback.HttpCallback;
import config.AppSettings;
import com.pelmevex.app85648.util.UserManager;
import api.MeetService;
import event.MeetRefreshEvent;

import retrofit2.Call;

/**
 * Positions 0 to dataList.size() - 1 are user rows and the last position is always the footer, so
 * an empty list still yields one footer row.
 */
public class MyMeetFragmentAdapter extends RecyclerView.Adapter {


    /**
     * Owned by the adapter: setData and addData copy the given elements into this list instead of
     * keeping the caller's list.
     */
    public List<MeetRecordListUserEntity> dataList;

    public Context context;
    public Custom2btnDialog dialog;
    /**
     * Set only by setData. When it is 1, rows show the online frame and last-login text, and in
     * type 2 the option button opens chat; any other value hides both and makes that button show
     * the pay dialog.
     */
    public int mode;
    /**
     * Created on the first removeMeetRecord call and reused for later calls.
     */
    public ProgressDialog progressDialog;
    public LayoutInflater inflater;
    /**
     * Starts at 1103, so the footer shows its progress bar until setLoadState gives another value.
     */
    public int loadState = 1103;

    /**
     * Receives message 1106 when the footer's retry link is tapped.
     */
    public Handler handler;

    /**
     * With 2, the option button leads to chat or the pay dialog; with other values it loads
     * greetings. With 1, a successful delete also posts MeetRefreshEvent(2).
     */
    public int type;
    /**
     * 15dp converted to pixels once. It is passed to ViewBackgroundHelper.setRoundBackground for
     * the age badge rather than used as a margin.
     */
    public int avatarMargin;

    public MyMeetFragmentAdapter(Context context, Handler handler, int type) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.type = type;
        this.dataList = new ArrayList<>();
        avatarMargin = DensityUtil.dp2px(context, 15.0F);
    }

    /**
     * Appends and refreshes every row. A null list is ignored and mode is left unchanged.
     */
    public void addData(List<MeetRecordListUserEntity> addList) {
        if (addList != null) {
            dataList.addAll(addList);
            notifyDataSetChanged();
        }
    }

    /**
     * mode is stored before the null check, so a null list still changes how rows bind on their
     * next redraw, but no refresh is requested in that case.
     */
    public void setData(List<MeetRecordListUserEntity> data, int mode) {
        this.mode = mode;
        if (data != null) {
            this.dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 users getItemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class that onCreateViewHolder built for this position's view
        // type.
        if (holder instanceof MeetItemViewHolder) {
            MeetItemViewHolder meetItemViewHolder = (MeetItemViewHolder) holder;
            // Safe to index here because only the last position, which is one past the list,
            // produces a FooterViewHolder.
            MeetRecordListUserEntity meetRecordListUserEntity = dataList.get(position);
            // The default avatar serves both while loading and when the load fails.
            ImageLoader.INSTANCE.loadImage(meetItemViewHolder.avatarView, meetRecordListUserEntity.getData().getAvatar(), DisplayOptions.builder()
                    .placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .build());
            if (mode == 1) {
                if (meetRecordListUserEntity.getData().is_online() == 1) {
                    //在线头像框
                    meetItemViewHolder.onlineIcon.setVisibility(View.VISIBLE);
                } else {
                    //不在线头像框
                    meetItemViewHolder.onlineIcon.setVisibility(View.GONE);
                }
                // TextUtils.isEmpty is true for null as well as "", so a missing last-login value
                // hides the line. Otherwise the value is followed by the online string resource.
                if (TextUtils.isEmpty(meetRecordListUserEntity.getData().getLast_login())) {
                    meetItemViewHolder.desView.setVisibility(View.GONE);
                } else {
                    meetItemViewHolder.desView.setVisibility(View.VISIBLE);
                    meetItemViewHolder.desView.setText(meetRecordListUserEntity.getData().getLast_login() + context.getString(R.string.online));
                }
            } else {
                // Both views are reset explicitly because holders are recycled and may still show
                // state from a row bound while mode was 1.
                meetItemViewHolder.onlineIcon.setVisibility(View.GONE);
                meetItemViewHolder.desView.setVisibility(View.GONE);
            }
            meetItemViewHolder.nameView.setText(meetRecordListUserEntity.getData().getUsername());
            if (meetRecordListUserEntity.getData().is_vip() == 1) {
                meetItemViewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                meetItemViewHolder.vipIcon.setVisibility(View.GONE);
            }
            // Any gender other than 1, including 0, gets the second badge color and the girl icon.
            if (meetRecordListUserEntity.getData().getGender() == 1) {
                //男性
                ViewBackgroundHelper.setRoundBackground(meetItemViewHolder.ageLayout, Color.parseColor("#3BC9FF"), avatarMargin);
                meetItemViewHolder.sexIcon.setImageResource(R.mipmap.icon_boy);
            } else {
                ViewBackgroundHelper.setRoundBackground(meetItemViewHolder.ageLayout, Color.parseColor("#FF6596"), avatarMargin);
                meetItemViewHolder.sexIcon.setImageResource(R.mipmap.icon_gril);
            }
            meetItemViewHolder.ageView.setText(meetRecordListUserEntity.getData().getAge());
            // Height and education are each hidden when empty or null, so a row shows only the
            // fields it has.
            if (TextUtils.isEmpty(meetRecordListUserEntity.getData().getHeight())) {
                meetItemViewHolder.heightView.setVisibility(View.GONE);
            } else {
                meetItemViewHolder.heightView.setVisibility(View.VISIBLE);
                meetItemViewHolder.heightView.setText(meetRecordListUserEntity.getData().getHeight());
            }
            if (TextUtils.isEmpty(meetRecordListUserEntity.getData().getEducation())) {
                meetItemViewHolder.educationView.setVisibility(View.GONE);
            } else {
                meetItemViewHolder.educationView.setVisibility(View.VISIBLE);
                meetItemViewHolder.educationView.setText(meetRecordListUserEntity.getData().getEducation());
            }
            // The button label follows type, matching which branch the click listener below takes.
            if (type == 2) {
                meetItemViewHolder.optionButton.setText("发消息");
            } else {
                meetItemViewHolder.optionButton.setText("打招呼");
            }
            // A new listener is set on each bind and captures this row's entity, so a click always
            // acts on the user last bound to this holder.
            meetItemViewHolder.optionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the user is not logged in, every branch is skipped and the login screen
                    // opens instead.
                    if (UserManager.getInstance().isLogin()) {
                        if (type == 2) {
                            // Only mode 1 opens chat; the uid extra is the user id turned into a
                            // string by concatenation.
                            if (mode == 1) {
                                Intent intent = new Intent(context, ChatActivity.class);
                                intent.putExtra("isShowMeetTips", true);
                                intent.putExtra("uid", "" + meetRecordListUserEntity.getData().getUser_id());
                                intent.putExtra("nickname", meetRecordListUserEntity.getData().getUsername());
                                intent.putExtra("headimagename", meetRecordListUserEntity.getData().getAvatar());
                                context.startActivity(intent);
                            } else {
                                //显示付费弹框
                                new ConfirmCallbackDialog(context, 1, "", new Function1<Integer, Unit>() {
                                    @Override
                                    public Unit invoke(Integer integer) {
                                        // The integer passed back by the dialog is ignored, so any
                                        // confirmation opens PayMakeFriendsActivity; returning
                                        // null satisfies Kotlin's Unit return type.
                                        context.startActivity(new Intent(context, PayMakeFriendsActivity.class));
                                        return null;
                                    }
                                }).show();
                            }
                        } else {
                            showGreetDialog(meetRecordListUserEntity);
                        }
                    } else {
                        AgreementHelper.jumpToLogin();
                    }

                }
            });
            // The whole row opens a profile regardless of login state or type.
            meetItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the switch is 1, DatingHomeActivity gets the id under "user_id";
                    // otherwise PersonHomeActivity gets it under "uid". The two screens expect
                    // different extra keys.
                    if (AppSettings.getInstance().getDatingHomeSwitch() == 1) {
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", "" + meetRecordListUserEntity.getData().getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + meetRecordListUserEntity.getData().getUser_id());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types are logged and fall through to return null.
        switch (viewType) {
            case TYPE_ITEM:
                return new MeetItemViewHolder(inflater.inflate(R.layout.item_my_meet, parent, false));
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return null;
    }


    /**
     * Looks each child view up once per inflated row so binding does not repeat findViewById.
     */
    public class MeetItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public ImageView onlineIcon;
        public TextView nameView;
        public ImageView vipIcon;
        public ImageView sexIcon;
        public LinearLayout ageLayout;
        public TextView ageView;
        public TextView heightView;
        public TextView educationView;
        public TextView optionButton;
        public TextView desView;

        public MeetItemViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.iv_avatar_item_meet);
            onlineIcon = itemView.findViewById(R.id.iv_line_item_meet);
            nameView = itemView.findViewById(R.id.tv_name);
            vipIcon = itemView.findViewById(R.id.iv_vip_item_meet);
            ageLayout = itemView.findViewById(R.id.ll_age_item_meet);
            sexIcon = itemView.findViewById(R.id.iv_sex_item_meet);
            ageView = itemView.findViewById(R.id.tv_age_item_meet);
            heightView = itemView.findViewById(R.id.tv_height_item_meet);
            educationView = itemView.findViewById(R.id.tv_education_item_meet);
            optionButton = itemView.findViewById(R.id.tv_option_item_meet);
            desView = itemView.findViewById(R.id.tv_des_my_meet);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout footerLayout;
        public ProgressBar progressBar;
        public TextView loadMoreView;
        public TextView noMoreView;
        public TextView retryView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Each known state sets all four footer views and leaves exactly one visible: 1103 the
     * progress bar, 1104 the load-more text, 1105 the no-more text, 1106 the retry text. Other
     * values leave the views as the last bind left them.
     */
    public final void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (loadState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.VISIBLE);
                // The listener is attached only in this state. Later states hide retryView but do
                // not remove the listener.
                footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The owning screen's Handler decides what a retry does; this adapter only
                        // reports it with what 1106.
                        handler.sendEmptyMessage(1106);
                    }
                });
                break;

            default:
                break;
        }
    }


    /**
     * These two values only need to differ, since getItemViewType returns them and
     * onCreateViewHolder matches on them.
     */
    public static final int TYPE_ITEM = 1204;
    public static final int TYPE_FOOTER = 1203;
    public static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();

    /**
     * Notifies only the last position, the footer, so user rows are not rebound when paging state
     * changes.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Integer.parseInt throws NumberFormatException if the user id is not a decimal integer. The
     * same parse is repeated inside the callback for the dialog.
     */
    public final void showGreetDialog(MeetRecordListUserEntity meetRecord) {
        DatingHiUtil.INSTANCE.loadHiList(Integer.parseInt(meetRecord.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer state) {
                // Only state 0 is handled; other states return without any UI. A non-empty
                // greeting list opens HiSendDialog, while a null or empty list shows the entity's
                // text as a toast.
                if (state == 0) {
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        HiSendDialog hiSendDialog = new HiSendDialog(context, "MyMeetActivity");
                        hiSendDialog.showHiList(Integer.parseInt(meetRecord.getData().getUser_id()), listBaseEntity.getData(), meetRecord.getData().getAvatar(), meetRecord.getData().getUsername(), meetRecord.getData().is_vip() == 1);
                    } else {
                        Toast.makeText(context, "" + listBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    /**
     * id is the server's record id and position is the row's index in dataList when the request
     * completes. The progress dialog is shown first, and each of the failure, other-result and
     * success callbacks dismisses it.
     */
    public final void removeMeetRecord(int id, final int position) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        ApiClient.getInstance().create(MeetService.class).deleteMeetRecord(id).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int index) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }


            @Override
            public void onOtherRet(BaseEntity<Void> entity, int index) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Removal runs inside the try, so an out-of-range position throws
                    // IndexOutOfBoundsException, which is caught and printed after the dialog is
                    // already dismissed.
                    dataList.remove(position);
                    notifyDataSetChanged();
                    if (type == 1) {
                        // In type 1, a successful delete posts MeetRefreshEvent(2) on the
                        // application bus.
                        MyApplication.getBus().post(new MeetRefreshEvent(2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

}
