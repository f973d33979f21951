package com.pelmevex.app85648.activity.My;

/** A user's home page: AnonymousPersonHomeActivity, under the name its callers open. */
public class PersonHomeActivity extends AnonymousPersonHomeActivity {
}
