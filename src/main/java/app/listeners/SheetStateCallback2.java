/*
 * Bottom sheet callback for the card screen: whenever the sheet becomes hidden, it is set back to
 * collapsed.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorlaria.tallydose.Business_card;

public class SheetStateCallback2 extends BottomSheetBehavior.BottomSheetCallback {
    public final Business_card card;

    public SheetStateCallback2(Business_card card) {
        this.card = card;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // React to state change
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Works through the card's sheetBehavior field rather than the view passed in.
            card.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onSlide(View view, float v) {

    }
}
