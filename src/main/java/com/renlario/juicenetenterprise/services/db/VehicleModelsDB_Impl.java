/*
 * Implements the Room database for vehicle data with two tables, vehicle_models and user_vehicles,
 * at schema version 5. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and
 * validates both tables and stores an identity hash, then installs it as the callback of the
 * helper made by the configured factory. createInvalidationTracker watches both tables,
 * clearAllTables empties them in one transaction, and the two DAO accessors each lazily build and
 * cache one repository on a volatile field with double-checked locking.
 */
package com.renlario.juicenetenterprise.services.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.vehicle.db.UserVehicleRepository;
import app.vehicle.db.VehicleDaoImpl;
import app.vehicle.db.VehicleModelDaoImpl;
import app.vehicle.db.VehicleModelRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class VehicleModelsDB_Impl extends VehicleModelsDB {
  /**
   * The field named vehicleModelDao caches the UserVehicleRepository returned by userVehicleDao();
   * volatile so the unlocked first read in that accessor sees a fully built instance.
   */
  public volatile UserVehicleRepository vehicleModelDao;

  /**
   * The field named userVehicleDao caches the VehicleModelRepository returned by
   * vehicleModelDao(), under the same volatile rule.
   */
  public volatile VehicleModelRepository userVehicleDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version; of the two strings after the delegate, the first must equal the
    // identity_hash written by createAllTables and the second is the legacy hash Room also accepts
    // for older databases.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        final SupportSQLiteDatabase _database = db;
        // Keyed by modelid; efficiency, images, manufacturerId and manufacturer_name are the only
        // nullable columns, matching the false flags in onValidateSchema.
        _database.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_models` (`modelid` TEXT NOT NULL, `name` TEXT NOT NULL, `batteryRange` INTEGER NOT NULL, `batterySize` INTEGER NOT NULL, `chargingRate` INTEGER NOT NULL, `is3Phase` INTEGER NOT NULL, `plugType` TEXT NOT NULL, `efficiency` REAL, `year` INTEGER NOT NULL, `images` TEXT, `manufacturerId` TEXT, `manufacturer_name` TEXT, PRIMARY KEY(`modelid`))");
        // Each user vehicle carries its own fields plus a full copy of a vehicle model in the mod_
        // columns, 28 columns in all; here name is nullable, manufacturerId is NOT NULL unlike in
        // vehicle_models, and mod_modelid and mod_name are NOT NULL.
        _database.execSQL("CREATE TABLE IF NOT EXISTS `user_vehicles` (`id` TEXT NOT NULL, `name` TEXT, `batteryRange` INTEGER NOT NULL, `batterySize` INTEGER NOT NULL, `chargingRate` INTEGER NOT NULL, `is3Phase` INTEGER NOT NULL, `plugType` TEXT NOT NULL, `efficiency` REAL, `year` INTEGER NOT NULL, `organizationID` TEXT, `organization_name` TEXT, `manufacturerId` TEXT NOT NULL, `manufacturer_name` TEXT, `isPrivate` INTEGER NOT NULL, `VIN` TEXT, `isDefault` INTEGER NOT NULL, `mod_modelid` TEXT NOT NULL, `mod_name` TEXT NOT NULL, `mod_batteryRange` INTEGER NOT NULL, `mod_batterySize` INTEGER NOT NULL, `mod_chargingRate` INTEGER NOT NULL, `mod_is3Phase` INTEGER NOT NULL, `mod_plugType` TEXT NOT NULL, `mod_efficiency` REAL, `mod_year` INTEGER NOT NULL, `mod_images` TEXT, `mod_manufacturerId` TEXT, `mod_manufacturer_name` TEXT, PRIMARY KEY(`id`))");
        _database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash checked on later opens; INSERT OR REPLACE keeps a single
        // row if this runs again.
        _database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f368ce4308fa4a9508fc5fe24171012')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two data tables are dropped; room_master_table stays, and createAllTables
        // overwrites its row afterwards.
        db.execSQL("DROP TABLE IF EXISTS `vehicle_models`");
        db.execSQL("DROP TABLE IF EXISTS `user_vehicles`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Keeps the opened connection in the base class's mDatabase and then lets the invalidation
        // tracker set up its change tracking on that same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Rebuilds the expected layout of vehicle_models; in each Column the boolean means NOT
        // NULL and the following int is the position in the primary key, 1 for modelid and 0 for
        // every other column, with no default value.
        final HashMap<String, TableInfo.Column> _columnsVehicleModels = new HashMap<String, TableInfo.Column>(12);
        _columnsVehicleModels.put("modelid", new TableInfo.Column("modelid", "TEXT", true, 1, null, 1));
        _columnsVehicleModels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsVehicleModels.put("batteryRange", new TableInfo.Column("batteryRange", "INTEGER", true, 0, null, 1));
        _columnsVehicleModels.put("batterySize", new TableInfo.Column("batterySize", "INTEGER", true, 0, null, 1));
        _columnsVehicleModels.put("chargingRate", new TableInfo.Column("chargingRate", "INTEGER", true, 0, null, 1));
        _columnsVehicleModels.put("is3Phase", new TableInfo.Column("is3Phase", "INTEGER", true, 0, null, 1));
        _columnsVehicleModels.put("plugType", new TableInfo.Column("plugType", "TEXT", true, 0, null, 1));
        _columnsVehicleModels.put("efficiency", new TableInfo.Column("efficiency", "REAL", false, 0, null, 1));
        _columnsVehicleModels.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        _columnsVehicleModels.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsVehicleModels.put("manufacturerId", new TableInfo.Column("manufacturerId", "TEXT", false, 0, null, 1));
        _columnsVehicleModels.put("manufacturer_name", new TableInfo.Column("manufacturer_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleModels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleModels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleModels = new TableInfo("vehicle_models", _columnsVehicleModels, _foreignKeysVehicleModels, _indicesVehicleModels);
        // Reads the live table; any difference in columns, types, nullability, primary key,
        // foreign keys or indices fails validation, and the message prints the expected and found
        // layouts.
        final TableInfo _existingVehicleModels = TableInfo.read(db, "vehicle_models");
        if (! _infoVehicleModels.equals(_existingVehicleModels)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_models(com.renlario.juicenetenterprise.services.db.entity.VehicleModelEntity).\n"
                  + " Expected:\n" + _infoVehicleModels + "\n"
                  + " Found:\n" + _existingVehicleModels);
        }
        // The same check for user_vehicles, whose 28 entries mirror its CREATE statement column
        // for column, with id as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsUserVehicles = new HashMap<String, TableInfo.Column>(28);
        _columnsUserVehicles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUserVehicles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("batteryRange", new TableInfo.Column("batteryRange", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("batterySize", new TableInfo.Column("batterySize", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("chargingRate", new TableInfo.Column("chargingRate", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("is3Phase", new TableInfo.Column("is3Phase", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("plugType", new TableInfo.Column("plugType", "TEXT", true, 0, null, 1));
        _columnsUserVehicles.put("efficiency", new TableInfo.Column("efficiency", "REAL", false, 0, null, 1));
        _columnsUserVehicles.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("organizationID", new TableInfo.Column("organizationID", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("organization_name", new TableInfo.Column("organization_name", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("manufacturerId", new TableInfo.Column("manufacturerId", "TEXT", true, 0, null, 1));
        _columnsUserVehicles.put("manufacturer_name", new TableInfo.Column("manufacturer_name", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("VIN", new TableInfo.Column("VIN", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_modelid", new TableInfo.Column("mod_modelid", "TEXT", true, 0, null, 1));
        _columnsUserVehicles.put("mod_name", new TableInfo.Column("mod_name", "TEXT", true, 0, null, 1));
        _columnsUserVehicles.put("mod_batteryRange", new TableInfo.Column("mod_batteryRange", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_batterySize", new TableInfo.Column("mod_batterySize", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_chargingRate", new TableInfo.Column("mod_chargingRate", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_is3Phase", new TableInfo.Column("mod_is3Phase", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_plugType", new TableInfo.Column("mod_plugType", "TEXT", true, 0, null, 1));
        _columnsUserVehicles.put("mod_efficiency", new TableInfo.Column("mod_efficiency", "REAL", false, 0, null, 1));
        _columnsUserVehicles.put("mod_year", new TableInfo.Column("mod_year", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_images", new TableInfo.Column("mod_images", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("mod_manufacturerId", new TableInfo.Column("mod_manufacturerId", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("mod_manufacturer_name", new TableInfo.Column("mod_manufacturer_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserVehicles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserVehicles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserVehicles = new TableInfo("user_vehicles", _columnsUserVehicles, _foreignKeysUserVehicles, _indicesUserVehicles);
        final TableInfo _existingUserVehicles = TableInfo.read(db, "user_vehicles");
        if (! _infoUserVehicles.equals(_existingUserVehicles)) {
          return new RoomOpenHelper.ValidationResult(false, "user_vehicles(com.renlario.juicenetenterprise.services.db.entity.UserVehicleEntity).\n"
                  + " Expected:\n" + _infoUserVehicles + "\n"
                  + " Found:\n" + _existingUserVehicles);
        }
        // Both tables matched, so the existing database is accepted unchanged.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7f368ce4308fa4a9508fc5fe24171012", "9206a31a681078e9f3e692fc574f04ee");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A configuration without a context is rejected before any helper is built, since the SQLite
    // configuration builder below needs it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Installing the RoomOpenHelper as callback makes the factory's helper call back into the
    // delegate above to create or validate the schema when the database is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist, so both maps are empty and only the two named tables
    // are tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vehicle_models","user_vehicles");
  }

  @Override
  public void clearAllTables() {
    // Both deletes run in one transaction: if either throws, setTransactionSuccessful is skipped
    // and endTransaction in finally rolls the pair back, so tables are never half cleared.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `vehicle_models`");
      _db.execSQL("DELETE FROM `user_vehicles`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public UserVehicleRepository userVehicleDao() {
    // The unlocked read serves the common case; the second null check inside the lock stops two
    // threads from each creating a VehicleDaoImpl.
    if (vehicleModelDao != null) {
      return vehicleModelDao;
    } else {
      synchronized(this) {
        if(vehicleModelDao == null) {
          vehicleModelDao = new VehicleDaoImpl(this);
        }
        return vehicleModelDao;
      }
    }
  }

  @Override
  public VehicleModelRepository vehicleModelDao() {
    // Same double-checked pattern, caching the VehicleModelDaoImpl in the field named
    // userVehicleDao.
    if (userVehicleDao != null) {
      return userVehicleDao;
    } else {
      synchronized(this) {
        if(userVehicleDao == null) {
          userVehicleDao = new VehicleModelDaoImpl(this);
        }
        return userVehicleDao;
      }
    }
  }
}
