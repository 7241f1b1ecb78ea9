/*
 * A pair of per-view checks that decide whether swiping and dragging are enabled.
 */
package app.listener;

import android.view.View;

public interface ViewTouchPolicy {

    boolean isSwipeEnabled(View v);

    boolean isDragEnabled(View v);
}
