/*
 * Handles clicks on a note row of NoteListAdapter, with kind choosing the action. Kind 0 moves the
 * more-options flag to the clicked item. Kinds 1 to 3 pass a note or the row item to the adapter's
 * clickListener.onItemSelectedAt with code 0 or 2, and kind 4 passes the note to onItemSelected.
 * Other kinds throw NullPointerException. The owner must be a NoteViewHolder and the item a
 * NoteCheckboxesLabels.
 */
package unnamed;

import android.view.View;

import app.notes.entity.Note;
import app.model.NoteCheckboxesLabels;
import app.notes.ui.NoteListAdapter;

public final class NoteRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    @Override
    public final void onClick(View view) {
        Note note;
        int kind = this.kind;
        if (kind != 0) {
            // Kind 1, in the else branch below, sends a plain copy of the note with code 0.
            // Sending a copy means the listener gets a separate Note instead of the row's own.
            if (kind != 1) {
                if (kind == 2) {
                    NoteCheckboxesLabels ncl = (NoteCheckboxesLabels) this.item;
                    // A note whose notification is on but not in the future is sent as a copy with
                    // notify still on. Otherwise the copy has notify flipped: false becomes true,
                    // and true with a future time becomes false.
                    if (ncl.note.notify.get() && !ncl.note.isNotifyInFuture()) {
                        note = ncl.note.copy();
                    } else {
                        androidx.databinding.ObservableBoolean notify = new androidx.databinding.ObservableBoolean(!ncl.note.notify.get());
                        // the mask 4063 makes the copy keep every field except the notify flag
                        note = Note.copy$default(ncl.note, 0L, null, null, null, false, notify, null, null, null, null, null, null, 4063);
                    }
                    ((NoteListAdapter.NoteViewHolder) this.owner).getAdapter().clickListener.onItemSelectedAt(note, 0);
                } else if (kind == 3) {
                    ((NoteListAdapter.NoteViewHolder) this.owner).getAdapter().clickListener.onItemSelectedAt((NoteCheckboxesLabels) this.item, 2);
                } else if (kind == 4) {
                    ((NoteListAdapter.NoteViewHolder) this.owner).getAdapter().clickListener.onItemSelected(((NoteCheckboxesLabels) this.item).note);
                } else {
                    // Kinds outside 0 to 4 throw NullPointerException.
                    throw null;
                }
            } else {
                ((NoteListAdapter.NoteViewHolder) this.owner).getAdapter().clickListener.onItemSelectedAt(((NoteCheckboxesLabels) this.item).note.copy(), 0);
            }
        } else {
            // Kind 0: the list may be null, and then only the clicked item is set. Only the first
            // flagged item is cleared, so other flagged items stay set.
            Iterable<?> items = ((NoteListAdapter.NoteViewHolder) this.owner).getAdapter().getCurrentList();
            if (items != null) {
                // clear the flag on the first item that currently has it set
                NoteCheckboxesLabels selected = null;
                for (Object element : items) {
                    NoteCheckboxesLabels candidate = (NoteCheckboxesLabels) element;
                    if (candidate.moreOptionsShown.get()) {
                        selected = candidate;
                        break;
                    }
                }
                if (selected != null && selected.moreOptionsShown != null) {
                    selected.moreOptionsShown.set(false);
                }
            }
            ((NoteCheckboxesLabels) this.item).moreOptionsShown.set(true);
        }
    }

    public NoteRowClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }
}
