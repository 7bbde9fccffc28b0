package mappers

import listitems.PickUpPoint
import stores.StoreModel

/** The pick-up point's row under the city [header], selected when it is [selectedId]. */
fun StoreModel.toPickUpPoint(header: String, selectedId: Long?): PickUpPoint =
    PickUpPoint(id, storeId, name, code, header, id == selectedId)
