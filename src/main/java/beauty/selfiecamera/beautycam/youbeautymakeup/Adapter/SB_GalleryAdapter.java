/*
 * Lays out GalleryImage entries in a RecyclerView at a fixed item width, either a third of the
 * screen width or the full width. Each tile's height follows the image's aspect ratio. Each
 * holder's container gets click and long-click listeners built from the holder and this adapter.
 * Each bind stores the image as the container's tag and shows or hides a selection overlay from
 * the image's selected flag. Images load through Glide from a path, or from a resource id when the
 * path is null.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.Unbinder;

import java.util.ArrayList;

import na.ItemClickListener;
import na.ItemLongClickListener;

import com.bumptech.glide.Glide;

import sa.GalleryImage;

import ua.ImageCache;
import ua.ItemActionListener;

public class SB_GalleryAdapter extends RecyclerView.Adapter {
    public ArrayList<GalleryImage> cachedItems;
    public Context context;
    public ArrayList<GalleryImage> items;
    public ArrayList<GalleryImage> selectedItems = new ArrayList<>();
    public ItemActionListener listener;
    public boolean threeColumn;
    public int itemWidth;

    public class ViewHolder_ViewBinding implements Unbinder {
        @Override
        public void unbind() {
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View cont;
        public ImageView imageView;
        public View viewAlpha;

        public ViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageView);
            this.cont = view.findViewById(R.id.cont);
            this.viewAlpha = view.findViewById(R.id.view_alpha);
            this.cont.setOnClickListener(new ItemClickListener(this, SB_GalleryAdapter.this));
            this.cont.setOnLongClickListener(new ItemLongClickListener(this, SB_GalleryAdapter.this));
            // The width is set once per holder from itemWidth, which the constructor computes
            // before any holder can exist.
            this.cont.getLayoutParams().width = SB_GalleryAdapter.this.itemWidth;
        }
    }

    public SB_GalleryAdapter(Context context, ArrayList<GalleryImage> items, ItemActionListener listener, boolean threeColumn) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.threeColumn = threeColumn;
        DisplayMetrics metrics = ImageCache.getInstance().getDisplayMetrics(context);
        // Example: a 1080-pixel-wide screen gives 360-pixel tiles in three-column mode and
        // 1080-pixel tiles otherwise. Integer division drops any remainder, so 1081 also gives
        // 360.
        this.itemWidth = threeColumn ? metrics.widthPixels / 3 : metrics.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sb_gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder gridHolder = (ViewHolder) viewHolder;
        GalleryImage galleryImage = this.items.get(position);
        // A width of 0 skips the resize, which avoids the division and leaves the height from the
        // layout or from the holder's last bind. Example: itemWidth 360 and a 1200x1600 image give
        // a ratio of 0.75 and a height of 480. A nonzero width with a height of 0 makes the float
        // ratio infinite and the height 0.
        if (galleryImage.width != 0) {
            // Keep the image's aspect ratio at the fixed item width
            gridHolder.cont.getLayoutParams().height = (int) (((float) this.itemWidth) / (((float) galleryImage.width) / galleryImage.height));
            // Setting the changed params back on the view makes it request a layout at the new
            // height.
            gridHolder.cont.setLayoutParams(gridHolder.cont.getLayoutParams());
        }
        (galleryImage.path != null ? Glide.with(this.context).load(galleryImage.path) : Glide.with(this.context).load(Integer.valueOf(galleryImage.resId)).dontTransform()).into(gridHolder.imageView);
        gridHolder.cont.setTag(galleryImage);
        // This runs on every bind because a recycled holder still shows the previous image's
        // overlay state.
        showSelection(galleryImage, gridHolder.viewAlpha);
    }

    /**
     * Static entry points that let code outside this class reach showSelection and the threeColumn
     * flag.
     */
    public static void applySelection(SB_GalleryAdapter adapter, GalleryImage galleryImage, View view) {
        adapter.showSelection(galleryImage, view);
    }

    public static boolean isThreeColumn(SB_GalleryAdapter adapter) {
        return adapter.threeColumn;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void showSelection(GalleryImage galleryImage, View view) {
        // INVISIBLE rather than GONE keeps the overlay's space in the layout when it is hidden.
        view.setVisibility(galleryImage.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
