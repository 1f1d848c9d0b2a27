package purchase;

import com.obmenex.live.vccommonmanager.pay.entity.GGOrderInfo;

import java.util.List;

/**
 * Receives the answer of a Play Billing sku query made through app.billing.BillingManager: the
 * goods found, or an error code (a Play Billing response code, or 100 when no sku was found) with
 * its message.
 */
public interface SkuListener {

    void onSuccess(List<GGOrderInfo> infoList);

    void onFailure(int errCode, String errMsg);
}
