/*
 * Shows the name of each server option as a row of a ListChoiceDialog and, on a tap, posts a
 * ListSelectEvent on the app bus and then closes. The tapped row's position indexes straight into
 * the stored option list, which works because names() builds the rows in the same order.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;

import com.pelmevex.app85648.MyApplication;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

import event.ListSelectEvent;

/** ListChoiceDialog over a field's server options: picking one posts its name and value under the given type. */
public class OptionPickerDialog extends ListChoiceDialog {
    private final List<MakeFriendsData.OptionsEntity> mOptions;

    public OptionPickerDialog(Context context, List<MakeFriendsData.OptionsEntity> options) {
        super(context, names(options));
        mOptions = options;
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ListSelectEvent event = new ListSelectEvent();
            event.setType(requestType);
            event.setText(mOptions.get(position).getName());
            // The option's val must hold a decimal integer; otherwise parseInt throws before the
            // event is posted or the dialog dismissed.
            event.setValue(Integer.parseInt(mOptions.get(position).getVal()));
            MyApplication.getBus().post(event);
            dismiss();
        });
    }

    private static String[] names(List<MakeFriendsData.OptionsEntity> options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).getName();
        }
        return names;
    }

    public void showForType(int type) {
        showWithType(type);
    }
}
