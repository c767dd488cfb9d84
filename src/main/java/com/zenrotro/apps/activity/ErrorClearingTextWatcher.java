/*
 * Clears the error state of a dialog's text input layout as soon as the user edits the field, so
 * an error shown on submit disappears on the next keystroke; the other two callbacks do nothing.
 */
package com.zenrotro.apps.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenrotro.apps.databinding.DialogEditBinding;

// 内部类实现文本变化监听
public final class ErrorClearingTextWatcher implements TextWatcher {
    public final DialogEditBinding binding;
    public ErrorClearingTextWatcher(DialogEditBinding binding){
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        binding.textInputLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
