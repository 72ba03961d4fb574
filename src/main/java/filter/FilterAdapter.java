package filter;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import makeup.FilterType;

/**
 * The list of photo filters, each shown through its own colours; the picked one is marked.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public interface FilterItemListener {
        void onFilterSelected(FilterType filterType);
    }

    public Context context;
    public View loadingView;
    public FilterType[] filterTypes;
    public FilterItemListener listener;
    public int selectedPosition;

    public FilterAdapter(Context context, View loadingView, FilterType[] filterTypes, FilterItemListener listener) {
        this.context = context;
        this.loadingView = loadingView;
        this.filterTypes = filterTypes;
        this.listener = listener;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View frame;
        public ImageView ivFilter;

        public Holder(View view) {
            super(view);
            frame = view.findViewById(R.id.frame);
            ivFilter = view.findViewById(R.id.iv_filter);
            frame.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click while the picture is being rendered is ignored.
            if (loadingView.getVisibility() != View.VISIBLE) {
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
                listener.onFilterSelected(filterTypes[selectedPosition]);
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.sb_filter_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.frame.setBackgroundResource(position == selectedPosition ? R.drawable.black_bg : R.drawable.holder_bg);
        holder.ivFilter.setImageResource(R.drawable.sample_1);
        holder.ivFilter.setColorFilter(new ColorMatrixColorFilter(filterTypes[position].matrix()));
    }

    @Override
    public int getItemCount() {
        return filterTypes.length;
    }
}
