package unnamed;

/**
 * Stand-in for the message type ResultConsumer accepts.
 * It appears only as a type there, so it is empty.
 */
public interface ResultMessage {
}
