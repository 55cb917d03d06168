/*
 * Room DAO storing network records through suspend insert, read-all and delete-by-pkNo calls.
 */
package com.raldador.mapcat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.raldador.mapcat.bean.record.NetworkRecordBean

@Dao
interface NetworkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recordBean: NetworkRecordBean): Long

    /**
     * No WHERE or ORDER BY, so every row comes back in whatever order SQLite yields.
     */
    @Query("select * from networkrecordbean")
    suspend fun getAll(): List<NetworkRecordBean>

    @Query("DELETE FROM networkrecordbean WHERE pkNo in (:ids)")
    suspend fun deleteListId(ids: List<String?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list:List<NetworkRecordBean>)
}
