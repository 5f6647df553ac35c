package app.notes

import app.notes.dao.CheckboxDaoImpl
import app.notes.entity.Checkbox
import kotlinx.coroutines.CoroutineScope

internal class CheckboxInsertCoroutine(private val viewModel: CheckboxViewModel, private val checkbox: Checkbox) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = insert()

    suspend fun insert() {
        // Throws ClassCastException unless the view model's checkboxDao is a CheckboxDaoImpl.
        val dao = viewModel.checkboxDao as CheckboxDaoImpl

        // use different logic when inserting or updating:
        if (checkbox.id > 0) {
            dao.update(checkbox)
        } else {
            // An id of zero or below counts as a new row.
            dao.insert(checkbox)
        }
    }
}
