/*
 * Wraps a MaterialDialog with a custom view for editing one list's settings: its name, a
 * notifications switch and a remove button. newInstance builds the dialog. The constructor then
 * finds the views, fills in the initial name and switch state, and only afterwards attaches the
 * listeners. Tapping the display container swaps to the edit container, and saving reports the new
 * name and swaps back. Each change goes to an optional SettingsChangeListener; with none set,
 * changes only affect the views.
 */
package com.raldarel.android.senukai.ui.lists;

import com.afollestad.materialdialogs.MaterialDialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.raldarel.android.senukai.R;

public class ListSettingsDialog {

    public final MaterialDialog alertDialog;
    public final View displayContainer;
    public final View editContainer;
    public final EditText nameInput;
    public final SwitchCompat notificationsSwitch;

    public SettingsChangeListener settingsChangeListener;

    private ListSettingsDialog(MaterialDialog alertDialog, String name, boolean checked) {
        this.alertDialog = alertDialog;
        View view = alertDialog.getCustomView();
        displayContainer = view.findViewById(R.id.display_settings_container);
        editContainer = view.findViewById(R.id.edit_settings_container);
        View saveView = view.findViewById(R.id.save_button);
        nameInput = view.findViewById(R.id.name_input);
        notificationsSwitch = view.findViewById(R.id.notifications_switch);
        View removeView = view.findViewById(R.id.remove_button);

        // Set before the check listener is attached, so the initial switch state does not trigger
        // onNotificationsChanged.
        setName(name);
        setNotifications(checked);

        saveView.setOnClickListener(this::onNameSaveClick);
        notificationsSwitch.setOnCheckedChangeListener(this::onNotificationsChanged);
        displayContainer.setOnClickListener(this::onEditClick);
        removeView.setOnClickListener(this::onRemoveClick);
    }

    private void toggleInput(boolean editMode) {
        // Exactly one of the display and edit containers is visible after each call.
        displayContainer.setVisibility(editMode ? View.GONE : View.VISIBLE);
        editContainer.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    public void setSettingsChangeListener(SettingsChangeListener listener) {
        this.settingsChangeListener = listener;
    }

    public static ListSettingsDialog newInstance(Context context, String name, boolean checked) {
        final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
        dialogBuilder.customView(2131558556, false);
        return new ListSettingsDialog(dialogBuilder.build(), name, checked);
    }

    public void setName(String name) {
        nameInput.setText(name);
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    void onEditClick(View v) {
        toggleInput(true);
    }

    private void onNotificationsChanged(CompoundButton compoundButton, boolean checked) {
        if (settingsChangeListener != null) {
            settingsChangeListener.onNotificationsChange(checked);
        }
    }

    /**
     * Sends the raw input text, which may be empty. The dialog returns to display mode even when
     * no listener is set.
     */
    void onNameSaveClick(View v) {
        if (settingsChangeListener != null) {
            settingsChangeListener.onNameChange(nameInput.getText().toString());
        }
        toggleInput(false);
    }

    void onRemoveClick(View v) {
        if (settingsChangeListener != null) {
            settingsChangeListener.onRemove();
        }
    }

    /**
     * Called after construction, this fires the switch's change listener whenever the value
     * actually changes, so a SettingsChangeListener is notified too.
     */
    public void setNotifications(boolean isChecked) {
        notificationsSwitch.setChecked(isChecked);
    }

    public interface SettingsChangeListener {

        void onNameChange(String name);

        void onNotificationsChange(boolean isChecked);

        void onRemove();

    }

    /**
     * Entry point for SummaryCheckedChangeListener.
     */
    public static void onNotificationsChanged(ListSettingsDialog dialog, CompoundButton compoundButton, boolean checked) {
        // Static bridge into the private switch handler for a given dialog.
        dialog.onNotificationsChanged(compoundButton, checked);
    }
}
