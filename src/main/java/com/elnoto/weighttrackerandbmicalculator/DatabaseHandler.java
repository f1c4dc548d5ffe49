/*
 * Keeps weight entries in one SQLite table, one row per entry, holding a date string, a
 * millisecond timestamp, a weight and a unit code. Each method gets a database from
 * SQLiteOpenHelper, runs one statement, and returns either a count, one value, or a list of
 * Weights objects. Ordering by createdtime drives the list and "latest" reads. The UNIQUE columns
 * allow at most one row per date string and per timestamp, and the count methods let callers check
 * for a row before writing.
 */
package com.elnoto.weighttrackerandbmicalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper{
// the version of the database
    private static final int DATABASE_VERSION = 1;

// the name of the database
    private static final String DATABASE_NAME = "weighttracker";

    // Weight table name
    private static final String TABLE_WEIGHT = "weighttable";

    // Weight table column names
    private static final String KEY_ID = "id";
    /**
     * Date text as built by the caller, for example with the "dd/MMM/yyyy" pattern used in
     * ProfileActivity.
     */
    private static final String KEY_CREATED = "created";
    /**
     * Milliseconds for the start of that day, which ProfileActivity gets by parsing the formatted
     * date back.
     */
    private static final String KEY_CREATEDTIME = "createdtime";
    private static final String KEY_WEIGHT = "weight";
    /**
     * Unit code the caller passes in; ProfileActivity stores 1 for metric and 2 for US.
     */
    private static final String KEY_WEIGHTUNIT = "wunit";

    public DatabaseHandler(Context context )
    {
        // The database file is opened only when getWritableDatabase or getReadableDatabase is
        // first called, and onCreate runs then if the file is new.
        super(context, DATABASE_NAME, null, DATABASE_VERSION );
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        // INTEGER PRIMARY KEY makes id the rowid, so SQLite assigns it on insert. IF NOT EXISTS
        // lets onUpgrade call this again without touching an existing table.
        String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_WEIGHT + "(" + KEY_ID + " INTEGER PRIMARY KEY," +KEY_CREATED + " TEXT UNIQUE," +KEY_CREATEDTIME+ " INTEGER UNIQUE," +KEY_WEIGHT + " REAL," +KEY_WEIGHTUNIT + " INTEGER" + ")";
        db.execSQL(CREATE_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Create tables again
        onCreate(db);
    }

    /**
     * A second row with the same created or createdtime breaks the UNIQUE rule;
     * SQLiteDatabase.insert then returns -1 without throwing, and that result is dropped here.
     */
    void addcontent(String created,long createdtime,float weight,int wunit) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_CREATED,created);
        values.put(KEY_CREATEDTIME,createdtime);
        values.put(KEY_WEIGHT,weight);
        values.put(KEY_WEIGHTUNIT,wunit);
        // Inserting Row
        db.insert(TABLE_WEIGHT, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }

    /**
     * Every branch returns rows oldest first, so the last list element is the newest entry. For
     * example, with 10 rows and graphduration 1, the 4th to 10th rows by time come back in
     * ascending order.
     */
    public List<Weights> getAllContent(int graphduration) {
        List<Weights> processList = new ArrayList<Weights>();
        String sql;
        if(graphduration==2) {
            // The inner query picks the newest 30 rows. The outer query re-sorts them oldest
            // first. A graphduration of 3 returns every row, and any other the newest 7.
            sql = "SELECT id,created,createdtime,weight,wunit FROM (SELECT id,created,createdtime,weight,wunit FROM " + TABLE_WEIGHT + " ORDER BY createdtime DESC limit 0,30) ORDER BY createdtime ASC";
        }
        else if(graphduration==3) {
            // No limit, so the list grows with the table.
            sql = "SELECT id,created,createdtime,weight,wunit FROM " + TABLE_WEIGHT + " ORDER BY createdtime ASC";
        }
        else {
            sql = "SELECT id,created,createdtime,weight,wunit FROM (SELECT id,created,createdtime,weight,wunit FROM " + TABLE_WEIGHT + " ORDER BY createdtime DESC limit 0,7) ORDER BY createdtime ASC";
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(sql, null);
        // moveToFirst is false on an empty result, which leaves the list empty.
        if (c.moveToFirst()) {
            do {
                Weights weights1 = new Weights();
                // The column indexes follow the SELECT order: 0 is id, 1 is created, 2 is
                // createdtime, 3 is weight, 4 is wunit.
                weights1.setID(c.getInt(0));
                weights1.setCreated(c.getString(1));
                weights1.setCreatedTime(c.getLong(2));
                weights1.setWeight(c.getFloat(3));
                weights1.setWunit(c.getInt(4));
                processList.add(weights1);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return processList;
    }
    /**
     * Removes the row with this id; an unknown id deletes nothing.
     */
    public void deleteentry(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_WEIGHT, KEY_ID + " = ?",
                new String[] { String.valueOf(id) });
        db.close(); // Closing database connection
    }
    /**
     * Returns the number of rows changed. Because id is the primary key, that is 0 or 1.
     */
    public int editweight(int id, float nweight) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WEIGHT,nweight);
        int update = db.update(TABLE_WEIGHT, values, KEY_ID + " = ?",new String[] { String.valueOf(id) });
        db.close();
        return update;
    }
    /**
     * A row for that date must exist. With none, moveToFirst fails and reading column 0 throws.
     */
    float getweight(String day) {
        String GET_QUERY = "SELECT weight FROM " + TABLE_WEIGHT + " WHERE created = ? LIMIT 0,1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(GET_QUERY, new String[] { day });
        if (cursor != null) {
            cursor.moveToFirst();
        }
        float weight = cursor.getFloat(0);
        cursor.close();
        return weight;
    }
    /**
     * Because created is UNIQUE, the count is 0 or 1, so this works as an existence check.
     */
    public int getweightcount(String date){
        String countQuery = "SELECT  * FROM " + TABLE_WEIGHT + " WHERE created = ?" ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] { date });
        int count = cursor.getCount();
        cursor.close();
        db.close();

