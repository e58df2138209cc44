/*
 * Contract for an item view: initialize binds a menu item and type, and getItemData returns it.
 */
package unnamed;

public interface ItemDataHolder {
   MenuItemData getItemData();

   void initialize(MenuItemData itemData, int menuType);
}
