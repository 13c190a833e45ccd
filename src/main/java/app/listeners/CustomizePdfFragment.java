/*
 * Edits the business details printed on invoices: logo, name, GST, email, address, phone, website
 * link, bank details and signature. When the "Invoice" preference key exists, onViewCreated loads
 * saved values from files under the app's files directory and passes them to populateViews;
 * otherwise it shows a notice dialog. Each show…Dialog method builds an AlertDialog, prefills it
 * from the matching view only when that field's flag is set, and hands its inputs to listener
 * classes that receive this fragment. The views, flags, webLinkText and signatureBitmap are the
 * state those dialogs and listeners share. onViewCreated must run before onResume and before any
 * dialog, since both dereference the views it looks up.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorlaria.tallydose.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;

public class CustomizePdfFragment extends androidx.fragment.app.Fragment {

    public ImageView dpImage;
    public TextView nameView, gstView;
    public TextView emailView;
    /**
     * Kept from onCreateView as the parent for inflating dialog layouts; it can be null when the
     * fragment has no container.
     */
    public ViewGroup container;
    public Uri imageUri;
    public TextView bankNameView;
    public TextView accountView;
    public TextView ifcView;
    public TextView addressView;
    public TextView phoneView;
    public ImageView bankImage, signatureImage, locationImage, phoneImage, webImage;
    /**
     * Each flag turns true once its view holds a value, as in populateViews, and the dialogs read
     * the flags to decide whether to prefill their inputs.
     */
    public boolean nameSet = false, bankSet = false, gstSet = false, addressSet = false, emailSet = false, webSet = false, phoneSet = false, unusedFlag = false, signatureSet = false, imageSet = false;
    public TextView signView, signDeleteView, webView;
    /**
     * Holds the loaded signature so showSignatureDialog can put it back on the pad.
     */
    public Bitmap signatureBitmap;
    /**
     * Holds the link target, while webView shows the link name; it is the text "null" when no
     * website was saved.
     */
    public String webLinkText;
    public static final int initialValue = 0;
    public Button saveButton;

    /**
     * The launchers are registered in field initializers, so registration happens while the
     * fragment is being constructed, before it is created, as AndroidX requires. Gallery results
     * go to PdfImageResultCallback.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new PdfImageResultCallback(this));

    /**
     * Same as above, but camera results go to CameraResultCallback.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new CameraResultCallback(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored for later inflation of the photo_button and signature layouts.
        this.container = container;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.customize_pdf, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // These lookups must finish before onResume attaches listeners, or the listener setup
        // dereferences null views.
        nameView = view.findViewById(R.id.name);
        gstView = view.findViewById(R.id.gst);
        bankImage = view.findViewById(R.id.bank);
        signatureImage = view.findViewById(R.id.signi);
        locationImage = view.findViewById(R.id.location);
        phoneImage = view.findViewById(R.id.phone);
        webImage = view.findViewById(R.id.web);
        dpImage = view.findViewById(R.id.dp);
        bankNameView = view.findViewById(R.id.bankn);
        accountView = view.findViewById(R.id.accontn);
        ifcView = view.findViewById(R.id.ifc);
        addressView = view.findViewById(R.id.addresstext);
        phoneView = view.findViewById(R.id.phono);
        emailView = view.findViewById(R.id.email);
        webView = view.findViewById(R.id.webtext);
        signView = view.findViewById(R.id.sign);
        signDeleteView = view.findViewById(R.id.signd);
        saveButton = view.findViewById(R.id.sva);

        // Only the presence of the key gates loading; the files themselves are not checked first.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("Invoice", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("Invoice")) {
            // All saved values live in the Tally/Information folder inside the app's private files
            // directory.
            File file = new File(requireContext().getFilesDir(), "Tally/Information");

            // A missing required file throws FileNotFoundException, which is an IOException, so
            // the whole load stops. populateViews is then not called, and every view stays empty
            // with its flag false.
            try {
                File f = new File(file, "Image.jpg");
                // decodeStream returns null for data it cannot decode, and populateViews then sets
                // that null, which leaves the logo empty.
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(f));

                File file1 = new File(file, "Name.txt");
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file1));

                String text;
                StringBuilder stringBuilder = new StringBuilder();

                // readLine drops line breaks and the parts are appended with no separator, so
                // "Main St\nCity" becomes "Main StCity". Every file below is read the same way.
                while ((text = bufferedReader.readLine()) != null) {
                    stringBuilder.append(text);
                }
                bufferedReader.close();

                File file2 = new File(file, "Address.txt");
                BufferedReader bufferedReader1 = new BufferedReader(new FileReader(file2));

                String text1;
                StringBuilder stringBuilder1 = new StringBuilder();

                while ((text1 = bufferedReader1.readLine()) != null) {
                    stringBuilder1.append(text1);
                }
                bufferedReader1.close();

                // Stays null when GST.txt is absent; String.valueOf later turns that null into the
                // text "null", which populateViews treats as "no GST".
                StringBuilder stringBuilder2 = null;
                File file3 = new File(file, "GST.txt");

                if (file3.exists()) {
                    BufferedReader bufferedReader2 = new BufferedReader(new FileReader(file3));

                    String text2;
                    stringBuilder2 = new StringBuilder();

                    while ((text2 = bufferedReader2.readLine()) != null) {
                        stringBuilder2.append(text2);
                    }
                    bufferedReader2.close();
                }

                StringBuilder stringBuilder3 = null;
                StringBuilder stringBuilder4 = null;

                File file4 = new File(file, "Website.txt");

                // WebLink.txt is read only when Website.txt exists. If Website.txt exists but
                // WebLink.txt does not, the FileNotFoundException stops the whole load.
                if (file4.exists()) {
                    BufferedReader bufferedReader3 = new BufferedReader(new FileReader(file4));

                    String text3;
                    stringBuilder3 = new StringBuilder();

                    while ((text3 = bufferedReader3.readLine()) != null) {
                        stringBuilder3.append(text3);
                    }
                    bufferedReader3.close();

                    File file5 = new File(file, "WebLink.txt");
                    BufferedReader bufferedReader4 = new BufferedReader(new FileReader(file5));

                    String text4;
                    stringBuilder4 = new StringBuilder();

                    while ((text4 = bufferedReader4.readLine()) != null) {
                        stringBuilder4.append(text4);
                    }
                    bufferedReader4.close();
                }

                File file6 = new File(file, "Email.txt");
                BufferedReader bufferedReader5 = new BufferedReader(new FileReader(file6));

                String text5;
                StringBuilder stringBuilder5 = new StringBuilder();

                while ((text5 = bufferedReader5.readLine()) != null) {
                    stringBuilder5.append(text5);
                }
                bufferedReader5.close();

                File file7 = new File(file, "Number.txt");
                BufferedReader bufferedReader6 = new BufferedReader(new FileReader(file7));

                String text6;
                StringBuilder stringBuilder6 = new StringBuilder();

                while ((text6 = bufferedReader6.readLine()) != null) {
                    stringBuilder6.append(text6);
                }
                bufferedReader6.close();

                // Unlike GST and website, the signature image is required for the load to succeed.
                File file8 = new File(file, "Signature.png");
                Bitmap bitmap1 = BitmapFactory.decodeStream(new FileInputStream(file8));

                File file9 = new File(file, "Bank_Name.txt");
                BufferedReader bufferedReader7 = new BufferedReader(new FileReader(file9));

                String text7;
                StringBuilder stringBuilder7 = new StringBuilder();

                while ((text7 = bufferedReader7.readLine()) != null) {
                    stringBuilder7.append(text7);
                }
                bufferedReader7.close();

                File file10 = new File(file, "IFC_CODE.txt");
                BufferedReader bufferedReader8 = new BufferedReader(new FileReader(file10));

                String text8;
                StringBuilder stringBuilder8 = new StringBuilder();

                while ((text8 = bufferedReader8.readLine()) != null) {
                    stringBuilder8.append(text8);
                }
                bufferedReader8.close();

                File file11 = new File(file, "Account_No.txt");
                BufferedReader bufferedReader9 = new BufferedReader(new FileReader(file11));

                String text9;
                StringBuilder stringBuilder9 = new StringBuilder();

                while ((text9 = bufferedReader9.readLine()) != null) {
                    stringBuilder9.append(text9);
                }
                bufferedReader9.close();

                // The IFC builder (8) is passed before the bank-name builder (7) so that each
                // value lands in its ifcCode or bankName parameter. The two optional website
                // builders and the GST builder go through String.valueOf, so a null becomes
                // "null".
                populateViews(bitmap, stringBuilder.toString(), stringBuilder1.toString(), String.valueOf(stringBuilder2), String.valueOf(stringBuilder3), String.valueOf(stringBuilder4), stringBuilder5.toString(), stringBuilder6.toString(), bitmap1, stringBuilder8.toString(), stringBuilder7.toString(), stringBuilder9.toString());

            } catch (IOException e) {
                // A failed load is only logged; the user sees the empty fields without a message.
                e.printStackTrace();
            }
        } else {
            // With no saved key, the user gets a single-button notice titled by R.string.conl, and
            // the OK button uses the shared DismissListener2.
            AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());
            dialog.setTitle(R.string.conl);
            dialog.setPositiveButton(R.string.ok, DismissListener2.instance);
            dialog.create().show();
        }

    }

    /**
     * Fills the views and marks them set (GST and website only when saved), so edit dialogs prefill. The
     * website view shows the link name, while webLinkText keeps the link target for the web
     * dialog.
     */
    public final void populateViews(Bitmap bitmap, String name, String address, String gst, String website, String webLink, String email, String phone, Bitmap signature, String ifcCode, String bankName, String accountNumber) {
        dpImage.setImageBitmap(bitmap);
        imageSet = true;
        nameView.setText(name);
        nameSet = true;
        addressView.setText(address);
        addressSet = true;
        // The text "null" marks a missing GST.txt. A GST.txt whose content is literally "null" is
        // treated the same way.
        if (!gst.equals("null")) gstView.setText(gst);
        gstSet = !gst.equals("null");
        if (!website.equals("null")) webView.setText(website);
        webSet = !website.equals("null");
        // When no website was saved, this stores "null", but webSet is false, so the web dialog
        // never shows it.
        webLinkText = webLink;
        emailView.setText(email);
        emailSet = true;
        phoneView.setText(phone);
        phoneSet = true;
        signatureImage.setImageBitmap(signature);
        signatureBitmap = signature;
        // INVISIBLE hides the delete control but keeps its layout space.
        signDeleteView.setVisibility(View.INVISIBLE);
        signatureSet = true;
        ifcView.setText(ifcCode);
        bankNameView.setText(bankName);
        accountView.setText(accountNumber);
        // One flag covers all three bank fields, which the bank dialog prefills together.
        bankSet = true;
    }

    @Override
    public void onResume() {
        // Listeners are attached on every resume with fresh instances that replace the old ones,
        // which relies on the views found in onViewCreated.
        super.onResume();
        nameView.setOnClickListener(new FragmentButtonTwoClickListener(this));
        gstView.setOnClickListener(new FragmentActionClickListener(this));
        emailView.setOnClickListener(new SecondActionClickListener2(this));
        dpImage.setOnClickListener(new TriggerClickListener(this));
        addressView.setOnClickListener(new ActionClickListener5(this));
        // The address text and the location icon each get their own ActionClickListener5, so both
        // respond to a tap.
        locationImage.setOnClickListener(new ActionClickListener5(this));
        bankNameView.setOnClickListener(new ActionClickListener2(this));
        accountView.setOnClickListener(new OwnerClickListener(this));
        bankImage.setOnClickListener(new FirstActionClickListener(this));
        ifcView.setOnClickListener(new FirstActionClickListener2(this));
        phoneView.setOnClickListener(new ActionClickListener3(this));
        phoneImage.setOnClickListener(new OpenPhoneDialogListener(this));
        webImage.setOnClickListener(new FragmentButtonOneClickListener(this));
        // The web icon and the web text likewise share FragmentButtonOneClickListener.
        webView.setOnClickListener(new FragmentButtonOneClickListener(this));
        signDeleteView.setOnClickListener(new ActionClickListener4(this));
        signView.setOnClickListener(new OpenSignatureDialogListener(this));
        signatureImage.setOnClickListener(new SecondActionClickListener(this));
        saveButton.setOnClickListener(new InvoiceSubmitListener(this));
    }

    /**
     * Inflates the photo_button layout, then gives the shown dialog to both the gallery and the
     * camera option listeners.
     */
    public final void showPhotoChoiceDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());
        // Inflating against the container with attachToRoot false gives the layout parameters
        // without adding the view to the fragment.
        View view = getLayoutInflater().inflate(R.layout.photo_button, container, false);
        dialog.setView(view);
        TextView galleryOption = view.findViewById(R.id.ufg);
        TextView cameraOption = view.findViewById(R.id.cp);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        galleryOption.setOnClickListener(new ImagePickerClickListener(this, alertDialog));
        cameraOption.setOnClickListener(new CameraCaptureClickListener(this, alertDialog));
    }

    /**
     * Builds name, GST and email inputs in one vertical layout. Name is limited to 20 characters,
     * GST to 15, and email has no length limit.
     */
    @SuppressLint("SetTextI18n")
    public final void showNameAndGstDialog() {
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        EditText nameEditText = new EditText(requireContext());
        nameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        nameEditText.setMaxLines(1);
        nameEditText.setHint(R.string.ynocn);
        nameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        linearLayout.addView(nameEditText);

        EditText gstEditText = new EditText(requireContext());
        gstEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        gstEditText.setHint(R.string.gst);
        linearLayout.addView(gstEditText);

        EditText emailEditText = new EditText(requireContext());
        emailEditText.setHint(R.string.em);
        emailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailEditText.setMaxLines(1);
        linearLayout.addView(emailEditText);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(R.string.eynag);
        dialogBuilder.setView(linearLayout);
        // Each input is prefilled on its own flag, so a saved name with no GST fills only the name
        // field.
        if (nameSet) {
            nameEditText.setText(nameView.getText());
        }
        if (gstSet) {
            gstEditText.setText(gstView.getText());
        }
        if (emailSet) {
            emailEditText.setText(emailView.getText());
        }
        // The save listener gets all three EditTexts and reads them when the button is pressed;
        // cancel goes to ResetConfirmListener.
        dialogBuilder.setPositiveButton(R.string.sav, new PartyValidateListener(this, nameEditText, gstEditText, emailEditText));
        dialogBuilder.setNegativeButton(R.string.cancle, new ResetConfirmListener(this));
        dialogBuilder.create().show();
    }

    /**
     * Each bank input has setHint called twice, and the later call wins, so the hints shown are
     * bankn, accountn and ifccode. All three inputs are limited to 15 characters, and the account
     * input accepts digits only.
     */
    public final void showBankDetailsDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(R.string.eyb);
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        EditText bankEditText = new EditText(requireContext());
        bankEditText.setHint(R.string.bankn);
        bankEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        bankEditText.setMaxLines(1);
        bankEditText.setHint(R.string.bankn);
        bankEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        linearLayout.addView(bankEditText);

        EditText accountEditText = new EditText(requireContext());
        accountEditText.setHint(R.string.bankn);
        accountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        accountEditText.setMaxLines(1);
        accountEditText.setHint(R.string.accountn);
        accountEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        linearLayout.addView(accountEditText);

        EditText ifcEditText = new EditText(requireContext());
        ifcEditText.setHint(R.string.bankn);
        ifcEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        ifcEditText.setMaxLines(1);
        ifcEditText.setHint(R.string.ifccode);
        ifcEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        linearLayout.addView(ifcEditText);

        dialogBuilder.setView(linearLayout);
        // All three inputs are prefilled together because bankSet covers the whole bank block.
        if (bankSet) {
            bankEditText.setText(bankNameView.getText());
            ifcEditText.setText(ifcView.getText());
            accountEditText.setText(accountView.getText());
        }
        // SaveFieldsListener2 receives the inputs in the order bank, account, IFC.
        dialogBuilder.setPositiveButton(R.string.sav, new SaveFieldsListener2(this, bankEditText, accountEditText, ifcEditText));
        dialogBuilder.setNegativeButton(R.string.cancle, new ResetOtherFlagDialogListener(this));
        dialogBuilder.create().show();
    }

    /**
     * Address input is one line, limited to 20 characters, and prefilled only when addressSet is
     * true.
     */
    public final void showAddressDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(R.string.eya);
        EditText addressEditText = new EditText(requireContext());
        addressEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        addressEditText.setMaxLines(1);
        addressEditText.setHint(R.string.pa);
        addressEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        dialogBuilder.setView(addressEditText);
        if (addressSet) {
            addressEditText.setText(addressView.getText());
        }
        // EditTextValidator receives the address input to check on save; cancel goes to
        // AddressCancelListener.
        dialogBuilder.setPositiveButton(R.string.sav, new EditTextValidator(this, addressEditText));
        dialogBuilder.setNegativeButton(R.string.cancle, new AddressCancelListener(this));
        dialogBuilder.create().show();
    }

    /**
     * Places the link-name input above the link input, with a switch below; neither text input has
     * a length limit.
     */
    public final void showWebLinkDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        dialogBuilder.setTitle(R.string.eyw);
        EditText webLinkEditText = new EditText(requireContext());
        webLinkEditText.setHint(R.string.wsl);
        webLinkEditText.setMaxLines(1);
        EditText nameEditText = new EditText(requireContext());
        nameEditText.setMaxLines(1);
        nameEditText.setHint(R.string.link_name);
        SwitchMaterial switchMaterial = new SwitchMaterial(requireContext(), null);
        switchMaterial.setText(R.string.dhw);
        linearLayout.addView(nameEditText);
        linearLayout.addView(webLinkEditText);
        linearLayout.addView(switchMaterial);
        dialogBuilder.setView(linearLayout);
        // The link comes from webLinkText rather than a view, because webView shows only the link
        // name.
        if (webSet) {
            webLinkEditText.setText(webLinkText);
            nameEditText.setText(webView.getText());
        }
        dialogBuilder.setPositiveButton(R.string.sav, new SaveNameListener(this, webLinkEditText, nameEditText));
        // The negative button, labelled R.string.vieww, is bound to LinkOpenClickListener with
        // both inputs rather than a plain cancel.
        dialogBuilder.setNegativeButton(R.string.vieww, new LinkOpenClickListener(this, webLinkEditText, nameEditText));
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // The switch listener is attached after show() because it needs the created AlertDialog
        // instance.
        switchMaterial.setOnClickListener(new DismissDialogClickListener(this, alertDialog));
    }

    /**
     * Phone input uses the phone keypad and has no length limit; the current number is prefilled
     * when phoneSet is true.
     */
    public final void showPhoneDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(R.string.eyp);
        EditText phoneEditText = new EditText(requireContext());
        phoneEditText.setHint(R.string.pho);
        phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEditText.setMaxLines(1);
        dialogBuilder.setView(phoneEditText);
        if (phoneSet) {
            phoneEditText.setText(phoneView.getText());
        }
        dialogBuilder.setPositiveButton(R.string.sav, new PhoneSaveListener(this, phoneEditText));
        dialogBuilder.setNegativeButton(R.string.cancle, new ResetFlagDialogListener(this));
        dialogBuilder.create().show();
    }

    /**
     * Shows a SignaturePad inside the signature layout and restores signatureBitmap on it when
     * signatureSet is true. Save and the R.string.cys button both receive the pad.
     */
    public final void showSignatureDialog() {
        View signatureLayout = getLayoutInflater().inflate(R.layout.signature, container, false);
        SignaturePad signaturePad = signatureLayout.findViewById(R.id.signature_pad);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(R.string.authsign);
        dialogBuilder.setView(signatureLayout);
        if (signatureSet) {
            signaturePad.setSignatureBitmap(signatureBitmap);
        }
        dialogBuilder.setPositiveButton(R.string.sav, new SignatureSaveListener(this, signaturePad));
        dialogBuilder.setNegativeButton(R.string.cys, new SignatureClearListener(this, signaturePad));
        dialogBuilder.create().show();
    }
}
