/*
 * On any button click, dismisses the dialog, stops the shared MediaController and sets its status
 * to 4 with an empty string.
 */
package app.home.state;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int button) {
      dialog.dismiss();
      MediaController controller = MediaController.instance;
      controller.stop();
      controller.setStatus(4, "");
      if(controller.isReady()) {
         PlayerCore core = controller.player.core;
         // The seek runs only when a core and its surface both exist.
         if(core != null && core.surface != null) {
            core.seeker.seekTo(1000, "", false);
         }
      }

   }
}
