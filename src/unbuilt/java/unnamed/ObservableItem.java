/*
 * Interface that extends ObservableContract without adding any members.
 */
package unnamed;

public interface ObservableItem extends ObservableContract {
}
