/*
 * Exercises DBAdapter's row operations on the application database, opening a fresh adapter before
 * each test and closing it after.
 */
package com.valrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {
	private DBAdapter db;

	@Before
	public void open() {
		db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
	}

	@After
	public void close() {
		db.close();
	}

	@Test
	public void storesReadsUpdatesAndDeletesScoreRows() {
		long first = db.insertTitle("3", "5", "Wrox");
		long second = db.insertTitle("7", "10", "Wrox");
		// Row ids start at 1 and count up, so each test begins with an empty table.
		assertEquals(1, first);
		assertEquals(2, second);

		assertTrue(db.updateTitle(first, "8", "10", "Wrox"));
		assertTrue(db.deleteTitle(second));
		// Closing and reopening shows the update and the delete were written, not just held by the
		// open adapter.
		db.close();
		open();

		Cursor row = db.getTitle(first);
		// Column 0 is the id; columns 1 to 3 hold the three strings in insert order.
		assertEquals("8", row.getString(1));
		assertEquals("10", row.getString(2));
		assertEquals("Wrox", row.getString(3));
		row.close();
		Cursor all = db.getAllTitles();
		assertEquals(1, all.getCount());
		all.close();
	}

	@Test
	public void unknownRowIsEmptyAndCannotBeUpdatedOrDeleted() {
		db.insertTitle("3", "5", "Wrox");
		// An unknown id gives an empty cursor, not null, and leaves the stored row alone.
		Cursor none = db.getTitle(99);
		assertEquals(0, none.getCount());
		none.close();
		assertFalse(db.updateTitle(99, "1", "1", "Wrox"));
		assertFalse(db.deleteTitle(99));
		Cursor all = db.getAllTitles();
		assertEquals(1, all.getCount());
		all.close();
	}
}
