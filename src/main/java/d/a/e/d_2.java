package d.a.e;

import androidx.activity.result.ActivityResultRegistry;

/**
Source of an {@link ActivityResultRegistry}.
*/
public interface d_2{
	
	/**
		@return the {@link ActivityResultRegistry} of this owner
	*/
	public abstract ActivityResultRegistry o ( );
}
