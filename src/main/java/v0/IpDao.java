/*
 * SQLiteOpenHelper over the database file app.db at version 1. It creates the ip table the first
 * time the database is opened and reads every row back as IpRecord objects, in id order.
 */
package v0;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own table of IpRecord rows.
 */
public class IpDao extends SQLiteOpenHelper {

    public IpDao(Context context) {
        // A null cursor factory makes queries return the default cursor type.
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet. With AUTOINCREMENT, SQLite never
        // reuses the id of a deleted row.
        db.execSQL("CREATE TABLE ip (id INTEGER PRIMARY KEY AUTOINCREMENT, ip TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<IpRecord> queryAll() {
        List<IpRecord> records = new ArrayList<>();
        // Columns are requested as id then ip, which is why the loop reads them by index 0 and 1.
        // Ordering by id returns rows in insertion order, and try-with-resources closes the
        // cursor.
        try (Cursor cursor = getReadableDatabase().query("ip", new String[]{"id", "ip"},
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                records.add(new IpRecord(cursor.getLong(0), cursor.getString(1)));
            }
        }
        // An empty table gives an empty list, not null.
        return records;
    }
}
