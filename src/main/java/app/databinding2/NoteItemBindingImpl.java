/*
 * Turns a NoteCheckboxesLabels model into view state for the note card. setNote and the observable
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, computes values only for the groups whose bits are set,
 * then applies them to the views. Three observables of the note (checked-item count, more-options
 * flag, note color) are registered again on each relevant pass, so later changes come back through
 * onFieldChange. Color-dependent and content-dependent views are updated in separate groups, so a
 * color change alone does not rewrite any text.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.notes.entity.Label;
import app.notes.entity.Note;
import app.model.NoteCheckboxesLabels;
import app.notes.core.helpers.BindingHelpers;

public class NoteItemBindingImpl extends NoteItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // mapBindings places these id-only views at fixed indices 14 to 19 after the tagged views at 0
    // to 13. The constructor reads the array by position, so these indices and its casts must
    // change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(sk.zallarix.simplenotesreminder.R.id.spacer, 14);
    sViewsWithIds.put(sk.zallarix.simplenotesreminder.R.id.content_top, 15);
    sViewsWithIds.put(sk.zallarix.simplenotesreminder.R.id.labels_wrap, 16);
    sViewsWithIds.put(sk.zallarix.simplenotesreminder.R.id.more_options_close, 17);
    sViewsWithIds.put(sk.zallarix.simplenotesreminder.R.id.spacer_1, 18);
    sViewsWithIds.put(sk.zallarix.simplenotesreminder.R.id.button_share, 19);
  }
  // views
  @NonNull
  public final CardView mboundView0;
  @NonNull
  public final View mboundView1;
  @NonNull
  public final View mboundView10;
  @NonNull
  public final View mboundView2;
  // bits: 0x1 checkedItems, 0x2 more options, 0x4 note color, 0x8 note, 0x10 everything
  public long mDirtyFlags = -1L;

  public NoteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the size of the bindings array, matching the highest index 19 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }
  private NoteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observable slots: 0 is checkedItems, 1 is moreOptionsShown, 2 is the note color. These
    // numbers must match the updateRegistration calls and the onFieldChange branches.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (org.apmem.tools.layouts.FlowLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (android.widget.Space) bindings[14]
        , (android.widget.Space) bindings[18]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // The layout tags used to locate bound views are cleared once mapping has finished.
    this.favoriteIcon.setTag(null);
    this.notificationIcon.setTag(null);
    this.reminderButton.setTag(null);
    this.checkboxesWrap.setTag(null);
    this.checkedItems.setTag(null);
    this.contentBottom.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.view.View) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.moreOptions.setTag(null);
    this.overflowButton.setTag(null);
    this.bodyText.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root view so the library can find it from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Forces a full first bind, which applies the defaults even before any note is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops any pending bits. This is harmless because 0x10
        // alone selects every group.
        mDirtyFlags = 16L;
    }
    // Called outside the lock; it only schedules executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including the high branch bits, though executeBindings only ever
        // sets those on its local copy.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 10 is the same id setNote reports through notifyPropertyChanged. Any other id is declined
    // with false so the caller can try elsewhere.
    if (variableId == 10) {
      setNote((NoteCheckboxesLabels) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setNote(@Nullable NoteCheckboxesLabels note) {
    // The field is written outside the lock; only the dirty bit is guarded.
    this.mNote = note;
    synchronized(this) {
      // 0x8 selects every note-dependent group: content, color, checked items and more options.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the registration slot set by updateRegistration. A true result tells the
    // library the binding must be rebound.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        ObservableField<?> noteNoteColor = (ObservableField<?>) object;
        return onChangeNoteNoteColor(fieldId);
      }
      ObservableBoolean noteMoreOptionsShown = (ObservableBoolean) object;
      return onChangeNoteMoreOptionsShown(fieldId);
    }
    ObservableInt noteCheckedItems = (ObservableInt) object;
    return onChangeNoteCheckedItems(fieldId);
  }

  // field id 0 stands for a change of the whole observable
  public final boolean onChangeNoteCheckedItems(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Only 0x1 is set, so the next pass redoes just the checked-items group (mask 0x19) and
        // leaves text and color alone.
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeNoteMoreOptionsShown(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x2 matches only the more-options group (mask 0x1a).
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeNoteNoteColor(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x4 matches only the color group (mask 0x1c), which reads the color again and restyles
        // the tinted views.
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a change that arrives during binding sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The note is read once so every group in this pass sees the same note.
    NoteCheckboxesLabels note = mNote;
    // These defaults apply when note or note.note is null. View.VISIBLE is 0, so checkboxesWrap,
    // bodyText, titleText and reminderButton stay visible in that case, while importanceVisibility
    // still becomes GONE.
    int noteImportanceIcon = 0;
    int notifyIcon = 0;
    int notifyTint = 0;
    int importanceTint = 0;
    java.lang.String noteText = null;
    int reminderIconTint = 0;
    boolean noteMoreOptionsShownValue = false;
    int colorStripVisibility = 0;
    int delimiterColor = 0;
    int labelsVisibility = 0;
    int importanceVisibility = 0;
    java.lang.String noteNotifyAtText = null;
    int noteTitleVisibility = 0;
    int noteReminderIcon = 0;
    int noteTitleFontSize = 0;
    int noteReminderVisibility = 0;
    int checkboxesVisibility = 0;
    int checkedItemsVisibility = 0;
    int noteTextFontSize = 0;
    java.lang.String noteTitle = null;
    int noteTextVisibility = 0;
    java.lang.String noteColor = null;

    // 0x1f matches any of the five tracked bits.
    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x1c means color, note or everything changed, so the color values are derived again.
        if ((dirtyFlags & 0x1cL) != 0) {
            Note noteNote = null;
            if (note != null) {
                // read note.note
                noteNote = note.note;
            }

            // 0x18 means note or everything changed: only then are text, icons and sizes read from
            // note.note.
            if ((dirtyFlags & 0x18L) != 0) {
                boolean noteImportance = false;
                if (noteNote != null) {
                    noteImportanceIcon = noteNote.important ? sk.zallarix.simplenotesreminder.R.drawable.ic_star
                            : sk.zallarix.simplenotesreminder.R.drawable.ic_star_border;
                    noteTitle = noteNote.title;
                    noteTextFontSize = noteNote.resolveTextFontSize();
                    noteNotifyAtText = noteNote.getNotifyAtText();
                    noteTextVisibility = noteNote.getTextVisibility();
                    // Three states: notify off gives the off icon, notify on with a future time
                    // gives the active icon, and notify on with a time not in the future gives the
                    // plain icon.
                    notifyIcon = noteNote.notify.get()
                            ? noteNote.isNotifyInFuture() ? sk.zallarix.simplenotesreminder.R.drawable.ic_notifications_active
                            : sk.zallarix.simplenotesreminder.R.drawable.ic_notifications
                            : sk.zallarix.simplenotesreminder.R.drawable.ic_notifications_off;
                    // The active tint needs both conditions; notify on with a time not in the
                    // future is tinted inactive.
                    notifyTint = noteNote.notify.get() && noteNote.isNotifyInFuture()
                            ? sk.zallarix.simplenotesreminder.R.color.icon_active
                            : sk.zallarix.simplenotesreminder.R.color.icon_inactive;
                    noteTitleVisibility = noteNote.getTitleVisibility();
                    importanceTint = noteNote.important ? sk.zallarix.simplenotesreminder.R.color.colorAccent
                            : sk.zallarix.simplenotesreminder.R.color.icon_inactive;
                    noteReminderIcon = noteNote.getNotifyIcon();
                    noteTitleFontSize = noteNote.resolveTitleFontSize();
                    noteImportance = noteNote.important;
                    noteText = noteNote.text;
                    noteReminderVisibility = noteNote.getNotifyVisibility();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (noteImportance) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                importanceVisibility = ((noteImportance) ? (View.VISIBLE) : (View.GONE));
            }

            // read note.note.color
            ObservableField<String> noteNoteColor = null;
            if (noteNote != null) {
                noteNoteColor = noteNote.color;
            }
            // Registering again on each color pass moves the listener to the current note's color
            // field; a null field clears slot 2.
            updateRegistration(2, noteNoteColor);
            if (noteNoteColor != null) {
                noteColor = noteNoteColor.get();
            }
            // Null and "" both count as no color. For example, "" gives an invisible strip, the
            // plain delimiter and the text_default tint, while any non-empty value gives the
            // colorful variants.
            boolean noteColorEmpty = ((noteColor != null) ? noteColor.length() : 0) == 0;
            if ((dirtyFlags & 0x1cL) != 0) {
                if (noteColorEmpty) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // INVISIBLE rather than GONE, so the strip keeps its space in the layout when the note
            // has no color.
            colorStripVisibility = ((noteColorEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
            // The color resource is resolved to a color int through the view's context.
            delimiterColor = getColorFromResource(this.mboundView10,
                    noteColorEmpty ? sk.zallarix.simplenotesreminder.R.color.delimiter
                    : sk.zallarix.simplenotesreminder.R.color.delimiter_note);
            reminderIconTint = getColorFromResource(this.reminderButton,
                    noteColorEmpty ? sk.zallarix.simplenotesreminder.R.color.text_default
                    : sk.zallarix.simplenotesreminder.R.color.text_default_colorful);
        }

        // Labels and checkboxes change only with the note, so they sit under 0x18 and not the
        // color bit.
        if ((dirtyFlags & 0x18L) != 0) {
            List<Label> noteLabels = null;
            if (note != null) {
                // read note.labels
                noteLabels = note.labels;
                // read note.checkboxes.isEmpty()
                checkboxesVisibility = note.checkboxes.isEmpty() ? View.GONE : View.VISIBLE;
            }
            // Null labels count as empty and hide contentBottom.
            boolean noteLabelsEmpty = ((noteLabels != null) ? noteLabels.size() : 0) == 0;
            if ((dirtyFlags & 0x18L) != 0) {
                if (noteLabelsEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            labelsVisibility = ((noteLabelsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // 0x19 covers a checked-count change as well as a new note, since either can change the
        // count.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableInt noteCheckedItems = null;
            if (note != null) {
                // read note.checkedItems
                noteCheckedItems = note.checkedItems;
            }
            // Registration slot 0 must match the first branch of onFieldChange.
            updateRegistration(0, noteCheckedItems);
            // A null checkedItems field reads as 0. For example, 0 hides the checked-items text and 3 shows it.
            boolean noteCheckedItemsZero = ((noteCheckedItems != null) ? noteCheckedItems.get() : 0) == 0;
            if ((dirtyFlags & 0x19L) != 0) {
                if (noteCheckedItemsZero) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            checkedItemsVisibility = ((noteCheckedItemsZero) ? (View.GONE) : (View.VISIBLE));
        }

        // 0x1a covers a toggle of the flag as well as a new note.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableBoolean noteMoreOptionsShown = null;
            if (note != null) {
                // read note.moreOptionsShown
                noteMoreOptionsShown = note.moreOptionsShown;
            }
            // Registration slot 1 must match the ObservableBoolean branch of onFieldChange.
            updateRegistration(1, noteMoreOptionsShown);
            // A missing flag stays false, so the panel is hidden.
            if (noteMoreOptionsShown != null) {
                noteMoreOptionsShownValue = noteMoreOptionsShown.get();
            }
        }
    }
    // The content values computed under 0x18 are applied only under the same mask; otherwise their
    // defaults would overwrite the views.
    if ((dirtyFlags & 0x18L) != 0) {
        BindingHelpers.setImageRes(this.favoriteIcon, noteImportanceIcon);
        BindingHelpers.setTintRes(this.favoriteIcon, importanceTint);
        BindingHelpers.setImageRes(this.notificationIcon, notifyIcon);
        BindingHelpers.setTintRes(this.notificationIcon, notifyTint);
        // The adapter skips the update when the text is unchanged.
        TextViewBindingAdapter.setText(this.reminderButton, noteNotifyAtText);
        this.reminderButton.setIconResource(noteReminderIcon);
        this.reminderButton.setVisibility(noteReminderVisibility);
        this.checkboxesWrap.setVisibility(checkboxesVisibility);
        this.contentBottom.setVisibility(labelsVisibility);
        this.mboundView2.setVisibility(importanceVisibility);
        TextViewBindingAdapter.setText(this.bodyText, noteText);
        BindingHelpers.setTextSizeSp(this.bodyText, noteTextFontSize);
        this.bodyText.setVisibility(noteTextVisibility);
        TextViewBindingAdapter.setText(this.titleText, noteTitle);
        BindingHelpers.setTextSizeSp(this.titleText, noteTitleFontSize);
        this.titleText.setVisibility(noteTitleVisibility);
    }
    // Only color-dependent styling is applied here, and noteColor may be null or empty at this
    // point.
    if ((dirtyFlags & 0x1cL) != 0) {
        // A single color is used for every button state.
        this.reminderButton.setIconTint(ColorStateList.valueOf(reminderIconTint));
        BindingHelpers.setNoteTextColor(this.reminderButton, noteColor, false);
        BindingHelpers.setNoteTextColor(this.checkedItems, noteColor, false);
        BindingHelpers.setNoteBackground(this.mboundView1, noteColor);
        this.mboundView1.setVisibility(colorStripVisibility);
        // A new drawable is created on each color pass.
        this.mboundView10.setBackground(new ColorDrawable(delimiterColor));
        BindingHelpers.setNoteTint(this.overflowButton, noteColor);
        BindingHelpers.setNoteTextColor(this.bodyText, noteColor, false);
        BindingHelpers.setNoteTextColor(this.titleText, noteColor, false);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.checkedItems.setVisibility(checkedItemsVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // fade the more options panel in when shown, hide it at once otherwise
        ViewGroup moreOptionsGroup = this.moreOptions;
        // Alpha is reset to 0 first, so any pass that matches 0x1a while the panel is shown, a new
        // note included, replays the 150 ms fade from transparent.
        if (noteMoreOptionsShownValue) {
            moreOptionsGroup.setVisibility(View.VISIBLE);
            moreOptionsGroup.setAlpha(0.0F);
            moreOptionsGroup.animate().alpha(1.0F).setDuration(150L).start();
        } else {
            moreOptionsGroup.setVisibility(View.GONE);
        }
    }
  }
}
