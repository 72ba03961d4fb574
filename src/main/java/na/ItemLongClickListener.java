/*
 * A long press in the three-column gallery flips the tagged picture's selection through toggle(),
 * which ItemClickListener also calls once a selection exists. toggle() keeps the flag, the
 * adapter's selectedItems, the cell's look and the listener in step.
 */
package na;

import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.Adapter.SB_GalleryAdapter;

import sa.GalleryImage;

/**
 * In the three-column gallery a long press selects a picture, or unselects it.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public SB_GalleryAdapter.ViewHolder holder;
    public SB_GalleryAdapter adapter;

    public ItemLongClickListener(SB_GalleryAdapter.ViewHolder holder, SB_GalleryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        if (SB_GalleryAdapter.isThreeColumn(adapter)) {
            toggle(holder, adapter, (GalleryImage) view.getTag());
        }
        // The press is reported as consumed in every layout, so no ordinary click follows it.
        return true;
    }

    public static void toggle(SB_GalleryAdapter.ViewHolder holder, SB_GalleryAdapter adapter, GalleryImage item) {
        // The flag is flipped first so that the add or remove below follows its new value.
        item.selected = !item.selected;
        if (item.selected) {
            adapter.selectedItems.add(item);
        } else {
            adapter.selectedItems.remove(item);
        }
        SB_GalleryAdapter.applySelection(adapter, item, holder.viewAlpha);
        adapter.listener.onSelectionChanged(item);
    }
}
