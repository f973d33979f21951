// Stand-in for the one-tap sign-in SDK's authorisation screen (no registry serves it): a screen with nothing to sign in to.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
