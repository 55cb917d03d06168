/*
 * Room DAO for location records: insert one or many, read all rows, delete by pkNo, all as suspend
 * calls.
 */
package com.raldador.mapcat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.raldador.mapcat.bean.record.LocationRecordBean

@Dao
interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: LocationRecordBean):Long

    @Query("select * from locationrecordbean")
    suspend fun getAll(): List<LocationRecordBean>

    @Query("DELETE FROM locationrecordbean WHERE pkNo in (:ids)")
    suspend fun deleteListId(ids: List<String?>)

    /**
     * Inserts every item, replacing rows that clash on a key; unlike insert, no row ids come back.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list:List<LocationRecordBean>)
}
