package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app85648.R;

/** One-button notice dialog: a title (hidden when empty), a message and a confirm button. */
public class LoadingHelper extends Dialog {
    private final TextView mTitle, mContent;
    private final Button mConfirm;

    public LoadingHelper(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_custom_2btn);
        mTitle = findViewById(R.id.tv_title);
        mContent = findViewById(R.id.tv_content);
        mConfirm = findViewById(R.id.btn_confirm);
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        mConfirm.setOnClickListener(v -> dismiss());
    }

    public void showInfo(String title, CharSequence content, String confirm) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mContent.setText(content);
        mConfirm.setText(confirm);
        show();
    }

    public void showMessage(String title, CharSequence content, String confirm) {
        showInfo(title, content, confirm);
    }

    public Button getConfirmButton() {
        return mConfirm;
    }
}
