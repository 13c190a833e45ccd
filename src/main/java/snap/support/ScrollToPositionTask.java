package snap.support;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollToPositionTask implements Runnable {

    public final SnapRecyclerView list;
    public final int position;

    public ScrollToPositionTask(SnapRecyclerView list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public final void run() {

        // Throws ClassCastException unless the list uses a LinearLayoutManager.
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();

        // Point the layout manager at the requested position.
        layout.z = position;
        layout.A = 0;
        if (layout.B != null) {
            layout.B.p = -1;
        }
        layout.L0();

        list.s0(list.U0);
        // Notify the position listener.
        SnapRecyclerView.PositionCallback callback = list.positionCallback;
        // The callback receives the requested position, not one read back from the layout.
        if (callback != null) {
            ((PositionChangeHandler) callback).onPositionChanged(position);
        }
    }

}
