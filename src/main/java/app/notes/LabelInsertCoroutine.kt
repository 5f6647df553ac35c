package app.notes

import app.notes.dao.LabelDao_Impl
import app.notes.entity.Label

internal class LabelInsertCoroutine(private val viewModel: LabelViewModel, private val label: Label) {
    suspend fun insert() {
        val dao = viewModel.labelDao as LabelDao_Impl

        // Always inserts; unlike checkboxes, there is no update branch here.
        dao.insert(label)
    }
}
