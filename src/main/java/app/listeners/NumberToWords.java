/*
 * Spells a non-negative whole number of up to twelve digits in English words. The number is split
 * into billion, million, thousand and unit groups of three digits, and hundredsToWords spells each
 * group from the two lookup tables.
 */
package app.listeners;

import app.util.ViewStringHelper;

import java.text.DecimalFormat;

public class NumberToWords {
    public static final String[] unitWords = {
            "", "One ", "Two ", "Three ", "Four ", "Five ", "Six ", "Seven ", "Eight ", "Nine ",
            "Ten ", "Eleven ", "Twelve ", "Thirteen ", "Fourteen ", "Fifteen ", "Sixteen ",
            "Seventeen ", "Eighteen ", "Nineteen "
    };

    public static final String[] tensWords = {
            "", "Ten ", "Twenty ", "Thirty ", "Forty ", "Fifty ", "Sixty ", "Seventy ", "Eighty ",
            "Ninety "
    };

    /**
     * Expects 0 to 999: 342 gives the tens word "Forty " and the unit "Two ", with "Three " and "
     * Hundred " in front; 115 takes "Fifteen " directly because 15 < 20; 0 gives "".
     */
    public static String hundredsToWords(int n) {
        String words;
        int hundreds;
        if (n % 100 < 20) {
            words = unitWords[n % 100];
            hundreds = n / 100;
        } else {
            String units = unitWords[n % 10];
            int tens = n / 10;
            words = ViewStringHelper.appendTwoStrings(new StringBuilder(), tensWords[tens % 10], units);
            hundreds = tens / 10;
        }
        if (hundreds == 0) {
            return words;
        }
        return ViewStringHelper.appendThreeStrings(new StringBuilder(), unitWords[hundreds], " Hundred ", words);
    }

    public static String toWords(final long num) {
        if (num == 0) {
            return " zero ";
        }

        // Zero-padding to twelve digits lets fixed substrings pick out the groups: 1,234,567
        // becomes "000001234567", so million is 1, thousands 234 and the last group 567.
        String numStr = new DecimalFormat("000000000000").format(num);
        int billion = Integer.parseInt(numStr.substring(0, 3));
        int million = Integer.parseInt(numStr.substring(3, 6));
        int thousands = Integer.parseInt(numStr.substring(6, 9));
        int lastThreeNum = Integer.parseInt(numStr.substring(9, 12));

        String concatString = ViewStringHelper.concatPair(
                ViewStringHelper.concatPair(
                        billion != 0 ? hundredsToWords(billion) + " Billion " : "",
                        million != 0 ? hundredsToWords(million) + " Million " : ""),
                thousands != 0 ? (thousands != 1 ? hundredsToWords(thousands) + " Thousand " : " One Thousand ") : "")
                + hundredsToWords(lastThreeNum);

        // Leading whitespace is trimmed and runs of spaces between words are collapsed, so "Two
        // Thousand " becomes "Two Thousand "; a trailing space remains.
        return concatString.replaceAll("^\\s+", "").replaceAll("\\b\\s{2,}\\b", " ");
    }
}
