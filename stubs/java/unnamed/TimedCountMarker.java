package unnamed;

/**
 * Stand-in for the marker TimedCount's second constructor takes (and ignores).
 * It appears only as a type there, so it is empty.
 */
public class TimedCountMarker {
}
