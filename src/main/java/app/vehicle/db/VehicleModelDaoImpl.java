/*
 * Stores and reads vehicle model rows in the vehicle_models table of a Room database, with every
 * operation wrapped in a lazy RxJava Completable or Single. Writes go through one insertion
 * adapter that turns each VehicleModelEntity into a twelve-column INSERT OR REPLACE, encoding plug
 * types and images as strings with a shared converter. Each read binds its arguments when the
 * method is called. On subscription it runs the query, maps every row back into a
 * VehicleModelEntity by looking up columns by name, decodes the same two fields with the same
 * converter, and closes the cursor. The insert column order, the read column names and the entity
 * constructor argument order must stay in step with one another.
 */
package app.vehicle.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.charger.connector.ConnectorType;
import app.charger.connector.Location2;

import c.a.d.n0.p.entity.VehicleJsonMapper;
import c.a.d.n0.p.entity.VehicleModelEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each method returns at once without touching the table; the SQL runs only when the returned
 * Completable or Single is subscribed, and it runs on the subscribing thread unless the caller
 * moves it elsewhere.
 */
public final class VehicleModelDaoImpl implements VehicleModelRepository {
    /**
     * Every write and every query in this class runs against this one database, including the
     * insertion adapter built on it in the constructor.
     */
    public final RoomDatabase database;

    /**
     * Carries the whole write path for insertAll. Its createQuery supplies the SQL, and its bind
     * fills the twelve placeholders from one entity at a time.
     */
    public final EntityInsertionAdapter<VehicleModelEntity> insertionAdapter;

    /**
     * One mapper instance serves both directions. bind encodes plug types and images with it, and
     * every finder decodes those columns with its matching from-methods, so whatever it writes is
     * what the reads get back.
     */
    public final VehicleJsonMapper converter = new VehicleJsonMapper();

