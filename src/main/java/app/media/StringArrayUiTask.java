/*
 * Runs one of two UI actions chosen by kind, with its three arguments stored as plain objects and
 * cast when used. Kind 0 passes an entry's key and value to a dispatcher along with a dialog host.
 * Any other kind treats the arguments as a callback, a string array and a link. When the first
 * array element contains "video", it shows the link in the owning screen's video view, plays it
 * and wires both buttons to the link.
 */
package app.media;

import android.view.View;
import android.widget.Toast;

import app.home.state.UrlUtils;
import com.zenrotro.apps.activity.ClickDispatchListener;
import com.zenrotro.apps.activity.ShortVideoActivity;
import com.zenrotro.apps.activity.StringArrayCallback;
import com.zenrotro.apps.activity.DownloadClickListener;

public final class StringArrayUiTask implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         Dispatcher.Entry entry = (Dispatcher.Entry)this.first;
         Dispatcher dispatcher = (Dispatcher)this.second;
         DialogHost host = (DialogHost)this.third;
         dispatcher.dispatch(entry.key, entry.value, host);
         break;
      default:
         StringArrayCallback callback = (StringArrayCallback)this.first;
         String[] parts = (String[])this.second;
         String link = (String)this.third;
         if(parts[0].contains("video")) {
            ShortVideoActivity screen = callback.owner;
            com.google.android.material.internal.ViewUtils.hideKeyboard(screen.binding.getRoot());
            screen.binding.linear.setVisibility(View.VISIBLE);
            Toast.makeText(screen.context, "解析成功", Toast.LENGTH_SHORT).show();
            // The link gets an http prefix and its backslashes are removed before the URL is
            // extracted from it.
            screen.binding.videoview.setUrl(UrlUtils.extractUrl("http" + link.replace("\\", "")));
            screen.binding.videoview.start();
            screen.binding.button1.setOnClickListener(new ClickDispatchListener(1, screen, link));
            screen.binding.button2.setOnClickListener(new DownloadClickListener(2, screen, link));
         }
      }

   }

   public StringArrayUiTask(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
