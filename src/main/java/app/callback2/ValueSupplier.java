/*
 * Supplies the DefaultSourceFactory given to the constructor, returning that same instance on
 * every get call.
 */
package app.callback2;

import app.source.DefaultSourceFactory;
import app.source.Source;
import com.google.common.base.Supplier;

public final class ValueSupplier implements Supplier {
   @Override
   public final Object get() {
      return target;
   }

   public final Source.Factory target;

   public ValueSupplier(DefaultSourceFactory factory) {

      target=factory;

   }


}
