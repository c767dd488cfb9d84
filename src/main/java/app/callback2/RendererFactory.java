package app.callback2;

import android.os.Handler;

/**
 * The four listeners share one type, so only argument order decides which renderer kind each one
 * is meant for.
 */
public interface RendererFactory {

  /**
   * Creates the {@link Renderer Renderers}.
   *
   * @return The {@link Renderer Renderers}.
   */
  Renderer[] createRenderers(
      Handler eventHandler,
      RendererContext.EventListener videoRendererEventListener,
      RendererContext.EventListener audioRendererEventListener,
      RendererContext.EventListener textRendererOutput,
      RendererContext.EventListener metadataRendererOutput);
}
