package com.pelmevex.app85648.util;

import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

/** Texts of the agreements a user accepts on the sign-in and sign-up pages. */
public class AgreementHelper2 {

    public static class PrivacySpanHelper {

        /** After the "I have read and agree" text: the titles of the privacy policy and the service terms, in the main colour. */
        public static void bindAgreementText(TextView desc, TextView privacy, TextView service) {
            // desc only supplies the context for the colour; its own text is left as it is.
            int color = ConfigHelper.getColorMainInt(desc.getContext());
            privacy.setText(R.string.base_function_dialog_content_privacy);
            privacy.setTextColor(color);
            service.setText(R.string.base_function_dialog_content_service);
            service.setTextColor(color);
        }

        public static void applySpan(TextView desc, TextView privacy, TextView service) {
            // All four names below do exactly what bindAgreementText does.
            bindAgreementText(desc, privacy, service);
        }

        public static void bindSpans(TextView desc, TextView privacy, TextView service) {
            bindAgreementText(desc, privacy, service);
        }

        public static void setPrivacySpans(TextView desc, TextView privacy, TextView service) {
            bindAgreementText(desc, privacy, service);
        }

        public static void setupPrivacyText(TextView desc, TextView service, TextView privacy) {
            // This one takes service before privacy; they are passed on in bindAgreementText's
            // order.
            bindAgreementText(desc, privacy, service);
        }
    }
}
