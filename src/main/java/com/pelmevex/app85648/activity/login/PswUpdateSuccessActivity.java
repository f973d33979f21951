/*
 * Shows a confirmation screen after a password update, where both the close area and the confirm
 * button end the activity. One click listener, the activity itself, handles both views by id.
 */
package com.pelmevex.app85648.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

public class PswUpdateSuccessActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_confirm)
    VariableStateButton btnConfirm;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_psw_update_success);
        // Binding must follow setContentView so the annotated views can be found, and must precede
        // the setOnClickListener calls, which would otherwise hit null fields.
        ButterKnife.bind(this);
        setSlideBack();
        rlFinish.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Both ids lead to finish(), so either control returns to the previous screen.
        int id = view.getId();
        if (id == R.id.rl_finish) {
            finish();

        } else if (id == R.id.btn_confirm) {
            finish();
        }
    }
}
