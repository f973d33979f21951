/*
 * Wires the submit button to MeetFriendsApi.faceAuth with the trimmed name and ID number. On
 * success the cached signed-in user gets face_auth 1 and is written back as the only row of the
 * local user table. IdentificationFinishActivity then opens and this screen closes. A refusal
 * toasts the server's text, and a network failure toasts a generic message.
 */
package com.pelmevex.app85648.activity.My.identification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import api.MeetFriendsApi;
import callback.HttpCallback;
import database.UserInfoStore;
import network.ApiClient;
import retrofit2.Call;

/**
 * The real-name form: the name and ID card number go to the server's verification; passed, the signed-in user counts as
 * verified and the finish page shows; refused, the server's word shows and the form stays.
 */
public class IdentificationInfoActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_identification_info);
        EditText name = findViewById(R.id.et_name);
        EditText idCard = findViewById(R.id.et_id_card);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The button stays disabled until onAfter, so repeated taps cannot send several
            // requests at once.
            v.setEnabled(false);
            ApiClient.getInstance().api(MeetFriendsApi.class).faceAuth(name.getText().toString().trim(), idCard.getText().toString().trim())
                    .enqueue(new HttpCallback<BaseEntity<FaceAuthResultEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<FaceAuthResultEntity> response) {
                            UserDataEntity user = UserManager.getInstance().getUserData();
                            // Without cached user data nothing is stored, but the finish page
                            // still opens.
                            if (user != null) {
                                user.face_auth = 1;
                                // Clearing the table before the insert leaves exactly this user's
                                // row.
                                UserInfoStore.getUserDao().deleteAll();
                                UserInfoStore.getUserDao().insert(user);
                            }
                            startActivity(new Intent(IdentificationInfoActivity.this, IdentificationFinishActivity.class));
                            finish();
                        }

                        @Override
                        public void onOtherRet(BaseEntity<FaceAuthResultEntity> response, int ret) {
                            showToast(response.getText());
                        }

                        @Override
                        public void onFail(Call<BaseEntity<FaceAuthResultEntity>> call, Throwable t, int httpCode) {
                            // A transport failure shows the generic request-failed string rather
                            // than any server text.
                            showToast(getString(R.string.http_request_failed));
                        }

                        @Override
                        public void onAfter() {
                            // Re-enabled so that a refused or failed attempt can be sent again.
                            v.setEnabled(true);
                        }
                    });
        });
    }
}
