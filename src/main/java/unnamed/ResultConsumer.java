/*
 * Callback receiving one message of a ResultMessage subtype.
 */
package unnamed;

public interface ResultConsumer<T extends ResultMessage> {

  void accept(T message);

}
