/*
 * Serves pictures from the editor's save folder to other apps through content URIs. getUri puts
 * only a file's name into the URI, and openFile and query both turn that name back into a file
 * through getFile, so a URI only works for a file in that folder. onCreate does no setup; getFile
 * reads the context on each call instead. Files are opened read-only, every URI is reported as
 * JPEG, and insert, delete and update all throw.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import com.cyvaria.waterfallphotoframe.R;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands the editor's saved pictures to other apps, read-only, as
 * content://com.cyvaria.waterfallphotoframe.fileprovider/&lt;file name&gt;. The name is looked up in
 * the folder the editor saves into.
 */
public class ShareFileProvider extends ContentProvider {
    public static final String AUTHORITY = "com.cyvaria.waterfallphotoframe.fileprovider";

    public static Uri getUri(File file) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(file.getName()).build();
    }

    /** The editor's save folder, as ImageActivity.saveImage builds it. */
    public File getFile(Uri uri) {
        Context context = getContext();
        // From API level 30 the root is the app's own external files directory; below it, the
        // shared external storage root.
        File root = Build.VERSION.SDK_INT >= 30 ? context.getExternalFilesDir("/") : Environment.getExternalStorageDirectory();
        return new File(new File(root, context.getString(R.string.foldername)), uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() {
        // Returning true marks the provider as loaded; it keeps no state of its own.
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is not used: every open gets a read-only descriptor, even for "w". A
        // missing file raises FileNotFoundException to the caller.
        return ParcelFileDescriptor.open(getFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The same type for every URI, whatever the file holds.
        return "image/jpeg";
    }

    /** The name and size that receiving apps ask for. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = getFile(uri);
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // A single row whatever the projection asks for; File.length() gives 0 for a file that
        // does not exist.
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are refused, as are delete and update below.
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
