/*
 * Turns a server result code, its message and the request path into a user-facing reaction: a
 * dialog, a styled toast, a navigation offer, a delegation to the login-expiry handler, or
 * nothing. All UI is attached to whatever activity or context UserStateUtil reports as current
 * when the code is handled, and many branches return silently when that context is null. Some
 * branches wrap their work in runOnUiThread on the current activity, while others build dialogs on
 * the calling thread. Codes with no case fall through to a generic toast of the message. That
 * toast is suppressed when the path contains one of a fixed set of fragments, or for one path
 * while a specific activity is in front.
 */
package com.pelmevex.app85648.base.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.ChatActivity;
import com.pelmevex.app85648.activity.My.EditPersonInfoActivity;
import com.pelmevex.app85648.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app85648.activity.My.PersonDetailActivity;
import com.pelmevex.app85648.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app85648.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app85648.util.CodeDialogHelper;
import com.pelmevex.app85648.util.AccountUtil;
import com.pelmevex.app85648.util.LoginExpireHandler;
import com.pelmevex.app85648.wedgit.ConfirmDialog;
import com.pelmevex.app85648.wedgit.dialog.ConfirmCallbackDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.UserStateUtil;

import dialog.LoadingHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import config.AppSettings;

public class NetErrorHandler {

    /**
     * Path fragments whose unlisted error codes never toast. Matching is by substring containment
     * in the default branch, so a path such as "api/site/share-sum?x=1" is silenced by
     * "site/share-sum".
     */
    private static final String[] noToastPath = new String[]{
            "user/account-del",
            "evnelope/consume-v2",
            "encourage/view-counts",
            "site/share-sum"
    };

