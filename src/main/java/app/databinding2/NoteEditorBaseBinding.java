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
    public final AppCompatImageView buttonCheckboxSwitch;
    /** Notification button or indicator */
    public final MaterialButton buttonNotifyAt;
    /** Wrapper of the checkboxes */
    public final NestedScrollView checkboxesWrap;
    public final ConstraintLayout contentLayout;
    /** Line above the labels and the notify button */
    public final View contentBottomLine;
    /** Delimiter between the title and the text */
    public final View delimiter;
    /** Container for note labels */
    public final FlowLayout labelsLayout;
    /** Last edit time */
    public final TextView lastUpdate;
    public final AppCompatEditText noteText;
    public final AppCompatImageView noteTextSizes;
    public final AppCompatEditText noteTitle;
    /** List of checkboxes */
    public final RecyclerView checkboxList;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable slots.
     * NoteEditorBinding passes 2: the color field and editTime.
     */
    public NoteEditorBaseBinding
    (
              Object bindingComponent,
              View root,
              int localFieldCount,
              LinearLayout addCheckboxButton,
              AppCompatImageView buttonCheckboxSwitch,
              MaterialButton buttonNotifyAt,
              NestedScrollView checkboxesWrap,
              ConstraintLayout contentLayout,
              View contentBottomLine,
              View delimiter,
              FlowLayout labelsLayout,
              TextView lastUpdate,
              AppCompatEditText noteText,
              AppCompatImageView noteTextSizes,
              AppCompatEditText noteTitle,
              RecyclerView checkboxList)
    {
        super(bindingComponent, root, localFieldCount);

        this.addCheckboxButton = addCheckboxButton;
        this.buttonCheckboxSwitch = buttonCheckboxSwitch;
        this.buttonNotifyAt = buttonNotifyAt;
        this.checkboxesWrap = checkboxesWrap;
        this.contentLayout = contentLayout;
        this.contentBottomLine = contentBottomLine;
        this.delimiter = delimiter;
        this.labelsLayout = labelsLayout;
        this.lastUpdate = lastUpdate;
        this.noteText = noteText;
        this.noteTextSizes = noteTextSizes;
        this.noteTitle = noteTitle;
        this.checkboxList = checkboxList;
    }
    /**
   * Binds the note shown by this layout (titles, colors, visibility etc..)
   * @param note note to show
   */
    public abstract void setNote(NoteCheckboxesLabels note);
}
