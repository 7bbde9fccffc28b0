/*
 * Integer ids for the bindable properties, numbered 0 to 21 in alphabetical order of name. Any id
 * added or renumbered here has to be matched in DataBinderMapperImpl.InnerBrLookup, or
 * convertBrIdToString returns the wrong name or null.
 */
package com.raldarel.android.senukai;

/**
 * Binding property ids, the same numbers that DataBinderMapperImpl's InnerBrLookup names.
 */
public class BR {
  /**
   * Id 0 is the data binding library's signal that every property changed, so it never names a
   * single property.
   */
  public static final int _all = 0;

  public static final int color = 1;

  public static final int coupon = 2;

  public static final int energyLabel = 3;

  public static final int imageUrl = 4;

  public static final int infoSubtitle = 5;

  public static final int infoTitle = 6;

  public static final int loading = 7;

  public static final int minusEnabled = 8;

  public static final int model = 9;

  public static final int onApplyClickListener = 10;

  public static final int onBackClickListener = 11;

  public static final int onClearClickListener = 12;

  public static final int onClickListener = 13;

  public static final int onOpenInfoUrlClickListener = 14;

  public static final int presenter = 15;

  public static final int priceModel = 16;

  public static final int promoImageUrl = 17;

  public static final int smartNetModel = 18;

  public static final int tagName = 19;

  public static final int text = 20;

  public static final int title = 21;
}
