package banklink;

/**
 * Stand-in for the bank-link SDK's country setting (the bank-link app and its SDK are not served):
 * the Baltic country whose bank app handles the payment.
 */
public enum BanklinkApiCountry {
    LT, LV, EE
}
