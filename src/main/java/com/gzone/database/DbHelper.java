/*
 * SQLiteOpenHelper runs onCreate once, the first time getConnection opens a database file that
 * does not yet exist. Each DbAccessor built without a connection creates its own helper and closes
 * it again.
 */
package com.gzone.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the app's database. On first use it is created from assets/schema.sql, which holds one
 * table per model, named after the model class.
 */
public class DbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "childfeeding.db";
	private static final int DATABASE_VERSION = 1;
	private Context context;

	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	public SQLiteDatabase getConnection() {
		return getWritableDatabase();
	}

	public void closeConnection() {
		close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			InputStream in = context.getAssets().open("schema.sql");
			// The "\\A" delimiter matches only the start of input, so next() returns the whole
			// file as one token.
			String schema = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			in.close();
			// One statement per ";"
			for (String statement : schema.split(";")) {
				// Skips the blank piece after the last ";" and any empty statements.
				if (statement.trim().length() > 0) {
					db.execSQL(statement);
				}
			}
		} catch (IOException e) {
			// Rethrown unchecked because onCreate cannot throw IOException; opening then fails
			// instead of leaving a database with no tables.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// There is only one version of the schema
	}
}
