package dialogs

import androidx.appcompat.app.AppCompatDialogFragment

/** The base of the new version's dialogs that build their own view in onCreateDialog. */
abstract class BaseDialogFragment : AppCompatDialogFragment()
