/*
 * Opens the makeup editor fragment in SB_SubActivity on a synthetic 400x600 PNG and checks its
 * rendering by sampling pixels. It reads the lip colour at the lip landmarks and a roughness sum
 * down one column of the result. A skin-coloured rectangle with dark stripes makes a detectable
 * face; without it the picture is plain white. Other tests cover tab switching, filter colour
 * matrices, compare and back, with AsyncTasks running inline and idle advancing the looper by a
 * second.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.*;
import cache.ResourceCache;
import com.cloudream.ishow.algorithm.Feature;
import com.xw.repo.BubbleSeekBar;
import java.io.*;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MakeupEditorTest {
    SB_SubActivity act;
    SB_MakeupFrag f;

    @Before
    public void sync() { ShadowPausedAsyncTask.overrideExecutor(Runnable::run); }

    void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); }

    void open(boolean face) throws Exception {
        Bitmap b = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        p.setColor(0xFFC08060);
        if (face) c.drawRect(50, 50, 350, 550, p);
        p.setColor(0xFF604020);
        // Stripes are 2 px tall and start every 4 px from y 80, thirteen in all, the last covering
        // rows 128 to 130.
        for (int y = 80; face && y < 130; y += 4) c.drawRect(50, y, 350, y + 2, p);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (OutputStream out = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        Bundle args = new Bundle();
        args.putString("SELECTED_IMAGES", file.getPath());
        // The fragment class and an args bundle with SELECTED_IMAGES tell the activity what to
        // show.
        act = Robolectric.buildActivity(SB_SubActivity.class, new Intent(RuntimeEnvironment.getApplication(), SB_SubActivity.class)
                .putExtra("fragment", SB_MakeupFrag.class.getName()).putExtra("args", args)).setup().get();
        idle();
        f = (SB_MakeupFrag) act.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    Bitmap res() { return shown(f.ivInstafilter); }

    int lipC(int i) { return f.colorPalette.getLipstickItems()[i].color; }

    /**
     * Reads the resource id a drawable was made from: an ImageView's drawable, or any other view's
     * background.
     */
    int icon(View v) { return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId(); }

    Bitmap shown(ImageView v) { return ((BitmapDrawable) v.getDrawable()).getBitmap(); }

    int lip(Bitmap b) {
        float x = 0, y = 0;
        // Averages the 12 lip landmarks from Feature.LIPS onward and samples the pixel at that
        // point.
        for (int i = 0; i < 12; i++) { x += f.facePoints[Feature.LIPS + i].x / 12; y += f.facePoints[Feature.LIPS + i].y / 12; }
        return b.getPixel((int) x, (int) y);
    }

    static int dist(int a, int b) {
        int d = 0;
        // Compares blue, green and red and ignores alpha: 0xFF102030 and 0xFF112233 differ by
        // 3+2+1 = 6.
        for (int sh = 0; sh < 24; sh += 8) d += Math.abs((a >> sh & 255) - (b >> sh & 255));
        return d;
    }

    static int rough(Bitmap b) {
        int s = 0;
        // Sums the changes between neighbouring pixels down column 333, rows 130 to 220, so a
        // smoother picture gives a smaller number.
        for (int y = 130; y < 220; y++) s += dist(b.getPixel(333, y), b.getPixel(333, y + 1));
        return s;
    }

    static ColorFilter tint(String c) { return new PorterDuffColorFilter(Color.parseColor(c), PorterDuff.Mode.SRC_IN); }

    static void vis(int v, View... views) { for (View w : views) assertEquals(v, w.getVisibility()); }

    void tab(int i) { f.tabLayout.getTabAt(i).view.performClick(); idle(); }

    View item(RecyclerView rv, int i) { return rv.findViewHolderForAdapterPosition(i).itemView; }

    void click(View v) { v.performClick(); idle(); }

    void release(BubbleSeekBar bar, float p) {
        // Lifts the finger inside the track at the same fraction as the progress. With width 200
        // and height 40, r is 10, and p 80 lands at 10 + 180 * 0.8 = 154. The lift is what makes
        // the editor render at the new value.
        float r = Math.max(4f, bar.getHeight() / 4f);
        bar.setProgress(p);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r + (bar.getWidth() - 2 * r) * p / 100, 1, 0));
        idle();
    }

    @Test // loads and upscales the photo, renders the default lipstick, a pick recolours the lips, "none" removes it
    public void lipstickPickAndNone() throws Exception {
        open(true);
        // The 400x600 picture is scaled to height 1000, and 400 * 1000 / 600 truncates to 666.
        assertEquals(666, f.originalBitmap.getWidth());
        assertEquals(1000, f.originalBitmap.getHeight());
        int src = lip(f.originalBitmap), def = lip(res()), c = lipC(3);
        // The default render already moves the lips toward palette colour 1.
        assertTrue(dist(def, lipC(1)) < dist(src, lipC(1)));
        tab(2);
        vis(View.VISIBLE, f.rvLipstick);
        click(item(f.rvLipstick, 3));
        // The shown bitmap is the state's result object itself.
        assertSame(f.makeupState.resultBitmap, res());
        assertNotEquals(def, lip(res()));
        assertTrue(dist(lip(res()), c) < dist(src, c));
        // The picked item gets black_bg, and the default item goes back to holder_bg.
        assertEquals(R.drawable.black_bg, icon(item(f.rvLipstick, 3)));
        assertEquals(R.drawable.holder_bg, icon(item(f.rvLipstick, 1)));
        vis(View.VISIBLE, f.sbLipstick);
        click(item(f.rvLipstick, 0));
        // Item 0 removes lipstick, so the lip pixel equals the source exactly and the slider
        // hides.
        assertEquals(src, lip(res()));
        vis(View.GONE, f.sbLipstick);
    }

    @Test // a one-colour photo has no face: toast and back
    public void noFace() throws Exception {
        open(false);
        assertEquals(act.getString(R.string.imageedit_noface), ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test // releasing a slider renders at its new intensity; the smoothing slider smooths more
    public void sliderRelease() throws Exception {
        open(true);
        int c = f.makeupState.lipstickColor, before = dist(lip(res()), c), rough = rough(res());
        tab(2);
        release(f.sbLipstick, 80);
        // Releasing at 80 pulls the lip pixel closer to the lipstick colour than the default did.
        assertTrue(dist(lip(res()), c) < before);
        tab(0);
        release(f.sbSmooth, 100);
        assertTrue(rough(res()) < rough);
    }

    @Test // auto beauty toggles smoothing, icon and colour
    public void autoBeautyToggles() throws Exception {
        open(true);
        // Auto beauty starts on, so the first render is already smoother than the original.
        int orig = rough(f.originalBitmap);
        assertTrue(rough(res()) < orig);
        click(f.beautyAuto);
        assertFalse(f.makeupState.autoBeauty);
        // Turned off, the result's roughness equals the original's exactly.
        assertEquals(orig, rough(res()));
        assertEquals(R.drawable.auto_fix_off, icon(f.beautyAuto.getChildAt(0)));
        assertEquals(act.getColor(R.color.orange), ((TextView) f.beautyAuto.getChildAt(1)).getCurrentTextColor());
        click(f.beautyAuto);
        assertTrue(f.makeupState.autoBeauty);
        assertTrue(rough(res()) < orig);
        assertEquals(R.drawable.auto_fix_on_2, icon(f.beautyAuto.getChildAt(0)));
    }

    @Test // a tab marks itself and shows its panel in place of the last one
    public void tabsSwitchPanels() throws Exception {
        open(true);
        tab(3);
        vis(View.VISIBLE, f.rvBlush, f.sbBlush);
        vis(View.GONE, f.sbSmooth);
        // The selected tab's icon gets the pink SRC_IN tint, and the others get grey.
        assertEquals(tint("#ff89ae"), f.tabLayout.getTabAt(3).getIcon().getColorFilter());
        assertEquals(tint("#A5A5A5"), f.tabLayout.getTabAt(0).getIcon().getColorFilter());
        tab(4);
        vis(View.VISIBLE, f.rvIris);
        vis(View.GONE, f.rvBlush, f.sbBlush);
    }

    @Test // the 18 filters are listed and a pick reaches the renderer
    public void filterPick() throws Exception {
        open(true);
        tab(1);
        assertEquals(18, f.rvFilters.getAdapter().getItemCount());
        click(item(f.rvFilters, 3));
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) f.ivInstafilter.getColorFilter()).getColorMatrix(m);
        // The filter is applied as the ImageView's colour filter, with exactly the matrix of
        // ResourceCache.filterTypes[3].
        assertArrayEquals(ResourceCache.filterTypes[3].matrix().getArray(), m.getArray(), 0f);
    }

    @Test // holding compare shows the original, letting go the result; back leaves
    public void compareAndBack() throws Exception {
        open(true);
        f.imgCompare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        vis(View.VISIBLE, f.ivImage);
        // While compare is held, ivImage is visible and shows the original bitmap.
        assertSame(f.originalBitmap, shown(f.ivImage));
        f.imgCompare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        vis(View.GONE, f.ivImage);
        // On release ivImage is hidden but keeps the result bitmap.
        assertSame(f.makeupState.resultBitmap, shown(f.ivImage));
        click(act.findViewById(R.id.img_back));
        assertTrue(act.isFinishing());
    }
}
