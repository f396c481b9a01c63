/*
 * Builds an alert with only an OK button, whose text is looked up in MESSAGES by index. The table
 * has one entry, so only 0 gives a message. OK has no listener and simply dismisses.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.eldebex.smsparser.dashclock.R;

/**
 * shows message number {@code message} with an OK button.
 */
public final class MessageDialog extends DialogFragment {
    private static final int[] MESSAGES = {R.string.message_rows};

    private final int message;

    public MessageDialog(int message) {
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(MESSAGES[this.message])
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
