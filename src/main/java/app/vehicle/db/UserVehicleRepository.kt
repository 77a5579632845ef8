/*
 * Declares reactive storage for user vehicle entities: inserts and deletes report only completion,
 * while getAll delivers one list through a Single.
 */
package app.vehicle.db

import c.a.d.n0.p.entity.UserVehicleEntity
import io.reactivex.Completable
import io.reactivex.Single

interface UserVehicleRepository {
    fun insert(vehicle: UserVehicleEntity): Completable

    fun insertAll(vehicles: List<UserVehicleEntity>): Completable

    fun getAll(): Single<List<UserVehicleEntity>>

    fun deleteAll(): Completable

    fun deleteById(model: String): Completable
}
