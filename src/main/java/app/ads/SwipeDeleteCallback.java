/*
 * Handles left and right swipes on RecyclerView items and draws feedback for them. The constructor
 * loads a copy icon and a delete icon and tints them. As the item moves, onChildDraw() fades it
 * out, fades the matching icon in, and centres that icon vertically at the edge the swipe
 * uncovers. Subclasses supply onSwiped() to act on the swipe.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import sk.zallarix.simplenotesreminder.R;

public abstract class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    public final Drawable copyIcon;
    public final Drawable deleteIcon;
    public final int margin;

    public SwipeDeleteCallback(Context context) {
        // No drag directions are given, so items can't be dragged; swiping is allowed both left
        // and right.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        if (context != null) {
            Resources resources = context.getResources();
            // If either drawable is missing, the constructor throws NullPointerException.
            Drawable deleteDrawable = ContextCompat.getDrawable(context, R.drawable.ic_delete);
            if (deleteDrawable != null) {
                Intrinsics.checkNotNullExpressionValue(deleteDrawable, "ContextCompat.getDrawabl…, R.drawable.ic_delete)!!");
                this.deleteIcon = deleteDrawable;
                Drawable copyDrawable = ContextCompat.getDrawable(context, R.drawable.ic_content_copy);
                if (copyDrawable != null) {
                    Intrinsics.checkNotNullExpressionValue(copyDrawable, "ContextCompat.getDrawabl…awable.ic_content_copy)!!");
                    this.copyIcon = copyDrawable;
                    // Gap in pixels between the icon and the item's left or right edge.
                    this.margin = resources.getDimensionPixelSize(R.dimen.margin_default);
                    DrawableCompat.setTint(DrawableCompat.wrap(this.deleteIcon), ContextCompat.getColor(context, R.color.error));
                    DrawableCompat.setTint(DrawableCompat.wrap(this.copyIcon), ContextCompat.getColor(context, R.color.colorAccent));
                    return;
                }
                throw null;
            }
            throw null;
        }
        throw null;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (recyclerView == null) {
            throw null;
        }
        if (viewHolder == null) {
            throw null;
        }
        if (target == null) {
            throw null;
        }
        // Returning false means a drag never moves an item.
        return false;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Drawable icon;
        if (canvas == null) {
            throw null;
        } else if (recyclerView == null) {
            throw null;
        } else if (viewHolder != null) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            View view = viewHolder.itemView;
            // Fade the item out and the icon in as the item is swiped
            float swipeFraction = Math.abs(dX) / ((float) view.getWidth());
            // Example: a 60 px swipe on a 240 px item gives fraction 0.25 and view alpha 1 −
            // 0.1625 = 0.8375. A full-width swipe reaches the 0.35 floor.
            view.setAlpha(Math.max(0.35f, 1f - 0.65f * swipeFraction));
            // This reduces to fraction × 255, so the 0.25 swipe above gives icon alpha 63.
            int alpha = (int) ((1f - (1f - swipeFraction)) * 255f);
            // A rightward swipe uncovers the left edge, so the copy icon goes there. A leftward
            // swipe, or no movement, shows the delete icon at the right edge.
            if (dX > 0) {
                icon = this.copyIcon;
                // Centres the icon vertically: a 120 px item and a 48 px icon give offset 36, so
                // the icon spans from the item's top + 36 to top + 84.
                int offset = (view.getHeight() - icon.getIntrinsicHeight()) / 2;
                int top = view.getTop() + offset;
                int bottom = icon.getIntrinsicHeight() + top;
                icon.setBounds(view.getLeft() + this.margin, top, view.getLeft() + this.margin + icon.getIntrinsicWidth(), bottom);
            } else {
                icon = this.deleteIcon;
                int offset = (view.getHeight() - icon.getIntrinsicHeight()) / 2;
                int top = view.getTop() + offset;
                // The item's right edge minus the margin marks the icon's right side, so the icon
                // sits margin pixels in from that edge.
                icon.setBounds(view.getRight() - this.margin - icon.getIntrinsicWidth(), top, view.getRight() - this.margin, icon.getIntrinsicHeight() + top);
            }
            icon.setAlpha(alpha);
            icon.draw(canvas);
        } else {
            throw null;
        }
    }
}
