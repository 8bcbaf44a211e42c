package b4;

/** Firebase components' Qualified under its shrunk name: the type a component set is asked for (a = unqualified). */
public final class o_2<T> {
    public final Class<T> type;

    private o_2(Class<T> type) {
        this.type = type;
    }

    public static <T> o_2<T> a(Class<T> type) {
        return new o_2<>(type);
    }
}
