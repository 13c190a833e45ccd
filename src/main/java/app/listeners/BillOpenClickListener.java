/*
 * Opens a ledger entry for editing. The entry's mode picks the screen: payment and receipt modes
 * go to Editing and the rest go to Bill_Editing. The entry's party name, folder, amount, date,
 * type and bill number travel as intent extras. The amount is normalised to a comma-grouped
 * two-decimal string before it is sent, and the fade transition is applied through the adapter's
 * context, which must be an Activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlaria.tallydose.Bill_Editing;
import com.lorlaria.tallydose.Editing;

import java.util.Locale;

public final class BillOpenClickListener implements View.OnClickListener {
	
	public final TransactionAdapter holder;
	public final String mode;
	public final LedgerEntry contact;
	
	public BillOpenClickListener(TransactionAdapter holder, String mode, LedgerEntry contact) {
		this.holder = holder;
		this.mode = mode;
		this.contact = contact;
	}
	
	public final void onClick(View it) {
		TransactionAdapter holder = this.holder;
		String mode = this.mode;
		LedgerEntry contact = this.contact;
		// Payment and receipt entries (in every supported language) open in Editing, all others in Bill_Editing
		boolean isPaymentOrReceipt = mode.equals("\u092d\u0941\u0917\u0924\u093e\u0928") | mode.equals("Payment")
				| mode.equals("\u0a9a\u0ac1\u0a95\u0ab5\u0aa3\u0ac0") | mode.equals("\u0a2d\u0a41\u0a17\u0a24\u0a3e\u0a28")
				| mode.equals("\u092a\u0947\u092e\u0947\u0902\u091f")
				| mode.equals("\u092a\u094d\u0930\u093e\u092a\u094d\u0924") | mode.equals("Receive")
				| mode.equals("\u0aae\u0ac7\u0ab3\u0ab5\u0ab5\u0ac1\u0a82");
		Intent intent;
		// One more mode string also routes to Editing. The checks use | rather than ||, so every
		// equals call runs, and a null mode throws NullPointerException.
		if (mode.equals("\u0a2a\u0a4d\u0a30\u0a3e\u0a2a\u0a24 \u0a15\u0a30\u0a4b") | isPaymentOrReceipt) {
			intent = new Intent(it.getContext(), Editing.class);
			((Activity) holder.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else {
			intent = new Intent(it.getContext(), Bill_Editing.class);
		}
		intent.putExtra("panamae", contact.partyName);
		intent.putExtra("pfolder", contact.folder);
		// Commas are stripped before parsing, so "1,234.5" becomes 1234.5. Any other non-numeric
		// text makes Double.parseDouble throw NumberFormatException.
		double parsedValue = Double.parseDouble(contact.amount.replaceAll(",", ""));
		// For example, "1,234.5" is sent as "1,234.50".
		intent.putExtra("pvalue", String.format(Locale.US, "%,.2f", Double.valueOf(parsedValue)));
		intent.putExtra("pDate", contact.date);
		intent.putExtra("ptype", contact.type);
		intent.putExtra("billno", contact.billNo);
		it.getContext().startActivity(intent);
		((Activity) holder.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
