/*
 * Holds two values in final fields, either of which may be null, and gives the pair value-based
 * equality and hashing. Here it returns the EOCD buffer and its file offset together.
 */
package apk.util;

public final class Pair<A, B> {

    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<A, B>(first, second);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        boolean result = false;
        // Requires an exact class match; because Pair is final this gives the same result as
        // instanceof. A null component equals only another null.
        if (Pair.class == o.getClass()) {
            Pair<?, ?> other = (Pair<?, ?>) o;
            if (first == null) {
                result = other.first == null;
            } else {
                result = first.equals(other.first);
            }
            if (result) {
                if (second == null) {
                    result = other.second == null;
                }
                else {
                    result = second.equals(other.second);
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Example: first hashing to 1 and second to 2 gives (1 + 31) * 31 + 2 = 994. A null
        // component counts as 0, so pairs that are equal always hash equally.
        return (((first == null) ? 0 : first.hashCode()) + 31) * 31 +
            ((second == null) ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "first = "
                + first + " , second = "
                + second;
    }
}
