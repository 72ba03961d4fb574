package ua;

/**
 * Callbacks of a picture list.
 */
public interface ItemActionListener {
    void onSelectionChanged(Object item);

    void onItemClicked(Object item);
}
