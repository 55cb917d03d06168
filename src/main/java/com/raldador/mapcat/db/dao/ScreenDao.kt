/*
 * Room DAO for screen records, offering suspend insert, read-all and delete-by-pkNo operations.
 */
package com.raldador.mapcat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.raldador.mapcat.bean.record.ScreenRecordBean

@Dao
interface ScreenDao {
    /**
     * Uses REPLACE on conflict, so a duplicate key overwrites the stored row; the Long is its row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recordBean: ScreenRecordBean): Long

    @Query("select * from screenrecordbean")
    suspend fun getAll(): List<ScreenRecordBean>

    @Query("DELETE FROM screenrecordbean WHERE pkNo in (:ids)")
    suspend fun deleteListId(ids: List<String?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list:List<ScreenRecordBean>)
}
