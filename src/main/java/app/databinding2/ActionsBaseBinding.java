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
public abstract class ActionsBaseBinding extends ViewDataBinding
{

    public final MaterialButton postponeButton;
    public final AppCompatImageView postponeIcon;
    public final MaterialButton doneButton;
    public final AppCompatImageView doneIcon;
    public final MaterialButton deleteButton;
    /** Wrapper of the postpone button */
    public final LinearLayout firstWrap;
    /** Wrapper of the buttons */
    public final LinearLayout secondWrap;
    /**
     * NoteActionsBinding hides this wrapper (GONE) when the note has no checkboxes.
     */
    public final LinearLayout thirdWrap;
    /** Wrapper for the double tap */
    public final LinearLayout fourthWrap;
    /**
     * Read by the subclass at bind time. While it is null, the views keep default values.
     */
    public NoteCheckboxesLabels note;

    /**
     * option is passed to ViewDataBinding as the number of observable slots. NoteActionsBinding
     * passes 1, for the note color.
     */
    public ActionsBaseBinding
    (
              Object paramObject,
              View view,
              int option,
              MaterialButton materialButton8,
              AppCompatImageView appCompatImageView9,
              MaterialButton materialButton10,
              AppCompatImageView appCompatImageView11,
              MaterialButton materialButton12,
              LinearLayout linearLayout13,
              LinearLayout linearLayout14,
              LinearLayout linearLayout15,
              LinearLayout linearLayout16)
    {
        super(paramObject, view, option);

        this.postponeButton = materialButton8;
        this.postponeIcon = appCompatImageView9;
        this.doneButton = materialButton10;
        this.doneIcon = appCompatImageView11;
        this.deleteButton = materialButton12;
        this.firstWrap = linearLayout13;
        this.secondWrap = linearLayout14;
        this.thirdWrap = linearLayout15;
        this.fourthWrap = linearLayout16;
    }

    /**
   * Binds the note shown by this layout (titles, colors, visibility etc..)
   * @param paramNoteCheckboxesLabels note to show
   */
    public abstract void setNote(NoteCheckboxesLabels paramNoteCheckboxesLabels);
}
