/*
 * Shows an array of ColorItem entries in a RecyclerView, one tile each, and highlights the tile at
 * selectedPosition with a different background. Each holder's frame gets a FilterClickListener
 * built from that holder and this adapter. Each bind stores the item and its position as tags on
 * the frame. setSelectedPosition rebinds every tile so the highlight moves.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Adapter;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import com.wang.avi.AVLoadingIndicatorView;

import na.FilterClickListener;

import sa.ColorItem;

import ua.SelectionCallback;

public class SB_ColorAdapter extends RecyclerView.Adapter {
    public final int columns;
    public ColorItem[] colors;
    public Context context;
    public SelectionCallback listener;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Index of the highlighted tile. A value outside 0 to count-1 highlights nothing.
     */
    public int selectedPosition;

    public class FilterHolder extends RecyclerView.ViewHolder {
        public View frame;
        public ImageView ivColor;

        public FilterHolder(View view) {
            super(view);
            this.frame = view.findViewById(R.id.frame);
            this.ivColor = (ImageView) view.findViewById(R.id.iv_filter);
            // The listener is created once per holder rather than on every bind. It receives both
            // the holder and the adapter.
            this.frame.setOnClickListener(new FilterClickListener(this, SB_ColorAdapter.this));
        }
    }

    public SB_ColorAdapter(Context context, AVLoadingIndicatorView loadingIndicator, int selectedPosition, ColorItem[] colors, SelectionCallback listener, int columns) {
        this.colors = colors;
        this.context = context;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.loadingIndicator = loadingIndicator;
        this.columns = columns;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(this.context).inflate(R.layout.sb_filter_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterHolder filterHolder = (FilterHolder) viewHolder;
        if (this.selectedPosition == i) {
            filterHolder.frame.setBackgroundResource(R.drawable.black_bg);
        } else {
            filterHolder.frame.setBackgroundResource(R.drawable.holder_bg);
        }
        // An imageRes of 0 is shown with the 'none' drawable. Any other value is loaded as a
        // drawable resource id through Glide.
        if (this.colors[i].imageRes == 0) {
            Glide.with(this.context).load(Integer.valueOf(R.drawable.none)).into(filterHolder.ivColor);
        } else {
            Glide.with(this.context).load(Integer.valueOf(this.colors[i].imageRes)).into(filterHolder.ivColor);
        }
        // The item goes in the plain tag and its position under R.id.position, so both can be read
        // back from the frame that was clicked.
        filterHolder.frame.setTag(this.colors[i]);
        filterHolder.frame.setTag(R.id.position, Integer.valueOf(i));
    }

    @Override
    public int getItemCount() {
        ColorItem[] colorItemArr = this.colors;
        // A null array counts as an empty list.
        if (colorItemArr == null) {
            return 0;
        }
        return colorItemArr.length;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds every tile, clearing the old highlight and drawing the new one.
        notifyDataSetChanged();
    }
}
