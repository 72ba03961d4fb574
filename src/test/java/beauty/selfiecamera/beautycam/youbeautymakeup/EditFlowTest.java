/*
 * Runs the path from the main screen into the makeup editor and on to the done screen under
 * Robolectric. The routes in are a camera capture, a picked content image copied to a file, and
 * drawer samples, followed by export of the result. AsyncTasks run inline and each idle advances
 * the main looper by a second, so loading finishes within the test thread. face() builds a JPEG
 * the editor accepts as a face. The done-screen tests check the exported file's folder, size and
 * scanning, then its share, home, compare and save buttons.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Environment.*;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.net.*;
import android.os.*;
import android.provider.MediaStore;
import android.view.*;
import android.widget.ImageView;
import androidx.core.content.FileProvider;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.*;
import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Saver_MainActivity;
import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import oa.HostActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EditFlowTest {
    @Before public void setUp() {
        // Each AsyncTask then runs on the calling thread as soon as it is executed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider caches the roots of an earlier test's storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); }

    /**
     * The caller's target type picks the fragment class; a wrong one fails with
     * ClassCastException.
     */
    static <T> T top(HostActivity a) { return (T) a.getSupportFragmentManager().findFragmentById(R.id.container); }

    /**
     * Takes the next started intent off the shadow's queue; the result is null when nothing was
     * started.
     */
    static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    static SB_MainActivity home() { SB_MainActivity a = Robolectric.setupActivity(SB_MainActivity.class); idle(); return a; }

    static byte[] face() {
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        // A default Paint fills black, so a dark 180x280 oval sits on a blue 300x400 background.
        new Canvas(b).drawOval(60, 60, 240, 340, new Paint());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    // Starts the editor asked for: on that picture, with a face found.
    static SB_SubActivity editor(Intent started, String image) {
        // The editor must be SB_SubActivity with the picture path in the "args" bundle under
        // SELECTED_IMAGES; a set makeupState shows that a face was found.
        assertEquals(SB_SubActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(image, started.getBundleExtra("args").getString("SELECTED_IMAGES"));
        SB_SubActivity sub = Robolectric.buildActivity(SB_SubActivity.class, started).setup().get();
        idle();
        assertNotNull(((SB_MakeupFrag) top(sub)).makeupState);
        return sub;
    }

    @Test public void cameraResultOpensEditorOnCapturedFile() throws Exception {
        SB_MainActivity a = home();
        a.findViewById(R.id.btn_camera).performClick();
        Intent r = next(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.getAction());
        // The picture is written to the EXTRA_OUTPUT Uri first, as the camera would do before
        // returning.
        try (OutputStream o = a.getContentResolver().openOutputStream(r.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) { o.write(face()); }
        shadowOf(a).receiveResult(r, Activity.RESULT_CANCELED, null);
        // A cancelled capture starts nothing.
        assertNull(next(a));
        shadowOf(a).receiveResult(r, Activity.RESULT_OK, null);
        editor(next(a), a.cameraFile.getPath());
    }

    @Test public void pickedImageIsCopiedAndOpened() throws Exception {
        SB_MainActivity a = home();
        a.findViewById(R.id.btn_edit).performClick();
        Intent r = next(a);
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", r.getAction() + " " + r.getType());
        byte[] jpeg = face();
        Uri uri = Uri.parse("content://media/7");
        // The resolver serves these bytes for the content Uri, and the activity must copy them
        // unchanged into the file it passes on.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg));
        shadowOf(a).receiveResult(r, Activity.RESULT_OK, new Intent().setData(uri));
        Intent i = next(a);
        String path = i.getBundleExtra("args").getString("SELECTED_IMAGES");
        assertArrayEquals(jpeg, Files.readAllBytes(new File(path).toPath()));
        editor(i, path);
    }

    // Robolectric does not draw: the drawer's slide is stepped here.
    static boolean slide(View clicked, SB_HomeFrag h) {
        clicked.performClick();
        idle();
        // computeScroll steps the drawer's settle animation, which drawing would otherwise drive.
        h.drawerLayout.computeScroll();
        idle();
        return h.drawerLayout.isDrawerOpen(Gravity.START);
    }

    @Test public void drawerSamplesOpenEditorOnDrawableId() throws Exception {
        SB_MainActivity a = home();
        SB_HomeFrag h = top(a);
        assertTrue(slide(a.findViewById(R.id.img_menu), h));
        // The menu icon opens the drawer, and a tap on its header closes it.
        assertFalse(slide(a.findViewById(R.id.header_layout), h));
        h.navigationView.getMenu().performIdentifierAction(R.id.nav_status_saver, 0);
        assertEquals(SB_Saver_MainActivity.class.getName(), next(a).getComponent().getClassName());
        h.navigationView.getMenu().performIdentifierAction(R.id.nav_samples, 0);
        idle();
        ImageView first = ((ViewGroup) a.findViewById(R.id.gallery_recycler)).getChildAt(0).findViewById(R.id.imageView);
        // Thumbnails load off the main thread, so the click waits for the first one.
        CreationsGalleryTest.await(() -> first.getDrawable() != null);
        ((ViewGroup) a.findViewById(R.id.gallery_recycler)).getChildAt(0).performClick();
        idle();
        SB_MakeupFrag f = top(a);
        // A sample is passed as its drawable resource id written as a string, the same form the
        // export test uses below.
        assertEquals(String.valueOf(R.drawable.sample_1), f.imagePath);
        assertNotNull(f.makeupState);
    }

    // Opens the editor on the picture, presses done.
    static SB_DoneFragment export(String image) {
        SB_MainActivity a = home();
        a.openEditor(image);
        SB_SubActivity sub = editor(next(a), image);
        sub.findViewById(R.id.img_accept).performClick();
        idle();
        SB_DoneFragment done = top(sub);
        // oldImageUrl keeps the input path, and imageUrl holds the exported file.
        assertEquals(image, done.oldImageUrl);
        return done;
    }

    @Test public void doneAfterAdExportsJpegOfOriginalSizeToCreations() {
        SB_DoneFragment done = export(String.valueOf(R.drawable.sample_1));
        Dialog d = ShadowDialog.getLatestDialog();
        // Online, a progress dialog was shown for the ad and is closed by the time the result
        // shows.
        assertTrue(d instanceof ProgressDialog && !d.isShowing());
        // The output goes to Pictures/<app name> on external storage, the folder
        // StoragePathProvider.getSaveDirectory builds.
        assertEquals(new File(getExternalStorageDirectory(), DIRECTORY_PICTURES + "/" + done.getString(R.string.app_name)), new File(done.imageUrl).getParentFile());
        Bitmap out = BitmapFactory.decodeFile(done.imageUrl), orig = BitmapFactory.decodeResource(done.getResources(), R.drawable.sample_1);
        // The export has the same width and height as the resource, so it does not scale.
        assertEquals(orig.getWidth() + "x" + orig.getHeight(), out.getWidth() + "x" + out.getHeight());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(done.imageUrl));
        assertEquals(done.imageUrl, done.tvPath.getText().toString());
    }

    // Offline, done exports at once, with no ad dialog.
    static SB_DoneFragment offlineDone() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network the app skips the ad.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        File f = new File(app.getCacheDir(), "face.jpg");
        Files.write(f.toPath(), face());
        SB_DoneFragment done = export(f.getPath());
        // No dialog of any kind was shown.
        assertNull(ShadowDialog.getLatestDialog());
        return done;
    }

    @Test public void shareSendsReadableContentUri() throws Exception {
        SB_DoneFragment done = offlineDone();
        done.getView().findViewById(R.id.ivShare).performClick();
        Intent send = next(done.requireActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority matches ImageCache.shareImage, and reading through the resolver must
        // return the file's bytes, so the provider's paths cover the save folder.
        assertEquals(done.requireContext().getPackageName() + ".fileProvider", uri.getAuthority());
        try (InputStream in = done.requireContext().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(done.imageUrl).toPath()), in.readAllBytes());
        }
    }

    @Test public void homeGoesBackToMainActivity() throws Exception {
        SB_DoneFragment done = offlineDone();
        done.getView().findViewById(R.id.ivHome).performClick();
        Intent home = next(done.requireActivity());
        assertEquals(SB_MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are masked so that only CLEAR_TOP is checked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test public void oldNewAndSaveButtons() throws Exception {
        SB_DoneFragment done = offlineDone();
        View v = done.getView();
        v.findViewById(R.id.ivOldImg).performClick();
        // The old button shows imageViewOld and hides imageView; the new button swaps them back.
        assertEquals(View.VISIBLE + "," + View.GONE, done.imageViewOld.getVisibility() + "," + done.imageView.getVisibility());
        v.findViewById(R.id.ivNewImg).performClick();
        assertEquals(View.GONE + "," + View.VISIBLE, done.imageViewOld.getVisibility() + "," + done.imageView.getVisibility());
        v.findViewById(R.id.ivSave).performClick();
        // Save reports the exported path in a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(done.imageUrl));
    }
}
