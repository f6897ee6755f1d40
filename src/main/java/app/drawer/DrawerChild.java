package app.drawer;

/**
 * One row of a drawer group: a filter or an order the list can take.
 */
public class DrawerChild {
    public long id;
    public String name;
    public int icon;

    public DrawerChild(long id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }
}
