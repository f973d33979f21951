/*
 * Shows the signed-in user's profile from UserManager, or sends a guest to the login screen. The
 * return after finish matters: without it, init would go on to inflate the layout and read user
 * data when nobody is signed in.
 */
package com.pelmevex.app85648.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.databinding.ActivityPersonDetailBinding;
import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.base.util.ImageLoader;
import com.wangjing.dbhelper.model.UserDataEntity;

/** The signed-in user's personal details: avatar, name, gender, birthday and phone; a guest is sent to login. */
public class PersonDetailActivity extends com.qianfanyun.base.base.BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        ActivityPersonDetailBinding binding = ActivityPersonDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlFinish.setOnClickListener(v -> finish());
        UserDataEntity user = UserManager.getInstance().getUserData();
        ImageLoader.INSTANCE.loadImage(binding.imgHead, user.getAvatar());
        binding.tvUsername.setText(user.getUsername());
        // Gender 1 shows male, 2 shows female, and any other value shows the kept-private label.
        binding.tvGender.setText(user.getGender() == 1 ? "男" : user.getGender() == 2 ? "女" : "保密");
        binding.tvBirthday.setText(TextUtils.isEmpty(user.getBirthday()) ? "保密" : user.getBirthday());
        // The phone number comes from UserManager rather than from the user record. A null or
        // empty number shows the not-bound label.
        String phone = UserManager.getInstance().getPhone();
        binding.tvPhoneNum.setText(TextUtils.isEmpty(phone) ? "未绑定" : phone);
    }
}
