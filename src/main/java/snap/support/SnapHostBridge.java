package snap.support;

import snap.gravity.GravitySnapHelper;

/**
 * Wraps a DayPickerView. GravitySnapHelper casts its host to this type to reach
 * its OnPageListener.
 */
public final class SnapHostBridge implements GravitySnapHelper.SnapHost {

    public final com.wdullaer.materialdatetimepicker.date.DayPickerView host;

    public SnapHostBridge(com.wdullaer.materialdatetimepicker.date.DayPickerView host) {
        this.host = host;
    }

}
