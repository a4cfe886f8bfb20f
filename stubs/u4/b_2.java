// Stands in for the language runtime's pair.
package u4;

public final class b_2 {
    public final Object m;
    public final Object n;

    public b_2(Object first, Object second) {
        this.m = first;
        this.n = second;
    }
}
