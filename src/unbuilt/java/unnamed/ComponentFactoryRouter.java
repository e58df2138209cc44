/*
 * Adapts a stored payload into a Firebase ComponentFactory. When a container asks for an instance,
 * create passes the payload and that container to one of five static Component methods and returns
 * its result. The method is picked by the integer kind fixed at construction.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryRouter implements ComponentFactory {
   public final int kind;
   public final Object payload;

   public ComponentFactoryRouter(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public Object create(ComponentContainer container) {
      int kind = this.kind;
      Object payload = this.payload;
      Object result;
      switch(kind) {
      case 0:
         result = Component.c(payload, container);
         break;
      case 1:
         result = Component.e(payload, container);
         break;
      case 2:
         result = Component.d(payload, container);
         break;
      case 3:
         result = Component.b(payload, container);
         break;
      // Any kind other than 0 to 3, including negative values, falls through to Component.a.
      default:
         result = Component.a(payload, container);
      }

      return result;
   }
}
