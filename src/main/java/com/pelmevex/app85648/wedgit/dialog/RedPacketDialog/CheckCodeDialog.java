/*
 * Asks the user for a claim code for one red packet and checks it with the server. A caller opens
 * it through showForRedPacket, which stores the packet id that the confirm click sends along with
 * the typed code. On a successful reply the dialog closes, shows a toast and posts a
 * RedPacketStateEvent on the application bus with that id and state 5. A spinner progress dialog
 * stays up while the request runs.
 */
package com.pelmevex.app85648.wedgit.dialog.RedPacketDialog;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;
import com.wangjing.utilslibrary.StringUtil;

import dialog.ProgressDialogFactory;

import callback.HttpCallback;

import api.MeetFriendsApi;

import network.ApiClient;

import retrofit2.Call;

/**
 * 描述：验证领奖密码
 */

public class CheckCodeDialog extends BaseRedPacketDialog implements View.OnClickListener {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    /**
     * Set only by showForRedPacket, and stays 0 if the dialog is opened with plain show().
     */
    private int redPacketId;
    /**
     * Created in initView, so initView must have run before a confirm click shows it.
     */
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.layout_check_code_dialog;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvConfirm.setOnClickListener(this);
        imvClose.setOnClickListener(this);
    }

    @Override
    public void initView() {
        progressDialog = ProgressDialogFactory.create(getContext());
        progressDialog.setMessage("正在验证...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                String code = etCode.getText().toString();
                // Empty input sends no request and only shows a toast asking for the code first.
                if (!StringUtil.isEmpty(code)) {
                    progressDialog.show();
                    ApiClient.getInstance().create(MeetFriendsApi.class).verifyRedPacketCode(redPacketId, code).enqueue(new HttpCallback<BaseEntity<String>>() {
                        @Override
                        public void onSuc(BaseEntity<String> data) {
                            // Only ret 0 counts as success; other replies and failures leave the
                            // dialog open with the typed code still in place.
                            if (data.getRet() == 0) {
                                CheckCodeDialog.this.dismiss();
                                Toast.makeText(CheckCodeDialog.this.getContext(), "验证成功", Toast.LENGTH_SHORT).show();
                                RedPacketStateEvent meetFriendsObjectEvent =
                                        new RedPacketStateEvent();
                                meetFriendsObjectEvent.setId(redPacketId);
                                meetFriendsObjectEvent.setState(5);
                                MyApplication.getBus().post(meetFriendsObjectEvent);
                                CheckCodeDialog.this.dismiss();
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                        }

                        @Override
                        public void onOtherRet(BaseEntity<String> data, int ret) {
                        }

                        @Override
                        public void onAfter() {
                            // The spinner shown before enqueue is hidden only here.
                            progressDialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(getContext(), "请先输入领奖暗号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Stores the id before show so it is already in place when the confirm click builds the
     * request.
     */
    public void showForRedPacket(int redPacketId, FragmentManager fragmentManager, String tag) {
        this.redPacketId = redPacketId;
        show(fragmentManager, tag);
    }
}
