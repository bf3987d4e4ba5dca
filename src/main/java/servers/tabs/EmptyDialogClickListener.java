package servers.tabs;

import android.content.DialogInterface;

/**
 * A click listener that does nothing
 *
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    /**
     * Does nothing, so the dialog just closes with no other action.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

}
