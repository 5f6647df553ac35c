package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.apmem.tools.layouts.FlowLayout;

import app.model.NoteCheckboxesLabels;

/**
 * Base for the note editor layout. The views come from layout mapping, and subclasses keep the
 * dirty bits and implement setNote.
 */
public abstract class NoteEditorBaseBinding extends ViewDataBinding
{

    /**
     * Read by the subclass at bind time. While it is null, text and visibilities stay at default
     * values.
     */
    public NoteCheckboxesLabels note;
    /** Checkboxes -> Add Checkbox */
    public final LinearLayout addCheckboxButton;
    public final AppCompatImageView pinIcon;
    /** Notification button or indicator */
    public final MaterialButton actionButton;
    /** Wrapper of the checkboxes */
    public final NestedScrollView scrollView;
    public final ConstraintLayout contentLayout;
    /** Delimiter */
    public final android.view.View topDivider;
    /** Delimiter */
    public final android.view.View bottomDivider;
    /** Container for note labels */
    public final FlowLayout labelsLayout;
    /** Last edit time */
    public final TextView reminderText;
    public final AppCompatEditText titleEdit;
    public final AppCompatImageView attachIcon;
    public final AppCompatEditText bodyEdit;
    /** List of checkboxes */
    public final RecyclerView checkboxList;

    /**
     * layoutID is passed to ViewDataBinding as the number of observable slots. NoteEditorBinding
     * passes 2: the color field and editTime.
     */
    public NoteEditorBaseBinding
    (
              Object paramObject,
              View view,
              int layoutID,
              LinearLayout linearLayout5,
              AppCompatImageView appCompatImageView6,
              MaterialButton materialButton7,
              NestedScrollView nestedScrollView8,
              ConstraintLayout constraintLayout9,
              View view10,
              View view11,
              FlowLayout flowLayout12,
              TextView textView13,
              AppCompatEditText appCompatEditText14,
              AppCompatImageView appCompatImageView15,
              AppCompatEditText appCompatEditText16,
              RecyclerView recyclerView17)
    {
        super(paramObject, view, layoutID);

        this.addCheckboxButton = linearLayout5;
        this.pinIcon = appCompatImageView6;
        this.actionButton = materialButton7;
        this.scrollView = nestedScrollView8;
        this.contentLayout = constraintLayout9;
        this.topDivider = view10;
        this.bottomDivider = view11;
        this.labelsLayout = flowLayout12;
        this.reminderText = textView13;
        this.titleEdit = appCompatEditText14;
        this.attachIcon = appCompatImageView15;
        this.bodyEdit = appCompatEditText16;
        this.checkboxList = recyclerView17;
    }
    /**
   * Binds the note shown by this layout (titles, colors, visibility etc..)
   * @param paramNoteCheckboxesLabels note to show
   */
    public abstract void setNote(NoteCheckboxesLabels paramNoteCheckboxesLabels);
}
