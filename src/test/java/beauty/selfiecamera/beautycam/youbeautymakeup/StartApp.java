/*
 * Launches SB_MainActivity under Robolectric in a 360x640 dp xhdpi configuration, draws its whole
 * decor view into an ARGB bitmap and writes that bitmap to disk as a PNG, so the home screen can
 * be inspected as an image.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app on Robolectric and saves the home screen as target/home.png:
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        SB_MainActivity activity = Robolectric.setupActivity(SB_MainActivity.class);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes its size from the decor view after setupActivity has laid it out; a
        // width or height of zero would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to target/home.png");
    }
}
