package servers.tabs;

import android.content.DialogInterface;

import com.bratevex.master.ui.servers.VpsFragment;

/**
 * A click listener that does nothing
 *
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    /**
     * Reads a static field and does nothing else, so the dialog just closes with no other action.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int value = VpsFragment.INITIAL_STATE;
    }

}
