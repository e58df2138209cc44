/*
 * A navigation argument type for enum classes. The constructor rejects any class that is not an
 * enum. valueOf turns a string into an enum constant by scanning the constants in declaration
 * order without regard to case, and it throws when none matches.
 */
package unnamed;

public final class EnumNavType extends NavType {
   public final Class enumClass;

   public EnumNavType(Class enumClass) {
      super(enumClass, 0);
      if (enumClass.isEnum()) {
         this.enumClass = enumClass;
      } else {
         Throwers.throwIllegalArgumentPair(enumClass, " is not an Enum type.");
         // The helper call is followed by throw null, so this branch never falls through with
         // enumClass left unassigned.
         throw null;
      }
   }

   @Override
   public String getTypeName() {
      return this.enumClass.getName();
   }

   @Override
   public Enum valueOf(String value) {
      Class type = this.enumClass;
      Object[] constants = type.getEnumConstants();
      int count = constants.length;
      int index = 0;

      Object match;
      while(true) {
         // Running past the last constant leaves match null, which leads to the exception below.
         // For example, "red" finds a constant RED, but "rouge" against RED and GREEN throws.
         if (index >= count) {
            match = null;
            break;
         }

         match = constants[index];
         // Constant names are matched ignoring case.
         if (StringCompare.equals(((Enum)match).name(), value, true)) {
            break;
         }

         index++;
      }

      Enum result = (Enum)match;
      if (result != null) {
         return result;
      } else {
         // For the example above the message reads "Enum value rouge not found for type " plus the
         // enum's class name and a period.
         StringBuilder message = new StringBuilder();
         message.append("Enum value ");
         message.append(value);
         message.append(" not found for type ");
         message.append(type.getName());
         message.append('.');
         throw new IllegalArgumentException(message.toString());
      }
   }
}
