/*
 * Shows a list of strings in a dialog and reports the tapped entry on the application's event bus
 * rather than through a callback. A constructor takes the items directly or loads them from a
 * string-array resource, and initList builds the view and its click handler. showWithType, or
 * showForType, then binds an adapter, records the request type and shows the dialog. A tap posts a
 * ListSelectEvent with that type, the item text and a 1-based position, then dismisses the dialog.
 */
package com.pelmevex.app85648.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import event.ListSelectEvent;

/**
 * 列表选择对话框
 *
 */
public class ListChoiceDialog extends Dialog {

    public Context context;
    public ListView listView;
    public String[] items;
    /**
     * Set by showWithType and copied into each posted event so subscribers can tell which request
     * a selection answers; it is 0 until the first show.
     */
    public int requestType;

    public ListView getListView() {
        return listView;
    }

    public ListChoiceDialog(Context context, String[] items) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initList(items);
    }

    public ListChoiceDialog(Context context, int resId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        Resources res = context.getResources();
        items = res.getStringArray(resId);
        initList(items);
    }

    public final void initList(String[] items) {
        this.items = items;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);

        LinearLayout.LayoutParams params;
        // More than six entries get a fixed height of 580 pixels, so the list scrolls inside the
        // dialog. Six or fewer entries wrap to their content. The width is 600 pixels in both
        // cases.
        if (this.items.length > 6) {
            params = new LinearLayout.LayoutParams(600, 580);
        } else {
            params = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, params);

        listView = (ListView) view.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field rather than a parameter, so it indexes the array stored by the
                // last initList call.
                String key = ListChoiceDialog.this.items[position];
                ListSelectEvent event = new ListSelectEvent();
                event.setType(requestType);
                event.setContent(key);
                // Converts to a 1-based position: tapping the first row posts 1.
                event.setPosition(position + 1);
                MyApplication.getBus().post(event);
                dismiss();
            }
        });
    }

    /**
     * 列表选项的显示入口
     *
     * @param type 区分不同的选项，按不同的type发布事件
     */
    public void showForType(int type) {
        showWithType(type);
    }

    public void showWithType(int type) {
        // A new adapter over the current items is created on every show.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context,
                R.layout.item_content_detail, R.id.tv_content, items);
        listView.setAdapter(spinnerAdapter);
        requestType = type;
        show();
    }
}
