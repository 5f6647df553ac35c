package app.notes.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

/**
 * Starts a drag of the row through the activity's ItemTouchHelper when the handle is pressed.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final CheckboxAdapter adapter;
    public final CheckboxAdapter.ViewHolder holder;

    public DragTouchListener(CheckboxAdapter checkboxAdapter, CheckboxAdapter.ViewHolder viewHolder) {
        this.adapter = checkboxAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        // Only ACTION_DOWN (0) starts a drag. Every event is consumed, so the handle never passes
        // touches on.
        if (motionEvent.getAction() != 0) {
            return true;
        }
        // Start dragging the row as soon as its handle is pressed
        NoteActivity activity = this.adapter.activity;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ItemTouchHelper itemTouchHelper = activity.itemTouchHelper;
        itemTouchHelper.startDrag(viewHolder);
        return true;
    }
}
