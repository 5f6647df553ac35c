package app.notes.dao

import androidx.paging.DataSource
import app.notes.entity.Label

/**
 * Insert, delete and update as suspend functions, and the paged list of all labels; LabelDaoImpl
 * implements them.
 */
interface LabelDao {
    suspend fun insert(label: Label): Long

    suspend fun delete(label: Label)

    suspend fun update(label: Label)

    fun getAllLabels(): DataSource.Factory<Int, Label>
}
