package lib.app.core.widget.click;

import android.view.View;

/** A click listener whose subclasses handle the click in onViewClick. */
public abstract class ViewClickListener implements View.OnClickListener {

    /**
     * Passes on every click unfiltered, so subclasses also get rapid repeated taps.
     */
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View view);
}
