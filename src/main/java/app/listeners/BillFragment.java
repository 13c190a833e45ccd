/*
 * Runs the bill entry screen: it shows today's date and the next bill number read from app
 * storage, adds item rows that suggest stock folder names under Tally/Stock, and on save updates
 * each stock's current quantity and rate files. The parallel lists stockFolders, quantities and
 * rates are read together by index in saveStockQuantities, so entry i of each must describe the
 * same item. That method then clears the lists and rows and reloads the bill number. onViewCreated
 * must run before onStart, which wires listeners onto the views it looked up, and addItemRow must
 * run before anything uses itemNameField.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlaria.tallydose.R;

import app.util.ViewStringHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class BillFragment extends androidx.fragment.app.Fragment implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener,
		AdapterView.OnItemSelectedListener {

	/**
	 * Parent saved in onCreateView and reused in addItemRow when inflating item rows, which are
	 * not attached on inflation.
	 */
	public ViewGroup container;
	/**
	 * Static, so every BillFragment instance shares the same loaded ad.
	 */
	public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
	public LinearLayout itemsLayout, gstLayout,
			gstCalcLayout, gstValueLayout,
			totalsLayout;
	public Button actionButton, addBillButton,
			newBillButton, addItemButton;
	public TextInputLayout spinnerLayout, billTypeLayout;
	public TextInputLayout noteLayout;
	public TextInputEditText dateField, billNumberField;
	public AutoCompleteTextView partyField,
			spinnerAutoComplete, fromAccountField,
			toAccountField, itemNameField,
			unitDropdown, taxRateDropdown,
			stateDropdown;
	public EditText remarkFieldTwo, remarkField,
			taxField, discountField,
			cgstField, sgstField,
			igstField, totalField,
			contactField, noteField,
			rateField, quantityField,
			amountField, cessField,
			taxAmountField;
	public EditText stockNameField, valueField, openingValueField, openingBalanceField, quantityInput;
	public TextView reverseChargeLabel,
			reverseChargeHint, sourceLabel,
			perLabel, quantityTypeLabel,
			equalsLabel, cgstLabel, sgstLabel,
			igstLabel, cgstValueLabel,
			sgstValueLabel, igstValueLabel,
			subtotalLabel, grandTotalLabel,
			totalLabel;
	public TextView errorLabel;
	public SwitchMaterial discountSwitch, gstSwitch,
			reverseChargeSwitch, igstSwitch;
	public ImageView saveIcon;
	public File stockDir, pendingDir;
	public ArrayAdapter<CharSequence> itemAdapter;
	public androidx.appcompat.app.AlertDialog createStockDialog, billItemDialog;
	/**
	 * Number placed in the note folder path; saveNote raises it past folders that already exist,
	 * so it only grows while this fragment lives.
	 */
	public int billCounter = 1;
	public ScrollView scrollView;
	/**
	 * Starts at 1, is written to Bill_num.txt when the Bill_No folder is first made, and is then
	 * replaced by the parsed file contents.
	 */
	public long billNumber = 1L;
	/**
	 * Stock folder names per bill item; quantities and rates must have an entry at every index
	 * used here, because saveStockQuantities reads them with the same index.
	 */
	public final List<String> stockFolders = new ArrayList<>();
	public final List<String> unusedNames = new ArrayList<>();
	public final List<String> quantities = new ArrayList<>();
	public final List<String> rates = new ArrayList<>();
	public final List<String> units = new ArrayList<>();
	public final List<Double> amounts = new ArrayList<>();
	public final List<Double> totals = new ArrayList<>();
	public final List<Integer> gstRates = new ArrayList<>();
	public boolean partySelected = false, gstOn = false;
	public boolean igstOn = false;
	public String[] itemNames;
	public String partyText, partyAddress,
			contactText, transaction;
	public String previousItem, savedText;
	public double grandTotal;
	public float roundOff;
	public boolean roundOffApplied = false,
			transferValid = false;
	public String stockRate;
	/**
	 * Each of these maps a stock folder name to its position in the folder listing;
	 * loadStockSuggestions builds stockIndexMap afresh on each call.
	 */
	public HashMap<String, Integer> stockNameMap;
	public HashMap<String, Integer> stockIndexMap;

	public BillFragment() {}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {

		// Kept so later row inflation has a layout parent for its layout params.
		this.container = container;
		return inflater.inflate(R.layout.bill, container,
				false);
	}

	@SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
	@Override
	public void onViewCreated(View view,
							  Bundle savedInstanceState) {
		// Panning keeps the focused field visible without resizing the window, and the hidden
		// state stops the keyboard from opening when the screen appears.
		requireActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
						| WindowManager.LayoutParams
						.SOFT_INPUT_STATE_HIDDEN);

		billTypeLayout = view.findViewById(R.id.text);
		partyField = view.findViewById(R.id.pn);
		newBillButton = view.findViewById(R.id.bbf2);
		billNumberField = view.findViewById(R.id.bill);
		dateField = view.findViewById(R.id.datet);
		itemsLayout = view.findViewById(R.id.vl);
		addItemButton = view.findViewById(R.id.bbf);
		noteLayout = view.findViewById(R.id.nt_text);
		spinnerAutoComplete = view.findViewById(R.id.spinner);
		addBillButton = view.findViewById(R.id.av);
		actionButton = view.findViewById(R.id.mn);
		noteField = view.findViewById(R.id.nt);
		gstLayout = view.findViewById(R.id.gstl);
		gstSwitch = view.findViewById(R.id.gst);
		reverseChargeSwitch = view.findViewById(R.id.rf);
		reverseChargeLabel = view.findViewById(R.id.rf2);
		reverseChargeHint = view.findViewById(R.id.rf3);
		spinnerLayout = view.findViewById(R.id.spin);
		gstCalcLayout = view.findViewById(R.id.gst_cal);
		gstValueLayout = view.findViewById(R.id.gst_val);
		cgstLabel = view.findViewById(R.id.cgst2);
		sgstLabel = view.findViewById(R.id.sgst2);
		igstLabel = view.findViewById(R.id.igst2);
		cgstValueLabel = view.findViewById(R.id.cgst3);
		sgstValueLabel = view.findViewById(R.id.sgst3);
		igstValueLabel = view.findViewById(R.id.igst3);
		igstSwitch = view.findViewById(R.id.igst);
		totalsLayout = view.findViewById(R.id.tv1);
		totalField = view.findViewById(R.id.btv);
		saveIcon = view.findViewById(R.id.save);
		scrollView = view.findViewById(R.id.scrol);
		scrollView.setEnabled(true);

		// The date field is not focusable, so a tap reaches its click listener (the date picker)
		// instead of opening the keyboard; the total field is display-only in the same way.
		dateField.setFocusable(false);
		totalField.setFocusable(false);
		totalField.setInputType(8194);
		billNumberField.requestFocus();
		// The add-item button stays hidden until showBillForm switches to item entry.
		addItemButton.setVisibility(View.GONE);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(),
				R.array.bill, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerAutoComplete.setAdapter(adapter);
		addBillButton.setVisibility(View.VISIBLE);
		actionButton.setVisibility(View.VISIBLE);

	}

	@Override
	public void onStart() {
		super.onStart();

		// Passing false for filter sets the default bill type without filtering or popping up the
		// dropdown.
		spinnerAutoComplete.setText(getString(R.string.sell),
				false);

		partyField.setOnFocusChangeListener(new ItemFocusListener(this));

		final Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence the +1: day 5 of month index 2 gives "5/3/<year>".
		String fullDateString = calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH)
				+ 1) + "/" + calendar.get(Calendar.YEAR);
		dateField.setText(fullDateString);

		loadBillNumber();

		dateField.setOnClickListener(new DatePickerClickListener(this));
		final com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		com.google.android.gms.ads.interstitial.InterstitialAd.load(requireContext(),
				"ca-app-pub-0000000000000000/0000000000",
				adRequest, new AdLoadCallback(this));
		
		// onStart runs each time the fragment returns to view, so these listeners are replaced,
		// not stacked; each keeps a reference to this fragment.
		addBillButton.setOnClickListener(new SaveClickListener2(this));

		actionButton.setOnClickListener(new BillSaveClickListener(this));

		addItemButton.setOnClickListener(new StockEntryClickListener(this));

		newBillButton.setOnClickListener(new ActionClickListener(this));

		gstSwitch.setOnClickListener(new ToggleCheckListener(this));

		igstSwitch.setOnClickListener(new StockToggleListener(this));

		reverseChargeSwitch.setOnClickListener(new TotalClickListener(this));

	}

	/**
	 * Creates Tally/Bill_No on first use and seeds Bill_num.txt with the current billNumber, then
	 * reads the file back, joining all lines, shows the text in billNumberField and parses it into
	 * billNumber; a file holding "12" sets both to 12.
	 */
	public final void loadBillNumber() {
		File appDir = new File(requireContext().getFilesDir(),
				"Tally/Bill_No");
		// isDirCreated ends up meaning "folder is available", so the read below happens both on
		// first creation and on every later run.
		boolean isDirCreated = appDir.exists();
		if (!isDirCreated) {
			isDirCreated = appDir.mkdirs();
			File appDi = new File(requireContext().getFilesDir(),
					"Tally/Bill_No");
			try {
				File inst = new File(appDi, "Bill_num.txt");
				BufferedWriter writer = new BufferedWriter(new FileWriter(inst,
						false));
				writer.append(String.valueOf(billNumber));
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (isDirCreated) {
			try {
				File inst = new File(appDir, "Bill_num.txt");
				BufferedReader reader = new BufferedReader(new FileReader(inst));
				String line;
				StringBuilder builder = new StringBuilder();
				while ((line = reader.readLine()) != null)
					builder.append(line);
				reader.close();
				billNumberField.setText(String.valueOf(builder));
				billNumber = Integer.parseInt(String.valueOf(builder));
			} catch (IOException e) {
				// Reached when the file cannot be read, for example when the folder exists but
				// Bill_num.txt does not.
				Toast.makeText(requireContext(),
						R.string.eoo,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Switches from note entry to item entry; a first row is added only when none exists, so
	 * showing the form again keeps earlier rows.
	 */
	public final void showBillForm() {
		itemsLayout.setVisibility(View.VISIBLE);
		gstLayout.setVisibility(View.VISIBLE);
		if (itemsLayout.getChildCount() == 0)
			addItemRow();
		newBillButton.setVisibility(View.GONE);
		addItemButton.setVisibility(View.VISIBLE);
		spinnerLayout.setVisibility(View.VISIBLE);
		billNumberField.setVisibility(View.VISIBLE);
		billTypeLayout.setVisibility(View.VISIBLE);
		// Targets the most recently added row, since addItemRow rebinds itemNameField each time.
		itemNameField.requestFocus();
		noteLayout.setVisibility(View.GONE);
		actionButton.setVisibility(View.VISIBLE);
		addBillButton.setVisibility(View.GONE);
		totalsLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Reverse of showBillForm: item rows are hidden, not removed, and the note field is shown.
	 */
	public void hideBillForm() {
		newBillButton.setVisibility(View.VISIBLE);
		addItemButton.setVisibility(View.GONE);
		gstLayout.setVisibility(View.GONE);
		billNumberField.setVisibility(View.GONE);
		spinnerLayout.setVisibility(View.GONE);
		billTypeLayout.setVisibility(View.GONE);
		noteLayout.setVisibility(View.VISIBLE);
		itemsLayout.setVisibility(View.GONE);
		actionButton.setVisibility(View.GONE);
		addBillButton.setVisibility(View.VISIBLE);
		totalsLayout.setVisibility(View.GONE);
	}

	/**
	 * For each item, reads the stock's current quantity, subtracts the bill quantity for a sell
	 * bill or adds it otherwise, and overwrites Rate.txt with the item's rate; with current 10 and
	 * quantity "3", a sell writes 7 and any other type writes 13.
	 */
	public void saveStockQuantities() {
		int oldQuantity = 0;
		for (int i = 0; i < stockFolders.size(); i++) {
			try {
				int newQuantity;
				// Reset per item, so an empty quantity file counts as 0 instead of reusing the
				// previous item's value.
				oldQuantity = 0;
				File inst = new File(requireContext().getFilesDir(),
						"Tally/Stock/" + stockFolders.get(i));
				String qua = quantities.get(i);
				// Quantities must be whole-number strings here, since they are parsed with
				// Integer.parseInt.
				newQuantity = Integer.parseInt(qua);
				String billType = spinnerAutoComplete.getText().toString();
				File file = new File(inst, "Cu_Quantity.txt");
				BufferedWriter writer;
				// With no Cu_Quantity.txt yet, the current quantity is seeded from Quantity.txt
				// (empty means 0) and written out before the adjustment below overwrites it.
				if (!file.exists()) {
					file = new File(inst, "Quantity.txt");
					BufferedReader reader =
							new BufferedReader(new FileReader(file));
					String line;
					StringBuilder builder = new StringBuilder();
					while ((line = reader.readLine()) != null) {
						builder.append(line);
					}
					if (!builder.toString().isEmpty())
						oldQuantity = Integer.parseInt(String.valueOf(builder));
					reader.close();
					file = new File(inst, "Cu_Quantity.txt");
					writer = new BufferedWriter(new FileWriter(file,
							false));
					writer.append(String.valueOf(oldQuantity));
					writer.close();
				} else {
					BufferedReader reader =
							new BufferedReader(new FileReader(file));
					String line;
					StringBuilder builder = new StringBuilder();
					while ((line = reader.readLine()) != null) {
						builder.append(line);
					}
					if (!builder.toString().isEmpty())
						oldQuantity = Integer.parseInt(String.valueOf(builder));
					reader.close();
				}

				// "Sell" in Hindi or English
				if (billType.equals("\u092c\u0947\u091a\u0928\u093e") |
						billType.equals(getString(R.string.sell))) {
					file = new File(inst, "Cu_Quantity.txt");
					writer = new BufferedWriter(new FileWriter(file, false));
					writer.append(String.valueOf(oldQuantity - newQuantity));
					writer.close();
					file = new File(inst, "Rate.txt");
					writer = new BufferedWriter(new FileWriter(file, false));
					writer.append(rates.get(i));
				} else {
					file = new File(inst, "Cu_Quantity.txt");
					writer = new BufferedWriter(new FileWriter(file, false));
					writer.append(String.valueOf(oldQuantity + newQuantity));
					writer.close();
					file = new File(inst, "Rate.txt");
					writer = new BufferedWriter(new FileWriter(file, false));
					writer.append(rates.get(i));
				}
				// Closes the Rate.txt writer opened in whichever branch ran.
				writer.close();

			} catch (IOException e) {
				// A failure on one item removes the files in pendingDir and the loop carries on
				// with the next item.
				boolean isFileDeleted = false;
				if (pendingDir.exists()) {
					String[] children = pendingDir.list();
					if (children != null) {
						if (!Arrays.toString(children).isEmpty()) {
							int f2length = children.length;
							int l = 0;
							// isFileDeleted holds the result of the final delete only, and
							// File.delete removes a folder only when it is empty, so the toast
							// shows only once pendingDir itself is gone.
							while (true) {
								if (l != f2length)
									isFileDeleted = new File(pendingDir, children[l]).delete();
								else break;
								l++;
							}
							if (isFileDeleted) {
								boolean isDirDeleted = pendingDir.delete();
								if (isDirDeleted) Toast.makeText(requireContext(),
										R.string.eo, Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}
		}
		// Runs once after every item is processed: the per-item lists and rows are cleared for the
		// next bill and the stored bill number is shown again.
		totalField.setText("");
		stockFolders.clear();
		quantities.clear();
		rates.clear();
		units.clear();
		amounts.clear();
		unusedNames.clear();
		itemsLayout.removeAllViews();
		addBillButton.setVisibility(View.VISIBLE);
		totalsLayout.setVisibility(View.GONE);
		loadBillNumber();
	}

	/**
	 * Posting to the main looper runs ShowConfirmRunnable after the current UI work finishes, even
	 * when called from the main thread.
	 */
	public final void scheduleRefresh() {
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new ShowConfirmRunnable(this));
	}

	/**
	 * Stores the note under the party's Note folder in a folder numbered by billCounter; when that
	 * folder exists it bumps the counter and recurses, so if counters 1 and 2 are taken a call
	 * starting at 1 writes into the folder for 3.
	 */
	public final void saveNote() {
		if (!ViewStringHelper.isEditTextEmpty(noteField)) {

			File appDir = new File(requireContext().getFilesDir(),
					ViewStringHelper.appendIntAndString(ViewStringHelper.newBuilderFrom("Tally/Party/").append(partyField.getText().toString())
							.append("/Note/Bill"), billCounter, ""));
			if (appDir.exists()) {
				billCounter = billCounter + 1;
				saveNote();
			} else {
				// Always false here because the folder was just found missing, so mkdirs is always
				// tried.
				boolean isDirCreated = appDir.exists();
				if (!isDirCreated) {
					isDirCreated = appDir.mkdirs();
				}
				if (isDirCreated) {
					try {
						File file = new File(appDir, "Date.txt");
						BufferedWriter writer = new BufferedWriter(new FileWriter(file,
								false));
						// Date.txt and Note.txt are each overwritten, not appended, since
						// FileWriter is opened with append false.
						writer.append(dateField.getText());
						writer.close();
						file = new File(appDir, "Note.txt");
						writer = new BufferedWriter(new FileWriter(file,
								false));
						writer.append(noteField.getText());
						writer.close();
						noteField.setText("");
						Toast.makeText(requireContext(),
								R.string.ns,
								Toast.LENGTH_SHORT).show();
						newBillButton.setVisibility(View.GONE);
						billNumberField.setVisibility(View.VISIBLE);
						spinnerAutoComplete.setVisibility(View.VISIBLE);
						billTypeLayout.setVisibility(View.VISIBLE);
						noteLayout.setVisibility(View.GONE);
						actionButton.setVisibility(View.VISIBLE);
						addBillButton.setVisibility(View.VISIBLE);
					} catch (IOException e) {
						ViewStringHelper.showBillToast(this, R.string.eoo, Toast.LENGTH_SHORT);
					}
				}
			}
		} else {
			noteField.setError("Enter Note First");
			if (noteField.hasFocus())
				noteField.setError("");
		}
	}

	public final void setItemSuggestions(final String[] itemNamesInput) {
		ArrayAdapter<String> itemsAdapter =
				new ArrayAdapter<>(requireContext(),
						android.R.layout.simple_list_item_1, itemNamesInput);
		itemNameField.setAdapter(itemsAdapter);
		// A threshold of 1 shows suggestions after the first typed character.
		itemNameField.setThreshold(1);
	}

	/**
	 * Each entry in Tally/Stock is offered as an item name; when the folder is missing, the user
	 * is asked to create a stock instead.
	 */
	public final void loadStockSuggestions() {
		itemNameField.requestFocus();
		itemNameField.setDropDownVerticalOffset(itemsLayout.getBaseline() + 20);
		itemNameField.showDropDown();
		stockDir = new File(requireContext().getFilesDir(),
				"Tally/Stock/");
		if (stockDir.exists()) {
			final String[] names = stockDir.list();
			int i = 0;
			// Keys come from the folder listing and values are listing positions; the suggestions
			// take the key set, so their order follows the HashMap, not the listing.
			stockIndexMap = new HashMap<>();
			while (i < names.length) {
				stockIndexMap.put(names[i], i);
				i++;
			}
			setItemSuggestions(stockIndexMap.keySet().toArray(new String[0]));
			itemNameField.setOnFocusChangeListener(new StockItemFocusListener2(this));
		} else {
			itemNameField.setError("Create Stock First");
			itemNameField.requestFocus();
			showCreateStockDialog();
		}
	}

	/**
	 * Adds one item row and rebinds the fragment's item fields to it, so those fields always refer
	 * to the latest row.
	 */
	public void addItemRow() {
		@SuppressLint("InflateParams") final View billView = getLayoutInflater().inflate(R.layout.bill_adapter,
				container,
				false);
		// Dismisses any open item dialog before the new row takes over.
		if (billItemDialog != null)
			billItemDialog.dismiss();
		final ImageButton itemAddButton = billView.findViewById(R.id.ib);
		final ImageButton itemRemoveButton = billView.findViewById(R.id.id);
		itemNameField = billView.findViewById(R.id.sn);
		rateField = billView.findViewById(R.id.br);
		quantityField = billView.findViewById(R.id.qu);
		amountField = billView.findViewById(R.id.tv);
		quantityTypeLabel = billView.findViewById(R.id.qu_type);
		rateField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		amountField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		itemsLayout.addView(billView);
		// Both branches of loadStockSuggestions request focus on the new row's name field, which
		// is what makes getFocusedChild below return this row.
		loadStockSuggestions();
		final View focusedView = itemsLayout.getFocusedChild();
		// These locals belong to this row only; the listeners below get them, so each row's
		// watchers keep acting on their own inputs after the fragment's fields move to a later
		// row.
		final EditText quantityField = focusedView.findViewById(R.id.qu);
		final EditText rateField = focusedView.findViewById(R.id.br);
		final EditText amountField = focusedView.findViewById(R.id.tv);
		quantityField.setOnClickListener(new ValidateFolderListener(this));
		rateField.setOnClickListener(new MissingFileClickListener2(this));
		amountField.setOnClickListener(new ValidateFolderListener(this));
		quantityField.addTextChangedListener(new StockNameWatcher(this, rateField, quantityField, amountField));
		rateField.setOnFocusChangeListener(new StockFieldFocusListener(this, rateField, quantityField, amountField));
		amountField.addTextChangedListener(new StockNameWatcher2(this, amountField, quantityField, rateField));
		itemNameField.setOnItemClickListener(new StockItemClickListener(this));
		itemAddButton.setOnClickListener(new StockCheckClickListener(this));
		// The row view is passed so the remove listener knows which row to take out.
		itemRemoveButton.setOnClickListener(new RemoveItemListener(this, billView));
	}

	@SuppressLint("SetTextI18n")
	public final void showCreateStockDialog() {
		final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
		// With no name typed, a generic title is used; otherwise the typed name goes into the
		// title.
		if (ViewStringHelper.isViewTextEmpty(itemNameField))
			builder.setTitle(R.string.dhs);
		else {
			final String message = ViewStringHelper.newBuilderFrom("Create ").append(itemNameField.getText().toString())
					.append(" as a Stock").toString();
			builder.setTitle(message);
		}
		builder.setPositiveButton(R.string.create,
				new StockCreationDialogListener(this));
		builder.setNegativeButton(R.string.cancle,
				new DialogDismissListener2(this));
		// Kept in a field so other code can reach this dialog after it is shown.
		createStockDialog = builder.create();
		createStockDialog.show();
	}

	@SuppressLint("SetTextI18n")
	public final void updateTransferLabels() {
		final String firstAccount = fromAccountField.getText().toString();
		final String secondAccount = toAccountField.getText().toString();
		if (firstAccount.equals(secondAccount)) {
			Toast.makeText(requireContext(),
					R.string.uacbs,
					Toast.LENGTH_SHORT).show();
			transferValid = false;
		} else {
			perLabel.setText("Per. " + secondAccount);
			equalsLabel.setText(secondAccount + "  =");
			sourceLabel.setText(firstAccount);
			transferValid = true;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent,
							   View view,
							   int position,
							   long id) {
		// Labels are updated only once both account fields have text.
		if (!ViewStringHelper.isViewTextEmpty(toAccountField))
			if (!ViewStringHelper.isViewTextEmpty(fromAccountField))
				updateTransferLabels();

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog,
						  int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based like Calendar.MONTH, so the same +1 and d/M/yyyy format as
		// onStart applies.
		String fullDateString = dayOfMonth + "/" + (monthOfYear
				+ 1) + "/" + year;
		dateField.setText(fullDateString);
	}
}
