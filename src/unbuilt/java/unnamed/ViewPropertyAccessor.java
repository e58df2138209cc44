/*
 * Reads, writes and compares one accessibility or state property of a View through the compat
 * helpers, with kind choosing the property. The constructor fills in the base ViewProperty fields
 * from its arguments.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends ViewProperty {

  /**
   * Selects the property: kinds 0 and 3 hold Boolean values, kinds 1 and 2 hold CharSequence values.
   */
  public final int kind;

  public ViewPropertyAccessor(final int id, final Class<?> type, final int target, final int event, final int kind) {
    // The super argument is always 0; tagKey, type, contentChangeType and frameworkMinimumSdk are
    // set directly afterwards.
    super(0);
    this.kind = kind;
    tagKey = id;
    this.type = type;
    contentChangeType = target;
    frameworkMinimumSdk = event;
  }

  @Override
  public final Object readFromView(final View view) {
    switch (kind) {
      case 0:
        return ViewAccessibilityCompat.isScreenReaderFocusable(view);
      case 1:
        return ViewAccessibilityCompat.getAccessibilityPaneTitle(view);
      case 2:
        return ViewStateCompat.getStateDescription(view);
      default:
        return ViewAccessibilityCompat.isAccessibilityHeading(view);
    }
  }

  @Override
  public final void writeToView(final View view, final Object value) {
    switch (kind) {
      case 0:
        ViewAccessibilityCompat.setScreenReaderFocusable(view, (Boolean) value);
        return;
      case 1:
        ViewAccessibilityCompat.setAccessibilityPaneTitle(view, (CharSequence) value);
        return;
      case 2:
        ViewStateCompat.setStateDescription(view, (CharSequence) value);
        return;
      default:
        ViewAccessibilityCompat.setAccessibilityHeading(view, (Boolean) value);
    }
  }

  @Override
  public final boolean hasChanged(final Object prev, final Object next) {
    switch (kind) {
      case 0:
        // Null counts as false, so null to false is no change, while null to true is a change.
        return (prev != null && (boolean) prev) != (next != null && (boolean) next);
      case 1:
        // TextUtils.equals compares contents and treats two nulls as equal, so equal text held in
        // different objects is no change.
        return !TextUtils.equals((CharSequence) prev, (CharSequence) next);
      case 2:
        return !TextUtils.equals((CharSequence) prev, (CharSequence) next);
      default:
        return (prev != null && (boolean) prev) != (next != null && (boolean) next);
    }
  }
}
