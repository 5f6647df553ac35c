/*
 * Abstract binding for the note_checkbox_text layout, holding a checkbox item and a note item that
 * subclasses bind through the two abstract setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.notes.entity.Checkbox;
import app.notes.entity.Note;
import sk.zallarix.simplenotesreminder.R;

public abstract class NoteCheckboxTextBinding extends ViewDataBinding {

    public Checkbox checkboxItem;
    public Note textItem;

    public NoteCheckboxTextBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public static NoteCheckboxTextBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component. The
        // cast assumes this layout's generated binding extends this class.
        return (NoteCheckboxTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.note_checkbox_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setCheckboxItem(Checkbox checkbox);

    public abstract void setTextItem(Note note);
}
