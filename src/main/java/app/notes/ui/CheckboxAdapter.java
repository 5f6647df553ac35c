/*
 * Shows the checklist rows of one note in a RecyclerView. The list passed in is kept as given, so
 * names, checked flags and removals made here land in the caller's list. onCreateViewHolder
 * inflates a row and attaches its drag handle once, because that listener needs only the holder.
 * onBindViewHolder binds the item and the note, then attaches fresh listeners that capture that
 * position's Checkbox. The listeners reach the activity, the note and the list through
 * ViewHolder.adapter.
 */
package app.notes.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemCheckboxBaseBinding;
import app.notes.entity.Checkbox;
import app.notes.entity.Note;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

public final class CheckboxAdapter extends RecyclerView.Adapter<CheckboxAdapter.ViewHolder> {
    public final NoteActivity activity;
    public final Note note;
    /**
     * Live list shared with DeleteClickListener, which removes rows from it; getItemCount reads
     * its size on every call.
     */
    public final List<Checkbox> items;

    /**
     * A null argument throws NullPointerException before any field is set.
     */
    public CheckboxAdapter(NoteActivity noteActivity, Note note, List<Checkbox> list) {
        if (noteActivity == null) {
            throw null;
        }
        if (note == null) {
            throw null;
        }
        if (list == null) {
            throw null;
        }
        this.activity = noteActivity;
        this.note = note;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder == null) {
            throw null;
        }
        Checkbox checkbox = this.items.get(position);
        if (checkbox == null) {
            throw null;
        }
        ItemCheckboxBaseBinding binding = holder.binding;
        binding.setItem(checkbox);
        binding.setStyle(holder.adapter.note);
        // The check box listeners are replaced on each bind, so a recycled row never writes into
        // the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(holder, checkbox));
        binding.checkBox.setOnClickListener(new CheckboxClickListener(holder, checkbox));
        AppCompatEditText checkboxName = binding.checkboxName;
        // The holder's watcher of its last item goes first, so typing only reaches this item.
        checkboxName.removeTextChangedListener(holder.textWatcher);
        // Kept on the holder so the next bind can detach it.
        holder.textWatcher = new ItemTextWatcher(holder, checkbox);
        checkboxName.addTextChangedListener(holder.textWatcher);
        checkboxName.setOnFocusChangeListener(new EditTextFocusListener(checkboxName, holder, checkbox));
        binding.buttonDelete.setOnClickListener(new DeleteClickListener(holder, checkbox));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            throw null;
        }
        ItemCheckboxBaseBinding binding = ItemCheckboxBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "NoteCheckboxTextBindingImpl.infl\u2026, parent, false\n        )");
        ViewHolder viewHolder = new ViewHolder(binding);
        // Set once per holder rather than on each bind: startDrag needs only the holder, whichever
        // item it shows.
        binding.buttonDrag.setOnTouchListener(new DragTouchListener(this, viewHolder));
        return viewHolder;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to
        public final CheckboxAdapter adapter;
        public final ItemCheckboxBaseBinding binding;
        /**
         * Null until the first bind.
         */
        public ItemTextWatcher textWatcher;

        public ViewHolder(ItemCheckboxBaseBinding binding) {
            super(binding.getRoot());
            this.adapter = CheckboxAdapter.this;
            this.binding = binding;
        }
    }
}
