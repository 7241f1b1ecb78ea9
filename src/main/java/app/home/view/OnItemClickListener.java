/*
 * Callback that receives the MainItem a home-screen click resolves to.
 */
package app.home.view;

import com.obdara.app.modes.MainItem;

public interface OnItemClickListener {
    void onItemClick(MainItem item);
}
