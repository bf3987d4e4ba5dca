/*
 * Adapts one wrapped object to several callbacks, each method casting target to the one type it
 * needs. Billing updates go to a listener holder under its lock, purchase updates are repackaged
 * for a billing helper, a finished task counts down a latch, and openDatabase opens a writable
 * database from a SQLiteOpenHelper.
 */
package app.billing;

import events.EventSource;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bratevex.billing.BillingHelper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import holders.ListenerHolder;

import billingstate.BillingUpdate;
import billingstate.ConnectedState;

/**
 * Each method casts target to the type it expects: ListenerHolder, BillingHelper, CountDownLatch
 * or SQLiteOpenHelper. Calling a method whose type target doesn't have throws ClassCastException.
 */
public final class DelegatingCallback implements PurchasesUpdatedListener, Continuation, EventSource.EventListener {

    public final Object target;
    public DelegatingCallback(Object target) { this.target = target; }
    @Override
    public void onEvent(BillingUpdate billingUpdate) {
        ListenerHolder listenerHolder = (ListenerHolder) target;
        // Holding the holder's lock keeps the state check, the queueing and the dispatch together,
        // so another thread locking the same holder cannot change state between them.
        synchronized (listenerHolder) {
            if (listenerHolder.state instanceof ConnectedState) {
                listenerHolder.pendingUpdates.add(billingUpdate);
            }
            // The current state receives the update in every case; in ConnectedState the update is
            // also queued in pendingUpdates first.
            listenerHolder.state.onEvent(billingUpdate);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingHelper billingHelper = (BillingHelper) target;
        // A null list becomes an empty list, so sendPurchases never receives a null purchase list.
        PurchasesResult purchasesUpdate = new PurchasesResult(billingResult, list == null ? Collections.emptyList() : list);
        billingHelper.sendPurchases(purchasesUpdate);
    }

    @Override
    public Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) target;
        // Each completed task lowers the latch by one, whatever the task's outcome.
        countDownLatch.countDown();
        return null;
    }

    public Object openDatabase()
    {
        return ((SQLiteOpenHelper) target).getWritableDatabase();
    }
}
