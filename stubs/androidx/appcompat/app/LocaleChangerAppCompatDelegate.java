// Stands in for LocaleChanger's LocaleChangerAppCompatDelegate (not served; in this package because
// AppCompatDelegate can only be extended here): the activity's delegate, built on a context that has
// LocaleChanger's locale; everything else goes to the wrapped delegate.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import com.franmontiel.localechanger.LocaleChanger;

public class LocaleChangerAppCompatDelegate extends AppCompatDelegate {
    private final AppCompatDelegate wrapped;

    public LocaleChangerAppCompatDelegate(AppCompatDelegate wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Context attachBaseContext2(Context context) {
        return wrapped.attachBaseContext2(LocaleChanger.configureBaseContext(context));
    }

    @Override public ActionBar getSupportActionBar() { return wrapped.getSupportActionBar(); }
    @Override public void setSupportActionBar(Toolbar toolbar) { wrapped.setSupportActionBar(toolbar); }
    @Override public MenuInflater getMenuInflater() { return wrapped.getMenuInflater(); }
    @Override public void onCreate(Bundle state) { wrapped.onCreate(state); }
    @Override public void onPostCreate(Bundle state) { wrapped.onPostCreate(state); }
    @Override public void onConfigurationChanged(Configuration config) { wrapped.onConfigurationChanged(config); }
    @Override public void onStart() { wrapped.onStart(); }
    @Override public void onStop() { wrapped.onStop(); }
    @Override public void onPostResume() { wrapped.onPostResume(); }
    @Override public void setTheme(int themeResId) { wrapped.setTheme(themeResId); }
    @Override public <T extends View> T findViewById(int id) { return wrapped.findViewById(id); }
    @Override public void setContentView(View v) { wrapped.setContentView(v); }
    @Override public void setContentView(int resId) { wrapped.setContentView(resId); }
    @Override public void setContentView(View v, ViewGroup.LayoutParams lp) { wrapped.setContentView(v, lp); }
    @Override public void addContentView(View v, ViewGroup.LayoutParams lp) { wrapped.addContentView(v, lp); }
    @Override public void setTitle(CharSequence title) { wrapped.setTitle(title); }
    @Override public void invalidateOptionsMenu() { wrapped.invalidateOptionsMenu(); }
    @Override public void onDestroy() { wrapped.onDestroy(); }
    @Override public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() { return wrapped.getDrawerToggleDelegate(); }
    @Override public boolean requestWindowFeature(int featureId) { return wrapped.requestWindowFeature(featureId); }
    @Override public boolean hasWindowFeature(int featureId) { return wrapped.hasWindowFeature(featureId); }
    @Override public ActionMode startSupportActionMode(ActionMode.Callback callback) { return wrapped.startSupportActionMode(callback); }
    @Override public void installViewFactory() { wrapped.installViewFactory(); }
    @Override public View createView(View parent, String name, Context context, AttributeSet attrs) { return wrapped.createView(parent, name, context, attrs); }
    @Override public void setHandleNativeActionModesEnabled(boolean enabled) { wrapped.setHandleNativeActionModesEnabled(enabled); }
    @Override public boolean isHandleNativeActionModesEnabled() { return wrapped.isHandleNativeActionModesEnabled(); }
    @Override public void onSaveInstanceState(Bundle state) { wrapped.onSaveInstanceState(state); }
    @Override public boolean applyDayNight() { return wrapped.applyDayNight(); }
    @Override public void setLocalNightMode(int mode) { wrapped.setLocalNightMode(mode); }
    @Override public int getLocalNightMode() { return wrapped.getLocalNightMode(); }
}
