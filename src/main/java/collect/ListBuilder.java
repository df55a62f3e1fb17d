/*
 * Growable ArrayList whose build copies the current elements into a RegularList.
 */
package collect;

import java.util.ArrayList;

public final class ListBuilder extends ArrayList<Object> {
    public RegularList build() {
        return new RegularList(toArray());
    }
}
