package tasks;

import android.graphics.Bitmap;

import com.zenrotro.apps.databinding.ItemSniffVideoBinding;

/** Shows a frame taken from a sniffed video on its list row. */
public final class UiFrameRunnable implements Runnable {
    public final int kind;
    public final ItemSniffVideoBinding binding;
    public final Bitmap bitmap;

    /**
     * The bitmap is shown as given. run must be called on the main thread, since it sets a view.
     */
    public UiFrameRunnable(int kind, ItemSniffVideoBinding binding, Bitmap bitmap) {
        this.kind = kind;
        this.binding = binding;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        binding.image.setImageBitmap(bitmap);
    }
}
