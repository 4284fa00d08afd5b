/*
 * Maps a model class to table rows by reflection. getColumns picks the columns, save copies them
 * into ContentValues, and getData builds a new object per row and fills the same fields back. The
 * state shared between calls is the connection and the where condition, which a single getData
 * uses up. Close an accessor that opened its own connection with closeConnection or close.
 */
package com.gzone.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes one model class in the table named after it. Every public int or String field
 * of the model is a column; the row id is the field id, and isNewObject tells save to insert.
 */
public class DbAccessor<T> {
	private Class<T> type;
	private String table;
	/**
	 * Null when the connection was handed in: closing it is then left to its owner.
	 */
	private DbHelper dbHelper;
	private SQLiteDatabase connection;
	private String where;

	/**
	 * Opens its own DbHelper and writable connection, after the three-argument constructor has set
	 * the type and the table.
	 */
	public DbAccessor(Context context, Class<T> type) {
		this(context, type, null);
		dbHelper = new DbHelper(context);
		connection = dbHelper.getConnection();
	}

	public DbAccessor(Context context, Class<T> type, SQLiteDatabase connection) {
		this.type = type;
		this.table = type.getSimpleName();
		this.connection = connection;
	}

	/**
	 * Inserts a new object and gives it its row id, or updates the row with the object's id.
	 */
	public void save(T object) throws Exception {
		// id is never written, so SQLite assigns new rows their id. Example: a new Score(5, 3) is
		// written as scoreFrequency 5 and scoreProblem 3; if insertOrThrow returns 1, the object's
		// id becomes 1, and a later save updates the row whose id is "1".
		ContentValues values = new ContentValues();
		for (Field field : getColumns()) {
			if (field.getName().equals("id")) {
				continue;
			}
			if (field.getType() == int.class) {
				values.put(field.getName(), field.getInt(object));
			} else {
				// Any column that is not an int is a String, because getColumns admits no other
				// type; a null String is stored as NULL.
				values.put(field.getName(), (String) field.get(object));
			}
		}
		Field id = type.getField("id");
		Field isNewObject = type.getField("isNewObject");
		if (isNewObject.getBoolean(object)) {
			// insertOrThrow throws instead of returning -1, so a failed insert leaves the object
			// marked new and without an id.
			id.setInt(object, (int) connection.insertOrThrow(table, null, values));
			isNewObject.setBoolean(object, false);
		} else {
			connection.update(table, values, "id=?", new String[] { String.valueOf(id.getInt(object)) });
		}
	}

	/**
	 * Narrows the next getData to the rows this SQL condition selects.
	 */
	public void where(String where) {
		this.where = where;
	}

	/**
	 * All rows in id order, or those the last where named.
	 */
	public List<T> getData() throws Exception {
		List<T> list = new ArrayList<T>();
		List<Field> columns = getColumns();
		Field isNewObject = type.getField("isNewObject");
		Cursor cursor = connection.query(table, null, where, null, null, null, "id");
		where = null;
		try {
			while (cursor.moveToNext()) {
				// Each model must have an accessible no-argument constructor, as every model class
				// here declares.
				T object = type.getDeclaredConstructor().newInstance();
				for (Field field : columns) {
					// Throws when the table has no column for a field, so any new public int or
					// String field on a model needs a column in the schema.
					int column = cursor.getColumnIndexOrThrow(field.getName());
					if (field.getType() == int.class) {
						field.setInt(object, cursor.getInt(column));
					} else {
						field.set(object, cursor.getString(column));
					}
				}
				// Loaded objects count as stored, so saving one again updates its row.
				isNewObject.setBoolean(object, false);
				list.add(object);
			}
		} finally {
			// Closed in finally so that a failing reflection step does not leak the cursor.
			cursor.close();
		}
		return list;
	}

	public void delete(String where) throws Exception {
		// A null condition deletes every row of the table.
		connection.delete(table, where, null);
	}

	public void closeConnection() {
		if (dbHelper != null) {
			dbHelper.closeConnection();
		}
	}

	public void close() {
		closeConnection();
	}

	private List<Field> getColumns() {
		List<Field> columns = new ArrayList<Field>();
		// isNewObject and Date fields are neither int nor String, so they never become columns.
		for (Field field : type.getFields()) {
			if (!Modifier.isStatic(field.getModifiers())
					&& (field.getType() == int.class || field.getType() == String.class)) {
				columns.add(field);
			}
		}
		return columns;
	}
}
