/*
 * Shows the user's contacts in a multiple-choice list and, on confirm, stores the checked ones in
 * AppSettings and passes them to a callback. The callback sits in a static field that
 * navToActivityFromForum sets before launch. Confirm takes it and clears the field, so each launch
 * delivers to it at most once. The loaded list is pre-checked from AppSettings.selectedContactIds,
 * so a previous choice reappears on the next visit.
 */
package com.pelmevex.app85648.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

import api.ForumService;
import app.upload.DataCallback;
import callback.HttpCallback;
import config.AppSettings;
import network.ApiClient;
import retrofit2.Call;

/**
 * Picks contacts (whom the user follows) to mention; the confirm button hands the checked ones to the caller and
 * keeps them as the shared selection (AppSettings.selectedContacts).
 */
public class SelectContactsActivity extends BaseActivity {
    /**
     * Static so it survives from the launcher call into the new activity. It is null when the
     * screen is opened another way, and then confirm only updates the shared selection.
     */
    private static DataCallback<List<ContactsDetailEntity>> sCallback;

    /** Opens the picker for a thread being written; the callback gets the contacts picked. */
    public static void navToActivityFromForum(Context context, DataCallback<List<ContactsDetailEntity>> callback) {
        sCallback = callback;
        context.startActivity(new Intent(context, SelectContactsActivity.class));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("选择联系人");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        list.setId(R.id.lv_contacts);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Button confirm = new Button(this);
        confirm.setId(R.id.tv_confirm);
        confirm.setText(R.string.ok);
        // Height 0 with weight 1 lets the list fill whatever space the confirm button leaves.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm);
        setContentView(root);
        List<ContactsDetailEntity> contacts = new ArrayList<>();
        // The adapter wraps the same contacts list that the success handler fills. ArrayAdapter
        // shows each item's toString text.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, contacts));
        confirm.setOnClickListener(v -> {
            List<ContactsDetailEntity> picked = new ArrayList<>();
            for (int i = 0; i < contacts.size(); i++) {
                if (list.isItemChecked(i)) {
                    picked.add(contacts.get(i));
                }
            }
            // Both shared collections are replaced rather than merged, so unchecking a contact
            // drops it from the saved choice.
            AppSettings.selectedContacts.clear();
            AppSettings.selectedContacts.addAll(picked);
            AppSettings.selectedContactIds.clear();
            for (ContactsDetailEntity contact : picked) {
                AppSettings.selectedContactIds.add(contact.getUid());
            }
            DataCallback<List<ContactsDetailEntity>> callback = sCallback;
            // The field is cleared before the call, so it no longer holds the caller's callback
            // once this screen is done.
            sCallback = null;
            if (callback != null) {
                callback.getData(picked);
            }
            finish();
        });
        ApiClient.getInstance().create(ForumService.class).getContacts().enqueue(new HttpCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity) {
                // Grouped contacts are flattened in reply order, so list positions match indexes
                // in contacts.
                for (ResultContactsEntity.ContactsDataEntity.ContactsEntity group : entity.getData().getList()) {
                    contacts.addAll(group.getList());
                }
                ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
                for (int i = 0; i < contacts.size(); i++) {
                    // Restores earlier choices by uid. If selectedContactIds holds 7 and the
                    // contact at position 2 has uid 7, row 2 starts checked.
                    list.setItemChecked(i, AppSettings.selectedContactIds.contains(contacts.get(i).getUid()));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity, int ret) {
                showToast(entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int httpCode) {
                showToast("加载失败");
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
