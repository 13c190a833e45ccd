package snap.support;

import snap.gravity.GravitySnapHelper;

/**
 * Wraps a SnapRecyclerView. GravitySnapHelper casts its host to this type to reach
 * positionCallback.
 */
public final class SnapHostBridge implements GravitySnapHelper.SnapHost {

    public final SnapRecyclerView host;

    public SnapHostBridge(SnapRecyclerView host) {
        this.host = host;
    }

}
