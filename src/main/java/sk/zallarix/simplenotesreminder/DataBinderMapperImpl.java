/*
 * Picks the generated binding class for a view inflated from one of the app's layouts, and
 * translates binding tags and BR ids back to resource ids and names. getDataBinder first turns the
 * layout resource id into an internal code through layoutIdToCode. It then compares the root
 * view's tag string to choose a binding class. getLayoutId goes the other way, stripping a tag
 * down to a bare layout name and looking it up in layoutNames. collectDependencies hands the
 * framework the base adapters library's mapper as well.
 */
package sk.zallarix.simplenotesreminder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.AppLockBinding;
import app.databinding2.AppLockLandBinding;
import app.databinding2.NoteAlarmBinding;
import app.databinding2.NoteEditorBinding;
import app.databinding2.SettingsLayoutBindingImpl;
import app.databinding2.ActivityTestBindingImpl;
import app.databinding2.DialogFontSizesBindingImpl;
import app.databinding2.DialogOptionsBindingImpl;
import app.databinding2.DigitButtonBinding;
import app.databinding2.ItemCheckboxLayoutBinding;
import app.databinding2.ItemLabelWithButtonsBinding;
import app.databinding2.ItemLabelCheckboxLayoutBinding;
import app.databinding2.NoteItemBindingImpl;
import app.databinding2.AppLockPadBinding;
import app.databinding2.NoteCheckboxTextBindingImpl;
import app.databinding2.SeekBarSettingsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal codes used in getDataBinder
  public static final SparseIntArray layoutIdToCode;
  static {
    // SparseIntArray.get returns 0 for a key that was never put, so codes start at 1 and 0 means
    // the layout is not handled here.
    layoutIdToCode = new SparseIntArray(15);
    layoutIdToCode.put(R.layout.activity_app_lock, 1);
    layoutIdToCode.put(R.layout.activity_note, 2);
    layoutIdToCode.put(R.layout.activity_note_alarm, 3);
    layoutIdToCode.put(R.layout.activity_personalize, 4);
    layoutIdToCode.put(R.layout.activity_test, 5);
    layoutIdToCode.put(R.layout.dialog_font_sizes, 6);
    layoutIdToCode.put(R.layout.dialog_share, 7);
    layoutIdToCode.put(R.layout.digit_button, 8);
    layoutIdToCode.put(R.layout.item_checkbox, 9);
    layoutIdToCode.put(R.layout.item_label, 10);
    layoutIdToCode.put(R.layout.item_label_checkbox, 11);
    layoutIdToCode.put(R.layout.item_note, 12);
    layoutIdToCode.put(R.layout.keyboard_layout, 13);
    layoutIdToCode.put(R.layout.note_checkbox_text, 14);
    layoutIdToCode.put(R.layout.seek_bar_font_size, 15);
  }

  /**
   * Returns a one-element list holding the base adapters library's mapper, so the data binding
   * framework can resolve layouts from that library alongside these fifteen.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, which skips the switch and falls through to return
    // null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The inflated root carries a tag naming the resource folder and layout, which is the only
      // way to tell resource variants of the same layout id apart.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The case numbers are the codes assigned in the static block, so adding a layout means
      // extending both tables and this switch together.
      switch(localizedLayoutId) {
        case  1: {
          // activity_app_lock is the only layout here with two variants, and the landscape tag is
          // tested first. For example "layout-land/activity_app_lock_0" gives AppLockLandBinding,
          // "layout/activity_app_lock_0" gives AppLockBinding, and any other tag reaches the
          // exception.
          if ("layout-land/activity_app_lock_0".equals(tag)) {
            return new AppLockLandBinding(component, view);
          }
          if ("layout/activity_app_lock_0".equals(tag)) {
            return new AppLockBinding(component, view);
          }
          // A tag that does not match a known layout throws instead of returning null, so a view
          // whose tag disagrees with its layout id fails loudly.
          throw new IllegalArgumentException("The tag for activity_app_lock is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_note_0".equals(tag)) {
            return new NoteEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_note_alarm_0".equals(tag)) {
            return new NoteAlarmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_alarm is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_personalize_0".equals(tag)) {
            return new SettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalize is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_font_sizes_0".equals(tag)) {
            return new DialogFontSizesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_font_sizes is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/digit_button_0".equals(tag)) {
            return new DigitButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for digit_button is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_checkbox_0".equals(tag)) {
            return new ItemCheckboxLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checkbox is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_label_0".equals(tag)) {
            return new ItemLabelWithButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_label_checkbox_0".equals(tag)) {
            return new ItemLabelCheckboxLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label_checkbox is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_note_0".equals(tag)) {
            return new NoteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/keyboard_layout_0".equals(tag)) {
            return new AppLockPadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_layout is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/note_checkbox_text_0".equals(tag)) {
            return new NoteCheckboxTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_checkbox_text is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/seek_bar_font_size_0".equals(tag)) {
            return new SeekBarSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for seek_bar_font_size is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids without a code, such as layouts belonging to other modules.
    return null;
  }

  /**
   * Handles layouts whose root is more than one view. An empty array returns null straight away.
   * For a known id the first view must still carry a tag, or a RuntimeException is thrown, and
   * every path then ends in null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The root tag names the layout, e.g. "layout/item_note_0"; the land variant shares its id.
    if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0")) {
      return 0;
    }
    // Takes the text after the first '/' and drops the trailing "_0". For example
    // "layout-land/activity_app_lock_0" becomes "activity_app_lock", so both app lock variants map
    // to the same resource id. Without a '/', indexOf gives -1 and the cut starts at index 0, so
    // "layout_0" looks up "layout" and finds nothing.
    Integer layoutId = layoutNames.get(tag.substring(tag.indexOf('/') + 1, tag.length() - 2));
    // A name not in the map yields null from get, which is reported as 0, matching the early
    // return for malformed tags.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Indexes outside the array give null rather than an exception. For example 3 gives
    // "viewModel", while -1 and 15 both give null.
    return localId >= 0 && localId < brNames.length ? brNames[localId] : null;
  }

  // The BR ids the bindings use, by number (0 is the whole object)
  static final String[] brNames = {"_all", "activity", "state", "viewModel", "checkboxItem", "item",
      "description", "flag", "label", "progress", "note", "textItem", "style", "digit", "viewModel"};

  /**
   * Keys are bare layout names without folder prefix or "_0" suffix, and values are the resource
   * ids getLayoutId returns. Each key is one that getLayoutId can produce from a tag.
   */
  static final java.util.Map<String, Integer> layoutNames = new java.util.HashMap<String, Integer>(15);
  static {
    layoutNames.put("activity_app_lock", R.layout.activity_app_lock);
    layoutNames.put("activity_note", R.layout.activity_note);
    layoutNames.put("activity_note_alarm", R.layout.activity_note_alarm);
    layoutNames.put("activity_personalize", R.layout.activity_personalize);
    layoutNames.put("activity_test", R.layout.activity_test);
    layoutNames.put("dialog_font_sizes", R.layout.dialog_font_sizes);
    layoutNames.put("dialog_share", R.layout.dialog_share);
    layoutNames.put("digit_button", R.layout.digit_button);
    layoutNames.put("item_checkbox", R.layout.item_checkbox);
    layoutNames.put("item_label", R.layout.item_label);
    layoutNames.put("item_label_checkbox", R.layout.item_label_checkbox);
    layoutNames.put("item_note", R.layout.item_note);
    layoutNames.put("keyboard_layout", R.layout.keyboard_layout);
    layoutNames.put("note_checkbox_text", R.layout.note_checkbox_text);
    layoutNames.put("seek_bar_font_size", R.layout.seek_bar_font_size);
  }
}
