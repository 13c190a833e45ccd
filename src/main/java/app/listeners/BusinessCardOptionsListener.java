/*
 * Switches the business card screen into status "1", then binds fresh click listeners to its
 * photo, preview and create controls.
 */
package app.listeners;

import android.view.View;

import com.lorlaria.tallydose.Business_card;

public final class BusinessCardOptionsListener implements View.OnClickListener {
    public final Business_card owner;

    public BusinessCardOptionsListener(Business_card owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        final Business_card o = owner;
        // The status is set before rebinding; the three new listeners replace whatever those
        // controls had before.
        o.showStatus("1");
        o.photoImage.setOnClickListener(new BusinessCardClickListener2(o));
        o.previewButton.setOnClickListener(new BusinessCardCopyListener2(o));
        o.createButton.setOnClickListener(new BusinessCardSaveClickListener(o));
    }
}