    /**
     * Single entry point: ret selects the branch, msg supplies the text shown, and path is
     * consulted only in the default branch. Each branch reads UserStateUtil itself instead of
     * receiving a context, so the reaction targets whatever screen is current at call time.
     */
    public static void handleRet(int ret, String msg, String path) {
        switch (ret) {
            // Frozen-account case: shows a non-cancelable info dialog with a fixed title and a
            // single confirm button that only dismisses it.
            case 4:
                if (UserStateUtil.getCurrentContext() != null) {
                    // The dialog is built inside runOnUiThread because this handler may be reached
                    // off the main thread, and Android UI must be created on the main thread. The
                    // activity is read again inside run() so that it reflects the screen current
                    // when the task executes.
                    UserStateUtil.getCurrentActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            final Activity activity = UserStateUtil.getCurrentActivity();
                            final LoadingHelper dialog = new LoadingHelper(activity);
                            dialog.setCanceledOnTouchOutside(false);
                            CharSequence msgHtml;
                            // Chooses between the fixed explanation alone and the explanation
                            // followed by a bold heading and msg. Html.fromHtml renders the <br/>
                            // and <b> tags instead of showing them as text.
                            if (TextUtils.isEmpty("" + msg)) {
                                msgHtml = Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录");
                            } else {
                                msgHtml = Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录<br/><br/><b>解冻方法：</b><br/>" + msg);
                            }
                            dialog.showInfo("账号已被冻结", msgHtml, "知道了");
                            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }

                break;
            // Shows msg as a centered toast with a custom layout instead of the default toast
            // view.
            case 5:
                if (UserStateUtil.getCurrentContext() != null)
                    UserStateUtil.getCurrentActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            Activity activity = UserStateUtil.getCurrentActivity();
                            Toast toast = Toast.makeText(
                                    activity, msg, Toast.LENGTH_SHORT
                            );
                            View view = LayoutInflater.from(activity)
                                    .inflate(R.layout.toast_login, null, false);
                            // setView replaces the default toast content, so the text passed to
                            // makeText is not displayed. msg must also be written into the
                            // inflated toastTv for it to appear.
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            TextView toastTv = view.findViewById(R.id.toastTv);
                            toastTv.setText(msg);

                            toast.show();
                        }
                    });

                break;
            // Login-expiry codes are all passed to LoginExpireHandler. The code itself is
            // forwarded, so the handler can react differently to each of them.
            case 401:
            case 2005:
            case 2006:
            case 2007:
                LoginExpireHandler.handle(ret);
                break;
            case 705:
            case 1202:
            case 1204:
            case 1205:
            case 1203:
            case 1211:
            case 1008:
            case 10001:
            case 1301:
            case 404:
            case 2:
            case 815:
            // Codes listed here end with break and never reach the default branch, so they produce
            // no toast and no dialog whatever the path is.
            case 70004:
                //不吐司提示
                break;
            // Prefixing with "" turns msg into a String, including a null msg, before it goes to
            // the account tip dialog.
            case 10002:
                if (UserStateUtil.getCurrentContext() != null)
                    AccountUtil.showTipDialog(UserStateUtil.getCurrentActivity(), "" + msg);
                break;
            // Two-button dialog whose confirm action dismisses it and opens phone verification.
            // The needQueryBindExcept extra is set to true for that screen.
            case 10009:
                if (UserStateUtil.getCurrentContext() != null)
                    UserStateUtil.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = UserStateUtil.getCurrentActivity();
                            Custom2btnDialog dialog = new Custom2btnDialog(activity);
                            dialog.showInfo(
                                    msg,
                                    activity.getString(R.string.do_verify),
                                    activity.getString(R.string.cancel)
                            );
                            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(activity, VerifyBindPhoneActivity.class);
                                    intent.putExtra("needQueryBindExcept", true);
                                    activity.startActivity(intent);
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                break;
            // Unlike several other dialog branches, this one is built directly on the calling
            // thread rather than through runOnUiThread.
            case 712:
                if (UserStateUtil.getCurrentContext() != null) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(UserStateUtil.getCurrentActivity());
                    dialog.showInfo("" + msg, "去完善", "取消");
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The context is read again at click time, because the current screen
                            // may have changed while the dialog was open. FLAG_ACTIVITY_NEW_TASK
                            // allows starting from a context that is not an activity.
                            Context context = UserStateUtil.getCurrentContext();
                            if (context != null) {
                                Intent intent = new Intent(context, PersonDetailActivity.class);
                                // A new task is required because the current context may not
                                // be an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            // Non-cancelable two-button prompt with both buttons recolored and the confirm text
            // bolded. Confirm opens EditPersonInfoActivity from the activity current at click
            // time.
            case 1511:
                if (UserStateUtil.getCurrentContext() != null) {
                    UserStateUtil.getCurrentActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            final Custom2btnDialog mTipDialog = new Custom2btnDialog(UserStateUtil.getCurrentActivity());
                            mTipDialog.setCanceledOnTouchOutside(false);
                            mTipDialog.showInfo("" + msg, "去完善", "取消");
                            mTipDialog.getConfirmButton().getPaint().setFakeBoldText(true);
                            mTipDialog.getConfirmButton().setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.getCancelButton().setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    mTipDialog.dismiss();
                                }
                            });
                            mTipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    Activity activity = UserStateUtil.getCurrentActivity();
                                    Intent intent = new Intent(activity, EditPersonInfoActivity.class);
                                    // Passes type 2 to the edit screen, which reads it to decide
                                    // what to show.
                                    intent.putExtra("type", 2);
                                    activity.startActivity(intent);
                                }
                            });
                        }
                    });
                }
                break;
            // Codes 80001 and 80002 run the same call. The code is forwarded, so CodeDialogHelper
            // tells them apart, and no null check on the activity is made here.
            case 80001: {
                CodeDialogHelper.showCodeDialog(UserStateUtil.getCurrentActivity(), ret, "" + msg);
                break;
            }

            case 80002: {
                CodeDialogHelper.showCodeDialog(UserStateUtil.getCurrentActivity(), ret, "" + msg);
                break;
            }

            // Codes 1560 and 1561 build the same dialog with type 3 and msg. Its callback ignores
            // the Integer it receives, opens PayMakeFriendsActivity, and returns null for the Unit
            // result the Kotlin function type expects.
            case 1560: {
                if (UserStateUtil.getCurrentContext() == null) {
                    break;
                }
                // The activity is captured once here, so the callback starts the payment screen
                // from this activity even if another screen is current when the user confirms.
                Context mContext = UserStateUtil.getCurrentActivity();
                ConfirmCallbackDialog vipDialog = new ConfirmCallbackDialog(mContext, 3, msg, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        mContext.startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                        return null;
                    }
                });
                vipDialog.show();
                break;
            }
            // Guards on the current activity rather than the current context, since the dialog and
            // the chat intent below both need an activity.
            case 1009: {
                if (UserStateUtil.getCurrentActivity() == null) {
                    break;
                }
                ConfirmDialog hasBindPhoneDialog = new ConfirmDialog(UserStateUtil.getCurrentActivity());
                // The ok button dismisses the dialog. The cancel button is used for the
                // contact-admin action.
                hasBindPhoneDialog.showWithButtons("" + msg, "知道了", "联系管理员");
                hasBindPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hasBindPhoneDialog.dismiss();
                    }
                });
                hasBindPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int imuid = AppSettings.getInstance().getAdminUid();
                        // Chat opens only when the stored admin uid is positive. With zero or a
                        // negative uid, the button just dismisses the dialog.
                        if (imuid > 0) {
                            Intent intent = new Intent(UserStateUtil.getCurrentActivity(), ChatActivity.class);
                            // The uid is sent as a String extra, with the admin nickname and head
                            // image taken from AppSettings.
                            intent.putExtra("uid", String.valueOf(imuid));
                            intent.putExtra("nickname", AppSettings.getInstance().getAdminNickname());
                            intent.putExtra("headimagename", AppSettings.getInstance().getAdminHeadImage());
                            UserStateUtil.getCurrentActivity().startActivity(intent);
                        }
                        hasBindPhoneDialog.dismiss();
                    }
                });
                break;
            }
            case 1561: {
                if (UserStateUtil.getCurrentContext() == null) {
                    break;
                }
                Context mContext = UserStateUtil.getCurrentActivity();
                ConfirmCallbackDialog validityDialog = new ConfirmCallbackDialog(mContext, 3, msg, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        mContext.startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                        return null;
                    }
                });
                validityDialog.show();
                break;
            }
            // Identity-verification prompt. The confirm button is styled before showInfo, and on
            // click it dismisses first, then starts IdentificationInfoActivity as a new task from
            // the current context.
            case 2008:
                if (UserStateUtil.getCurrentContext() != null) {
                    final Custom2btnDialog faceDialog = new Custom2btnDialog(UserStateUtil.getCurrentActivity());
                    faceDialog.getConfirmButton().getPaint().setFakeBoldText(true);
                    faceDialog.getConfirmButton().setTextColor(Color.parseColor("#4B8DFF"));
                    faceDialog.showInfo("" + msg, "去实名", "取消");
                    faceDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            faceDialog.dismiss();
                        }
                    });
                    faceDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            faceDialog.dismiss();
                            Context context = UserStateUtil.getCurrentContext();
                            if (context != null) {
                                Intent intent = new Intent(context, IdentificationInfoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            default:
                // Any path containing a listed fragment ends the method without a toast. Because
                // the check uses return and not break, nothing after the switch runs either.
                for (String s : noToastPath) {
                    if (path.contains(s)) {
                        return;
                    }
                }
                // A second silent case: the send-verify-code path while the current activity's
                // local class name contains RegistIdentifyPhoneActivity. That screen is expected
                // to show its own feedback.
                if (path.contains("user/send-verify-code")
                        && UserStateUtil.getCurrentActivity().getLocalClassName().contains("RegistIdentifyPhoneActivity")) {
                    return;
                }
                // A null or empty msg shows nothing. Otherwise msg is toasted on the current
                // context for the short duration.
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(UserStateUtil.getCurrentContext(), "" + msg, Toast.LENGTH_SHORT).show();
                }
        }
    }
}
