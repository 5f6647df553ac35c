/*
 * Acts as the single click handler for ReminderDialog, with the action chosen by the index fixed
 * at construction: 0 opens a date picker, 1 a time picker, 2 opens the notify-mode spinner, 3
 * saves and 4 deletes. Both pickers start from the dialog's calendar and write back into it
 * through DatePickerListener or TimePickerListener. Every branch casts target to ReminderDialog,
 * so another target type throws ClassCastException. An index outside 0–4 does nothing.
 */
package app.notes.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.Spinner;

import java.util.Calendar;

import sk.zallarix.simplenotesreminder.AndroidApp;
import sk.zallarix.simplenotesreminder.R;

public final class ReminderClickListener implements View.OnClickListener {

    public final Object target;
    public final int index;

    public ReminderClickListener(int index, Object target) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                ReminderDialog dialog = (ReminderDialog) target;
                DatePickerListener dateListener = new DatePickerListener(dialog);
                // The picker theme follows the app's dark-mode setting.
                int theme = AndroidApp.getInstance().isDarkModeEnabled() ? R.style.DialogDateDark : R.style.DialogDateLight;
                DatePickerDialog datePickerDialog = new DatePickerDialog(dialog.getContext(), theme, dateListener,
                        dialog.calendar.get(Calendar.YEAR), dialog.calendar.get(Calendar.MONTH),
                        dialog.calendar.get(Calendar.DAY_OF_MONTH));
                DatePicker datePicker = datePickerDialog.getDatePicker();
                // Setting the minimum to one second after now greys out past days. The bound is
                // fixed when the picker opens.
                datePicker.setMinDate(System.currentTimeMillis() + 1000);
                Window window = datePickerDialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                }
                datePickerDialog.show();
                break;
            }
            case 1: {
                ReminderDialog dialog = (ReminderDialog) target;
                TimePickerListener timeListener = new TimePickerListener(dialog);
                int theme = AndroidApp.getInstance().isDarkModeEnabled() ? R.style.DialogTimeDark : R.style.DialogTimeLight;
                // The final true requests the 24-hour clock, matching the HH:mm label.
                new TimePickerDialog(dialog.getContext(), theme, timeListener,
                        dialog.calendar.get(Calendar.HOUR_OF_DAY), dialog.calendar.get(Calendar.MINUTE), true).show();
                break;
            }
            case 2:
                ((Spinner) ((ReminderDialog) target).findViewById(R.id.spinner_notify_mode)).performClick();
                break;
            case 3:
                // validateDateTime also redraws the error markers, so a rejected save shows why.
                // On failure, the note is left untouched and the listener is not called.
                if (((ReminderDialog) target).validateDateTime()) {
                    ((ReminderDialog) target).note.notify.set(true);
                    ((ReminderDialog) target).note.notifyAt.set(((ReminderDialog) target).calendar.getTimeInMillis());
                    ((ReminderDialog) target).listener.onReminderChanged((ReminderDialog) target);
                }
                break;
            // A notifyAt of 0 is what ReminderDialog reads as "no reminder" the next time it
            // opens.
            case 4:
                ((ReminderDialog) target).note.notify.set(false);
                ((ReminderDialog) target).note.notifyAt.set(0L);
                ((ReminderDialog) target).listener.onReminderChanged((ReminderDialog) target);
                break;
        }
    }
}
