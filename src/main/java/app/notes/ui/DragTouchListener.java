package app.notes.ui;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
        // Only ACTION_DOWN starts a drag. Every event is consumed, so the handle never passes
        // touches on.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Start dragging the row as soon as its handle is pressed
        this.adapter.activity.itemTouchHelper.startDrag(this.holder);
        return true;
    }
}
