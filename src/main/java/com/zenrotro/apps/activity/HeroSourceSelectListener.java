/*
 * Handles the confirm click of a single-choice list dialog for SgameQueryActivity. It reads the
 * checked row, and for row 0 or 1 it shows the loading dialog and requests hero data for the map's
 * "cname" value. Each row uses its own type parameter and its own callback class.
 */
package com.zenrotro.apps.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import http.HttpRequest;
import app.util.UiHelper;

public final class HeroSourceSelectListener implements DialogInterface.OnClickListener {
    public final HashMap map;
    public final SgameQueryActivity owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
		
        owner.getClass();
        int position = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        
        // -1 means no row is checked, so nothing is sent; rows above 1 also send nothing.
        if (position != -1)
        {
        
            if (position == 0)
            {
                UiHelper.showLoadingDialog(owner.context);
                HttpRequest request = new HttpRequest();
                // String.valueOf turns a missing "cname" entry into the text "null" in the query.
                request.url = "https://www.sapi.run/hero/select.php?hero=" + String.valueOf(map.get("cname")) + "&type=qq";
                request.execute().enqueue(new SgameQueryCallback(owner));
            }
            if (position == 1)
            {
                UiHelper.showLoadingDialog(owner.context);
                HttpRequest request = new HttpRequest();
                request.url = "https://www.sapi.run/hero/select.php?hero=" + String.valueOf(map.get("cname")) + "&type=wx";
                request.execute().enqueue(new QueryResultCallback(owner));
            }
        }
         
        
    }

    public HeroSourceSelectListener(SgameQueryActivity owner, HashMap map) {
        this.owner = owner;
        this.map = map;
         
    }


}
