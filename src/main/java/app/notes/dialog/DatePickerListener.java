/*
 * Writes the picked date into the owning ReminderDialog's shared calendar and keeps its hour and
 * minute. It then refreshes the dialog's labels and error markers. The month arrives zero-based,
 * as Calendar expects, so it is stored unchanged.
 */
package app.notes.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final ReminderDialog dialog;

    public DatePickerListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        dialog.calendar.set(Calendar.YEAR, year);
        dialog.calendar.set(Calendar.MONTH, month);
        dialog.calendar.set(Calendar.DAY_OF_MONTH, day);

        dialog.updateDateTimeViews();
    }
}
