// Stand-in for the app store's billing service: keeps the subscription offer it was given and answers every purchase unpaid.
package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingStandIn {
    private static final BillingStandIn INSTANCE = new BillingStandIn();
    public static final String UNPAID = "Purchase is not available.";
    public static final String NO_OFFER = "No subscription is offered.";

    /** The store's subscription offer: prices as shown (with the currency symbol) and free-trial days. */
    public static final class Offer {
        public final String currencySymbol;
        public final String monthlyPrice;
        public final String annualPrice;
        public final int monthlyTrialDays;
        public final int annualTrialDays;

        public Offer(String currencySymbol, String monthlyPrice, String annualPrice, int monthlyTrialDays,
                     int annualTrialDays) {
            this.currencySymbol = currencySymbol;
            this.monthlyPrice = monthlyPrice;
            this.annualPrice = annualPrice;
            this.monthlyTrialDays = monthlyTrialDays;
            this.annualTrialDays = annualTrialDays;
        }
    }

    public interface PlansCallback {
        void onPlans(Offer offer);

        void onError(String message);
    }

    public interface PurchaseCallback {
        void onUnpaid(String reason);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Boolean> purchases = new ArrayList<>();
    private Offer offer;

    private BillingStandIn() {
    }

    public static BillingStandIn get() {
        return INSTANCE;
    }

    /** The offer the store makes from now on; null: none (plan queries fail). */
    public synchronized void setOffer(Offer offer) {
        this.offer = offer;
    }

    /** Answers on the main thread with the current offer, or an error when there is none. */
    public void queryPlans(PlansCallback callback) {
        final Offer current;
        synchronized (this) {
            current = offer;
        }
        main.post(() -> {
            if (current == null) {
                callback.onError(NO_OFFER);
            } else {
                callback.onPlans(current);
            }
        });
    }

    /** Records the attempt (annual or monthly) and answers unpaid on the main thread. */
    public void purchase(boolean annual, PurchaseCallback callback) {
        synchronized (purchases) {
            purchases.add(annual);
        }
        main.post(() -> callback.onUnpaid(UNPAID));
    }

    /** The purchases tried, oldest first: true for annual. */
    public List<Boolean> getPurchaseAttempts() {
        synchronized (purchases) {
            return new ArrayList<>(purchases);
        }
    }
}
