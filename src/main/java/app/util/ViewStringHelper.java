/*
 * Groups static helpers that callers use in place of inline code: building and concatenating
 * strings with StringBuilder, reading and parsing text from Android input views, showing toasts
 * from fragments, logging warnings, and small numeric, file, intent, matrix and parcel operations.
 * No method keeps state between calls. Several take the caller's StringBuilder, append to it in
 * place and return its full contents, so the caller's builder stays changed afterwards. Parsing
 * helpers let platform exceptions reach the caller.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Editable;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;
import e.h.b.w0.f_2;
import e.h.b.w0.t1;
import app.listeners.BillFragment;
import app.listeners.CustomizePdfFragment;
import app.listeners.RecordFragment;

import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holds only static methods and no fields, so it is used without an instance.
 */
public class ViewStringHelper {

    /* Token utility functions */

    public static t1 createTokenFromTwo(String first, String second) {
        // The returned object is built from the last argument alone, and each construction passes
        // true as its second argument.
        new t1(first, true);
        return new t1(second, true);
    }

    public static t1 createTokenFromThree(String first, String second, String third) {
        new t1(first, true);
        new t1(second, true);
        return new t1(third, true);
    }

    public static t1 createTokenFromFour(String first, String second, String third, String fourth) {
        new t1(first, true);
        new t1(second, true);
        new t1(third, true);
        return new t1(fourth, true);
    }

    /* Date and XML utilities */

    public static String formatNow(SimpleDateFormat df) {
        // Formats the current time with the caller's pattern and time zone; SimpleDateFormat is
        // not thread-safe, so a formatter shared across threads needs outside synchronisation.
        return df.format(new Date());
    }

    /**
     * Appends the parser's description of its current position and then the suffix, and returns
     * the whole builder, including any text already in it.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * cap only sets the initial capacity: the builder grows past it, and a negative cap throws
     * NegativeArraySizeException.
     */
    public static StringBuilder newBuilderWithCapacity(int cap, String text) {
        return new StringBuilder(cap).append(text);
    }

    public static StringBuilder buildFiveParts(int cap, String a, int b, String c, int d) {
        // Ints are appended as decimal text, so (16, "x=", 3, ", y=", 4) yields "x=3, y=4".
        return new StringBuilder(cap).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder buildMixedParts(String s1, int i1, String s2, int i2, String s3) {
        StringBuilder sb = new StringBuilder();
        return sb.append(s1).append(i1).append(s2).append(i2).append(s3);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /* Text segment utilities */

    public static void addCharSegment(char ch, LinkedList segments) {
        // Adds at the tail, so segments keep the order in which characters arrive; the list is
        // raw-typed, so the compiler checks no element types.
        segments.addLast(new f_2.p(ch));
    }

    /* Layout utilities */

    public static int scaleAndOffset(int base, int factor, int denom, int offset) {
        // Multiplies before the integer division to keep precision: base 7, factor 3, denom 2,
        // offset 1 gives 21 / 2 = 10, plus 1 = 11. A zero denom throws ArithmeticException, and a
        // large product wraps around.
        return base * factor / denom + offset;
    }

    public static void applyTextViewSettings(TextView view, int top, int gravity, float textSize, int textRes) {
        // setTop moves the view's top edge directly, and the next layout pass may move it again.
        view.setTop(top);
        view.setGravity(gravity);
        // The float size is in scaled pixels (sp).
        view.setTextSize(textSize);
        // textRes is a string resource id, not literal text.
        view.setText(textRes);
    }

    /* Toast utilities */

    public static void showBillToast(BillFragment fragment, int msgRes, int duration) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while the fragment is added.
        Toast.makeText(fragment.requireContext(), msgRes, duration).show();
    }

    public static void showCustomizePdfToast(CustomizePdfFragment fragment, int msgRes, int duration) {
        Toast.makeText(fragment.requireContext(), msgRes, duration).show();
    }

    public static void showToast(Context context, int msgRes, int duration) {
        Toast.makeText(context, msgRes, duration).show();
    }

    public static void showFragmentToast(Fragment fragment, int msgRes, int duration) {
        Toast.makeText(fragment.requireContext(), msgRes, duration).show();
    }

    public static void showRecordToast(RecordFragment fragment, int msgRes, int duration) {
        Toast.makeText(fragment.requireContext(), msgRes, duration).show();
    }

    /* StringBuilder print utilities */

    public static void printlnWithInt(StringBuilder sb, int value, PrintStream ps) {
        // The int stays appended to the caller's builder after printing.
        sb.append(value);
        ps.println(sb.toString());
    }

    public static void appendWithLong(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix).append(value).append(suffix);
    }

    public static void appendAndLogWarning(StringBuilder sb, String prefix, String suffix, String tag) {
        sb.append(prefix).append(suffix);
        // Logs the builder's entire contents at warning level, including text appended before this
        // call.
        Log.w(tag, sb.toString());
    }

