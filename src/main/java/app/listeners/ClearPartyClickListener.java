/*
 * Dialog button handler that dismisses the dialog, empties the bill's party field and clears
 * partySelected, so the bill no longer counts as having a chosen party.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.Objects;

public final class ClearPartyClickListener
		implements DialogInterface.OnClickListener {
	public final BillFragment billFragment;

	public ClearPartyClickListener(final BillFragment billFragment) {
		this.billFragment = billFragment;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int n) {
		final BillFragment billFragment = Objects.requireNonNull(this.billFragment);
		dialogInterface.dismiss();
		billFragment.partyField.setText(null);
		billFragment.partySelected = false;
	}
}
