/*
 * Collection backed by a LinkedHashSet, so iteration follows first-insertion order and an element
 * is held at most once. Single-element add and remove, clear, and the bulk removeAll, retainAll
 * and containsAll delegate to the set, while addAll and removeIf always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.function.Predicate;

public final class OrderedSetCollection implements Collection, CollectionMarker {
   public final LinkedHashSet set;

   public OrderedSetCollection() {
      this.set = new LinkedHashSet();
   }

   /**
    * Returns false and keeps the element's original position when an equal element is already
    * present.
    */
   public final boolean add(Object element) {
      return this.set.add(element);
   }

   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public final int size() {
      return this.set.size();
   }

   public final void clear() {
      this.set.clear();
   }

   public final boolean contains(Object element) {
      return this.set.contains(element);
   }

   public final boolean containsAll(Collection elements) {
      return this.set.containsAll(elements);
   }

   public final boolean isEmpty() {
      return this.set.isEmpty();
   }

   public final boolean remove(Object element) {
      return this.set.remove(element);
   }

   /**
    * Returns the set's own iterator, so its remove changes this collection and it fails fast on
    * concurrent modification.
    */
   public final Iterator iterator() {
      return this.set.iterator();
   }

   public final boolean removeAll(Collection elements) {
      return this.set.removeAll(elements);
   }

   public final boolean removeIf(Predicate filter) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public final boolean retainAll(Collection elements) {
      return this.set.retainAll(elements);
   }

   public final Object[] toArray() {
      // Both array conversions hand this collection to SharedHelpers rather than the set.
      return SharedHelpers.toArrayOf(this);
   }

   public final Object[] toArray(Object[] array) {
      return SharedHelpers.toArrayInto(this, array);
   }
}
