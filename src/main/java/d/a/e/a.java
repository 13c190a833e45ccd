/*
 * Carries an activity result code and an optional result Intent and copies both through a Parcel.
 * The parcel holds the code, then a 0 or 1 presence flag, then the Intent only when the flag is 1.
 * The Parcel constructor reads in that same order, so the two must change together. toString names
 * the OK and canceled codes and prints any other code as a number.
 */
package d.a.e;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
Result code and optional data returned from a launched activity.
*/
@SuppressLint("BanParcelableUsage")
public final class a implements Parcelable{
	public final int p;
	public final Intent q;
	
	public a ( int p,Intent q ) {
        this.p = p;
        this.q = q;
        }
	
	public a ( Parcel parcel ) {
        p = parcel.readInt ();
        // A 0 flag means no Intent follows; for example, code -1 with null data is written as just
        // -1 then 0.
        q = parcel.readInt () == 0 ? null : Intent.CREATOR.createFromParcel ( parcel );
        }
	
	public int describeContents () {
        return 0;
        }
	
	public void writeToParcel ( Parcel dest,int flags ) {
        dest.writeInt ( p );
        dest.writeInt ( q == null ? 0 : 1 );
        if (q != null){
				q.writeToParcel ( dest,flags );
            }
        }
	
	public String toString () {
        StringBuilder builder = new StringBuilder ( "ActivityResult{" );
        builder.append ( "resultCode=" );
        switch (p) {
            case Activity.RESULT_OK:
					builder.append ( "RESULT_OK" );
					break;
            case Activity.RESULT_CANCELED:
					builder.append ( "RESULT_CANCELED" );
					break;
            default:
					builder.append ( p );
            }
        builder.append ( ", data=" ).append ( q ).append ( '}' );
        return builder.toString ();
        }
	public static final Creator<a> CREATOR = new Creator<a> ( ) {
		public a createFromParcel ( Parcel parcel ) {
            return new a ( parcel );
            }
		
		public a[] newArray ( int size ) {
            return new a[size];
            }
    };
}
