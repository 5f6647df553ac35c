package app.notes

import app.notes.dao.LabelDaoImpl
import app.notes.entity.Label

internal class LabelDeleteCoroutine(private val viewModel: LabelViewModel, private val label: Label) {
    suspend fun delete() {
        // Throws ClassCastException unless labelDao is a LabelDaoImpl.
        val dao = viewModel.labelDao as LabelDaoImpl

        dao.delete(label)
    }
}
