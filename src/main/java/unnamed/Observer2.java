/*
 * Callback contract that hands each emitted item to onNext.
 */
package unnamed;

public interface Observer2 {
  void onNext(Object item);
}
