package app.notes.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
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
        Intrinsics.a(motionEvent, "event");
        // Only ACTION_DOWN (0) starts a drag. Every event is consumed, so the handle never passes
        // touches on.
        if (motionEvent.getAction() != 0) {
            return true;
        }
        // Start dragging the row as soon as its handle is pressed
        NoteActivity activity = this.adapter.activity;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ItemTouchHelper itemTouchHelper = activity.itemTouchHelper;
        String message;
        // 0xff0000 masks the drag flags of the movement flags
        if ((itemTouchHelper.mCallback.b(itemTouchHelper.mRecyclerView, viewHolder) & 0xff0000) == 0) {
            message = "Start drag has been called but dragging is not enabled";
        } else {
            // The holder's view must be a direct child of the helper's RecyclerView, or the drag
            // is refused and logged.
            if (viewHolder.itemView.getParent() == itemTouchHelper.mRecyclerView) {
                VelocityTracker velocityTracker = itemTouchHelper.mVelocityTracker;
                if (velocityTracker != null) {
                    // Any tracker left from an earlier gesture is returned to the pool before a
                    // fresh one is taken.
                    velocityTracker.recycle();
                }
                itemTouchHelper.mVelocityTracker = VelocityTracker.obtain();
                itemTouchHelper.i = 0.0F;
                itemTouchHelper.h = 0.0F;
                itemTouchHelper.c(viewHolder, 2);
                return true;
            }
            message = "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.";
        }
        // Both refusal paths log and still consume the event.
        Log.e("ItemTouchHelper", message);
        return true;
    }
}
