/*
 * Robolectric tests for the status saver: the main saver screen with its status and message tabs,
 * the media viewer, and the list of saved files. Each test puts empty files in a statuses folder
 * under external storage or in the app's save folder. It then starts activities through
 * Robolectric, clicks views, and checks the intents started, whether files exist, the save icon
 * and the dialogs. setUp resets shared static state so that tests do not affect each other. The
 * helpers build a viewer from a list of files, find a tab's fragment by type, and force a layout
 * so a list row can be clicked.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adapters.MediaTabPagerAdapter.*;
import android.app.Activity;
import android.content.*;
import android.net.*;
import android.os.*;
import android.view.*;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import beauty.selfiecamera.beautycam.youbeautymakeup.Extra.SB_MakeupPlusApp;
import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.*;
import java.io.*;
import androidx.core.content.FileProvider;
import java.util.ArrayList;
import org.robolectric.util.ReflectionHelpers;
import model.MediaItem;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
  /**
   * sts is where the tests place status files. dir, the app's save folder, is set in setUp.
   */
  File sts = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"), dir;

  @Before
  public void setUp() {
    // AsyncTask work runs inline on the calling thread. Anything posted to the main looper still
    // waits until idle() is called.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // Empties FileProvider's static cache of path strategies, so a provider that was resolved in
    // an earlier test is not reused.
    ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    // These counters are static, so values set by one test would carry into the next; every test
    // starts them at zero.
    SB_Saver_MainActivity.saveAdCounter = SB_Saver_MainActivity.deleteAdCounter = 0;
    dir = new File(SB_MakeupPlusApp.getFolderPath());
  }

  /**
   * Creates the parent folders first and then an empty file; a file that already exists is kept as
   * it is.
   */
  File file(File d, String name) throws IOException {
    File f = new File(d, name);
    d.mkdirs();
    f.createNewFile();
    return f;
  }

  void idle() { shadowOf(Looper.getMainLooper()).idle(); }
  /**
   * Gives the resource id that the save button's current drawable was created from, so a test can
   * tell the saved icon from the save icon.
   */
  int icon(SB_Imageshow_Activity v) { return shadowOf(v.saveButton.getDrawable()).getCreatedFromResId(); }
  /**
   * Pops the next started intent; this returns null when no activity was started.
   */
  Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }
  SB_Saver_MainActivity saver() { return Robolectric.setupActivity(SB_Saver_MainActivity.class); }

  /**
   * Sends the same extras the tests expect from real taps: pos as the start page, type, and
   * photodata as an ArrayList with one MediaItem per file, using the file's name and path.
   */
  SB_Imageshow_Activity viewer(int type, int pos, File... files) {
    var list = new ArrayList<MediaItem>();
    for (File f : files) { MediaItem m = new MediaItem(); m.name = f.getName(); m.path = f.getPath(); list.add(m); }
    Intent i = new Intent().putExtra("pos", pos).putExtra("type", type).putExtra("photodata", list);
    // Idles after setup returns, so work posted during creation has finished before the caller
    // checks the state.
    try { return Robolectric.buildActivity(SB_Imageshow_Activity.class, i).setup().get(); } finally { idle(); }
  }

  <T extends Fragment> T frag(SB_Saver_MainActivity a, Class<T> c, int type) {
    // Matches by class and, when the fragment has arguments, by their type value. A fragment with
    // no arguments matches any type, and the first match wins.
    for (Fragment f : a.getSupportFragmentManager().getFragments())
      if (c.isInstance(f) && (f.getArguments() == null || f.getArguments().getInt("type") == type)) return c.cast(f);
    return null;
  }

  void tap(RecyclerView rv) {
    // 1 << 30 is MeasureSpec.EXACTLY, so the list is measured at exactly 720x1280 px. Without this
    // measure and layout pass the RecyclerView has no children, and getChildAt(0) would return
    // null.
    rv.measure(1 << 30 | 720, 1 << 30 | 1280);
    rv.layout(0, 0, 720, 1280);
    rv.getChildAt(0).performClick();
  }

  @Test // default prefs; share-app, saved, back
  public void saverDefaultsAndButtons() {
    var a = saver();
    var p = SB_MakeupPlusApp.prefs;
    assertEquals(SB_MakeupPlusApp.defaultFolder, p.getString("location", null));
    // Each preference is read with the opposite fallback, so the test passes only if auto and
    // first are stored as false and color as 0, not merely absent.
    assertFalse(p.getBoolean("auto", true) || p.getBoolean("first", true) || p.getInt("color", 1) != 0);
    a.shareAppButton.performClick();
    // The started intent wraps the share intent in EXTRA_INTENT, and the shared text must end with
    // ?id= followed by this package name.
    assertTrue(next(a).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + a.getPackageName()));
    a.savedStatusButton.performClick();
    assertEquals(SB_Saved_Activity.class.getName(), next(a).getComponent().getClassName());
    ((ViewGroup) ((ViewGroup) a.pager.getParent()).getChildAt(0)).getChildAt(0).performClick();
    assertTrue(a.isFinishing());
  }

  @Test // tabs list statuses by kind, tap opens viewer; none: empty text
  public void statusTabsListAndOpenViewer() throws IOException {
    // With no status files, the first tab shows its empty text. A new saver is created after the
    // files are added, so the tabs load them.
    assertEquals(View.VISIBLE, frag(saver(), StatusFragment.class, 0).getView().findViewById(R.id.txt_empty).getVisibility());
    // Each tab must list exactly one item: 0.jpg for type 0 and 1.mp4 for type 1. The .txt file
    // must be left out.
    file(sts, "0.jpg"); file(sts, "1.mp4"); file(sts, "c.txt");
    var a = saver();
    for (int type = 0; type < 2; type++) {
      View v = frag(a, StatusFragment.class, type).getView();
      assertEquals(View.GONE, v.findViewById(R.id.txt_empty).getVisibility());
      tap(v.findViewById(R.id.recycler_view));
      Intent i = next(a);
      var d = (ArrayList<MediaItem>) i.getSerializableExtra("photodata");
      assertEquals(SB_Imageshow_Activity.class.getName(), i.getComponent().getClassName());
      assertEquals(type, i.getIntExtra("type", -1));
      assertEquals(0, i.getIntExtra("pos", -1));
      // The expected file name is the type followed by its extension, for example 1 + ".mp4" gives
      // 1.mp4.
      assertEquals(new File(sts, type + (type == 0 ? ".jpg" : ".mp4")).getPath(), d.get(0).path);
      assertEquals(1, d.size());
    }
  }

  @Test // message: empty number refused, else WhatsApp chat
  public void messageTabSendsToChat() {
    var a = saver();
    a.tabLayout.getTabAt(2).select();
    var m = frag(a, MessageFragment.class, 0);
    View send = m.getView().findViewById(R.id.btn_send);
    send.performClick();
    assertEquals("Enter a phone number", ShadowToast.getTextOfLatestToast());
    // An empty number starts no activity.
    assertNull(next(a));
    m.number.setText("+1 23");
    m.message.setText("a&b");
    send.performClick();
    Uri uri = next(a).getData();
    // Both query values are read back decoded and joined with '|', so the '+' and space in the
    // number and the '&' in the text must come through unchanged.
    assertEquals("+1 23|a&b", uri.getQueryParameter("phone") + "|" + uri.getQueryParameter("text"));
  }

  @Test // save copies, icon follows page, 2nd tap deletes copy; share
  public void viewerSaveDeleteAndShare() throws IOException {
    // The viewer opens at pos 1, so it acts on b, and the copy has the same name in the save
    // folder.
    File b = file(sts, "b.jpg"), copy = new File(dir, "b.jpg");
    var v = viewer(0, 1, file(sts, "a.jpg"), b);
    v.saveButton.performClick();
    assertTrue(copy.exists() && icon(v) == R.drawable.ic_saved);
    // a.jpg has no copy, so paging to it shows the save icon; paging back to b before the second
    // tap makes that tap act on b again.
    v.viewPager.setCurrentItem(0);
    assertEquals(R.drawable.ic_save, icon(v));
    v.viewPager.setCurrentItem(1);
    v.saveButton.performClick();
    // The second tap removes only the copy and leaves the status file in place.
    assertTrue(!copy.exists() && b.exists() && icon(v) == R.drawable.ic_save);
    v.shareButton.performClick();
    Intent share = next(v).getParcelableExtra(Intent.EXTRA_INTENT);
    Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals(v.getPackageName() + ".fileProvider/b.jpg image/*", uri.getAuthority() + "/" + uri.getLastPathSegment() + " " + share.getType());
  }

  @Test // saved copy known; every 3rd tap online waits for the ad
  public void viewerEveryThirdTapGoesThroughAd() throws IOException {
    // Because a copy already exists, the viewer starts with the saved icon.
    File copy = file(dir, "a.jpg");
    var v = viewer(1, 0, file(sts, "a.jpg"));
    assertEquals(R.drawable.ic_saved, icon(v));
    // With both counters at 2, the next tap is the third one. Its effect is delayed: the copy
    // still exists after the click and is gone only after idle().
    SB_Saver_MainActivity.deleteAdCounter = SB_Saver_MainActivity.saveAdCounter = 2;
    v.saveButton.performClick();
    assertTrue(copy.exists());
    idle();
    assertTrue(!copy.exists() && icon(v) == R.drawable.ic_save);
    // saveAdCounter was also set to 2, so the save after the delete waits for idle() in the same
    // way.
    v.saveButton.performClick();
    assertFalse(copy.exists());
    idle();
    assertTrue(copy.exists() && icon(v) == R.drawable.ic_saved);
    // With no active network, the third tap takes effect at once without idle(); deleteAdCounter
    // is set back to 2, so the only difference from the first case is the network.
    shadowOf(v.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    SB_Saver_MainActivity.deleteAdCounter = 2;
    v.saveButton.performClick();
    assertFalse(copy.exists());
  }

  @Test // type 2: save asks, then deletes; last one closes
  public void viewerType2DeletesAfterConfirm() throws IOException {
    File x = file(dir, "x.jpg"), y = file(dir, "y.mp4");
    var v = viewer(2, 0, x, y);
    // The first tap is cancelled, so x survives. The next two are confirmed: the first deletes x
    // and the second deletes y. When the last file is deleted, the viewer closes.
    for (int button : new int[] {BUTTON_NEGATIVE, BUTTON_POSITIVE, BUTTON_POSITIVE}) {
      v.saveButton.performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
      idle();
      assertEquals(button == BUTTON_NEGATIVE, x.exists());
    }
    assertTrue(!y.exists() && v.isFinishing());
  }

  @Test // saved grid, tap opens type 2, reload on resume, back
  public void savedListsMedia() throws IOException {
    File p = file(dir, "p.jpg"), q = file(dir, "q.mp4");
    // The .txt file is not media, so the intent carries only p and q.
    file(dir, "r.txt");
    var c = Robolectric.buildActivity(SB_Saved_Activity.class).setup();
    tap(c.get().recyclerView);
    Intent i = next(c.get());
    assertEquals(2, i.getIntExtra("type", -1));
    assertEquals(2, ((ArrayList<?>) i.getSerializableExtra("photodata")).size());
    p.delete(); q.delete();
    // After the files are deleted, pause and resume must reload the list, which is then empty, so
    // the empty view is shown.
    c.pause().resume();
    assertEquals(View.VISIBLE, c.get().emptyView.getVisibility());
    c.get().backButton.performClick();
    assertTrue(c.get().isFinishing());
  }
}
