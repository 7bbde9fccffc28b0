/*
 * Seven free leasing variant constants, with no data or behaviour attached.
 */
package com.raldarel.android.core.domain.models.leasing

enum class FreeLeasingType {
    M9,
    M12,
    M24,
    SMART10,
    FREE12,
    FREE24,
    FREE24_COMMISSION_FREE
}
