/*
 * Abstract data binding for one note list item: it holds final references to the item's views and
 * the current NoteCheckboxesLabels model. A subclass constructor resolves each view and passes it
 * in, so the references are fixed for the binding's life. inflate builds the item_note layout
 * through the data binding library and returns the binding the library creates for it, cast to
 * this type. Callers then hand a note to setNote, and the subclass turns the model into view
 * state.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.apmem.tools.layouts.FlowLayout;

import app.model.NoteCheckboxesLabels;
import sk.zallarix.simplenotesreminder.R;

public abstract class NoteItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final MaterialButton reminderButton;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayout checkboxesWrap;

  /**
   * Not final, unlike the view fields: setNote replaces it, and each executeBindings pass reads it
   * once. It may be null, which leaves every derived value at its default.
   */
  public NoteCheckboxesLabels mNote;

  @NonNull
  public final TextView checkedItems;

  @NonNull
  public final LinearLayout contentBottom;

  @NonNull
  public final ConstraintLayout contentTop;

  @NonNull
  public final FlowLayout labelsWrap;

  @NonNull
  public final ConstraintLayout moreOptions;

  @NonNull
  public final AppCompatImageView moreOptionsClose;

  @NonNull
  public final AppCompatImageButton overflowButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacerEnd;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. NoteItemBindingImpl
   * passes 3.
   */
  public NoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView favoriteIcon, AppCompatImageView notificationIcon,
      MaterialButton reminderButton, AppCompatImageView shareIcon, LinearLayout checkboxesWrap,
      TextView checkedItems, LinearLayout contentBottom, ConstraintLayout contentTop,
      FlowLayout labelsWrap, ConstraintLayout moreOptions, AppCompatImageView moreOptionsClose,
      AppCompatImageButton overflowButton, Space spacer, Space spacerEnd, TextView bodyText,
      TextView titleText) {
    // The view fields are final and assigned only here, so a subclass must have every view
    // resolved before it calls this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteIcon = favoriteIcon;
    this.notificationIcon = notificationIcon;
    this.reminderButton = reminderButton;
    this.shareIcon = shareIcon;
    this.checkboxesWrap = checkboxesWrap;
    this.checkedItems = checkedItems;
    this.contentBottom = contentBottom;
    this.contentTop = contentTop;
    this.labelsWrap = labelsWrap;
    this.moreOptions = moreOptions;
    this.moreOptionsClose = moreOptionsClose;
    this.overflowButton = overflowButton;
    this.spacer = spacer;
    this.spacerEnd = spacerEnd;
    this.bodyText = bodyText;
    this.titleText = titleText;
  }

  /**
   * In NoteItemBindingImpl this only marks the note dirty and requests a rebind. The views
   * change on the next executeBindings pass, not during this call.
   */
  public abstract void setNote(@Nullable NoteCheckboxesLabels note);

  @NonNull
  public static NoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component. The cast holds only while the library maps
    // item_note to a NoteItemBinding subclass, and attachToParent has the usual inflater meaning
    // for parent.
    return (NoteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_note, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
