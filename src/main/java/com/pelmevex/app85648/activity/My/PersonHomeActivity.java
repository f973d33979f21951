package com.pelmevex.app85648.activity.My;

/** A user's home page: the first commit's page, under the name its callers open. */
public class PersonHomeActivity extends AnonymousPersonHomeActivity {
}
