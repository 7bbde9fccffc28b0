package com.raldarel.android.senukai;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String[] featureFlags = new String[] {"onboarding", "smart_net_plastic_card", "smart_net_balance", "company_address", "retail_scanner", "voice_search", "product_sharing", "chrome_custom_tabs", "discount_code", "different_price_in_store"};
  public static final String[] supportedLocales = new String[] {"lt", "lv", "et", "ru"};
  public static final String[] flavorDimensions = new String[] {};
}
