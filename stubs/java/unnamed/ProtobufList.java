package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Stand-in for the protobuf runtime's list of a repeated field, as ProtoListFieldSchema uses it: a
 * list that can be made immutable and copied into a modifiable list with a given capacity.
 */
public class ProtobufList<E> extends AbstractList<E> {

    private final ArrayList<E> elements;
    private boolean modifiable = true;

    public ProtobufList() {
        this(10);
    }

    public ProtobufList(int capacity) {
        this.elements = new ArrayList<>(capacity);
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public void makeImmutable() {
        modifiable = false;
    }

    public ProtobufList<E> mutableCopyWithCapacity(int capacity) {
        ProtobufList<E> copy = new ProtobufList<>(capacity);
        copy.elements.addAll(elements);
        return copy;
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int index, E element) {
        checkModifiable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        checkModifiable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        checkModifiable();
        modCount++;
        return elements.remove(index);
    }

    private void checkModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
