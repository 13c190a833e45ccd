/*
 * Runnable that selects a row in a YearPickerView, treated as a plain ListView. It places that row
 * offset pixels below the list's top edge, then asks for a new layout pass.
 */
package snap.support;

import android.widget.ListView;

public final class SelectionFromTopTask implements Runnable {

    public final com.wdullaer.materialdatetimepicker.date.YearPickerView listView;
    public final int position;
    public final int offset;

    public SelectionFromTopTask(com.wdullaer.materialdatetimepicker.date.YearPickerView listView, int position, int offset) {
        this.listView = listView;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        ListView list = listView;
        list.setSelectionFromTop(position, offset);
        // Ensure the list gets laid out again
        list.requestLayout();
    }

}
