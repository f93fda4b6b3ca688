/*
 * Implements Config persistence on a Room database. The constructor builds one statement adapter
 * per kind of write, and each adapter binds a Config's getters to SQL placeholders in column
 * order. Each write method wraps its adapter call in a transaction that commits only if the
 * adapter returns normally. Both queries bind their arguments into a pooled statement and read the
 * columns by name into new Config objects. A finally block then closes the cursor and releases the
 * statement, so they are freed even when an exception is thrown.
 */
package com.allevo.clicker.models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  // Shared by all three adapters and all five methods, so every statement and transaction runs on
  // this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Config> __insertionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter<Config> __deletionAdapterOfConfig;

  private final EntityDeletionOrUpdateAdapter<Config> __updateAdapterOfConfig;

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict SQLite deletes the existing row and inserts this one. Inserting a
        // Config whose id already exists therefore overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `Config` (`id`,`configName`,`menuTargetIndex`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        // A null id binds SQL NULL instead of failing on unboxing. Placeholders are numbered from
        // 1 in the column order of the query.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getConfigName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigName());
        }
        stmt.bindLong(3, value.getMenuTargetIndex());
      }
    };
    this.__deletionAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone. Because NULL = NULL is never true in SQL, deleting a
        // Config with a null id removes nothing.
        return "DELETE FROM `Config` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: placeholder 1 writes it and placeholder 4 selects the row. Both
        // get the same value, so the key is unchanged, and a null id matches no row.
        return "UPDATE OR ABORT `Config` SET `id` = ?,`configName` = ?,`menuTargetIndex` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Config value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getConfigName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigName());
        }
        stmt.bindLong(3, value.getMenuTargetIndex());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insertConfig(Config config) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConfig(Config config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConfig(Config config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Config> getConfigsByConfigName(String configName) {
    // Matches the name exactly. A null argument binds NULL, which never compares equal, so the
    // result is an empty list rather than the rows with no name.
    final String _sql = "SELECT * FROM Config WHERE configName == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (configName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, configName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "configName");
      final int _cursorIndexOfMenuTargetIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTargetIndex");
      // Presized from getCount. An empty result gives an empty list, never null.
      final List<Config> _result = new ArrayList<Config>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Config _item;
        final Integer _tmpId;
        // The isNull check keeps a NULL id as null in the Config instead of reading it as a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpConfigName;
        _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        final int _tmpMenuTargetIndex;
        _tmpMenuTargetIndex = _cursor.getInt(_cursorIndexOfMenuTargetIndex);
        _item = new Config(_tmpId,_tmpConfigName,_tmpMenuTargetIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both a return and an exception, so the cursor is closed and the statement is
      // handed back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Config> getConfigs() {
    // Maps rows exactly like the name query, but has no arguments, so the statement is acquired
    // with zero bind slots.
    final String _sql = "SELECT * FROM Config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "configName");
      final int _cursorIndexOfMenuTargetIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "menuTargetIndex");
      final List<Config> _result = new ArrayList<Config>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Config _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpConfigName;
        _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        final int _tmpMenuTargetIndex;
        _tmpMenuTargetIndex = _cursor.getInt(_cursorIndexOfMenuTargetIndex);
        _item = new Config(_tmpId,_tmpConfigName,_tmpMenuTargetIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
