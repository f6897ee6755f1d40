/*
 * Holds one drawer section: its id, title, expanded flag and list of children. selectedId names
 * the chosen child; it starts at 0, so no child is selected unless one has id 0.
 */
package app.drawer;

import java.util.ArrayList;
import java.util.List;

public class DrawerGroup{
    public String title;
    public boolean expanded;
    public List<DrawerChild> children;
    public long selectedId;
    public long id;

    public DrawerGroup(long id, String title, boolean expanded) {
        this.children = new ArrayList<>();
        this.selectedId = 0;
        this.id = id;
        this.title = title;
        this.expanded = expanded;
    }
}
