package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.ButterKnife;

import oa.HostActivity;

/**
 * Hosts the editor, and then its done screen. The first fragment's class and arguments come in
 * the intent's "fragment" and "args".
 */
public class SB_SubActivity extends HostActivity {
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"), getIntent().getBundleExtra("args"));
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
