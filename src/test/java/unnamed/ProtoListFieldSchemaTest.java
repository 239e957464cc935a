/*
 * Tests ProtoListFieldSchema, which reaches a list field through a raw memory offset. Making the
 * field immutable freezes the ProtobufList stored there. Reading or merging into a frozen list
 * puts a mutable copy into the field and leaves the frozen list as it was. Merging into an empty
 * list stores the other message's list itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProtoListFieldSchemaTest {

    /**
     * Keeps the list in an Object field reached by offset; the constructor always stores a new
     * ProtobufList, empty when no items are given.
     */
    static class Message {
        Object list;

        Message(String... items) {
            ProtobufList<String> l = new ProtobufList<>();
            l.addAll(Arrays.asList(items));
            list = l;
        }
    }

    private final ProtoListFieldSchema schema = new ProtoListFieldSchema();
    /**
     * Offset of Message.list, taken from the Unsafe instance read by reflection; every schema call
     * finds the field through it.
     */
    private final long offset;

    public ProtoListFieldSchemaTest() throws Exception {
        Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        offset = ((sun.misc.Unsafe) f.get(null)).objectFieldOffset(Message.class.getDeclaredField("list"));
    }

    @Test
    public void getListOfFrozenFieldStoresMutableCopy() {
        Message msg = new Message("a");
        schema.makeImmutable(msg, offset);
        Object frozen = msg.list;
        // A frozen list comes back as a mutable copy that is also written into the field, so
        // adding "b" changes msg.list but not the frozen list.
        List<String> list = schema.getList(msg, offset);
        list.add("b");
        assertNotSame(frozen, list);
        assertSame(list, msg.list);
        assertEquals(Arrays.asList("a"), frozen);
        assertEquals(Arrays.asList("a", "b"), msg.list);
    }

    @Test(expected = UnsupportedOperationException.class)
    public void madeImmutableListRejectsAdd() {
        Message msg = new Message("a");
        // After makeImmutable the stored list itself throws on add.
        schema.makeImmutable(msg, offset);
        ((List<String>) msg.list).add("b");
    }

    @Test
    public void mergeListsAppendsIntoCopyOfFrozenList() {
        Message msg = new Message("a");
        schema.makeImmutable(msg, offset);
        Object frozen = msg.list;
        // The merge appends "b" and "c" to a copy of the frozen ["a"], and the copy becomes the
        // field value.
        schema.mergeLists(msg, new Message("b", "c"), offset);
        assertEquals(Arrays.asList("a", "b", "c"), msg.list);
        assertEquals(Arrays.asList("a"), frozen);
        // The old list stays frozen after the merge.
        assertFalse(((ProtobufList<?>) frozen).isModifiable());
    }

    @Test
    public void mergeIntoEmptyTakesOtherList() {
        Message msg = new Message();
        Message other = new Message("b");
        schema.mergeLists(msg, other, offset);
        // Merging into an empty list stores the other message's list object, not a copy, so both
        // messages now share one list.
        assertSame(other.list, msg.list);
    }
}
