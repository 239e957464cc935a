package unnamed;

import java.util.List;

/**
 * Stand-in for the protobuf runtime's list field schema that ProtoListFieldSchema extends: how a
 * message's list field at an offset is read, frozen and merged.
 */
public abstract class ListSchema {

    public ListSchema(ListSchemaTag tag) {
    }

    public abstract <E> List<E> getList(Object message, long offset);

    public abstract void makeImmutable(Object message, long offset);

    public abstract <E> void mergeLists(Object msg, Object otherMsg, long offset);
}
