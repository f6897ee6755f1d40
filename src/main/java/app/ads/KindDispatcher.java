/*
 * Consumer whose accept only casts the value to DispatchEvent for every type, so a non-event
 * throws ClassCastException and null passes. The constructor stores only the type; its other
 * arguments are not kept.
 */
package app.ads;

public final class KindDispatcher implements ValueConsumer {
   public final int type;

   public KindDispatcher(DispatchSource source, DispatchHandler handler, DispatchTarget target, int type) {
      this.type = type;
   }

   @Override
   public final void accept(Object value) {
      // Every kind only checks that the value is an event.
      switch (this.type) {
         case 0: {
            DispatchEvent event = (DispatchEvent) value;
            return;
         }
         case 1: {
            DispatchEvent event = (DispatchEvent) value;
            return;
         }
         default: {
            DispatchEvent event = (DispatchEvent) value;
            return;
         }
      }
   }
}
