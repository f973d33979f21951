/*
 * Shows the detail screen of a received red packet, built entirely in init from the EnvelopeDetail
 * that navToActivity passes as the serialized "data" extra. init picks one of three MoveGroupView
 * setups: a story banner, no custom cover, or a custom cover. It fills the brand, story and award
 * texts, then shows exactly one award display: expired, empty notice, coupon, or money. A
 * MoveGroupView state listener cross-fades the cover background against the story banner while the
 * body is dragged between its open and closed states. The static dataListener that navToActivity
 * set is called once with an empty string in onDestroy and then cleared.
 */
package com.pelmevex.app85648.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.RedPacketListActivity;
import com.pelmevex.app85648.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app85648.activity.coupon.CouponDetailActivity;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.UserStateUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import app.upload.DataCallback;

import com.pelmevex.app85648.util.UserManager;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Implements CustomAdapt so the screen supplies its own autosize rules, and handles the clicks of
 * five views in one onClick switch.
 */
public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    public RelativeLayout topLayout;
    public LinearLayout goToAccountLayout;
    public ImageView shareImage;
    public RelativeLayout bodyLayout;
    public ImageView backImage;
    public AlignedImageView bgImage;
    public MoveGroupView moveGroupView;
    public RelativeLayout topBodyLayout;
    public LinearLayout bottomBodyLayout;
    public RelativeLayout historyLayout;
    public RelativeLayout brandNameLayout;
    public ImageView loggerImage;
    public TextView brandDescText;
    public TextView storyTitleText;
    public TextView storyDescText;
    public TextView awardDescText;
    public TextView brandNameText;
    public TextView packetNameText;
    public TextView awardNameMiddleText;
    public TextView otherAwardText;
    public LinearLayout redCouponLayout;
    public TextView redCouponPriceText;
    public TextView redCouponNameText;
    public TextView redCouponDescText;
    public TextView replyAwardText;
    public TextView expireText;
    public TextView moneyText;

    public BannerViewPager bannerViewPager;
    public NormalIndicator indicator;
    /**
     * Read from the intent in init and used by nearly every later step without a null check, so
     * the activity expects the "data" extra to be present.
     */
    public EnvelopeDetail detail;
    public ImageView brandNameImage;
    public ImageView blueImage;
    /**
     * Static, so only one listener is held at a time; a second navToActivity call before the first
     * screen is destroyed replaces the earlier listener.
     */
    public static DataCallback<String> dataListener;
    /**
     * Pixel width read once in init; every height and margin ratio below is a fraction of it, e.g.
     * on a 1080 px screen the story-mode top body becomes 810 px (0.75).
     */
    public int screenWidth = 0;

    /**
     * Gives the clickable span inside init a way to reach this activity's mContext.
     */
    public static Context getActivityContext(RewardRedPackDetailActivity activityContext) {
        return activityContext.mContext;
    }

    /**
     * Stores the listener statically before starting the activity; the "data" key must match the
     * one init reads back with getSerializableExtra.
     */
    public static void navToActivity(Context mContext, EnvelopeDetail detailData, DataCallback<String> listener) {
        Intent intent = new Intent(mContext, RewardRedPackDetailActivity.class);
        intent.putExtra("data", detailData);
        dataListener = listener;
        mContext.startActivity(intent);
    }

    /**
     * Left empty, so the theme applied by BaseActivity is not changed.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        // Copied into a local and null-checked because the base class may not provide a loading
        // view; getData dismisses it at the end of init.
        LoadingView mLoadingView = this.mLoadingView;
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        screenWidth = DensityUtil.getScreenWidth(UserStateUtil.getContext());
        topLayout = findViewById(R.id.rl_top);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        shareImage = findViewById(R.id.iv_share);
        brandNameImage = findViewById(R.id.iv_brand_name);
        storyTitleText = findViewById(R.id.tv_story_title);
        bodyLayout = findViewById(R.id.ll_body);
        bottomBodyLayout = findViewById(R.id.ll_bottom_body);
        backImage = findViewById(R.id.iv_back);
        bgImage = findViewById(R.id.iv_pic_bg);
        loggerImage = findViewById(R.id.iv_logger);
        blueImage = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        topBodyLayout = findViewById(R.id.rl_top_body);
        historyLayout = findViewById(R.id.rl_history);
        brandNameLayout = findViewById(R.id.rl_brand_name);
        brandDescText = findViewById(R.id.tv_brand_desc);
        storyDescText = findViewById(R.id.tv_story_desc);
        awardDescText = findViewById(R.id.tv_award_desc);
        brandNameText = findViewById(R.id.tv_brand_name);
        packetNameText = findViewById(R.id.tv_packet_name);
        awardNameMiddleText = findViewById(R.id.tv_award_name_middle);
        otherAwardText = findViewById(R.id.tv_other_jiangli);
        replyAwardText = findViewById(R.id.tv_reply_jiangli);
        expireText = findViewById(R.id.tv_expire);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        moneyText = findViewById(R.id.tv_money);
        bannerViewPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        detail = (EnvelopeDetail) getIntent().getSerializableExtra("data");

        redCouponLayout = findViewById(R.id.ll_red_coupon);
        redCouponPriceText = findViewById(R.id.tv_price_red_coupon);
        redCouponNameText = findViewById(R.id.tv_name_red_coupon);
        redCouponDescText = findViewById(R.id.tv_des_red_coupon);

        // Fake bold is applied to the paint, so it is kept whatever text is set later.
        awardNameMiddleText.getPaint().setFakeBoldText(true);
        bgImage.setAlpha(1.0f);

        // Story mode applies only when there is at least one story item. The body is bound with
        // mode 2 and no offset, and the top area becomes 3/4 of the screen width. The screen
        // starts in the opened state: the brand row is hidden, the body is half transparent, the
        // banner loops, and the cover is fully transparent. These values match what the listener's
        // open() sets later.
        if ((detail.getStory_items() != null) && (detail.getStory_items().size() > 0)) {
            moveGroupView.bindView(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            lp.height = (int) (screenWidth * 0.75);
            topBodyLayout.setLayoutParams(lp);
            brandNameImage.setVisibility(View.VISIBLE);
            initBannerLayout();

            brandNameLayout.setVisibility(View.GONE);
            bottomBodyLayout.setAlpha(0.5f);
            bannerViewPager.startLoop();
            bgImage.setAlpha(0.0f);
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the dimmed bottom body collapses the view only while it is open; in
                    // the closed state the tap does nothing.
                    if (moveGroupView.isOpened()) {
                        moveGroupView.close();
                    }
                }
            });
        } else {
            brandNameImage.setVisibility(View.GONE);
            // A custom_cover of 0 hides the brand row and binds mode 0 with a negative offset of
            // 30% of the width, e.g. -324 px on a 1080 px screen. The top area is 0.45 of the
            // width (486 px).
            if (detail.getCustom_cover() == 0) {
                brandNameLayout.setVisibility(View.GONE);
                moveGroupView.bindView(bodyLayout, 0, -(int) (DensityUtil.getScreenWidth(UserStateUtil.getContext()) * 0.3));
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                lp.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(lp);
            } else {
                // Any non-zero custom_cover binds mode 1 with no offset and keeps the brand row
                // visible as laid out.
                moveGroupView.bindView(bodyLayout, 1, 0);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                lp.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(lp);
            }
        }

        // The text set here can be replaced later, because the coupon branch below forces this
        // view visible and overwrites it with the coupon's expiry text.
        if (StringUtil.isEmpty(detail.getAward_desc())) {
            awardDescText.setVisibility(View.GONE);
        } else {
            awardDescText.setVisibility(View.VISIBLE);
            awardDescText.setText(detail.getAward_desc());
        }

        // The logo is hidden only when there is neither a coupon store icon nor a brand logo. The
        // store icon takes priority over the brand logo, and either one is drawn with 3 dp rounded
        // corners.
        if ((detail.getAward_coupon() == null || TextUtils.isEmpty(detail.getAward_coupon().getStore_icon())) && StringUtil.isEmpty(detail.getBrand_logo())) {
            loggerImage.setVisibility(View.GONE);
        } else {
            loggerImage.setVisibility(View.VISIBLE);
            if (detail.getAward_coupon() == null || TextUtils.isEmpty(detail.getAward_coupon().getStore_icon())) {
                Glide.with(mContext).load("" + detail.getBrand_logo())
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3.0f), 0)))
                        .into(loggerImage);
            } else {
                Glide.with(mContext).load("" + detail.getAward_coupon().getStore_icon())
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3.0f), 0)))
                        .into(loggerImage);
            }
        }

        if (StringUtil.isEmpty(detail.getStory_desc())) {
            // INVISIBLE keeps the description's space in the layout, while the other empty fields
            // use GONE and collapse.
            storyDescText.setVisibility(View.INVISIBLE);
        } else {
            storyDescText.setVisibility(View.VISIBLE);
            storyDescText.setText(detail.getStory_desc());
        }

        if (StringUtil.isEmpty(detail.getBrand_name())) {
            // Falls back to the app name, so the brand line is never blank.
            brandNameText.setText(getResources().getString(R.string.app_name));
        } else {
            brandNameText.setText(detail.getBrand_name());
        }

        if (StringUtil.isEmpty(detail.getStory_title())) {
            storyTitleText.setVisibility(View.GONE);
        } else {
            storyTitleText.setVisibility(View.VISIBLE);
            storyTitleText.setText(detail.getStory_title());
        }

        if (detail.getAward_coupon() != null) {
            // With a coupon, the coupon's remark and name fill these two views. Otherwise
            // getPacketName goes to brandDescText and getBrand_desc goes to packetNameText.
            brandDescText.setText(detail.getAward_coupon().getRemark());
            packetNameText.setText(detail.getAward_coupon().getName());
        } else {
            brandDescText.setText(detail.getPacketName());
            packetNameText.setText(detail.getBrand_desc());
        }
        packetNameText.getPaint().setFakeBoldText(true);

        // 7：红包已过期
        if (detail.getStatus() == 7) {
            moneyText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            // LinkMovementMethod is needed for the ClickableSpan below to receive taps; without it
            // the link text renders but does nothing.
            expireText.setMovementMethod(LinkMovementMethod.getInstance());
            // Built from three appends, and only the middle piece is clickable.
            expireText.setText(new SpanUtils()
                    .append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Opens the red packet record list with type 0, the same target the
                            // account button uses when there is no coupon.
                            Intent intent = new Intent(getActivityContext(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            UserStateUtil.getContext().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Draws the link in a fixed colour and removes the default underline
                            // that the super call applies.
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    })
                    .append("”中查看。").create());
        } else if (!StringUtil.isEmpty(detail.getAward_empty_notice())) {
            moneyText.setVisibility(View.GONE);
            awardNameMiddleText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            expireText.setText(detail.getAward_empty_notice());
        } else {
            // A normal award always shows the account button, which leads to the coupon or to the
            // red packet list depending on award_coupon.
            expireText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.VISIBLE);

            if (detail.getAward_coupon() != null) {
                redCouponLayout.setVisibility(View.VISIBLE);
                moneyText.setVisibility(View.GONE);
                otherAwardText.setVisibility(View.GONE);

                // Coupon type codes 1 to 4 map to fixed labels, and any other code leaves the
                // label empty.
                redCouponPriceText.setText(detail.getAward_coupon().getCash());
                String couponType = "";
                switch (detail.getAward_coupon().getType()) {
                    case 1:
                        couponType = "实物核销券";
                        break;
                    case 2:
                        couponType = "现金核销券";
                        break;
                    case 3:
                        couponType = "福利券";
                        break;
                    case 4:
                        couponType = "商城券";
                        break;
                }
                redCouponNameText.setText(couponType);
                redCouponDescText.setText(detail.getAward_coupon().getRemark());
                // Forced visible here even when award_desc was empty at the earlier check, because
                // the coupon expiry text replaces it.
                awardDescText.setVisibility(View.VISIBLE);
                awardDescText.setText(detail.getAward_coupon().getExpire_text());
            } else {
                redCouponLayout.setVisibility(View.GONE);
                if (StringUtil.isEmpty(detail.getAward_name())) {
                    moneyText.setVisibility(View.GONE);
                } else {
                    moneyText.setVisibility(View.VISIBLE);
                    // The amount is set in bold and the unit is appended after it at size 13, so
                    // the unit reads smaller than the amount.
                    moneyText.setText(new SpanUtils().append(detail.getAward_name()).setBold()
                            .append(detail.getAward_name_unit()).setFontSize(13, true).create());
                }

                if (StringUtil.isEmpty(detail.getAward_sub_name())) {
                    otherAwardText.setVisibility(View.GONE);
                } else {
                    otherAwardText.setVisibility(View.VISIBLE);
                    otherAwardText.setText(detail.getAward_sub_name());
                }

                if (StringUtil.isEmpty(detail.getAward_name_middle())) {
                    awardNameMiddleText.setVisibility(View.GONE);
                } else {
                    awardNameMiddleText.setVisibility(View.VISIBLE);
                    awardNameMiddleText.setText(detail.getAward_name_middle());
                }
            }
        }

        if (!StringUtil.isEmpty(detail.getFoot())) {
            replyAwardText.setVisibility(View.VISIBLE);
            replyAwardText.setText(detail.getFoot());
        } else {
            replyAwardText.setVisibility(View.GONE);
        }

        // The history row appears only when a link exists; tapping it opens that link through
        // ChannelUtils in onClick.
        if (!StringUtil.isEmpty(detail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }

        // Ties the drag state to the visuals. onMove sets the cover alpha to the progress and the
        // banner and indicator alpha to its complement, e.g. progress 0.3 gives a cover at 0.3 and
        // a banner at 0.7. close() shows the brand row and stops the banner loop; open() reverses
        // both.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onMoveStart() {
                bottomBodyLayout.setAlpha(1.0f);
            }

            @Override
            public void onMove(float progress) {
                bgImage.setAlpha(progress);
                bannerViewPager.setAlpha(1.0f - progress);
                indicator.setAlpha(1.0f - progress);
                brandNameLayout.setAlpha(progress);
            }

            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1.0f);
                bannerViewPager.stopLoop();
            }

            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                bottomBodyLayout.setAlpha(0.5f);
                bannerViewPager.startLoop();

            }
        });

        // The cover is loaded as a raw Bitmap so the view can switch to MATRIX scaling with bottom
        // alignment once the image arrives.
        Glide.with(mContext).asBitmap().load(detail.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bgImage.setImageBitmap(resource);
                bgImage.setScaleType(ImageView.ScaleType.MATRIX);
                bgImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });

        shareImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);

        // getData only dismisses the loading view shown at the start of init; no request is made.
        getData();
    }

    /**
     * Called only from the story-mode branch of init, after detail is set. Story type 2 makes the
     * banner fill its parent, and type 1 gives it a fixed band with a blurred copy of the first
     * image behind it. Any other type keeps the XML layout. On a 1080 px screen the indicator
     * margin becomes 191 px and the type-1 banner 373 px tall.
     */
    public final void initBannerLayout() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bannerViewPager.getLayoutParams();
        RelativeLayout.LayoutParams indicatorParams;

        if (detail.getStory_type() == 2) {
            lp.topMargin = 0;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bannerViewPager.setLayoutParams(lp);
            indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorParams);

            RelativeLayout.LayoutParams descLp = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            // Leaves more room under the description when the history row will be shown: 0.1 of
            // the width (108 px) with a link versus 0.056 (60 px) without.
            if (StringUtil.isEmpty(detail.getLink())) {
                descLp.bottomMargin = (int) (screenWidth * 0.056f);
            } else {
                descLp.bottomMargin = (int) (screenWidth * 0.1f);
            }
            storyDescText.setLayoutParams(descLp);
        }

        if (detail.getStory_type() == 1) {
            indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorParams);

            lp.topMargin = (int) (screenWidth * 0.19f);
            lp.height = (int) (screenWidth * 0.346f);
            bannerViewPager.setLayoutParams(lp);

            // Story item 0 is blurred (radius 25, sampling 8) into the backdrop image; init's
            // check for a non-empty list keeps this index valid.
            Glide.with(mContext).load(detail.getStory_items().get(0).url)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new BlurTransformation(25, 8)))
                    .into(blueImage);
            RelativeLayout.LayoutParams descLp = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            descLp.bottomMargin = (int) (screenWidth * 0.1f);
            storyDescText.setLayoutParams(descLp);
        }

        // Setting the offscreen limit to the item count keeps every page alive, so images are not
        // reloaded while the banner loops.
        bannerViewPager.setOffscreenPageLimit(detail.getStory_items().size());

        // The cast requires mContext to be a BaseActivity, because the banner is bound to its
        // lifecycle. Each page is inflated from the item layout and filled by bindStoryImage.
        bannerViewPager.create(((BaseActivity) mContext).getLifecycle(), detail.getStory_items(), R.layout.red_packet_history_item, (holder, data, position) -> bindStoryImage(holder, data, position))
                .setIndicator(indicator);

        // A single item shows no indicator, since there is nothing to page between.
        if (detail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the URL by position in detail's list instead of using the passed item, so position
     * must index story_items.
     */
    private void bindStoryImage(View holder, EnvelopeDetail.MyImage data, int position) {
        ImageView imageView = holder.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(detail.getStory_items().get(position).url).into(imageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // The share icon leads to the wallet for a logged-in user and to the login screen
                // otherwise.
                if (!UserManager.getInstance().isLogin()) {
                    //未登录账号
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    //我的钱包
                    Intent intent = new Intent(mContext, MyWalletDetailActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.tv_go_to_account:
                // With a coupon award this opens that user coupon's detail; otherwise it opens the
                // red packet list with type 0.
                if (detail.getAward_coupon() != null) {
                    Intent intent = new Intent(mContext, CouponDetailActivity.class);
                    intent.putExtra("coupon_id", detail.getAward_coupon().getUser_coupon_id());
                    UserStateUtil.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, RedPacketListActivity.class);
                    intent.putExtra("type", 0);
                    UserStateUtil.getContext().startActivity(intent);
                }
                break;
            case R.id.rl_brand_name:
                // Tapping the brand row opens the move group, and the listener's open() then hides
                // the row again.
                moveGroupView.open();
                break;
            case R.id.rl_history:
                ChannelUtils.openLink(mContext, detail.getLink(), true);
                break;
        }

    }

    /**
     * Returning false makes autosize scale this screen by height rather than width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        // A value of 0 lets autosize fall back to the design size configured globally.
        return 0;
    }

    public final void getData() {
        mLoadingView.dismissLoadingView();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notifies the caller once with an empty string. Clearing the static field afterwards
        // drops the reference, so a later screen cannot fire a stale listener.
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
