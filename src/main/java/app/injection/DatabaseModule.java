package app.injection;

/**
 * Has no members. UserVehicleRepositoryProvider only null-checks it before opening the database.
 */
public class DatabaseModule {
}
