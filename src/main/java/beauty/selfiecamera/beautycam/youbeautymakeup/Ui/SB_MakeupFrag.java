/*
 * Runs a photo makeup editor. It decodes the chosen photo, enlarging it when both sides are under
 * 1000 pixels, finds face points on a mutable copy and leaves the screen if none are found, then
 * builds a MakeupState that the color lists and sliders edit. Color taps and makeup-slider
 * releases write into that state and start a BeautyTask; the smoothing slider and the auto-beauty
 * toggle start a SmoothTask; filters go straight to the GPU image view. Each kind of task lives in
 * one field and is cancelled before its replacement starts and on destroy, and most new work first
 * checks that the progress bar is not visible.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;
import beauty.selfiecamera.beautycam.youbeautymakeup.Adapter.SB_ColorAdapter;
import beauty.selfiecamera.beautycam.youbeautymakeup.Component.SB_TouchImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloudream.ishow.algorithm.Feature;
import com.cloudream.ishow.algorithm.Makeup;
import com.cloudream.ishow.gpuimage.GPUImageView;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.xw.repo.BubbleSeekBar;

import qa.AdManager;
import zb.AdLoader;
import zb.AdRequest;
import W.BaseFragment;
import cache.ResourceCache;
import filter.FilterAdapter;
import oa.HostActivity;
import makeup.FilterType;
import makeup.MakeupState;
import sa.ColorItem;
import palette.MakeupPalette;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import tasks.AdListener;
import tasks.BeautyTask;
import tasks.LayoutReadyListener;
import tasks.SaveImageTask;
import tasks.SmoothTask;
import tasks.TabSelectedListener;
import ua.ImageCache;
import ua.MediaDeleter;
import ua.PanelAnimator;
import ua.SelectionCallback;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class SB_MakeupFrag extends BaseFragment {

    /**
     * selectPanel switches on ordinal(), so the order here is part of the contract: BEAUTYFI is 0,
     * FILTERS 1, LIPSTICK 2, BLUSHES 3, IRIS 4, BROWS 5, EYElASH 6 and EYE_SHADOW 7. Reordering or
     * inserting constants changes which panel each case opens.
     */
    public static enum MakeupPanel {
        BEAUTYFI, FILTERS, LIPSTICK, BLUSHES, IRIS, BROWS, EYElASH, EYE_SHADOW
    }

    /**
     * Each task field holds the latest run of its kind. A new run cancels the stored one with
     * interrupt before replacing it, so at most one of each kind is tracked.
     */
    public AsyncTask<Void, Void, String> exportTask;
    public AsyncTask<Void, Void, Void> smoothTask, beautyTask;

    public SB_ColorAdapter shadowAdapter, lipstickAdapter, blushAdapter, browAdapter, lashAdapter, irisAdapter;
    public FilterAdapter filterAdapter;
    public View bottomToolbar;
    /**
     * Face landmarks returned by Feature.detectFace for the working copy. An empty array ends view
     * setup early.
     */
    public PointF[] facePoints;
    public LinearLayout beautyAuto;
    public Drawable beautyIcon;
    public int beautyTint;
    public MakeupState makeupState;
    public Point viewSize;
    public MediaDeleter photoManager;
    public MakeupPalette colorPalette;
    public String imagePath;
    public AVLoadingIndicatorView progressBar;
    public View imgCompare;
    public SB_TouchImageView ivImage;
    /**
     * Photo as decoded, possibly enlarged. Makeup is rendered from a separate mutable copy, so
     * this one stays as-is for the compare overlay and sets the output size in saveBitmap.
     */
    public Bitmap originalBitmap;
    public View viewSparkleEffect;
    public int buttonTint;
    public GPUImageView ivInstafilter;
    public FrameLayout flMain;
    public RecyclerView rvFilters, rvLipstick, rvEyeShadow, rvBlush, rvEyeBrow, rvEyeLash, rvIris;
    /**
     * Null until the first selectPanel. switchPanel reads it to decide which list or slider to
     * slide out.
     */
    public SB_MakeupFrag.MakeupPanel currentPanel;
    public BubbleSeekBar sbSmooth, sbLipstick, sbEyeShadow, sbBlush, sbEyeBrow, sbEyeLash;
    public TabLayout tabLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((HostActivity) getActivity()).getSupportActionBar().hide();
        // ButterKnife.bind must run before any bound field or @OnClick handler is used. The cast
        // in the line above requires the host activity to be a HostActivity.
        View inflate = inflater.inflate(R.layout.frag_makeuba, container, false);
        ButterKnife.bind(this, inflate);
        LinearLayout adRoot = (LinearLayout) inflate.findViewById(R.id.ll_ad_root);
        AdManager.loadBanner(getActivity(), adRoot);
        return inflate;
    }

    /**
     * One handler for the back, auto-beauty and accept buttons; any other id falls through to
     * default and does nothing.
     */
    @OnClick({R.id.img_back, R.id.beauty_auto, R.id.img_accept})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                return;
            case R.id.img_accept:
                // When ads may be shown, this branch only shows a loading dialog and starts an
                // interstitial load whose listener receives this fragment. It does not call
                // exportImage itself.
                if (AdManager.canShowAds(getActivity())) {
                    AdManager.progressDialog = new ProgressDialog(getActivity());
                    AdManager.progressDialog.setMessage("LoadingAd...");
                    AdManager.progressDialog.show();
                    AdManager.interstitial = new AdLoader(getActivity());
                    AdManager.interstitial.setAdUnitId(AdManager.interstitialId);
                    AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
                    AdManager.interstitial.delegate.loadAd(adRequest.internalRequest);
                    AdManager.interstitial.setAdListener(new AdListener(SB_MakeupFrag.this));
                } else {
                    // Without ads, saving starts only if the progress bar is hidden, so a tap
                    // during rendering is ignored rather than queued.
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        exportImage(false);
                    }
                }
                return;

            case R.id.beauty_auto:
                // The toggle is ignored while busy. Otherwise the flag flips and
                // updateBeautyButton repaints the button and reruns smoothing, so the picture
                // reflects the new setting.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    makeupState.autoBeauty = !makeupState.autoBeauty;
                    updateBeautyButton();
                }
                return;
            default:
                return;
        }
    }


    /**
     * Running tasks are cancelled with interrupt before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (exportTask != null) {
            exportTask.cancel(true);
        }
        if (smoothTask != null) {
            smoothTask.cancel(true);
        }
        if (beautyTask != null) {
            beautyTask.cancel(true);
        }

        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The "SELECTED_IMAGES" argument holds either a drawable resource id written as digits or
        // a file path; onViewCreated checks which.
        imagePath = arguments.getString("SELECTED_IMAGES");
        photoManager = MediaDeleter.getInstance();
        ImageCache.getInstance();
        Resources resources = getResources();
        // The palette is a static singleton. Its color arrays are filled and the instance created
        // only on the first fragment, and later fragments reuse that instance without reading
        // resources again.
        if (MakeupPalette.instance == null) {
            MakeupPalette.blushColors = ResourceCache.loadArray(resources, R.array.blush_colors);
            MakeupPalette.lipstickColors = ResourceCache.loadArray(resources, R.array.lipstick_colors);
            ResourceCache.loadArray(resources, R.array.hair_color);
            MakeupPalette.instance = new MakeupPalette();
        }
        colorPalette = MakeupPalette.instance;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        final FrameLayout frameLayout = flMain;
        if (frameLayout != null) {
            ViewTreeObserver viewTreeObserver = frameLayout.getViewTreeObserver();
            // The listener is added only while the observer is alive, because adding one to a dead
            // ViewTreeObserver throws IllegalStateException.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new LayoutReadyListener(this, frameLayout));
            }
        }
        imgCompare.setOnTouchListener(new CompareTouchListener());
        Bitmap bitmap = null;
        // A digits-only path is parsed as a resource id. Anything else is decoded from file with
        // 1000 and 1000 as the size arguments.
        if (TextUtils.isDigitsOnly(imagePath)) {
            bitmap = photoManager.decodeResource(getResources(), Integer.parseInt(imagePath));
        } else {
            bitmap = photoManager.decodeBitmap(imagePath, 1000, 1000);
            // small images are scaled up so the longer side becomes 1000px
            if (bitmap.getHeight() < 1000 && bitmap.getWidth() < 1000) {
                // Example: a 600x400 photo gives alpha 1.5. It is not taller than wide, so width
                // stays 1000 and height becomes (int)(1000 / 1.5) = 666. A photo with either side
                // at 1000 or more skips this block.
                float alpha = bitmap.getWidth() / (float) bitmap.getHeight();
                int height = 1000, width = 1000;
                if (bitmap.getHeight() > bitmap.getWidth())
                    width = (int) (width * alpha);
                else
                    height = (int) (height / alpha);
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                float scaleX = width / (float) bitmap.getWidth();
                float scaleY = height / (float) bitmap.getHeight();
                float pivotX = width / 2f;
                float pivotY = height / 2f;
                Matrix matrix = new Matrix();
                matrix.setScale(scaleX, scaleY, pivotX, pivotY);
                Canvas canvas = new Canvas(createBitmap);
                canvas.setMatrix(matrix);
                // The source is drawn centred in the new bitmap, at (200, 133) for the 600x400
                // case. The matrix scales about the centre by 1000/600 and 666/400, which
                // stretches that rectangle to fill the whole 1000x666 target.
                canvas.drawBitmap(bitmap, pivotX - bitmap.getWidth() / 2, pivotY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
                // The smaller decode is recycled once copied, so only the enlarged bitmap stays in
                // memory.
                if (createBitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = createBitmap;
                }
            }
        }
        originalBitmap = bitmap;
        // Detection and makeup work on a mutable copy so originalBitmap keeps the unedited pixels.
        Bitmap copy = originalBitmap.copy(originalBitmap.getConfig(), true);
        facePoints = Feature.detectFace(getActivity(), copy, imagePath);
        // With no face found, a toast is shown and the back press is posted rather than run now,
        // so it happens after onViewCreated returns. The early return skips all adapter and slider
        // setup.
        if (facePoints.length <= 0) {
            Toast.makeText(getActivity(), R.string.imageedit_noface, Toast.LENGTH_LONG).show();
            ivInstafilter.post(new BackPressRunnable());
            return;
        }
        // State, like the adapters below, is created only when missing, so a recreated view on the
        // same fragment keeps earlier edits and skips the default colors.
        if (makeupState == null) {
            makeupState = new MakeupState(getActivity(), copy, facePoints);
        }
        ivInstafilter.setImage(makeupState.resultBitmap);
        rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The filter list is cached statically in ResourceCache and built once. Its first entry is
        // IFNormalFilter.
        if (filterAdapter == null) {
            if (ResourceCache.filterTypes == null) {
                ResourceCache.filterTypes = new FilterType[]{FilterType.IFNormalFilter, FilterType.IFAmaroFilter, FilterType.IFRiseFilter,
                        FilterType.IFHudsonFilter, FilterType.IFXproIIFilter, FilterType.IFSierraFilter, FilterType.IFLomofiFilter,
                        FilterType.IFEarlybirdFilter, FilterType.IFSutroFilter, FilterType.IFToasterFilter, FilterType.IFBrannanFilter,
                        FilterType.IFInkwellFilter, FilterType.IFWaldenFilter, FilterType.IFHefeFilter, FilterType.IFValenciaFilter,
                        FilterType.IFNashvilleFilter, FilterType.IF1977Filter, FilterType.IFLordKelvinFilter};
            }
            filterAdapter = new FilterAdapter(getActivity(), progressBar, ResourceCache.filterTypes, new DefaultFilterListener());
        }
        rvFilters.setAdapter(filterAdapter);
        rvLipstick.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        if (lipstickAdapter == null) {
            // Each makeup category starts with the palette's second item, index 1, as its color.
            // The same index 1 is passed to each adapter.
            makeupState.lipstickColor = colorPalette.getLipstickItems()[1].color;

            lipstickAdapter = new SB_ColorAdapter(getActivity(), progressBar, 1, colorPalette.getLipstickItems(), new LipstickSelectListener(), OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        }
        rvLipstick.setAdapter(lipstickAdapter);
        rvBlush.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        if (blushAdapter == null) {
            // Blush shape is fixed to DISK when the blush adapter is first created; no other code
            // in this class changes it.
            MakeupState state = makeupState;
            state.blushShape = Makeup.BlushShape.DISK;
            makeupState.blushColor = colorPalette.getBlushItems()[1].color;
            blushAdapter = new SB_ColorAdapter(getActivity(), progressBar, 1, colorPalette.getBlushItems(), new BlushSelectListener(), 2);
        }
        rvBlush.setAdapter(blushAdapter);
        rvEyeBrow.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        if (browAdapter == null) {
            makeupState.browColor = colorPalette.getBrowItems()[1].color;
            makeupState.browBaseColor = Color.BLACK;
            browAdapter = new SB_ColorAdapter(getActivity(), progressBar, 1, colorPalette.getBrowItems(), new BrowSelectListener(), 3);
        }
        rvEyeBrow.setAdapter(browAdapter);
        rvEyeLash.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        if (lashAdapter == null) {
            makeupState.lashColor = colorPalette.getLashItems()[1].color;
            makeupState.lashBaseColor = Color.BLACK;
            lashAdapter = new SB_ColorAdapter(getActivity(), progressBar, 1, colorPalette.getLashItems(), new EyeLashSelectListener(), 4);
        }
        rvEyeLash.setAdapter(lashAdapter);
        rvIris.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        if (irisAdapter == null) {
            makeupState.irisColor = colorPalette.getIrisItems()[1].color;
            irisAdapter = new SB_ColorAdapter(getActivity(), progressBar, 1, colorPalette.getIrisItems(), new IrisSelectListener(), 5);
        }

        rvIris.setAdapter(irisAdapter);
        rvEyeShadow.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Unlike the other lists, no eye shadow adapter is built here; whatever shadowAdapter
        // holds is attached.
        rvEyeShadow.setAdapter(shadowAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(rvFilters, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvLipstick, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvBlush, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvEyeBrow, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvEyeLash, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvIris, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvEyeShadow, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        // Default strengths are set before the listeners are attached, so these calls cannot
        // trigger a render through SeekBarListener.
        sbLipstick.setProgress(20.0f);
        sbBlush.setProgress(60.0f);
        sbEyeBrow.setProgress(60.0f);
        sbEyeLash.setProgress(70.0f);
        sbEyeShadow.setProgress(70.0f);
        sbSmooth.setProgress(15.0f);


        sbSmooth.setOnProgressChangedListener(new SeekBarListener(sbSmooth));
        sbLipstick.setOnProgressChangedListener(new SeekBarListener(sbLipstick));
        sbBlush.setOnProgressChangedListener(new SeekBarListener(sbBlush));
        sbEyeBrow.setOnProgressChangedListener(new SeekBarListener(sbEyeBrow));
        sbEyeLash.setOnProgressChangedListener(new SeekBarListener(sbEyeLash));
        sbEyeShadow.setOnProgressChangedListener(new SeekBarListener(sbEyeShadow));
        // Starts the first smoothing render, at sbSmooth progress 15, that is strength 150.
        applySmoothing();
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));


        // Tab 0 gets the selected tint and every other tab the unselected tint. Each tab's title
        // also gets the font from CalligraphyConfig.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if(i == 0){
                styleTab(true,i);
            }else{
                styleTab(false,i);

            }

            // This relies on TabLayout's first child being the strip that holds one view per tab.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(i);
            // the tab's second child is its title text
            ((TextView) vgTab.getChildAt(1)).setTypeface(Typeface.createFromAsset(getResources().getAssets(), CalligraphyConfig.get().getFontPath()));
        }
        // The order here matters. Opening BEAUTYFI sets currentPanel, and updateBeautyButton then
        // calls applySmoothing again, which cancels and restarts the smoothing started above
        // unless the progress bar is visible.
        selectPanel(MakeupPanel.BEAUTYFI);
        updateBeautyButton();

    }

    /**
     * Indices 0 to 6 each map to one icon, and selection only changes the tint applied with
     * SRC_IN. Any other index does nothing.
     */
    public final void styleTab(boolean isSelected, int i) {
        if(isSelected){
            if(i == 0){
                tabLayout.getTabAt(0).setIcon(R.drawable.ic_beauty);
                tabLayout.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#ff89ae"), PorterDuff.Mode.SRC_IN);
            }else if(i == 1){
                tabLayout.getTabAt(1).setIcon(R.drawable.ic_filter);
                tabLayout.getTabAt(1).getIcon().setColorFilter(Color.parseColor("#ff89ae"), PorterDuff.Mode.SRC_IN);
            }else if(i == 2){
                tabLayout.getTabAt(2).setIcon(R.drawable.ic_lip);
                tabLayout.getTabAt(2).getIcon().setColorFilter(Color.parseColor("#ff89ae"), PorterDuff.Mode.SRC_IN);
            }else if(i == 3){
                tabLayout.getTabAt(3).setIcon(R.drawable.ic_blush);
                tabLayout.getTabAt(3).getIcon().setColorFilter(Color.parseColor("#ff89ae"), PorterDuff.Mode.SRC_IN);
            }else if(i == 4){
                tabLayout.getTabAt(4).setIcon(R.drawable.ic_iris);
                tabLayout.getTabAt(4).getIcon().setColorFilter(Color.parseColor("#ff89ae"), PorterDuff.Mode.SRC_IN);
            }else if(i == 5){
                tabLayout.getTabAt(5).setIcon(R.drawable.ic_eyebrow);
                tabLayout.getTabAt(5).getIcon().setColorFilter(Color.parseColor("#ff89ae"), PorterDuff.Mode.SRC_IN);
            }else if(i == 6){
                tabLayout.getTabAt(6).setIcon(R.drawable.ic_eye);
                tabLayout.getTabAt(6).getIcon().setColorFilter(Color.parseColor("#ff89ae"), PorterDuff.Mode.SRC_IN);
            }
        }else{
            if(i == 0){
                tabLayout.getTabAt(0).setIcon(R.drawable.ic_beauty);
                tabLayout.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#A5A5A5"), PorterDuff.Mode.SRC_IN);
            }else if(i == 1){
                tabLayout.getTabAt(1).setIcon(R.drawable.ic_filter);
                tabLayout.getTabAt(1).getIcon().setColorFilter(Color.parseColor("#A5A5A5"), PorterDuff.Mode.SRC_IN);
            }else if(i == 2){
                tabLayout.getTabAt(2).setIcon(R.drawable.ic_lip);
                tabLayout.getTabAt(2).getIcon().setColorFilter(Color.parseColor("#A5A5A5"), PorterDuff.Mode.SRC_IN);
            }else if(i == 3){
                tabLayout.getTabAt(3).setIcon(R.drawable.ic_blush);
                tabLayout.getTabAt(3).getIcon().setColorFilter(Color.parseColor("#A5A5A5"), PorterDuff.Mode.SRC_IN);
            }else if(i == 4){
                tabLayout.getTabAt(4).setIcon(R.drawable.ic_iris);
                tabLayout.getTabAt(4).getIcon().setColorFilter(Color.parseColor("#A5A5A5"), PorterDuff.Mode.SRC_IN);
            }else if(i == 5){
                tabLayout.getTabAt(5).setIcon(R.drawable.ic_eyebrow);
                tabLayout.getTabAt(5).getIcon().setColorFilter(Color.parseColor("#A5A5A5"), PorterDuff.Mode.SRC_IN);
            }else if(i == 6){
                tabLayout.getTabAt(6).setIcon(R.drawable.ic_eye);
                tabLayout.getTabAt(6).getIcon().setColorFilter(Color.parseColor("#A5A5A5"), PorterDuff.Mode.SRC_IN);
            }
        }

    }


    /**
     * Skipped entirely while the progress bar is visible, so a change made then does not render
     * until another change or slider release starts a task.
     */
    public static void startBeautyTask(SB_MakeupFrag frag) {
        if (frag.progressBar.getVisibility() != View.VISIBLE) {
            if (frag.beautyTask != null) {
                frag.beautyTask.cancel(true);
            }
            frag.beautyTask = new BeautyTask(frag).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * Each color listener stores the tapped item's color in the shared state and starts a
     * BeautyTask.
     */
    class IrisSelectListener implements SelectionCallback {

        @Override
        public void onResult(Object obj) {
            ColorItem item = (ColorItem) obj;
            getMakeupState(SB_MakeupFrag.this).irisColor = item.color;
            SB_MakeupFrag.startBeautyTask(SB_MakeupFrag.this);
        }
    }

    class EyeLashSelectListener implements SelectionCallback {


        @Override
        public void onResult(Object obj) {
            ColorItem item = (ColorItem) obj;
            getMakeupState(SB_MakeupFrag.this).lashColor = item.color;
            SB_MakeupFrag.startBeautyTask(SB_MakeupFrag.this);
            // A color of 0 hides the matching strength slider, and any other color shows it. The
            // lipstick, blush and brow listeners below follow the same rule.
            SB_MakeupFrag.this.sbEyeLash.setVisibility(SB_MakeupFrag.getMakeupState(SB_MakeupFrag.this).lashColor == 0 ? View.GONE : View.VISIBLE);
        }
    }

    class BrowSelectListener implements SelectionCallback {

        @Override
        public void onResult(Object obj) {
            ColorItem item = (ColorItem) obj;
            getMakeupState(SB_MakeupFrag.this).browColor = item.color;
            SB_MakeupFrag.startBeautyTask(SB_MakeupFrag.this);
            SB_MakeupFrag.this.sbEyeBrow.setVisibility(SB_MakeupFrag.getMakeupState(SB_MakeupFrag.this).browColor == 0 ? View.GONE : View.VISIBLE);
        }
    }

    class BlushSelectListener implements SelectionCallback {

        @Override
        public void onResult(Object obj) {
            ColorItem item = (ColorItem) obj;
            getMakeupState(SB_MakeupFrag.this).blushColor = item.color;
            SB_MakeupFrag.startBeautyTask(SB_MakeupFrag.this);
            SB_MakeupFrag.this.sbBlush.setVisibility(SB_MakeupFrag.getMakeupState(SB_MakeupFrag.this).blushColor == 0 ? View.GONE : View.VISIBLE);
        }
    }

    class LipstickSelectListener implements SelectionCallback {

        @Override
        public void onResult(Object obj) {
            ColorItem item = (ColorItem) obj;
            getMakeupState(SB_MakeupFrag.this).lipstickColor = item.color;
            SB_MakeupFrag.startBeautyTask(SB_MakeupFrag.this);
            SB_MakeupFrag.this.sbLipstick.setVisibility(SB_MakeupFrag.getMakeupState(SB_MakeupFrag.this).lipstickColor == 0 ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * A filter goes straight to the GPU view as a matrix without touching MakeupState, so it does
     * not start a BeautyTask.
     */
    public class DefaultFilterListener implements FilterAdapter.FilterItemListener {
        @Override
        public void onFilterSelected(FilterType filterType) {
            ivInstafilter.setFilter(filterType.matrix());
        }
    }


    /**
     * Posted from onViewCreated when no face is found, so leaving happens outside view creation.
     */
    class BackPressRunnable implements Runnable {
        @Override
        public void run() {
            getActivity().onBackPressed();
        }
    }


    // shows the untouched photo while the compare button is held down
    class CompareTouchListener implements View.OnTouchListener {


        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returning true on ACTION_DOWN keeps this view receiving the gesture, so the matching
            // ACTION_UP arrives and the result bitmap is restored.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                imgCompare.setActivated(true);
                ivImage.setVisibility(View.VISIBLE);
                ivImage.setImageBitmap(SB_MakeupFrag.getOriginalBitmap(SB_MakeupFrag.this));
                return true;
            }
            else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                imgCompare.setActivated(false);
                ivImage.setVisibility(View.GONE);
                ivImage.setImageBitmap(getMakeupState(SB_MakeupFrag.this).resultBitmap);
                return true;
            }
            // Other actions, such as moves, are consumed without changing the display.
            return true;
        }
    }

    public class SeekBarListener implements BubbleSeekBar.OnProgressChangedListener {
        /**
         * The slider this listener was built for. getProgressOnFinally compares it by identity
         * against sbSmooth to choose smoothing or makeup rendering.
         */
        public BubbleSeekBar seekBar;

        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        public SeekBarListener(BubbleSeekBar seekBar) {
            this.seekBar = seekBar;
        }

        /**
         * On release the picture is rendered again: smoothing for the smoothing slider, the makeup
         * for the others.
         */
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            // Slider values are not passed on here. Each task reads what it needs when it runs, as
            // applySmoothing does with sbSmooth.
            if (seekBar == sbSmooth) {
                applySmoothing();
            } else {
                SB_MakeupFrag.startBeautyTask(SB_MakeupFrag.this);
            }
        }
    }






    /**
     * Fits an image size (point) inside a box (point2) keeping the aspect ratio. Example: 1000x750
     * into 1080x1920 gives ratio 1.333 and height 810, which fits, so the result is 1080x810.
     * Example: 750x1000 into 1080x1000 gives height 1440, which is over 1000, so the result is
     * 750x1000.
     */
    public Point fitSize(Point point, Point point2) {
        float cur = point.x / (float) point.y;
        float aspectFit = point2.x / cur;
        float aspectFit2 = point2.x;
        if (aspectFit > point2.y) {
            aspectFit2 = point2.y * cur;
            aspectFit = point2.y;
        }
        return new Point((int) aspectFit2, (int) aspectFit);
    }

    /**
     * These static helpers each read or write one field, or call one instance method, on the
     * fragment they are given. The inner listeners use getMakeupState and getOriginalBitmap.
     */
    public static Point setViewSize(SB_MakeupFrag beautyFi, Point viewSize) {
        beautyFi.viewSize = viewSize;
        return viewSize;
    }

    public static MakeupState getMakeupState(SB_MakeupFrag beautyFi) {
        return beautyFi.makeupState;
    }

    public static void showPanel(SB_MakeupFrag beautyFi, MakeupPanel panel) {
        beautyFi.selectPanel(panel);
    }

    public static void exportImage(SB_MakeupFrag beautyFi, boolean z) {
        beautyFi.exportImage(z);
    }

    public static void styleTabStatic(SB_MakeupFrag beautyFi, boolean isSelected, int index) {
        beautyFi.styleTab(isSelected, index);
    }

    public static String saveBitmap(SB_MakeupFrag beautyFi, boolean z) {
        return beautyFi.saveBitmap(z);
    }

    public static String getImagePath(SB_MakeupFrag beautyFi) {
        return beautyFi.imagePath;
    }

    public static Point getViewSize(SB_MakeupFrag beautyFi) {
        return beautyFi.viewSize;
    }

    public static Bitmap getOriginalBitmap(SB_MakeupFrag beautyFi) {
        return beautyFi.originalBitmap;
    }

    public static void refreshSmoothing(SB_MakeupFrag beautyFi) {
        beautyFi.applySmoothing();
    }

    public final void applySmoothing() {
        // Does nothing while the progress bar is visible. Otherwise the previous smoothing task is
        // cancelled before the new one is stored.
        if ( progressBar.getVisibility() != View.VISIBLE) {
            float f;
            // Slider progress is scaled by 10: the default 15 becomes 150.
            f = sbSmooth.getProgress() * 10.0f ;
            if (smoothTask != null) {
                smoothTask.cancel(true);
            }
            smoothTask = new SmoothTask(this, f).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }


    /**
     * Auto-beauty on uses colorPrimary and the "on" icon, off uses orange and the "off" icon. The
     * button layout must hold an ImageView at child 0 and a TextView at child 1.
     */
    public final void updateBeautyButton() {
        if (makeupState.autoBeauty) {
            beautyTint = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
            beautyIcon = ContextCompat.getDrawable(getActivity(), R.drawable.auto_fix_on_2);
        } else {
            beautyTint = ContextCompat.getColor(getActivity(), R.color.orange);
            beautyIcon = ContextCompat.getDrawable(getActivity(), R.drawable.auto_fix_off);

        }
        ((ImageView) beautyAuto.getChildAt(0)).setImageDrawable(beautyIcon);
        ((TextView) beautyAuto.getChildAt(1)).setTextColor(beautyTint);
        // Re-rendering here means toggling auto-beauty takes effect through a SmoothTask, not a
        // BeautyTask.
        applySmoothing();
    }


    @SuppressLint({"WrongConstant"})
    public final void switchPanel(View view, MakeupPanel panel) {
        if (currentPanel != null) {
            if (currentPanel == MakeupPanel.BEAUTYFI) {
                PanelAnimator.getInstance().slideOut(sbSmooth, null);
            } else if (currentPanel == MakeupPanel.LIPSTICK) {
                PanelAnimator.getInstance().slideOut(rvLipstick, null);
            } else if (currentPanel == MakeupPanel.BLUSHES) {
                PanelAnimator.getInstance().slideOut(rvBlush, null);
            } else if (currentPanel == MakeupPanel.BROWS) {
                PanelAnimator.getInstance().slideOut(rvEyeBrow, null);
            } else if (currentPanel == MakeupPanel.EYElASH) {
                PanelAnimator.getInstance().slideOut(rvEyeLash, null);
            } else if (currentPanel == MakeupPanel.IRIS) {
                PanelAnimator.getInstance().slideOut(rvIris, null);
            } else if (currentPanel == MakeupPanel.EYE_SHADOW) {
                PanelAnimator.getInstance().slideOut(rvEyeShadow, null);
            } else if (currentPanel == MakeupPanel.FILTERS) {
                PanelAnimator.getInstance().slideOut(rvFilters, null);
            }
        }
        currentPanel = panel;
        // All makeup strength sliders are hidden, and at most one is shown again: the new panel's,
        // and only if its color is set. IRIS and FILTERS have no strength slider.
        sbLipstick.setVisibility(View.GONE);
        sbBlush.setVisibility(View.GONE);
        sbEyeBrow.setVisibility(View.GONE);
        sbEyeLash.setVisibility(View.GONE);
        sbEyeShadow.setVisibility(View.GONE);
        if (panel == MakeupPanel.LIPSTICK && makeupState.lipstickColor != 0) {
            sbLipstick.setVisibility(View.VISIBLE);
        } else if (panel == MakeupPanel.BLUSHES && makeupState.blushColor != 0) {
            sbBlush.setVisibility(View.VISIBLE);
        } else if (panel == MakeupPanel.BROWS && makeupState.browColor != 0) {
            sbEyeBrow.setVisibility(View.VISIBLE);
        } else if (panel == MakeupPanel.EYElASH && makeupState.lashColor != 0) {
            sbEyeLash.setVisibility(View.VISIBLE);
        } else if (panel == MakeupPanel.EYE_SHADOW && makeupState.eyeShadow != null) {
            sbEyeShadow.setVisibility(View.VISIBLE);
        }

        // The incoming view is made visible before its slide-in so the animation has something to
        // show. A null view only updates the sliders.
        if (view != null) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            PanelAnimator.getInstance().slideIn(view, null);
        }
    }


    /**
     * For panels with a slider, switchPanel runs twice. The first call forces the slider visible;
     * the second, with currentPanel now equal to panel, slides the list out and back in and hides
     * the slider again if its color is 0. For example, LIPSTICK with lipstickColor 0 ends with
     * only rvLipstick shown.
     */
    public final void selectPanel(MakeupPanel panel) {
        switch (panel.ordinal()) {
            case 0:
                switchPanel(sbSmooth, panel);
                return;
            case 1:
                switchPanel(rvFilters, panel);
                return;
            case 2:
                switchPanel(sbLipstick, panel);
                switchPanel(rvLipstick, panel);
                return;
            case 3:
                switchPanel(sbBlush, panel);
                switchPanel(rvBlush, panel);
                return;
            case 4:
                switchPanel(rvIris, panel);
                return;
            case 5:
                switchPanel(sbEyeBrow, panel);
                switchPanel(rvEyeBrow, panel);
                return;
            case 6:
                switchPanel(sbEyeLash, panel);
                switchPanel(rvEyeLash, panel);
                return;
            case 7:
                switchPanel(sbEyeShadow, panel);
                switchPanel(rvEyeShadow, panel);
                return;
            default:
                return;
        }
    }


    /**
     * Returns the saved file path when z is false. When z is true it only captures and recycles,
     * returning null.
     */
    public final String saveBitmap(boolean z) {
        String str = null;

        try {
            System.out.println("start:" + System.currentTimeMillis());
            // The capture is made at the original bitmap's pixel size, so output resolution does
            // not depend on the on-screen view size.
            Bitmap processedBitmap = ivInstafilter.capture(originalBitmap.getWidth(),originalBitmap.getHeight());
            System.out.println("complete: " + System.currentTimeMillis());
            if (!z) {
                String savePath = MediaDeleter.getInstance().getOutputFile(getActivity()).toString();
                String savedImagePath = photoManager.saveBitmap(processedBitmap, savePath);
                str = savedImagePath;
                photoManager.addToGallery(getActivity(), savedImagePath);
            }
            // The captured bitmap is recycled once saved; saveBitmap returns only the saved path.
            processedBitmap.recycle();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * createNew bypasses the busy check, so it can start even while the progress bar is visible.
     * Either way the previous export task is cancelled first.
     */
    public final void exportImage(boolean createNew) {
        if (createNew || progressBar.getVisibility() != View.VISIBLE) {
            if (exportTask != null) {
                exportTask.cancel(true);
            }

            exportTask = new SaveImageTask(this, createNew).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }


}
