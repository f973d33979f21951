/*
 * Builds a non-cancellable two-button dialog whose body text links to the privacy policy and the
 * service agreement. The constructor runs initDialog, which restyles the content view and buttons
 * taken from TwoButtonDialog and then builds the span text into contentText once.
 * showPermissionDialog later passes that text, with the title and two button labels, to showInfo.
 * It therefore relies on the constructor having already run setupPrivacyText.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.AgreementHelper;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.SpanUtils;

import config.AppConfig;


public class PrivacyDialog extends TwoButtonDialog {
    public Context context;
    public SpannableStringBuilder contentText;

    public PrivacyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initDialog();
    }

    public final void initDialog() {
        // With the back key and outside touches both disabled, the dialog cannot be cancelled by
        // the user.
        this.setAutoDismiss(false);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        TextView contentTv = getContentTextView();
        contentTv.setGravity(Gravity.START);
        // A transparent highlight stops the link spans from showing a coloured background when
        // tapped.
        contentTv.setHighlightColor(Color.TRANSPARENT);
        View layout = getRootLayout();
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // The box is 82.6% of the screen width; on a 1080 px wide screen that is (int) 892.08 =
        // 892 px.
        p.width = (int) (DensityUtil.getScreenWidth(context) * 0.826);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(p);
        // Adds 21 px of extra line spacing with multiplier 1; the padding below is also in raw
        // pixels, not dp.
        contentTv.setLineSpacing(21, 1);
        contentTv.setPadding(23, 19, 27, 21);
        // Caps the text height at screen height minus 200 dp; with a 2000 px screen and 200 dp =
        // 600 px, the text can be at most 1400 px tall.
        contentTv.setMaxHeight(AppConfig.screenHeight - DensityUtil.dp2px(context, 200));
        getNegativeButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        setButtonColor();
        setupPrivacyText(contentTv);
    }

    public final void setupPrivacyText(TextView contentTv) {
        // Segments appear in this order: intro, privacy link, joining text, service link, then one
        // sentence built from two strings around the app name. Each link segment gets its own
        // ClickableSpan, which opens the matching agreement through AgreementHelper and draws in a
        // fixed blue without underline.
        contentText = SpanUtils.with(contentTv)
                .append(context.getString(R.string.base_function_dialog_content_if_not_allow))
                .append(context.getString(R.string.base_function_dialog_content_privacy))
                .setClickSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                AgreementHelper.openPrivacyPolicy(context);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // super applies the default link colour and underline first; the
                                // two lines after it override both.
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#4C9EE8"));
                                ds.setUnderlineText(false);
                            }
                        }
                )
                .append(context.getString(R.string.base_function_dialog_content_and))
                .append(context.getString(R.string.base_function_dialog_content_service))
                .setClickSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                AgreementHelper.openServiceAgreement(context);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#4C9EE8"));
                                ds.setUnderlineText(false);
                            }
                        }
                )
                .append("")
                .append(context.getString(R.string.base_function_dialog_content_we_not_provide) + context.getString(R.string.app_name) + context.getString(R.string.base_function_dialog_content_choose_mode))
                .append("")
                .create();
    }

    public void showPermissionDialog() {
        // Uses the contentText built once in the constructor, so repeated calls show the same
        // spans.
        showInfo(context.getString(R.string.base_function_dialog_title), contentText, context.getString(R.string.base_function_dialog_allow), context.getString(R.string.base_function_dialog_use_base));
    }

    public final void setButtonColor() {
        getPositiveButton().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
    }

}
