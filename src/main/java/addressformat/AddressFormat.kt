package addressformat

import com.raldarel.android.core.domain.models.address.AddressType
import model.Address

/** An address's line in the lists: a pick-up person's phone, else the street, post code and city that it has. */
fun Address.formatAddress(): String =
    if (type == AddressType.PICKUP) phoneNumber else listOf(street, postCode, city).filter { !it.isNullOrBlank() }.joinToString(", ")
