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

/**
 * Note editor binding. Slot 0 observes the note's color field and sets bit 1. Slot 1 observes
 * editTime and sets bit 2.
 */
public class NoteEditorBinding extends NoteEditorBaseBinding
{

	public final NestedScrollView rootScroll;
	public final View divider;
	public final AppCompatImageView labelIcon;
	public final TextView labelText;
	/** Dirty bits: 1 note color, 2 edit time, 4 note, 8 everything */
	public long dirtyFlags;

  /**
   * Views without expressions are placed in slots 13 to 16. The array of 17 must cover the highest
   * index.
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

	private NoteEditorBinding(DataBindingComponent component, View view, Object[] arrayOfObject) {
		// Indexes must match the layout's tags and sIdsToIndexes. A mismatch throws
		// ClassCastException or binds the wrong view.
		super(component, view, 2, (LinearLayout)arrayOfObject[15], (AppCompatImageView)arrayOfObject[12], (MaterialButton)arrayOfObject[8], (NestedScrollView)arrayOfObject[13], (ConstraintLayout)arrayOfObject[7], (View)arrayOfObject[9], (View)arrayOfObject[3], (FlowLayout)arrayOfObject[16], (TextView)arrayOfObject[10], (AppCompatEditText)arrayOfObject[4], (AppCompatImageView)arrayOfObject[11], (AppCompatEditText)arrayOfObject[2], (RecyclerView)arrayOfObject[14]);
		this.dirtyFlags = -1L;
		this.pinIcon.setTag(null);
		this.actionButton.setTag(null);
		this.contentLayout.setTag(null);
		this.topDivider.setTag(null);
		this.bottomDivider.setTag(null);
		this.reminderText.setTag(null);
		this.rootScroll = (NestedScrollView)arrayOfObject[0];
		this.rootScroll.setTag(null);
		this.divider = ((View)arrayOfObject[1]);
		this.divider.setTag(null);
		this.labelIcon = ((AppCompatImageView)arrayOfObject[5]);
		this.labelIcon.setTag(null);
		this.labelText = ((TextView)arrayOfObject[6]);
		this.labelText.setTag(null);
		this.titleEdit.setTag(null);
		this.attachIcon.setTag(null);
		this.bodyEdit.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		String str2 = null;
		String str3 = null;
		String notifyText = null;
		String editedText = null;
		String color = null;
		int notifyIcon = 0;
		int notifyVisibility = 0;
		int emptyVisibility = 0;
		int iconTint = 0;
		int topDividerColor = 0;
		int bottomDividerColor = 0;
		int dividerVisibility = 0;
		int editedVisibility = 0;
		long l1;
		synchronized (this)
		{
			l1 = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		NoteCheckboxesLabels localNoteCheckboxesLabels = this.note;
		if ((l1 & 0xF) != 0L)
		{
			// 0xC is note or everything.
			if ((l1 & 0xC) != 0L && localNoteCheckboxesLabels != null) {
				emptyVisibility = localNoteCheckboxesLabels.getEmptyVisibility();
			}
			Note localNote = null;
			if (localNoteCheckboxesLabels != null) {
				localNote = localNoteCheckboxesLabels.note;
			}

			if ((l1 & 0xC) != 0L && localNote != null)
			{
				str2 = localNote.title;
				notifyText = localNote.getNotifyAtText();
				notifyIcon = localNote.getNotifyIcon();
				str3 = localNote.text;
				notifyVisibility = localNote.getNotifyVisibility();
			}
			// 0xD is color, note or everything. An edit-time change alone skips all color lookups.
			if ((l1 & 0xD) != 0L)
			{
				ObservableField<String> localReminder = null;
				if (localNote != null) {
					localReminder = localNote.color;
				}

				updateRegistration(0, localReminder);
				if (localReminder != null) {
					color = localReminder.get();
				}

				int length = 0;
				if (color != null) {
					length = color.length();
				}

				boolean bool = length == 0;
				if (bool)
				{
					l1 = l1 | 0x20L | 0x200L | 0x800L | 8192L;
				} else {
					l1 = l1 | 0x10L | 0x100L | 0x400L | 4096L;
				}
				// No color makes the divider INVISIBLE (4), so the layout keeps its space.
				dividerVisibility = bool ? 4 : 0;
				bottomDividerColor = bool ? ViewDataBinding.getColorFromResource(bottomDivider, R.color.delimiter) : ViewDataBinding.getColorFromResource(bottomDivider, R.color.delimiter_note);
				// valueOf below applies this single color to the icon in every state.
				iconTint = ViewDataBinding.getColorFromResource(actionButton, bool ? R.color.text_default : R.color.text_default_colorful);
				topDividerColor = bool ? ViewDataBinding.getColorFromResource(topDivider, R.color.delimiter) : ViewDataBinding.getColorFromResource(topDivider, R.color.delimiter_note);
			}
			if ((l1 & 0xE) != 0L)
			{
				ObservableLong localEditTime = null;
				if (localNote != null) {
					localEditTime = localNote.lastUpdate;
				}

				// Slot 1 follows the current note's editTime. A null note unregisters it.
				updateRegistration(1, localEditTime);
				long editedAt = 0L;
				if (localEditTime != null) {
					editedAt = localEditTime.get();
					// Rebuilt with the visibility, so an editTime change alone (bit 2) shows the new
					// time. AndroidApp.getInstance() must already be set.
					editedText = AndroidApp.getInstance().getString(R.string.edited_at, BindingHelpers.formatDateTime(editedAt));
				}
				// A time of zero or less hides the edited line as INVISIBLE (4), keeping its
				// height.
				boolean edited = editedAt > 0L;
				l1 |= edited ? 128L : 64L;
				editedVisibility = edited ? 0 : 4;
			}
		}
		// Color-dependent views are written together under 0xD, so they always change at once.
		if ((l1 & 0xD) != 0L)
		{
			BindingHelpers.setNoteTint(pinIcon, color);
			actionButton.setIconTint(ColorStateList.valueOf(iconTint));
			BindingHelpers.setNoteTextColor(actionButton, color, false);
			// A new ColorDrawable is made on every color pass.
			topDivider.setBackground(new ColorDrawable(topDividerColor));
			bottomDivider.setBackground(new ColorDrawable(bottomDividerColor));
			BindingHelpers.setNoteTextColor(reminderText, color, false);
			BindingHelpers.setNoteBackground(divider, color);
			divider.setVisibility(dividerVisibility);
			BindingHelpers.setNoteTint(labelIcon, color);
			BindingHelpers.setNoteTextColor(labelText, color, false);
			BindingHelpers.setNoteTextColor(titleEdit, color, false);
			BindingHelpers.setNoteTint(attachIcon, color);
			BindingHelpers.setNoteTextColor(bodyEdit, color, false);
		}
		if ((l1 & 0xC) != 0L)
		{
			TextViewBindingAdapter.setText(actionButton, notifyText);
			actionButton.setIconResource(notifyIcon);
			actionButton.setVisibility(notifyVisibility);
			contentLayout.setVisibility(emptyVisibility);
			TextViewBindingAdapter.setText(titleEdit, str3);
			TextViewBindingAdapter.setText(bodyEdit, str2);
		}
		// 0xE is edit time, note or everything.
		if ((l1 & 0xE) != 0L) {
			TextViewBindingAdapter.setText(reminderText, editedText);
			reminderText.setVisibility(editedVisibility);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == 10) {
			setNote((NoteCheckboxesLabels) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setNote(NoteCheckboxesLabels paramNoteCheckboxesLabels) {
		this.note = paramNoteCheckboxesLabels;
		synchronized (this)
		{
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
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
		// Slot 0 goes to onChangeNote (bit 1) and slot 1 to onChangeEditTime (bit 2). Any other
		// slot returns false.
		if (paramInt1 != 0)
		{
			if (paramInt1 != 1) {
				return false;
			}
			ObservableLong localObject = (ObservableLong)paramObject;
			return onChangeEditTime(paramInt2);
		}

		ObservableField localObject = (ObservableField)paramObject;
		return onChangeNote(paramInt2);
	}

	/**
	 * Only property id 0 marks the color bit. Other ids return false and schedule nothing.
	 */
	public final boolean onChangeNote(int paramInt)
	{
		if (paramInt != 0) {
			return false;
		}

		synchronized (this)
		{
			this.dirtyFlags |= 1L;
			return true;
		}
	}

	/**
	 * Only property id 0 marks the edit-time bit, which refreshes the edited line's visibility.
	 */
	public final boolean onChangeEditTime(int paramInt)
	{
		if (paramInt != 0) {
			return false;
		}

		synchronized (this)
		{
			this.dirtyFlags |= 2L;
			return true;
		}
	}
}
