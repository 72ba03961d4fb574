package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import Aa.ButterKnifeUtils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import beauty.selfiecamera.beautycam.youbeautymakeup.Component.SB_TouchImageView;
import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.Unbinder;

import com.cloudream.ishow.gpuimage.GPUImageView;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.xw.repo.BubbleSeekBar;

import ta.ActionClickListener;
import ta.AutoBeautyClickListener;
import ta.ResetClickListener;

/**
 * Fills the makeup fragment's view fields and attaches its click listeners. The fields stay null
 * until this constructor runs, and each quoted name appears only in the lookup error message.
 */
public class SB_MakeupFrag_ViewBinding implements Unbinder {
    private SB_MakeupFrag target;

    public SB_MakeupFrag_ViewBinding(SB_MakeupFrag target, View view) {
        this.target = target;
        target.flMain = ButterKnifeUtils.findViewAsType(view, R.id.fl_main, "field 'flMain'", FrameLayout.class);
        target.ivImage = ButterKnifeUtils.findViewAsType(view, R.id.iv_image, "field 'ivImage'", SB_TouchImageView.class);
        target.ivInstafilter = ButterKnifeUtils.findViewAsType(view, R.id.iv_instafilter, "field 'ivInstafilter'", GPUImageView.class);
        // Looked up without a type, so no cast is checked here. imgCompare and viewSparkleEffect
        // are handled the same way.
        target.bottomToolbar = ButterKnifeUtils.findView(view, R.id.bottom_toolbar, "field 'bottomToolbar'");
        target.sbLipstick = ButterKnifeUtils.findViewAsType(view, R.id.sb_lipstick, "field 'sbLipstick'", BubbleSeekBar.class);
        // Several ids carry a gif prefix that the field names lack, for example sb_gif_blush for
        // sbBlush. Renaming either side means updating this mapping.
        target.sbBlush = ButterKnifeUtils.findViewAsType(view, R.id.sb_gif_blush, "field 'sbBlush'", BubbleSeekBar.class);
        target.sbEyeBrow = ButterKnifeUtils.findViewAsType(view, R.id.sb_gif_eye_brow, "field 'sbEyeBrow'", BubbleSeekBar.class);
        target.sbSmooth = ButterKnifeUtils.findViewAsType(view, R.id.sb_smooth, "field 'sbSmooth'", BubbleSeekBar.class);
        target.sbEyeLash = ButterKnifeUtils.findViewAsType(view, R.id.sb_gif_eye_lash, "field 'sbEyeLash'", BubbleSeekBar.class);
        target.sbEyeShadow = ButterKnifeUtils.findViewAsType(view, R.id.sb_gif_eye_shadow, "field 'sbEyeShadow'", BubbleSeekBar.class);
        target.imgCompare = ButterKnifeUtils.findView(view, R.id.img_compare, "field 'imgCompare'");
        target.rvFilters = ButterKnifeUtils.findViewAsType(view, R.id.rv_filters, "field 'rvFilters'", RecyclerView.class);
        target.rvLipstick = ButterKnifeUtils.findViewAsType(view, R.id.rv_lipstick, "field 'rvLipstick'", RecyclerView.class);
        target.rvBlush = ButterKnifeUtils.findViewAsType(view, R.id.rv_gif_blush, "field 'rvBlush'", RecyclerView.class);
        target.rvEyeBrow = ButterKnifeUtils.findViewAsType(view, R.id.rv_gif_eye_brow, "field 'rvEyeBrow'", RecyclerView.class);
        target.rvEyeLash = ButterKnifeUtils.findViewAsType(view, R.id.rv_gif_eye_lash, "field 'rvEyeLash'", RecyclerView.class);
        target.rvIris = ButterKnifeUtils.findViewAsType(view, R.id.rv_iris, "field 'rvIris'", RecyclerView.class);
        target.rvEyeShadow = ButterKnifeUtils.findViewAsType(view, R.id.rv_gif_eye_shadow, "field 'rvEyeShadow'", RecyclerView.class);
        target.tabLayout = ButterKnifeUtils.findViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.progressBar = ButterKnifeUtils.findViewAsType(view, R.id.viewLoading, "field 'progressBar'", AVLoadingIndicatorView.class);
        target.viewSparkleEffect = ButterKnifeUtils.findView(view, R.id.view_sparkle_effect, "field 'viewSparkleEffect'");
        // This view is both kept as a field and given a click listener, so it is found once and
        // then cast.
        View view1 = ButterKnifeUtils.findView(view, R.id.beauty_auto, "field 'beautyAuto' and method 'onClick'");
        target.beautyAuto = ButterKnifeUtils.castView(view1, R.id.beauty_auto, "field 'beautyAuto'", LinearLayout.class);
        view1.setOnClickListener(new AutoBeautyClickListener(this, target));
        // img_accept and img_back only get listeners and are not kept on the fragment.
        ButterKnifeUtils.findView(view, R.id.img_accept, "method 'onClick'").setOnClickListener(new ActionClickListener(this, target));
        ButterKnifeUtils.findView(view, R.id.img_back, "method 'onClick'").setOnClickListener(new ResetClickListener(this, target));
    }

    @Override
    public void unbind() {
        target.flMain = null;
        target.ivImage = null;
        target.ivInstafilter = null;
        target.bottomToolbar = null;
        target.sbLipstick = null;
        target.sbBlush = null;
        target.sbEyeBrow = null;
        target.sbSmooth = null;
        target.sbEyeLash = null;
        target.sbEyeShadow = null;
        target.imgCompare = null;
        target.rvFilters = null;
        target.rvLipstick = null;
        target.rvBlush = null;
        target.rvEyeBrow = null;
        target.rvEyeLash = null;
        target.rvIris = null;
        target.rvEyeShadow = null;
        target.tabLayout = null;
        target.progressBar = null;
        target.viewSparkleEffect = null;
        target.beautyAuto = null;
        target = null;
    }
}
