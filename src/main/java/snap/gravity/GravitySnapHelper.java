/*
 * Snaps RecyclerView items under a LinearLayoutManager to the edge chosen by a gravity constant.
 * When it has a host, it also reports the settled item position to a DayPickerView page listener.
 * attachToRecyclerView records right-to-left layout for START and END and adds the scroll
 * listener, then lets the base class wire up snapping. The base class later calls findSnapView to
 * pick a child and calculateDistanceToFinalSnap to get the scroll. Both create and cache the
 * OrientationHelper fields on first use and read the rtl flag, so attach must run before either.
 */
package snap.gravity;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

import com.wdullaer.materialdatetimepicker.date.DayPickerView;

import snap.support.SnapHostBridge;

public class GravitySnapHelper extends LinearSnapHelper {


    // Member variables
    public int gravity;
    /**
     * Set only in attachToRecyclerView and only for START or END. For TOP or BOTTOM it keeps its
     * default false.
     */
    public boolean rtl;
    /**
     * Each helper is built from whichever layout manager is passed first and then reused, so both
     * stay bound to that first layout manager.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;
    /**
     * Must be a SnapHostBridge when not null, because the scroll listener casts it to that type.
     * Any other implementation throws ClassCastException once a position is reported.
     */
    public SnapHost host;


    /**
     * @param gravity Supported values: {@link Gravity#BOTTOM}  {@link Gravity#TOP}  {@link Gravity#START} {@link Gravity#END}
     * @param host    Host that is told the snapped position, or {@code null}.
     */
    public GravitySnapHelper(int gravity, SnapHost host) {

        // Any other value, such as Gravity.CENTER or the combined START | TOP, throws before host
        // is stored.
        if (gravity == Gravity.START || gravity == Gravity.END
                || gravity == Gravity.BOTTOM || gravity == Gravity.TOP) {
            this.gravity = gravity;
        } else {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }

        this.host = host;
    }

