package app.items;

/** A row of a {@link app.list.ListItemAdapter} list. */
public class ListItem {
}
