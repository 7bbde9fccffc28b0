package banklink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the bank-link SDK's client (the bank app and its SDK are not served): builds the
 * intent that hands a payment form to the bank app of the set country. No bank app is installed
 * here, so starting the intent fails with ActivityNotFoundException and the caller falls back to
 * its web payment.
 */
public class BanklinkClient {
    public final Context context;
    public final BanklinkApiCountry country;

    public BanklinkClient(Context context, BanklinkApiCountry country) {
        this.context = context;
        this.country = country;
    }

    public Intent createIntent(Map<String, String> formFields) {
        Uri.Builder uri = new Uri.Builder().scheme("banklink").authority("payment")
                .appendQueryParameter("country", country.name());
        for (Map.Entry<String, String> field : formFields.entrySet()) {
            uri.appendQueryParameter(field.getKey(), field.getValue());
        }
        return new Intent(Intent.ACTION_VIEW, uri.build());
    }
}
