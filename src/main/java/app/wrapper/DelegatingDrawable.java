/*
 * Provides a Drawable base that forwards state, hotspot, theme, padding, level and filter calls to
 * a wrapped drawable held in a public field that can be reassigned. When the field is null, most
 * overrides fall back to Drawable's own behaviour, while setHotspot, setHotspotBounds, applyTheme,
 * setFilterBitmap and jumpToCurrentState do nothing. The field is read on every call, so replacing
 * it redirects all later calls at once.
 */
package app.wrapper;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.TintAwareDrawable;

public abstract class DelegatingDrawable extends Drawable implements TintAwareDrawable {

    /** Delegate */
    public Drawable delegate;

    @Override
    public void setHotspot(float x, float y) {
        // Without a delegate the hotspot is dropped, because this base keeps no hotspot state of
        // its own.
        if (delegate != null) {
            DrawableCompat.setHotspot(delegate, x, y);
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        if (delegate != null) {
            DrawableCompat.setHotspotBounds(delegate, left, top, right, bottom);
        }
    }

    @Override
    public void applyTheme(Resources.Theme t) {
        // Theme attributes reach only the delegate, and this wrapper stores none.
        if (delegate != null) {
            DrawableCompat.applyTheme(delegate, t);
        }
    }

    /* Delegated methods */

    @Override public void clearColorFilter() { if (delegate != null) delegate.clearColorFilter(); else super.clearColorFilter(); }

    /**
     * Callers get the delegate's current drawable, which may be a state-selected inner drawable,
     * rather than this wrapper.
     */
    @Override public Drawable getCurrent() { if (delegate != null) return delegate.getCurrent(); else return super.getCurrent(); }

    @Override public int getMinimumHeight() { if (delegate != null) return delegate.getMinimumHeight(); else return super.getMinimumHeight(); }

    @Override public int getMinimumWidth() { if (delegate != null) return delegate.getMinimumWidth(); else return super.getMinimumWidth(); }

    /**
     * The delegate writes its padding into the caller's Rect, and the result tells whether any
     * padding is set.
     */
    @Override public boolean getPadding(Rect padding) { if (delegate != null) return delegate.getPadding(padding); else return super.getPadding(padding); }

    @Override public int[] getState() { if (delegate != null) return delegate.getState(); else return super.getState(); }

    @Override public Region getTransparentRegion() { if (delegate != null) return delegate.getTransparentRegion(); else return super.getTransparentRegion(); }

    /**
     * Forwards through setLevel, so the result is true only when the delegate's level changed and
     * its own onLevelChange reported a visible change.
     */
    @Override public boolean onLevelChange(int level) { if (delegate != null) return delegate.setLevel(level); else return super.onLevelChange(level); }

    @Override public void setChangingConfigurations(int configs) { if (delegate != null) delegate.setChangingConfigurations(configs); else super.setChangingConfigurations(configs); }

    @Override public void setColorFilter(int color, PorterDuff.Mode mode) { if (delegate != null) delegate.setColorFilter(color, mode); else super.setColorFilter(color, mode); }

    @Override public void setFilterBitmap(boolean filter) { if (delegate != null) delegate.setFilterBitmap(filter); }

    /**
     * The result tells whether the delegate's appearance changed, so the caller knows whether to
     * invalidate.
     */
    @Override public boolean setState(int[] stateSet) { if (delegate != null) return delegate.setState(stateSet); else return super.setState(stateSet); }

    @Override public void jumpToCurrentState() { if (delegate != null) delegate.jumpToCurrentState(); }
}
