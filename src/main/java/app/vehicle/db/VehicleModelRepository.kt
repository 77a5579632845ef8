package app.vehicle.db

import c.a.d.n0.p.entity.VehicleModelEntity
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Search filtering: year, manufacturer and name.
 */
interface VehicleModelRepository {

    /**
     * Run the bulk insert.
     */
    fun insertAll(models: List<VehicleModelEntity>): Completable

    /**
     * Default vehicle.
     */
    fun getDefault(): Single<VehicleModelEntity?>

    /**
     * Search models by year.
     */
    fun findByYear(year: Int): Single<List<VehicleModelEntity>>

    /**
     * Search models by manufacturer code.
     */
    fun findByManufacturer(code: String): Single<List<VehicleModelEntity>>

    /**
     * Search models by manufacturer code and name.
     */
    fun findByManufacturerAndName(code: String, name: String): Single<List<VehicleModelEntity>>

    /**
     * Search models by year and manufacturer code and name.
     */
    fun findByFilter(year: Int, code: String, name: String): Single<List<VehicleModelEntity>>

    /**
     * Search models by year and manufacturer code.
     */
    fun findByYearAndManufacturer(year: Int, code: String): Single<List<VehicleModelEntity>>
}
