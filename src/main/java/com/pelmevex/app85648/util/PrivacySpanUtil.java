package com.pelmevex.app85648.util;

/** The agreement texts of the sign-in pages under the name the WeChat sign-in page uses (AgreementHelper2 holds them). */
public class PrivacySpanUtil extends AgreementHelper2 {
}
