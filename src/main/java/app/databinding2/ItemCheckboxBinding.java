package app.databinding2;

import android.content.Context;
import android.content.res.Resources;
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
 * Binding for one checkbox row. The note's color string picks the icon background. The int from
 * resolveColor() sets the icon's pixel value and is also passed with the title.
 */
public class ItemCheckboxBinding extends NoteCheckboxTextBinding
{

	public final LinearLayout container;
	public final AppCompatImageView checkIcon;
	public final TextView titleText;
	/** Dirty bits: 1 note color, 2 checkbox item, 4 text item, 8 everything */
	public long dirtyFlags;

	public ItemCheckboxBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
	}

	private ItemCheckboxBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 1);
		// The -1 sets every bit, but invalidateAll() below replaces it with the "everything" bit 8
		// before any binding runs.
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
		Drawable localDrawable = null;
		String str2 = null;
		String str = null;
		int i = 0;
		float f1 = 0.0F;
		long l1;
		synchronized (this)
		{
			// Flags are read and cleared under the lock, so a setter called during this pass sets
			// bits for the next pass instead of losing them.
			l1 = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Checkbox localCheckbox3 = this.checkboxItem;
		Note localNote1 = this.textItem;
		// 0xE is checkbox, text item or everything. 0xA is checkbox or everything. A color change
		// alone never re-reads the name.
		if ((l1 & 0xE) != 0L)
		{
			if ((l1 & 0xA) != 0L)
			{
				if (localCheckbox3 != null) {
					str2 = localCheckbox3.name;
				}
			}
		}
		if ((l1 & 0xF) != 0L)
		{
			if ((l1 & 0xD) != 0L)
			{
				ObservableField<String> localReminder = null;
				if (localNote1 != null) {
					localReminder = localNote1.color;
				}

				// Slot 0 follows the color field of the current note. Re-registering each pass
				// moves the listener when the note is replaced, and null removes it.
				updateRegistration(0, localReminder);
				if (localReminder != null) {
					str = localReminder.get();
				}

				int length = 0;
				if (str != null) {
					length = str.length();
				}

				// A null or empty color selects the plain background. Any non-empty string selects
				// the colorful one.
				boolean bool = length == 0;
				l1 |= bool ? 32L : 16L;
				if (bool) {
					localDrawable = ViewDataBinding.getDrawableFromResource(this.checkIcon, R.drawable.bg_checkbox);
				} else {
					localDrawable = ViewDataBinding.getDrawableFromResource(this.checkIcon, R.drawable.bg_checkbox_colorful);
				}
			}
			if ((l1 & 0xE) != 0L)
			{
				if (localNote1 != null) {
					i = localNote1.resolveCheckboxFontSize();
				}

				if (localCheckbox3 != null)
				{
					Context localContext = getRoot().getContext();
					float f2 = (float)i;
					Resources localResources = localContext.getResources();
					// size in dp converted to pixels
					f1 = localResources.getDisplayMetrics().density * (f2 - 3);
				}
			}
		}
		if ((l1 & 0xE) != 0L)
		{
			BindingHelpers.setLayoutWidth(checkIcon, f1);
			BindingHelpers.setLayoutHeight(checkIcon, f1);
		}
		if ((l1 & 0xD) != 0L)
		{
			checkIcon.setImageDrawable(localDrawable);
			BindingHelpers.setNoteTextColor(titleText, str, false);
		}
		if ((l1 & 0xA) != 0L) {
			TextViewBindingAdapter.setText(titleText, str2);
		}
		// 0xC is text item or everything. A null note passes 0.
		if ((l1 & 0xC) != 0L) {
			BindingHelpers.setTextSizeSp(titleText, i);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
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
	public void setCheckboxItem(Checkbox paramCheckbox) {
		this.checkboxItem = paramCheckbox;
		synchronized (this)
		{
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void setTextItem(Note paramNote) {
		this.textItem = paramNote;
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
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localInt, Object obj, int paramInt) {
		if (localInt != 0) {
			return false;
		}
		ObservableField localReminder = (ObservableField)obj;
		return onChangeItem(paramInt);
	}

	public final boolean onChangeItem(int paramInt)
	{
		// Only property id 0 marks the color bit. Other ids return false, so no rebind follows.
		if (paramInt != 0) {
			return false;
		}
		synchronized (this)
		{
			this.dirtyFlags |= 1L;
			return true;
		}
	}
}
