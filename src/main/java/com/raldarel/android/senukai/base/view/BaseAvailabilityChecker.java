package com.raldarel.android.senukai.base.view;

/**
 * Checks whether AR is available and reports the answer through a boolean callback.
 */
public interface BaseAvailabilityChecker {

  void isARAvailable(AvailabilityCallback availabilityCallback);

  interface AvailabilityCallback {

    void onCheck(boolean available);
  }
}
