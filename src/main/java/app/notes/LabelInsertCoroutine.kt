/*
 * Inserts one label through the view model's DAO, which must be a LabelDaoImpl.
 */
package app.notes

import app.notes.dao.LabelDaoImpl
import app.notes.entity.Label

internal class LabelInsertCoroutine(private val viewModel: LabelViewModel, private val label: Label) {
    suspend fun insert() {
        val dao = viewModel.labelDao as LabelDaoImpl

        dao.insert(label)
    }
}
