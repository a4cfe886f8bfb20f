// Stands in for the media player's list builder: b adds an item, f builds the list.
package l3;

public class f0_2 {
    private final y0_2 items = new y0_2();

    public void b(Object item) {
        items.add(item);
    }

    public y0_2 f() {
        y0_2 list = new y0_2();
        list.addAll(items);
        return list;
    }
}
