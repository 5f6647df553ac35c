package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.NoteCheckboxesLabels;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the note-actions layout. Subclasses get the views from layout mapping and implement
 * setNote to mark the note dirty and request a rebind.
 */
public abstract class NoteAlarmBaseBinding extends ViewDataBinding
{

    public final MaterialButton buttonDismiss;
    public final AppCompatImageView buttonMinus;
    public final MaterialButton buttonOpen;
    public final AppCompatImageView buttonPlus;
    public final MaterialButton buttonPostpone;
    /** Wrapper of the postpone button and its minus and plus buttons */
    public final LinearLayout buttonPostponeWrap;
    /** Wrapper of the dismiss and open buttons */
    public final LinearLayout buttonsWrap;
    /**
     * NoteAlarmBinding hides this wrapper (GONE) when the note has no checkboxes.
     */
    public final LinearLayout checkboxesWrap;
    /** Wrapper for the double tap */
    public final LinearLayout doubleTapWrap;
    /**
     * Read by the subclass at bind time. While it is null, the views keep default values.
     */
    public NoteCheckboxesLabels note;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable slots.
     * NoteAlarmBinding passes 1, for the note color.
     */
    public NoteAlarmBaseBinding
    (
              Object bindingComponent,
              View root,
              int localFieldCount,
              MaterialButton buttonDismiss,
              AppCompatImageView buttonMinus,
              MaterialButton buttonOpen,
              AppCompatImageView buttonPlus,
              MaterialButton buttonPostpone,
              LinearLayout buttonPostponeWrap,
              LinearLayout buttonsWrap,
              LinearLayout checkboxesWrap,
              LinearLayout doubleTapWrap)
    {
        super(bindingComponent, root, localFieldCount);

        this.buttonDismiss = buttonDismiss;
        this.buttonMinus = buttonMinus;
        this.buttonOpen = buttonOpen;
        this.buttonPlus = buttonPlus;
        this.buttonPostpone = buttonPostpone;
        this.buttonPostponeWrap = buttonPostponeWrap;
        this.buttonsWrap = buttonsWrap;
        this.checkboxesWrap = checkboxesWrap;
        this.doubleTapWrap = doubleTapWrap;
    }

    /**
   * Binds the note shown by this layout (titles, colors, visibility etc..)
   * @param note note to show
   */
    public abstract void setNote(NoteCheckboxesLabels note);
}
