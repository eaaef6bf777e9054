package com.elriren.dictionnaire.reves.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite quotes, one row each: id, quote, author.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "favorites.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_FAVORITE = "favorite";
	private static final String KEY_ID = "id";
	private static final String KEY_QUOTE = "quote";
	private static final String KEY_AUTHOR = "author";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_FAVORITE + " (" + KEY_ID
				+ " TEXT, " + KEY_QUOTE + " TEXT, " + KEY_AUTHOR + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}

	public void AddtoFavorite(Pojo pj) {
		ContentValues values = new ContentValues();
		values.put(KEY_ID, pj.getPId());
		values.put(KEY_QUOTE, pj.getQuote());
		values.put(KEY_AUTHOR, pj.getAuthor());
		getWritableDatabase().insert(TABLE_FAVORITE, null, values);
	}

	public List<Pojo> getFavRow(String id) {
		List<Pojo> rows = new ArrayList<Pojo>();
		Cursor cursor = getReadableDatabase().query(TABLE_FAVORITE,
				new String[] { KEY_ID, KEY_QUOTE, KEY_AUTHOR }, KEY_ID + " = ?",
				new String[] { id }, null, null, null);
		while (cursor.moveToNext()) {
			rows.add(new Pojo(cursor.getString(0), cursor.getString(1),
					cursor.getString(2)));
		}
		cursor.close();
		return rows;
	}

	public void RemoveFav(Pojo pj) {
		getWritableDatabase().delete(TABLE_FAVORITE, KEY_ID + " = ?",
				new String[] { pj.getPId() });
	}
}
