/*
 * Holds typed references to the views of the activity_person_detail layout, so callers can use
 * each child directly instead of calling findViewById again. An instance comes from inflate, which
 * inflates the layout and hands its root to bind, or from bind on a view that is already inflated.
 * bind looks up 56 child IDs in a fixed order. At the first ID that is not found, it throws a
 * NullPointerException naming that ID's resource name, so a partly filled binding is never
 * returned. After construction the object only holds the references, and getRoot exposes the outer
 * LinearLayout.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;

/**
 * Every field is public and final and is assigned exactly once by the constructor, so a binding
 * always points at the views of the single inflated tree it was built from. To pick up a different
 * tree, create a new binding.
 */
public final class ActivityPersonDetailBinding implements ViewBinding {
  /**
   * The layout's root, typed as LinearLayout. bind casts the root view for this field, so the
   * layout's top element must be a LinearLayout for binding to succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowAuth;

  /**
   * Declared as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View authLine;

  @NonNull
  public final RelativeLayout authView;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final RelativeLayout birthdayView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout genderView;

  @NonNull
  public final ImageView icAddressForward;

  @NonNull
  public final ImageView icBirthdayForward;

  @NonNull
  public final ImageView icChatForward;

  @NonNull
  public final ImageView iconAuth;

  @NonNull
  public final ImageView iconAvatarForward;

  @NonNull
  public final ImageView iconGenderForward;

  @NonNull
  public final ImageView iconLevelForward;

  @NonNull
  public final ImageView iconPhoneForward;

  @NonNull
  public final ImageView iconSignatureForward;

  @NonNull
  public final ImageView iconUsernameForward;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivAuditPersonDetail;

  @NonNull
  public final RelativeLayout jinbiView;

  @NonNull
  public final RelativeLayout levelView;

  @NonNull
  public final LinearLayout llAuthList;

  @NonNull
  public final View longLine;

  /**
   * This is the same object as rootView, not a child. bind fills it by casting the root itself,
   * and that cast is also passed as the first constructor argument.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout phoneView;

  @NonNull
  public final RelativeLayout registerTime;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlItemChat;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final View shortLine;

  @NonNull
  public final RelativeLayout signatureView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthName;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGoAuth;

  @NonNull
  public final TextView tvJinbi;

  /**
   * Filled from the resource ID tv_jinbi_lalbel, so the field name and the layout ID are spelled
   * differently. Search the layout for that ID, not for the field name.
   */
  @NonNull
  public final TextView tvJinbiLabel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRegisterName;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameStr;

  @NonNull
  public final TextView tvWeiwangLabel;

  @NonNull
  public final View vLongLine;

  @NonNull
  public final View vShortLine;

  @NonNull
  public final RelativeLayout weiwangView;

