/*
 * Resolves an Android layout resource id plus the tag on an inflated root view to the concrete
 * ViewDataBinding class for that layout. getDataBinder first turns the resource id into a case
 * number through the static layoutIds table, then compares the view's tag string to pick a binding
 * class and constructs it with the component and view. Layout ids missing from the table yield
 * null, while a known id with a missing or unexpected tag throws. The array overload never builds
 * a binding, and collectDependencies supplies one further mapper from the androidx base adapters
 * library.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AppLockBinding;
import app.databinding2.AppLockPadBinding;
import app.databinding2.DialogFontSizesBindingImpl;
import app.databinding2.DialogOptionsBindingImpl;
import app.databinding2.DigitButtonBinding;
import app.databinding2.NoteCheckboxTextBindingImpl;
import app.databinding2.ItemCheckboxLayoutBinding;
import app.databinding2.ItemLabelCheckboxLayoutBinding;
import app.databinding2.ItemLabelWithButtonsBinding;
import app.databinding2.NoteAlarmBinding;
import app.databinding2.NoteEditorBinding;
import app.databinding2.NoteItemBindingImpl;
import app.databinding2.AppLockLandBinding;
import app.databinding2.ActivityTestBindingImpl;
import app.databinding2.SeekBarSettingsBinding;
import app.databinding2.SettingsLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

import sk.zallarix.simplenotesreminder.R;

public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Maps each layout resource id to a dense case number from 1 to 15, which the switch in
     * getDataBinder(DataBindingComponent, View, int) relies on. The initial capacity of 15 matches
     * the number of entries. Adding a layout needs both a new entry here and a matching case below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(15);

    static {
        // The static initializer runs once when the class loads, so the table is filled before any
        // getDataBinder call can read it.
        layoutIds.put(R.layout.activity_app_lock, 1);
        layoutIds.put(R.layout.activity_note, 2);
        layoutIds.put(R.layout.activity_note_alarm, 3);
        layoutIds.put(R.layout.activity_personalize, 4);
        layoutIds.put(R.layout.activity_test, 5);
        layoutIds.put(R.layout.dialog_font_sizes, 6);
        layoutIds.put(R.layout.dialog_share, 7);
        layoutIds.put(R.layout.digit_button, 8);
        layoutIds.put(R.layout.item_checkbox, 9);
        layoutIds.put(R.layout.item_label, 10);
        layoutIds.put(R.layout.item_label_checkbox, 11);
        layoutIds.put(R.layout.item_note, 12);
        layoutIds.put(R.layout.keyboard_layout, 13);
        layoutIds.put(R.layout.note_checkbox_text, 14);
        layoutIds.put(R.layout.seek_bar_font_size, 15);
    }

    /**
     * Builds the binding for a single root view, and the switch below returns or throws for every
     * value from 1 to 15, so null comes back only for layout ids not in the table.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key and no entry is mapped to 0, so a result
        // above 0 means the layout is known; for example, an id never put above gives 0 and falls
        // straight to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag string on the root view names the layout file variant that was inflated, and
            // it is what selects the binding class in each case.
            Object tag = view.getTag();
            // Only known layouts require a tag; an unknown layout id returns null without ever
            // reading it.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // activity_app_lock is the only layout with two accepted tags, a landscape
                    // variant giving AppLockLandBinding and the default variant giving
                    // AppLockBinding; any other tag falls through to the exception.
                    if ("layout-land/activity_app_lock_0".equals(tag)) {
                        return new AppLockLandBinding(component, view);
                    }
                    if ("layout/activity_app_lock_0".equals(tag)) {
                        return new AppLockBinding(component, view);
                    }
                    // The message carries the received tag so a mismatch between layout variant
                    // and expected tag string can be seen directly.
                    throw new IllegalArgumentException("The tag for activity_app_lock is invalid. Received: " + tag);
                }
                case 2: {
                    // From here on each case accepts exactly one tag, so a layout given a second
                    // variant with a different tag would throw here until a branch like case 1's
                    // is added.
                    if ("layout/activity_note_0".equals(tag)) {
                        return new NoteEditorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_note_alarm_0".equals(tag)) {
                        return new NoteAlarmBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_note_alarm is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_personalize_0".equals(tag)) {
                        return new SettingsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_personalize is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_test_0".equals(tag)) {
                        return new ActivityTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/dialog_font_sizes_0".equals(tag)) {
                        return new DialogFontSizesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_font_sizes is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/dialog_share_0".equals(tag)) {
                        return new DialogOptionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/digit_button_0".equals(tag)) {
                        return new DigitButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for digit_button is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/item_checkbox_0".equals(tag)) {
                        return new ItemCheckboxLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkbox is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/item_label_0".equals(tag)) {
                        return new ItemLabelWithButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/item_label_checkbox_0".equals(tag)) {
                        return new ItemLabelCheckboxLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_label_checkbox is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/item_note_0".equals(tag)) {
                        return new NoteItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/keyboard_layout_0".equals(tag)) {
                        return new AppLockPadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for keyboard_layout is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/note_checkbox_text_0".equals(tag)) {
                        return new NoteCheckboxTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for note_checkbox_text is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/seek_bar_font_size_0".equals(tag)) {
                        return new SeekBarSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for seek_bar_font_size is invalid. Received: " + tag);
                }
            }
        }
        // Also reached when the id lookup gave 0, which is the only way out of this method without
        // a binding or an exception.
        return null;
    }

    /**
     * Handles a layout inflated into several root views; no case here constructs a binding from
     * multiple views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning early on a null or empty array keeps views[0] below from being read out of
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked, and only for layouts in the table; even when a tag
        // is present the method still returns null.
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below, and a new list and mapper instance are
        // created on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
