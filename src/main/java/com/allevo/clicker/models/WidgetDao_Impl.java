/*
 * Implements Widget persistence on a Room database, in the same shape as the config DAO. Three
 * adapters built in the constructor bind a Widget's nine getters to SQL placeholders. Each write
 * method runs inside a transaction, and two queries map cursor rows back to new Widget objects.
 * The batch methods pass the whole list to one adapter inside one transaction, so either every row
 * change commits or none does. Widgets link to configurations only through the configName column,
 * and nothing here touches Config rows.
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
public final class WidgetDao_Impl implements WidgetDao {
  // One database shared by the three adapters and all seven methods.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Widget> __insertionAdapterOfWidget;

  private final EntityDeletionOrUpdateAdapter<Widget> __deletionAdapterOfWidget;

  private final EntityDeletionOrUpdateAdapter<Widget> __updateAdapterOfWidget;

  public WidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidget = new EntityInsertionAdapter<Widget>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means that inserting a widget with an existing id overwrites that row. Columns
        // and placeholders are in the same order, with id first and configName last.
        return "INSERT OR REPLACE INTO `Widget` (`id`,`xFrom`,`yFrom`,`xTo`,`yTo`,`delayTime`,`delayTimeUnitIndex`,`duration`,`configName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Widget value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Float coordinates are widened to double for binding. Reading them back with getFloat
        // narrows them again, which gives the original float exactly.
        stmt.bindDouble(2, value.getXFrom());
        stmt.bindDouble(3, value.getYFrom());
        stmt.bindDouble(4, value.getXTo());
        stmt.bindDouble(5, value.getYTo());
        stmt.bindLong(6, value.getDelayTime());
        // The unit index is an int widened to long for binding, and it is read back with getInt.
        stmt.bindLong(7, value.getDelayTimeUnitIndex());
        stmt.bindLong(8, value.getDuration());
        if (value.getConfigName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getConfigName());
        }
      }
    };
    this.__deletionAdapterOfWidget = new EntityDeletionOrUpdateAdapter<Widget>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. A widget with a null id binds NULL and deletes no row, because NULL
        // never equals anything in SQL.
        return "DELETE FROM `Widget` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Widget value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfWidget = new EntityDeletionOrUpdateAdapter<Widget>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 10 repeats the id in the WHERE clause, and placeholder 1 writes the same id
        // back, so the row keeps its key. OR ABORT makes a constraint conflict throw and undo this
        // statement.
        return "UPDATE OR ABORT `Widget` SET `id` = ?,`xFrom` = ?,`yFrom` = ?,`xTo` = ?,`yTo` = ?,`delayTime` = ?,`delayTimeUnitIndex` = ?,`duration` = ?,`configName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Widget value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindDouble(2, value.getXFrom());
        stmt.bindDouble(3, value.getYFrom());
        stmt.bindDouble(4, value.getXTo());
        stmt.bindDouble(5, value.getYTo());
        stmt.bindLong(6, value.getDelayTime());
        stmt.bindLong(7, value.getDelayTimeUnitIndex());
        stmt.bindLong(8, value.getDuration());
        if (value.getConfigName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getConfigName());
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
  }

  @Override
  public void insertWidget(Widget widget) {
    __db.assertNotSuspendingTransaction();
    // On an exception the success flag is never set, so endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWidget.insert(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWidget(Widget widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWidget.handle(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWidgets(List<Widget> widgets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per element. If one fails, the deletions
      // already made in this transaction roll back with it.
      __deletionAdapterOfWidget.handleMultiple(widgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWidget(Widget widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A widget with a null id matches no row, so the update changes nothing and still commits.
      __updateAdapterOfWidget.handle(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWidgets(List<Widget> widgets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same per-element loop for UPDATE. Widgets whose id matches no row are skipped,
      // not inserted.
      __updateAdapterOfWidget.handleMultiple(widgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Widget> getWidgetByConfigName(String configName) {
    // A null name binds NULL and returns an empty list, since configName == NULL is never true.
    // Widgets with no configuration therefore never appear in this query's result.
    final String _sql = "SELECT * FROM Widget WHERE configName == ?";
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
      // All nine column indexes are resolved once by name. getColumnIndexOrThrow fails fast if the
      // table lacks one of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfXFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "xFrom");
      final int _cursorIndexOfYFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "yFrom");
      final int _cursorIndexOfXTo = CursorUtil.getColumnIndexOrThrow(_cursor, "xTo");
      final int _cursorIndexOfYTo = CursorUtil.getColumnIndexOrThrow(_cursor, "yTo");
      final int _cursorIndexOfDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTime");
      final int _cursorIndexOfDelayTimeUnitIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTimeUnitIndex");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "configName");
      final List<Widget> _result = new ArrayList<Widget>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Widget _item;
        final Integer _tmpId;
        // A NULL id stays null instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final float _tmpXFrom;
        _tmpXFrom = _cursor.getFloat(_cursorIndexOfXFrom);
        final float _tmpYFrom;
        _tmpYFrom = _cursor.getFloat(_cursorIndexOfYFrom);
        final float _tmpXTo;
        _tmpXTo = _cursor.getFloat(_cursorIndexOfXTo);
        final float _tmpYTo;
        _tmpYTo = _cursor.getFloat(_cursorIndexOfYTo);
        final long _tmpDelayTime;
        // Delay and duration are read as long, matching the bindLong used when writing them.
        _tmpDelayTime = _cursor.getLong(_cursorIndexOfDelayTime);
        final int _tmpDelayTimeUnitIndex;
        _tmpDelayTimeUnitIndex = _cursor.getInt(_cursorIndexOfDelayTimeUnitIndex);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpConfigName;
        _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        // The argument order must match the Widget constructor: id, the four coordinates, delay,
        // unit index, duration, then name.
        _item = new Widget(_tmpId,_tmpXFrom,_tmpYFrom,_tmpXTo,_tmpYTo,_tmpDelayTime,_tmpDelayTimeUnitIndex,_tmpDuration,_tmpConfigName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always runs, closing the cursor and returning the pooled statement even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Widget> getWidgets() {
    // Reads every widget without a filter, mapped exactly like the name query, so the statement
    // has zero bind arguments.
    final String _sql = "SELECT * FROM Widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfXFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "xFrom");
      final int _cursorIndexOfYFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "yFrom");
      final int _cursorIndexOfXTo = CursorUtil.getColumnIndexOrThrow(_cursor, "xTo");
      final int _cursorIndexOfYTo = CursorUtil.getColumnIndexOrThrow(_cursor, "yTo");
      final int _cursorIndexOfDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTime");
      final int _cursorIndexOfDelayTimeUnitIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTimeUnitIndex");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "configName");
      // An empty table gives an empty list, not null.
      final List<Widget> _result = new ArrayList<Widget>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Widget _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final float _tmpXFrom;
        _tmpXFrom = _cursor.getFloat(_cursorIndexOfXFrom);
        final float _tmpYFrom;
        _tmpYFrom = _cursor.getFloat(_cursorIndexOfYFrom);
        final float _tmpXTo;
        _tmpXTo = _cursor.getFloat(_cursorIndexOfXTo);
        final float _tmpYTo;
        _tmpYTo = _cursor.getFloat(_cursorIndexOfYTo);
        final long _tmpDelayTime;
        _tmpDelayTime = _cursor.getLong(_cursorIndexOfDelayTime);
        final int _tmpDelayTimeUnitIndex;
        _tmpDelayTimeUnitIndex = _cursor.getInt(_cursorIndexOfDelayTimeUnitIndex);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpConfigName;
        _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        _item = new Widget(_tmpId,_tmpXFrom,_tmpYFrom,_tmpXTo,_tmpYTo,_tmpDelayTime,_tmpDelayTimeUnitIndex,_tmpDuration,_tmpConfigName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