  public ActivityPersonDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowAuth,
      @NonNull View authLine, @NonNull RelativeLayout authView, @NonNull RelativeLayout avatarView,
      @NonNull RelativeLayout birthdayView, @NonNull Button btnNext,
      @NonNull RelativeLayout genderView, @NonNull ImageView icAddressForward,
      @NonNull ImageView icBirthdayForward, @NonNull ImageView icChatForward,
      @NonNull ImageView iconAuth, @NonNull ImageView iconAvatarForward,
      @NonNull ImageView iconGenderForward, @NonNull ImageView iconLevelForward,
      @NonNull ImageView iconPhoneForward, @NonNull ImageView iconSignatureForward,
      @NonNull ImageView iconUsernameForward, @NonNull ImageView imgHead,
      @NonNull ImageView ivAuditPersonDetail, @NonNull RelativeLayout jinbiView,
      @NonNull RelativeLayout levelView, @NonNull LinearLayout llAuthList, @NonNull View longLine,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout phoneView,
      @NonNull RelativeLayout registerTime, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlItemChat,
      @NonNull RelativeLayout rlUsername, @NonNull View shortLine,
      @NonNull RelativeLayout signatureView, @NonNull TextView tvAddress, @NonNull TextView tvAuth,
      @NonNull TextView tvAuthName, @NonNull TextView tvBirthday, @NonNull TextView tvChat,
      @NonNull TextView tvGender, @NonNull TextView tvGoAuth, @NonNull TextView tvJinbi,
      @NonNull TextView tvJinbiLabel, @NonNull TextView tvLevel, @NonNull TextView tvPercent,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneNum, @NonNull TextView tvRegisterName,
      @NonNull TextView tvRegisterTime, @NonNull TextView tvRename, @NonNull TextView tvSignature,
      @NonNull TextView tvTitle, @NonNull TextView tvUserLevel, @NonNull TextView tvUsername,
      @NonNull TextView tvUsernameStr, @NonNull TextView tvWeiwangLabel, @NonNull View vLongLine,
      @NonNull View vShortLine, @NonNull RelativeLayout weiwangView) {
    this.rootView = rootView;
    this.arrowAuth = arrowAuth;
    this.authLine = authLine;
    this.authView = authView;
    this.avatarView = avatarView;
    this.birthdayView = birthdayView;
    this.btnNext = btnNext;
    this.genderView = genderView;
    this.icAddressForward = icAddressForward;
    this.icBirthdayForward = icBirthdayForward;
    this.icChatForward = icChatForward;
    this.iconAuth = iconAuth;
    this.iconAvatarForward = iconAvatarForward;
    this.iconGenderForward = iconGenderForward;
    this.iconLevelForward = iconLevelForward;
    this.iconPhoneForward = iconPhoneForward;
    this.iconSignatureForward = iconSignatureForward;
    this.iconUsernameForward = iconUsernameForward;
    this.imgHead = imgHead;
    this.ivAuditPersonDetail = ivAuditPersonDetail;
    this.jinbiView = jinbiView;
    this.levelView = levelView;
    this.llAuthList = llAuthList;
    this.longLine = longLine;
    this.rootLayout = rootLayout;
    this.phoneView = phoneView;
    this.registerTime = registerTime;
    this.rlAddress = rlAddress;
    this.rlFinish = rlFinish;
    this.rlItemChat = rlItemChat;
    this.rlUsername = rlUsername;
    this.shortLine = shortLine;
    this.signatureView = signatureView;
    this.tvAddress = tvAddress;
    this.tvAuth = tvAuth;
    this.tvAuthName = tvAuthName;
    this.tvBirthday = tvBirthday;
    this.tvChat = tvChat;
    this.tvGender = tvGender;
    this.tvGoAuth = tvGoAuth;
    this.tvJinbi = tvJinbi;
    this.tvJinbiLabel = tvJinbiLabel;
    this.tvLevel = tvLevel;
    this.tvPercent = tvPercent;
    this.tvPhone = tvPhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRegisterName = tvRegisterName;
    this.tvRegisterTime = tvRegisterTime;
    this.tvRename = tvRename;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.tvUserLevel = tvUserLevel;
    this.tvUsername = tvUsername;
    this.tvUsernameStr = tvUsernameStr;
    this.tvWeiwangLabel = tvWeiwangLabel;
    this.vLongLine = vLongLine;
    this.vShortLine = vShortLine;
    this.weiwangView = weiwangView;
  }

  /**
   * Satisfies the ViewBinding contract by returning the outer LinearLayout created by inflate or
   * passed to bind. That view is the one to attach to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The XML root's own layout parameters
   * are then not resolved against any parent, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used to build the root's layout parameters. The root is added to
   * the parent only when attachToParent is true.
   */
  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. With true, LayoutInflater returns the parent
    // rather than the inflated root, and bind would then search and cast the wrong view.
    // Attachment is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.activity_person_detail, parent, false);
    // attachToParent true needs a non-null parent. With a null parent this call fails with a
    // NullPointerException at addView, before any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes straight to bind, so a layout missing any required ID fails
    // here rather than later at first use.
    return bind(root);
  }

  /**
   * The root's descendants must include every required ID with a compatible view class. For
   * example, a tv_title that is an ImageView would fail at that assignment with
   * ClassCastException. The root itself must be a LinearLayout, but that cast only runs after the
   * first 23 lookups succeed. If one of those earlier lookups fails, the caller sees the
   * missing-ID exception instead.
   */
  @NonNull
  public static ActivityPersonDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found, and the error path after the block reads it.
    int id;
    // Labelled block: each failed lookup breaks out past the return, to the single error path
    // below. Leaving the block normally is impossible, because its last statement returns.
    missingId: {
      // First of 56 lookups, run in this fixed order. When several views are missing, only the
      // first one in this order is reported.
      id = R.id.arrow_auth;
      // findChildViewById returns null when the ID is absent. Its return type is inferred from
      // this local variable, so the view's actual class is checked only by the implicit cast on
      // assignment.
      ImageView arrowAuth = ViewBindings.findChildViewById(rootView, id);
      if (arrowAuth == null) {
        break missingId;
      }

      id = R.id.auth_line;
      View authLine = ViewBindings.findChildViewById(rootView, id);
      if (authLine == null) {
        break missingId;
      }

      id = R.id.auth_view;
      RelativeLayout authView = ViewBindings.findChildViewById(rootView, id);
      if (authView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      RelativeLayout birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gender_view;
      RelativeLayout genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ic_address_forward;
      ImageView icAddressForward = ViewBindings.findChildViewById(rootView, id);
      if (icAddressForward == null) {
        break missingId;
      }

      id = R.id.ic_birthday_forward;
      ImageView icBirthdayForward = ViewBindings.findChildViewById(rootView, id);
      if (icBirthdayForward == null) {
        break missingId;
      }

      id = R.id.ic_chat_forward;
      ImageView icChatForward = ViewBindings.findChildViewById(rootView, id);
      if (icChatForward == null) {
        break missingId;
      }

      id = R.id.icon_auth;
      ImageView iconAuth = ViewBindings.findChildViewById(rootView, id);
      if (iconAuth == null) {
        break missingId;
      }

      id = R.id.icon_avatar_forward;
      ImageView iconAvatarForward = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatarForward == null) {
        break missingId;
      }

      id = R.id.icon_gender_forward;
      ImageView iconGenderForward = ViewBindings.findChildViewById(rootView, id);
      if (iconGenderForward == null) {
        break missingId;
      }

      id = R.id.icon_level_forward;
      ImageView iconLevelForward = ViewBindings.findChildViewById(rootView, id);
      if (iconLevelForward == null) {
        break missingId;
      }

      id = R.id.icon_phone_forward;
      ImageView iconPhoneForward = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneForward == null) {
        break missingId;
      }

      id = R.id.icon_signature_forward;
      ImageView iconSignatureForward = ViewBindings.findChildViewById(rootView, id);
      if (iconSignatureForward == null) {
        break missingId;
      }

      id = R.id.icon_username_forward;
      ImageView iconUsernameForward = ViewBindings.findChildViewById(rootView, id);
      if (iconUsernameForward == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_audit_person_detail;
      ImageView ivAuditPersonDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditPersonDetail == null) {
        break missingId;
      }

      id = R.id.jinbi_view;
      RelativeLayout jinbiView = ViewBindings.findChildViewById(rootView, id);
      if (jinbiView == null) {
        break missingId;
      }

      id = R.id.level_view;
      RelativeLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.ll_auth_list;
      LinearLayout llAuthList = ViewBindings.findChildViewById(rootView, id);
      if (llAuthList == null) {
        break missingId;
      }

      // Last lookup before the root cast. Everything up to here can fail only as a missing ID.
      id = R.id.long_line;
      View longLine = ViewBindings.findChildViewById(rootView, id);
      if (longLine == null) {
        break missingId;
      }

      // The root needs no lookup, so it has no ID check and cannot reach the missing-ID path. A
      // root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.phone_view;
      RelativeLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.register_time;
      RelativeLayout registerTime = ViewBindings.findChildViewById(rootView, id);
      if (registerTime == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_item_chat;
      RelativeLayout rlItemChat = ViewBindings.findChildViewById(rootView, id);
      if (rlItemChat == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = ViewBindings.findChildViewById(rootView, id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.short_line;
      View shortLine = ViewBindings.findChildViewById(rootView, id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.signature_view;
      RelativeLayout signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView tvAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthName == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAuth == null) {
        break missingId;
      }

      id = R.id.tv_jinbi;
      TextView tvJinbi = ViewBindings.findChildViewById(rootView, id);
      if (tvJinbi == null) {
        break missingId;
      }

      // The layout ID really is spelled tv_jinbi_lalbel. It must match the layout resource
      // exactly, or this lookup breaks out as missing.
      id = R.id.tv_jinbi_lalbel;
      TextView tvJinbiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJinbiLabel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_register_name;
      TextView tvRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterName == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_str;
      TextView tvUsernameStr = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameStr == null) {
        break missingId;
      }

      id = R.id.tv_weiwang_label;
      TextView tvWeiwangLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiwangLabel == null) {
        break missingId;
      }

      id = R.id.v_long_line;
      View vLongLine = ViewBindings.findChildViewById(rootView, id);
      if (vLongLine == null) {
        break missingId;
      }

      id = R.id.v_short_line;
      View vShortLine = ViewBindings.findChildViewById(rootView, id);
      if (vShortLine == null) {
        break missingId;
      }

      // Final lookup. Passing this check means all 56 children were found, and only then is the
      // constructor reached.
      id = R.id.weiwang_view;
      RelativeLayout weiwangView = ViewBindings.findChildViewById(rootView, id);
      if (weiwangView == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so rootView and rootLayout end up as
      // the same instance. The argument order mirrors the constructor's parameter list position by
      // position.
      return new ActivityPersonDetailBinding((LinearLayout) rootView, arrowAuth, authLine, authView,
          avatarView, birthdayView, btnNext, genderView, icAddressForward, icBirthdayForward,
          icChatForward, iconAuth, iconAvatarForward, iconGenderForward, iconLevelForward,
          iconPhoneForward, iconSignatureForward, iconUsernameForward, imgHead, ivAuditPersonDetail,
          jinbiView, levelView, llAuthList, longLine, rootLayout, phoneView, registerTime,
          rlAddress, rlFinish, rlItemChat, rlUsername, shortLine, signatureView, tvAddress, tvAuth,
          tvAuthName, tvBirthday, tvChat, tvGender, tvGoAuth, tvJinbi, tvJinbiLabel, tvLevel,
          tvPercent, tvPhone, tvPhoneNum, tvRegisterName, tvRegisterTime, tvRename, tvSignature,
          tvTitle, tvUserLevel, tvUsername, tvUsernameStr, tvWeiwangLabel, vLongLine, vShortLine,
          weiwangView);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns the number into a readable package:type/name string. For example, a missing tv_title
    // gives the message "Missing required view with ID: com.pelmevex.app85648:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor never runs on this path, so no binding exists for the caller to hold half
    // filled. Callers of inflate or bind see this exception directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
