package app.notes.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemCheckboxBinding2;
import app.notes.entity.Checkbox;
import app.notes.entity.Note;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

/**
 * Shows a note's check box items. The list is held by reference and rows are removed from it in
 * place by DeleteClickListener.
 */
public final class CheckboxAdapter extends RecyclerView.Adapter<CheckboxAdapter.ViewHolder> {
    public final NoteActivity activity;
    public final Note note;
    public final List<Checkbox> items;

    /**
     * A null activity, note or list throws before any field is set.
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
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = viewHolder;
        if (viewHolder2 == null) {
            throw null;
        }
        // A null entry in the list throws here instead of binding an empty row.
        Checkbox checkbox = this.items.get(i);
        if (checkbox == null) {
            throw null;
        }
        ItemCheckboxBinding2 itemCheckboxBinding = viewHolder2.binding;
        // The note is passed as the style so every row is drawn with the note's look.
        itemCheckboxBinding.setItem(checkbox);
        itemCheckboxBinding.setStyle(viewHolder2.adapter.note);
        // Listeners are made on each bind because each captures the item currently in this holder,
        // and holders are reused for other positions.
        itemCheckboxBinding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(viewHolder2, checkbox));
        itemCheckboxBinding.checkBox.setOnClickListener(new CheckboxClickListener(viewHolder2, checkbox));
        AppCompatEditText appCompatEditText = itemCheckboxBinding.labelInput;
        // The holder's watcher of its last item goes first, so typing only reaches this item.
        appCompatEditText.removeTextChangedListener(viewHolder2.textWatcher);
        viewHolder2.textWatcher = new ItemTextWatcher(viewHolder2, checkbox);
        appCompatEditText.addTextChangedListener(viewHolder2.textWatcher);
        appCompatEditText.setOnFocusChangeListener(new EditTextFocusListener(appCompatEditText, viewHolder2, checkbox));
        itemCheckboxBinding.iconStart.setOnClickListener(new DeleteClickListener(viewHolder2, checkbox));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            throw null;
        }
        // Not attached to the parent here; RecyclerView attaches the row itself.
        ItemCheckboxBinding2 inflate = ItemCheckboxBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemCheckboxBinding.infl\u2026, parent, false\n        )");
        ViewHolder viewHolder = new ViewHolder(inflate);
        // The drag handle does not depend on the item, so it is wired once per holder and not on
        // each bind.
        inflate.iconEnd.setOnTouchListener(new DragTouchListener(this, viewHolder));
        return viewHolder;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to
        public final CheckboxAdapter adapter;
        public final ItemCheckboxBinding2 binding;
        public ItemTextWatcher textWatcher;

        public ViewHolder(ItemCheckboxBinding2 itemCheckboxBinding) {
            super(itemCheckboxBinding.getRoot());
            this.adapter = CheckboxAdapter.this;
            this.binding = itemCheckboxBinding;
        }
    }
}
