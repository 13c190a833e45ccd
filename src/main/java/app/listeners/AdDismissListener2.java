package app.listeners;

public class AdDismissListener2 extends e.g.b.b.a.j_2 {

    @Override
    public void b() {
        // Drops the owner's rewardedAd reference once b() is called.
        this.owner.rewardedAd = null;
    }

    public final RecordFragment owner;

    public AdDismissListener2(RecordFragment owner) {
        this.owner = owner;
    }
}
