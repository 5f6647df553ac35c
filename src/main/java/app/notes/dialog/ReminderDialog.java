/*
 * Edits a note's reminder time and notify mode. The calendar field holds the time being edited.
 * Pickers launched through ReminderClickListener write into it, then call updateDateTimeViews,
 * which redraws the labels and runs validateDateTime. The notify mode is written to the note as
 * soon as the spinner changes. The notify and notifyAt fields are written only when
 * ReminderClickListener saves or deletes, after which it calls ReminderListener.
 */
package app.notes.dialog;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.Date;

import app.notes.entity.Note;

import sk.zallarix.simplenotesreminder.R;

public final class ReminderDialog extends Dialog implements AdapterView.OnItemSelectedListener {

    public final Note note;
    public final ReminderListener listener;
    /**
     * Shared mutable state: onCreate, DatePickerListener, TimePickerListener and
     * ReminderClickListener all read or change it.
     */
    public final Calendar calendar;

    public ReminderDialog(Context context, Note note, ReminderListener listener) {
        super(context);
        this.note = note;
        this.listener = listener;
        this.calendar = Calendar.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_note_reminder);

        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        long time = note.notifyAt.get();

        // No reminder set yet: default to one hour from now
        if (time == 0) {
            time = System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR;
        }

        calendar.setTime(new Date(time));
        // Clears the seconds so the time is whole minutes. Milliseconds from the source time are
        // left as they were.
        calendar.set(Calendar.SECOND, 0);

        // Only a new reminder is rounded. For example, a default of 15:40 becomes 16:00, 15:20
        // becomes 15:30, and 15:10 or exactly 15:15 becomes 15:00. A minute of exactly 30 stays at
        // 30.
        if (note.notifyAt.get() == 0) {
            // Round the default time to a full or half hour
            int minute = calendar.get(Calendar.MINUTE);
            if (minute > 30) {
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                calendar.set(Calendar.MINUTE, 0);
            } else if (minute > 15) {
                calendar.set(Calendar.MINUTE, 30);
            } else {
                calendar.set(Calendar.MINUTE, 0);
            }
        } else {
            ((Button) findViewById(R.id.button_delete)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.title)).setText(getContext().getString(R.string.edit_reminder));
        }

        // Must run after the calendar is set so the first labels and error state match it.
        updateDateTimeViews();

        ((ConstraintLayout) findViewById(R.id.date_wrap))
                .setOnClickListener(new ReminderClickListener(0, ReminderDialog.this));
        ((ConstraintLayout)findViewById(R.id.time_wrap))
                .setOnClickListener(new ReminderClickListener(1, ReminderDialog.this));

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.notify_mode, R.layout.spinner_item);

        ((Spinner) findViewById(R.id.spinner_notify_mode)).setAdapter(adapter);
        ((LinearLayout) findViewById(R.id.notify_mode_wrap))
                .setOnClickListener(new ReminderClickListener(2, ReminderDialog.this));

        // The spinner position is stored directly as notifyMode, so the order of the notify_mode
        // array defines the stored values.
        Spinner spinnerView = (Spinner) findViewById(R.id.spinner_notify_mode);
        spinnerView.setSelection(note.notifyMode.get());
        spinnerView.setOnItemSelectedListener(this);

        ((MaterialButton) findViewById(R.id.button_save))
                .setOnClickListener(new ReminderClickListener(3, ReminderDialog.this));
        ((MaterialButton) findViewById(R.id.button_delete))
                .setOnClickListener(new ReminderClickListener(4, ReminderDialog.this));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Skips writes when the spinner reports the position it already has. The note changes here
        // even if the reminder is never saved.
        if (position != note.notifyMode.get()) {
            note.notifyMode.set(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Leaves out the year when the chosen date falls in the current year. It then validates, so
     * the error markers follow every picker change.
     */
    public final void updateDateTimeViews() {
        String dateFormat = "dd. MMMM, yyyy";
        if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            dateFormat = "dd. MMMM";
        }

        TextView date = (TextView) findViewById(R.id.date);
        date.setText(Note.formatDate(dateFormat, calendar.getTimeInMillis()));

        TextView time = (TextView) findViewById(R.id.time);
        time.setText(Note.formatDate("HH:mm", calendar.getTimeInMillis()));

        validateDateTime();
    }

    /**
     * Makes two checks and updates both markers on every call. The date check moves the chosen day
     * to 23:59, so a date of today fails only after that minute. The time check compares the exact
     * timestamp. For example, at 16:00 a choice of today 15:00 passes the date check but fails the
     * time check, so the result is false.
     */
    public final boolean validateDateTime() {
        Calendar currentCalendar = Calendar.getInstance();

        Calendar dateCalendar = Calendar.getInstance();

        boolean valid = true;
        dateCalendar.setTimeInMillis(calendar.getTimeInMillis());
        dateCalendar.set(Calendar.HOUR_OF_DAY, 23);
        dateCalendar.set(Calendar.MINUTE, 59);

        if (dateCalendar.getTimeInMillis() < currentCalendar.getTimeInMillis()) {
            valid = false;
            TextView dateError = (TextView) findViewById(R.id.date_error);
            dateError.setVisibility(View.VISIBLE);
            findViewById(R.id.date_delimiter).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.error));
        } else {
            TextView dateError = (TextView) findViewById(R.id.date_error);
            dateError.setVisibility(View.GONE);
            findViewById(R.id.date_delimiter).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.delimiter));
        }

        if (calendar.getTimeInMillis() < currentCalendar.getTimeInMillis()) {
            valid = false;
            TextView timeError = (TextView) findViewById(R.id.time_error);
            timeError.setVisibility(View.VISIBLE);
            findViewById(R.id.time_delimiter).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.error));
        } else {
            TextView timeError = (TextView) findViewById(R.id.time_error);
            timeError.setVisibility(View.GONE);
            findViewById(R.id.time_delimiter).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.delimiter));
        }

        return valid;
    }

    public interface ReminderListener {
        void onReminderChanged(ReminderDialog dialog);
    }
}
