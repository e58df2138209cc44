/*
 * A MutableLiveData of Object, optionally created with an initial value.
 */
package unnamed;

public class BooleanObservableField extends androidx.lifecycle.MutableLiveData<Object>
{
   public BooleanObservableField() {

   }

   public BooleanObservableField(Object value) {
       super(value);
   }
}
