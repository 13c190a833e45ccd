package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import app.util.ViewStringHelper;

import com.lorlaria.tallydose.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

/**
 * Listener for saving Stock Item
 * <code>CreateStockFragment</code>
 */

public final class StockSaveListener implements View.OnClickListener {
  // Fragment reference
  public final CreateStockFragment fragment;
  
  /**
   * Initialize listener
   * @param param fragment
   */
  public StockSaveListener(CreateStockFragment param) {
    // Initialize variable
    fragment = param;
  }
  
  /**
   * Validates in a fixed order and returns at the first failure, before anything is written. The
   * checks are: name not blank, name not already a directory under Tally/Stock/, all three unit
   * fields filled, fragment.valid set, and quantity and rate both non-zero. If Tally/Stock/ exists
   * but cannot be listed, requireNonNull throws. Files are created under Tally/Stock/<name> only
   * after every check passes.
   */
  @Override
  public final void onClick(View v) {
    // Check name field is empty
    if (fragment.partyField.getText().toString().trim().isEmpty()) {
      // Set error
      fragment.partyField.setError("Invalid Name");
      // Stop method
      return;
    }
    // Reference to stock directory
    File stockDir = new File(fragment.requireContext().getFilesDir(), "Tally/Stock/");
    // Check directory exists
    if (stockDir.exists()) {
      // List of existing items
      String[] items = stockDir.list();
      // Iterate over item list
      for (int i = 0; i < Objects.requireNonNull(items).length; i++) {
        // Check name is already used
        if (ViewStringHelper.editTextEquals(fragment.partyField,
                                            items[i])) {
          // Set error
          fragment.partyField.setError("Stock already Exists");
          // Display message
          Toast.makeText(fragment.requireContext(),
                         R.string.sae, Toast.LENGTH_SHORT).show();
          // Stop method
          return;
        }
      }
    }
    // Check unit field is empty
    if (ViewStringHelper.isViewTextEmpty(fragment.unitSpinner1)) {
      // Show dropdown
      fragment.unitSpinner1.showDropDown();
      // Display message
      Toast.makeText(fragment.requireContext(),
                     R.string.eitf, Toast.LENGTH_SHORT).show();
      // Stop method
      return;
    }
  
    // Check unit field is empty
    if (ViewStringHelper.isViewTextEmpty(fragment.unitSpinner2)) {
      // Show dropdown
      fragment.unitSpinner2.showDropDown();
      // Display message
      Toast.makeText(fragment.requireContext(),
                     R.string.eitf, Toast.LENGTH_SHORT).show();
      // Stop method
      return;
    }
    
    // Check unit field is empty
    if (ViewStringHelper.isViewTextEmpty(fragment.unitSpinner3)) {
      // Show dropdown
      fragment.unitSpinner3.showDropDown();
      // Display message
      Toast.makeText(fragment.requireContext(),
                     R.string.eitf, Toast.LENGTH_SHORT).show();
      // Stop method
      return;
    }
    // Check form is valid
    if (!fragment.valid) {
      // Display message
      Toast.makeText(fragment.requireContext(),
                     R.string.uacbs, Toast.LENGTH_SHORT).show();
      // Stop method
      return;
    }
    // Get quantity of stock
    int quant = ViewStringHelper.isEditTextEmpty(fragment.quantityField) ? 0 : ViewStringHelper.parseIntText(fragment.quantityField);
    // Get rate of item
    int rate = ViewStringHelper.isEditTextEmpty(fragment.rateField) ? 0 : ViewStringHelper.parseIntText(fragment.rateField);
    // Check quantity and rate isn't empty
    if ((quant == 0) || (rate == 0)) {
      // Enable warning label
      fragment.warningLabel.setVisibility(View.VISIBLE);
      // Stop method
      return;
    }
    // Disable warning label
    fragment.warningLabel.setVisibility(View.INVISIBLE);
    // Set input type of edit text
    fragment.srField.setInputType(InputType.TYPE_CLASS_NUMBER |
                                  InputType.TYPE_NUMBER_FLAG_DECIMAL);
    // Check optional fields are empty
    if (ViewStringHelper.isEditTextEmpty(fragment.srField)) {
      // Set default values
      fragment.srField.setText("0");
    }
    // Each empty optional field gets "0" and a filled one keeps its value. After this both fields
    // are non-empty, so Rate.txt and Cu_Quantity.txt are always written below, and "0" becomes
    // "0.00" in Rate.txt.
    if (ViewStringHelper.isEditTextEmpty(fragment.remarksField)) {
      fragment.remarksField.setText("0");
    }
    // Create directory reference
    fragment.stockDir = new File(fragment.requireContext().getFilesDir(),
                                 ViewStringHelper.newBuilderFrom("Tally/Stock/")
                                         .append(fragment.partyField.getText()).append("").toString());
    // Check directory doesn't exist
    boolean filemade = fragment.stockDir.exists();
    // An existing directory is reused, and every writer below opens with append false, so its
    // files are replaced. If mkdirs fails, nothing is written and no message is shown.
    if (!filemade) {
      // Create directory
      filemade = fragment.stockDir.mkdirs();
    }
    // Check if directory is created
    if (filemade) {
      // Each field is cleared right after its own file is written, so a failure midway leaves
      // earlier fields empty and later ones filled. The directory path was built from partyField
      // before that field is cleared. Rate.txt holds srField with two decimals in Locale.US, so
      // "12.5" becomes "12.50".
      try {
        // File reference
        File pitem = new File(fragment.stockDir, "Item_Name.txt");
        // Writer reference
        BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(pitem, false));
        // Write to file
        bufferedWriter.append(fragment.partyField.getText().toString());
        // Close writer
        bufferedWriter.close();
        // Clear field
        fragment.partyField.setText("");
        // File reference
        File pitem1 = new File(fragment.stockDir, "Reporting_unit.txt");
        // Writer reference
        BufferedWriter bufferedWriter1 = new BufferedWriter(new FileWriter(pitem1, false));
        // Write to file
        bufferedWriter1.append(fragment.unitSpinner2.getText());
        // Close writer
        bufferedWriter1.close();
        // File reference
        File pitem2 = new File(fragment.stockDir, "Unit.txt");
        // Writer reference
        BufferedWriter bufferedWriter2 = new BufferedWriter(new FileWriter(pitem2, false));
        // Write to file
        bufferedWriter2.append(fragment.unitSpinner1.getText());
        // Close writer
        bufferedWriter2.close();
        // File reference
        File pitem3 = new File(fragment.stockDir, "Alternate_unit.txt");
        // Writer reference
        BufferedWriter bufferedWriter3 = new BufferedWriter(new FileWriter(pitem3, false));
        // Write to file
        bufferedWriter3.append(fragment.unitSpinner3.getText());
        // Close writer
        bufferedWriter3.close();
        // File reference
        File pitem4 = new File(fragment.stockDir, "Unit1.txt");
        // Writer reference
        BufferedWriter bufferedWriter4 = new BufferedWriter(new FileWriter(pitem4, false));
        // Write to file
        bufferedWriter4.append(fragment.quantityField.getText());
        // Close writer
        bufferedWriter4.close();
        // Clear field
        fragment.quantityField.setText("");
        // File reference
        File pitem5 = new File(fragment.stockDir, "Unit2.txt");
        // Writer reference
        BufferedWriter bufferedWriter5 = new BufferedWriter(new FileWriter(pitem5, false));
        // Write to file
        bufferedWriter5.append(fragment.rateField.getText());
        // Close writer
        bufferedWriter5.close();
        // Clear field
        fragment.rateField.setText("");
        // Check rate field isn't empty
        if (!fragment.srField.getText().toString().isEmpty()) {
          // Get rate
          float bt = Float.parseFloat(fragment.srField.getText().toString());
          // Format value
          String Srate = String.format(Locale.US, "%.2f", bt);
          // File reference
          File pitem6 = new File(fragment.stockDir, "Rate.txt");
          // Writer reference
          BufferedWriter bufferedWriter6 = new BufferedWriter(new FileWriter(pitem6, false));
          // Write to file
          bufferedWriter6.append(Srate);
          // Close writer
          bufferedWriter6.close();
          // Clear field
          fragment.srField.setText("");
        }
        // File reference
        File pitem7 = new File(fragment.stockDir, "Quantity.txt");
        // Writer reference
        BufferedWriter bufferedWriter7 = new BufferedWriter(new FileWriter(pitem7, false));
        // Write to file
        bufferedWriter7.append(fragment.remarksField.getText());
        // Close writer
        bufferedWriter7.close();
        // Check field isn't empty
        if (!fragment.remarksField.getText().toString().isEmpty()) {
          // File reference
          File ALT = new File(fragment.stockDir, "Cu_Quantity.txt");
          // Writer reference
          BufferedWriter bufferedWriter8 = new BufferedWriter(new FileWriter(ALT, false));
          // Write to file
          bufferedWriter8.append(fragment.remarksField.getText());
          // Close writer
          bufferedWriter8.close();
          // Clear field
          fragment.remarksField.setText("");
        }
        // HSN and GST files are written only when gstStatus is "pass". Otherwise the switch is
        // turned off, but the save still finishes: the success message shows, the animation is
        // posted, and ClearImageTask runs 3000 ms later on the main looper.
        if (fragment.gstStatus != null &&
            fragment.gstStatus.equals("pass")) {
          // File reference
          File ALT = new File(fragment.stockDir, "Hsn.txt");
          // Writer reference
          BufferedWriter bufferedWriter8 = new BufferedWriter(new FileWriter(ALT, false));
          // Write to file
          bufferedWriter8.append(fragment.firstField.getText());
          // Close writer
          bufferedWriter8.close();
          // File reference
          File ALT1 = new File(fragment.stockDir, "Gst.txt");
          // Writer reference
          BufferedWriter bufferedWriter9 = new BufferedWriter(new FileWriter(ALT1, false));
          // Write to file
          bufferedWriter9.append(fragment.secondField.getText());
          // Close writer
          bufferedWriter9.close();
        } else {
          // Display message
          Toast.makeText(fragment.requireContext(), R.string.gde, Toast.LENGTH_SHORT).show();
          // Reset switch
          fragment.gstSwitch.setChecked(false);
        }
        // Display message
        Toast.makeText(fragment.requireContext(),
                       R.string.sic, Toast.LENGTH_SHORT).show();
        // Handler reference
        Handler handler = new Handler(Looper.getMainLooper());
        // Start animation
        handler.post(new SaveAnimationRunnable2(fragment));
        // Clear resources
        handler.postDelayed(new ClearImageTask(fragment), 3000);
        // Catch file writing errors and a rate that is no number
      } catch (IOException | NumberFormatException exception) {
        // Check directory exists
        if (fragment.stockDir.exists()) {
          // List of written files
          String[] files = fragment.stockDir.list();
          // Check files exists
          if (files == null) {
            // Stop method
            return;
          }
          // Check valid string
          if (Arrays.toString(files).isEmpty()) {
            // Stop method
            return;
          }
          // Iterate over files
          boolean file = false;
          // Only the last delete's result is kept, so the directory removal is tried only when the
          // final file went. File.delete() fails on a non-empty directory, so the message appears
          // only once the folder itself is gone.
          for (String s : files) {
            // Create file reference
            File tfile = new File(fragment.stockDir, s);
            // Delete file
            file = tfile.delete();
          }
          // Check file is deleted
          if (file) {
            // Check directory is deleted
            if (fragment.stockDir.delete()) {
              // Display message
              Toast.makeText(fragment.requireContext(), R.string.eo, Toast.LENGTH_SHORT).show();
            }
          }
        }
      }
    }
  }
}
