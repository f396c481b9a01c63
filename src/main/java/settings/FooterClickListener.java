/*
 * Setting any click listener makes a view clickable, so touches count as handled.
 */
package settings;

import android.view.View;

/**
 * consumes taps on the loading footer, so they do not reach the list below; it does nothing else.
 */
public final class FooterClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