    /**
     * Only stores the database and builds the adapter; nothing is read or written until one of the
     * methods below is called and its result subscribed.
     */
    public VehicleModelDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The anonymous adapter reads this DAO's converter field inside bind. Field initializers
        // run before the constructor body, so converter is already set by the time the adapter can
        // be used.
        this.insertionAdapter = new EntityInsertionAdapter<VehicleModelEntity>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers used in bind below: modelid is
                // 1 and manufacturer_name is 12. Adding, removing or reordering a column means
                // renumbering every bind. With OR REPLACE, a row that clashes with a stored row on
                // a unique key replaces it, so if the list repeats a key, the later entry wins.
                return "INSERT OR REPLACE INTO `vehicle_models` (`modelid`,`name`,`batteryRange`,`batterySize`,`chargingRate`,`is3Phase`,`plugType`,`efficiency`,`year`,`images`,`manufacturerId`,`manufacturer_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The adapter calls this once per entity before executing the statement. Nullable
            // object fields are checked and become SQL NULL, while the int and boolean fields are
            // bound directly with no null case.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                          VehicleModelEntity value) {
                // A missing id is bound as NULL rather than rejected; this method does no
                // validation of its own.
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
                // Range, size and charging rate are bound with no null check, matching the plain
                // int values the finders read back with getInt.
                stmt.bindLong(3, value.getBatteryRange());
                stmt.bindLong(4, value.getBatterySize());
                stmt.bindLong(5, value.getChargingRate());
                final int _tmp;
                // Stored as 1 for true and 0 for false; the finders treat any non-zero value as
                // true, so the flag survives the round trip.
                _tmp = value.is3Phase() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final String _tmp_1;
                // The plug list is stored as the converter's string. If the converter returns
                // null, the column gets NULL, and the finders later pass that column's string
                // straight to fromJsonPlugList.
                _tmp_1 = converter.toJsonPlugList(value.getPlugType());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                // Efficiency is the one nullable number. A null Double becomes NULL, and the
                // finders test isNull before getDouble, so it comes back as null rather than as
                // whatever getDouble would return.
                if (value.getEfficiency() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getEfficiency());
                }
                // modelYear is written to the column named year, which every year filter and the
                // ordering in getDefault use.
                stmt.bindLong(9, value.getModelYear());
                final String _tmp_2;
                // Images follow the same path as plug types: toJsonPlug here, fromJsonPlug when
                // reading, with null stored as NULL.
                _tmp_2 = converter.toJsonPlug(value.getImages());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                // Manufacturer id and name are optional and stored as NULL when missing. A row
                // with a NULL manufacturer_name never matches a LIKE test on that column, because
                // NULL LIKE anything is not true.
                if (value.getManufacturerId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getManufacturerId());
                }
                if (value.getManufacturerName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getManufacturerName());
                }
            }
        };
        final AtomicBoolean assignmentDone = new AtomicBoolean(false);
    }

    // Inserts (or replaces) all models inside a single transaction.
    @Override
    public Completable insertAll(final List<VehicleModelEntity> models) {
        // Nothing is written until the returned Completable runs the callable. Calling insertAll
        // alone does not touch the table.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // beginTransaction sits before the try, so endTransaction in finally only runs for
                // a transaction that was actually begun.
                database.beginTransaction();
                // The writes sit in try so that database.endTransaction() in finally runs on every
                // path. database.setTransactionSuccessful() is reached only after every model in the
                // list was written, so a throw partway through the list skips it.
                try {
                    // The adapter binds and executes the statement once per entry, in list order.
                    // An empty list writes nothing, and the transaction still commits.
                    insertionAdapter.insert(models);
                    database.setTransactionSuccessful();
                } finally {
                    // When setTransactionSuccessful was skipped, endTransaction rolls back, so a
                    // list that fails partway leaves the table as it was before the call.
                    database.endTransaction();
                }
                // Completable.fromCallable ignores the returned value, so null only satisfies the
                // Callable<Void> signature. Any exception thrown above reaches the subscriber
                // through onError.
                return null;
            }
        });
    }

    /**
     * Returns models of exactly one year whose name or manufacturer name contains the given text
     * anywhere. Example: year 2021 and "ni" give the pattern '%ni%', which matches a 2021 row
     * named "Mini" even when its manufacturer name has no "ni". SQLite's LIKE ignores case for
     * ASCII letters, so "NI" would match the same row.
     */
    @Override
    public Single<List<VehicleModelEntity>> findByYearAndManufacturer(final int year, final String manufacturer) {
        // The parentheses keep the OR inside the year test. Without them, AND would bind first,
        // and rows of any year whose manufacturer_name matched would also be returned. The % signs
        // are added in SQL, so a % or _ inside the argument still acts as a wildcard.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_models WHERE year = ? AND (name LIKE '%' || ? || '%' OR manufacturer_name LIKE '%' || ? || '%')", 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, year);
        _argIndex = 2;
        // The same text is bound to placeholders 2 and 3 because each LIKE needs its own copy; the
        // count 3 given to acquire must equal the number of ? in the SQL.
        _statement.bindString(_argIndex, manufacturer);
        _argIndex = 3;
        _statement.bindString(_argIndex, manufacturer);
        // The statement is bound once, here. Each subscription reruns the same bound query, so
        // subscribing twice reads the table twice with the same arguments.
        return Single.fromCallable(new Callable<List<VehicleModelEntity>>() {
            @Override
            public List<VehicleModelEntity> call() {
                // Runs the query on the calling thread. false asks for the cursor without copying
                // it, and null means no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indices are looked up by column name once per query, so the column order
                    // SELECT * produces does not matter. A column absent from the result throws
                    // here, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBatteryRange = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryRange");
                    final int _cursorIndexOfBatterySize = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySize");
                    final int _cursorIndexOfChargingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingRate");
                    final int _cursorIndexOfIs3Phase = CursorUtil.getColumnIndexOrThrow(_cursor, "is3Phase");
                    final int _cursorIndexOfPlugType = CursorUtil.getColumnIndexOrThrow(_cursor, "plugType");
                    final int _cursorIndexOfEfficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "efficiency");
                    final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
                    // getCount sizes the list up front. No matching rows gives an empty list, not
                    // an error.
                    final List<VehicleModelEntity> _result = new ArrayList<VehicleModelEntity>(_cursor.getCount());
                    // Each pass decodes one row field by field, in the same order as the
                    // VehicleModelEntity constructor arguments.
                    while (_cursor.moveToNext()) {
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
                        _tmpIs3Phase = _tmp != 0;
                        final List<ConnectorType> _tmpPlugType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfPlugType);
                        // The input is the string that toJsonPlugList produced in bind, so this
                        // decode must stay the inverse of that encode.
                        _tmpPlugType = converter.fromJsonPlugList(_tmp_1);
                        final Double _tmpEfficiency;
                        if (_cursor.isNull(_cursorIndexOfEfficiency)) {
                            _tmpEfficiency = null;
                        } else {
                            _tmpEfficiency = _cursor.getDouble(_cursorIndexOfEfficiency);
                        }
                        final int _tmpModelYear;
                        _tmpModelYear = _cursor.getInt(_cursorIndexOfModelYear);
                        final Location2 _tmpImages;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfImages);
                        _tmpImages = converter.fromJsonPlug(_tmp_2);
                        final String _tmpManufacturerId;
                        _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        final String _tmpManufacturerName;
                        _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        // The argument order mirrors the insert's column order: id, name, range,
                        // size, charging rate, phase flag, plug types, efficiency, year, images,
                        // manufacturer id and manufacturer name.
                        _result.add(new VehicleModelEntity(_tmpId, _tmpName, _tmpBatteryRange, _tmpBatterySize, _tmpChargingRate, _tmpIs3Phase, _tmpPlugType, _tmpEfficiency, _tmpModelYear, _tmpImages, _tmpManufacturerId, _tmpManufacturerName));
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a converter
                    // call throws partway through the rows.
                    _cursor.close();
                }
            }

            // The pooled statement goes back to RoomSQLiteQuery only when this callable is
            // garbage-collected, not after each run, because every later subscription reuses the
            // same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every model whose year column equals the argument, in whatever order SQLite yields,
     * since the SQL has no ORDER BY. Example: year 2020 returns the rows stored with 2020 and none
     * from 2019 or 2021; with no such rows the list is empty.
     */
    @Override
    public Single<List<VehicleModelEntity>> findByYear(final int year) {
        // One placeholder, so acquire gets 1; the year is bound as a long.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_models WHERE year = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, year);
        // As in the other finders, binding happens now at call time, and the query runs on each
        // subscription.
        return Single.fromCallable(new Callable<List<VehicleModelEntity>>() {
            @Override
            public List<VehicleModelEntity> call() {
                // Opens the cursor only inside call, so no database work happens until the Single
                // is subscribed.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBatteryRange = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryRange");
                    final int _cursorIndexOfBatterySize = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySize");
                    final int _cursorIndexOfChargingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingRate");
                    final int _cursorIndexOfIs3Phase = CursorUtil.getColumnIndexOrThrow(_cursor, "is3Phase");
                    final int _cursorIndexOfPlugType = CursorUtil.getColumnIndexOrThrow(_cursor, "plugType");
                    final int _cursorIndexOfEfficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "efficiency");
                    final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
                    // Presized to the row count; an empty result simply skips the loop below.
                    final List<VehicleModelEntity> _result = new ArrayList<VehicleModelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        // Only a stored 0 reads as false; any other integer reads as true.
                        _tmpIs3Phase = _tmp != 0;
                        final List<ConnectorType> _tmpPlugType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfPlugType);
                        _tmpPlugType = converter.fromJsonPlugList(_tmp_1);
                        final Double _tmpEfficiency;
                        // isNull is checked first so a stored NULL efficiency becomes a null
                        // Double.
                        if (_cursor.isNull(_cursorIndexOfEfficiency)) {
                            _tmpEfficiency = null;
                        } else {
                            _tmpEfficiency = _cursor.getDouble(_cursorIndexOfEfficiency);
                        }
                        final int _tmpModelYear;
                        _tmpModelYear = _cursor.getInt(_cursorIndexOfModelYear);
                        final Location2 _tmpImages;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfImages);
                        // Images are decoded with fromJsonPlug into a Location2, the read side of
                        // toJsonPlug in bind.
                        _tmpImages = converter.fromJsonPlug(_tmp_2);
                        final String _tmpManufacturerId;
                        _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        final String _tmpManufacturerName;
                        _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        // Same twelve-argument constructor call as every other finder; changing
                        // the entity's fields means changing all of them together with bind.
                        _result.add(new VehicleModelEntity(_tmpId, _tmpName, _tmpBatteryRange, _tmpBatterySize, _tmpChargingRate, _tmpIs3Phase, _tmpPlugType, _tmpEfficiency, _tmpModelYear, _tmpImages, _tmpManufacturerId, _tmpManufacturerName));
                    }
                    return _result;
                } finally {
                    // Runs on every exit from the try, including a throw from the converter.
                    _cursor.close();
                }
            }

            // Releasing here rather than after call keeps the statement usable for repeat
            // subscriptions.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Both arguments are full LIKE patterns with no % added in SQL, so callers supply any
     * wildcards; name fills the first placeholder and manufacturerName the second. Example:
     * "model%" and "t%" match names starting with "model" from manufacturers starting with "t",
     * ignoring ASCII case, while "model" alone matches only names equal to it apart from case.
     */
    @Override
    public Single<List<VehicleModelEntity>> findByManufacturerAndName(final String name, final String manufacturerName) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_models WHERE name LIKE ? AND manufacturer_name LIKE ?", 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, name);
        _argIndex = 2;
        // A null manufacturerName binds NULL, and manufacturer_name LIKE NULL is never true, so
        // the Single then emits an empty list.
        if (manufacturerName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, manufacturerName);
        }
        return Single.fromCallable(new Callable<List<VehicleModelEntity>>() {
            @Override
            public List<VehicleModelEntity> call() {
                // The query runs each time the Single is subscribed, against the arguments bound
                // above.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBatteryRange = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryRange");
                    final int _cursorIndexOfBatterySize = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySize");
                    final int _cursorIndexOfChargingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingRate");
                    final int _cursorIndexOfIs3Phase = CursorUtil.getColumnIndexOrThrow(_cursor, "is3Phase");
                    final int _cursorIndexOfPlugType = CursorUtil.getColumnIndexOrThrow(_cursor, "plugType");
                    final int _cursorIndexOfEfficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "efficiency");
                    final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
                    // One slot per matching row; no match gives an empty list.
                    final List<VehicleModelEntity> _result = new ArrayList<VehicleModelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        _tmpIs3Phase = _tmp != 0;
                        final List<ConnectorType> _tmpPlugType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfPlugType);
                        // Plug types come back through fromJsonPlugList, the counterpart of the
                        // encoder used in bind.
                        _tmpPlugType = converter.fromJsonPlugList(_tmp_1);
                        final Double _tmpEfficiency;
                        if (_cursor.isNull(_cursorIndexOfEfficiency)) {
                            _tmpEfficiency = null;
                        } else {
                            _tmpEfficiency = _cursor.getDouble(_cursorIndexOfEfficiency);
                        }
                        final int _tmpModelYear;
                        _tmpModelYear = _cursor.getInt(_cursorIndexOfModelYear);
                        final Location2 _tmpImages;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfImages);
                        // fromJsonPlug turns the stored images string back into a Location2.
                        _tmpImages = converter.fromJsonPlug(_tmp_2);
                        final String _tmpManufacturerId;
                        _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        final String _tmpManufacturerName;
                        _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        // Constructor argument order must track the insert's column order.
                        _result.add(new VehicleModelEntity(_tmpId, _tmpName, _tmpBatteryRange, _tmpBatterySize, _tmpChargingRate, _tmpIs3Phase, _tmpPlugType, _tmpEfficiency, _tmpModelYear, _tmpImages, _tmpManufacturerId, _tmpManufacturerName));
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether the loop finishes or throws.
                    _cursor.close();
                }
            }

            // Tied to the callable's lifetime because every subscription reuses this one
            // statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Returns the model with the lowest year; fails with EmptyResultSetException when the table is empty.
    @Override
    public Single<VehicleModelEntity> getDefault() {
        // No placeholders, so nothing is bound. ORDER BY year ASC with LIMIT 1 keeps only the
        // earliest year. Example: rows of years 2019, 2021 and 2019 yield one of the two 2019
        // rows; which one is left open, since nothing orders rows within a year.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_models ORDER BY year ASC LIMIT 1", 0);
        // Like the list finders, this only reads when subscribed, and each subscription runs the
        // query again.
        return Single.fromCallable(new Callable<VehicleModelEntity>() {
            @Override
            public VehicleModelEntity call() {
                // Reads from the same database the inserts write to, so a completed insertAll is
                // visible to a later subscription.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The column lookups happen even for an empty result, so a schema mismatch
                    // throws before the empty case is reached.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBatteryRange = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryRange");
                    final int _cursorIndexOfBatterySize = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySize");
                    final int _cursorIndexOfChargingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingRate");
                    final int _cursorIndexOfIs3Phase = CursorUtil.getColumnIndexOrThrow(_cursor, "is3Phase");
                    final int _cursorIndexOfPlugType = CursorUtil.getColumnIndexOrThrow(_cursor, "plugType");
                    final int _cursorIndexOfEfficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "efficiency");
                    final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
                    final VehicleModelEntity _result;
                    // False only when no row came back; LIMIT 1 means there is never a second row
                    // to consider.
                    if (_cursor.moveToFirst()) {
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
                        _tmpIs3Phase = _tmp != 0;
                        final List<ConnectorType> _tmpPlugType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfPlugType);
                        _tmpPlugType = converter.fromJsonPlugList(_tmp_1);
                        final Double _tmpEfficiency;
                        if (_cursor.isNull(_cursorIndexOfEfficiency)) {
                            _tmpEfficiency = null;
                        } else {
                            _tmpEfficiency = _cursor.getDouble(_cursorIndexOfEfficiency);
                        }
                        final int _tmpModelYear;
                        _tmpModelYear = _cursor.getInt(_cursorIndexOfModelYear);
                        final Location2 _tmpImages;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfImages);
                        _tmpImages = converter.fromJsonPlug(_tmp_2);
                        final String _tmpManufacturerId;
                        _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        final String _tmpManufacturerName;
                        _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        // Built with the same argument order as in the list finders.
                        _result = new VehicleModelEntity(_tmpId, _tmpName, _tmpBatteryRange, _tmpBatterySize, _tmpChargingRate, _tmpIs3Phase, _tmpPlugType, _tmpEfficiency, _tmpModelYear, _tmpImages, _tmpManufacturerId, _tmpManufacturerName);
                    } else {
                        // null marks the empty case, which the check below turns into an error.
                        _result = null;
                    }
                    if (_result == null) {
                        // A Single may not emit null, so an empty table is reported through
                        // onError instead. The message carries the SQL text from the statement.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closed on both the success path and the empty-table throw.
                    _cursor.close();
                }
            }

            // Kept until garbage collection, as in the list finders, because each subscription
            // reuses the statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * All three conditions must hold: an exact year and two caller-supplied LIKE patterns.
     * Example: year 2022, name "%van%" and manufacturer "%" return the 2022 rows whose name
     * contains "van" in any ASCII case and whose manufacturer_name is not NULL, since "%" matches
     * any non-NULL text, including the empty string.
     */
    @Override
    public Single<List<VehicleModelEntity>> findByFilter(final int year, final String name, final String manufacturerName) {
        // Three placeholders in the order year, name, manufacturer name, matching the bind calls
        // that follow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_models WHERE year = ? AND name LIKE ? AND manufacturer_name LIKE ?", 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, year);
        _argIndex = 2;
        _statement.bindString(_argIndex, name);
        _argIndex = 3;
        _statement.bindString(_argIndex, manufacturerName);
        return Single.fromCallable(new Callable<List<VehicleModelEntity>>() {
            @Override
            public List<VehicleModelEntity> call() {
                // Executes the bound query on subscription; the arguments bound above stay fixed
                // for the life of the Single.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBatteryRange = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryRange");
                    final int _cursorIndexOfBatterySize = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySize");
                    final int _cursorIndexOfChargingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingRate");
                    final int _cursorIndexOfIs3Phase = CursorUtil.getColumnIndexOrThrow(_cursor, "is3Phase");
                    final int _cursorIndexOfPlugType = CursorUtil.getColumnIndexOrThrow(_cursor, "plugType");
                    final int _cursorIndexOfEfficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "efficiency");
                    final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
                    // Sized from the row count before iterating.
                    final List<VehicleModelEntity> _result = new ArrayList<VehicleModelEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row once
                    // and none when the result is empty.
                    while (_cursor.moveToNext()) {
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
                        // Any non-zero is3Phase value becomes true.
                        _tmpIs3Phase = _tmp != 0;
                        final List<ConnectorType> _tmpPlugType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfPlugType);
                        _tmpPlugType = converter.fromJsonPlugList(_tmp_1);
                        final Double _tmpEfficiency;
                        if (_cursor.isNull(_cursorIndexOfEfficiency)) {
                            _tmpEfficiency = null;
                        } else {
                            // Reached only when the column is not NULL, so the Double holds a real
                            // stored value.
                            _tmpEfficiency = _cursor.getDouble(_cursorIndexOfEfficiency);
                        }
                        final int _tmpModelYear;
                        _tmpModelYear = _cursor.getInt(_cursorIndexOfModelYear);
                        final Location2 _tmpImages;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfImages);
                        // The images string is decoded with the same converter instance that
                        // encoded it.
                        _tmpImages = converter.fromJsonPlug(_tmp_2);
                        final String _tmpManufacturerId;
                        _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        final String _tmpManufacturerName;
                        _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        // One entity per row, in cursor order.
                        _result.add(new VehicleModelEntity(_tmpId, _tmpName, _tmpBatteryRange, _tmpBatterySize, _tmpChargingRate, _tmpIs3Phase, _tmpPlugType, _tmpEfficiency, _tmpModelYear, _tmpImages, _tmpManufacturerId, _tmpManufacturerName));
                    }
                    return _result;
                } finally {
                    // Frees the cursor on every path out of the try.
                    _cursor.close();
                }
            }

            // Returns the pooled statement only when this callable is no longer referenced.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Matches manufacturer_name against one pattern supplied whole by the caller. Example:
     * "%motor%" returns every model whose manufacturer name contains "motor" in any ASCII case,
     * while "Motors" without % matches only that exact name, case aside.
     */
    @Override
    public Single<List<VehicleModelEntity>> findByManufacturer(final String manufacturer) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_models WHERE manufacturer_name LIKE ?", 1);
        int _argIndex = 1;
        // A null argument binds NULL, and LIKE NULL matches no row, so the result is an empty list
        // rather than all models.
        if (manufacturer == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, manufacturer);
        }
        return Single.fromCallable(new Callable<List<VehicleModelEntity>>() {
            @Override
            public List<VehicleModelEntity> call() {
                // The query runs against the bound pattern only when the Single is subscribed.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBatteryRange = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryRange");
                    final int _cursorIndexOfBatterySize = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySize");
                    final int _cursorIndexOfChargingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingRate");
                    final int _cursorIndexOfIs3Phase = CursorUtil.getColumnIndexOrThrow(_cursor, "is3Phase");
                    final int _cursorIndexOfPlugType = CursorUtil.getColumnIndexOrThrow(_cursor, "plugType");
                    final int _cursorIndexOfEfficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "efficiency");
                    final int _cursorIndexOfModelYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfManufacturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerId");
                    final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer_name");
                    // No matching manufacturer gives an empty list.
                    final List<VehicleModelEntity> _result = new ArrayList<VehicleModelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        _tmpIs3Phase = _tmp != 0;
                        final List<ConnectorType> _tmpPlugType;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfPlugType);
                        // Decodes the plug list string written by toJsonPlugList.
                        _tmpPlugType = converter.fromJsonPlugList(_tmp_1);
                        final Double _tmpEfficiency;
                        if (_cursor.isNull(_cursorIndexOfEfficiency)) {
                            _tmpEfficiency = null;
                        } else {
                            _tmpEfficiency = _cursor.getDouble(_cursorIndexOfEfficiency);
                        }
                        final int _tmpModelYear;
                        _tmpModelYear = _cursor.getInt(_cursorIndexOfModelYear);
                        final Location2 _tmpImages;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfImages);
                        // Decodes the images string written by toJsonPlug.
                        _tmpImages = converter.fromJsonPlug(_tmp_2);
                        final String _tmpManufacturerId;
                        _tmpManufacturerId = _cursor.getString(_cursorIndexOfManufacturerId);
                        final String _tmpManufacturerName;
                        _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
                        // The argument order must match the entity constructor and the insert's
                        // column order.
                        _result.add(new VehicleModelEntity(_tmpId, _tmpName, _tmpBatteryRange, _tmpBatterySize, _tmpChargingRate, _tmpIs3Phase, _tmpPlugType, _tmpEfficiency, _tmpModelYear, _tmpImages, _tmpManufacturerId, _tmpManufacturerName));
                    }
                    return _result;
                } finally {
                    // Closed even if decoding a row throws.
                    _cursor.close();
                }
            }

            // Released on finalization because repeat subscriptions reuse the same bound
            // statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
