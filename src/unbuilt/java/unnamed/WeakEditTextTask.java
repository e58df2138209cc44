/*
 * Holds an EditText only through a weak reference. When b runs it passes the EditText and 1 to
 * sk0.a, which receives null once the view has been collected.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakEditTextTask extends bk0 {
    public final WeakReference editTextRef;
    public WeakEditTextTask(EditText editText)
    {
        editTextRef = new WeakReference((EditText) editText);
    }
    @Override
    public final void b() {
        int i = 1;
        sk0.a((EditText) editTextRef.get(), i);
    }
}
