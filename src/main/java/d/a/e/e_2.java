/*
 * Holds an IntentSender, an Intent and two ints, and copies them through a Parcel. writeToParcel
 * writes the sender, the Intent, then the two ints, and the Parcel constructor reads them back in
 * that order, so a new field has to be added to both. writeParcelable also records null, so a null
 * sender or Intent comes back as null.
 */
package d.a.e;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class e_2 implements Parcelable{
	public final IntentSender p;
	public final Intent q;
	public final int r;
	public final int s;
	
	public e_2(IntentSender p, Intent q, int r, int s) {
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        }
	
	public e_2 ( Parcel source ) {
        // Each value is read with its own class's loader, which the Parcel needs to rebuild that
        // type.
        this.p = source.readParcelable ( IntentSender.class.getClassLoader () );
        this.q = source.readParcelable ( Intent.class.getClassLoader () );
        this.r = source.readInt ();
        this.s = source.readInt ();
        }
	
	public int describeContents () {
        return 0;
        }
	
	public void writeToParcel ( Parcel parcel,int flags ) {
        parcel.writeParcelable ( p,flags );
        parcel.writeParcelable ( q,flags );
        parcel.writeInt ( r );
        parcel.writeInt ( s );
        }
	
	public static final Creator<e_2> CREATOR = new Creator<e_2> ( ) {
		@Override
		public e_2 createFromParcel ( Parcel source ) {
            return new e_2 ( source );
            }
		
		@Override
		public e_2[] newArray ( int size ) {
            return new e_2[size];
            }
    };
}