// return count
        return count;
    }
    public int getcreatedtimecount(long createdtime){
        // The timestamp is quoted as text. Since the column has INTEGER affinity, SQLite converts
        // the text to a number before comparing, so rows still match.
        String countQuery = "SELECT  * FROM " + TABLE_WEIGHT + " WHERE createdtime = '" + createdtime +"'" ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();

// return count
        return count;
    }
    /**
     * Matches on createdtime rather than id. Because that column is UNIQUE, it returns 0 or 1.
     */
    public int updateweight(long createdTime, float weight) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_WEIGHT, weight);

        // updating row
        int update = db.update(TABLE_WEIGHT, values, KEY_CREATEDTIME + " = ?",
                new String[]{String.valueOf(createdTime)});
        db.close();
        return update;
    }
    /**
     * MAX compares the stored numbers as they are. On an empty table it yields one NULL row, which
     * getFloat reads as 0.
     */
    float getMaxweight() {
        String GET_QUERY = "SELECT MAX(weight) FROM " + TABLE_WEIGHT;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(GET_QUERY, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        float weight = cursor.getFloat(0);
        cursor.close();
        return weight;
    }
    /**
     * Newest by createdtime. On an empty table there is no row, so reading column 0 throws.
     */
    float getLatestweight() {
        String GET_QUERY = "SELECT weight FROM " + TABLE_WEIGHT + " ORDER BY createdtime DESC LIMIT 0,1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(GET_QUERY, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        float weight = cursor.getFloat(0);
        cursor.close();
        return weight;
    }
    /**
     * Same ordering as getLatestweight, so both describe the same newest row.
     */
    String getLatestdate() {
        String GET_QUERY = "SELECT created FROM " + TABLE_WEIGHT + " ORDER BY createdtime DESC LIMIT 0,1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(GET_QUERY, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        String created = cursor.getString(0);
        cursor.close();
        return created;
    }
}
