/*
 * Connects an inflated SB_DoneFragment layout to the fragment. The constructor looks up four views
 * by id and stores them in the fragment's fields. It also attaches a click listener, built from
 * this binding and the fragment, to each of the five bottom buttons. unbind clears those four
 * fields and the target reference.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.Unbinder;

import ta.FirstClickListener;
import ta.SecondClickListener;
import ta.ThirdClickListener;
import ta.FourthClickListener;
import ta.FifthClickListener;

public class SB_DoneFragment_ViewBinding implements Unbinder {
    private SB_DoneFragment target;

    public SB_DoneFragment_ViewBinding(SB_DoneFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong
        // view type, so the layout must contain every id used here.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.imageViewOld = Utils.findRequiredViewAsType(source, R.id.image_view_old, "field 'imageViewOld'", ImageView.class);
        target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
        target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.botomMainbtn, "field 'bottomlayout'", HorizontalScrollView.class);
        // Each button id gets its own listener class.
        Utils.findRequiredView(source, R.id.ivHome, "method 'onClick'").setOnClickListener(new FirstClickListener(this, target));
        Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'").setOnClickListener(new SecondClickListener(this, target));
        Utils.findRequiredView(source, R.id.ivSave, "method 'onClick'").setOnClickListener(new ThirdClickListener(this, target));
        Utils.findRequiredView(source, R.id.ivOldImg, "method 'onClick'").setOnClickListener(new FourthClickListener(this, target));
        Utils.findRequiredView(source, R.id.ivNewImg, "method 'onClick'").setOnClickListener(new FifthClickListener(this, target));
    }

    @Override
    public void unbind() {
        target.imageView = null;
        target.imageViewOld = null;
        target.tvPath = null;
        target.bottomlayout = null;
        target = null;
    }
}
