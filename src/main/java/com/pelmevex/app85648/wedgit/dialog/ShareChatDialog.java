/*
 * Lets the user forward a share item to one or more recent chat contacts, with a preview and an
 * optional note. showShare copies the recipients and the ShareEntity and, for a local image share,
 * reads the image's pixel size. onStart then builds the preview from the share type and source,
 * and closes the dialog for content it cannot show. Send either downloads a remote image first,
 * with the handler finishing the job, or calls sendShare directly. sendShare sends every recipient
 * the share and the note through ChatMessageSender, then posts ShareSuccessEvent on the app bus.
 * The entities, shareEntity and context fields that showShare sets are read by these later steps.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.BaseDialog;
import com.pelmevex.app85648.easemob.utils.ChatMessageSender;
import com.pelmevex.app85648.event.chat.ShareSuccessEvent;
import com.pelmevex.app85648.entity.chat.ChatRecentlyEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.pelmevex.app85648.util.AvatarLoader;
import com.pelmevex.app85648.util.DisplayUtil;
import com.pelmevex.app85648.util.FileUtil;
import com.pelmevex.app85648.wedgit.adapter.ContactAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class ShareChatDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView smvAvatar;
    @BindView(R.id.smv_image)
    SimpleDraweeView smvImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private GridLayoutManager layoutManager;
    private ContactAdapter adapter;
    private List<ChatRecentlyEntity> entities;
    private ShareEntity shareEntity;
    /**
     * Filled only in showShare, for share type 2 with a path that does not start with http;
     * showImage uses a fixed fallback size when either value is not positive, and it rewrites
     * imageHeight when it caps the width.
     */
    private int imageWidth, imageHeight;
    /**
     * getContext is null before the fragment is attached, so showShare falls back to the current
     * activity; the handler, showImage and sendShare use this field as their context.
     */
    private Context context;

    /**
     * Created on the first remote-image send and reused by later sends.
     */
    private ProgressDialog progressDialog;
    /**
     * Receives the outcome of FileUtil.downloadImage. For what 101, the String in obj replaces the
     * share's image URL, and the send continues through sendShare. For what 102, it only closes
     * the progress dialog and shows a toast. Both cases close the progress dialog first, so it
     * never stays up after the download ends.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                    shareEntity.setImageUrl((String) msg.obj);
                    sendShare();
                    break;
                case 102:
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void onStart() {
        // The preview is rebuilt on every start, and the note is cleared each time.
        super.onStart();
        etContent.setText("");
        // showShare allows only a list with at least one recipient, so this branch covers exactly
        // one recipient: its avatar and name replace the grid.
        if (entities.size() == 1) {
            smvAvatar.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            AvatarLoader.loadImage(smvAvatar, Uri.parse(entities.get(0).getUserAvatar()));
            tvName.setText(entities.get(0).getUserName());
        } else {
            smvAvatar.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(entities);
        }
        // A share with from 2 previews only the share's user name, with no image, and skips the
        // share-type checks.
        if (shareEntity.getFrom() == 2) {
            smvImage.setVisibility(View.GONE);
            tvContent.setText("" + shareEntity.getUserName());
        } else {
            // With no title, no content and no image there is nothing to preview, so the dialog
            // closes; the return also skips the send label below.
            if (TextUtils.isEmpty(shareEntity.getTitle()) && TextUtils.isEmpty(shareEntity.getContent()) && TextUtils.isEmpty(shareEntity.getImageUrl())) {
                Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            } else {
                // Types 0 and 1 prefer the title, then the content, then the image; for example,
                // an empty title with content abc previews abc as text. Type 2 requires an image
                // URL, and any other type closes the dialog.
                switch (shareEntity.getShareType()) {
                    case 0:
                    case 1:
                        if (!TextUtils.isEmpty(shareEntity.getTitle())) { // 标题不为空的情况
                            smvImage.setVisibility(View.GONE);
                            tvContent.setText("" + shareEntity.getTitle());
                        } else if (!TextUtils.isEmpty(shareEntity.getContent())) { // 标题为空，内容不为空的情况
                            smvImage.setVisibility(View.GONE);
                            tvContent.setText("" + shareEntity.getContent());
                        } else if (!TextUtils.isEmpty(shareEntity.getImageUrl())) { // 纯图片的分享
                            showImage();
                        }
                        break;
                    case 2: // 图片分享
                        if (TextUtils.isEmpty(shareEntity.getImageUrl())) {
                            Toast.makeText(getContext(), "图片地址不能为空", Toast.LENGTH_SHORT).show();
                            dismiss();
                            return;
                        } else {
                            showImage();
                        }
                        break;
                    default:
                        Toast.makeText(getContext(), "暂不支持该类型", Toast.LENGTH_SHORT).show();
                        dismiss();
                        return;
                }
            }
        }
        if (entities.size() > 1) {
            // With several recipients, the count is appended to the label followed by a closing
            // parenthesis, for example 3).
            tvSend.setText("" + entities.size() + ")");
        } else {
            tvSend.setText("");
        }
    }

    /**
     * Fits the image preview inside 55% of the screen width and 30% of the screen height, then
     * loads it. On a 1080x1920 screen the caps are 594 and 576. A 1200x800 image is capped to
     * width 594, its height becomes 800*594/1200 = 396, which is under 576, so the view is
     * 594x396. If the size is unknown, it uses the width cap and a height of 200dp.
     */
    private void showImage() {
        smvImage.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = smvImage.getLayoutParams();
        int maxWidth = (int) (DisplayUtil.getScreenWidth((Context) MyApplication.getInstance().getCurrentActivity()) * 0.55f);
        int maxHeight = (int) (DisplayUtil.getScreenHeight(MyApplication.getInstance().getCurrentActivity()) * 0.3f);
        if (imageHeight > 0 && imageWidth > 0) {
            if (imageWidth < maxWidth) {
                layoutParams.width = imageWidth;
            } else {
                layoutParams.width = maxWidth;
                // keep the aspect ratio when the width is capped
                imageHeight = imageHeight * maxWidth / imageWidth;
            }
            if (imageHeight < maxHeight) {
                layoutParams.height = imageHeight;
            } else {
                layoutParams.height = maxHeight;
            }
        } else {
            layoutParams.width = maxWidth;
            layoutParams.height = DisplayUtil.dp2px(context, 200.0f);
        }
        smvImage.setLayoutParams(layoutParams);
        if (shareEntity.getImageUrl().startsWith("http")) {
            smvImage.setImageURI(Uri.parse(shareEntity.getImageUrl()));
        } else {
            smvImage.setImageURI(Uri.parse("file://" + context.getPackageName() + "/" + shareEntity.getImageUrl()));
        }
        tvContent.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_chat;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // The exception is caught because etContent is null once the view binding has been
            // cleared.
            etContent.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDismiss(dialog);
    }

    @Override
    protected void initViews() {
        // Six columns with 9dp between cells; includeEdge is false, so the outer edges get no
        // spacing.
        int space = DisplayUtil.dp2px(MyApplication.getInstance().getCurrentActivity(), 9.0f);
        layoutManager = new GridLayoutManager(getContext(), 6);
        adapter = new ContactAdapter(getContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(6, space, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                ShareChatDialog.this.dismiss();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Only a visible image preview with an http URL has to be downloaded first: the
                // progress dialog stays up until the handler reports back. Local images and text
                // shares are sent at once.
                if (smvImage.getVisibility() == View.VISIBLE && shareEntity.getImageUrl().startsWith("http")) { // 分享的纯图片
                    if (progressDialog == null) progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("正在下载图片");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    FileUtil.downloadImage(shareEntity.getImageUrl(), handler);
                } else {
                    sendShare();
                }
            }
        });
    }

    /**
     * Sends one share message to each recipient, and after it, if the trimmed note is not empty,
     * the note as a separate text message. A chatType of 0 maps to a one-to-one chat and any other
     * value to a group chat.
     */
    private void sendShare() {
        String content = etContent.getText().toString().trim();
        for (ChatRecentlyEntity entity : entities) {
            EMMessage.ChatType chatType;
            if (entity.getChatType() == 0) {
                chatType = EMMessage.ChatType.Chat;
            } else {
                chatType = EMMessage.ChatType.GroupChat;
            }

            int from = 0;
            // Type 2 shares, and shares that carry only an image, both go out as image messages,
            // except when from is 2.
            if (shareEntity.getShareType() == 2 // 是图片分享
                    && shareEntity.getFrom() != 2) {
                ChatMessageSender.sendImageMessage(chatType, entity.getUid(), entity.getUserName(), entity.getUserAvatar(), 0, 0, false, shareEntity.getImageUrl(), null);
            } else {
                if (TextUtils.isEmpty(shareEntity.getTitle()) && TextUtils.isEmpty(shareEntity.getContent()) && !TextUtils.isEmpty(shareEntity.getImageUrl())
                        && shareEntity.getFrom() != 2) { // 大标题和内容为空，图片地址不为空的情况
                    ChatMessageSender.sendImageMessage(chatType, entity.getUid(), entity.getUserName(), entity.getUserAvatar(), 0, 0, false, shareEntity.getImageUrl(), null);
                } else {
                    // Maps the share's from value to the message code: 1 to 1, 0 to 2, 4 to 3, 5
                    // to 6, 6 to 7, and 2 to 5; any other value leaves 0.
                    switch (shareEntity.getFrom()) {
                        case 1:
                            from = 1;
                            break;
                        case 0:
                            from = 2;
                            break;
                        case 4:
                            from = 3;
                            break;
                        case 5:
                            from = 6;
                            break;
                        case 6:
                            from = 7;
                            break;
                        case 2:
                            from = 5;
                            break;
                    }
                    // Code 5, which comes only from a share with from 2, sends the user's name and
                    // avatar as the card instead of the title, content and image.
                    if (from == 5) {
                        ChatMessageSender.sendShareMessage(shareEntity.getUserName() + "", chatType, entity.getUid(), entity.getUserName(), entity.getUserAvatar(),
                                0, 0, false, shareEntity.getUserName(), "", shareEntity.getUserAvatar(), shareEntity.getDirect(), shareEntity.getLink(), from);
                    } else {

                        ChatMessageSender.sendShareMessage(shareEntity.getTitle() + "", chatType, entity.getUid(), entity.getUserName(), entity.getUserAvatar(),
                                0, 0, false, shareEntity.getTitle(), shareEntity.getContent(), shareEntity.getImageUrl(), shareEntity.getDirect(), shareEntity.getLink(), from);
                    }
                }
            }
            if (!TextUtils.isEmpty(content)) {
                ChatMessageSender.sendTextMessage(content, chatType, entity.getUid(), entity.getUserName(), entity.getUserAvatar(), 0, 0, false, null);
            }
        }
        // The toast, dismiss and ShareSuccessEvent run once for the whole batch, after the loop,
        // not once per recipient.
        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        dismiss();
        MyApplication.getBus().post(new ShareSuccessEvent());
    }

    private void hideKeyboard() {
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Uses the note field's window token, so etContent must still be bound; the call
                // is skipped when the fragment has no activity.
                inputMethodManager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void setDialogWindow(Dialog dialog) {
        try {
            if (dialog != null && dialog.getWindow() != null) {
                // 310dp wide, with the height following the content.
                dialog.getWindow().setLayout(DisplayUtil.dp2px(context, 310.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty recipient list, or a null share, gets only a toast and the dialog is not
     * shown. The recipients are copied into this dialog's own list, so later changes to the
     * caller's list do not affect it.
     */
    public void showShare(FragmentManager manager, List<ChatRecentlyEntity> entities, ShareEntity shareEntity) {
        if (entities != null && entities.size() > 0 && shareEntity != null) {
            if (this.entities == null)
                this.entities = new ArrayList<>();
            else this.entities.clear();
            this.entities.addAll(entities);

            this.shareEntity = shareEntity;
            this.context = getContext() != null ? getContext() : MyApplication.getInstance().getCurrentActivity();

            if (shareEntity.getShareType() == 2 && !TextUtils.isEmpty(shareEntity.getImageUrl()) && !shareEntity.getImageUrl().startsWith("http")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bounds are decoded, so no bitmap is allocated; if decoding fails, the
                // out values are not positive and showImage uses its fallback size.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(shareEntity.getImageUrl(), options);
                imageWidth = options.outWidth;
                imageHeight = options.outHeight;
            }

            super.show(manager, ShareChatDialog.class.getSimpleName());
        } else {
            Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Divides the spacing between the columns. With includeEdge false, column c of n gets left
     * c*s/n and right s-(c+1)*s/n in integer math. For n=6 and s=9, column 0 gets 0 and 8, column
     * 1 gets 1 and 6, and column 5 gets 7 and 0. Every row after the first gets s on top.
     */
    class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // With includeEdge true, the outer edges also get spacing, the first row gets s on
            // top, and every item gets s below.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

}
