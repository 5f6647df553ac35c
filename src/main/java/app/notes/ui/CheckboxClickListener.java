package app.notes.ui;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notes.CheckboxInsertCoroutine;
import app.notes.CheckboxViewModel;
import app.notes.entity.Checkbox;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

/**
 * Handles a tap on a row's check box by launching a coroutine that passes the item to the
 * CheckboxViewModel cached in the activity's checkboxViewModel.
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
                ViewModel viewModel = new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(CheckboxViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026boxViewModel::class.java)");
                activity.checkboxViewModel = (CheckboxViewModel) viewModel;
            }
            // Read back from the activity so the cached instance is reused on every later tap.
            CheckboxViewModel checkboxViewModel = activity.checkboxViewModel;
            BuildersKt.launch(ViewModelKt.getViewModelScope(checkboxViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckboxInsertCoroutine(checkboxViewModel, checkbox));
        }
    }
}
