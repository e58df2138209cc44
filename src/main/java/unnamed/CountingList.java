/*
 * Wraps an ArrayList and mirrors its element count in the inherited atomic integer, which size and
 * isEmpty read instead of asking the list. Each method that adds or removes elements delegates to
 * the inner list and then stores the list's new size with lazySet. Iterators come from the subList
 * view, so removals made through an iterator also refresh the count. Changes made directly through
 * the public list field do not update the counter until a later mutation goes through this class.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The inherited integer value holds the element count; the AtomicInteger accessors still work on
 * it, so setting it directly would make size disagree with the list.
 */
public final class CountingList extends AtomicInteger implements List, RandomAccess {
  public final ArrayList list;

  public CountingList() {
    list = new ArrayList();
  }

  public boolean add(final Object o) {
    boolean result = this.list.add(o);
    // lazySet publishes the new size without a full memory fence, so another thread may briefly
    // read the previous count.
    this.lazySet(this.list.size());
    return result;
  }

  public void add(final int index, final Object element) {
    this.list.add(index, element);
    this.lazySet(this.list.size());
  }

  public boolean addAll(final int index, final Collection c) {
    boolean result = this.list.addAll(index, c);
    this.lazySet(this.list.size());
    return result;
  }

  public boolean addAll(final Collection c) {
    boolean result = this.list.addAll(c);
    this.lazySet(this.list.size());
    return result;
  }

  public void clear() {
    this.list.clear();
    // The list is known to be empty after clear, so zero is stored without asking the list.
    this.lazySet(0);
  }

  public boolean contains(final Object o) {
    return this.list.contains(o);
  }

  public boolean containsAll(final Collection c) {
    return this.list.containsAll(c);
  }

  public boolean equals(final Object o) {
    // Compares the inner lists, so a CountingList equals another CountingList, or a plain List,
    // holding the same elements in the same order.
    return o instanceof CountingList ? this.list.equals(((CountingList) o).list) : this.list.equals(o);
  }

  public Object get(final int index) {
    return this.list.get(index);
  }

  public int hashCode() {
    return this.list.hashCode();
  }

  public int indexOf(final Object o) {
    return this.list.indexOf(o);
  }

  public boolean isEmpty() {
    // Reads the counter rather than the list, so it agrees with size.
    return this.get() == 0;
  }

  public Iterator iterator() {
    // Iterating through the counting view makes Iterator.remove go through the view's remove,
    // which refreshes the counter; the inner list's own iterator would not.
    return this.subList(0, this.list.size()).iterator();
  }

  public int lastIndexOf(final Object o) {
    return this.list.lastIndexOf(o);
  }

  public ListIterator listIterator() {
    return this.subList(0, this.list.size()).listIterator();
  }

  public ListIterator listIterator(final int index) {
    return this.subList(0, this.list.size()).listIterator(index);
  }

  public Object remove(final int index) {
    Object o = this.list.remove(index);
    this.lazySet(this.list.size());
    return o;
  }

  public boolean remove(final Object o) {
    boolean result = this.list.remove(o);
    this.lazySet(this.list.size());
    return result;
  }

  public boolean removeAll(final Collection c) {
    boolean result = this.list.removeAll(c);
    this.lazySet(this.list.size());
    return result;
  }

  public boolean retainAll(final Collection c) {
    boolean result = this.list.retainAll(c);
    this.lazySet(this.list.size());
    return result;
  }

  public Object set(final int index, final Object element) {
    // Replacing an element keeps the size, so the counter is left as it is.
    return this.list.set(index, element);
  }

  public int size() {
    return this.get();
  }

  public List subList(final int fromIndex, final int toIndex) {
    // A view of the inner list whose additions and removals update the counter too; the iterators
    // go through it, and so does removeIf.
    final List view = this.list.subList(fromIndex, toIndex);
    // AbstractList builds its iterators, list iterators and bulk removal from these four methods,
    // so every structural change made through the view reaches add or remove here.
    return new AbstractList() {
      public Object get(final int index) {
        return view.get(index);
      }

      public int size() {
        return view.size();
      }

      public Object set(final int index, final Object element) {
        return view.set(index, element);
      }

      public void add(final int index, final Object element) {
        view.add(index, element);
        // Stores the size of the whole inner list, not of the view, since the view may cover only
        // part of it.
        CountingList.this.lazySet(CountingList.this.list.size());
      }

      public Object remove(final int index) {
        Object o = view.remove(index);
        CountingList.this.lazySet(CountingList.this.list.size());
        return o;
      }
    };
  }

  public Object[] toArray() {
    return this.list.toArray();
  }

  public Object[] toArray(final Object[] a) {
    return this.list.toArray(a);
  }

  public String toString() {
    return this.list.toString();
  }
}
