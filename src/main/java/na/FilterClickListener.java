package na;

import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.Adapter.SB_ColorAdapter;
import beauty.selfiecamera.beautycam.youbeautymakeup.R;

/**
 * A tap on a colour marks it as picked and hands its item to the adapter's listener.
 */
public class FilterClickListener implements View.OnClickListener {
    public SB_ColorAdapter.FilterHolder holder;
    public SB_ColorAdapter adapter;

    public FilterClickListener(SB_ColorAdapter.FilterHolder holder, SB_ColorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.setSelectedPosition((Integer) view.getTag(R.id.position));
        adapter.listener.onResult(view.getTag());
    }
}
