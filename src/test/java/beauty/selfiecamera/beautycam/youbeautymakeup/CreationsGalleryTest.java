/*
 * Drives the saved-pictures gallery from the main screen's saved-files button under Robolectric.
 * Online the gallery opens after a dialog and offline it opens at once. It shows an empty text, or
 * the pictures newest first in three columns, and supports multi-select deletion and a full-screen
 * viewer with a counter, a toolbar toggle, share and delete. Pictures are seeded as MediaStore
 * rows plus small PNG files with chosen modification times. Helpers run the main looper and poll
 * until the gallery's progress bar is gone.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.*;
import java.io.*;
import java.time.Duration;
import androidx.core.content.FileProvider;
import java.util.*;
import org.robolectric.util.ReflectionHelpers;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import sa.GalleryImage;

@RunWith(RobolectricTestRunner.class)
public class CreationsGalleryTest {
    static final Uri MEDIA = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    SB_MainActivity act;

    @Before
    public void setUp() {
        // The counter is static and would otherwise carry over from an earlier test; the tests
        // expect the second deletion of each run to go through a dialog.
        SB_GalleryFragment.deleteAttempts = 0;
        // FileProvider's static cache would otherwise keep roots resolved against an earlier
        // test's storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        act = Robolectric.setupActivity(SB_MainActivity.class);
    }

    File pic(String name, int age) throws Exception {
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        cv.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + act.getString(R.string.app_name));
        File f;
        // The store picks the file path; reading DATA back from the inserted row gives the place
        // where the PNG must be written.
        try (Cursor c = act.getContentResolver().query(act.getContentResolver().insert(MEDIA, cv), null, null, null, null)) {
            c.moveToFirst();
            f = new File(c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA)));
        }
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Age is counted in minutes before a fixed time: age 2 is 120000 ms older than age 0, so
        // larger ages come later in a newest-first list.
        f.setLastModified(1_600_000_000_000L - age * 60_000L);
        return f;
    }

    void offline() { shadowOf(act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null); }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void later() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); }

    static void await(BooleanSupplier c) throws Exception {
        // Gives background loading up to about 5 s of real time (250 rounds of 20 ms), running
        // posted main-looper work each round, then fails if the condition still does not hold.
        for (int i = 0; i < 250 && !c.getAsBoolean(); i++) { Thread.sleep(20); idle(); }
        assertTrue(c.getAsBoolean());
    }

    Fragment shown() { return act.getSupportFragmentManager().findFragmentById(R.id.container); }

    SB_GalleryFragment openGallery() throws Exception {
        act.findViewById(R.id.btn_my_docs).performClick();
        return loaded();
    }

    SB_GalleryFragment loaded() throws Exception {
        idle();
        SB_GalleryFragment g = (SB_GalleryFragment) shown();
        // A progress bar set to gone marks the end of loading.
        await(() -> g.progressBar.getVisibility() == View.GONE);
        idle();
        return g;
    }

    static List<String> paths(List<GalleryImage> items) {
        List<String> r = new ArrayList<>();
        items.forEach(i -> r.add(i.path));
        return r;
    }

    View cell(SB_GalleryFragment g, int i) { return g.recyclerView.findViewHolderForAdapterPosition(i).itemView; }

    boolean deleteShown() { return act.toolbar.getMenu().findItem(R.id.delete).isVisible(); }

    int mediaRows() {
        try (Cursor c = act.getContentResolver().query(MEDIA, null, null, null, null)) { return c.getCount(); }
    }

    void confirmDelete() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    // Online, the saved-files button waits for the ad stand-in, then opens the gallery.
    @Test
    public void myDocsWaitsForTheAdThenOpensTheGallery() throws Exception {
        act.findViewById(R.id.btn_my_docs).performClick();
        // The first press shows a dialog while the home fragment stays; after idling, the dialog
        // has closed and the gallery is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown() instanceof SB_HomeFrag);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown() instanceof SB_GalleryFragment);
        assertEquals(act.getString(2131821480), act.getSupportActionBar().getTitle());
    }

    // Offline it opens at once: empty text, back leaves; then newest first, three columns.
    @Test
    public void galleryShowsEmptyThenNewestFirstInThreeColumns() throws Exception {
        offline();
        SB_GalleryFragment g = openGallery();
        assertEquals(View.VISIBLE, g.txtEmpty.getVisibility());
        act.onBackPressed();
        idle();
        assertTrue(shown() instanceof SB_HomeFrag);
        // Ages 2, 0 and 1 make the expected order b, c, a.
        File a = pic("a.png", 2), b = pic("b.jpg", 0), c = pic("c.png", 1);
        g = openGallery();
        assertEquals(View.GONE, g.txtEmpty.getVisibility());
        assertEquals(Arrays.asList(b.getPath(), c.getPath(), a.getPath()), paths(g.adapter.items));
        assertEquals(3, ((StaggeredGridLayoutManager) g.recyclerView.getLayoutManager()).getSpanCount());
    }

    // Select (long press, taps toggle, back clears); delete drops files, rows, cells; 2nd via the ad.
    @Test
    public void selectAndDeleteRemovesTheFiles() throws Exception {
        File a = pic("a.png", 2), b = pic("b.png", 1), c = pic("c.png", 0);
        SB_GalleryFragment g = openGallery();
        // A long press selects the cell and shows both its view_alpha overlay and the delete
        // action; back then clears the selection without leaving the gallery.
        cell(g, 0).performLongClick();
        idle();
        assertEquals(View.VISIBLE, cell(g, 0).findViewById(R.id.view_alpha).getVisibility());
        assertTrue(deleteShown());
        act.onBackPressed();
        idle();
        assertSame(g, shown());
        assertEquals(View.INVISIBLE, cell(g, 0).findViewById(R.id.view_alpha).getVisibility());
        assertFalse(deleteShown());
        cell(g, 0).performLongClick();
        // Newest first, cells 0, 1 and 2 are c, b and a; the taps add cell 2 and toggle cell 1 on
        // and off, leaving c and a selected.
        cell(g, 2).performClick();
        cell(g, 1).performClick();
        cell(g, 1).performClick();
        shadowOf(act).clickMenuItem(R.id.delete);
        confirmDelete();
        idle();
        assertFalse(c.exists()); assertFalse(a.exists()); assertTrue(b.exists());
        // Exactly one MediaStore row remains, the one for b.
        assertEquals(1, mediaRows());
        assertEquals(1, g.recyclerView.getAdapter().getItemCount());
        assertFalse(deleteShown());
        cell(g, 0).performLongClick();
        shadowOf(act).clickMenuItem(R.id.delete);
        confirmDelete();
        // The second deletion shows a dialog first, and b survives until the looper runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(b.exists());
        idle();
        assertFalse(b.exists());
        assertEquals(0, mediaRows());
        assertEquals(0, g.recyclerView.getAdapter().getItemCount());
    }

    // A tap opens the viewer there: counter, toolbar toggle, share, delete (2nd via the ad) until
    // none is left, when share and delete do nothing; back.
    @Test
    public void viewerCountsSharesAndDeletes() throws Exception {
        File a = pic("a.png", 2), b = pic("b.png", 1), c = pic("c.png", 0);
        // Cell 1 is b, so the viewer opens at page 1 with the counter at 2/3.
        cell(openGallery(), 1).performClick();
        idle();
        SB_PhotoViewFragment v = (SB_PhotoViewFragment) shown();
        assertEquals(1, v.mPager.getCurrentItem());
        assertEquals("2/3", v.txtPhotoPos.getText().toString());
        v.mPager.getChildAt(0).performClick();
        later();
        // A tap on the page slides the toolbar up by its own height after a second; a second tap
        // brings it back.
        assertEquals(-v.toolbar.getHeight(), v.toolbar.getTranslationY(), 0.01);
        v.mPager.getChildAt(0).performClick();
        later();
        assertEquals(0, v.toolbar.getTranslationY(), 0.01);
        act.findViewById(R.id.share).performClick();
        // The started chooser carries the send intent as EXTRA_INTENT; its stream Uri must name
        // the current picture.
        Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(b.getName()));
        act.findViewById(R.id.delete).performClick();
        confirmDelete();
        idle();
        assertFalse(b.exists());
        // Removing b leaves c and a, with a shown, hence 2/2.
        assertEquals("2/2", v.txtPhotoPos.getText().toString());
        act.findViewById(R.id.delete).performClick();
        confirmDelete();
        // This second deletion goes through the dialog, so a still exists until the looper idles.
        assertTrue(a.exists());
        idle();
        assertFalse(a.exists());
        assertEquals("1/1", v.txtPhotoPos.getText().toString());
        act.findViewById(R.id.delete).performClick();
        confirmDelete();
        idle();
        assertFalse(c.exists());
        // With no picture left, neither share nor delete starts anything or shows a dialog.
        act.findViewById(R.id.share).performClick();
        act.findViewById(R.id.delete).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        act.findViewById(R.id.back).performClick();
        assertTrue(loaded().items.isEmpty());
    }
}
