/*
 * Stores and loads user vehicles in the `user_vehicles` SQLite table through Room, exposing each
 * operation as a lazy RxJava `Completable` or `Single`. Writes go through one shared insertion
 * adapter that flattens a `UserVehicleEntity` and its optional nested `VehicleModelEntity` into 28
 * columns. The nested model's columns carry a `mod_` prefix, and `getAll` rebuilds the same two
 * objects from those columns. Two shared delete statements, one for all rows and one for a single
 * id, are compiled on demand and reused. Every operation runs its SQL inside a database
 * transaction that is committed only if the work finishes without throwing.
 */
package app.vehicle.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.charger.connector.ConnectorType;
import app.charger.connector.Location2;
import c.a.d.n0.p.entity.UserVehicleEntity;
import c.a.d.n0.p.entity.VehicleJsonMapper;
import c.a.d.n0.p.entity.VehicleModelEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked warnings are suppressed for the whole class, so new generic casts added here will not
 * be flagged by the compiler.
 */
@SuppressWarnings("unchecked")
public final class VehicleDaoImpl implements UserVehicleRepository {
    /**
     * Database that every adapter, shared statement and transaction in this class is bound to; all
     * operations begin and end their transactions on it.
     */
    public final RoomDatabase __db;

    /**
     * Reused for both `insert` and `insertAll`, so single and batch inserts share one SQL text and
     * one binding routine.
     */
    public final EntityInsertionAdapter<UserVehicleEntity> __insertionAdapterOfUserVehicleEntity;

    /**
     * A single converter instance is used both to serialise plug lists and images into JSON
     * strings on write and to parse them back on read, so both directions must stay symmetric.
     */
    public final VehicleJsonMapper __converters = new VehicleJsonMapper();

