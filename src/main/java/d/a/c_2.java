package d.a;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
@see OnBackPressedDispatcher
*/
public interface c_2 extends LifecycleOwner{
/**
Gets the OnBackPressedDispatcher.
*/
public abstract OnBackPressedDispatcher d();
}
