/*
 * Binds the makeup editor fragment's views: image and filter previews, seek bars and lists for the
 * makeup types, tabs, loading indicator and toolbar parts. It also attaches click listeners for
 * auto beauty, accept and back. Unbind nulls every stored field and the target. The click
 * listeners stay on their views.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import butterknife.internal.Utils;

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

public class SB_MakeupFrag_ViewBinding implements Unbinder {
    private SB_MakeupFrag target;

    public SB_MakeupFrag_ViewBinding(SB_MakeupFrag target, View view) {
        this.target = target;
        // Optional lookups leave a field null when its id is absent, rather than throwing.
        target.flMain = Utils.findOptionalViewAsType(view, R.id.fl_main, "field 'flMain'", FrameLayout.class);
        target.ivImage = Utils.findOptionalViewAsType(view, R.id.iv_image, "field 'ivImage'", SB_TouchImageView.class);
        target.ivInstafilter = Utils.findOptionalViewAsType(view, R.id.iv_instafilter, "field 'ivInstafilter'", GPUImageView.class);
        // Plain findViewById is used for bottomToolbar, imgCompare and viewSparkleEffect. The
        // result goes straight into whatever type the field declares, with no ButterKnife type
        // check or field name in an error.
        target.bottomToolbar = view.findViewById(R.id.bottom_toolbar);
        target.sbLipstick = Utils.findOptionalViewAsType(view, R.id.sb_lipstick, "field 'sbLipstick'", BubbleSeekBar.class);
        target.sbBlush = Utils.findOptionalViewAsType(view, R.id.sb_gif_blush, "field 'sbBlush'", BubbleSeekBar.class);
        target.sbEyeBrow = Utils.findOptionalViewAsType(view, R.id.sb_gif_eye_brow, "field 'sbEyeBrow'", BubbleSeekBar.class);
        target.sbSmooth = Utils.findOptionalViewAsType(view, R.id.sb_smooth, "field 'sbSmooth'", BubbleSeekBar.class);
        target.sbEyeLash = Utils.findOptionalViewAsType(view, R.id.sb_gif_eye_lash, "field 'sbEyeLash'", BubbleSeekBar.class);
        target.sbEyeShadow = Utils.findOptionalViewAsType(view, R.id.sb_gif_eye_shadow, "field 'sbEyeShadow'", BubbleSeekBar.class);
        target.imgCompare = view.findViewById(R.id.img_compare);
        target.rvFilters = Utils.findOptionalViewAsType(view, R.id.rv_filters, "field 'rvFilters'", RecyclerView.class);
        target.rvLipstick = Utils.findOptionalViewAsType(view, R.id.rv_lipstick, "field 'rvLipstick'", RecyclerView.class);
        target.rvBlush = Utils.findOptionalViewAsType(view, R.id.rv_gif_blush, "field 'rvBlush'", RecyclerView.class);
        target.rvEyeBrow = Utils.findOptionalViewAsType(view, R.id.rv_gif_eye_brow, "field 'rvEyeBrow'", RecyclerView.class);
        target.rvEyeLash = Utils.findOptionalViewAsType(view, R.id.rv_gif_eye_lash, "field 'rvEyeLash'", RecyclerView.class);
        // rvIris has a list but no matching seek bar among the bound fields, unlike lipstick,
        // blush, eyebrow, lash and shadow.
        target.rvIris = Utils.findOptionalViewAsType(view, R.id.rv_iris, "field 'rvIris'", RecyclerView.class);
        target.rvEyeShadow = Utils.findOptionalViewAsType(view, R.id.rv_gif_eye_shadow, "field 'rvEyeShadow'", RecyclerView.class);
        target.tabLayout = Utils.findOptionalViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // Uses the viewLoading id, the same id the gallery binding uses for its indicator.
        target.progressBar = Utils.findOptionalViewAsType(view, R.id.viewLoading, "field 'progressBar'", AVLoadingIndicatorView.class);
        target.viewSparkleEffect = view.findViewById(R.id.view_sparkle_effect);
        // beauty_auto is looked up once and used both for the field and for the listener. castView
        // checks that it is a LinearLayout before assigning it.
        View view1 = view.findViewById(R.id.beauty_auto);
        target.beautyAuto = Utils.castView(view1, R.id.beauty_auto, "field 'beautyAuto'", LinearLayout.class);
        view1.setOnClickListener(new AutoBeautyClickListener(this, target));
        // These two ids get listeners but are not stored. The chained calls need the layout to
        // contain them, since a missing id gives null here.
        view.findViewById(R.id.img_accept).setOnClickListener(new ActionClickListener(this, target));
        view.findViewById(R.id.img_back).setOnClickListener(new ResetClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Clears the fields in the order they were bound, then drops the target, so a second
        // unbind would dereference null.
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
