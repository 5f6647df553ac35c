/*
 * Exposes the checkbox DAO to UI code as a view model, fetching it once from the shared database
 * instance when the view model is built.
 */
package app.notes;

import android.app.Application;

import app.notes.dao.CheckboxDao;

import androidx.lifecycle.AndroidViewModel;

import sk.zallarix.simplenotesreminder.db.NotesDatabase;

public final class CheckboxViewModel extends AndroidViewModel {

	public final CheckboxDao checkboxDao;

	public CheckboxViewModel(Application application) {
		super(application);
		// Get the DAO from the shared NotesDatabase instance.
		checkboxDao = NotesDatabase.Companion.getInstance(application).getCheckboxDao();
	}
}
