/*
 * Keeps its elements in a plain array that add and remove replace with a new array instead of
 * changing it in place, so every change copies all elements, while set and the array constructor
 * keep the array they are given.
 */
package garvira.event.old;

import java.util.Iterator;

public class ArrayHelper<T> implements Iterable<T> {
	private T[] elements;

	public void clear() {
		this.elements = (T[]) new Object[0];
	}

	public ArrayHelper() {
		this.elements = (T[]) new Object[0];
	}

	public T[] array() {
		return this.elements;
	}

	public ArrayHelper(T[] elements) {
		this.elements = elements;
	}

	public void set(T[] array) {
		this.elements = array;
	}

	/**
	 * Null items are dropped without notice; any other item goes at the end, so with size 2 a new
	 * array of 3 is built with the item at index 2.
	 */
	public void add(T item) {
		if (item != null) {
			Object[] newElements = new Object[this.size() + 1];
			int index = 0;
			while (index < newElements.length) {
				if (index < this.size()) {
					newElements[index] = this.get(index);
				} else {
					newElements[index] = item;
				}
				++index;
			}
			this.set((T[]) newElements);
		}
	}

	public T get(int index) {
		return this.array()[index];
	}

	public boolean contains(T item) {
		Object[] array;
		int length = (array = this.array()).length;
		int i = 0;
		while (i < length) {
			T t = (T) array[i];
			// Calls equals on each stored element, so all stored elements must be non-null; add
			// never stores null, but set and the array constructor can.
			if (t.equals(item)) {
				return true;
			}
			++i;
		}
		return false;
	}

	public boolean isEmpty() {
		return this.size() == 0;
	}

	/**
	 * Removes only the first equal element: with [a, b, a] and a, index 0 is skipped and b and a
	 * move down to indexes 0 and 1.
	 */
	public void remove(T item) {
		if (this.contains(item)) {
			Object[] newStack = new Object[this.size() - 1];
			// stays 1 until the first matching element has been skipped
			int beforeMatch = 1;
			int i = 0;
			while (i < this.size()) {
				if ((beforeMatch != 0) && (this.get(i).equals(item))) {
					beforeMatch = 0;
				} else {
					int targetIndex;
					if (beforeMatch != 0) {
						targetIndex = i;
					} else {
						targetIndex = i - 1;
					}
					newStack[targetIndex] = this.get(i);
				}
				++i;
			}
			this.set((T[]) newStack);
		}
	}

	public int size() {
		return this.array().length;
	}

	@Override
	public Iterator<T> iterator() {
		return new Iterator<T>() {
			private int index;

			@Override
			public boolean hasNext() {
				// Iteration stops at the first null slot, even if later slots hold elements.
				return this.index < ArrayHelper.this.size() && ArrayHelper.this.get(this.index) != null;
			}

			@Override
			public T next() {
				return ArrayHelper.this.get(this.index++);
			}

			@Override
			public void remove() {
				// Steps the index back to the element last returned and removes the first element
				// equal to it, so the next call to next reads the element that moved into that
				// slot.
				ArrayHelper.this.remove(ArrayHelper.this.get(--this.index));
			}
		};
	}
}