    /**
     * Attaches the {@link GravitySnapHelper} to the provided RecyclerView and, when a host
     * is set, registers the listener that reports the snapped position.
     *
     * @param recyclerView The RecyclerView instance to which you want to add this helper.
     */
    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {

        if (gravity == Gravity.START || gravity == Gravity.END) {
            // Layout direction is read once, from the context configuration at attach time.
            Configuration config = recyclerView.getContext().getResources().getConfiguration();
            rtl = (config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        }

        if (host != null) {
            // Without a host no listener is added, so no page position is ever reported.
            recyclerView.addOnScrollListener(scrollListener);
        }

        // The base class adds its own fling and scroll handling, which calls back into
        // findSnapView and calculateDistanceToFinalSnap.
        super.attachToRecyclerView(recyclerView);
    }


    /**
     * Calculates the amount of scroll needed to align the target view with the layout boundary.
     *
     * @param layoutManager Current {@link RecyclerView.LayoutManager} instance.
     * @param targetView    Target snap view.
     * @return The horizontal and vertical distances as {@code int[2]}.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Element 0 is the horizontal distance and element 1 the vertical one. An axis the layout
        // manager cannot scroll stays 0.
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            if (gravity == Gravity.START) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                // START measures the view's start against the start padding: a decorated start of
                // 120 with start padding 16 gives 104. Under rtl the call resolves to the end-edge
                // distance instead.
                out[0] = distanceToEnd(targetView, horizontalHelper, false);
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                // END, and also TOP or BOTTOM on a horizontal layout, use the end edge: a
                // decorated end of 950 against an end limit of 1000 gives -50, a scroll back of 50
                // pixels.
                out[0] = distanceToStart(targetView, horizontalHelper, false);
            }
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            // Only TOP uses the start-edge distance here; every other gravity, including START and
            // END, takes the end-edge branch.
            if (gravity == Gravity.TOP) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                out[1] = distanceToEnd(targetView, verticalHelper, false);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                out[1] = distanceToStart(targetView, verticalHelper, false);
            }

        } else {
            out[1] = 0;
        }
        return out;
    }

    /**
     * Finds the child view that is either the first or last child visible on-screen, depending on the gravity.
     *
     * @param layoutManager Current {@link RecyclerView.LayoutManager} instance.
     * @return The child view with the requested alignment.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {

        // Any other layout manager type yields null, which the base class treats as nothing to
        // snap.
        if (layoutManager instanceof LinearLayoutManager) {

            // START and TOP use findEndView, which works from the first visible item. END and
            // BOTTOM use findStartView, which works from the last visible item.
            if (gravity == Gravity.START) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                return findEndView(layoutManager, horizontalHelper);

            } else if (gravity == Gravity.END) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                return findStartView(layoutManager, horizontalHelper);

            } else if (gravity == Gravity.TOP) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                return findEndView(layoutManager, verticalHelper);

            } else if (gravity == Gravity.BOTTOM) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                return findStartView(layoutManager, verticalHelper);
            }
        }
        return null;
    }

    /**
     * The boolean stops the two distance methods from calling each other endlessly. Under rtl each
     * hands off once with the flag true, so at most one extra call is made.
     */
    public final int distanceToStart(View targetView, OrientationHelper helper, boolean fromEnd) {
        if (rtl && !fromEnd) {
            return distanceToEnd(targetView, helper, true);
        }
        return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }

    /**
     * Mirror of distanceToStart: it gives decorated start minus start padding, or the end-edge
     * result when rtl is true and the flag is false.
     */
    public final int distanceToEnd(View targetView, OrientationHelper helper, boolean fromStart) {
        if (rtl && !fromStart) {
            return distanceToStart(targetView, helper, true);
        }
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        if (layoutManager instanceof LinearLayoutManager) {
            // This is the last visible position, whatever the variable name says. A result of -1
            // means no items are laid out.
            int firstChild = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (firstChild == -1) {
                return null;
            }

            View child = layoutManager.findViewByPosition(firstChild);
            // Take total space 1000, a child whose decorated start is 700 and size 400.
            // visibleHead is 300 and percVisible 0.75, so that child is kept. At start 900 it is
            // 100 and 0.25, so the item before it is returned.
            int visibleHead = rtl ? helper.getDecoratedEnd(child) : helper.getTotalSpace() - helper.getDecoratedStart(child);
            int visibleSize = helper.getDecoratedMeasurement(child);
            // Float division, so a zero-size child gives infinity or NaN rather than an exception.
            float percVisible = (float) visibleHead / visibleSize;

            // If item 0 is completely visible, the list is at its beginning, null is returned and
            // no snap happens.
            boolean isLastItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;

            // Keep the child when more than half of it shows, otherwise move to its neighbour
            if (percVisible > 0.5f && !isLastItem) {
                return child;
            } else {
                // findViewByPosition returns null when the neighbouring position is not laid out.
                return isLastItem ? null : layoutManager.findViewByPosition(firstChild - 1);
            }
        }
        return null;
    }

    public final View findEndView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        if (layoutManager instanceof LinearLayoutManager) {
            int lastChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (lastChild == -1) {
                return null;
            }

            View child = layoutManager.findViewByPosition(lastChild);
            // A child with decorated end 300 and size 400 gives 0.75 and is kept. With end 100 it
            // gives 0.25 and lastChild + 1 is returned. Under rtl the measure is total space minus
            // decorated start.
            int visibleHead = rtl ? helper.getTotalSpace() - helper.getDecoratedStart(child) : helper.getDecoratedEnd(child);
            int visibleSize = helper.getDecoratedMeasurement(child);
            float percVisible = (float) visibleHead / visibleSize;

            // If the last adapter item is completely visible, null is returned and no snap happens
            // at the end of the list.
            boolean isEndItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;

            // Keep the child when more than half of it shows, otherwise move to its neighbour
            if (percVisible > 0.5f && !isEndItem) {
                return child;
            } else {
                return isEndItem ? null : layoutManager.findViewByPosition(lastChild + 1);
            }
        }
        return null;
    }


    /**
     * An inner instance, so it reads the current gravity and host of this helper each time
     * scrolling settles.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            // SCROLL_STATE_IDLE
            if (newState == 0) {
                // host is a public field and may be set to null after attach, so it is checked
                // again here.
                if (host == null) return;
                int position = -1;
                RecyclerView.LayoutManager layout = rv.getLayoutManager();
                if (layout instanceof LinearLayoutManager) {
                    // START and TOP report the first completely visible item, END and BOTTOM the
                    // last. If none is fully visible, or the layout is not linear, position stays
                    // -1 and nothing is reported.
                    if (gravity == Gravity.START || gravity == Gravity.TOP) {
                        position = ((LinearLayoutManager) layout).findFirstCompletelyVisibleItemPosition();
                    }
                    else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
                        position = ((LinearLayoutManager) layout).findLastCompletelyVisibleItemPosition();
                    }
                }

                if (position != -1) {
                    // The listener is fetched at every settle, so one set on the DayPickerView
                    // after attach is still reached.
                    DayPickerView.OnPageListener callback = ((SnapHostBridge) host).host.getOnPageListener();
                    if (callback != null) {
                        callback.onPageChanged(position);
                    }
                }
            }
        }
    };

    /**
     * Marker interface with no methods; the scroll listener works only with SnapHostBridge
     * instances.
     */
    public interface SnapHost {}



}
