package d.a;

import androidx.activity.OnBackPressedDispatcher;

import d.q.h_2;

/**
@see OnBackPressedDispatcher
*/
public interface c_2 extends h_2{
/**
Gets the OnBackPressedDispatcher.
*/
public abstract OnBackPressedDispatcher d();
}
