package com.renlario.juicenetenterprise.services.db;

import android.content.Context;

import app.vehicle.db.UserVehicleRepository;
import app.vehicle.db.VehicleDaoImpl;
import app.vehicle.db.VehicleModelDaoImpl;
import app.vehicle.db.VehicleModelRepository;

import e.w.e_2;
import e.w.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Two tables, vehicle_models and user_vehicles, with no foreign keys or indices; the schema
 * version is 5.
 */
public final class VehicleModelsDB_Impl extends VehicleModelsDB {
  /**
   * Names and types are crossed: vehicleModelDao holds the user-vehicle repository and
   * userVehicleDao the vehicle-model one. Both are volatile for the lazy getters below.
   */
  public volatile UserVehicleRepository vehicleModelDao;

  public volatile VehicleModelRepository userVehicleDao;

  /**
   * Builds an open helper that creates and checks the schema, then hands it to the configured
   * factory.
   */
  @Override
  public e.y.a.c_2 e(e.w.a configuration) {
    final g_2 _openHelper = new g_2(configuration, new g_2.a(5) {
      @Override
      public void a(e.y.a.b db) {
        final e.y.a.f.a _database = (e.y.a.f.a) db;
        // Each NOT NULL here must match a true flag in the check maps below, or the check fails.
        _database.c.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_models` (`modelid` TEXT NOT NULL, `name` TEXT NOT NULL, `batteryRange` INTEGER NOT NULL, `batterySize` INTEGER NOT NULL, `chargingRate` INTEGER NOT NULL, `is3Phase` INTEGER NOT NULL, `plugType` TEXT NOT NULL, `efficiency` REAL, `year` INTEGER NOT NULL, `images` TEXT, `manufacturerId` TEXT, `manufacturer_name` TEXT, PRIMARY KEY(`modelid`))");
        // The mod_ columns repeat the vehicle_models columns, so each user vehicle carries its
        // model inline. manufacturerId is NOT NULL here but nullable in vehicle_models.
        _database.c.execSQL("CREATE TABLE IF NOT EXISTS `user_vehicles` (`id` TEXT NOT NULL, `name` TEXT, `batteryRange` INTEGER NOT NULL, `batterySize` INTEGER NOT NULL, `chargingRate` INTEGER NOT NULL, `is3Phase` INTEGER NOT NULL, `plugType` TEXT NOT NULL, `efficiency` REAL, `year` INTEGER NOT NULL, `organizationID` TEXT, `organization_name` TEXT, `manufacturerId` TEXT NOT NULL, `manufacturer_name` TEXT, `isPrivate` INTEGER NOT NULL, `VIN` TEXT, `isDefault` INTEGER NOT NULL, `mod_modelid` TEXT NOT NULL, `mod_name` TEXT NOT NULL, `mod_batteryRange` INTEGER NOT NULL, `mod_batterySize` INTEGER NOT NULL, `mod_chargingRate` INTEGER NOT NULL, `mod_is3Phase` INTEGER NOT NULL, `mod_plugType` TEXT NOT NULL, `mod_efficiency` REAL, `mod_year` INTEGER NOT NULL, `mod_images` TEXT, `mod_manufacturerId` TEXT, `mod_manufacturer_name` TEXT, PRIMARY KEY(`id`))");
        // Row id 42 is a fixed key, so INSERT OR REPLACE keeps a single hash row.
        _database.c.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _database.c.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f368ce4308fa4a9508fc5fe24171012')");
      }

      @Override
      public g_2.b b(e.y.a.b db) {
        final HashMap<String, e.w.m.c_2.a> _columnsVehicleModels = new HashMap<String, e.w.m.c_2.a>(12);
        // Arguments mirror the CREATE statement: name, type, NOT NULL, and 1 for the primary-key
        // column, 0 otherwise.
        _columnsVehicleModels.put("modelid", new e.w.m.c_2.a("modelid", "TEXT", true, 1, null, 1));
        _columnsVehicleModels.put("name", new e.w.m.c_2.a("name", "TEXT", true, 0, null, 1));
        _columnsVehicleModels.put("batteryRange", new e.w.m.c_2.a("batteryRange", "INTEGER", true, 0, null, 1));
        _columnsVehicleModels.put("batterySize", new e.w.m.c_2.a("batterySize", "INTEGER", true, 0, null, 1));
        _columnsVehicleModels.put("chargingRate", new e.w.m.c_2.a("chargingRate", "INTEGER", true, 0, null, 1));
        _columnsVehicleModels.put("is3Phase", new e.w.m.c_2.a("is3Phase", "INTEGER", true, 0, null, 1));
        _columnsVehicleModels.put("plugType", new e.w.m.c_2.a("plugType", "TEXT", true, 0, null, 1));
        _columnsVehicleModels.put("efficiency", new e.w.m.c_2.a("efficiency", "REAL", false, 0, null, 1));
        _columnsVehicleModels.put("year", new e.w.m.c_2.a("year", "INTEGER", true, 0, null, 1));
        _columnsVehicleModels.put("images", new e.w.m.c_2.a("images", "TEXT", false, 0, null, 1));
        _columnsVehicleModels.put("manufacturerId", new e.w.m.c_2.a("manufacturerId", "TEXT", false, 0, null, 1));
        _columnsVehicleModels.put("manufacturer_name", new e.w.m.c_2.a("manufacturer_name", "TEXT", false, 0, null, 1));
        final HashSet<e.w.m.c_2.b> _foreignKeysVehicleModels = new HashSet<e.w.m.c_2.b>(0);
        final HashSet<e.w.m.c_2.d_2> _indicesVehicleModels = new HashSet<e.w.m.c_2.d_2>(0);
        final e.w.m.c_2 _infoVehicleModels = new e.w.m.c_2("vehicle_models", _columnsVehicleModels, _foreignKeysVehicleModels, _indicesVehicleModels);
        final e.w.m.c_2 _existingVehicleModels = e.w.m.c_2.a(db, "vehicle_models");
        // A vehicle_models mismatch returns before user_vehicles is read.
        if (! _infoVehicleModels.equals(_existingVehicleModels)) {
          return new g_2.b(false, "vehicle_models(com.renlario.juicenetenterprise.services.db.entity.VehicleModelEntity).\n"
                  + " Expected:\n" + _infoVehicleModels + "\n"
                  + " Found:\n" + _existingVehicleModels);
        }
        // 28 columns: 16 of its own plus 12 mod_ copies, matching the 12 in vehicle_models.
        final HashMap<String, e.w.m.c_2.a> _columnsUserVehicles = new HashMap<String, e.w.m.c_2.a>(28);
        _columnsUserVehicles.put("id", new e.w.m.c_2.a("id", "TEXT", true, 1, null, 1));
        _columnsUserVehicles.put("name", new e.w.m.c_2.a("name", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("batteryRange", new e.w.m.c_2.a("batteryRange", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("batterySize", new e.w.m.c_2.a("batterySize", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("chargingRate", new e.w.m.c_2.a("chargingRate", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("is3Phase", new e.w.m.c_2.a("is3Phase", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("plugType", new e.w.m.c_2.a("plugType", "TEXT", true, 0, null, 1));
        _columnsUserVehicles.put("efficiency", new e.w.m.c_2.a("efficiency", "REAL", false, 0, null, 1));
        _columnsUserVehicles.put("year", new e.w.m.c_2.a("year", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("organizationID", new e.w.m.c_2.a("organizationID", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("organization_name", new e.w.m.c_2.a("organization_name", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("manufacturerId", new e.w.m.c_2.a("manufacturerId", "TEXT", true, 0, null, 1));
        _columnsUserVehicles.put("manufacturer_name", new e.w.m.c_2.a("manufacturer_name", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("isPrivate", new e.w.m.c_2.a("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("VIN", new e.w.m.c_2.a("VIN", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("isDefault", new e.w.m.c_2.a("isDefault", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_modelid", new e.w.m.c_2.a("mod_modelid", "TEXT", true, 0, null, 1));
        _columnsUserVehicles.put("mod_name", new e.w.m.c_2.a("mod_name", "TEXT", true, 0, null, 1));
        _columnsUserVehicles.put("mod_batteryRange", new e.w.m.c_2.a("mod_batteryRange", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_batterySize", new e.w.m.c_2.a("mod_batterySize", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_chargingRate", new e.w.m.c_2.a("mod_chargingRate", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_is3Phase", new e.w.m.c_2.a("mod_is3Phase", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_plugType", new e.w.m.c_2.a("mod_plugType", "TEXT", true, 0, null, 1));
        _columnsUserVehicles.put("mod_efficiency", new e.w.m.c_2.a("mod_efficiency", "REAL", false, 0, null, 1));
        _columnsUserVehicles.put("mod_year", new e.w.m.c_2.a("mod_year", "INTEGER", true, 0, null, 1));
        _columnsUserVehicles.put("mod_images", new e.w.m.c_2.a("mod_images", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("mod_manufacturerId", new e.w.m.c_2.a("mod_manufacturerId", "TEXT", false, 0, null, 1));
        _columnsUserVehicles.put("mod_manufacturer_name", new e.w.m.c_2.a("mod_manufacturer_name", "TEXT", false, 0, null, 1));
        final HashSet<e.w.m.c_2.b> _foreignKeysUserVehicles = new HashSet<e.w.m.c_2.b>(0);
        final HashSet<e.w.m.c_2.d_2> _indicesUserVehicles = new HashSet<e.w.m.c_2.d_2>(0);
        final e.w.m.c_2 _infoUserVehicles = new e.w.m.c_2("user_vehicles", _columnsUserVehicles, _foreignKeysUserVehicles, _indicesUserVehicles);
        final e.w.m.c_2 _existingUserVehicles = e.w.m.c_2.a(db, "user_vehicles");
        if (! _infoUserVehicles.equals(_existingUserVehicles)) {
          return new g_2.b(false, "user_vehicles(com.renlario.juicenetenterprise.services.db.entity.UserVehicleEntity).\n"
                  + " Expected:\n" + _infoUserVehicles + "\n"
                  + " Found:\n" + _existingUserVehicles);
        }
        return new g_2.b(true, null);
      }
    }, "7f368ce4308fa4a9508fc5fe24171012", "9206a31a681078e9f3e692fc574f04ee");
    // Context and name come from the configuration. A null context is rejected before the factory
    // is asked for a helper.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e.y.a.c_2.b _sqliteConfig = new e.y.a.c_2.b(_context, _name, _openHelper);
    final e.y.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public e_2 d() {
    // Both tables are listed; no shadow tables or views are mapped.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new e_2(this, _shadowTablesMap, _viewTables, "vehicle_models","user_vehicles");
  }

  @Override
  public UserVehicleRepository vehicleModelDao() {
    // Double-checked lazy init. The volatile read skips the lock once the field is set, and the
    // recheck under the lock means concurrent first calls share one instance.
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
  public VehicleModelRepository userVehicleDao() {
    // Same double-checked pattern; it locks the same monitor as the other getter.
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
