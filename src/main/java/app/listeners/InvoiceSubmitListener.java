/*
 * Handles the submit button on the invoice customization screen. Each click tests
 * CustomizePdfFragment's completion flags in a fixed order and opens the dialog for the first
 * missing item, so repeated clicks step through name, address, bank, web or GST, phone, photo and
 * signature. Once all are set, it reads the entered values, runs SaveInfoTask and waits for it. It
 * then reports the outcome from marker keys in the "Invoice" shared preferences.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.lorlaria.tallydose.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class InvoiceSubmitListener implements View.OnClickListener {
    public final CustomizePdfFragment owner;

    public InvoiceSubmitListener(CustomizePdfFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!(owner.nameSet)) {
            owner.showNameAndGstDialog();
        } else if (!(owner.addressSet)) {
            owner.showAddressDialog();
        } else if (!(owner.bankSet)) {
            owner.showBankDetailsDialog();
        } else if (!(owner.gstSet || owner.webSet)) {
            owner.showWebLinkDialog();
        } else if (!(owner.phoneSet)) {
            owner.showPhoneDialog();
        } else if (!(owner.imageSet)) {
            owner.showPhotoChoiceDialog();
        } else if (!(owner.signatureSet)) {
            owner.showSignatureDialog();
        } else {
            // All values are read from the views here, on the UI thread, before they are handed to
            // the save task.
            owner.dpImage.buildDrawingCache();
            // The drawing cache has to be built first, so that getDrawingCache returns the image
            // now shown in dpImage.
            Bitmap bitmap = owner.dpImage.getDrawingCache();
            String name = owner.nameView.getText().toString();
            String address = owner.addressView.getText().toString();
            String gst = owner.gstView.getText().toString();
            String website = owner.webView.getText().toString();
            String websiteLink = owner.webLinkText;
            String email = owner.emailView.getText().toString();
            String phoneNo = owner.phoneView.getText().toString();
            Bitmap sign = owner.signatureBitmap;
            String ifc = owner.ifcView.getText().toString();
            String bank = owner.bankNameView.getText().toString();
            String account = owner.accountView.getText().toString();
            // The task is waited for, so the checks below see the preferences this save has set.
            ExecutorService executor1 = Executors.newSingleThreadExecutor();
            SaveInfoTask saveInfoTask = new SaveInfoTask(owner, bitmap, name, address, gst, website, websiteLink, email, phoneNo, sign, bank, ifc, account);
            try {
                // get() blocks the UI thread until the save ends. An interruption or an exception
                // thrown by the task is swallowed, and the preference checks below still run.
                executor1.submit(saveInfoTask).get();
            } catch (InterruptedException | java.util.concurrent.ExecutionException ignored) {
            }
            SharedPreferences prefs = owner.requireActivity().getSharedPreferences("Invoice", Context.MODE_PRIVATE);
            // The two keys are tested independently, so both toasts appear if both keys are
            // present and neither appears if both are absent.
            if (prefs.contains("Invoice")) {
                Toast.makeText(owner.requireContext(), R.string.yis, Toast.LENGTH_SHORT).show();
            }
            if (prefs.contains("Invoice_not")) {
                Toast.makeText(owner.requireContext(), R.string.eoo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
