package listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenrotro.apps.activity.DownloadActivity;
import com.zenrotro.apps.adapter.BannerAdapter;

import model.BannerItem;

/**
 * Kind 12 opens the link of a banner page; every other kind is the "前往" action of a download
 * snackbar and opens the download list from the screen passed as target.
 */
public final class BannerClickListener implements View.OnClickListener {
    /**
     * Kind 12 casts target to BannerItem and any other kind casts it to Context. A target of the
     * wrong type fails with ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public BannerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 12:
                BannerAdapter.openLink((BannerItem) target, view);
                break;
            default:
                Context context = (Context) target;
                context.startActivity(new Intent(context, DownloadActivity.class));
                break;
        }
    }
}
