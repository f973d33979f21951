// Stand-in for the one-tap sign-in SDK's agreement web screen (no registry serves it).
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
