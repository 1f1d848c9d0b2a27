package purchase;

/**
 * Receives the outcome of a Play Billing purchase made through app.billing.BillingManager: success
 * once the server has accepted (and, for one-time goods, the store has consumed) the purchase, or
 * an error code (a Play Billing response code, a server code, 101 when the sku was not found, 2
 * while the payment is pending) with its message.
 */
public interface PurchaseListener {

    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
