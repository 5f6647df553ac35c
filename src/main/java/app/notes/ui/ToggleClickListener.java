/*
 * Flips a colour's selected flag on tap, then passes the colour to the picker adapter's item
 * listener, so the listener sees the state after the flip.
 */
package app.notes.ui;

import android.view.View;

import app.model.NoteColor;

public final class ToggleClickListener implements View.OnClickListener {
    public final ColorPickerAdapter.ColorViewHolder holder;
    public final NoteColor color;

    public ToggleClickListener(ColorPickerAdapter.ColorViewHolder colorViewHolder, NoteColor noteColor) {
        this.holder = colorViewHolder;
        this.color = noteColor;
    }

    @Override
    public final void onClick(View view) {
        this.color.selected ^= true;
        this.holder.adapter.getOnItemClickListener().onItemSelected(this.color);
    }
}
