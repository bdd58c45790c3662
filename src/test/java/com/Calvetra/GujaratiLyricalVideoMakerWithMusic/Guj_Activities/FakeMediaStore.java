/*
 * Answers every query to the "media" authority from an in-memory SQLite images table, so the
 * gallery's album and photo lists come from rows that addPhoto writes next to real JPEG files.
 * register() must run before addPhoto, because it creates the database that both addPhoto and
 * query use. Calling register() again replaces the database with an empty one, which gives each
 * test a clean store. Writes through the resolver are refused.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Plays the device's media store in tests: register() puts it under the "media" authority, and
 * addPhoto writes a JPEG and adds its row (the image columns the app reads), answering queries
 * with SQLite's own selection and sort.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Static so the static addPhoto and the provider instance created by Robolectric share one
     * database.
     */
    private static SQLiteDatabase db;

    public static void register() {
        // A null path gives a database that exists only in memory.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER,"
                + " bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER)");
        // Registers a new provider instance, so every content URI with the "media" authority
        // reaches query below whatever its path.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Writes a w x h JPEG drawn by `paint` (EXIF orientation set unless 0) and lists it in the album. */
    public static File addPhoto(File dir, String album, long dateAdded, int w, int h, int orientation,
                                java.util.function.Consumer<Canvas> paint) throws IOException {
        // The file is named after dateAdded, so two photos in one album with the same date write
        // to the same file while adding two rows.
        File file = new File(new File(dir, album), dateAdded + ".jpg");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        paint.accept(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // EXIF is added after compression, because compress writes none; saveAttributes rewrites
        // the file with the tag.
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        // bucket_id comes from the album name's hashCode, so every photo of one album shares a
        // bucket.
        row.put("bucket_id", album.hashCode());
        row.put("bucket_display_name", album);
        // datetaken is in milliseconds and date_added in seconds: dateAdded 30 stores 30000 and
        // 30.
        row.put("datetaken", dateAdded * 1000);
        row.put("date_added", dateAdded);
        db.insert("images", null, row);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The URI is ignored; the caller's projection, selection, arguments and sort order go
        // straight to SQLite, with no grouping.
        return db.query("images", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts, deletes and updates through the resolver throw UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
