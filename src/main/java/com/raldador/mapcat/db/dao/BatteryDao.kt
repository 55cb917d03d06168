/*
 * Room DAO for battery records: suspend calls that add rows, read the whole table and delete rows
 * by pkNo.
 */
package com.raldador.mapcat.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.raldador.mapcat.bean.record.BatteryRecordBean

@Dao
interface BatteryDao {
    /**
     * A row clashing on a key replaces the old one; returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: BatteryRecordBean):Long

    @Query("select * from batteryrecordbean")
    suspend fun getAll(): List<BatteryRecordBean>

    @Query("DELETE FROM batteryrecordbean WHERE pkNo in (:ids)")
    suspend fun deleteListId(ids: List<String?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list:List<BatteryRecordBean>)
}
