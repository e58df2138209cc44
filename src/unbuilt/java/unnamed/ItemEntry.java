/*
 * Plain mutable data for one entry; lastPosition and position start at -1, outside any zero-based
 * index, until assigned.
 */
package unnamed;

import java.util.HashMap;

public class ItemEntry {
    public EntryCallback callback;
    public String description;
    public String iconUrl;
    public HashMap extras;
    public String title;
    public EntryHandler handler;
    public boolean visible;
    public boolean selected;
    public int lastPosition = -1;
    public int position = -1;
}
