/*
 * Click handler that ignores the clicked view and passes the SkuDetails captured at construction
 * to the activity's purchase call on every click.
 */
package app.subscribe;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.bratevex.master.ui.subscribe.SubscribeActivity;

final public class SkuPurchaseClickListener implements View.OnClickListener {
	public final SubscribeActivity activity;
	public final SkuDetails details;

	public SkuPurchaseClickListener(SubscribeActivity activity, SkuDetails details) {
		this.activity = activity;
		this.details = details;
	}

	@Override
	public final void onClick(View view) {
		activity.purchase(details);
	}
}
