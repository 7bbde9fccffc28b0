package alerts

import com.raldarel.android.core.views.alerts.SenukaiAlertType

/** An alert that a view model asks the main screen to show: its text from resources, kind and placement. */
class SenukaiAlert {
    class Builder {
        var messageId: Int = 0
        var type: SenukaiAlertType = SenukaiAlertType.INFORMATION
        var cancelable: Boolean = false
        var gravity: Int = 0
    }
}
