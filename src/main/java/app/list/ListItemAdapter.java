package app.list;

import app.items.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list of {@link ListItem}s; a click on a row hands the item to {@link #onItemClick}. */
public class ListItemAdapter {
  public Function1<ListItem, Unit> onItemClick;
}
