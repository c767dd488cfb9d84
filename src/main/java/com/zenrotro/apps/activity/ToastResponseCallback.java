/*
 * Closes the shared static loading dialog on both success and failure. On success it also shows
 * the returned String as a short toast on the owner's context.
 */
package com.zenrotro.apps.activity;

import android.widget.Toast;

import errors.DisplayException;
import app.util.ActivityCallback;
import app.util.UiHelper;

public final class ToastResponseCallback extends ActivityCallback {
    public final AppDetailActivity owner;

    @Override
    public final void onSuccess(Object data)
    {
        String text = (String) data;

        // The dialog is dismissed before the toast, so it closes even when showing the toast
        // throws.
        UiHelper.loadingDialog.dismiss();
        try
        {
            Toast.makeText(owner.context, text, Toast.LENGTH_SHORT).show();
            
        }
        catch (DisplayException | NullPointerException error)
        {
            error.printStackTrace();
        }
        
    }

    public ToastResponseCallback(AppDetailActivity owner) {
        super(1);
        this.owner = owner;
        
    }

    @Override
    public final void onFailure(Exception e)
    {
      
        UiHelper.loadingDialog.dismiss();
    }
	


}
