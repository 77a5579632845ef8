/*
 * Room database file "Models.db" that exposes user-vehicle and vehicle-model repositories.
 * getInstance builds it lazily, once per process, and locks on the companion. It uses the
 * application context, so no activity is held. On a schema version mismatch, the database is
 * dropped and rebuilt, losing stored rows.
 */
package com.renlario.juicenetenterprise.services.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.vehicle.db.UserVehicleRepository
import app.vehicle.db.VehicleModelRepository

abstract class VehicleModelsDB : RoomDatabase() {
    companion object {
        @JvmField
        @Volatile
        var instance: VehicleModelsDB? = null

        fun getInstance(context: Context): VehicleModelsDB {
            // The second null check inside the lock stops two racing threads from both building a
            // database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }


        fun buildDatabase(context: Context): VehicleModelsDB {
            return Room.databaseBuilder(context.applicationContext, VehicleModelsDB::class.java, "Models.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    abstract fun userVehicleDao(): UserVehicleRepository

    abstract fun vehicleModelDao(): VehicleModelRepository
}
