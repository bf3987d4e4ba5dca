/*
 * CompletableJob that records at construction whether any ancestor reached through ChildHandleNode
 * parent handles reports isSuspended. isSuspended returns that flag and isScoped is always true.
 */
package app.coroutines.internal;

public class RootJob extends AbstractJob implements CompletableJob {
    public final boolean hasNoLeaves;

    public RootJob(Job parent) {
        super(true);
        initParentJob(parent);
        AbstractJob job = null;
        ChildHandle handle = this.getParentHandle();
        // The walk stops at the first handle that is not a ChildHandleNode, leaving the flag false
        // if no suspended ancestor was found.
        JobSupport current = (handle instanceof ChildHandleNode) ? (ChildHandleNode) handle : null;
        if (current != null) {
            do {
                job = current.getJob();
                if (job.isSuspended()) {
                    this.hasNoLeaves = true;
                    return;
                }
                handle = job.getParentHandle();
                current = (handle instanceof ChildHandleNode) ? (ChildHandleNode) handle : null;
            } while (current != null);
        }

        this.hasNoLeaves=false;
    }

    @Override
    public boolean isScoped() {
        return true;
    }

    @Override
    public boolean isSuspended() {
        return this.hasNoLeaves;
    }
}
