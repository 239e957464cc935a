/*
 * Reads and writes list fields stored at a raw offset inside a message through UnsafeUtil. getList
 * replaces an unmodifiable list with a mutable copy and writes it back, so later reads see the
 * copy. mergeLists appends the other message's list when both are non-empty, copying first if
 * needed; when this list is empty, it stores the other message's list object itself.
 */
package unnamed;

import java.util.List;

public final class ProtoListFieldSchema extends ListSchema {

    public ProtoListFieldSchema() {
        super(null);
    }

    public ProtoListFieldSchema(ListSchemaTag tag) {
        this();
    }

    @Override
    public final <E> List<E> getList(Object message, long offset) {
        ProtobufList<E> list = getListField(message, offset);
        if (!list.isModifiable()) {
            int size = list.size();
            // Doubles the capacity, starting at 10 for an empty list: size 0 gives 10, and size 7
            // gives 14.
            int newSize = size == 0 ? 10 : size << 1;
            list = list.mutableCopyWithCapacity(newSize);
            UnsafeUtil.putObject(message, offset, list);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public static <E> ProtobufList<E> getListField(Object message, long offset) {
        return (ProtobufList<E>) UnsafeUtil.getObject(message, offset);
    }

    @Override
    public final void makeImmutable(Object message, long offset) {
        getListField(message, offset).makeImmutable();
    }

    @Override
    public final <E> void mergeLists(Object msg, Object otherMsg, long offset) {
        ProtobufList<E> mine = getListField(msg, offset);
        ProtobufList<E> other = getListField(otherMsg, offset);

        int size = mine.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (!mine.isModifiable()) {
                mine = mine.mutableCopyWithCapacity(size + otherSize);
            }
            mine.addAll(other);
        }
        ProtobufList<E> merged = (size > 0) ? mine : other;
        UnsafeUtil.putObject(msg, offset, merged);
    }
}
