/*
 * Builds its content in code on every show call: a DatePicker set to the starting date, above a
 * confirm button. Pressing the button dismisses the dialog, then formats the picker's current date
 * and hands it to the listener.
 */
package ea;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.pelmevex.app85648.R;

import java.util.Calendar;

/** Picks a date (shown at the one chosen before); the date confirmed goes to the listener as "yyyy-MM-dd". */
public class DatePickerDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(String time);
    }

    public DatePickerDialog(Context context) {
        super(context);
    }

    /** selectedSeconds: the date shown first (0: today); monthOnly: only the year and month count. */
    public void show(long selectedSeconds, boolean monthOnly, OnDateSelectedListener listener) {
        Calendar calendar = Calendar.getInstance();
        // Zero or a negative value keeps today; seconds are turned into milliseconds for Calendar.
        if (selectedSeconds > 0) {
            calendar.setTimeInMillis(selectedSeconds * 1000);
        }
        DatePicker picker = new DatePicker(getContext());
        picker.setId(R.id.date_picker);
        // In month-only mode the day is pinned to 1, whatever day the starting time had.
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), monthOnly ? 1 : calendar.get(Calendar.DAY_OF_MONTH));
        Button confirm = new Button(getContext());
        confirm.setId(R.id.tv_confirm);
        confirm.setText(R.string.ok);
        confirm.setOnClickListener(v -> {
            dismiss();
            // The picker's month is zero-based, hence the +1, so index 0 prints "01"; the year is
            // padded to four digits and the day forced to 01 in month-only mode.
            listener.onDateSelected(String.format("%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, monthOnly ? 1 : picker.getDayOfMonth()));
        });
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(picker);
        root.addView(confirm);
        // The new layout replaces whatever content an earlier show call set.
        setContentView(root);
        show();
    }
}
