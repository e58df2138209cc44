/*
 * Holds a Descriptor and a Payload in final fields; neither is checked for null.
 */
package unnamed;

public final class TypedPair {

   public final Payload second;
   public final Descriptor first;

   public TypedPair(Descriptor first, Payload second) {
      this.first = first;
      this.second = second;
   }

}
