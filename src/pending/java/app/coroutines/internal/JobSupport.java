/*
 * Base for a completion node tied to one AbstractJob through parentJob, which must be set before
 * getJob, onCompletion or toString run, or getJob throws. onCompletion takes this node out of its
 * job's state. If the state is still this node, it swaps in ProfileHolder.EMPTY with
 * compare-and-set. If the state is another incomplete that has a list, it calls remove.
 */
package app.coroutines.internal;

import common.ProfileHolder;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

public abstract class JobSupport extends CompletionHandlerBase implements DisposableHandle, Incomplete {
    public AbstractJob parentJob;
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public NodeList getList() {
        return null;
    }

    @Override
    public void onCompletion() {
        AbstractJob parent = this.getJob();
        while (true) {
            Object state = parent.getState();
            if (!(state instanceof JobSupport)) {
                if (state instanceof Incomplete && ((Incomplete)state).getList() != null) {
                    remove();
                }

                return;
            }

            // A different JobSupport as the state means this node is not the job's sole handler,
            // so nothing is changed.
            if (state != this) {
                break;
            }

            AtomicReferenceFieldUpdater updater = AbstractJob.STATE;
            EmptyState empty = ProfileHolder.EMPTY;
            boolean result;
            casLoop: {
                // Retries the compare-and-set while the field still holds this node; if it
                // changed, the outer loop reads the new state and decides again.
                do {
                    if (updater.compareAndSet(parent, state, empty)) {
                        result = true;
                        break casLoop;
                    }
                } while(updater.get(parent) == state);

                result = false;
            }

            if (result) {
                return;
            }
        }
    }

    @Override
    public String toString() {
        String simpleName = getClass().getSimpleName();
        String identityHex = CommonUtils.getIdentityHex(this);
        CharSequence jobDebugString = "[job@" + CommonUtils.getIdentityHex(this.getJob()) + "]";
        return simpleName + "@" + identityHex + jobDebugString;
    }

    public final AbstractJob getJob() {
        AbstractJob job = this.parentJob;
        if (job == null) {
            Intrinsics.throwUninitializedProperty("job");
            throw null;
        }
        return job;
    }
}
