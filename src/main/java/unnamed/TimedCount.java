/*
 * Immutable pair of a count and a millisecond timestamp, with static accessors that read each
 * field from a given instance.
 */
package unnamed;

/**
 * A count associated with a timestamp.
 */
public final class TimedCount {

  public final int count;

  public final long timestampMillis;

  public TimedCount(int count, long timestampMillis) {
    this.count = count;
    this.timestampMillis = timestampMillis;
  }

  /**
   * The static accessors throw NullPointerException on a null instance.
   */
  public static long timestampMillis(TimedCount timedCount) {
    return timedCount.timestampMillis;
  }

  public static int count(TimedCount timedCount) {
    return timedCount.count;
  }

  // The marker argument is ignored.
  public TimedCount(int count, long timestampMillis, TimedCountMarker marker) {
    this(count, timestampMillis);
  }

}
