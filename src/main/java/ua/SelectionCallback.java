package ua;

/**
 * Receives the item picked in a list.
 */
public interface SelectionCallback {
    void onResult(Object item);
}
