/*
 * Growable array list of non-null BladeEffect objects. Elements sit densely in storedObjects from
 * 0 to size-1, and an add onto a full array grows it by growthFactor percent. Lookups compare with
 * equals, and since BladeEffect defines no equals this matches only the same instance. Removal
 * shifts later elements left, and index checks throw IndexOutOfBoundsException outside 0 to
 * size-1.
 */
package mdpi.st;

public class BladeEffectList
{
    /**
     * Count of live elements; slots at and beyond it are not part of the list.
     */
    private int size;
    private BladeEffect[] storedObjects;
    /**
     * Percentage of the current capacity added on each growth.
     */
    private int growthFactor;

    public BladeEffectList()
    {
        // Starts with room for 10 and grows by 75 percent.
        this(10, 75);
    }

    public BladeEffectList(int initialCapacity)
    {
        this(initialCapacity, 75);
    }

    public BladeEffectList(
        int initialCapacity,
        int growthFactor)
    {
        this.storedObjects = new BladeEffect[initialCapacity];
        this.growthFactor = growthFactor;
    }

    public int size()
    {
        return size;
    }

    public boolean contains(BladeEffect element)
    {
        if (element == null)
        {
            // Null is rejected on lookup too, so callers cannot search for it.
            throw new IllegalArgumentException("BladeList cannot contain a null element.");
        }

        boolean contains = false;
        for (int i = 0; i < size; i++)
        {
            BladeEffect object = storedObjects[i];
            if (object.equals(element))
            {
                contains = true;
                break;
            }
        }

        return contains;
    }
    
    public int indexOf(BladeEffect element)
    {
        if (element == null)
        {
            throw new IllegalArgumentException("BladeList cannot contain a null element.");
        }

        // Returns the first match, or -1 when none is found.
        int index = -1;
        for (int i = 0; i < size; i++)
        {
            BladeEffect object = storedObjects[i];
            if (object.equals(element))
            {
                index = i;
                break;
            }
        }

        return index;  
    }

    public BladeEffect get(int index)
    {
        if (index < 0 ||
            index >= size)
        {
            throw new IndexOutOfBoundsException(
                "the index [" + index +"] is not valid for this list with the size [" +
                size + "].");
        }

        return storedObjects[index];
    }

    public BladeEffect remove(int index)
    {
        if (index < 0 ||
            index >= size)
        {
            throw new IndexOutOfBoundsException(
                "the index [" + index +"] is not valid for this list with the size [" +
                size + "].");
        }

        BladeEffect removed = storedObjects[index];
        // Later elements shift down one slot to close the gap, costing size minus index minus one
        // moves.
        for (int i = index + 1; i < size; i++)
        {
            storedObjects[i - 1] = storedObjects[i];
        }


        size--;
        return removed;
    }
    
    public boolean remove(BladeEffect element)
    {
        if (element == null)
        {
            throw new IllegalArgumentException("BladeList cannot contain null.");
        }

        int index = -1;
        for (int i = 0; i < size; i++)
        {
            BladeEffect object = storedObjects[i];
            if (object.equals(element))
            {
                index = i;
                break;
            }
        }

        // Only the first matching element is removed.
        if (index != -1)
        {
            for (int i = index + 1; i < size; i++)
            {
                storedObjects[i - 1] = storedObjects[i];
            }

            size--;
            return true;
        }

        return false;
    }

    public void clear()
    {
        // Slots are nulled so the list stops holding references, but capacity stays the same.
        for (int i = 0; i < size; i++)
        {
            storedObjects[i] = null;
        }

        size = 0;
    }

    public void add(BladeEffect element)
    {
        if (element == null)
        {
            throw new IllegalArgumentException("BladeList cannot contain null.");
        }

        if (size >= storedObjects.length)
        {
            increaseCapacity();
        }

        storedObjects[size] = element;
        size++;
    }

    public void add(int index, BladeEffect element)
    {
        if (element == null)
        {
            throw new IllegalArgumentException("BladeList cannot contain null.");
        }

        // Inserting needs an existing position: index equal to size is rejected, so appending goes
        // through add(element), and an empty list accepts no index here.
        if (index < 0 ||
            index >= size)
        {
            throw new IndexOutOfBoundsException(
                "the index [" + index +"] is not valid for this list with the size [" +
                size + "].");
        }

        if (size >= storedObjects.length)
        {
            increaseCapacity();
        }

        // Shifting runs from the end downward so no element is overwritten before it moves.
        for (int i = size; i > index; i--)
        {
            storedObjects[i] = storedObjects[i - 1];
        }

        storedObjects[index] = element;
        size++;
    }

    public BladeEffect set(int index, BladeEffect element)
    {
        if (index < 0 ||
            index >= size)
        {
            throw new IndexOutOfBoundsException(
                "the index [" + index +"] is not valid for this list with the size [" +
                size + "].");
        }

        // The element previously at index is returned.
        BladeEffect replaced = storedObjects[index];
        storedObjects[index] = element;
        return replaced;
    }

    public BladeEffect[] toArray()
    {
        BladeEffect[] copy = new BladeEffect[size];
        System.arraycopy(storedObjects, 0, copy, 0, size);
        return copy;
    }

    public BladeEffect[] toArray(BladeEffect[] target)
    {
        // target must hold at least size slots, or System.arraycopy throws; slots past size are
        // left as they were.
        System.arraycopy(storedObjects, 0, target, 0, size);
        return target;
    }

    public void trimToSize()
    {
        // An empty list ends up with a zero-length array, which the next add grows to 1 slot.
        if (storedObjects.length != size)
        {
            BladeEffect[] newStore = new BladeEffect[size];
            System.arraycopy(storedObjects, 0, newStore, 0, size);
            storedObjects = newStore;
        }
    }

    private void increaseCapacity()
    {
        int currentCapacity = storedObjects.length;
        // Integer math: capacity 10 becomes 17, then 29.
        int newCapacity = currentCapacity + (growthFactor * currentCapacity / 100);
        // When the increase rounds to zero, as for capacity 0 or 1, one slot is added instead.
        if (newCapacity == currentCapacity)
        {
            newCapacity++;
        }

        BladeEffect[] newStore = new BladeEffect[newCapacity];

        // Only the first size slots are copied.
        System.arraycopy(storedObjects, 0, newStore, 0, size);
        storedObjects = newStore;
    }
}
