package ui;

/**
 * An adapter whose rows can be selected: it finds the item of a row and the row of an item.
 */
public interface SelectableAdapter<T> {
    T getItem(int position);

    int positionOf(T item);
}
