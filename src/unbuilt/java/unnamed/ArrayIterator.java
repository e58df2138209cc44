/*
 * Walks an ArrayStore by slot index and yields entry references, keys or values, as chosen by the
 * mode passed to the constructor (0, 1, or any other value). On each next call it checks the
 * store's modification count against the snapshot taken at construction. It then returns the item
 * at the current index, records that index as lastIndex and calls initNext before it returns.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator extends MapIteratorBase implements Iterator, KMarkers {

    public final int what;

    public ArrayIterator(ArrayStore mutableMap, int what)
    {
        super(0);
        // getClass is called only to fail fast with a NullPointerException on a null store.
        mutableMap.getClass();
        this.what = what;
        map = mutableMap;
        // lastIndex stays -1 until the first successful next call.
        lastIndex = -1;
        expectedModCount = mutableMap.modCount;
        initNext();
    }

    @Override
    public final Object next()
    {
        Object result = null;
        switch (what) {
            case 0:
                checkForComodification();
                int index = this.index;
                ArrayStore builder = (ArrayStore) map;
                // Example: with length 3 and index 2, this returns slot 2 and leaves index at 3
                // and lastIndex at 2; the next call goes to noSuchElement.
                if (index < builder.length) {
                    this.index = index + 1;
                    lastIndex = index;
                    result = new MapEntryRef(builder, index);
                    initNext();
                } else {
                    CollectionErrors.noSuchElement();
                }
                return result;
            case 1:
                checkForComodification();
                index = this.index;
                builder = (ArrayStore) map;
                if (index < builder.length) {
                    this.index = index + 1;
                    lastIndex = index;
                    result = builder.keys[index];
                    initNext();
                } else {
                    CollectionErrors.noSuchElement();
                }
                return result;
            default:
                checkForComodification();
                index = this.index;
                builder = (ArrayStore) map;
                if (index < builder.length) {
                    this.index = index + 1;
                    lastIndex = index;
                    Object[] objArr = builder.values;
                    objArr.getClass();
                    result = objArr[lastIndex];
                    initNext();
                } else {
                    CollectionErrors.noSuchElement();
                }
                return result;
        }
    }
}
