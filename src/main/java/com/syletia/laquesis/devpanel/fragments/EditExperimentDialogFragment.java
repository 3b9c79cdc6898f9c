/*
 * Builds a non-cancelable alert dialog for adding or editing one A/B test override, with a name
 * field and a spinner over Consts.VARIANTS. Mode, name and variant travel in the fragment
 * arguments, while the listener is a plain field the host must set, including after recreation.
 * Save, and Clear when deletion is allowed, get their click handlers in the dialog's show
 * listener, so the dialog closes only when submit or deleteDebugExperiment call dismiss. Results
 * go out through EditExperimentDialogListener.
 */
package com.syletia.laquesis.devpanel.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.syletia.laquesis.devpanel.DevPanelUtils;
import com.syletia.laquesis.devpanel.R;
import com.syletia.laquesis.devpanel.data.Consts;
import com.syletia.laquesis.devpanel.data.EditMode;

public class EditExperimentDialogFragment extends DialogFragment {
    private EditMode mode;
    private TextInputEditText nameInput;
    private Spinner variantSpinner;
    private EditExperimentDialogListener listener;

    private void onClearClicked(DialogInterface dialogInterface, int i) {
        if (listener != null) {
            listener.onDeleteExperiment(nameInput.getText().toString());
        }
    }

    private void onDeleteClicked(View v) {
        deleteDebugExperiment();
    }

    public static EditExperimentDialogFragment newInstance(EditMode mode) {
        // Used for ADD: the name argument is an empty string, so the name field starts blank.
        return newInstance(mode, "", "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode is read from the arguments, which survive recreation.
        if (getArguments() != null) {
            mode = EditMode.getValue(getArguments().getString("mode"));
        }
        // Back presses and outside taps don't close the dialog; only its buttons do.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.LDP_AlertDialogTheme_Normal));
        // Cancel keeps its default dismiss behavior. Save gets a null listener here because its
        // real handler is attached in bindButtons.
        builder.setTitle(mode == EditMode.ADD ? R.string.ldp_add_experiment : R.string.ldp_edit_experiment)
               .setNegativeButton(R.string.ldp_cancel, null).setPositiveButton(R.string.ldp_save, null)
               .setView(createContentView(savedInstanceState));
        // Computed once so that adding the Clear button and binding its handler agree.
        boolean canDelete = canDelete();
        if (canDelete) {
            builder.setNeutralButton(R.string.ldp_clear, this::onClearClicked);
        }

        AlertDialog dialog = builder.create();
        // Dialog buttons exist only once the dialog is shown, so their handlers are bound in the
        // show listener.
        dialog.setOnShowListener(dialogInterface -> bindButtons(dialog, canDelete, dialogInterface));
        return dialog;
    }

    public void setListener(EditExperimentDialogListener listener) {
        this.listener = listener;
    }

    private boolean isDebugJira() {
        // Checks the name passed in the arguments, not the text currently in the field.
        return DevPanelUtils.isDebugExperiment(getArguments().getString("jiraId"));
    }


    private boolean canDelete() {
        // Deletion is offered only in EDIT mode and when DevPanelUtils.isDebugExperiment accepts
        // the argument name.
        return mode == EditMode.EDIT && isDebugJira();
    }

    private void submit() {
        if (!validateInput()) {
            return;
        }
        if (listener != null) {
            if (mode == EditMode.EDIT) {
                // The spinner position indexes Consts.VARIANTS directly, which lines up because
                // VariantAdapter is backed by that same array.
                listener.onEditExperiment(nameInput.getText().toString(), Consts.VARIANTS[variantSpinner.getSelectedItemPosition()]);
            } else if (mode == EditMode.ADD) {
                listener.onAddExperiment(nameInput.getText().toString(), Consts.VARIANTS[variantSpinner.getSelectedItemPosition()]);
            }
        }
        // Reached only after validation passes; invalid input returns early and the dialog stays
        // open for correction.
        dismiss();
    }

    private boolean validateInput() {
        // Whitespace-only names fail because of trim, yet the listener receives the untrimmed text
        // as typed.
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getContext(), "Please fill out all the inputs", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public static EditExperimentDialogFragment newInstance(EditMode mode, String jiraId, String variant) {
        Bundle args = new Bundle();
        // The mode is stored as its value string and turned back into an EditMode in onCreate.
        args.putString("mode", mode.value);
        args.putString("jiraId", jiraId);
        args.putString("variant", variant);
        EditExperimentDialogFragment fragment = new EditExperimentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindButtons(AlertDialog dialog, boolean canDelete, DialogInterface dialogInterface) {
        // A View click listener replaces the dialog's own handler, which would dismiss on any
        // click, so the dialog stays open when validation fails.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(EditExperimentDialogFragment.this::onPositiveClicked);
        if (canDelete) {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(EditExperimentDialogFragment.this::onDeleteClicked);
        }
    }

    private void onPositiveClicked(View v) {
        submit();
    }

    private void deleteDebugExperiment() {
        if (isDebugJira()) {
            if (listener != null) {
                listener.onDeleteExperiment(nameInput.getText().toString());
            }
            dismiss();
        }
    }

    private View createContentView(@Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.ldp_dialog_edit_experiment, null, false);
        nameInput = rootView.findViewById(R.id.testNameInput);
        variantSpinner = rootView.findViewById(R.id.variationSpinner);
        variantSpinner.setAdapter(new VariantAdapter(getContext()));
        if (mode == EditMode.EDIT) {
            // In EDIT mode the name is locked, because edit and delete find the test by this name.
            nameInput.setFocusable(false);
            nameInput.setEnabled(false);
            nameInput.setCursorVisible(false);
            nameInput.setKeyListener(null);
            variantSpinner.requestFocus();
        }
        // Arguments seed the fields only on first creation, so they don't overwrite state restored
        // after recreation.
        if (savedInstanceState == null && getArguments() != null) {
            nameInput.setText(getArguments().getString("jiraId"));
            variantSpinner.setSelection(Consts.getVariantIndex(getArguments().getString("variant")));
        }
        return rootView;
    }

    public static class VariantAdapter extends ArrayAdapter<String> {
        public VariantAdapter(@NonNull Context context) {
            // Shows the same array that submit indexes into, in the same order.
            super(context, android.R.layout.simple_spinner_dropdown_item, Consts.VARIANTS);
        }
    }

    public interface EditExperimentDialogListener {
        void onAddExperiment(String testName, String variant);
        void onDeleteExperiment(String testName);
        void onEditExperiment(String testName, String variant);
    }
}
