/*
 * Text watcher that turns off the error on the binding's text layout on every text change, so a
 * shown error clears as soon as the user edits; the other two callbacks do nothing.
 */
package com.zenrotro.apps.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenrotro.apps.databinding.DialogEditBinding;

public final class InputTextWatcher implements TextWatcher {
    public InputTextWatcher(DialogEditBinding binding) {
        this.binding = binding;
    }

    public final DialogEditBinding binding;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        binding.textInputLayout.setErrorEnabled(false);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
