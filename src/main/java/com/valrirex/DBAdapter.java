/*
 * Wraps an SQLite database file holding one table of score, title and publisher text rows, keyed
 * by an auto-incrementing _id. The nested helper creates the table on first open and drops and
 * recreates it when the version number rises. Callers must call open() before any insert, delete,
 * query or update, because those methods use the db field that open() sets, and call close()
 * afterwards.
 */
package com.valrirex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter {
	public static final String KEY_SCORE = "score";
	public static final String KEY_TITLE = "title";
	public static final String KEY_PUBLISHER = "publisher";
	public static final String KEY_ROWID = "_id";

	private static final String TAG = "DBAdapter";

	private static final String DATABASE_NAME = "pattern";
	private static final String DATABASE_TABLE = "scores";
	
	/**
	 * Raising this value makes onUpgrade run on the next open, which drops the table and loses
	 * every stored row.
	 */
	private static final int DATABASE_VERSION = 1;

	//our command for creating the database table here
	private static final String DATABASE_CREATE = 	"create table scores (_id integer primary key autoincrement, "
			+ "score text not null, title text not null, publisher text not null);";

	private final Context context;
	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;

	public DBAdapter(Context ctx) 
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
	
	// private helper class, static so it can be used within the DBAdapter
	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context) 
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			//now do the table creation below
			db.execSQL(DATABASE_CREATE);
			}
		
		//system calls this method if the database version changes
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS scores");
			onCreate(db);
		}
	}    
	
	//---open the database---
	public DBAdapter open() throws SQLException 
	{
		// getWritableDatabase creates the file and runs onCreate on first use; until this line
		// runs, db is null, so every data method below needs open() first.
		db = DBHelper.getWritableDatabase();
		return this;
	}

	//---close the database---
	public void close() 
	{
		DBHelper.close();
	}
	
	//---insert a score into the database---
	public long insertTitle(String score, String title, String publisher) 
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_SCORE, score);
		initialValues.put(KEY_TITLE, title);
		initialValues.put(KEY_PUBLISHER, publisher);
		// Returns the new row's _id, or -1 if the insert fails.
		return db.insert(DATABASE_TABLE, null, initialValues);
	}

	//---deletes a particular row---
	public boolean deleteTitle(long rowId) 
	{
		// Because the id is a long, the where clause compares against a number and matches at most
		// one primary-key row; true only when a row was removed.
		return db.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	//---retrieves all rows---
	public Cursor getAllTitles() 
	{
		// Null selection and ordering return every row, with no guaranteed order.
		return db.query(DATABASE_TABLE, new String[] {KEY_ROWID,KEY_SCORE,
				KEY_TITLE, KEY_PUBLISHER}, null, null, null, null, null);
	}
	
	//---retrieves a particular row---
	public Cursor getTitle(long rowId) throws SQLException 
	{
		// The leading true requests distinct rows; moveToFirst lets callers read columns at once,
		// and an unknown id yields a cursor with a count of zero.
		Cursor mCursor =
				db.query(true, DATABASE_TABLE, new String[] {KEY_ROWID,
						KEY_SCORE, KEY_TITLE, KEY_PUBLISHER}, KEY_ROWID + "=" + rowId, null,
						null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}	
	
	public boolean updateTitle(long rowId, String score, String title, String publisher) 
	{
		ContentValues args = new ContentValues();
		args.put(KEY_SCORE, score);
		args.put(KEY_TITLE, title);
		args.put(KEY_PUBLISHER, publisher);
		// All three columns are overwritten; returns false when no row has this id.
		return db.update(DATABASE_TABLE, args, 
				KEY_ROWID + "=" + rowId, null) > 0;
	}	
}
