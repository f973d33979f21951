/*
 * Builds the action buttons of a share dialog from a list of integer action codes, binding each
 * code to an icon, a title and a click action. Most actions do little themselves and instead post
 * a Message to the host's Handler, so the host decides what happens next; others open screens,
 * copy text or call the server through ApiClient services. The shared LocalShareEntity, set
 * through setShareEntity, supplies ids, flags and URLs, and binding reads it for several codes, so
 * it has to be set before items are bound. Toggle actions such as view-author, sort order and
 * collect change that entity and rebind their own row so the icon and label flip. The delete,
 * collect and follow helpers below are called only from click handlers and report success back
 * with Handler messages 4 and 7.
 */
package com.pelmevex.app85648.wedgit.share.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import permission.PermissionCallback;
import permission.Permissions;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.SetBakNameActivity;
import com.pelmevex.app85648.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app85648.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.util.ClipboardUtil;
import com.qianfanyun.base.util.PermissionSettingUtil;
import com.qianfanyun.base.util.ReportUtil;
import com.qianfanyun.base.util.VipPermissionChecker;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.pelmevex.app85648.wedgit.dialog.DownVideoDialog;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.UserStateUtil;

import com.pelmevex.app85648.wedgit.dialog.TwoButtonDialog;

import callback.HttpCallback;
import callback.SimpleCallback;

import urls.H5Pages;
import urls.ServerConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.ForumService;
import api.PostService;

import config.AppSettings;

import event.FollowForumEvent;

import im.ImAccountManager;

import network.ApiClient;

import preferences.MiniProgramPreferences;

import retrofit2.Call;

import com.pelmevex.app85648.util.UserManager;

