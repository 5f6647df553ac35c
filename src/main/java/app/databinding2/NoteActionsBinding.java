package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.model.NoteCheckboxesLabels;
import app.notes.entity.Note;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.notes.core.helpers.BindingHelpers;
import sk.zallarix.simplenotesreminder.R;

public class NoteActionsBinding extends ActionsBaseBinding
{

    /** Root Layout */
    public final ConstraintLayout rootLayout;
    /** Note Title */
    public final TextView titleText;
    /** Note Body */
    public final TextView bodyText;
    public final View divider;
    /** Dirty bits: 1 note color, 2 note, 4 everything */
    public long dirtyFlags;

  /**
   * Views that have no binding expression are found by id and placed in slots 10 to 12. Tagged
   * views fill slots 0 to 9, so the array of 13 covers the highest index.
   */
  public static final  android.util.SparseIntArray sIdsToIndexes;
  
  static {
    sIdsToIndexes = 
        new android.util.SparseIntArray();
    sIdsToIndexes.put(R.id.button_postpone_wrap, 10);
    sIdsToIndexes.put(R.id.buttons_wrap, 11);
    sIdsToIndexes.put(R.id.double_tap_wrap, 12);
  }

	public NoteActionsBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sIdsToIndexes));
	}

	private NoteActionsBinding(DataBindingComponent component, View view, Object[] arrayOfObject) {
		// Indexes must match the layout's tags and sIdsToIndexes. A wrong index throws
		// ClassCastException or binds the wrong view.
		super(component, view, 1, (MaterialButton)arrayOfObject[8], (AppCompatImageView)arrayOfObject[5], (MaterialButton)arrayOfObject[9], (AppCompatImageView)arrayOfObject[7], (MaterialButton)arrayOfObject[6], (LinearLayout)arrayOfObject[10], (LinearLayout)arrayOfObject[11], (LinearLayout)arrayOfObject[4], (LinearLayout)arrayOfObject[12]);
		this.dirtyFlags = -1L;
		this.postponeButton.setTag(null);
		this.postponeIcon.setTag(null);
		this.doneButton.setTag(null);
		this.doneIcon.setTag(null);
		this.deleteButton.setTag(null);
		// thirdWrap is tagged (slot 4). The other wraps come from sIdsToIndexes and carry no
		// binding tag to clear.
		this.thirdWrap.setTag(null);
		this.rootLayout = (ConstraintLayout)arrayOfObject[0];
		this.rootLayout.setTag(null);
		this.divider = ((View)arrayOfObject[1]);
		this.divider.setTag(null);
		this.titleText = ((TextView)arrayOfObject[2]);
		this.titleText.setTag(null);
		this.bodyText = ((TextView)arrayOfObject[3]);
		this.bodyText.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		String str1 = null;
		String str3 = null;
		String color = null;
		int textFontSize = 0;
		int titleFontSize = 0;
		int textVisibility = 0;
		int titleVisibility = 0;
		int m = 0;
		int n1 = 0;
		long l2;
		synchronized (this)
		{
			l2 = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		NoteCheckboxesLabels localNoteCheckboxesLabels = this.note;
		// 0x7 is color, note or everything. The color is read on any of them.
		if ((l2 & 0x7) != 0L)
		{
			Note localNote = null;
			if (localNoteCheckboxesLabels != null) {
				localNote = localNoteCheckboxesLabels.note;
			}

			// Text, sizes and visibilities are computed only for note or everything (0x6). They
			// are also written only under 0x6, so a color change alone never overwrites them with
			// zeros.
			if ((l2 & 0x6) != 0L && localNote != null)
			{
				str1 = localNote.title;
				textFontSize = localNote.resolveTextFontSize();
				titleFontSize = localNote.resolveTitleFontSize();
				textVisibility = localNote.getTextVisibility();
				str3 = localNote.text;
				titleVisibility = localNote.getTitleVisibility();
			}
			ObservableField<String> localReminder = null;
			if (localNote != null) {
				localReminder = localNote.color;
			}

			// Slot 0 follows the current note's color field. A null note unregisters it.
			updateRegistration(0, localReminder);
			if (localReminder != null) {
				color = localReminder.get();
			}
			int length = 0;
			if (color != null) {
				length = color.length();
			}
			// No color hides the divider as INVISIBLE (4), keeping its space. Otherwise it is
			// VISIBLE (0).
			boolean bool1 = length == 0;
			l2 |= bool1 ? 16L : 8L;
			m = bool1 ? 4 : 0;
			if ((l2 & 0x6) != 0L && localNoteCheckboxesLabels != null)
			{
				// GONE (8) when the note has no checkboxes. The list must be non-null whenever the
				// holder is.
				n1 = localNoteCheckboxesLabels.checkboxes.isEmpty() ? 8 : 0;
			}
		}
		if ((l2 & 0x7) != 0L)
		{
			BindingHelpers.setNoteTextColor(postponeButton, color, false);
			BindingHelpers.setNoteTint(postponeIcon, color);
			BindingHelpers.setNoteTextColor(doneButton, color, false);
			BindingHelpers.setNoteTint(doneIcon, color);
			BindingHelpers.setNoteTextColor(deleteButton, color, false);
			BindingHelpers.setNoteBackground(divider, color);
			divider.setVisibility(m);
			BindingHelpers.setNoteTextColor(titleText, color, false);
			BindingHelpers.setNoteTextColor(bodyText, color, false);
		}
		if ((l2 & 0x6) != 0L)
		{
			thirdWrap.setVisibility(n1);
			TextViewBindingAdapter.setText(titleText, str1);
			BindingHelpers.setTextSizeSp(titleText, titleFontSize);
			titleText.setVisibility(titleVisibility);
			TextViewBindingAdapter.setText(bodyText, str3);
			BindingHelpers.setTextSizeSp(bodyText, textFontSize);
			bodyText.setVisibility(textVisibility);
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
			this.dirtyFlags |= 2L;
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
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
		if (paramInt1 != 0) {
			return false;
		}
		ObservableField localReminder = (ObservableField)paramObject;
		// Only slot 0 exists, so any change on it marks the color bit.
		return onChangeNote(paramInt2);
	}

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
}
