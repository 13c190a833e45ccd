package app.listeners;

import com.lorlaria.tallydose.Editing;

public class EditingAdCallback extends e.g.b.b.a.w.b_2 {
   public final Editing editing;

  public EditingAdCallback(Editing editing) {
    this.editing = editing;
  }

  @Override
  public void a(e.g.b.b.a.k_2 adError) {
    // Load failures are ignored.
  }

  @Override
   public void b(Object object) {
   e.g.b.b.a.w.a ad = (e.g.b.b.a.w.a) object;
    e.g.b.b.a.w.a temp = com.lorlaria.tallydose.R;
    // The new value replaces the old one even when null; the dismiss callback is attached only
    // when non-null.
    com.lorlaria.tallydose.R = ad;
    if (ad != null) {
      ad.b(new AdDismissCallback(editing));
    }

  }
}
