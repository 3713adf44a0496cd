package hdpi.st;

/**
 * An array-backed list of Blade, after BladeEffectList. Slots from size up to capacity are not
 * part of the list, and add rejects null.
 */
public class BladeList {
	private int size;
	private Blade[] storedObjects;
	private int growthFactor;

	public BladeList(int initialCapacity, int growthFactor) {
		this.storedObjects = new Blade[initialCapacity];
		this.growthFactor = growthFactor;
	}

	public int size() {
		return size;
	}

	public Blade get(int index) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException("the index [" + index + "] is not valid for this list with the size [" + size + "].");
		}
		return storedObjects[index];
	}

	/**
	 * Later elements shift one place left, so order is kept.
	 */
	public Blade remove(int index) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException("the index [" + index + "] is not valid for this list with the size [" + size + "].");
		}
		Blade removed = storedObjects[index];
		for (int i = index + 1; i < size; i++) {
			storedObjects[i - 1] = storedObjects[i];
		}
		size--;
		return removed;
	}

	public void clear() {
		for (int i = 0; i < size; i++) {
			storedObjects[i] = null;
		}
		size = 0;
	}

	public void add(Blade element) {
		if (element == null) {
			throw new IllegalArgumentException("BladeList cannot contain null.");
		}
		if (size >= storedObjects.length) {
			increaseCapacity();
		}
		storedObjects[size] = element;
		size++;
	}

	/**
	 * growthFactor is a percentage, so capacity 11 at 10 grows to 12. When the increase rounds to
	 * nothing, capacity grows by one.
	 */
	private void increaseCapacity() {
		int currentCapacity = storedObjects.length;
		int newCapacity = currentCapacity + (growthFactor * currentCapacity / 100);
		if (newCapacity == currentCapacity) {
			newCapacity++;
		}
		Blade[] newStore = new Blade[newCapacity];
		System.arraycopy(storedObjects, 0, newStore, 0, size);
		storedObjects = newStore;
	}
}
