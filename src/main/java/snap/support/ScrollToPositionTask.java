/*
 * Runnable that jumps a DayPickerView to one position, with that item at the list's leading edge,
 * then passes the same position to the view's page listener. The layout manager must be a
 * LinearLayoutManager, or the cast throws ClassCastException.
 */
package snap.support;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wdullaer.materialdatetimepicker.date.DayPickerView;

public final class ScrollToPositionTask implements Runnable {

    public final DayPickerView list;
    public final int position;

    public ScrollToPositionTask(DayPickerView list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public final void run() {

        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();

        // Point the layout manager at the requested position.
        layout.scrollToPositionWithOffset(position, 0);

        // Notify the position listener.
        DayPickerView.OnPageListener callback = list.getOnPageListener();
        if (callback != null) {
            callback.onPageChanged(position);
        }
    }

}
