package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorlaria.tallydose.FinalView;

/**
 * Bottom sheet state callback used by FinalView.
 */
public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
	
	public final BottomSheetBehavior sheetBehavior;
	
	public SheetStateCallback(FinalView finalView, BottomSheetBehavior sheetBehavior) {
		this.sheetBehavior = sheetBehavior;
	}
	
	@Override
	public void onSlide(@NonNull View sheetView, float slideOffset) {
		// No operation for slide event
	}
	
	/**
	 * Only STATE_HIDDEN triggers a change. Every other state passes through untouched.
	 */
	@Override
	public void onStateChanged(@NonNull View sheetView, int newState) {
		// Collapse the sheet instead of leaving it hidden
		if (newState == BottomSheetBehavior.STATE_HIDDEN) {
			// STATE_COLLAPSED goes to the same behavior this callback was built with.
			sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}
}
