/*
 * Opens the multi-select image screen directly and checks that its "사진 선택" button fills the grid
 * from the media store. The Images provider is registered under MediaStore.AUTHORITY and answers
 * every query with the same two rows. The read-storage permission is granted beforehand. The
 * expected grid count of 2 follows from that fixed cursor. The test also requires the activity to
 * resolve through the package manager, which only works for an activity the manifest lists.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.minovo.android.R;
import com.minovo.android.util.db.DataBaseUse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The multi-select image test screen (a debug screen nothing starts), opened from its manifest entry: its button fills the grid with the device's images. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class TestMultiSelectActivityTest {

    /** The device's media store, holding two images. */
    public static class Images extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so queries are served.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * The uri, projection, selection, args and order are all ignored, so any image query gets
         * both rows whatever columns or filter the screen asks for.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only DATA (the file path) and _ID exist. Looking up any other column name with
            // getColumnIndex would return -1.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
            cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg", 11});
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg", 12});
            return cursor;
        }
        /**
         * The other operations do nothing: no MIME type, no inserted URI and zero rows changed.
         * The test only reads.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pictureButtonFillsTheGridWithTheDevicesImages() {
        DataBaseUse.getInstance(RuntimeEnvironment.getApplication()).deleteToken(); // logged out
        // Creates the provider and binds it to the media authority, so content resolver queries
        // for media URIs reach Images.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        // The permission is granted before the activity starts, so a permission check inside it
        // passes without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestMultiSelectActivity.class);
        assertNotNull("declared in the manifest", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        TestMultiSelectActivity activity = Robolectric.buildActivity(TestMultiSelectActivity.class, intent).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        // The button is found by its visible text, not by id. If that text changes, get(0) throws
        // IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(buttons, "사진 선택", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // The grid is read straight after the click with no looper idling, so the screen must fill
        // the adapter on the click's own call path.
        GridView grid = activity.findViewById(R.id.grdImages);
        // The grid has one entry per cursor row.
        assertEquals(2, grid.getAdapter().getCount());
    }
}