public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Action codes in display order, one per row; the list is held by reference, so the caller
     * must notify the adapter after changing it. Codes 1 to 16 and 20 have bindings below.
     */
    public List<Integer> itemTypes;
    public LayoutInflater inflater;
    /**
     * Receives the host-facing messages: what 999 after most actions, 1, 10, 11, 14 and 20 as
     * plain signals, 12, 13 and 7 with the new state in arg1, and 4 when a delete succeeds.
     */
    public Handler handler;
    /**
     * Remains null until setShareEntity is called, and binding codes 12, 13, 7, 10, 16 and 5 reads
     * it directly, so it must be set before the list is shown.
     */
    public LocalShareEntity shareEntity;
    /**
     * Built on the first save-video click and then reused for later clicks.
     */
    public DownVideoDialog downVideoDialog;

    /**
     * The LayoutInflater is taken from the given context once here and reused for every row that
     * onCreateViewHolder creates.
     */
    public ShareManagerAdapter(Context context, Handler handler, List<Integer> itemTypes) {
        this.context = context;
        this.handler = handler;
        this.itemTypes = itemTypes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One row per action code, so an empty list shows an empty dialog.
        return itemTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder instances.
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // There is no default branch, so a code without a case leaves the recycled holder with
        // whatever icon, title and listener it showed before.
        switch (itemTypes.get(position)) {
            case 1:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_refresh);
                itemViewHolder.title.setText(context.getString(R.string.forum_refresh));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refresh is left entirely to the host; the adapter only signals what 1.
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            case 2:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                itemViewHolder.title.setText(context.getString(R.string.forum_copy_url));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is read on each click, so a shareEntity replaced after binding
                        // is still honoured.
                        String link = shareEntity.getLink();
                        //帖子没有链接时用帖子地址拼接
                        String copyUrl = shareEntity.getFrom() == 0 && StringUtil.isEmpty(link)
                                ? H5Pages.getUrl(H5Pages.THREAD_DETAIL) + shareEntity.getTid() : link;
                        // A share word takes priority over any URL. Otherwise, for source 0 with
                        // an empty link, the thread detail page URL is joined with the tid; for
                        // example tid "123" gives that page URL ending in 123.
                        String copyText = !TextUtils.isEmpty(shareEntity.getShareWord())
                                ? shareEntity.getShareWord() : copyUrl;
                        // The callback runs once the copy has happened and shows a short
                        // confirmation toast; it returns null because the Kotlin Unit result is
                        // not used.
                        ClipboardUtil.INSTANCE.copy("QFCommand", "" + copyText, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        });
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 14:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_to_page);
                itemViewHolder.title.setText(context.getString(R.string.forum_to_page));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumping to a page is left to the host, which receives what 14.
                        handler.sendEmptyMessage(14);
                    }
                });
                break;
            case 12:
                // The label shows the action a click will take: while author-only viewing is on,
                // the row offers view-all, and otherwise it offers view-author.
                if (shareEntity.isViewMaster()) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    itemViewHolder.title.setText(context.getString(R.string.forum_view_all));
                } else {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    itemViewHolder.title.setText(context.getString(R.string.forum_view_author));
                }
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // arg1 carries the new state: 0 when switching back to all replies, 1 when
                        // switching to author-only. The entity is flipped before notifyItemChanged
                        // so the rebind shows the opposite label.
                        Message message = new Message();
                        if (shareEntity.isViewMaster()) {
                            message.arg1 = 0;
                            shareEntity.setViewMaster(false);

                        } else {
                            shareEntity.setViewMaster(true);
                            message.arg1 = 1;
                        }
                        // position was captured at bind time; rebinding that row redraws this
                        // button with the flipped flag.
                        notifyItemChanged(position);
                        message.what = 12;
                        handler.sendMessage(message);
                    }
                });
                break;
            case 13:
                // As with code 12, the icon and title reflect the order currently stored on the
                // entity.
                if (shareEntity.isOrderDesc()) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    itemViewHolder.title.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    itemViewHolder.title.setText(context.getString(R.string.forum_sort_asc));
                }
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = new Message();
                        message.what = 13;
                        // The arg1 convention here is the reverse of the stored flag: when the
                        // order was descending, arg1 is 1 and the entity becomes ascending; when
                        // it was ascending, arg1 is 0 and the entity becomes descending.
                        if (shareEntity.isOrderDesc()) {
                            message.arg1 = 1;
                            shareEntity.setOrderDesc(false);
                        } else {
                            message.arg1 = 0;
                            shareEntity.setOrderDesc(true);
                        }
                        notifyItemChanged(position);
                        handler.sendMessage(message);
                    }
                });
                break;

            case 3:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_manager);
                itemViewHolder.title.setText(context.getString(R.string.forum_manager));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target page depends on the source. Source 0 opens thread management
                        // with tid and uid query parameters, for example tid "55" and author 7
                        // give "?tid=55&uid=7"; source 2 appends the author id to the audit path
                        // on the base URL; every other source opens article management with the id
                        // parameter.
                        String managerUrl;
                        if (shareEntity.getFrom() == 0) {
                            managerUrl = H5Pages.getUrl(H5Pages.THREAD_MANAGE) + "?tid=" + shareEntity.getTid() + "&uid=" + shareEntity.getAuthorId();

                        } else if (shareEntity.getFrom() != 2) {
                            managerUrl = H5Pages.getUrl(H5Pages.ARTICLE_MANAGE) + "?id=" + shareEntity.getTid();
                        } else {
                            managerUrl = ServerConfig.BASE_URL + "audit-view/userManager/"+  shareEntity.getAuthorId();
                        }
                        ChannelUtils.openUrl(context, managerUrl, true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 4:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                itemViewHolder.title.setText(context.getString(R.string.forum_delete));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The 999 signal is sent before either confirmation dialog appears, so the
                        // host hears it even if the user cancels.
                        handler.sendEmptyMessage(999);
                        // A red packet status of 1 selects the two-line dialog, which warns that
                        // the packet balance is refunded after deletion; any other status uses the
                        // plain one-line dialog.
                        if (shareEntity.getRedPacketStatus() == 1) {
                            final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
                            twoButtonDialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？",
                                    "删除后，余额将在24小时内原路返回至您的账户中",
                                    "确定删除",
                                    "我再想想");
                            twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Source 0 is treated as a thread and deleted by tid and fid;
                                    // every other source goes through deletePost, which parses the
                                    // tid as a post id.
                                    if (shareEntity.getFrom() == 0) {
                                        deleteThread();
                                    } else {
                                        deletePost();
                                    }
                                    twoButtonDialog.dismiss();
                                }
                            });
                            twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    twoButtonDialog.dismiss();
                                }
                            });
                            // The button colours are set after showInfo, overriding the dialog's
                            // own colours.
                            twoButtonDialog.getConfirmButton().setTextColor(Color.parseColor("#0072FF"));
                            twoButtonDialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));
                        } else {
                            //删除
                            final Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("确定要删除此内容吗",
                                    "确定删除",
                                    "我再想想");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Uses the same source split as the red-packet branch above.
                                    if (shareEntity.getFrom() == 0) {
                                        deleteThread();
                                    } else {
                                        deletePost();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
                break;
            case 9:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_report);
                itemViewHolder.title.setText(context.getString(R.string.forum_report));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(999);
                        // Reporting requires a login; signed-out users are sent to the login
                        // screen and nothing is reported.
                        if (!UserManager.getInstance().isLogin()) {
                            goToLogin();
                        } else {
                            switch (shareEntity.getFrom()) {
                                case 0:
                                    // 举报主题帖子
                                    if (shareEntity.getAuthorId() != 0 && !TextUtils.isEmpty(shareEntity.getTid())) {
                                        ReportUtil.reportThread(context, Integer.valueOf(shareEntity.getTid()), shareEntity.getAuthorId());
                                    } else {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case 1:
                                    //举报资讯相关
                                    ReportUtil.reportArticle(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    break;
                                case 2:
                                    // 举报信息流
                                    if (shareEntity.getReportType() == 1) {
                                        ReportUtil.reportPost(context, shareEntity.getReportBelongId());
                                    } else {
                                        ReportUtil.reportInfoFlow(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
                break;

            case 7:
                // Only 0 and 1 are handled, so any other collect value leaves the icon and title
                // from the holder's previous binding.
                if (shareEntity.getIsCollect() == 1) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_collected);
                    itemViewHolder.title.setText(context.getString(R.string.forum_uncollect));
                } else if (shareEntity.getIsCollect() == 0) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    itemViewHolder.title.setText(context.getString(R.string.forum_collect));
                }
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //收藏
                        if (UserManager.getInstance().isLogin()) {
                            try {
                                // collectFlag is the requested new state, the inverse of the
                                // current one: currently collected (1) requests 0, anything else
                                // requests 1.
                                int collectFlag = 0;
                                if (shareEntity.getIsCollect() == 1) {
                                    collectFlag = 0;
                                } else {
                                    collectFlag = 1;
                                }
                                String uid = UserManager.getInstance().getUid() + "";

                                // Each supported source records the collect locally with its own
                                // type string ("4" thread, "6" source 1, "1" forum) and then calls
                                // its own server request; sources other than 0, 1 and 6 do nothing
                                // after login.
                                if (shareEntity.getFrom() == 0) {
                                    handler.sendEmptyMessage(999);
                                    // The tid is parsed before recording, so a non-numeric tid
                                    // skips both the record and the request and ends in the catch
                                    // below, although 999 has already been sent.
                                    int tid = Integer.valueOf(shareEntity.getTid());
                                    if (collectFlag == 1) {
                                        ImAccountManager.getInstance().recordCollect(uid, shareEntity.getTid(), shareEntity.gettTitle(), "4", true);
                                    } else {
                                        ImAccountManager.getInstance().recordCollect(uid, shareEntity.getTid(), shareEntity.gettTitle(), "4", false);
                                    }
                                    // The thread request updates the entity and rebinds this row
                                    // itself once it succeeds.
                                    collectThread(tid, collectFlag, position);
                                } else if (shareEntity.getFrom() == 1) {
                                    handler.sendEmptyMessage(999);
                                    if (collectFlag == 1) {
                                        ImAccountManager.getInstance().recordCollect(uid, shareEntity.getTid(), shareEntity.gettTitle(), "6", true);
                                    } else {
                                        ImAccountManager.getInstance().recordCollect(uid, shareEntity.getTid(), shareEntity.gettTitle(), "6", false);
                                    }
                                    updateCollect(collectFlag);
                                } else if (shareEntity.getFrom() == 6) {
                                    handler.sendEmptyMessage(999);
                                    if (collectFlag == 1) {
                                        ImAccountManager.getInstance().recordCollect(uid, shareEntity.getTid(), shareEntity.gettTitle(), "1", true);
                                    } else {
                                        ImAccountManager.getInstance().recordCollect(uid, shareEntity.getTid(), shareEntity.gettTitle(), "1", false);
                                    }
                                    // Follows or unfollows the forum described by the head forum
                                    // info, using the tid as the forum id.
                                    favorForum(collectFlag, shareEntity.getHeadForumInfo());
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            goToLogin();
                        }
                    }
                });
                break;

            case 8:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_bakname);
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.title.setText(context.getResources().getString(R.string.set_bak_name));
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String otherName;
                        boolean isFirstEnter;
                        if (UserManager.getInstance().isLogin()) {
                            // Without a remark name, the other user's name is pre-filled and the
                            // screen is told this is the first edit; otherwise the existing remark
                            // is passed and first_enter is false.
                            if (TextUtils.isEmpty(shareEntity.getRemarkName())) {
                                otherName = shareEntity.getOtherName();
                                isFirstEnter = true;
                            } else {
                                otherName = shareEntity.getRemarkName();
                                isFirstEnter = false;
                            }
                            Intent intent = new Intent(context, SetBakNameActivity.class);
                            intent.putExtra("user_name", otherName);
                            // For this action the tid holds the other user's id, passed as an int
                            // under the user_id extra.
                            intent.putExtra("user_id", Integer.parseInt(shareEntity.getTid()));
                            intent.putExtra("first_enter", isFirstEnter);
                            context.startActivity(intent);
                            handler.sendEmptyMessage(999);
                        } else {
                            goToLogin();
                        }

                    }
                });
                break;


            case 10:
                // The label offers the opposite of the current state: remove from blacklist when
                // already blacklisted, add otherwise.
                if (shareEntity.isIntoBlackList()) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    itemViewHolder.title.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    itemViewHolder.title.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only signals the host, 11 to pull out and 10 to pull in; the entity's
                        // blacklist flag is not changed here, so the label updates only after the
                        // host changes it and the row is rebound.
                        if (shareEntity.isIntoBlackList()) {
                            handler.sendEmptyMessage(11);
                        } else {
                            handler.sendEmptyMessage(10);
                        }
                    }
                });
                break;

            case 20:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                itemViewHolder.title.setText(context.getResources().getString(R.string.remove_fan));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a fan is done entirely by the host on what 20.
                        handler.sendEmptyMessage(20);
                    }
                });
                break;

            case 16:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_share_save);
                itemViewHolder.title.setText(context.getResources().getString(R.string.save_to_photo));
                itemViewHolder.newTag.setVisibility(View.GONE);
                //作者关闭下载且不是作者本人时置灰
                if (shareEntity.getVideoAllow() == 0 && UserManager.getInstance().getUid() != shareEntity.getAuthorId()) {
                    // Alpha is set in both branches because holders are recycled, and a greyed row
                    // would otherwise stay greyed when rebound to an allowed one.
                    itemViewHolder.itemView.setAlpha(0.5F);
                    itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    itemViewHolder.itemView.setAlpha(1.0F);
                    itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When storage write permission is already granted, the download
                            // starts straight away; otherwise an explanation dialog comes first
                            // and the runtime request happens only after the user confirms it.
                            if (Permissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                handler.sendEmptyMessage(999);
                                if (TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (downVideoDialog == null) {
                                        downVideoDialog = new DownVideoDialog();
                                    }
                                    // The dialog is shown on the current top activity's fragment
                                    // manager, which requires that activity to be a
                                    // FragmentActivity; the video URL is passed as the fragment
                                    // tag argument.
                                    downVideoDialog.show(((FragmentActivity) UserStateUtil.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                }
                            } else {
                                StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                                dialog.show();
                                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // The request is made against the top activity rather than
                                        // the adapter's context, so the permission prompt attaches
                                        // to the screen currently on display.
                                        Permissions.with(UserStateUtil.getTopActivity())
                                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request(new PermissionCallback() {
                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        // never is true when the user has permanently
                                                        // refused, so the only way forward is the app's
                                                        // settings page; a one-time denial just shows a
                                                        // toast.
                                                        if (never) {
                                                            PermissionSettingUtil.open(context, 1);
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        // The download proceeds only if all requested
                                                        // permissions were granted, repeating the same URL
                                                        // check and lazy dialog creation as the
                                                        // already-granted path.
                                                        if (all) {
                                                            handler.sendEmptyMessage(999);
                                                            if (TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                                                Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                if (downVideoDialog == null) {
                                                                    downVideoDialog = new DownVideoDialog();
                                                                }
                                                                downVideoDialog.show(((FragmentActivity) UserStateUtil.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                                            }
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 5:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                itemViewHolder.title.setText(context.getResources().getString(R.string.add_share_red_packet));

                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // A non-numeric tid is logged and left as 0, and the red packet is still
                        // targeted with id 0.
                        int tid = 0;
                        try {
                            tid = Integer.parseInt(shareEntity.getTid());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // Source 0 checks VIP permission type 1 and targets a post; every other
                        // source checks type 2 and targets the PAI target type. Both paths also
                        // need the global red packet switch to equal 1.
                        if (shareEntity.getFrom() == 0) {
                            handler.sendEmptyMessage(999);
                            boolean allow = VipPermissionChecker.check(context, 1);
                            if (allow) {
                                if (AppSettings.getInstance().getRedPacketSwitch() == 1) {
                                    SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST,
                                            tid);
                                    // The first use stores a per-source flag and rebinds the row
                                    // so the new badge disappears; later clicks skip this because
                                    // the flag stays true.
                                    if (!MiniProgramPreferences.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                        MiniProgramPreferences.getInstance().putBoolean("forum_add_share_red_packet", true);
                                        notifyItemChanged(position);
                                    }
                                    Intent intent = new Intent(context, SendRedPacketActivity.class);
                                    intent.putExtra("red_packet_entity", sendPacketEntity);
                                    context.startActivity(intent);
                                }
                            }
                        } else {
                            handler.sendEmptyMessage(999);
                            boolean allow = VipPermissionChecker.check(context, 2);
                            if (allow) {
                                if (AppSettings.getInstance().getRedPacketSwitch() == 1) {
                                    SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI,
                                            tid);
                                    if (!MiniProgramPreferences.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                        MiniProgramPreferences.getInstance().putBoolean("pai_add_share_red_packet", true);
                                        notifyItemChanged(position);
                                    }
                                    Intent intent = new Intent(context, SendRedPacketActivity.class);
                                    intent.putExtra("red_packet_entity", sendPacketEntity);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                });
                // The new badge shows until that per-source flag has been stored, using the same
                // key the click handler sets.
                if (shareEntity.getFrom() == 0) {
                    if (!MiniProgramPreferences.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        itemViewHolder.newTag.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.newTag.setVisibility(View.GONE);
                    }
                } else {
                    if (!MiniProgramPreferences.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                        itemViewHolder.newTag.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.newTag.setVisibility(View.GONE);
                    }
                }

                break;
            case 6:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                itemViewHolder.title.setText(context.getResources().getString(R.string.red_packet_record));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        // The record screen is keyed by pid, not tid.
                        intent.putExtra("pid", shareEntity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 15:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                itemViewHolder.title.setText(context.getResources().getString(R.string.edit));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Edit opens whatever URL the entity provides, so an empty edit URL
                        // reaches ChannelUtils unchanged.
                        ChannelUtils.openUrl(context, shareEntity.getAllowEditUrl(), true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every action code uses the same row layout; the view type argument is ignored.
        return new ItemViewHolder(inflater.inflate(R.layout.item_share_dialog_detail, viewGroup, false));
    }

    /**
     * Only stores the entity and does not notify the adapter, so rows already bound keep their old
     * labels until they are rebound.
     */
    public void setShareEntity(LocalShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }


    public final void deleteThread() {
        // Sends the tid with the fid converted to a string; only success is handled here, showing
        // a toast and signalling what 4 so the host can leave the deleted content.
        ApiClient.getInstance().create(ForumService.class).deleteThread(shareEntity.getTid(), shareEntity.getFid() + "").enqueue(new SimpleCallback<BaseEntity<Void>>() {
            @Override
            public void onSuccess(BaseEntity<Void> entity) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }
        });
    }

    public final void goToLogin() {
        // Starts the login screen from the adapter's context; the pending action is not resumed
        // after login.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public final void collectThread(final int tid, final int collectFlag, final int position) {
        // The caller in code 7 has already sent 999, so the host receives it twice for a thread
        // collect.
        handler.sendEmptyMessage(999);
        ApiClient.getInstance().create(ForumService.class).collectThread(tid, collectFlag).enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> entity) {
                // The entity is updated only after the server succeeds, and the row at the
                // captured position is rebound so the icon shows the new state.
                shareEntity.setIsCollect(collectFlag);
                notifyItemChanged(position);
                // A successful collect shows the collect toast with the returned favorite data and
                // type 2, while an uncollect shows a plain toast; either way the host gets what 7
                // with the new flag in arg1.
                if (collectFlag == 1) {
                    CollectToastUtil.INSTANCE.show(entity.getData().getFavorite(), tid, 2);
                } else if (collectFlag == 0) {
                    Toast.makeText(context, "" + "取消收藏成功", Toast.LENGTH_SHORT).show();
                }
                Message message = new Message();
                message.arg1 = collectFlag;
                message.what = 7;
                handler.sendMessage(message);
            }

            @Override
            public void onAfter() {

            }

            // Non-success replies and failures are ignored, so the entity, the icon and the host
            // are left unchanged.
            @Override
            public void onOtherRet(BaseEntity<CollectResponse> entity, int code) {
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable error, int code) {
            }
        });
    }

    public final void updateCollect(final int collectFlag) {
        // The request carries only the id; collectFlag is used only to choose the toast and fill
        // arg1, and this path does not update the entity or rebind the row.
        ApiClient.getInstance().create(PostService.class).updateCollect(shareEntity.getTid() + "")
                .enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
                    @Override
                    public void onSuc(BaseEntity<CollectResponse> collectResponseBaseEntity) {
                        if (collectFlag == 0) {
                            Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        } else if (collectFlag == 1) {
                            // The success toast uses type 1 and the tid parsed as an int.
                            CollectToastUtil.INSTANCE.show(collectResponseBaseEntity.getData().getFavorite(), Integer.parseInt(shareEntity.getTid()), 1);
                        }
                        Message message = new Message();
                        message.arg1 = collectFlag;
                        message.what = 7;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<CollectResponse> entity, int code) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable error, int code) {
                    }
                });
    }

    public final void deletePost() {
        // The post id comes from the tid; a non-numeric tid is logged and the request is sent with
        // id 0.
        int pid = 0;
        try {
            pid = Integer.parseInt(shareEntity.getTid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(PostService.class).deletePost(pid).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                // Success matches deleteThread, with a toast and what 4.
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int code) {
                // A non-success reply shows the server's text, so the user sees why the delete was
                // refused.
                Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable error, int code) {
            }
        });
    }

    /**
     * 添加圈子
     *
     * @param isFavor 0:取消收藏, 1:收藏
     */
    public final void favorForum(int isFavor, InfoFlowForumExtEntity entity) {

        // The tid serves as the forum id for follow or unfollow; isFavor 1 follows and 0
        // unfollows, and the entity passed in is changed only after success.
        ApiClient.getInstance().create(ForumService.class).followForum(shareEntity.getTid(), isFavor)
                .enqueue(new HttpCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> baseEntity) {
                        // On success the forum entity's favor flag is set to match isFavor, then
                        // the change is spread three ways: a FollowForumEvent on the app bus, the
                        // app-wide followed-forum record, and what 7 with isFavor in arg1 to the
                        // host.
                        String msg = "";
                        if (isFavor == 0) {
                            entity.setIsfavor(0);
                            msg = "取消收藏成功";
                        } else {
                            entity.setIsfavor(1);
                            msg = "收藏成功";
                        }
                        int fid = entity.getFid();
                        String name = entity.getName();
                        String logo = entity.getLogo();
                        FollowForumEvent finish = new FollowForumEvent();
                        finish.setFollow(isFavor);
                        finish.setFromAllPlat(shareEntity.isFromSourceByAllPlat());
                        finish.setFid(fid);
                        finish.setName(name);
                        finish.setLogo(logo);
                        // The child platform index is attached only when the share came from the
                        // all-platform source.
                        if (shareEntity.isFromSourceByAllPlat()) {
                            finish.setChildPlatIndex(shareEntity.getChildPlatIndex());
                        }
                        MyApplication.followForumPlate(fid + "", isFavor);
                        MyApplication.getBus().post(finish);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        Message message = new Message();
                        message.arg1 = isFavor;
                        message.what = 7;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable error, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int code) {
                    }
                });
    }

    /**
     * Holds the views of one action row; every code binds the icon and title, and only code 5 ever
     * makes the new badge visible.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout itemLayout;
        public TextView newTag;

        public ItemViewHolder(View v) {
            super(v);
            //将原来默认的icon隐藏掉，应用自己的icon
            v.findViewById(R.id.icon_share).setVisibility(View.GONE);
            // Click listeners are attached to this custom icon rather than to the whole row, so
            // taps on the title or the rest of the row do nothing.
            icon = (ImageView) v.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            title = (TextView) v.findViewById(R.id.text_title);
            itemLayout = (LinearLayout) v.findViewById(R.id.ll_item);
            // Each binding sets this badge's visibility, since a recycled holder could otherwise
            // keep a badge it showed for code 5.
            newTag = (TextView) v.findViewById(R.id.imv_new);
        }
    }
}
