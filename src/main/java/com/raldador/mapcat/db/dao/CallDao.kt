/*
 * Room DAO for call records, with suspend insert, full-table read and delete-by-pkNo queries.
 */
package com.raldador.mapcat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.raldador.mapcat.bean.record.CallRecordBean

@Dao
interface CallDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recordBean: CallRecordBean): Long

    @Query("select * from callrecordbean")
    suspend fun getAll(): List<CallRecordBean>

    /**
     * Rows whose pkNo is in ids are deleted; an empty list, an unknown id or a null id deletes
     * nothing.
     */
    @Query("DELETE FROM callrecordbean WHERE pkNo in (:ids)")
    suspend fun deleteListId(ids: List<String?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list:List<CallRecordBean>)
}
