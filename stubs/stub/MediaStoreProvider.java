package stub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the device's media store (authority "media"): its files table is filled from the files
 * under the external storage directory at each query, and the caller's query runs on it.
 */
public class MediaStoreProvider extends ContentProvider {
    private static SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, date_modified INTEGER)");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Every URI queries this one files table, rebuilt from storage, unlike the real media
        // store, which serves separate tables by URI.
        db.delete("files", null, null);
        fill(Environment.getExternalStorageDirectory());
        return db.query("files", projection, selection, args, null, null, order);
    }

    private void fill(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                fill(f);
            } else {
                ContentValues v = new ContentValues();
                v.put("_data", f.getPath());
                v.put("_size", f.length());
                v.put("date_modified", f.lastModified() / 1000);
                db.insert("files", null, v);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Deletes nothing and reports zero rows, unlike the real media store, which removes the
        // matching rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
