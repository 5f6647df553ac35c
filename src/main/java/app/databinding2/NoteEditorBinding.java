/*
 * Binds a NoteCheckboxesLabels holder to the note editor: title and text fields, notify button,
 * last-edit line, dividers and the add-checkbox row. Two observables of the current note are
 * watched: its color field in slot 0 and its lastUpdate time in slot 1, each setting its own dirty
 * bit, while setNote sets another. executeBindings swaps the bits out under the lock and splits
 * the work into three groups: colors, note content and the edit line. A color or time change
 * therefore touches only the views that depend on it. The constructor ends with invalidateAll so
 * the first pass fills everything.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.apmem.tools.layouts.FlowLayout;

import sk.zallarix.simplenotesreminder.AndroidApp;
import sk.zallarix.simplenotesreminder.R;

import app.model.NoteCheckboxesLabels;
import app.notes.entity.Note;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.notes.core.helpers.BindingHelpers;

public class NoteEditorBinding extends NoteEditorBaseBinding
{

	public final NestedScrollView rootScroll;
	public final View divider;
	public final AppCompatImageView addCheckboxIcon;
	public final TextView addCheckboxText;
	/** Dirty bits: 1 note color, 2 edit time, 4 note, 8 everything */
	public long dirtyFlags;

  /**
   * The four views without binding tags (checkbox wrapper, list, add button and labels layout) go
   * to slots 13 to 16, after the thirteen tagged ones.
   */
  public static final  android.util.SparseIntArray sIdsToIndexes;

  static {
    sIdsToIndexes = 
        new android.util.SparseIntArray();
    sIdsToIndexes.put(R.id.checkboxes_wrap, 13);
    sIdsToIndexes.put(R.id.recycler_view, 14);
    sIdsToIndexes.put(R.id.add_checkbox, 15);
    sIdsToIndexes.put(R.id.labels_wrap, 16);
  }

	public NoteEditorBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, sIdsToIndexes));
	}

	private NoteEditorBinding(DataBindingComponent component, View view, Object[] bindings) {
		// The index order must match the layout's tags and sIdsToIndexes; the 2 declares the two
		// observable slots.
		super(component, view, 2, (LinearLayout)bindings[15], (AppCompatImageView)bindings[12], (MaterialButton)bindings[8], (NestedScrollView)bindings[13], (ConstraintLayout)bindings[7], (View)bindings[9], (View)bindings[3], (FlowLayout)bindings[16], (TextView)bindings[10], (AppCompatEditText)bindings[4], (AppCompatImageView)bindings[11], (AppCompatEditText)bindings[2], (RecyclerView)bindings[14]);
		this.dirtyFlags = -1L;
		// Only tagged views have their binding tags cleared; the four id-mapped views are left as
		// they are.
		this.buttonCheckboxSwitch.setTag(null);
		this.buttonNotifyAt.setTag(null);
		this.contentLayout.setTag(null);
		this.contentBottomLine.setTag(null);
		this.delimiter.setTag(null);
		this.lastUpdate.setTag(null);
		this.rootScroll = (NestedScrollView)bindings[0];
		this.rootScroll.setTag(null);
		this.divider = ((View)bindings[1]);
		this.divider.setTag(null);
		this.addCheckboxIcon = ((AppCompatImageView)bindings[5]);
		this.addCheckboxIcon.setTag(null);
		this.addCheckboxText = ((TextView)bindings[6]);
		this.addCheckboxText.setTag(null);
		this.noteText.setTag(null);
		this.noteTextSizes.setTag(null);
		this.noteTitle.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Bit 8 makes the first pass set every view.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		String title = null;
		String text = null;
		String notifyText = null;
		String editedText = null;
		String color = null;
		int notifyIcon = 0;
		int notifyVisibility = 0;
		int emptyVisibility = 0;
		int iconTint = 0;
		int contentBottomLineColor = 0;
		int delimiterColor = 0;
		int dividerVisibility = 0;
		int editedVisibility = 0;
		long dirtyFlags;
		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		NoteCheckboxesLabels noteCheckboxesLabels = this.note;
		if ((dirtyFlags & 0xF) != 0L)
		{
			// Mask 0xC is note or everything: content and the empty state come only from a new
			// note or a full invalidation.
			if ((dirtyFlags & 0xC) != 0L && noteCheckboxesLabels != null) {
				emptyVisibility = noteCheckboxesLabels.getEmptyVisibility();
			}
			Note note = null;
			if (noteCheckboxesLabels != null) {
				note = noteCheckboxesLabels.note;
			}

			if ((dirtyFlags & 0xC) != 0L && note != null)
			{
				title = note.title;
				notifyText = note.getNotifyAtText();
				notifyIcon = note.getNotifyIcon();
				text = note.text;
				notifyVisibility = note.getNotifyVisibility();
			}
			// Mask 0xD leaves out bit 2, so an edit-time change never recolors.
			if ((dirtyFlags & 0xD) != 0L)
			{
				ObservableField<String> colorField = null;
				if (note != null) {
					colorField = note.color;
				}

				updateRegistration(0, colorField);
				if (colorField != null) {
					color = colorField.get();
				}

				int length = 0;
				if (color != null) {
					length = color.length();
				}

				boolean noColor = length == 0;
				if (noColor)
				{
					dirtyFlags = dirtyFlags | 0x20L | 0x200L | 0x800L | 8192L;
				} else {
					dirtyFlags = dirtyFlags | 0x10L | 0x100L | 0x400L | 4096L;
				}
				// No color makes the divider INVISIBLE, so the layout keeps its space.
				dividerVisibility = noColor ? View.INVISIBLE : View.VISIBLE;
				// With no color, the plain delimiter color is used for both lines and the default
				// text color tints the notify icon; any non-empty color string switches to the
				// note variants. An empty string counts as no color, the same as null.
				delimiterColor = noColor ? ViewDataBinding.getColorFromResource(delimiter, R.color.delimiter) : ViewDataBinding.getColorFromResource(delimiter, R.color.delimiter_note);
				iconTint = ViewDataBinding.getColorFromResource(buttonNotifyAt, noColor ? R.color.text_default : R.color.text_default_colorful);
				contentBottomLineColor = noColor ? ViewDataBinding.getColorFromResource(contentBottomLine, R.color.delimiter) : ViewDataBinding.getColorFromResource(contentBottomLine, R.color.delimiter_note);
			}
			// Mask 0xE covers a new note, a time change or a full invalidation; each rereads the
			// time and moves slot 1 to the current note's lastUpdate.
			if ((dirtyFlags & 0xE) != 0L)
			{
				ObservableLong editTime = null;
				if (note != null) {
					editTime = note.lastUpdate;
				}

				updateRegistration(1, editTime);
				long editedAt = 0L;
				if (editTime != null) {
					editedAt = editTime.get();
					// Rebuilt with the visibility, so an editTime change alone (bit 2) shows the new
					// time. AndroidApp.getInstance() must already be set.
					editedText = AndroidApp.getInstance().getString(R.string.edited_at, BindingHelpers.formatDateTime(editedAt));
				}
				// A time of zero or less hides the edited line as INVISIBLE, keeping its
				// height.
				boolean edited = editedAt > 0L;
				dirtyFlags |= edited ? 128L : 64L;
				editedVisibility = edited ? View.VISIBLE : View.INVISIBLE;
			}
		}
		// Colors reach the views through BindingHelpers, except the notify icon tint and the two
		// line backgrounds, which get the resolved resource colors directly.
		if ((dirtyFlags & 0xD) != 0L)
		{
			BindingHelpers.setNoteTint(buttonCheckboxSwitch, color);
			buttonNotifyAt.setIconTint(ColorStateList.valueOf(iconTint));
			BindingHelpers.setNoteTextColor(buttonNotifyAt, color, false);
			contentBottomLine.setBackground(new ColorDrawable(contentBottomLineColor));
			delimiter.setBackground(new ColorDrawable(delimiterColor));
			BindingHelpers.setNoteTextColor(lastUpdate, color, false);
			BindingHelpers.setNoteBackground(divider, color);
			divider.setVisibility(dividerVisibility);
			BindingHelpers.setNoteTint(addCheckboxIcon, color);
			BindingHelpers.setNoteTextColor(addCheckboxText, color, false);
			BindingHelpers.setNoteTextColor(noteText, color, false);
			BindingHelpers.setNoteTint(noteTextSizes, color);
			BindingHelpers.setNoteTextColor(noteTitle, color, false);
		}
		if ((dirtyFlags & 0xC) != 0L)
		{
			// With a null holder or note these get the defaults: null texts, icon resource 0 and
			// visibility 0, which is View.VISIBLE.
			TextViewBindingAdapter.setText(buttonNotifyAt, notifyText);
			buttonNotifyAt.setIconResource(notifyIcon);
			buttonNotifyAt.setVisibility(notifyVisibility);
			contentLayout.setVisibility(emptyVisibility);
			TextViewBindingAdapter.setText(noteText, text);
			TextViewBindingAdapter.setText(noteTitle, title);
		}
		// The edit line has its own mask, so its text and visibility follow each lastUpdate
		// change.
		if ((dirtyFlags & 0xE) != 0L) {
			TextViewBindingAdapter.setText(lastUpdate, editedText);
			lastUpdate.setVisibility(editedVisibility);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Id 10 matches the id setNote reports; other ids return false.
		if (variableId == 10) {
			setNote((NoteCheckboxesLabels) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setNote(NoteCheckboxesLabels note) {
		this.note = note;
		synchronized (this)
		{
			// Bit 4 passes all three group masks, so a new note refreshes every view.
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(10);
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
			// Assigns instead of ORing; bit 8 alone passes every mask.
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 goes to onChangeNoteNoteColor (bit 1) and slot 1 to onChangeEditTime (bit 2). Any
		// other slot returns false.
		if (localFieldId != 0)
		{
			if (localFieldId != 1) {
				return false;
			}
			ObservableLong editTime = (ObservableLong)object;
			return onChangeEditTime(fieldId);
		}

		ObservableField colorField = (ObservableField)object;
		return onChangeNoteNoteColor(fieldId);
	}

	public final boolean onChangeNoteNoteColor(int fieldId)
	{
		// A whole-value change of the color field (field id 0) sets bit 1; returning true has the
		// library schedule a rebind.
		if (fieldId != 0) {
			return false;
		}

		synchronized (this)
		{
			this.dirtyFlags |= 1L;
			return true;
		}
	}

	public final boolean onChangeEditTime(int fieldId)
	{
		// The same rule applies to the lastUpdate observable, setting bit 2 so only the edit line
		// is redone.
		if (fieldId != 0) {
			return false;
		}

		synchronized (this)
		{
			this.dirtyFlags |= 2L;
			return true;
		}
	}
}
