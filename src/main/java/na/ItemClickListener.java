/*
 * A tap reads the GalleryImage from the view's tag. In the three-column layout, once something is
 * already selected, the tap goes through the same toggle a long press uses. Otherwise the picture
 * is handed to the adapter listener's onItemClicked.
 */
package na;

import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.Adapter.SB_GalleryAdapter;

import sa.GalleryImage;

/**
 * A tap toggles the picture while something is selected, else opens it.
 */
public class ItemClickListener implements View.OnClickListener {
    public SB_GalleryAdapter.ViewHolder holder;
    public SB_GalleryAdapter adapter;

    public ItemClickListener(SB_GalleryAdapter.ViewHolder holder, SB_GalleryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        GalleryImage item = (GalleryImage) view.getTag();
        if (SB_GalleryAdapter.isThreeColumn(adapter) && !adapter.selectedItems.isEmpty()) {
            ItemLongClickListener.toggle(holder, adapter, item);
        } else {
            adapter.listener.onItemClicked(item);
        }
    }
}
