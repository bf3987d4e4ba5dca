/*
 * One shared instance serves every dialog button that needs a listener but has no action of its
 * own.
 */
package servers.tabs;

import android.content.DialogInterface;

/**
 * A click listener that does nothing
 *
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

}
