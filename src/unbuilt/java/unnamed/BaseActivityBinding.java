/*
 * Base binding for an activity layout, holding its view model and a nested content binding.
 */
package unnamed;

import android.view.View;

public abstract class BaseActivityBinding extends BindingBase {

  public static final int DEFAULT_FLAG = 0;

  public BindingViewModel viewModel;
  public ContentBinding contentBinding;

  public BaseActivityBinding(Object bindingComponent, View root, int fieldCount) {
    super(bindingComponent, root, fieldCount);
  }
}