    public static void appendFourToBuilder(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1).append(s2).append(s3).append(s4);
    }

    public static void appendThreeAndLogWarning(StringBuilder sb, String part1, String part2, String part3, String tag) {
        sb.append(part1).append(part2).append(part3);
        Log.w(tag, sb.toString());
    }

    /* View content checks */

    public static boolean isViewTextEmpty(AutoCompleteTextView view) {
        return view.getText().toString().isEmpty();
    }

    public static int parseIntText(EditText field) {
        // Throws NumberFormatException for empty text, surrounding spaces, a decimal point or a
        // value outside int range.
        return Integer.parseInt(field.getText().toString());
    }

    public static boolean isEditTextEmpty(EditText field) {
        return field.getText().toString().isEmpty();
    }

    public static boolean editTextEquals(EditText field, String value) {
        // Calls equals on value, so a null value throws NullPointerException; the comparison is
        // case-sensitive.
        return value.equals(field.getText().toString());
    }

    public static boolean isTextViewEmpty(TextView view) {
        return view.getText().toString().isEmpty();
    }

    public static boolean isInputEmpty(TextInputEditText field) {
        Editable text = field.getText();
        // Throws NullPointerException at once if the field has no Editable, before toString is
        // reached.
        Objects.requireNonNull(text);
        return text.toString().isEmpty();
    }

    public static boolean deleteChildFile(File dir, String child) {
        // Returns false instead of throwing when the file is absent or cannot be removed; a
        // directory is deleted only if it is empty.
        return new File(dir, child).delete();
    }

    public static int hashAndMultiply(String s, int base, int multiplier) {
        // Adds, then multiplies, with int overflow wrapping: "a" hashes to 97, so base 31 and
        // multiplier 31 give (31 + 97) * 31 = 3968.
        return (base + s.hashCode()) * multiplier;
    }

    public static double parseReplacedDouble(EditText field, String from, String to) {
        // from is a regular expression, so metacharacters such as a dot need escaping; replacing
        // "," with "." turns "1,5" into 1.5.
        return Double.parseDouble(field.getText().toString().replaceAll(from, to));
    }

    public static Intent buildPackageIntent(String action, Uri uri, String packageName) {
        Intent intent = new Intent(action, uri);
        // Limits resolution to the named package, so only components in it can receive the intent.
        intent.setPackage(packageName);
        return intent;
    }

    public static float lerpScaled(float base, float offset, float factor, float target) {
        // For example, base 5, offset 2, factor 0.5 and target 10 give (5 - 2) * 0.5 + 10 = 11.5.
        return (base - offset) * factor + target;
    }

    public static Matrix rotationMatrix(float angle) {
        Matrix m = new Matrix();
        // The angle is in degrees about the origin, and it replaces any earlier transform.
        m.setRotate(angle);
        return m;
    }

    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper binder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so callers must not read from it or reuse it after this
        // call.
        parcel.recycle();
        return binder;
    }

    public static RemoteException newRemoteException(String tag, Throwable t) {
        Log.w(tag, t);
        // The exception is returned, not thrown, and carries neither a message nor the cause; the
        // throwable appears only in the log.
        return new RemoteException();
    }

    /* String building utilities */

    public static String buildString(int cap, String a, int b) {
        return new StringBuilder(cap).append(a).append(b).toString();
    }

    public static String buildStringFive(int cap, String s1, int i1, String s2, int i2) {
        return new StringBuilder(cap).append(s1).append(i1).append(s2).append(i2).toString();
    }

    public static String buildStringLong(int cap, String prefix, long value) {
        return new StringBuilder(cap).append(prefix).append(value).toString();
    }

    public static String buildStringLongSuffix(int cap, String prefix, long value, String suffix) {
        return new StringBuilder(cap).append(prefix).append(value).append(suffix).toString();
    }

    public static String appendViewText(AutoCompleteTextView view, StringBuilder sb) {
        sb.append(view.getText().toString());
        return sb.toString();
    }

    public static String appendViewTextWith(AutoCompleteTextView view, StringBuilder sb, String suffix) {
        // Casting to Object makes append call toString on the Editable, which copies its current
        // text.
        sb.append((Object) view.getText()).append(suffix);
        return sb.toString();
    }

    public static float parseFloatText(EditText field) {
        return Float.parseFloat(field.getText().toString());
    }

    public static String appendRecyclerContent(RecyclerView view, StringBuilder sb) {
        // Appends the view's own toString, not the text of its items.
        sb.append(view);
        return sb.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatWithObject(String prefix, Fragment dv, String suffix) {
        // Uses the fragment's toString; a null fragment becomes the text "null".
        return prefix + dv + suffix;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFive(String s1, String s2, String s3, String s4, String s5) {
        return s1 + s2 + s3 + s4 + s5;
    }

    public static String appendIntAndString(StringBuilder sb, int num, String text) {
        sb.append(num);
        sb.append(text);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static int sumInts(int a, int b, int c, int d) {
        // Plain int addition, so a sum above Integer.MAX_VALUE wraps to a negative value.
        return a + b + c + d;
    }

    public static String appendThreeStrings(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static String appendFourAndReturn(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

}
