/*
 * Abstract Spannable base with no members, leaving its methods to subclasses.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableWrapper implements Spannable {}
