/*
 * Adds ListIterator operations to WrappedCollectionIterator, forwarding each to delegateIterator
 * after validate(). When an add fills an empty collection, the owner is notified.
 */
package app.ui3;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends WrappedCollectionIterator implements ListIterator {
  public final CollectionOwner owner;

  public WrappedListIterator(CollectionOwner owner) {
    super(owner);

    this.owner = owner;
  }

  public WrappedListIterator(CollectionOwner owner, int index) {
    // owner.delegate must be a List, and listIterator throws IndexOutOfBoundsException for an
    // index below 0 or above its size.
    super(owner, ((List) owner.delegate).listIterator(index));

    this.owner = owner;
  }

  @Override
  public void add(Object o) {
    CollectionOwner currentOwner = this.owner;
    // Emptiness must be sampled before the add, so onFirstAdded runs only when the collection was
    // empty beforehand.
    boolean wasEmpty = currentOwner.isEmpty();
    validate();
    ((ListIterator) delegateIterator).add(o);
    if (wasEmpty) {
      currentOwner.onFirstAdded();
    }
  }

  @Override
  public boolean hasPrevious() {
    validate();
    return ((ListIterator) delegateIterator).hasPrevious();
  }

  @Override
  public int nextIndex() {
    validate();
    return ((ListIterator) delegateIterator).nextIndex();
  }

  @Override
  public Object previous() {
    validate();
    return ((ListIterator) delegateIterator).previous();
  }

  @Override
  public int previousIndex() {
    validate();
    return ((ListIterator) delegateIterator).previousIndex();
  }

  @Override
  public void set(Object o) {
    validate();
    ((ListIterator) delegateIterator).set(o);
  }
}
