package app.notes

import app.notes.dao.LabelDao_Impl
import app.notes.entity.Label

internal class LabelDeleteCoroutine(private val viewModel: LabelViewModel, private val label: Label) {
    suspend fun delete() {
        // Throws ClassCastException unless labelDao is a LabelDao_Impl.
        val dao = viewModel.labelDao as LabelDao_Impl

        dao.delete(label)
    }
}
