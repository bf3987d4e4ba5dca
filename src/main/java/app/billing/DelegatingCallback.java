package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bratevex.billing.BillingHelper;

import java.util.Collections;
import java.util.List;

/**
 * The purchase listener BillingHelper installs on its client: each update goes to the helper's
 * purchase channel.
 */
public final class DelegatingCallback implements PurchasesUpdatedListener {

    public final Object target;
    public DelegatingCallback(Object target) { this.target = target; }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingHelper billingHelper = (BillingHelper) target;
        // A null list is sent as an empty list, so receivers never get null.
        PurchasesResult purchasesUpdate = new PurchasesResult(billingResult, list == null ? Collections.emptyList() : list);
        billingHelper.sendPurchases(purchasesUpdate);
    }
}
