/*
 * Binds one checkbox row from two variables: a Checkbox for the label and a Note whose color and
 * checkbox font size style it. The setters and the color field's observer mark bits in dirtyFlags
 * under the lock and ask for a rebind. executeBindings swaps the bits out and reapplies only the
 * views each bit affects. The Note's color field is observed through slot 0, so a color change
 * restyles the icon and label without a new setter call.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.notes.entity.Checkbox;
import app.notes.entity.Note;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.notes.core.helpers.BindingHelpers;
import sk.zallarix.simplenotesreminder.R;

/**
 * Binding for one checkbox row. The note's color string picks the icon background. The note's
 * checkbox font size sets the icon's size and the title's text size.
 */
public class NoteCheckboxTextBindingImpl extends NoteCheckboxTextBinding
{

	public final LinearLayout container;
	public final AppCompatImageView checkIcon;
	public final TextView titleText;
	/** Dirty bits: 1 note color, 2 checkbox item, 4 text item, 8 everything */
	public long dirtyFlags;

	public NoteCheckboxTextBindingImpl(DataBindingComponent component, View view) {
		// Three slots, all filled from the views' binding tags, so no id map is passed.
		this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
	}

	private NoteCheckboxTextBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 1);
		this.dirtyFlags = -1L;
		this.container = (LinearLayout)bindings[0];
		this.container.setTag(null);
		this.checkIcon = (AppCompatImageView)bindings[1];
		this.checkIcon.setTag(null);
		this.titleText = (TextView)bindings[2];
		this.titleText.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		Drawable checkIconDrawable = null;
		String checkboxName = null;
		String color = null;
		int fontSize = 0;
		float iconSize = 0.0F;
		long dirtyFlags;
		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Checkbox checkbox = this.checkboxItem;
		Note note = this.textItem;
		// Mask 0xA is checkbox or everything, so a text-item or color change never resets the
		// label text.
		if ((dirtyFlags & 0xE) != 0L)
		{
			if ((dirtyFlags & 0xA) != 0L)
			{
				if (checkbox != null) {
					checkboxName = checkbox.name;
				}
			}
		}
		if ((dirtyFlags & 0xF) != 0L)
		{
			// Mask 0xD is color, text item or everything: a new Note or a color change reloads the
			// color and the icon background.
			if ((dirtyFlags & 0xD) != 0L)
			{
				ObservableField<String> colorField = null;
				if (note != null) {
					colorField = note.color;
				}

				// Re-registering here moves the listener to the current Note's color field; a null
				// Note clears slot 0.
				updateRegistration(0, colorField);
				if (colorField != null) {
					color = colorField.get();
				}

				int length = 0;
				if (color != null) {
					length = color.length();
				}

				boolean noColor = length == 0;
				dirtyFlags |= noColor ? 32L : 16L;
				if (noColor) {
					checkIconDrawable = ViewDataBinding.getDrawableFromResource(this.checkIcon, R.drawable.bg_checkbox);
				} else {
					checkIconDrawable = ViewDataBinding.getDrawableFromResource(this.checkIcon, R.drawable.bg_checkbox_colorful);
				}
			}
			// Mask 0xE reruns sizing for a new checkbox or Note, since the icon size needs both.
			if ((dirtyFlags & 0xE) != 0L)
			{
				if (note != null) {
					fontSize = note.resolveCheckboxFontSize();
				}

				// Without a checkbox the icon size stays 0. Example: density 2.0 and font size 16
				// give 2.0 × (16 − 3) = 26 pixels.
				if (checkbox != null)
				{
					// size in dp converted to pixels
					iconSize = getRoot().getContext().getResources().getDisplayMetrics().density * ((float)fontSize - 3);
				}
			}
		}
		if ((dirtyFlags & 0xE) != 0L)
		{
			BindingHelpers.setLayoutWidth(checkIcon, iconSize);
			BindingHelpers.setLayoutHeight(checkIcon, iconSize);
		}
		if ((dirtyFlags & 0xD) != 0L)
		{
			checkIcon.setImageDrawable(checkIconDrawable);
			BindingHelpers.setNoteTextColor(titleText, color, false);
		}
		if ((dirtyFlags & 0xA) != 0L) {
			TextViewBindingAdapter.setText(titleText, checkboxName);
		}
		// Font size is applied only for a new Note or a full invalidation; a checkbox change alone
		// keeps the title's current size.
		if ((dirtyFlags & 0xC) != 0L) {
			BindingHelpers.setTextSizeSp(titleText, fontSize);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 4 and 11 match the ids the two setters report; anything else returns false.
		if (variableId == 4) {
			setCheckboxItem((Checkbox) variable);
		} else if (variableId == 11) {
			setTextItem((Note) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setCheckboxItem(Checkbox checkbox) {
		this.checkboxItem = checkbox;
		synchronized (this)
		{
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void setTextItem(Note note) {
		this.textItem = note;
		synchronized (this)
		{
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this)
		{
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this)
		{
			// Bit 8 passes every mask used in executeBindings.
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			return false;
		}
		ObservableField colorField = (ObservableField)object;
		return onChangeTextItemColor(fieldId);
	}

	public final boolean onChangeTextItemColor(int fieldId)
	{
		// Only a whole-value change (field id 0) of the color field counts; it sets bit 1, and
		// returning true asks the library for a rebind.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this)
		{
			this.dirtyFlags |= 1L;
			return true;
		}
	}
}
