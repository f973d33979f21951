/*
 * A ContentProvider registered under the MediaStore authority keeps inserted rows in two parallel
 * lists, one recording the URI each row went in at. install() must run before addImage, which
 * writes a real PNG to the external cache dir and inserts its path, size and date added through
 * the content resolver, reaching insert(). query() returns only rows inserted at exactly the
 * queried URI, newest DATE_ADDED first, projected to the requested columns. getType, delete and
 * update change nothing.
 */
package com.pelmevex.app85648.activity.photo;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The device's media store in tests: the rows put in at each address, answered newest first. */
public class TestMediaStore extends ContentProvider {
    /**
     * mUris and mRows are index-aligned; insert appends to both together, and query pairs them by
     * index.
     */
    private final List<Uri> mUris = new ArrayList<>();
    private final List<ContentValues> mRows = new ArrayList<>();

    /** Installs the store and lets the app read the device's images and videos. */
    public static void install() {
        // Registers this class for the MediaStore authority, so resolver calls on MediaStore URIs
        // land here.
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Writes a picture of the size given on the device and puts it in the media store, added at the time given (s). */
    public static String addImage(String name, int width, int height, long addedAt) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file's length after compression becomes the SIZE column.
        File file = new File(app.getExternalCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.WIDTH, width);
        values.put(MediaStore.MediaColumns.HEIGHT, height);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_ADDED, addedAt);
        // Goes through the resolver, so the row reaches insert() only once install() has
        // registered the provider.
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Columns follow the requested projection, so callers must pass one; selection, its
        // arguments and sortOrder are ignored.
        MatrixCursor cursor = new MatrixCursor(projection);
        List<ContentValues> rows = new ArrayList<>();
        for (int i = 0; i < mRows.size(); i++) {
            // URI equality is exact, so a row inserted at the images URI is not returned for a
            // query on the video URI or on an appended-id URI.
            if (mUris.get(i).equals(uri)) {
                rows.add(mRows.get(i));
            }
        }
        // Descending DATE_ADDED: rows added at 100 and 200 come back as 200 then 100; each row
        // needs DATE_ADDED for the comparison, and addImage always sets it.
        rows.sort((a, b) -> Long.compare(b.getAsLong(MediaStore.MediaColumns.DATE_ADDED), a.getAsLong(MediaStore.MediaColumns.DATE_ADDED)));
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A requested column the row lacks comes back as null.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        mUris.add(uri);
        mRows.add(values);
        // The id is the new row count across all URIs, so the first insert returns uri/1 and the
        // second uri/2, whatever URI each used.
        return ContentUris.withAppendedId(uri, mRows.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
