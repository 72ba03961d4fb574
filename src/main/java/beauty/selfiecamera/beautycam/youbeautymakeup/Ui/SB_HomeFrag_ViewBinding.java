/*
 * Attaches click listeners to the home fragment's camera, edit and creations buttons. No fields
 * are bound, so unbind only drops the target reference.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import butterknife.internal.Utils;

import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.Unbinder;

import ta.CameraClickListener;
import ta.EditClickListener2;
import ta.MyDocsClickListener;

public class SB_HomeFrag_ViewBinding implements Unbinder {
    private SB_HomeFrag target;

    public SB_HomeFrag_ViewBinding(SB_HomeFrag target, View view) {
        this.target = target;
        // Each lookup is used without a null check, so the layout must contain all three button
        // ids.
        view.findViewById(R.id.btn_camera).setOnClickListener(new CameraClickListener(this, target));
        view.findViewById(R.id.btn_edit).setOnClickListener(new EditClickListener2(this, target));
        view.findViewById(R.id.btn_my_docs).setOnClickListener(new MyDocsClickListener(this, target));

    }

    @Override
    public void unbind() {
        target = null;
    }
}
