/*
 * Writes the picked 24-hour time into the ReminderDialog calendar and keeps its date and seconds.
 * It then redraws the labels and error markers through updateDateTimeViews.
 */
package app.notes.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    public final ReminderDialog dialog;

    public TimePickerListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        dialog.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        dialog.calendar.set(Calendar.MINUTE, minute);

        dialog.updateDateTimeViews();
    }
}
