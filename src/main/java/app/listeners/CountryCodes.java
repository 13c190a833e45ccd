/*
 * Two parallel constant arrays: codes[i] is the calling code, without a plus sign, for
 * countries[i].
 */
package app.listeners;

/**
 * Countries offered for phone sign-in and their calling codes, index by index.
 */
public final class CountryCodes {
    public static final String[] countries = {"India", "Bangladesh", "Nepal", "Pakistan", "Sri Lanka",
            "United Arab Emirates", "Saudi Arabia", "United Kingdom", "United States", "Canada", "Australia", "Singapore"};
    /**
     * Both arrays must keep the same length and order; United States and Canada both map to "1".
     */
    public static final String[] codes = {"91", "880", "977", "92", "94", "971", "966", "44", "1", "1", "61", "65"};
}
