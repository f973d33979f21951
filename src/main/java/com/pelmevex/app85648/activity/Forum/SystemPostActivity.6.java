package com.pelmevex.app85648.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import c2.CallbackHelper;

import cd.UserManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.js.WapAppInterface;
import com.pelmevex.app85648.wedgit.dialog.ForumMenuDialog;
import com.pelmevex.app85648.wedgit.dialog.PageSelectDialog;
import com.pelmevex.app85648.wedgit.dialog.PhotoDialog;
import com.pelmevex.app85648.wedgit.dialog.PostMenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ThemeUtil;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.ReplyDialog;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtils;

import i9.QfCallback;

import java.util.HashMap;
import java.util.Map;

import l8.ForumService;

import md.RetrofitHelper;

import o9.AppSettings;
import o9.BaseSettingListener;

import retrofit2.Call;

import td.MiniProgramPreferences;

/**
 *
 *	 WebView 版帖子详情页
 */
public class SystemPostActivity extends BaseActivity {

	public String postTitle;

	@BindView(R.id.rel_root)
	LinearLayout rel_root;

	@BindView(R.id.tv_page)
	TextView tvPage;
	@BindView(R.id.imv_like)
	ImageView imvLike;
	@BindView(R.id.imv_comment)
	ImageView imvComment;
	@BindView(R.id.rl_forum_detail_like)
	RelativeLayout rl_forum_detail_like;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.tool_bar)
	Toolbar toolbar;
	@BindView(R.id.rl_collect)
	RelativeLayout rlCollect;

	@BindView(R.id.icon_share)
	RelativeLayout icon_share;

	@BindView(R.id.ll_say_post)
	RLinearLayout llWriteComment;
	@BindView(R.id.cover)
	View cover;
	@BindView(R.id.imv_share_new)
	ImageView imvShareNew;
	@BindView(R.id.ll_bottom)
	LinearLayout ll_bottom;

	public ShareEntity shareEntity;
	public boolean isRefreshing = false;
	public PhotoDialog photoDialog;
	public ForumMenuDialog dialog;

	public String appUrl;

	public WapAppInterface wapAppInterface;

	/**
	 * 微信支付参数
	 */
	public WxParams wxParams;
	public FrameLayout webContainer;
	public View contentView;

	public int totalReplies;
	public String shareText;
	public ReplyDialog replyDialog;
	public String shareWord;
	public PageSelectDialog bottomDialog;
	public ProgressDialog progressDialog;
	public String title;
	public int shareType;
	public String shareImageUrl;
	public int forumId;
	public int authorId;
	public String shareLink;
	public int favoriteState;
	public boolean fixedAddress;
	public int pageSize;
	public long startTime;
	public String authorAvatar;
	public String shareContent;
	public JsReplyView jsReplyView;
	public ReplyConfig replyConfig;
	public String postUrl;
	public CallbackHelper callbackHelper;
	public int collectState;
	public String threadId = null;
	public String currentId = "0";
	public int scrollY = 0;
	public String keyword = "";
	public boolean collecting = false;
	public boolean isCommentShown = false;
	public boolean isFirstLoad = true;
	public int currentPage = 1;
	public int point = 0;
	public long lastClickTime = 0L;
	public boolean isLoaded = false;
	public boolean hasScrolled = false;
	public boolean isPraiseShown = false;

	public ImageView imageView;
	public PostMenuDialog bottomDialog2;

	public final void showReplyDialog(String replyId, String titlePre, String titleAfter, String replyAuthorName,
			String optionsJson, int replyType, Map<String, String> extraMap) {
		// The reply view and config are created once and reused by later replies.
		if (jsReplyView == null) {
			jsReplyView = new JsReplyView();
		}
		if (replyConfig == null) {
			replyConfig = new ReplyConfig();
		}
		ForumService service = RetrofitHelper.getInstance().create(ForumService.class);
		Map params = new HashMap<>();
		params.put("fid", forumId);
		params.put("tid", threadId);
		// The anonymous check only sets hideUser. The rest of the reply config is built in
		// onAfter, whatever the outcome of the check.
		service.checkAnonymous(params).enqueue(new QfCallback<BaseEntity<CheckAnonymous>>() {
			@Override
			public void onAfter() {
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_pre = titlePre;
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_after = titleAfter;
				if (TextUtils.isEmpty(AppSettings.getInstance().getReplyHint())) {
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).contentPlaceholder = SystemPostActivity.getHintContext(SystemPostActivity.this)
							.getResources().getString(R.string.video_comment_hint);
				} else {
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).contentPlaceholder = AppSettings.getInstance().getReplyHint();
				}
				// These flags are the same for every reply opened from this page. Only titles,
				// placeholder, options and hideUser vary per call.
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).login = 0;
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).content = 1;
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).style = 0;
				// With no options JSON, emoji and @ are on and attach is 3. With options, each of
				// emoji, at and section maps to 1 or 0.
				if (TextUtils.isEmpty(optionsJson)) {
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).emoticon = 1;
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).at = 1;
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach = 3;
				} else {
					JSONObject object = JSON.parseObject(optionsJson);
					if (object.getBoolean("emoji")) {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).emoticon = 1;
					} else {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).emoticon = 0;
					}
					if (object.getBoolean("at")) {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).at = 1;
					} else {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).at = 0;
					}
					if (object.getBoolean("section")) {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach = 1;
					} else {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach = 0;
					}
					String placeholder = object.getString("textPlaceholder");
					if (!TextUtils.isEmpty(placeholder)) {
						// A non-empty textPlaceholder overrides the titlePre/titleAfter set above.
						// For example, "回复张三" becomes the title "回复给" + "张三".
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).page_title_after = placeholder.replace("回复", "");
					}
				}
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).filter_type = 0;
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).callBackName = "";
				// These are fixed attachment rules for every reply: up to 9 pictures, max size
				// 1280, compression 80, camera shown.
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).position = 1;
				// The reply view is shown from an async callback, so the activity may have closed
				// by then. A fragment transaction on a destroyed fragment manager throws, so the
				// reply view is skipped in that case.
				if (!SystemPostActivity.this.getSupportFragmentManager().isDestroyed()) {
					SystemPostActivity.getJsReplyView(SystemPostActivity.this)
							.showReply(SystemPostActivity.this.getSupportFragmentManager(),
							SystemPostActivity.getReplyConfig(SystemPostActivity.this),
							SystemPostActivity.getDialogHelper(SystemPostActivity.this), true, replyType,
							SystemPostActivity.getLoadState(SystemPostActivity.this),
							Integer.parseInt(SystemPostActivity.getAuthorName(SystemPostActivity.this)), replyId,
							"" + SystemPostActivity.getReplyTargetId(SystemPostActivity.this), replyAuthorName,
							SystemPostActivity.getReplyExtra(SystemPostActivity.this), extraMap, true,
							SystemPostActivity.getZhuanFaEntity(SystemPostActivity.this));
				}
			}

			@Override
			public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable throwable, int code) {
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 0;
			}

			@Override
			public void onOtherRet(BaseEntity<CheckAnonymous> entity, int code) {
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 0;
			}

			@Override
			public void onSuc(BaseEntity<CheckAnonymous> entity) {
				// hideUser is 0 when anonymity is off or the check fails or returns another code.
				// It is 1 when anonymity is on without the choice button, and 2 when the button is
				// offered.
				if (entity.getData().anonymous == 1) {
					if (entity.getData().select_anonymous_btn == 1) {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 2;
					} else {
						SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 1;
					}
				} else {
					SystemPostActivity.getReplyConfig(SystemPostActivity.this).hideUser = 0;
				}
				// The full result is kept on the config alongside the derived hideUser value.
				SystemPostActivity.getReplyConfig(SystemPostActivity.this).setCheckAnonymous(entity.getData());
			}
		});
	}

	public final void handleBitmap(Bitmap bitmap) {}

	@Override
	public void init(Bundle savedInstanceState) {
		// This records when the page opened, before any layout or network work.
		startTime = System.currentTimeMillis();
		setContentView(R.layout.activity_systempost);
		ButterKnife.bind(this);
		setSlideBack();
		dialog = new ForumMenuDialog(mContext);

		// A link opened from outside carries tid and replyid in the URI. An in-app launch carries
		// them as extras instead, along with page, point and the comment flag.
		if(Intent.ACTION_VIEW.equals(getIntent().getAction())) {
			Uri data = getIntent().getData();
			if(data != null) {
				try {
					// When this page is the root of its task, the collecting flag is set so that
					// leaving goes through the home screen.
					if (isTaskRoot()) {
						collecting = true;//判断是否在任务栈中，如果不在那么走我们的首页，烧起下面这个参数就行了
					} else if (com.wangjing.utilslibrary.UserStateUtil.needGoToMain()){
						collecting = true;
					} else {
						collecting = false;
					}
					// Appending "" turns a missing query parameter into the text "null" rather
					// than null. A missing tid therefore still passes the non-empty check below.
					threadId = data.getQueryParameter("tid") + "";
					currentId = data.getQueryParameter("replyid") + "";
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure while reading the link leaves an empty thread id. The view setup
					// below is then skipped.
					threadId = "";
				}
			}
		} else {
			try {
				// Appending "" keeps threadId and currentId as strings. The defaults give an empty
				// thread id and reply id "0".
				threadId = getIntent().getExtras().getString("tid", "") + "";
				currentId = getIntent().getExtras().getString("reply_id", "0") + "";
				currentPage = getIntent().getExtras().getInt("target_page", 1);
				point = getIntent().getExtras().getInt("point", 0);
				isCommentShown = getIntent().getExtras().getBoolean("toComment", false);
				LogUtils.e("reply_id", currentId + "");
				LogUtils.e("reply_id", "reply_id==>" + currentId);
				collecting = getIntent().getBooleanExtra("isGoToMain", false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		webContainer = findViewById(R.id.web_layout);

		if (!StringUtil.isEmpty(threadId)) {
			// The URL key is the current time in milliseconds followed by the thread id. For
			// example, 1000 and "123" give "1000123", so each opening gets a distinct key.
			appUrl = System.currentTimeMillis() + threadId;
			initView();
			if (mLoadingView != null) {
				mLoadingView.showLoading(true);
			}
			// Comments are reloaded when base settings arrive, because the reply hint and related
			// settings come from them.
			AppSettings.getInstance().addBaseSettingListener(new BaseSettingListener() {
				@Override
				public void onBaseSettingReceived(boolean success) {
					SystemPostActivity.reloadComments(SystemPostActivity.this);
				}
			});
		}
		r1.AppRouter.onPostViewed(Integer.parseInt(threadId));
	}


	public final void initFileChooseDialog() {
		photoDialog = new PhotoDialog(mContext);

	}

	public final void initView() {

		// The toolbar must be the action bar before its insets and click handlers are set.
		setSupportActionBar(toolbar);

		rel_root.setFitsSystemWindows(true);
		toolbar.setContentInsetsAbsolute(0, 0);

		imageView = findViewById(R.id.imv_like);
		bottomDialog2 = new PostMenuDialog(mContext);
		bottomDialog = new PageSelectDialog(mContext);

		// In the dark theme the comment icon is tinted white.
		if (ThemeUtil.isDarkTheme()) {
			imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
		}
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// A pull-to-refresh brings the bottom bar back in case it was hidden.
				ll_bottom.setVisibility(View.VISIBLE);
				SystemPostActivity.startRefreshing(SystemPostActivity.this);
				SystemPostActivity.reloadReplies(SystemPostActivity.this);
				SystemPostActivity.hideAwardTip(SystemPostActivity.this);
			}

		});

		tvPage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				SystemPostActivity.getShareDialog(SystemPostActivity.this).showPageMenu(
						SystemPostActivity.getReplyTabIndex(SystemPostActivity.this),
						SystemPostActivity.getTabIndex(SystemPostActivity.this), toolbar);
			}
		});
		bottomDialog2.setMenuListener(new PostMenuDialog.MenuListener() {
			@Override
			public void onShow() {
				cover.setVisibility(View.VISIBLE);
				cover.startAnimation(SystemPostActivity.getShareDialog(SystemPostActivity.this)
						.getShowAnimation(SystemPostActivity.getCoverShowAnimation(SystemPostActivity.this)));
				Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getDropUpContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
				// setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
				// set first or the icon is not shown.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tvPage.setCompoundDrawables(null, null, drawable, null);
			}

			@Override
			public void onDismiss() {
				cover.startAnimation(SystemPostActivity.getShareDialog(SystemPostActivity.this)
						.getHideAnimation(SystemPostActivity.getCoverHideAnimation(SystemPostActivity.this)));
				// The cover is hidden right after its hide animation is started.
				cover.setVisibility(View.GONE);
				Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getDropDownContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tvPage.setCompoundDrawables(null, null, drawable, null);
			}

			@Override
			public void onPageSelected(int position) {
				SystemPostActivity.setPageNumber(SystemPostActivity.this, position);
				// Picking a page clears the target reply id to "0", so the new page is not
				// scrolled to an old reply.
				SystemPostActivity.setPostId(SystemPostActivity.this, "0");
				SystemPostActivity.hideAwardTip(SystemPostActivity.this);
			}
		});

		rlCollect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A total count of 1 is treated as already collected, so the tap removes it (0).
				// Any other value adds it (1).
				if (SystemPostActivity.getTotalCount(SystemPostActivity.this) == 1) {
					SystemPostActivity.loadPageUrl(SystemPostActivity.this, "正在取消收藏...");
					SystemPostActivity.collectPost(SystemPostActivity.this,
							Integer.parseInt(SystemPostActivity.getAuthorName(SystemPostActivity.this)), 0);
				} else {
					SystemPostActivity.loadPageUrl(SystemPostActivity.this, "正在收藏...");
					SystemPostActivity.collectPost(SystemPostActivity.this,
							Integer.parseInt(SystemPostActivity.getAuthorName(SystemPostActivity.this)), 1);
				}
			}
		});
		// The activity registers on the app bus here, once the views it updates are bound.
		MyApplication.getBus().register(this);

		icon_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showShareDialog();
				imvShareNew.setVisibility(View.GONE);
				// This flag records that the share red dot has been seen, so the dot stays hidden
				// afterwards.
				MiniProgramPreferences.getInstance().putBoolean("forum_has_show_share_red_point", true);
			}
		});
		bindShareAndCommentClicks();

		initListener();
		// 双击标题栏回到顶部
		toolbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored entirely while isNavigating reports true.
				if (!SystemPostActivity.isNavigating(SystemPostActivity.this)) {
					if (SystemPostActivity.getFirstClickTime(SystemPostActivity.this) > 0L) {
						SystemPostActivity.setSecondClickTime(SystemPostActivity.this, System.currentTimeMillis());
						// Two toolbar taps less than 200 ms apart scroll to the top. For example,
						// taps at 1000 and 1150 scroll, while taps at 1000 and 1300 only record a
						// new first tap.
						if (SystemPostActivity.getSecondClickTime(SystemPostActivity.this)
								- SystemPostActivity.getFirstClickTime(SystemPostActivity.this) < 200L) {
							SystemPostActivity.getDialogHelper(SystemPostActivity.this).scrollToPosition(0, 0);
							// The first-tap time is reset so that a third quick tap starts a new
							// pair instead of scrolling again.
							SystemPostActivity.setFirstClickTime(SystemPostActivity.this, 0L);
							SystemPostActivity.setDoubleClicked(SystemPostActivity.this, true);
							return;
						}
					}
					SystemPostActivity.setFirstClickTime(SystemPostActivity.this, System.currentTimeMillis());
					SystemPostActivity.setDoubleClicked(SystemPostActivity.this, false);
				}
			}
		});
		// 调试用
		addDebugFunction(new f6.DebugFunction("海报固定地址") {
			@Override
			public String call() throws Exception {
				SystemPostActivity.setPraiseShown(SystemPostActivity.this, !SystemPostActivity.isVideoPlaying(SystemPostActivity.this));
				return SystemPostActivity.isVideoPlaying(SystemPostActivity.this) ? "固定地址" : "正常地址";
			}
		});
		adjustButtonWidths();
	}

	public final void initListener() {
		llWriteComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SystemPostActivity.onWriteCommentClick(SystemPostActivity.this);
			}
		});

		callbackHelper = new CallbackHelper();
		callbackHelper.bindClick(rl_forum_detail_like, new CallbackHelper.ClickListener() {
			@Override
			public void onClick() {
				SystemPostActivity.setCollected2(SystemPostActivity.this, false);
				if (UserManager.getInstance().isLogin()) {
					// Likes are refused while the load state is 0, because the web page cannot
					// take the action yet.
					if (SystemPostActivity.getLoadState(SystemPostActivity.this) == 0){
						Toast.makeText(SystemPostActivity.getToastContext(SystemPostActivity.this),"加载中，请稍后操作...",Toast.LENGTH_SHORT).show();
						return;
					}
					// Like status 0 sends action 2. Any other status sends action 3.
					if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
						SystemPostActivity.getWebViewHolder(SystemPostActivity.this).sendAction(2);
					} else {
						SystemPostActivity.getWebViewHolder(SystemPostActivity.this).sendAction(3);
					}
					AnimatorSet likeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(SystemPostActivity.getAnimatorContext(SystemPostActivity.this), R.animator.btn_like_click);
					likeAnimator.setTarget(imageView);
					likeAnimator.start();
					// The listener is added just after start. It still receives the end event,
					// because the animation runs later on the main thread.
					likeAnimator.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							try {
								// The icon is chosen from the like status read when the animation
								// ends, not when it was tapped.
								if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0){
									imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeIconContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getThemeColorContext(SystemPostActivity.this))));
								}else {
									imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
								}
								SystemPostActivity.setLikeAnimator(SystemPostActivity.this, null);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onAnimationStart(Animator animation) {
							super.onAnimationStart(animation);
						}
					});
				} else {
					// Repeated fast taps while logged out must not open several login screens.
					if (SystemPostActivity.this.isFastDoubleClick()) {
						return;
					}
					Intent intent1 = new Intent(SystemPostActivity.getLoginContext(SystemPostActivity.this), LoginActivity.class);
					startActivity(intent1);
				}
			}

		});

		// 选择页码
		bottomDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String s = SystemPostActivity.getPhotoDialog(SystemPostActivity.this).getInputView().getText().toString();
				// Blank or whitespace-only input is rejected before parsing.
				if (StringUtil.isEmpty(s.trim())) {
					Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
					return;
				}
				int page;
				try {
					page = Integer.valueOf(s);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					page = 0;
				}

				// Only pages from 1 up to the bound from getReplyTabIndex are accepted.
				// Non-numeric input becomes 0, so it falls through to the error toast.
				if (page >= 1 && page <= SystemPostActivity.getReplyTabIndex(SystemPostActivity.this)) {
					SystemPostActivity.setPageNumber(SystemPostActivity.this, page);
					SystemPostActivity.refreshPage(SystemPostActivity.this);
					SystemPostActivity.getPhotoDialog(SystemPostActivity.this).dismiss();
					SystemPostActivity.hideAwardTip(SystemPostActivity.this);
					return;
				}
				Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
			}
		});

		bottomDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				SystemPostActivity.refreshPage(SystemPostActivity.this);
				SystemPostActivity.getPhotoDialog(SystemPostActivity.this).dismiss();
			}
		});
	}

	/**
	 *
	 * <p>隐藏键盘</p>
	 */
	public final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// If no view has focus, the keyboard is closed through the page-select dialog's input
		// field instead.
		if (imm.isActive()) {
			if (getCurrentFocus() != null) {
				if (getCurrentFocus().getWindowToken() != null) {
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			} else {
				imm.hideSoftInputFromWindow(
						bottomDialog.getInputView().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

}
