/*
 * Wraps an ArrayList and keeps countValid, the number of non-null entries, in step with it. add,
 * set and remove adjust the count as they change the list, and clear resets it. compact reads the
 * count to decide whether to squeeze out the nulls, which it does only once the list is longer
 * than initialCapacity and the non-null share has fallen to loadFactor or below.
 */
package optifine;

import java.util.ArrayList;

public class CompactArrayList
{
    /**
     * Private and only changed through this class's methods, which is what keeps countValid
     * accurate.
     */
    private ArrayList list = null;
    /**
     * Each non-null insert adds constants[2] (" ".length(), so one) and each non-null removal
     * subtracts it.
     */
    private int countValid;
    private int initialCapacity;
    private float loadFactor;
    private static int[] constants;
    
    public boolean isEmpty() {
        return this.list.isEmpty();
    }
    
    public Object remove(final int index) {
        final Object object = this.list.remove(index);
        // The count drops only when a real element left; removing a null slot leaves it unchanged.
        if (isNotNull(object)) {
            this.countValid -= CompactArrayList.constants[2];
        }
        return object;
    }
    
    public Object set(final int index, final Object element) {
        final Object object = this.list.set(index, element);
        // Swapping in the same reference, including null for null, leaves the count alone; null to
        // object adds one, object to null subtracts one, and object to object changes nothing.
        if (isDifferent(element, object)) {
            if (isNull(object)) {
                this.countValid += CompactArrayList.constants[2];
            }
            if (isNull(element)) {
                this.countValid -= CompactArrayList.constants[2];
            }
        }
        return object;
    }
    
    private static void initConstants() {
        (CompactArrayList.constants = new int[3])[0] = (0xAB ^ 0xC2 ^ (0x1B ^ 0x78));
        CompactArrayList.constants[1] = (69 ^ 94) & ~(79 ^ 84);
        CompactArrayList.constants[2] = " ".length();
    }
    
    public boolean add(final Object element) {
        if (isNotNull(element)) {
            this.countValid += CompactArrayList.constants[2];
        }
        return this.list.add(element);
    }
    
    static {
        initConstants();
    }
    
    private static boolean isDifferent(final Object first, final Object second) {
        return first != second;
    }
    
    public int size() {
        return this.list.size();
    }
    
    private static boolean isLess(final int first, final int second) {
        return first < second;
    }
    
    private static boolean isNull(final Object value) {
        return value == null;
    }
    
    public boolean contains(final Object element) {
        return this.list.contains(element);
    }
    
    private static boolean isGreaterOrEqual(final int first, final int second) {
        return first >= second;
    }
    
    public Object get(final int index) {
        return this.list.get(index);
    }
    
    public void add(final int index, final Object element) {
        if (isNotNull(element)) {
            this.countValid += CompactArrayList.constants[2];
        }
        this.list.add(index, element);
    }
    
    private static boolean isNonPositive(final int value) {
        return value <= 0;
    }
    
    public int getCountValid() {
        return this.countValid;
    }
    
    /**
     * The arguments replace the defaults set just above; a negative initialCapacity makes the
     * ArrayList constructor throw IllegalArgumentException.
     */
    public CompactArrayList(final int initialCapacity, final float loadFactor) {
        this.initialCapacity = CompactArrayList.constants[1];
        this.loadFactor = 1.0f;
        this.countValid = CompactArrayList.constants[1];
        this.list = new ArrayList(initialCapacity);
        this.initialCapacity = initialCapacity;
        this.loadFactor = loadFactor;
    }
    
    private static boolean isGreater(final int first, final int second) {
        return first > second;
    }
    
    private static int compareFloats(final float first, final float second) {
        return (first < second) ? -1 : ((first == second) ? 0 : 1);
    }
    
    private static boolean isNotNull(final Object value) {
        return value != null;
    }
    
    public CompactArrayList(final int initialCapacity) {
        this(initialCapacity, 0.75f);
    }
    
    private static boolean isNotEqual(final int first, final int second) {
        return first != second;
    }
    
    public CompactArrayList() {
        this(CompactArrayList.constants[0], 0.75f);
    }
    
    public void clear() {
        this.list.clear();
        // Resets the count to the same start value the constructor uses, matching the now empty
        // list.
        this.countValid = CompactArrayList.constants[1];
    }
    
    public void compact() {
        // When both are non-positive nothing is stored, so clear() only resets the count.
        if (isNonPositive(this.countValid) && isNonPositive(this.list.size())) {
            this.clear();
            "".length();
            if (-" ".length() > 0) {
                return;
            }
        }
        else if (isGreater(this.list.size(), this.initialCapacity)) {
            // ArrayList rejects a negative capacity, so a list longer than initialCapacity has at
            // least one slot and this never divides by zero. For example, 6 non-null out of 20
            // gives 0.3, at or below the default 0.75, so compaction runs; 18 of 20 gives 0.9 and
            // the list is left as is.
            final float ratio = this.countValid * 1.0f / this.list.size();
            if (isNonPositive(compareFloats(ratio, this.loadFactor))) {
                int i = CompactArrayList.constants[1];
                // move non-null elements to the front, keeping their order
                for (int j = CompactArrayList.constants[1]; isLess(j, this.list.size()); ++j) {
                    final Object object = this.list.get(j);
                    if (isNotNull(object)) {
                        if (isNotEqual(j, i)) {
                            // Writes straight to the ArrayList rather than through set(), because
                            // moving an element neither adds nor loses a non-null entry.
                            this.list.set(i, object);
                            "".length();
                        }
                        ++i;
                    }
                    "".length();
                    if (-" ".length() > "  ".length()) {
                        break;
                    }
                }
                // drop the now unused tail
                int last = this.list.size() - CompactArrayList.constants[2];
                // Trims from the end so that no element shifts. The slots from i onward hold only
                // stale copies or nulls, and removing them directly leaves countValid untouched.
                while (isGreaterOrEqual(last, i)) {
                    this.list.remove(last);
                    "".length();
                    --last;
                    "".length();
                    if ("   ".length() == 0) {
                        return;
                    }
                }
            }
        }
    }
}
