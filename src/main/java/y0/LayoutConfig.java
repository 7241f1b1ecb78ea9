package y0;

import com.obdara.app.modes.FloatMenuItem;
import com.obdara.app.uiconfig.LayoutItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's menus from the layout settings: left and bottom menus, the main page's tabs and the
 * float menu.
 */
public class LayoutConfig {

    /**
     * Final and created empty, so these getters never return null, and the loader fills them in
     * place.
     */
    private final Menu leftMenu = new Menu();
    private final Menu bottomMenu = new Menu();
    private final Menu tabs = new Menu();
    private final List<FloatMenuItem> floatMenu = new ArrayList<>();

    public Menu getLeftMenu() {
        return leftMenu;
    }

    public Menu getBottomMenu() {
        return bottomMenu;
    }

    public Menu getTabs() {
        return tabs;
    }

    public List<FloatMenuItem> getFloatMenu() {
        return floatMenu;
    }

    /**
     * A menu's items and the index of the selected one.
     */
    public static class Menu {
        /**
         * Starts as an empty, mutable list; the loader appends to it directly.
         */
        private List<LayoutItem> items = new ArrayList<>();
        /**
         * 0 unless the settings give selectedIndex; it is not checked against the size of items.
         */
        private int selectedIndex;

        public List<LayoutItem> getItems() {
            return items;
        }

        public void setItems(List<LayoutItem> items) {
            this.items = items;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }
}
