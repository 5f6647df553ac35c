/*
 * Binds a NoteCheckboxesLabels holder to the alarm layout's buttons, divider, title and body. The
 * setter and the observer on the note's color field set bits in dirtyFlags under the object's lock
 * and ask for a rebind. executeBindings swaps the bits out and reapplies only the groups they
 * cover. Colors are reapplied for any bit, while texts, sizes and visibilities are redone only for
 * a new note or a full invalidation. The constructor maps views into an array whose indexes fix
 * which view each field gets, and it ends with invalidateAll so the first pass applies everything.
 */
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

public class NoteAlarmBinding extends NoteAlarmBaseBinding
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
   * Maps the three wrapper layouts, which carry no binding tag, to array slots 10 to 12, after the
   * ten tagged views in slots 0 to 9.
   */
  public static final  android.util.SparseIntArray sIdsToIndexes;
  
  static {
    sIdsToIndexes = 
        new android.util.SparseIntArray();
    sIdsToIndexes.put(R.id.button_postpone_wrap, 10);
    sIdsToIndexes.put(R.id.buttons_wrap, 11);
    sIdsToIndexes.put(R.id.double_tap_wrap, 12);
  }

	public NoteAlarmBinding(DataBindingComponent component, View view) {
		// mapBindings walks the view tree and fills a 13-slot array: tagged views by the number in
		// their tag, and the wrappers by id through sIdsToIndexes.
		this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sIdsToIndexes));
	}

	private NoteAlarmBinding(DataBindingComponent component, View view, Object[] bindings) {
		// The array indexes decide which view each base field gets, so they must match the
		// layout's tags and sIdsToIndexes; the 1 declares one observable slot, used for the note
		// color.
		super(component, view, 1, (MaterialButton)bindings[8], (AppCompatImageView)bindings[5], (MaterialButton)bindings[9], (AppCompatImageView)bindings[7], (MaterialButton)bindings[6], (LinearLayout)bindings[10], (LinearLayout)bindings[11], (LinearLayout)bindings[4], (LinearLayout)bindings[12]);
		this.dirtyFlags = -1L;
		this.buttonDismiss.setTag(null);
		this.buttonMinus.setTag(null);
		this.buttonOpen.setTag(null);
		this.buttonPlus.setTag(null);
		this.buttonPostpone.setTag(null);
		// checkboxesWrap is tagged (slot 4). The other wraps come from sIdsToIndexes and carry no
		// binding tag to clear.
		this.checkboxesWrap.setTag(null);
		this.rootLayout = (ConstraintLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.divider = ((View)bindings[1]);
		this.divider.setTag(null);
		this.titleText = ((TextView)bindings[2]);
		this.titleText.setTag(null);
		this.bodyText = ((TextView)bindings[3]);
		this.bodyText.setTag(null);
		// Storing this binding on the root under the library's dataBinding id lets the library
		// find it again from the view.
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Sets the everything bit so the first executeBindings applies every view.
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		String noteTitle = null;
		String noteText = null;
		String color = null;
		int textFontSize = 0;
		int titleFontSize = 0;
		int textVisibility = 0;
		int titleVisibility = 0;
		int dividerVisibility = 0;
		int checkboxesVisibility = 0;
		long dirtyFlags;
		// Copying and clearing under the lock means bits set by a setter or observer during this
		// pass stay for the next pass instead of being lost.
		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		NoteCheckboxesLabels noteCheckboxesLabels = this.note;
		// Mask 0x7 is color, note or everything. For example, a color-only change leaves 1, which
		// passes here but fails the 0x6 checks, so only colors are reapplied and titles stay
		// untouched.
		if ((dirtyFlags & 0x7) != 0L)
		{
			Note note = null;
			if (noteCheckboxesLabels != null) {
				note = noteCheckboxesLabels.note;
			}

			if ((dirtyFlags & 0x6) != 0L && note != null)
			{
				noteTitle = note.title;
				textFontSize = note.resolveTextFontSize();
				titleFontSize = note.resolveTitleFontSize();
				textVisibility = note.getTextVisibility();
				noteText = note.text;
				titleVisibility = note.getTitleVisibility();
			}
			ObservableField<String> colorField = null;
			if (note != null) {
				colorField = note.color;
			}

			// Rebinding slot 0 on each pass moves the color listener to the current note's field;
			// a null field leaves the slot empty.
			updateRegistration(0, colorField);
			if (colorField != null) {
				color = colorField.get();
			}
			int length = 0;
			if (color != null) {
				length = color.length();
			}
			// No color hides the divider as INVISIBLE, keeping its space. Otherwise it is
			// VISIBLE.
			boolean noColor = length == 0;
			dirtyFlags |= noColor ? 16L : 8L;
			dividerVisibility = noColor ? View.INVISIBLE : View.VISIBLE;
			if ((dirtyFlags & 0x6) != 0L && noteCheckboxesLabels != null)
			{
				// GONE when the note has no checkboxes. The list must be non-null whenever the
				// holder is.
				checkboxesVisibility = noteCheckboxesLabels.checkboxes.isEmpty() ? View.GONE : View.VISIBLE;
			}
		}
		if ((dirtyFlags & 0x7) != 0L)
		{
			BindingHelpers.setNoteTextColor(buttonDismiss, color, false);
			BindingHelpers.setNoteTint(buttonMinus, color);
			BindingHelpers.setNoteTextColor(buttonOpen, color, false);
			BindingHelpers.setNoteTint(buttonPlus, color);
			BindingHelpers.setNoteTextColor(buttonPostpone, color, false);
			BindingHelpers.setNoteBackground(divider, color);
			divider.setVisibility(dividerVisibility);
			BindingHelpers.setNoteTextColor(titleText, color, false);
			BindingHelpers.setNoteTextColor(bodyText, color, false);
		}
		// When the holder or note is null the defaults stay: texts become null and the
		// visibilities 0, which is View.VISIBLE.
		if ((dirtyFlags & 0x6) != 0L)
		{
			checkboxesWrap.setVisibility(checkboxesVisibility);
			TextViewBindingAdapter.setText(titleText, noteTitle);
			BindingHelpers.setTextSizeSp(titleText, titleFontSize);
			titleText.setVisibility(titleVisibility);
			TextViewBindingAdapter.setText(bodyText, noteText);
			BindingHelpers.setTextSizeSp(bodyText, textFontSize);
			bodyText.setVisibility(textVisibility);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Id 10 is the same id setNote reports through notifyPropertyChanged; any other id is
		// declined with false.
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
			// Bit 2 makes the next pass reapply texts, sizes and visibilities as well as colors.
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
			// Assigns rather than ORs: bit 4 alone passes both masks used in executeBindings.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0 is registered, holding the note's color field.
		if (localFieldId != 0) {
			return false;
		}
		ObservableField colorField = (ObservableField)object;
		return onChangeNoteNoteColor(fieldId);
	}

	public final boolean onChangeNoteNoteColor(int fieldId)
	{
		// Field id 0 is what a whole-value change of an ObservableField reports; returning true
		// asks the library for a rebind, which then runs with bit 1 set.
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
