/*
 * Concrete FixedList made by the factories and by ListBuilder; it adds nothing.
 */
package collect;

public final class RegularList extends FixedList {
    RegularList(Object[] items) {
        super(items);
    }
}
