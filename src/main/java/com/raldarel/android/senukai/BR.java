package com.raldarel.android.senukai;

/**
 * Declares no fields, so no binding property id can be read from this class.
 */
public class BR {
}