    /**
     * Compiled lazily from `createQuery` and handed out by `acquire`, so each use must be paired
     * with `release` to let later calls reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Only builds the adapter and statement objects; no SQL is compiled or run until an operation
     * is subscribed to.
     */
    public VehicleDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserVehicleEntity = new EntityInsertionAdapter<UserVehicleEntity>(__db) {
            @Override
            public String createQuery() {
                // `OR REPLACE` means a row that conflicts on a key or unique constraint is deleted
                // and replaced, not rejected, so inserting a vehicle that is already stored
                // overwrites it. The 28 placeholders map one-to-one, in order, onto the 28 listed
                // columns, and `bind` must use the same positions.
                return "INSERT OR REPLACE INTO `user_vehicles` (`id`,`name`,`batteryRange`,`batterySize`,`chargingRate`,`is3Phase`,`plugType`,`efficiency`,`year`,`organizationID`,`organization_name`,`manufacturerId`,`manufacturer_name`,`isPrivate`,`VIN`,`isDefault`,`mod_modelid`,`mod_name`,`mod_batteryRange`,`mod_batterySize`,`mod_chargingRate`,`mod_is3Phase`,`mod_plugType`,`mod_efficiency`,`mod_year`,`mod_images`,`mod_manufacturerId`,`mod_manufacturer_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserVehicleEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // Range, size and charging rate are primitives, so these columns are never NULL
                // for a stored row.
                stmt.bindLong(3, value.getBatteryRange());
                stmt.bindLong(4, value.getBatterySize());
                stmt.bindLong(5, value.getChargingRate());
                final int _tmp;
                // SQLite has no boolean type, so flags are stored as 1 or 0 and turned back into
                // booleans on read by testing for non-zero.
                _tmp = value.is3Phase() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final String _tmp_1;
                // The connector list is stored as one JSON text column; if the converter returns
                // null, the column gets NULL rather than a string.
                _tmp_1 = __converters.toJsonPlugList(value.getPlugType());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                // Efficiency is a boxed `Double`, so a missing value is kept as SQL NULL instead
                // of being written as 0.0.
                if (value.getEfficiency() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getEfficiency());
                }
                // The model year is written to the column named `year`, and `getAll` reads it back
                // from that same column.
                stmt.bindLong(9, value.getModelYear());
                if (value.getOrganizationID() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOrganizationID());
                }
                if (value.getOrganizationName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOrganizationName());
                }
                if (value.getManufacturerId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getManufacturerId());
                }
                if (value.getManufacturerName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getManufacturerName());
                }
                final int _tmp_2;
                _tmp_2 = value.isPrivate() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                if (value.getVIN() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVIN());
                }
                final int _tmp_3;
                _tmp_3 = value.isDefault() ? 1 : 0;
                stmt.bindLong(16, _tmp_3);
                // The nested model is flattened into columns 17–28. When it is present, its int
                // and boolean fields are always bound as values, so at least `mod_batteryRange` is
                // non-NULL. That is what lets `getAll` tell a present model apart from an absent
                // one.
                if (value.getModel() != null) {
                    if (value.getModel().getId() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, value.getModel().getId());
                    }
                    if (value.getModel().getName() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, value.getModel().getName());
                    }
                    stmt.bindLong(19, value.getModel().getBatteryRange());
                    stmt.bindLong(20, value.getModel().getBatterySize());
                    stmt.bindLong(21, value.getModel().getChargingRate());
                    final int _tmp_4;
                    _tmp_4 = value.getModel().is3Phase() ? 1 : 0;
                    stmt.bindLong(22, _tmp_4);
                    final String _tmp_5;
                    _tmp_5 = __converters.toJsonPlugList(value.getModel().getPlugType());
                    if (_tmp_5 == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmp_5);
                    }
                    if (value.getModel().getEfficiency() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindDouble(24, value.getModel().getEfficiency());
                    }
                    stmt.bindLong(25, value.getModel().getModelYear());
                    final String _tmp_6;
                    // Images go through a different converter method than the plug lists, and
                    // `getAll` reads them back with the matching `fromJsonPlug`.
                    _tmp_6 = __converters.toJsonPlug(value.getModel().getImages());
                    if (_tmp_6 == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmp_6);
                    }
                    if (value.getModel().getManufacturerId() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, value.getModel().getManufacturerId());
                    }
                    if (value.getModel().getManufacturerName() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, value.getModel().getManufacturerName());
                    }
                } else {
                    // With no model, all twelve `mod_` columns are set to NULL. `getAll` maps
                    // exactly this all-NULL pattern back to a null model, so the absence survives
                    // a round trip.
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                }
            }
        };
        // Takes no arguments and deletes every row in the table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_vehicles";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With a null id, `id = ?` is bound to NULL; in SQL a comparison with NULL is
                // never true, so such a call removes no rows.
                final String _query = "DELETE FROM user_vehicles WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces every entity in one transaction, so either all rows are written or, if
     * any insert throws, the whole batch is rolled back.
     */
    @Override
    public Completable insertAll(final List<UserVehicleEntity> entities) {
        // `CompletableFromCallable` runs the callable again on each subscription and on the
        // subscribing thread, so nothing is written until the caller subscribes.
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUserVehicleEntity.insert(entities);
                    // The transaction is only marked successful after the insert returns. If the
                    // insert throws, `endTransaction` in the finally block rolls the batch back
                    // and the error reaches the `Completable`.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteById(final String id) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is taken and bound before the transaction starts, and it is
                // released in the same finally that ends the transaction, so it is handed back
                // even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                int _argIndex = 1;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    // The count of affected rows is ignored, so deleting an id that is not stored
                    // still completes normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Release comes after `endTransaction`, so the statement returns to the shared
                    // pool only once the transaction has committed or rolled back.
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        });
    }

    /**
     * Same flow as `insertAll` but for one entity; its transaction and `OR REPLACE` behaviour are
     * identical.
     */
    @Override
    public Completable insert(final UserVehicleEntity entity) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUserVehicleEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Reads every row and maps each one into a `UserVehicleEntity` with an optional nested model;
     * an empty table gives an empty list, not an error.
     */
    @Override
    public Single<List<UserVehicleEntity>> getAll() {
        final String _sql = "SELECT * FROM user_vehicles";
        // Taken from Room's pool with 0 bind arguments, since the SQL has no placeholders; it is
        // handed back in `finalize` below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // `RxRoom.createSingle` runs the callable when the `Single` is subscribed, so each
        // subscription queries again and sees the current table contents.
        return RxRoom.createSingle(new Callable<List<UserVehicleEntity>>() {
            @Override
            public List<UserVehicleEntity> call() throws Exception {
                // The read runs inside a transaction, so all rows come from one consistent view of
                // the table. It is marked successful only after the whole list is built.
                __db.beginTransaction();
                try {
                    // The cursor is closed in the inner finally, before the transaction ends in
                    // the outer finally, so it never outlives its transaction.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Column positions are looked up once, by name, before the loop, so
                        // `SELECT *` works whatever the physical column order is. A missing column
                        // throws at this point, before any row is read.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfBatteryRange = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryRange");
                        final int _cursorIndexOfBatterySize = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySize");
                        final int _cursorIndexOfChargingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingRate");
                        final int _cursorIndexOfIs3Phase = CursorUtil.getColumnIndexOrThrow(_cursor, "is3Phase");
                        final int _cursorIndexOfPlugType = CursorUtil.getColumnIndexOrThrow(_cursor, "plugType");
                        final int _cursorIndexOfEfficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "efficiency");
                        final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                        final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationID");
                        final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
                        final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                        final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
                        final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                        final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "VIN");
                        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                        final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_modelid");
                        final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_name");
                        final int _cursorIndexOfModelBatteryRange = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_batteryRange");
                        final int _cursorIndexOfModelBatterySize = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_batterySize");
                        final int _cursorIndexOfModelChargingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_chargingRate");
                        final int _cursorIndexOfModelIs3Phase = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_is3Phase");
                        final int _cursorIndexOfModelPlugType = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_plugType");
                        final int _cursorIndexOfModelEfficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_efficiency");
                        final int _cursorIndexOfModelModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_year");
                        final int _cursorIndexOfModelImages = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_images");
                        final int _cursorIndexOfModelManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_manufacturerId");
                        final int _cursorIndexOfModelManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "mod_manufacturer_name");
                        // The list is presized to the row count; for example, 3 stored vehicles
                        // give an `ArrayList` with capacity 3.
                        final List<UserVehicleEntity> _result = new ArrayList<UserVehicleEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final UserVehicleEntity _item;
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final int _tmpBatteryRange;
                            _tmpBatteryRange = _cursor.getInt(_cursorIndexOfBatteryRange);
                            final int _tmpBatterySize;
                            _tmpBatterySize = _cursor.getInt(_cursorIndexOfBatterySize);
                            final int _tmpChargingRate;
                            _tmpChargingRate = _cursor.getInt(_cursorIndexOfChargingRate);
                            final boolean _tmpIs3Phase;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIs3Phase);
                            // This reverses the 1/0 encoding: a stored 1 becomes true and 0
                            // becomes false.
                            _tmpIs3Phase = _tmp != 0;
                            final List<ConnectorType> _tmpPlugType;
                            final String _tmp_1;
                            // The JSON text is passed to the converter as-is; for a NULL column
                            // `getString` hands it null.
                            _tmp_1 = _cursor.getString(_cursorIndexOfPlugType);
                            _tmpPlugType = __converters.fromJsonPlugList(_tmp_1);
                            final Double _tmpEfficiency;
                            // `isNull` is checked first because reading a NULL column as a double
                            // would yield a number. This keeps a missing efficiency as null, as it
                            // was written.
                            if (_cursor.isNull(_cursorIndexOfEfficiency)) {
                                _tmpEfficiency = null;
                            } else {
                                _tmpEfficiency = _cursor.getDouble(_cursorIndexOfEfficiency);
                            }
                            final int _tmpModelYear;
                            _tmpModelYear = _cursor.getInt(_cursorIndexOfModelYear);
                            final String _tmpOrganizationId;
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                            final String _tmpOrganizationName;
                            _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
                            final String _tmpManufacturerId;
                            _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                            final String _tmpManufacturerName;
                            _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                            final boolean _tmpIsPrivate;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrivate);
                            _tmpIsPrivate = _tmp_2 != 0;
                            final String _tmpVin;
                            _tmpVin = _cursor.getString(_cursorIndexOfVin);
                            final boolean _tmpIsDefault;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefault);
                            _tmpIsDefault = _tmp_3 != 0;
                            final VehicleModelEntity _tmpModel;
                            // The model is treated as absent only if all twelve `mod_` columns are
                            // NULL. Example: a vehicle stored without a model has NULL in columns
                            // 17–28, so this test passes and `_tmpModel` stays null. A stored
                            // model always has non-NULL ints such as `mod_batteryRange`, so this
                            // test fails and the model is rebuilt.
                            if (_cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfModelName) && _cursor.isNull(_cursorIndexOfModelBatteryRange) && _cursor.isNull(_cursorIndexOfModelBatterySize) && _cursor.isNull(_cursorIndexOfModelChargingRate) && _cursor.isNull(_cursorIndexOfModelIs3Phase) && _cursor.isNull(_cursorIndexOfModelPlugType) && _cursor.isNull(_cursorIndexOfModelEfficiency) && _cursor.isNull(_cursorIndexOfModelModelYear) && _cursor.isNull(_cursorIndexOfModelImages) && _cursor.isNull(_cursorIndexOfModelManufacturerId) && _cursor.isNull(_cursorIndexOfModelManufacturerName)) {
                                _tmpModel = null;
                            } else {
                                final String _tmpId_1;
                                _tmpId_1 = _cursor.getString(_cursorIndexOfModelId);
                                final String _tmpName_1;
                                _tmpName_1 = _cursor.getString(_cursorIndexOfModelName);
                                final int _tmpBatteryRange_1;
                                _tmpBatteryRange_1 = _cursor.getInt(_cursorIndexOfModelBatteryRange);
                                final int _tmpBatterySize_1;
                                _tmpBatterySize_1 = _cursor.getInt(_cursorIndexOfModelBatterySize);
                                final int _tmpChargingRate_1;
                                _tmpChargingRate_1 = _cursor.getInt(_cursorIndexOfModelChargingRate);
                                final boolean _tmpIs3Phase_1;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfModelIs3Phase);
                                _tmpIs3Phase_1 = _tmp_4 != 0;
                                final List<ConnectorType> _tmpPlugType_1;
                                final String _tmp_5;
                                _tmp_5 = _cursor.getString(_cursorIndexOfModelPlugType);
                                _tmpPlugType_1 = __converters.fromJsonPlugList(_tmp_5);
                                final Double _tmpEfficiency_1;
                                if (_cursor.isNull(_cursorIndexOfModelEfficiency)) {
                                    _tmpEfficiency_1 = null;
                                } else {
                                    _tmpEfficiency_1 = _cursor.getDouble(_cursorIndexOfModelEfficiency);
                                }
                                final int _tmpModelYear_1;
                                _tmpModelYear_1 = _cursor.getInt(_cursorIndexOfModelModelYear);
                                final Location2 _tmpImages;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfModelImages);
                                _tmpImages = __converters.fromJsonPlug(_tmp_6);
                                final String _tmpManufacturerId_1;
                                _tmpManufacturerId_1 = _cursor.getString(_cursorIndexOfModelManufacturerId);
                                final String _tmpManufacturerName_1;
                                _tmpManufacturerName_1 = _cursor.getString(_cursorIndexOfModelManufacturerName);
                                // Constructor arguments follow the model's field order, with
                                // images passed after the model year.
                                _tmpModel = new VehicleModelEntity(_tmpId_1,_tmpName_1,_tmpBatteryRange_1,_tmpBatterySize_1,_tmpChargingRate_1,_tmpIs3Phase_1,_tmpPlugType_1,_tmpEfficiency_1,_tmpModelYear_1,_tmpImages,_tmpManufacturerId_1,_tmpManufacturerName_1);
                            }
                            // Argument order here differs from the column order: the model comes
                            // right after the manufacturer name and before `isPrivate`, VIN and
                            // `isDefault`. Reordering the entity's constructor parameters would
                            // require matching edits here.
                            _item = new UserVehicleEntity(_tmpId,_tmpName,_tmpBatteryRange,_tmpBatterySize,_tmpChargingRate,_tmpIs3Phase,_tmpPlugType,_tmpEfficiency,_tmpModelYear,_tmpOrganizationId,_tmpOrganizationName,_tmpManufacturerId,_tmpManufacturerName,_tmpModel,_tmpIsPrivate,_tmpVin,_tmpIsDefault);
                            _result.add(_item);
                        }
                        // The commit is marked before returning. If any row fails to map, the
                        // exception skips this line and the transaction ends without being
                        // committed.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Hands the pooled query back when the callable is garbage-collected rather than
                // after each run, so repeated subscriptions to one `Single` can reuse the same
                // query object.
                _statement.release();
            }
        });
    }

    /**
     * Clears the whole table in one transaction and completes normally even when there are no rows
     * to delete.
     */
    @Override
    public Completable deleteAll() {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired outside the try, so if acquiring fails there is
                // no transaction to end and nothing to release.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Released in the finally after `endTransaction`, as in `deleteById`, so a
                    // failed delete still returns the statement for reuse.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }
}
