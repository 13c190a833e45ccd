/*
 * Runnable that switches a Business_card screen into one of five edit sections by changing which
 * of its layouts are visible. Every case hides the finished card and its share button and shows
 * the edit layout. Each case then picks which of the name, address, social and email groups
 * appear. Sections "2" and "4" give the same visibility.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class CardSectionSwitcher implements Runnable {
    public final Business_card card;
    public final String section;

    public CardSectionSwitcher(Business_card card, String section) {
        this.card = card;
        this.section = section;
    }

    @Override
    public final void run() {
        Business_card a = card;
        String s = section;

        // Matching is by exact string, so any other value changes nothing, and a null section
        // throws a NullPointerException from the switch.
        switch (s) {
            // Section "1" shows the name, address and social groups together and hides only email.
            case "1":
                a.finalCard.setVisibility(View.GONE);
                a.shareCardButton.setVisibility(View.GONE);
                a.editLayout.setVisibility(View.VISIBLE);
                a.nameLayout.setVisibility(View.VISIBLE);
                a.addressLayout.setVisibility(View.VISIBLE);
                a.emailLayout.setVisibility(View.GONE);
                a.socialLayout.setVisibility(View.VISIBLE);
                break;
            // Same as "1" except that the address group is hidden, which leaves name and social
            // visible.
            case "2":
                a.finalCard.setVisibility(View.GONE);
                a.shareCardButton.setVisibility(View.GONE);
                a.editLayout.setVisibility(View.VISIBLE);
                a.nameLayout.setVisibility(View.VISIBLE);
                a.addressLayout.setVisibility(View.GONE);
                a.socialLayout.setVisibility(View.VISIBLE);
                a.emailLayout.setVisibility(View.GONE);
                break;
            // This is the only case that hides nameLayout; the others show it again.
            case "3":
                a.finalCard.setVisibility(View.GONE);
                a.shareCardButton.setVisibility(View.GONE);
                a.editLayout.setVisibility(View.VISIBLE);
                a.addressLayout.setVisibility(View.VISIBLE);
                a.nameLayout.setVisibility(View.GONE);
                a.socialLayout.setVisibility(View.GONE);
                a.emailLayout.setVisibility(View.VISIBLE);
                break;
            // Gives the same result as "2"; only the order of the calls differs.
            case "4":
                a.finalCard.setVisibility(View.GONE);
                a.addressLayout.setVisibility(View.GONE);
                a.shareCardButton.setVisibility(View.GONE);
                a.editLayout.setVisibility(View.VISIBLE);
                a.nameLayout.setVisibility(View.VISIBLE);
                a.socialLayout.setVisibility(View.VISIBLE);
                a.emailLayout.setVisibility(View.GONE);
                break;
            // Like "3", but the address is hidden and nameLayout is shown.
            case "5":
                a.finalCard.setVisibility(View.GONE);
                a.shareCardButton.setVisibility(View.GONE);
                a.editLayout.setVisibility(View.VISIBLE);
                a.nameLayout.setVisibility(View.VISIBLE);
                a.addressLayout.setVisibility(View.GONE);
                a.socialLayout.setVisibility(View.GONE);
                a.emailLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
