package app.notes.ui;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notes.CheckboxInsertCoroutine;
import app.notes.CheckboxViewModel;
import app.notes.entity.Checkbox;
import app.util.MathUtilsKt;
import k.b.k.t;
import kotlin.jvm.internal.Intrinsics;

import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

/**
 * Handles a tap on a row's check box by launching a coroutine that passes the item to the
 * activity's CheckboxViewModel.
 */
public final class CheckboxClickListener implements View.OnClickListener {
    public final CheckboxAdapter.ViewHolder holder;
    public final Checkbox item;

    public CheckboxClickListener(CheckboxAdapter.ViewHolder viewHolder, Checkbox checkbox) {
        this.holder = viewHolder;
        this.item = checkbox;
    }

    @Override
    public final void onClick(View view) {
        NoteActivity activity = this.holder.adapter.activity;
        Checkbox checkbox = this.item;
        // Items whose id is zero or negative are skipped, so nothing is launched for them.
        if (checkbox.id > 0L) {
            // The view model is created on first use and cached on the activity
            if (activity.checkboxViewModel == null) {
                ViewModel viewModel = new ViewModelProvider(activity).get(CheckboxViewModel.class);
                Intrinsics.a(viewModel, "ViewModelProvider(this).\u2026boxViewModel::class.java)");
                activity.checkboxViewModel = (CheckboxViewModel) viewModel;
            }
            // Read back from the activity so the cached instance is reused on every later tap.
            CheckboxViewModel checkboxViewModel = activity.checkboxViewModel;
            MathUtilsKt.launch(t.a(checkboxViewModel), null, null, new CheckboxInsertCoroutine(checkboxViewModel, checkbox, null), 3, null);
        }
    }
}
